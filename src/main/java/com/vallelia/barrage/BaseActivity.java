/*
 * Base activity that shows its layout and then asks at runtime for whichever of a fixed set of
 * permissions are not yet granted. The request is made once, from onCreate, with request code 123,
 * and no result callback is overridden here.
 */
package com.vallelia.barrage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

    // 声明动态权限
    private void requestRequiredPermissions() {
        String[] permissionList = {
                Manifest.permission.INTERNET,                    // 允许应用程序打开网络套接口
                Manifest.permission.ACCESS_NETWORK_STATE,        // 允许应用程序访问有关的网络信息
                Manifest.permission.MODIFY_AUDIO_SETTINGS,       // 调整全局音频设置
                Manifest.permission.WRITE_EXTERNAL_STORAGE,      // 写入SD卡
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
        // Only ungranted permissions are collected, so a granted one is never asked again; if all
        // are granted the list stays empty and no request is made.
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        // Sized to the list, so toArray fills this array instead of allocating a new one.
        String[] permissions = new String[mPermissionList.size()];
        if (!mPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    mPermissionList.toArray(permissions),
                    123);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        requestRequiredPermissions();
    }
}
