/*
 * Lets the user pick vertical or horizontal. Either choice logs an event, stores the choice
 * through SpfresUtils and then takes one of two paths. If the reward video has not been completed,
 * it shows VideoDialog; otherwise it posts a ProceedEvent at once. Either way the dialog then
 * closes. VideoDialog stores completion once the video ends, so after that every choice goes
 * straight to the event.
 */
package com.vallelia.barrage.ScreenCAP;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.barrage.ProceedEvent;
import com.vallelia.barrage.base.blankj.RxBusImpl;
import com.vallelia.barrage.utils.SpfresUtils;
import com.joyrun.gifcreator.R;

/**
 * 横竖屏弹窗
 */
public class VORHDialog extends Dialog {
    TextView v_click;
    TextView h_click;
    Context context;

    public VORHDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vorh);
        v_click = findViewById(R.id.v_click);
        h_click = findViewById(R.id.h_click);
        v_click.setOnClickListener(view -> {
            UMPostUtils.INSTANCE.onEvent(context,"settings_cust_back_vertical_click");
            SpfresUtils.setVertical(context, true);
            if (!SpfresUtils.isVideoComplete(context)) {
                showVideo(context);
            } else {
                // Here the event goes out with postSticky, while VideoDialog uses a plain post
                // once the video ends.
                RxBusImpl.get().postSticky(new ProceedEvent());
            }
            dismiss();
        });
        h_click.setOnClickListener(view -> {
            UMPostUtils.INSTANCE.onEvent(context,"settings_cust_back_horizontal_click");
            SpfresUtils.setVertical(context, false);
            if (!SpfresUtils.isVideoComplete(context)) {
                showVideo(context);
            } else {
                RxBusImpl.get().postSticky(new ProceedEvent());
            }
            dismiss();
        });

    }

    protected void showVideo(Context context) {
        UMPostUtils.INSTANCE.onEvent(context,"settings_cust_back_moti_pop_show");
        Dialog dialog = new VideoDialog(context);
        // Not cancelable, so back or an outside touch cannot close it; only its own cancel or play
        // buttons do.
        dialog.setCancelable(false);
        // Must come before show(), because show() triggers VideoDialog.onCreate, which sets the
        // content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

}
