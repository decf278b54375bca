/*
 * start checks the switch and the container, then adds a skip label to the container. It hands the
 * container, the label and the placement id to TX_Splash, and maps that SDK's callbacks onto the
 * app's SplashListener. onLoaded and onPresent are ignored, so onSuccess is never called from
 * here. The builder's listener must be non-null, because start calls it directly when skipping.
 */
package com.vallelia.news.splashlibrary.controller;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallelia.news.splashlibrary.callback.SplashListener;

import api.txSplash.Splash_API_TX;
import api.txSplash.TX_Splash;

/**
 * Runs the splash ad in the container. Every outcome ends in one SplashListener call: not enabled
 * or no ad skips, the ad's end finishes, a click on it clicks.
 */
public class SplashController {

    private final SplashBuilder builder;

    SplashController(SplashBuilder builder) {
        this.builder = builder;
    }

    public void start() {
        final SplashListener listener = builder.listener;
        // A disabled builder or a missing container ends here with onSkip, and nothing is added to
        // the screen.
        if (!builder.enabled || builder.container == null) {
            listener.onSkip();
            return;
        }
        TextView skip = new TextView(builder.activity);
        skip.setTextColor(Color.WHITE);
        // 0x99000000 is black with alpha 0x99 out of 0xFF, a partly see-through backdrop behind
        // the white text. The padding and margins are in pixels.
        skip.setBackgroundColor(0x99000000);
        skip.setPadding(24, 12, 24, 12);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.setMargins(0, 48, 48, 0);
        // The label sits in the container's top-end corner, 48 px from the top and end edges, and
        // the SDK receives it as its skip button.
        builder.container.addView(skip, params);

        new TX_Splash().SplashTx(builder.activity, builder.container, skip, builder.placementId,
                new Splash_API_TX.SplashListener() {
                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onPresent() {
                    }

                    @Override
                    public void onClick() {
                        listener.onClick();
                    }

                    @Override
                    public void onDismissed() {
                        listener.onFinish();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.e("SplashController", "no splash ad: " + code + " " + message);
                        listener.onSkip();
                    }
                });
    }
}
