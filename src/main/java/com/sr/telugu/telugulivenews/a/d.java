package com.sr.telugu.telugulivenews.a;

/**
 * The movies list: the same entries as the live-news list, kept apart in the application's d.
 */
public class d extends c {
}
