/*
 * Starts and stops a screen-recording service for an activity. startScreenRecord takes the result
 * code and data intent it is given, builds a timestamped .mp4 path in the app's files directory,
 * and passes all three to the service as extras. stopScreenRecord stops the service and returns
 * that path.
 */
package com.vallelia.barrage.manager;

import android.app.Activity;
import android.content.Intent;

import com.vallelia.barrage.service.ScreenRecordService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenRecordManager {
    public static final int REQUEST_CODE_SCREEN_RECORD = 0x86;

    private Activity activity;
    public String mp4Path;

    public ScreenRecordManager(Activity activity) {
        this.activity = activity;
    }

    public String stopScreenRecord() {
        Intent intent = new Intent(activity, ScreenRecordService.class);
        if (activity != null) {
            activity.stopService(intent);
            return mp4Path;
        } else {
            // Returns an empty string without an activity. With an activity but no prior start,
            // mp4Path is still null.
            return "";
        }
    }

    public void startScreenRecord(int resultCode, Intent data) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has one-second precision, so two starts within the same second produce the same
        // path.
        mp4Path = new File(activity.getFilesDir() + File.separator, sdf.format(new Date()) + ".mp4").getAbsolutePath();
        Intent intent = new Intent(activity, ScreenRecordService.class);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("data", data);
        intent.putExtra("mp4Path", mp4Path);
        activity.startService(intent);
    }

}
