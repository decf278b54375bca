/*
 * Shows a portrait splash ad in a container with a timeout and reports its events to the listener
 * kept in mListener. LoadSplash puts a new SplashView into the container, starts the load and then
 * schedules the timeout message. A load success or failure removes that message. If the timeout
 * fires instead, the handler reports error 999 and destroys the view. isError keeps a dismissal
 * that follows a failed load from also being reported as onTimeOver.
 */
package com.vallelia.huaweilib;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import api.splash.Splash_API_HW;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

public class HW_Splash extends Splash_API_HW {

    private SplashView splashView;
    private boolean isError;
    private HWSplashListener mListener;
    /**
     * Delay in milliseconds, as sendEmptyMessageDelayed expects: 4 * 1000 gives 4000 ms.
     */
    private final int AD_TIMEOUT = 4 * 1000;
    private final int MSG_AD_TIMEOUT = 1001;

    /**
     * Handler(Callback) binds to the Looper of the thread that creates this object. Any message it
     * receives is treated as the timeout and goes to the listener of the most recent load.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mListener.onError(999, "HW闪屏加载超时");
            destroyView();
            return false;
        }
    });

    @Override
    public void LoadSplash(Context context, String splashId, ViewGroup container, int sloganResId, HWSplashListener listener) {
        mListener = listener;
        // A failure of an earlier load does not hide this load's dismissal.
        isError = false;
        splashView = new SplashView(context);
        AdParam adParam = new AdParam.Builder().build();
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                mListener.onShow();
            }

            @Override
            public void onAdClick() {
                mListener.onClicked();
            }
        });
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                mListener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isError = true;
                timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
                mListener.onError(errorCode, "HW闪屏加载失败");
            }

            @Override
            public void onAdDismissed() {
                // After a failed load isError is true, so the dismissal only destroys the view and
                // no onTimeOver follows the onError.
                if (!isError) {
                    mListener.onTimeOver();
                }
                destroyView();
            }
        };
        // -1 means no slogan; any other value is passed on as a resource id.
        if (sloganResId != -1) {
            splashView.setSloganResId(sloganResId);//上传后品牌广告展示的slogan图
        }
        splashView.setAudioFocusType(1);
        container.removeAllViews();
        container.addView(splashView);
        splashView.load(splashId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, loadListener);

        // Removing first keeps a single pending timeout across calls. For example, a second call 3
        // s after the first restarts the full 4000 ms from that second call.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private void destroyView() {
        if (splashView != null) {
            splashView.destroyView();
        }
    }
}
