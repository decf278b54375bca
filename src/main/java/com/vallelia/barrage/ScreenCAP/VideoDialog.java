/*
 * Offers a reward video before continuing. Play loads the reward ad on the host activity and
 * closes the dialog. When the video is watched to the end, completion is stored through
 * SpfresUtils, so VORHDialog skips this dialog afterwards, and a ProceedEvent is posted via the
 * handler. Cancel closes without storing anything or posting the event.
 */
package com.vallelia.barrage.ScreenCAP;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import api.ttreward.Reward_API_TT;

import com.dotools.umlibrary.UMPostUtils;
import com.vallelia.barrage.ProceedEvent;
import com.vallelia.barrage.base.blankj.RxBusImpl;
import com.vallelia.barrage.utils.SpfresUtils;
import com.joyrun.gifcreator.R;

import java.util.HashMap;
import java.util.Map;

public class VideoDialog extends Dialog {
    private static final int POSTEVENT = 666;
    TextView cancelTxt;
    TextView playTxt;
    /**
     * Bound to the looper of the thread that creates the dialog, so the bus post runs there
     * whichever thread delivers the ad callback.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == POSTEVENT) {
                RxBusImpl.get().post(new ProceedEvent());
                // Drops any further POSTEVENT already queued, so completions queued together post
                // the event once.
                handle.removeMessages(POSTEVENT);
            }
        }
    };
    Context context;

    public VideoDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
    }

    private void initFullTt() {
        Reward_API_TT rewardVideoInstance = Reward_API_TT.getInstance();
        // The context must be an Activity, or this cast throws; the listener keeps this dialog
        // reachable, so its callbacks can still use context and handle after the dialog is
        // dismissed.
        rewardVideoInstance.LoadTTReward((Activity) context, "YOUR_APP_ID",
                "YOUR_REWARD_CODE_ID", "ddssddfeegljiojis", "解锁", 0, 1,
                false, 2, true, new Reward_API_TT.TTRewardListener() {
                    @Override
                    public void onShow() {
                        UMPostUtils.INSTANCE.onEvent(context,"cust_back_moti_play_num");

                    }

                    @Override
                    public void onVideoBarClick() {
                        UMPostUtils.INSTANCE.onEvent(context,"cust_back_moti_click");

                    }

                    @Override
                    public void onVideoComplete() {
                        //下次就不播放
                        SpfresUtils.setVideoComplete(context, true);
                        // The flag is saved before the message is queued, so the event's
                        // subscribers already see it set.
                        handle.sendEmptyMessage(POSTEVENT);

                    }

                    @Override
                    public void onRewardVerify(boolean isValid, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onLoaded() {
                        UMPostUtils.INSTANCE.onEvent(context,"cust_back_moti_pullsucceed");

                    }

                    @Override
                    public void onError(int code, String msg) {
                        Map<String, String> map = new HashMap<>();
                        // Errors go to an "err" event as one "code :msg" entry, e.g. code 5 and
                        // msg "x" give "5 :x".
                        map.put("cust_back_moti_click", code+" :"+msg);
                        UMPostUtils.INSTANCE.onEventMap(context,"err", map);

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video);
        cancelTxt = findViewById(R.id.cancelTxt);
        playTxt = findViewById(R.id.playTxt);
        cancelTxt.setOnClickListener(view -> {
            dismiss();
            UMPostUtils.INSTANCE.onEvent(context,"moti_pop_cencel_click");

        });
        playTxt.setOnClickListener(view -> {
            // The ad is requested before the dialog closes; its outcome arrives through the
            // listener, not through this dialog's window.
            initFullTt();
            dismiss();
            UMPostUtils.INSTANCE.onEvent(context,"moti_pop_play_click");

        });

    }


}
