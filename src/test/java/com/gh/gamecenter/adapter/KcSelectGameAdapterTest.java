/*
 * Installs three packages in Robolectric's package manager and builds the adapter with a
 * ProgressBar, which the test treats as done once it is GONE. It tracks the row count the
 * adapter's notifications imply. The main looper is run in 50 ms steps, up to 100 times, about 5
 * s, until the bar is GONE. The tracked count must then equal getItemCount, so a change to the
 * rows made without a notification fails the test.
 */
package com.gh.gamecenter.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KcSelectGameAdapterTest {

    @Test
    public void theListIsToldOfEveryInstalledAppFoundInTheBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each package gets an ApplicationInfo naming it and an apk path under /data/app.
        for (int i = 0; i < 3; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.sourceDir = "/data/app/" + info.packageName + ".apk";
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        ProgressBar loading = new ProgressBar(context);
        KcSelectGameAdapter adapter = new KcSelectGameAdapter(context, new TextView(context), new TextView(context), loading);
        // The row count a RecyclerView holds, as the adapter's notifications tell it.
        int[] told = {adapter.getItemCount()};
        // onChanged resets to the full count, and range inserts and removes adjust it. A row
        // change the adapter never announces leaves told apart from getItemCount.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        // Sleeping gives the background work time, and idling the main looper runs whatever it
        // posted back.
        for (int i = 0; i < 100 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(adapter.getItemCount(), told[0]);
    }
}
