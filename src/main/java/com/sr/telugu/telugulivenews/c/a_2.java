package com.sr.telugu.telugulivenews.c;

import com.sr.telugu.telugulivenews.a.d;

/**
 * Called on the main thread when the movies list has been downloaded.
 */
public interface a_2 {
    void onNewsDebatesDowload(d newsDebatesList);
}
