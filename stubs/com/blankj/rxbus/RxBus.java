// Stand-in for com.blankj:rxbus, which no registry serves: an in-process event bus with the calls
// this app makes. A callback receives the events whose class is its type argument (or a subclass),
// on the main thread; a sticky event is also handed to later sticky subscribers of its type.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        synchronized (this) {
            subscriptions.add(new Subscription(subscriber, callback));
        }
    }

    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        Subscription subscription = new Subscription(subscriber, callback);
        List<Object> pending = new ArrayList<>();
        synchronized (this) {
            subscriptions.add(subscription);
            for (Object event : stickyEvents.values()) {
                if (subscription.type.isInstance(event)) pending.add(event);
            }
        }
        for (Object event : pending) deliver(subscription, event);
    }

    public void post(Object event) {
        for (Subscription subscription : matching(event)) deliver(subscription, event);
    }

    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) subscriptions.remove(i);
        }
    }

    private synchronized List<Subscription> matching(Object event) {
        List<Subscription> result = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.type.isInstance(event)) result.add(subscription);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Subscription subscription, final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ((Callback<Object>) subscription.callback).onEvent(event);
        } else {
            mainHandler.post(() -> ((Callback<Object>) subscription.callback).onEvent(event));
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Callback<?> callback;
        final Class<?> type;

        Subscription(Object subscriber, Callback<?> callback) {
            this.subscriber = subscriber;
            this.callback = callback;
            this.type = typeOf(callback);
        }

        private static Class<?> typeOf(Callback<?> callback) {
            Type type = callback.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
                if (argument instanceof Class) return (Class<?>) argument;
            }
            return Object.class;
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
