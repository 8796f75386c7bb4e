/*
 * Merges the DSP games returned for a replacement request into the local games chosen by
 * loadDspGamesForReplacement, editing those GameEntity objects in place. It then posts one
 * EmptyAction on the repository's replacement event if any replaced APK version differs from the
 * original.
 */
package app.dsp;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.download4.DownloadManager;

import brataza.BrataZaHelper;

import home.custom.HomeAction;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGamesForReplacement$2\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,411:1\n1855#2:412\n1856#2:414\n1#3:413\n*S KotlinDebug\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGamesForReplacement$2\n*L\n80#1:412\n80#1:414\n*E\n")
public final class ReplacementResponse extends BiResponse {
    public final List<GameEntity> $filtered;
    public final DspGameRepository this$0;

    public ReplacementResponse(List<GameEntity> list, DspGameRepository dspGameRepository) {
        this.$filtered = list;
        this.this$0 = dspGameRepository;
    }

    public void onSuccess(@NotNull List<GameEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        boolean updated = false;
        for (GameEntity game : this.$filtered) {
            // Games that already have a download task are left untouched.
            if (DownloadManager.getManager().getTaskByEntity(game) == null) {
                GameEntity dspGame = null;
                for (GameEntity candidate : data) {
                    // The local dspGameId is compared with each response game's dspAdId, and the
                    // first match wins.
                    if (Intrinsics.areEqual(candidate.getDspAdId(), game.getDspGameId())) {
                        dspGame = candidate;
                        break;
                    }
                }

                ApkEntity newDspApk = null;
                if (dspGame != null) {
                    ArrayList<ApkEntity> apkList = dspGame.getApkList();
                    if (apkList != null) {
                        newDspApk = CollectionsKt.firstOrNull(apkList);
                    }
                }
                ApkEntity oldApk = CollectionsKt.firstOrNull(game.getApkList());
                String oldVersionCode = (oldApk != null) ? oldApk.getVersion() : null;
                if (oldVersionCode == null) {
                    oldVersionCode = "";
                }
                // Replacement needs both the DSP game's first APK and the local game's own first
                // APK; otherwise the game keeps its current data. The local APK is stored as
                // originalApk.
                if (newDspApk != null && oldApk != null) {
                    game.setDspTrackInfo(dspGame.getDspTrackInfo());
                    game.setDspName(dspGame.getDspName());
                    game.setDspIcon(dspGame.getDspIcon());
                    game.setDspBrief(dspGame.getDspBrief());
                    game.setDspApk(newDspApk);
                    game.getDspReplaceInfo().setReplaceData(dspGame.getDspReplaceData());
                    game.getDspReplaceInfo().setOriginalApk(oldApk);
                    // Track info is reported for every replaced game, whether or not its version
                    // changed.
                    BrataZaHelper.INSTANCE.report(game.getDspTrackInfo());
                    // Versions compare as strings, and a missing old version counts as empty. For
                    // example, "1.2" against "1.3" sets apkChanged, while equal versions replace
                    // the data without triggering an event.
                    if (!Intrinsics.areEqual(newDspApk.getVersion(), oldVersionCode)) {
                        game.getDspReplaceInfo().setApkChanged(true);
                        updated = true;
                    }
                }
            }
        }
        // A single event covers all changed games. It carries no data, because the changes live in
        // the edited objects.
        if (updated) {
            DspGameRepository.getReplacementEvent(this.this$0).postValue(HomeAction.EmptyAction.INSTANCE);
        }
    }

    @Override
    public void onSuccess(Object o) {
        onSuccess((List) o);
    }
}
