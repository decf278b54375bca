/*
 * Helper contract for a screen's lifecycle calls (destory, pause, resume), long and short toasts,
 * and view visibility changes.
 */
package com.vallelia.barrage.base;

import android.view.View;

public interface VDelegate {

    void destory();

    void pause();

    void resume();

    void toastLong(String text);

    void toastShort(String text);

    void gone(boolean animate, View view);

    void visible(boolean animate, View view);

    void inVisible(View view);

}
