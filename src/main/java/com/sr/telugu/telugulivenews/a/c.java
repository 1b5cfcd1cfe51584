/*
 * Wraps one downloaded list; Gson fills newsDatas from the JSON key of that name.
 */
package com.sr.telugu.telugulivenews.a;

import java.util.ArrayList;

/**
 * The live-news list.
 */
public class c {

    private ArrayList<b_2> newsDatas;

    public ArrayList<b_2> getNewsDatas() {
        return newsDatas;
    }

    public void setNewsDatas(ArrayList<b_2> newsDatas) {
        this.newsDatas = newsDatas;
    }
}
