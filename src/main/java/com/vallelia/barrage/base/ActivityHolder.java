package com.vallelia.barrage.base;

/**
 * A presenter that holds its view (the activity) between attachV and detachV.
 */
public class ActivityHolder<V> implements IPresent<V> {

    private V activity;

    @Override
    public void attachV(V v) {
        activity = v;
    }

    @Override
    public void detachV() {
        activity = null;
    }

    @Override
    public boolean hasV() {
        return activity != null;
    }

    public V getActivity() {
        return activity;
    }
}
