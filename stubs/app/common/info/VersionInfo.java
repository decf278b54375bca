// Stand-in for app.common.info (not served): the installed package's version code.
package app.common.info;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionInfo {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
