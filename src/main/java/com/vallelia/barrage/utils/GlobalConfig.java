/*
 * Reads and writes app-wide settings as typed key/value pairs in one private SharedPreferences
 * file, with each getter paired to a setter on the same key. Getters return a fixed default until
 * the matching setter has stored a value, so an install with no saved data sees those defaults.
 * Setters hand the edited editor to SharedPreferencesCompat.apply to save it. The class keeps no
 * state beyond the file name.
 */
package com.vallelia.barrage.utils;

import android.content.Context;

public class GlobalConfig {
    /**
     * Every method opens this file by name; renaming it would make all previously saved values
     * unreachable, and every getter would fall back to its default.
     */
    private static final String PREFS_FILE = "barrage_global_config";

    /**
     * Returns true when nothing is stored; the key must hold a boolean, since SharedPreferences
     * throws ClassCastException when another type was saved under it.
     */
    public static boolean getAltitudeUnit(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("altitude", true);
    }


    public static boolean getHorizontalVibration(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("horizontal_vibration", true);
    }

    /**
     * The key is lowercase "isfirst", which is distinct from "IsFirstSP" and "IsFirstPraise"
     * because keys are case-sensitive.
     */
    public static boolean getIsFirst(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("isfirst", true);
    }

    /**
     * Unlike most flags here, this one returns false when unset.
     */
    public static boolean getIsFirstPraise(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("IsFirstPraise", false);
    }

    public static boolean getIsFirstSP(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("IsFirstSP", true);
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getIsJoin(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("IsJoin", false);
    }

    public static boolean getIsPraise(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("IsPraise", true);
    }

    public static boolean getCompassUnit(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("compass", true);
    }

    /**
     * Uses a separate key from "isfirst", so setting one does not change the other.
     */
    public static boolean getFirstStart(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("first_start", true);
    }

    public static boolean getGpsEnable(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("gps_enable", true);
    }

    public static boolean getLatitudeLongitudeUnit(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("latitude_longitude_unit", true);
    }

    /**
     * "overSevenTask" and "overtask" below are separate entries, and both read false by default.
     */
    public static boolean getOverSevenTask(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("overSevenTask", false);
    }

    public static boolean getOverTask(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("overtask", false);
    }

    public static boolean getSpeedUnit(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean("speed", true);
    }

    /**
     * Returns 0 when no count has been stored; the value is stored as an int, so it must be
     * written through setDays and not as a long.
     */
    public static int getDays(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt("day", 0);
    }

    /**
     * Returns 0 when unset; all four millisecond values are stored as longs under their own keys.
     */
    public static long getArVideoLongMillis(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getLong("ArVideoLongMillis", 0);
    }

    public static long getLongMillis(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getLong("LongMillis", 0);
    }

    public static long getLongMillisPraise(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getLong("LongMillisPraise", 0);
    }

    public static long getVideoLongMillis(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getLong("VideoLongMillis", 0);
    }


    /**
     * flag is a boxed Boolean: passing null throws NullPointerException when it is unboxed for
     * putBoolean, before anything is written.
     */
    public static void setLatitudeLongitudeUnit(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("latitude_longitude_unit", flag));
    }

    /**
     * Writes the same "altitude" key that getAltitudeUnit reads, so the two must keep identical
     * key strings.
     */
    public static void setAltitudeUnit(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("altitude", flag));
    }


    public static void setHorizontalVibration(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("horizontal_vibration", flag));
    }

    /**
     * Storing false makes getIsFirst return false once the edit is saved; storing true gives the
     * same result as the unset default.
     */
    public static void setIsFirst(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("isfirst", flag));
    }

    /**
     * Pairs with getIsFirstPraise, whose default is false rather than true.
     */
    public static void setIsFirstPraise(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("IsFirstPraise", flag));
    }

    public static void setIsFirstSP(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("IsFirstSP", flag));
    }

    /**
     * The key "IsJoin" is case-sensitive; a write under any other casing would not be seen by
     * getIsJoin.
     */
    public static void setIsJoin(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("IsJoin", flag));
    }

    public static void setIsPraise(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("IsPraise", flag));
    }

    public static void setCompassUnit(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("compass", flag));
    }

    /**
     * Writes "first_start", which is independent of the "isfirst" and "IsFirstSP" keys.
     */
    public static void setFirstStart(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("first_start", flag));
    }


    /**
     * Only stores the preference; nothing here turns location on or off.
     */
    public static void setGpsEnable(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("gps_enable", flag));
    }

    /**
     * Pairs with getOverSevenTask, which reads false when unset.
     */
    public static void setOverSevenTask(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("overSevenTask", flag));
    }

    public static void setOverTask(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("overtask", flag));
    }

    public static void setSpeedUnit(Context context, Boolean flag) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean("speed", flag));
    }


    /**
     * Stores recLen as an int under "day", the key getDays reads; any int, including a negative
     * one, is stored as given.
     */
    public static void setDays(Context context, int recLen) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putInt("day", recLen));
    }

    /**
     * Each setter writes one key, so calling several setters in a row saves each value through its
     * own separate apply call.
     */
    public static void setArVideoLongMillis(Context context, long longMillis) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putLong("ArVideoLongMillis", longMillis));
    }

    public static void setLongMillis(Context context, long longMillis) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putLong("LongMillis", longMillis));
    }

    public static void setLongMillisPraise(Context context, long longMillis) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putLong("LongMillisPraise", longMillis));
    }

    /**
     * Overwrites any previous value under "VideoLongMillis"; getVideoLongMillis returns 0 until
     * this has been called.
     */
    public static void setVideoLongMillis(Context context, long longMillis) {
        SharedPreferencesCompat.apply(
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().putLong("VideoLongMillis", longMillis));
    }
}
