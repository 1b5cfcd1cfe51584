package com.sr.telugu.telugulivenews.c;

import com.sr.telugu.telugulivenews.a.c;

/**
 * Called on the main thread when the live-news list has been downloaded.
 */
public interface b_2 {
    void onNewsDowload(c newsDataList);
}
