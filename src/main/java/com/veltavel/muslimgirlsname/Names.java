package com.veltavel.muslimgirlsname;

/**
 * One row of a names list; only the English name is set by the constructor, the other fields
 * stay null or 0 until set.
 */
public class Names {
    String english_name;
    String urdu_name;
    int thumbnail;

    Names(String english_name) {
        this.english_name = english_name;
    }

    public String getenglish_name() {
        return english_name;
    }

    public void setenglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String geturdu_name() {
        return urdu_name;
    }

    public void seturdu_name(String urdu_name) {
        this.urdu_name = urdu_name;
    }

    public int getthumbnail() {
        return thumbnail;
    }

    public void setthumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }
}
