/*
 * When the history popup closes, posts a task that restores full window opacity 290 milliseconds
 * later, undoing the dimming applied when the popup was shown.
 */
package com.vallelia.barrage.view;

import android.app.Activity;
import android.os.Handler;
import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener{
    final Activity activity;
    final HistoryPopup popup;

    DismissListener(HistoryPopup popup, Activity activity) {
        this.popup=popup;
        this.activity=activity;
    }

    @Override
    public void onDismiss() {
        Handler handler = new Handler() ;
        handler.postDelayed(new DelayedDismissTask(this) , 290 ) ;
    }
}
