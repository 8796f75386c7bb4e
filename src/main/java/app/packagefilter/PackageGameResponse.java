/*
 * Handles one page of package-to-game results from loadInstalledGameDigestAndNotifyData. For each
 * package it reads the installed app's gh_id meta-data, passes the games through
 * RegionSettingHelper and their apks through GameEntityFilter, and registers every game that ships
 * an apk with that package name through addInstalledGame. All pages share one matchFound flag and
 * one latch, and each response counts the latch down once, on success or on failure.
 */
package app.packagefilter;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.PackageGame;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.analytics.PackageUtils;

import com.gh.common.filter.RegionSettingHelper;

import gamehelper.GameEntityFilter;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * 获取已安装的包名后，在获取相关的游戏信息时，用于处理获取游戏列表后的回调
 */
public final class PackageGameResponse
        extends BiResponse {

    /**
     * matchFound and countDownLatch are shared by every page of the same request, so all of them
     * must receive the same objects.
     */
    public PackageGameResponse(boolean isVGame, boolean updateInstallStatus, boolean isSilent, Ref.BooleanRef ref$BooleanRef, CountDownLatch countDownLatch) {
        super();
        this.isVGame = isVGame;
        this.updateInstallStatus = updateInstallStatus;
        this.isSilent = isSilent;
        this.matchFound = ref$BooleanRef;
        this.latch = countDownLatch;
    }

    public void onSuccess(@org.jetbrains.annotations.NotNull List<PackageGame> data) {
        List<PackageGame> packageGameList = data;
        if (!packageGameList.isEmpty()) {
            for (PackageGame packageGame : packageGameList) {
                String packageName = packageGame.getPackageName();
                // gh_id may be null, in which case addInstalledGame accepts any game; otherwise
                // only a game with that id is recorded.
                Object gameId = PackageUtils.getMetaDataValue(HaloApp.getInstance().asApplication(), packageName, "gh_id");
                ArrayList<GameEntity> gameList = RegionSettingHelper.filterGameEntities(packageGame.getGames());
                for (GameEntity gameEntity : gameList) {
                    GameEntityFilter.filterApks(gameEntity);
                }
                List<GameEntity> checkedGameList = gameList;
                for (GameEntity gameEntity : checkedGameList) {
                    // 找到与包名对应的第一个 apk
                    ApkEntity apkEntity = null;
                    for (ApkEntity apk : gameEntity.getApk()) {
                        if (Intrinsics.areEqual(apk.getPackageName(), packageName)) {
                            apkEntity = apk;
                            break;
                        }
                    }
                    if (apkEntity != null) {
                        PackageRepository repository = PackageRepository.INSTANCE;
                        // added is true only when an update was recorded for the game, not merely
                        // when the install was registered.
                        boolean added = PackageRepository.addInstalledGameOn(repository, gameId, gameEntity, packageName, isVGame, updateInstallStatus, isSilent);
                        Ref.BooleanRef refData = matchFound;
                        // It only flips from false to true, so one page that finds an update is
                        // enough for onDigestLoaded to post updates.
                        if (!refData.element && added) {
                            refData.element = true;
                        }
                    }
                }
            }
        }
        // Counted down even for an empty page, so the count still matches one call per response.
        latch.countDown();
    }

    @Override
    public void onFailure(@org.jetbrains.annotations.NotNull Exception exception) throws IOException {
        super.onFailure(exception);
        // Failure counts down as well, so a failed page does not hold back completion of the other
        // pages.
        latch.countDown();
    }

    @Override
    public void onSuccess(Object data) {
        onSuccess((List) data);
    }

    public final boolean isVGame;
    public final boolean updateInstallStatus;
    public final boolean isSilent;
    public final Ref.BooleanRef matchFound;
    public final CountDownLatch latch;
}
