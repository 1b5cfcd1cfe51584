package com.sr.telugu.telugulivenews.a;

/**
 * The movies list: the same entries as the live-news list, kept apart in app.moviesList.
 */
public class d extends c {
}
