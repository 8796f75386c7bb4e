/*
 * Turns a download record into a GameInstall for its game id, or into null when
 * RegionSettingHelper filters that id. The one value taken from outside the record is a long read
 * from the SharedPreferences given at construction, looked up with the game id as the key.
 */
package app.installed;

import android.content.SharedPreferences;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.feature.entity.GameInstall;

import com.gh.download.DownloadEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

import app.utils.SharedPrefsHelper;

@SourceDebugExtension("SMAP\nInstalledViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InstalledViewModel.kt\ncom/gh/gamecenter/personal/installed/InstalledViewModel$initData$simulatorGameInstallList$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,292:1\n1#2:293\n*E\n")
public final class SimulatorInstallMapper extends Lambda<GameInstall> implements Function1<DownloadEntity, GameInstall> {
    /**
     * Preferences holding per-game long values keyed by game id; read on each invocation.
     */
    public final SharedPreferences $packageLaunchTimeSp;

    public SimulatorInstallMapper(SharedPreferences sharedPreferences) {
        super(1);
        this.$packageLaunchTimeSp = sharedPreferences;
    }

    // Returns null for entries whose game id is filtered out
    @Override // kotlin.jvm.functions.Function1
    @Nullable
    public final GameInstall invoke(DownloadEntity downloadEntity) {
        GameInstall gameInstall;
        String id2 = downloadEntity.getGameId();
        // A filtered id is replaced with null, so the single null check below covers both a
        // filtered id and an absent one.
        if (RegionSettingHelper.isFilteredGameId(id2)) {
            id2 = null;
        }
        if (id2 != null) {
            SharedPreferences sharedPreferences = this.$packageLaunchTimeSp;
            // Throws if the constructor received null preferences, before any lookup is attempted.
            Intrinsics.checkNotNull(sharedPreferences);
            // Only the id and the stored long come from outside, with 0L passed as the fallback
            // for a missing key; every other argument is a fixed value.
            gameInstall = new GameInstall(id2, null, null, null, null, null, false, 0L, 0L, SharedPrefsHelper.getLongFrom(sharedPreferences, id2, 0L), null, false, true, null, null, null, 60926, null);
        } else {
            gameInstall = null;
        }
        return gameInstall;
    }
}
