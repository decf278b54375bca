/*
 * Tests the splash screen: the privacy dialog on first launch, the wait for the ad before
 * MainActivity, what refusing does, and how a stored remote switch sets BarrageFlags.enabled.
 * Permissions are granted before each test. BarrageFlags.enabled is a static field, so it is
 * cleared afterwards to keep one test from affecting the next.
 */
package com.vallelia.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.vallelia.barrage.d.BarrageFlags;
import com.vallelia.barrage.utils.SpfresUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Context used to read and write the SpfresUtils flags that the splash checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void switchOff() {
        BarrageFlags.enabled = false;
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() runs what it posted,
     * so a privacy dialog is already on screen when this returns.
     */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** The splash ad shows for five seconds. */
    private static void waitForTheAd() {
        // Six seconds gives the jump to MainActivity one second more than the ad needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private static void assertEntersMain(SplashActivity splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchAsksForPrivacyAndAgreeEntersMain() {
        SplashActivity splash = launch();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        // While the privacy dialog is open, waiting past the ad must start nothing.
        waitForTheAd();
        assertNull(shadowOf(splash).getNextStartedActivity());

        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores the first-launch flag as true, and the jump to MainActivity follows once
        // the ad time has passed.
        assertTrue(SpfresUtils.isFirst(app));
        waitForTheAd();
        assertEntersMain(splash);
    }

    @Test
    public void refusingLeavesAndAsksAgainNextLaunch() {
        SplashActivity splash = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForTheAd();
        // Refusing finishes the splash without storing the flag or starting MainActivity.
        assertTrue(splash.isFinishing());
        assertFalse(SpfresUtils.isFirst(app));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // reset() clears the recorded dialog, so the next assert can only see a dialog created by
        // the second launch.
        ShadowAlertDialog.reset();
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void laterLaunchGoesStraightThroughTheAd() {
        // With the flag already true the splash shows no dialog, and with no switch stored the ad
        // features stay off.
        SpfresUtils.setFirst(app, true);
        SplashActivity splash = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(BarrageFlags.enabled);
        waitForTheAd();
        assertEntersMain(splash);
    }

    @Test
    public void theRemoteSwitchOnEnablesTheAdFeatures() {
        // commit() writes the switch synchronously, so it is on disk before the splash reads it
        // during launch.
        app.getSharedPreferences("ggs_switches", Context.MODE_PRIVATE).edit().putBoolean("native_express", true).commit();
        SpfresUtils.setFirst(app, true);
        launch();
        assertTrue(BarrageFlags.enabled);
    }
}
