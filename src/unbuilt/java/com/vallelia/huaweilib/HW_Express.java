/*
 * Requests one native ad for a code id and builds a view for it through NativeViewFactory,
 * choosing the builder by creative type. The view is put into the caller's container, and loader
 * callbacks report load, failure and click to the listener. showNativeAd keeps the shown ad in
 * globalNativeAd, so destroy, the close button and the reasons dialog all release the same ad. A
 * close opens a dialog of dislike reasons when the ad allows custom dislike and gives at least one
 * reason. Otherwise it reports a dislike at once, destroys the ad and hides the container.
 */
package com.vallelia.huaweilib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import api.express.Express_API_HW;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.DislikeAdReason;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import java.util.List;

public class HW_Express extends Express_API_HW {
    /**
     * Ad currently shown: set only in showNativeAd and reset to null by destroy.
     */
    private NativeAd globalNativeAd;
    /**
     * Last reasons dialog built by showDia; one still showing is dismissed before a new one is
     * built.
     */
    private AlertDialog dialog = null;

    @Override
    public void LoadHWExpress(Context context, ViewGroup container, String codeId, HWExpressListener listener) {
        // The listeners and options below are set on this builder before build(), and loadAd runs
        // on the built loader.
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, codeId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                showNativeAd(nativeAd, container, listener);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                listener.onError(errorCode, "HW原生广告加载失败");
            }

            @Override
            public void onAdLoaded() {
                listener.onLoad();
            }

            @Override
            public void onAdClicked() {
                listener.onClicked();
            }
        });
        // Video ads start muted. Custom dislike is requested so that the close button can offer
        // the ad's own list of reasons.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true).build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder().setChoicesPosition(1).setRequestCustomDislikeThisAd(true).
                setVideoConfiguration(videoConfiguration).build();
        builder.setNativeAdOptions(adConfiguration).build().loadAd(new AdParam.Builder().build());
    }

    @Override
    public void destroy() {
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
            globalNativeAd = null;
        }
    }

    private void showNativeAd(NativeAd nativeAd, ViewGroup parentView, HWExpressListener listener) {
        destroy(); // 销毁之前的广告视图
        globalNativeAd = nativeAd; // 保存全局引用
        View nativeAdView = null; // 用于保存创建的广告视图

        // 按广告创意类型选择对应的布局
        switch (nativeAd.getCreativeType()) {
            case 2:
            case 102:
                nativeAdView = NativeViewFactory.createImageOnlyAdView(nativeAd, parentView);
                break;

            case 7:
            case 107:
                nativeAdView = NativeViewFactory.createSmallImageAdView(nativeAd, parentView);
                break;

            case 3:
            case 6:
                nativeAdView = NativeViewFactory.createMediumAdView(nativeAd, parentView);
                break;

            case 8:
            case 108:
                nativeAdView = NativeViewFactory.createThreeImagesAdView(nativeAd, parentView);
                break;

            case 103:
            case 106:
                nativeAdView = NativeViewFactory.createAppDownloadButtonAdView(nativeAd, parentView);
                break;
        }

        // For a creative type not listed above, nativeAdView stays null. The container is then
        // left as it was and no onShow is sent, though globalNativeAd still holds the ad until the
        // next destroy.
        if (nativeAdView != null) {
            // 设置广告不喜欢的监听器
            globalNativeAd.setDislikeAdListener(new DislikeAdListener() {
                @Override
                public void onAdDisliked() {
                    // A dislike reported through this listener clears and hides the container;
                    // globalNativeAd is kept until destroy is next called.
                    listener.onDislike();
                    parentView.removeAllViews();
                    parentView.setVisibility(View.GONE);
                }
            });

            // 设置广告关闭按钮的点击事件
            nativeAdView.findViewById(R.id.ad_close_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog opens only when custom dislike is enabled and the reason list is
                    // neither null nor empty. For example, three reasons give a three-item dialog,
                    // while an empty list closes the ad at once.
                    if (nativeAd.isCustomDislikeThisAdEnabled() && nativeAd.getDislikeAdReasons() != null && !nativeAd.getDislikeAdReasons().isEmpty()) {
                        showDia(parentView, nativeAd.getDislikeAdReasons(), listener);
                    } else {
                        listener.onDislike();
                        // destroy releases the ad before the view bound to it is removed from the
                        // container.
                        destroy();
                        parentView.removeAllViews();
                        parentView.setVisibility(View.GONE);
                    }
                }
            });

            // 显示广告视图
            parentView.setVisibility(View.VISIBLE);
            // Clearing before adding keeps the container to one ad view across loads, and onShow
            // is sent only once the view is attached.
            parentView.removeAllViews();
            parentView.addView(nativeAdView);
            listener.onShow();
        }
    }

    private void showDia(ViewGroup parentView, List<DislikeAdReason> dislikeReasons, HWExpressListener listener) {
        // Only one reasons dialog is kept: an open one from an earlier close is dismissed before
        // the field is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(parentView.getContext());
        builder.setTitle("请选择不显示该广告原因");
        // Items keep the list's order, so the index passed to the click handler picks the same
        // DislikeAdReason back out of dislikeReasons. For example, choosing the second item sends
        // dislikeReasons.get(1).
        String[] reasons = new String[dislikeReasons.size()];
        for (int i = 0; i < dislikeReasons.size(); i++) {
            reasons[i] = dislikeReasons.get(i).getDescription();
        }
        builder.setItems(reasons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // globalNativeAd is null after destroy; in that case only the listener and
                // container steps run.
                if (globalNativeAd != null) {
                    globalNativeAd.dislikeAd(dislikeReasons.get(which));
                }
                listener.onDislike();
                destroy();
                parentView.removeAllViews();
                parentView.setVisibility(View.GONE);
                // HW_Express.this is needed because the handler's parameter named dialog shadows
                // the field.
                HW_Express.this.dialog = null;

            }
        });
        dialog = builder.create();
        // The positive button labelled 取消 only dismisses the dialog, leaving the ad shown and
        // reporting nothing.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();

    }
}
