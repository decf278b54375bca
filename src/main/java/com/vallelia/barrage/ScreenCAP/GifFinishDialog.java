/*
 * Preview dialog for a GIF file at gifPath. onCreate loads the file into an ImageView with Glide
 * and wires two buttons: delete removes the file, and save asks the media scanner to index it.
 * Both buttons close the dialog, log an analytics event and queue a toast through the handler.
 * When BarrageFlags.enabled is true at onCreate, it also loads an interaction ad on the host
 * activity and logs its show, click, load and error callbacks.
 */
package com.vallelia.barrage.ScreenCAP;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import api.ttInteraction.Interaction_API_TT;

import com.bumptech.glide.Glide;
import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.barrage.d.BarrageFlags;
import com.vallelia.barrage.utils.FileUtils;
import com.joyrun.gifcreator.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 录制完成页
 */
public class GifFinishDialog extends Dialog {
    Button gif_deleted;
    Button gif_save;
    ImageView gifImage;
    Context context;

    String gifPath;

    public GifFinishDialog(Context context, String gifPath) {
        super(context, R.style.AppDialog);
        this.context = context;
        this.gifPath = gifPath;
    }

    private final int SAVEGIF = 9;
    private final int DELETEGIF = 10;
    /**
     * Built without a Looper argument, so it binds to the thread that creates the dialog, which
     * must have one; each toast runs there after the current click handler returns.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SAVEGIF) {
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == DELETEGIF) {
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gif_finish);
        gif_deleted = findViewById(R.id.gif_deleted);
        gif_save = findViewById(R.id.gif_save);

        gifImage = findViewById(R.id.gifImage);


        gif_deleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast message is only queued, so it is handled after the file is deleted and
                // the dialog dismissed.
                handler.sendEmptyMessage(DELETEGIF);
                FileUtils.delete(gifPath);
                dismiss();
                UMPostUtils.INSTANCE.onEvent(context,"preview_delete_click");
            }
        });


        gif_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(context,"preview_save_click");
                // Saving copies nothing; it only broadcasts a scan request for the existing file,
                // so galleries pick it up where the converter wrote it.
                handler.sendEmptyMessage(SAVEGIF);

                //通知系统多媒体库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(gifPath))));


                dismiss();
            }
        });

        // asGif() makes Glide decode the file as an animated GIF rather than a still image.
        Glide.with(context).asGif().load(new File(gifPath)).into(gifImage);

        // SplashActivity writes this static flag from the remote switch; it is read once here, so
        // a later change does not affect an open dialog.
        if (BarrageFlags.enabled) {
            Interaction_API_TT ggInstance = Interaction_API_TT.getInstance();
            // The context must be an Activity whenever the flag is on, or this cast throws
            // ClassCastException.
            Activity activity = (Activity) context;
            ggInstance.LoadTTInteraction(activity, "YOUR_APP_ID"
                    , "YOUR_INTERACTION_CODE_ID", 350, 0, new Interaction_API_TT.TTInteractionListener() {
                        @Override
                        public void onObShow(int type) {

                            UMPostUtils.INSTANCE.onEvent(context,"gif_save_ad_show");


                        }

                        @Override
                        public void onObClicked(int type) {

                            UMPostUtils.INSTANCE.onEvent(context,"gif_save_ad_click");

                        }

                        @Override
                        public void onLoad() {
                            UMPostUtils.INSTANCE.onEvent(context,"gif_save_ad_pullsucceed");

                        }

                        @Override
                        public void onRenderSuccess() {

                        }

                        @Override
                        public void onRenderFail(String msg, int code) {

                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Load failures become an "err" event with one entry mapping
                            // gif_save_ad_pullfailed to "code :msg", e.g. code 5 and msg "x" give
                            // "5 :x".
                            Map<String, String> map = new HashMap<>();
                            map.put("gif_save_ad_pullfailed", code+" :"+msg);
                            UMPostUtils.INSTANCE.onEventMap(context,"err", map);



                        }
                    });


        }
    }


}
