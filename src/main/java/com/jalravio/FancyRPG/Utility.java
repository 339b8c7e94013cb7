/*
 * A static activity slot: null until initialize runs, replaced by each later call.
 */
package com.jalravio.FancyRPG;

import android.app.Activity;

/**
 * Holds the game activity for code that has none at hand.
 */
public class Utility {
    public static Activity mActivity;

    public static void initialize(Activity activity) {
        mActivity = activity;
    }
}
