/*
 * Sets the popup's activity window back to full opacity (alpha 1.0) when run, using the dismiss
 * listener's references.
 */
package com.vallelia.barrage.view;

class DelayedDismissTask implements Runnable {

    final DismissListener dismissListener;

    DelayedDismissTask(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        dismissListener.popup.setWindowAlpha(1.0f,dismissListener.activity);
    }
}
