/*
 * Process-wide singleton that routes IBus calls to the blankj RxBus default instance. Posting,
 * sticky posting and unregistering delegate directly. Registration happens through subscribe or
 * subscribeSticky with a callback.
 */
package com.vallelia.barrage.base.blankj;

import com.blankj.rxbus.RxBus;

public class RxBusImpl implements IBus {

    private RxBusImpl() {
    }

    /**
     * The instance is created only when get first loads this holder class, and class
     * initialisation makes that happen once across threads.
     */
    private static class Holder {
        private final static RxBusImpl instance = new RxBusImpl();
    }

    public static RxBusImpl get() {
        return Holder.instance;
    }

    /**
     * Does nothing, because subscribing with a callback is what registers a subscriber.
     */
    @Override
    public void register(Object subscribe) {
        // 无操作
    }

    @Override
    public void unregister(Object subscribe) {
        RxBus.getDefault().unregister(subscribe);
    }

    @Override
    public void post(AbsEvent event) {
        RxBus.getDefault().post(event);
    }

    @Override
    public void postSticky(AbsEvent event) {
        RxBus.getDefault().postSticky(event);
    }

    public <T extends AbsEvent> void subscribe(Object subscribe, RxBus.Callback<T> eventCallback) {
        RxBus.getDefault().subscribe(subscribe, eventCallback);
    }

    public <T extends AbsEvent> void subscribeSticky(Object subscribe, RxBus.Callback<T> eventCallback) {
        RxBus.getDefault().subscribeSticky(subscribe, eventCallback);
    }

}
