package com.gh.gamecenter.feature.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How a game is downloaded and launched (GameEntity.getDownloadButtonMode, read by the download
 * button and PackageLauncher): 1 the device itself, 2 the V space only, 3 either, from the
 * server's download status and extra status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDownloadModeTest {

    private static int mode(String status, String extra) {
        return new Gson().fromJson("{\"_id\":\"g1\",\"download_status\":\"" + status + "\",\"download_extra_status\":\"" + extra + "\"}",
                GameEntity.class).getDownloadButtonMode();
    }

    @Test
    public void statusAndExtraStatusChooseWhereTheGameRuns() {
        assertEquals(1, mode("on", ""));
        assertEquals(1, mode("appointment", "smooth"));
        assertEquals(2, mode("smooth", "off"));
        assertEquals(2, mode("smooth", ""));
        assertEquals(3, mode("on", "smooth"));
        assertEquals(3, mode("smooth", "on"));
    }
}
