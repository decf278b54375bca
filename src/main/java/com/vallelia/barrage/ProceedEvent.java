package com.vallelia.barrage;

/**
 * Marker event with no payload, posted by VORHDialog and VideoDialog to let subscribers continue.
 */
public class ProceedEvent extends com.vallelia.barrage.base.blankj.IBus.AbsEvent {

}
