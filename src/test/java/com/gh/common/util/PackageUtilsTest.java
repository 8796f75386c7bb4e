/*
 * Checks under Robolectric that PackageUtils.launchSetup hands a downloaded APK to the installer
 * as an ACTION_VIEW activity whose data is a content URI, not a raw file path, with read
 * permission granted. The test writes a small file into the app's files directory, calls
 * launchSetup with that file's path, then scans Robolectric's record of started activities for the
 * VIEW intent.
 */
package com.gh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp and its FileProvider.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class PackageUtilsTest {

    @Test
    public void launchSetupGivesTheInstallerAContentUriItMayRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the started intent is checked, so the file's bytes need not form a real APK.
        File apk = new File(app.getFilesDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("apk bytes".getBytes());
        }

        PackageUtils.launchSetup(app, apk.getPath());

        Intent install = shadowOf(app).getNextStartedActivity();
        // Activities started before the VIEW intent are skipped; if no VIEW intent was started the
        // loop ends at null, which the next assertion reports.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.gh.gamecenter", install.getData().getAuthority());
        // Without the read-grant flag the installer could not open the content URI it is given.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
