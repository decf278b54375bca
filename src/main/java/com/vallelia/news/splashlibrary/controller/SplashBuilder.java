/*
 * A fluent builder in which each setter stores one value and returns the same builder for
 * chaining. SplashController reads the package-private fields when start runs. enabled defaults to
 * false, so if a builder is never switched on, start skips at once.
 */
package com.vallelia.news.splashlibrary.controller;

import android.app.Activity;
import android.view.ViewGroup;

import com.vallelia.news.splashlibrary.callback.SplashListener;

/**
 * Collects the splash ad's container, ids, switch and listener, and builds its controller.
 */
public class SplashBuilder {

    final Activity activity;
    ViewGroup container;
    String placementId;
    String appId;
    String codeId;
    boolean enabled;
    SplashListener listener;

    public SplashBuilder(Activity activity) {
        this.activity = activity;
    }

    public SplashBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public SplashBuilder setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public SplashBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SplashBuilder setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public SplashBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SplashBuilder setListener(SplashListener listener) {
        this.listener = listener;
        return this;
    }

    public SplashController build() {
        // The controller keeps this builder, not a copy, so setters called after build but before
        // start still take effect.
        return new SplashController(this);
    }
}
