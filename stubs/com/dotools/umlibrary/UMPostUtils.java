// Stand-in for the analytics library com.dotools.umlibrary (an analytics service, not rebuilt):
// every call is written to the log.
package com.dotools.umlibrary;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class UMPostUtils {

    public static final UMPostUtils INSTANCE = new UMPostUtils();
    private static final String TAG = "UMPostUtils";
    private boolean debugLog;

    private UMPostUtils() {
    }

    public void init(Application application) {
        Log.i(TAG, "init " + application.getPackageName());
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void onEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public void onEventMap(Context context, String event, Map<String, String> values) {
        Log.i(TAG, "event " + event + " " + values);
    }

    public void onActivityResume(Context context) {
        if (debugLog) Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public void onActivityPause(Context context) {
        if (debugLog) Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
