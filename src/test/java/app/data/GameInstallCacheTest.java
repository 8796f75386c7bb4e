package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import a.ServiceProvider__TheRouter__Unlisted;

import com.therouter.TheRouter;

import gamehelper.GameEntityFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The installed-games cache the download buttons and update badges read: an update is pending
 * only for the same game, package and V-space kind and not for a notice-only entry; a
 * notice is found only among notice entries, by game and package, and keeps a game's unlisted apk
 * in its apk list; "same version installed" needs the package
 * installed and its recorded version; one install is kept per package, the later one.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
// the app's service table it registers would outlive the test in a shared sandbox
@Config(application = Application.class, instrumentedPackages = AppRun.OWN_SANDBOX + "GameInstallCacheTest")
public class GameInstallCacheTest {

    private static GameUpdateEntity update(String id, String pkg, String version, boolean notice, boolean vGame) {
        GameUpdateEntity entity = new GameUpdateEntity();
        entity.setId(id);
        entity.setPackageName(pkg);
        entity.setVersion(version);
        entity.setNotice(notice);
        entity.setVGame(vGame);
        return entity;
    }

    private static GameInstall install(String id, String pkg, String version) {
        return new GameInstall(id, pkg, "Game", null, null, null, true, 0L, 0L, 0L, version, false, false, null, null, null);
    }

    /** The cache is process-wide: later tests start from an empty one. */
    @After
    public void tearDown() {
        GameInstallCache.INSTANCE.setUpdateList(new ArrayList<>());
        GameInstallCache.INSTANCE.setInstalls(new ArrayList<>());
        GameInstallCache.INSTANCE.setInstalledPackages(new HashSet<>());
    }

    @Test
    public void updatesAreMatchedByGamePackageAndKindNoticesByGameAndPackage() {
        GameInstallCache.INSTANCE.setUpdateList(new ArrayList<>(Arrays.asList(
                update("g1", "com.a", "2.0", false, true),
                update("g2", "com.b", "3.0", true, false))));

        assertTrue(GameInstallCache.hasPendingUpdate("g1", "com.a", true));
        assertFalse(GameInstallCache.hasPendingUpdate("g1", "com.a", false));
        assertFalse(GameInstallCache.hasPendingUpdate("g2", "com.a", true));
        assertFalse(GameInstallCache.hasPendingUpdate("g2", "com.b", false));

        assertTrue(GameInstallCache.INSTANCE.hasUpdateNotice("g2", "com.b"));
        assertFalse(GameInstallCache.INSTANCE.hasUpdateNotice("g1", "com.a"));
        assertFalse(GameInstallCache.INSTANCE.hasUpdateNotice("g1", "com.b"));
    }

    @Test
    public void anInactiveApkStaysOnlyWithAnUpdateNoticeForItsGameAndPackage() {
        // The app's service table, as the router loads it, hands the filter its install checker.
        TheRouter.getRouterInject().addInterceptor(new ServiceProvider__TheRouter__Unlisted());
        GameInstallCache.INSTANCE.setUpdateList(new ArrayList<>(Arrays.asList(update("g1", "com.a", "2.0", true, false))));
        GameEntity game = new GameEntity("g1", "Game");
        game.setApk(new ArrayList<>(Arrays.asList(apk("com.a", false), apk("com.b", false), apk("com.c", true))));

        GameEntityFilter.filterApks(game);

        List<String> kept = new ArrayList<>();
        for (ApkEntity apk : game.getApk()) kept.add(apk.getPackageName());
        assertEquals(Arrays.asList("com.a", "com.c"), kept);
    }

    private static ApkEntity apk(String pkg, boolean active) {
        ApkEntity apk = new ApkEntity();
        apk.setPackageName(pkg);
        apk.setActive(active);
        return apk;
    }

    @Test
    public void sameVersionNeedsThePackageInstalledAndItsVersionRecorded() {
        GameInstallCache.INSTANCE.setInstalledPackages(new HashSet<>(Arrays.asList("com.a")));
        GameInstallCache.INSTANCE.setInstalls(new ArrayList<>(Arrays.asList(install("g1", "com.a", "1.2"), install("g2", "com.b", "1.0"))));

        assertTrue(GameInstallCache.isSameVersionInstalled("com.a", "1.2"));
        assertFalse(GameInstallCache.isSameVersionInstalled("com.a", "1.3"));
        // Recorded but no longer installed.
        assertFalse(GameInstallCache.isSameVersionInstalled("com.b", "1.0"));
        assertEquals("com.b", GameInstallCache.INSTANCE.findInstallById("g2").getPkgName());

        List<GameInstall> deduped = GameInstallCache.deduplicate(Arrays.asList(install("g1", "com.a", "1.0"), install("g1", "com.a", "1.1")));
        assertEquals(1, deduped.size());
        assertEquals("1.1", deduped.get(0).getVersionName());
    }
}
