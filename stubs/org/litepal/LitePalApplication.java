// Stand-in for LitePal (org.litepal.android:core), which no registry serves: the application class
// that the manifest names, so that LitePal has a context for its database.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
