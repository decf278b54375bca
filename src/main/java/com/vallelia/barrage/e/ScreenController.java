/*
 * Holds a wake lock that keeps the screen on and turns it on when acquired, plus a static helper
 * for a window's brightness. init must run before acquire or release; until then, or if creating
 * the lock fails, both do nothing, and the lock methods swallow their exceptions.
 */
package com.vallelia.barrage.e;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

public class ScreenController {
    PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    public void init(Context mContext) {
        try {
            powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "barrage");
        } catch (Exception e) {

        }

    }

    public void release() {
        try {
            if (wakeLock != null) {
                wakeLock.release();
            }
        } catch (Exception e) {
        }
    }

    public void acquire() {
        try {
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        } catch (Exception e) {

        }
    }

    public static void setWindowBrightness(Activity mActivity, int brightness) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Maps 0–255 onto the window's 0–1 range, e.g. 128 gives about 0.502; a negative input
        // gives a negative value, which means no override.
        lp.screenBrightness = brightness * (1f / 255f);
        mActivity.getWindow().setAttributes(lp);
    }
}
