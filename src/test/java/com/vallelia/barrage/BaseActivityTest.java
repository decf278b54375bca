/*
 * Robolectric checks of the permission request BaseActivity makes when it starts. Each test grants
 * a set of permissions to the shadow application and runs the activity through setup (create,
 * start, resume). It then reads the last request the shadow activity recorded.
 */
package com.vallelia.barrage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void asksOnlyForTheMissingPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The five granted permissions are left out. Only the other three are asked for, in this
        // order, with request code 123; assertArrayEquals compares the order too.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CHANGE_WIFI_STATE}, request.requestedPermissions);
    }

    @Test
    public void asksNothingWhenAllAreHeld() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        // With all eight permissions held, no request is made at all, not even an empty one.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
