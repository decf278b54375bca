// Stand-in for the GDT ad SDK (com.qq.e, an ad service, not rebuilt): a blank splash ad. It shows
// a plain view in the container for five seconds, ticking each second, then is dismissed; the
// skip view dismisses it at once, a tap on the ad reports a click.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {

    private static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        View ad = new View(activity);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setOnClickListener(v -> listener.onADClicked());
        container.addView(ad, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipContainer != null) skipContainer.setOnClickListener(v -> dismiss());
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
        listener.onADPresent();
        listener.onADExposure();
        tick(SHOW_MILLIS);
    }

    private void tick(long remaining) {
        if (dismissed) return;
        if (remaining <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(remaining);
        handler.postDelayed(() -> tick(remaining - 1000), 1000);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
