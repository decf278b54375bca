package com.vallelia.barrage.utils;

import android.content.SharedPreferences;

/**
 * Writes an edit in the background through apply().
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
