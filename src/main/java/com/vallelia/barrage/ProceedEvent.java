/*
 * Empty event that VORHDialog and VideoDialog post on the bus.
 */
package com.vallelia.barrage;

import com.vallelia.barrage.base.blankj.IBus;

public class ProceedEvent extends IBus.AbsEvent {

}
