/*
 * Loads one banner ad into the caller's container and forwards its ad events to the listener. Each
 * load destroys the banner kept from the previous load, then builds a new BannerView with the
 * given ad id, a fixed 360x57 size and the refresh interval. The view joins the container only
 * after the ad has loaded.
 */
package com.vallelia.huaweilib;

import android.content.Context;
import android.view.ViewGroup;

import api.banner.Banner_API_HW;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

public class HW_Banner extends Banner_API_HW {
    private BannerView mBannerView;

    @Override
    public void loadHWBanner(Context context, ViewGroup container, String CodeID, int Interval, HWBannerListener listener) {
        // The old banner is destroyed before the field is overwritten, so repeated loads do not
        // leave an earlier view running.
        expressDestroy();
        mBannerView = new BannerView(context);
        mBannerView.setAdId(CodeID);
        mBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        mBannerView.setBannerRefresh(Interval);
        mBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onLoad();
                // Clearing the container first leaves only this banner in it. onLoad is sent
                // before the view is attached and onShow after it.
                container.removeAllViews();
                container.addView(mBannerView);
                listener.onShow();
            }

            @Override
            public void onAdFailed(int errorCode) {
                listener.onError(errorCode, "HWBanner请求失败");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                listener.onClicked();
            }

            @Override
            public void onAdLeave() {
            }

            @Override
            public void onAdClosed() {
                listener.onDislike();
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        mBannerView.loadAd(adParam);
    }


    @Override
    public void expressDestroy() {
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }
}
