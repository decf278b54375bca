/*
 * When the popup closes, waits 290 ms on a Handler bound to the current thread's looper, then runs
 * RestoreAlphaRunnable to undim the Activity window.
 */
package com.vallelia.barrage.view;

import android.app.Activity;
import android.os.Handler;
import android.widget.PopupWindow;

class DismissAlphaListener implements PopupWindow.OnDismissListener {
    final BarrageSettingsPopup popup;
    final Activity activity;

    DismissAlphaListener(BarrageSettingsPopup popupWindow, Activity activity) {
        this.popup = popupWindow;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        new Handler().postDelayed(new RestoreAlphaRunnable(DismissAlphaListener.this), 290);
    }
}
