/*
 * Presenter contract for binding a view of type V, releasing it, and checking that one is bound.
 */
package com.vallelia.barrage.base;

public interface IPresent<V> {

    void attachV(V v);

    void detachV();

    boolean hasV();

}
