/*
 * Failure dialog that offers to restart recording or cancel. Both buttons close the dialog;
 * restart then calls the registered OnCheckedReStartListener, if any, so the caller decides how
 * recording starts again.
 */
package com.vallelia.barrage.ScreenCAP;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.joyrun.gifcreator.R;

/**
 * 录制失败页
 */
public class GifErrDialog extends Dialog {
    ImageView gifImage;
    Button gif_restart;
    TextView gif_cancel;
    Context context;

    /**
     * Read at click time, so it can be set before or after the dialog is shown; left null, restart
     * just closes the dialog.
     */
    OnCheckedReStartListener onCheckedReStartListener;

    public void setOnCheckedReStartListener(OnCheckedReStartListener
                                                    onCheckedReStartListener) {
        this.onCheckedReStartListener = onCheckedReStartListener;
    }

    public interface OnCheckedReStartListener {
        void onRestartRequst();
    }

    public GifErrDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;


    }

    private final int SAVEGIF = 9;
    private final int DELETEGIF = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gif_err);
        // Views exist only after setContentView, so they are looked up here rather than in the
        // constructor.
        gif_restart = findViewById(R.id.gif_restart);
        gif_cancel = findViewById(R.id.gif_cancel);
        gif_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing whatever the
                // listener does next, including showing another dialog.
                dismiss();
                //通知录制


                if (onCheckedReStartListener != null) {
                    onCheckedReStartListener.onRestartRequst();

                }


            }
        });


        gif_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


    }


}
