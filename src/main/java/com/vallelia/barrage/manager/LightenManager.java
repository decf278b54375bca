/*
 * Keeps the screen on through a wake lock and reads or changes system brightness.
 * initLightenManager must run first to create the lock; startLighten and stopLighte then acquire
 * and release it. All three swallow any exception, so if creation fails the lock stays null and
 * later calls do nothing. The static helpers read the brightness mode and level from system
 * settings, set a brightness for one window, and write the system mode and level.
 */
package com.vallelia.barrage.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 控制屏幕常亮
 * <p>
 * 方法 ： startLighten() / stopLighte()
 * <p>
 * 记得调用 : initLightenManager(this)
 * <p>
 * 另提供读取 / 设置系统亮度的方法
 * <p>
 * ！！！： 注意获取系统亮度权限
 */
public class LightenManager {

    private PowerManager.WakeLock mWakelock;
    PowerManager pm;

    public void initLightenManager(Context mContext) {
        // 常亮状态
        try {
            pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // A dim-screen lock that also turns the screen on when acquired. The string tag names
            // the lock in system diagnostics.
            mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "barrage");
        } catch (Exception e) {
        }
    }

    /**
     * 设置屏幕常亮
     */
    public void startLighten() {
        try {
            if (null != mWakelock) {
                // Acquiring with no timeout holds the lock until it is released. Wake locks count
                // references by default, so each acquire needs its own release.
                mWakelock.acquire();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取消屏幕常亮
     */
    public void stopLighte() {
        try {
            if (null != mWakelock) {
                mWakelock.release();
            }
        } catch (Exception e) {
        }

    }

    public static boolean isAutoBrightness(Context mContext) {
        boolean automicBrightness = false;
        ContentResolver aContentResolver = mContext.getContentResolver();
        try {
            // If the mode setting is missing, the exception is caught and false is returned.
            automicBrightness = Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    public static int getScreenBrightness(Context mContext) {
        // Stays 0 if reading the setting throws, so callers cannot tell a failure from a zero
        // reading.
        int nowBrightnessValue = 0;
        ContentResolver resolver = mContext.getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    public static void setBrightness(Activity activity, int brightness) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        // Converts the 0-255 system scale to the window's 0-1 scale. For example, 128 gives
        // 128/255, about 0.502, and 255 gives 1.0.
        lp.screenBrightness = brightness * (1f / 255f);

        activity.getWindow().setAttributes(lp);

    }

    public static boolean autoBrightness(Context mContext, boolean auto) {
        // Needs write-settings permission, and returns whether the write succeeded.
        return Settings.System.putInt(mContext.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void saveBrightness(Context mContext, int progress) {
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = Settings.System
                .getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                progress);
        // Tells observers of the brightness setting URI that it changed, so they pick up the new
        // value.
        resolver.notifyChange(uri, null);
    }

}
