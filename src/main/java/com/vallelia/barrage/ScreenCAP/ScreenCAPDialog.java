/*
 * Asks whether to start recording. Cancel just closes the dialog. Confirm closes it and then, if
 * an OnLoadGifClickListener is set, calls the listener and logs an analytics click event.
 */
package com.vallelia.barrage.ScreenCAP;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dotools.umlibrary.UMPostUtils;
import com.joyrun.gifcreator.R;

/**
 * 选择是否录制
 */
public class ScreenCAPDialog extends Dialog {
    Button weather_download;
    TextView weather_cancel;
    Context context;

    /**
     * Null means confirming only closes the dialog; it is read at click time, so it may be set
     * after show().
     */
    private OnLoadGifClickListener onLoadGifClickListener;

    public void setOnLoadGifClickListener(OnLoadGifClickListener
                                                  onLoadGifClickListener) {
        this.onLoadGifClickListener = onLoadGifClickListener;
    }

    public interface OnLoadGifClickListener {
        void onLoadGifClick();
    }

    public ScreenCAPDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_cap);
        weather_cancel = findViewById(R.id.weather_cancel);
        weather_download = findViewById(R.id.weather_download);

        weather_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        weather_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first keeps this dialog from staying up behind whatever the listener
                // shows next.
                dismiss();
                if (onLoadGifClickListener != null) {
                    //出现弹框

                    onLoadGifClickListener.onLoadGifClick();

                    // Logged only when a listener exists, so a confirm with no listener is neither
                    // acted on nor counted.
                    UMPostUtils.INSTANCE.onEvent(context,"save_pop_record_click");
                }


            }
        });


    }


}
