package com.vallelia.barrage.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides for the control bars: the bottom bar moves up into place or down out of sight, the side
 * bar comes in from the right or leaves to the right.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    public static Animation moveToViewLocation() {
        return slide(0, 0, 1, 0);
    }

    public static Animation moveToViewBottom() {
        return slide(0, 0, 0, 1);
    }

    public static Animation inFromRightAnimation() {
        return slide(1, 0, 0, 0);
    }

    public static Animation outToRightAnimation() {
        return slide(0, 1, 0, 0);
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
