/*
 * View contract paired with presenter type P: it supplies layout and menu ids, creates the
 * presenter, binds UI, data and events, and states bus and float use.
 */
package com.vallelia.barrage.base;

import android.os.Bundle;
import android.view.View;

public interface IView<P> {

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract int getOptionsMenuId();

    public abstract void bindUI(View rootView);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void bindEvent();

    public abstract boolean useEventBus();

    boolean useFloat();
}
