/*
 * The pixel width is taken from the display metrics at call time, so a rotation changes the
 * result.
 */
package com.vallelia.barrage.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
