package com.veltavel.muslimgirlsname;

import android.app.Application;

/**
 * These statics last for the whole process, across screens and across tests.
 */
public class Names_MyApp extends Application {
    /**
     * Letters of the index list on the names screen, in order.
     */
    public static String[] alphabets = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    /**
     * Set when the favorites screen is entered.
     */
    public static boolean fav_flag;
}
