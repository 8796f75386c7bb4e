/*
 * Builds a GameInstall from a GameEntity through createFromGame and checks which values come from
 * the entity, which from stored launch times and which fall back to defaults. Before each test the
 * utility library is given the Robolectric application. The launch time is written to the
 * package_launch_time preferences before the install is created.
 */
package com.gh.gamecenter.feature.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An installed game made from a game entry, with no package providers registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameInstallTest {

    @Before
    public void initAppContext() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void installFromGameTakesRawIconAndStoredLaunchTime() {
        Application app = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the value is on disk before createFromGame reads it. The
        // key is the package name and the value is 1000.
        app.getSharedPreferences("package_launch_time", 0).edit().putLong("com.example.game", 1000L).commit();
        GameEntity game = new GameEntity("g1", "Game");
        game.setIcon("https://example.org/icon.png");
        // Both icon and raw icon are set, so the assertion below can tell which one the install
        // takes.
        game.setRawIcon("https://example.org/raw.png");

        GameInstall install = GameInstall.Companion.createFromGame(game, "com.example.game", false);

        assertEquals("g1", install.getGameId());
        assertEquals("com.example.game", install.getPkgName());
        // The raw icon is taken, not the plain icon set above.
        assertEquals("https://example.org/raw.png", install.getIcon());
        // no PackageInfoProvider: unsigned, version "unknown", install and update times 0
        assertFalse(install.isSignByGh());
        assertEquals("unknown", install.getVersionName());
        assertEquals(0L, install.getInstalledAt());
        assertEquals(0L, install.getUpdatedAt());
        // no LaunchTimeProvider: the stored launch time wins over 0
        assertEquals(1000L, install.getLastPlayedTime());
    }
}
