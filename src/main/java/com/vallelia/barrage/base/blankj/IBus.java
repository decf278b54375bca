package com.vallelia.barrage.base.blankj;

/**
 * Event bus contract: RxBusImpl implements it over RxBus. Events extend AbsEvent and may name a tag.
 */
public interface IBus {

    void register(Object subscribe);

    void unregister(Object subscribe);

    void post(AbsEvent event);

    void postSticky(AbsEvent event);

    abstract class AbsEvent {
        public int getTag() {
            return 0;
        }
    }
}
