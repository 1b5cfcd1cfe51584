package com.sr.telugu.telugulivenews.a;

/**
 * One video entry of a list: its title and its video id.
 */
public class b_2 {

    private String title;
    private String videoLink;

    public String getTitle() {
        return title;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
