/*
 * Builds the view for a native ad, with one static builder per layout template, and binds the ad
 * to it; HW_Express picks the builder and adds the returned view to its container. Each builder
 * inflates its template without a parent and registers child views with the NativeView found
 * there. It then fills those views from the NativeAd, makes source or action views INVISIBLE when
 * the ad has none, and calls setNativeAd once the views are filled. parentView is used only for
 * its Context, so the returned view is not yet attached anywhere.
 */
package com.vallelia.huaweilib;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

public class NativeViewFactory {
    /**
     * Besides the steps shared by every builder, this one adds a video lifecycle listener when the
     * ad carries video.
     */
    public static View createMediumAdView(NativeAd nativeAd, ViewGroup parentView) {
        // 使用原生广告布局构建器构建广告视图。
        // 填充布局文件并获取对应的NativeView对象。
        View nativeAdView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.hw_native_common_medium_template, null);
        // The cast expects the template to hold a NativeView under this id; any other view type
        // throws ClassCastException here.
        NativeView nativeView = (NativeView) nativeAdView.findViewById(R.id.native_medium_view);

        // The getters used below read back the views registered here, so registration comes before
        // filling.
        nativeView.setTitleView(nativeAdView.findViewById(R.id.ad_title)); // 设置广告标题视图
        nativeView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media)); // 设置媒体视图
        nativeView.setAdSourceView(nativeAdView.findViewById(R.id.ad_source)); // 设置广告来源视图
        nativeView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action)); // 设置广告行动按钮视图

        // 填充广告数据
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle()); // 设置广告标题文本
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent()); // 设置广告媒体内容
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource()); // 设置广告来源文本
        }
        // INVISIBLE rather than GONE keeps the source view's space in the layout. For example, a
        // null source leaves a blank gap, while a source text makes it show that text.
        nativeView.getAdSourceView()
                .setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE); // 根据广告来源数据设置可见性
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction()); // 设置广告行动按钮文本
        }
        nativeView.getCallToActionView()
                .setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE); // 根据广告行动按钮数据设置可见性
        // 获取视频操作器
        VideoOperator videoOperator = nativeAd.getVideoOperator();

        // The listener is set only for ads that carry video, and its callbacks are empty, so video
        // events cause no action here.
        if (videoOperator.hasVideo()) {
            // 设置视频生命周期回调
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoPlay() {
                    // 视频开始播放。
                }

                @Override
                public void onVideoStart() {
                    // 视频准备就绪，可以启动。
                }

                @Override
                public void onVideoEnd() {
                }
            });
        }
        // 将原生广告与NativeView绑定，并返回NativeView
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Same steps as the medium builder on the small-image template, except that no video listener
     * is set.
     */
    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup parentView) {
        View nativeAdView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.hw_native_small_image_template, null);

        NativeView nativeView = (NativeView) nativeAdView.findViewById(R.id.native_small_view);
        nativeView.setTitleView(nativeAdView.findViewById(R.id.ad_title)); // 设置广告标题视图
        nativeView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media)); // 设置媒体视图
        nativeView.setAdSourceView(nativeAdView.findViewById(R.id.ad_source)); // 设置广告来源视图
        nativeView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action)); // 设置广告行动按钮视图

        // 填充广告数据
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle()); // 设置广告标题文本
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent()); // 设置广告媒体内容
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource()); // 设置广告来源文本
        }
        nativeView.getAdSourceView()
                .setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE); // 根据广告来源数据设置可见性
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction()); // 设置广告行动按钮文本
        }
        nativeView.getCallToActionView()
                .setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE); // 根据广告行动按钮数据设置可见性

        // 将原生广告与NativeView绑定，并返回NativeView
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * No MediaView is registered here; the ad's first three images go straight into three
     * ImageViews instead.
     */
    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup parentView) {
        // 使用原生广告布局构建器构建广告视图。
        // 填充布局文件并获取对应的NativeView对象。
        View nativeAdView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.hw_native_three_images_template, null);
        // 找到在广告声明文件中定义的NativeView组件容器。
        NativeView threeImages = (NativeView) nativeAdView.findViewById(R.id.native_three_images);
        // 查找包含广告资产的NativeView子视图。
        threeImages.setTitleView(nativeAdView.findViewById(R.id.ad_title));
        threeImages.setAdSourceView(nativeAdView.findViewById(R.id.ad_source));
        threeImages.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        // 找到三个图片视图
        ImageView imageView1 = nativeAdView.findViewById(R.id.image_view_1);
        ImageView imageView2 = nativeAdView.findViewById(R.id.image_view_2);
        ImageView imageView3 = nativeAdView.findViewById(R.id.image_view_3);
        // 填充NativeView。
        ((TextView) threeImages.getTitleView()).setText(nativeAd.getTitle());
        if (nativeAd.getAdSource() != null) {
            ((TextView) threeImages.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        threeImages.getAdSourceView()
                .setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) threeImages.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        threeImages.getCallToActionView().setVisibility(
                nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        //  将图片填充到图片视图中
        if (nativeAd.getImages() != null && nativeAd.getImages().size() >= 3) {
            imageView1.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            imageView2.setImageDrawable(nativeAd.getImages().get(1).getDrawable());
            imageView3.setImageDrawable(nativeAd.getImages().get(2).getDrawable());
        }
        // 注册完成，可以开始与广告进行交互。
        threeImages.setNativeAd(nativeAd);
        return threeImages;
    }

    /**
     * Download button style with white text on the rounded drawable in the normal state and black
     * text while processing. normalStyle and processingStyle are inherited fields, changed after
     * super() so that they override the base values.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(Color.WHITE);
            normalStyle.setBackground(
                    context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));
            processingStyle.setTextColor(Color.BLACK);
        }
    }


    /**
     * Unlike the other builders, this one sets the action view's final visibility from the
     * download button's registration, not from whether the ad has action text.
     */
    public static View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup parentView) {
        // 使用媒体广告样式构建广告视图
        View nativeAdView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.hw_native_ad_with_app_download_btn_template, null);

        // 设置各个NativeView组件与广告布局文件的对应组件相关联
        NativeView mediaView = (NativeView) nativeAdView.findViewById(R.id.native_app_download_button_view); // 媒体视图
        mediaView.setTitleView(nativeAdView.findViewById(R.id.ad_title)); // 标题视图
        mediaView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media)); // 媒体内容视图
        mediaView.setAdSourceView(nativeAdView.findViewById(R.id.ad_source)); // 广告来源视图
        mediaView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action)); // 行动按钮视图

        // 填充NativeView
        ((TextView) mediaView.getTitleView()).setText(nativeAd.getTitle());
        mediaView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) mediaView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        mediaView.getAdSourceView()
                .setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) mediaView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The ad is bound before the download button is registered, so register is called on a
        // NativeView that already holds the ad.
        mediaView.setNativeAd(nativeAd);

        // 处理应用程序下载按钮相关内容
        AppDownloadButton button = (AppDownloadButton) mediaView.findViewById(R.id.app_download_btn);
        button.setAppDownloadButtonStyle(new MyAppDownloadStyle(parentView.getContext()));
        // register reports whether the NativeView accepted the button, and the two branches show
        // exactly one of the download button and the action view. For example, a true result shows
        // the button, refreshes its app status and sets the action view GONE.
        boolean registered = mediaView.register(button);
        if (registered) {
            button.setVisibility(View.VISIBLE); // 显示下载按钮
            button.refreshAppStatus();
            mediaView.getCallToActionView().setVisibility(View.GONE); // 隐藏行动按钮
        } else {
            button.setVisibility(View.GONE); // 隐藏下载按钮
            // When registration fails, the action view becomes VISIBLE whether or not setText ran
            // above.
            mediaView.getCallToActionView().setVisibility(View.VISIBLE); // 显示行动按钮
        }
        return mediaView;
    }


    /**
     * Only the media and call-to-action views are registered, so this builder shows no title or
     * source from the ad.
     */
    public static View createImageOnlyAdView(NativeAd nativeAd, ViewGroup parentView) {
        // 使用只有图片的广告布局构建广告视图
        View nativeAdView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.hw_native_image_only_template, null);

        // 设置各个NativeView组件与广告布局文件的对应组件相关联
        NativeView imageOnlyView =
                (NativeView) nativeAdView.findViewById(R.id.native_image_only_view); // 只有图片的视图
        imageOnlyView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media)); // 媒体内容视图
        imageOnlyView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action)); // 行动按钮视图

        // 填充NativeView
        imageOnlyView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getCallToAction() != null) {
            ((Button) imageOnlyView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        imageOnlyView.getCallToActionView().setVisibility(
                nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        // 注册完成，可以开始与广告进行交互
        imageOnlyView.setNativeAd(nativeAd);

        return imageOnlyView;
    }
}
