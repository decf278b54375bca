/*
 * Event type for IBus whose getTag always returns the fixed tag 676.
 */
package com.vallelia.barrage;

import com.vallelia.barrage.base.blankj.IBus;

public class VideoCompleteEvent extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 676;
    }
}
