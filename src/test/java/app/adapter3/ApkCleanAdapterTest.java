/*
 * Checks that ApkCleanAdapter builds its entries off the main thread but adds them to its list
 * only on the main thread. The test first waits for the adapter's own initial load. It then
 * registers a fake archive with Robolectric's package manager, runs loadApkInfo on a separate
 * thread, and compares the list before and after the main looper runs.
 */
package app.adapter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApkCleanAdapterTest {

    @Test
    public void scannedApkJoinsTheListOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkCleanAdapter adapter = new ApkCleanAdapter(app, new ApkCleanAdapter.ApkCleanListener() {
            @Override public void onDataLoaded() { }
            @Override public void onEmpty() { }
        }, new TextView(app), new CheckBox(app), false);
        // Polls up to 150 times at 100 ms, about 15 seconds; idling the main looper each round
        // lets work the adapter posted there run.
        for (int i = 0; i < 150 && !adapter.loaded; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(adapter.loaded);

        String path = new File(app.getCacheDir(), "game.apk").getAbsolutePath();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, info);
        // The path only needs to be known to the package manager shadow; no file is written there.
        adapter.apkPaths.add(path);

        // The scan builds entries on a background thread, as startScan does.
        Thread scan = new Thread(adapter::loadApkInfo);
        scan.start();
        scan.join();
        // The scan thread has finished, yet the list is still empty, so the entry must be waiting
        // as a task posted to the main thread.
        assertEquals(0, adapter.getEntityList().size());

        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getEntityList().size());
        // A newly added entry starts unchecked.
        assertFalse(adapter.getCheckedStates().get(0));
    }
}
