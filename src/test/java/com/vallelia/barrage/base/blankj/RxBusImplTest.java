/*
 * Tests the shared RxBusImpl bus: an event reaches only callbacks for its own type, nothing
 * arrives after unregister, and a sticky event reaches a callback that subscribes after it was
 * posted. Every subscription is keyed on the test instance and removed in @After.
 */
package com.vallelia.barrage.base.blankj;

import static org.junit.Assert.assertEquals;

import com.blankj.rxbus.RxBus;
import com.vallelia.barrage.ProceedEvent;
import com.vallelia.barrage.VideoCompleteEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusImplTest {

    private final List<Object> received = new ArrayList<>();

    @After
    public void unregister() {
        RxBusImpl.get().unregister(this);
    }

    @Test
    public void deliversAnEventToItsTypedSubscriberOnly() {
        // Two callbacks of different event types share one subscriber. The VideoCompleteEvent must
        // reach only the first, so received holds the event and not "proceed".
        RxBusImpl.get().subscribe(this, new RxBus.Callback<VideoCompleteEvent>() {
            @Override
            public void onEvent(VideoCompleteEvent event) {
                received.add(event);
            }
        });
        RxBusImpl.get().subscribe(this, new RxBus.Callback<ProceedEvent>() {
            @Override
            public void onEvent(ProceedEvent event) {
                received.add("proceed");
            }
        });

        VideoCompleteEvent event = new VideoCompleteEvent();
        RxBusImpl.get().post(event);
        assertEquals(List.of(event), received);

        // After unregister a second post is not delivered, so the count stays at 1.
        RxBusImpl.get().unregister(this);
        RxBusImpl.get().post(new VideoCompleteEvent());
        assertEquals(1, received.size());
    }

    @Test
    public void handsAStickyEventToALaterSubscriber() {
        VideoCompleteEvent event = new VideoCompleteEvent();
        // The event is posted before anyone subscribes; subscribeSticky must still deliver it at
        // once.
        RxBusImpl.get().postSticky(event);

        RxBusImpl.get().subscribeSticky(this, new RxBus.Callback<VideoCompleteEvent>() {
            @Override
            public void onEvent(VideoCompleteEvent e) {
                received.add(e);
            }
        });

        assertEquals(List.of(event), received);
        // Also checks the tag value the event has after being delivered.
        assertEquals(676, event.getTag());
    }
}
