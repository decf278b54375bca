package com.vallelia.barrage.e;

import android.app.Activity;

public class BrightnessSaver {
    /**
     * Holds the mode and brightness read at construction, so restore can return to them later.
     */
    public static class Snapshot {
        boolean autoMode;
        int savedBrightness;
        private Activity activity;

        public Snapshot(Activity activity) {
            this.activity = activity;
            autoMode = BrightnessUtils.isAutoBrightness(this.activity);
            savedBrightness = BrightnessUtils.getBrightness(this.activity);
        }

        public void restore() {
            // Brightness is applied first, then auto mode is turned back on if it was on. A saved
            // -1 (the setting could not be read) leaves the brightness as it is.
            if (this.savedBrightness != -1) BrightnessUtils.setBrightness(activity, this.savedBrightness);
            if (autoMode) {
                BrightnessUtils.enableAutoBrightness(activity);
            }
        }
    }

    public static Snapshot captureState(Activity activity) {
        return new Snapshot(activity);
    }
}
