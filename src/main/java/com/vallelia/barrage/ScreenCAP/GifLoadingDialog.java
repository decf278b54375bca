/*
 * Dialog in the app dialog style that inflates its layout and shows the loading drawable through
 * Glide; callers show and dismiss it.
 */
package com.vallelia.barrage.ScreenCAP;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.joyrun.gifcreator.R;

/**
 * 录制开始页
 */
public class GifLoadingDialog extends Dialog {
    Button weather_download;
    Button weather_cancel;
    Context context;
    ImageView loading;

    private OnLoadGifClickListener onLoadGifClickListener;

    public void setOnLoadGifClickListener(OnLoadGifClickListener
                                                  onLoadGifClickListener) {
        this.onLoadGifClickListener = onLoadGifClickListener;
    }

    public interface OnLoadGifClickListener {
        void onLoadGifClick();
    }

    public GifLoadingDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gif_loading);
        loading = findViewById(R.id.loading);
        // Glide is given the context passed at construction, so if that is an Activity the image
        // request follows the activity's lifecycle rather than the dialog's.
        Glide.with(context).load(R.drawable.loading).into(loading);


    }


}
