/*
 * Checks that startScreenRecord starts ScreenRecordService with the result code, the grant intent
 * and a new mp4 path as extras, and that stopScreenRecord stops the service and returns that same
 * path.
 */
package com.vallelia.barrage.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallelia.barrage.service.ScreenRecordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenRecordManagerTest {

    @Test
    public void startsTheServiceWithTheGrantAndStopsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        ScreenRecordManager manager = new ScreenRecordManager(activity);
        // The action "grant" only marks this intent, so the test can find it again among the
        // service's extras.
        Intent grant = new Intent("grant");

        manager.startScreenRecord(Activity.RESULT_OK, grant);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, started.getIntExtra("resultCode", 0));
        assertEquals("grant", ((Intent) started.getParcelableExtra("data")).getAction());
        String path = started.getStringExtra("mp4Path");
        // The path must lie under the activity's files dir and end in a name of exactly fourteen
        // digits plus .mp4. Passing path as the message shows it when the check fails.
        assertTrue(path, path.startsWith(activity.getFilesDir().getAbsolutePath()) && path.matches(".*/\\d{14}\\.mp4"));

        // assertSame requires the very String held in mp4Path, not an equal copy.
        assertSame(manager.mp4Path, manager.stopScreenRecord());
        assertEquals(ScreenRecordService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
