/*
 * Sets the Activity window's alpha back to 1 through the popup's setWindowAlpha, using the popup
 * and activity held by the listener.
 */
package com.vallelia.barrage.view;

class RestoreAlphaRunnable implements Runnable {
    private final DismissAlphaListener dismissListener;

    RestoreAlphaRunnable(DismissAlphaListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void run() {
        dismissListener.popup.setWindowAlpha(1f, dismissListener.activity);
    }
}
