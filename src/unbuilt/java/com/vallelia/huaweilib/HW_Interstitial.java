/*
 * Loads one interstitial ad for an activity and shows it as soon as it has loaded, forwarding
 * close, failure, load and click events to the listener. Each call builds a new InterstitialAd and
 * replaces the field, so only the latest request is held.
 */
package com.vallelia.huaweilib;

import android.app.Activity;

import api.Interaction.Interaction_API_HW;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

public class HW_Interstitial extends Interaction_API_HW {
    private InterstitialAd interstitialAd;

    @Override
    public void LoadHWInteraction(Activity activity, String codeId, HWInteractionListener listener) {

        interstitialAd = new InterstitialAd(activity);// 创建插屏广告对象。
        interstitialAd.setAdId(codeId);// 为插屏广告设置广告ID。
        AdParam param = new AdParam.Builder().build();
        // 设置广告监听者。
        interstitialAd.setAdListener(new AdListener() {
            @Override

            public void onAdClosed() {
                listener.onClosed();
            }

            @Override
            public void onAdFailed(int errorCode) {
                listener.onError(errorCode, "HW插屏获取失败");
            }

            @Override
            public void onAdLoaded() {
                listener.onLoad();
                // onShow is sent just before show() and only when the ad reports itself loaded;
                // otherwise onLoad is the last event for this load.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    listener.onShow();
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onAdClicked() {
                // Called when an ad is clicked.
                listener.onClicked();
            }
        });
        // 加载广告。
        interstitialAd.loadAd(param);

    }
}
