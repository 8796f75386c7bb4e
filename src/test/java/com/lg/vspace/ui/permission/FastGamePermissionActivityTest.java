/*
 * Opens the permission activity and clicks its dialog's confirm button. After the main looper
 * runs, it checks that a permission request went out with request code 1001 and that the activity
 * has not started finishing.
 */
package com.lg.vspace.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class FastGamePermissionActivityTest {

    @Test
    public void confirmAsksForStorageAndStaysForTheAnswer() {
        FastGamePermissionActivity activity = Robolectric.buildActivity(FastGamePermissionActivity.class).setup().get();

        activity.mPermissionDialog.getConfirmButton().performClick();
        // Work posted by the click runs only when the main looper idles, so the request is
        // recorded only after this.
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow records the last requestPermissions call, including its request code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertFalse(activity.isFinishing());
    }
}
