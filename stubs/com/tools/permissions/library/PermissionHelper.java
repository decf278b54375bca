// Stand-in for the permission library com.tools.permissions.library, which no registry serves:
// asks through ActivityCompat and reports each finished request to both callbacks, the granted
// permissions to onPermissionsGranted and the denied ones (possibly none) to onPermissionsDenied.
package com.tools.permissions.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public boolean hasPermissions(Context context, String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** The rationale is the text a prompt would give; a request for held permissions finishes at once. */
    public void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        if (hasPermissions(activity, perms)) {
            report(activity, requestCode, Arrays.asList(perms), new ArrayList<>());
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public void onRequestPermissionsResult(Object receiver, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        report(receiver, requestCode, granted, denied);
    }

    private static void report(Object receiver, int requestCode, List<String> granted, List<String> denied) {
        if (receiver instanceof PermissionCallbacks) {
            ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
    }
}
