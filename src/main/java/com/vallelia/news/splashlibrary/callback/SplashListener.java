package com.vallelia.news.splashlibrary.callback;

/**
 * How a splash ad ended: it finished, was clicked, was skipped (not enabled or no ad), or
 * succeeded.
 */
public interface SplashListener {
    void onFinish();

    void onClick();

    void onSkip();

    void onSuccess();
}
