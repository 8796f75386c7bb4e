/*
 * Background task that rebuilds all installed-package state. It empties the shared lists and set
 * in PackageRepository, then builds two Singles: one reads device package names, uploads the app
 * list, runs the optional hook and filters the names; the other reads VHelper's game list and
 * filters it. Single.zip waits for both, after which InitDataObserver clears the loading flag that
 * initData set. Each source must emit exactly once, or the flag stays set and later initData calls
 * return early.
 */
package app.packagefilter;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.gh.common.util.PackageHelper;

import com.gh.vspace.VHelper;
import com.gh.vspace.db.VGameEntity;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.tracking.ExtensionsKt;

public final class InitDataTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<Unit> onPackageNameReceivedCallback;

    @Override
    public Object invoke() {
        runInitData();
        return Unit.INSTANCE;
    }

    public final void runInitData() {
        // 1. 清空已有的数据
        final PackageRepository packageRepository = PackageRepository.INSTANCE;

        // Emptied here because the later callbacks only append; without this, a second init would
        // duplicate the install records.
        if (!packageRepository.getGameInstalled().isEmpty()) {
            packageRepository.getGameInstalled().clear();
        }
        if (!PackageRepository.getInstalledGameList().isEmpty()) {
            PackageRepository.getInstalledGameList().clear();
        }
        if (!packageRepository.getGameUpdate().isEmpty()) {
            packageRepository.getGameUpdate().clear();
        }
        if (!PackageRepository.getInstalledPkgSet().isEmpty()) {
            PackageRepository.getInstalledPkgSet().clear();
        }

        // 2. 创建两个任务
        Single pkgNameSource = Single.create(emitter -> {
            // === 第一部分：获取已安装包名列表 ===
            final PackageHelper PackageHelperV2 = PackageHelper.INSTANCE;
            Application app = PackageRepository.getApp();

            List<String> pkgNameList = PackageHelperV2.getInstalledPackageNames(app, 0);
            // upload installed apps info.
            PackageRepository.uploadAppListOn(PackageRepository.INSTANCE);
            if (onPackageNameReceivedCallback != null) {
                onPackageNameReceivedCallback.invoke();

            }
            // FilteredListCallback emits success on this emitter; until it does, zip cannot
            // complete.
            PackageRepository.filterPackagesOn(PackageRepository.INSTANCE, pkgNameList, new FilteredListCallback((SingleEmitter) emitter));
        });

        Single gameSource = Single.create(emitter -> {
            // === 第二部分：获取模拟器内已安装游戏包名列表 ===
            VHelper vHelper = VHelper.INSTANCE;
            ArrayList<VGameEntity> vGames = vHelper.getVGameList();
            // An empty cached list triggers one reload before reading again; if it is still empty,
            // this source succeeds at once below.
            if (vGames.isEmpty()) {
                vHelper.reloadVGameEntities();
                vGames = vHelper.getVGameList();
            }

            // collectionSizeOrDefault only presizes the list; the loop maps each VGameEntity to
            // its package name.
            ArrayList<String> vNameList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vGames, 10));
            for (VGameEntity vGame : vGames) {
                vNameList.add(vGame.getPackageName());
            }
            ArrayList<String> vNameArrayList = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(vNameList);

            if (vNameArrayList.isEmpty()) {
                // 模拟器没有安装游戏，直接返回结果
                emitter.onSuccess(Unit.INSTANCE);
            } else {
                // 过滤模拟器包名列表
                PackageFilterRepository vFilter = new PackageFilterRepository();
                // A fresh PackageFilterRepository keeps this filter's result apart from the shared
                // manager that FilteredListCallback reads; AllGamesCallback holds both it and the
                // name list.
                PackageRepository.filterWithManagerOn(PackageRepository.INSTANCE, vFilter, vNameArrayList, new AllGamesCallback((SingleEmitter) emitter, vFilter, vNameArrayList));
            }
        });

        // 3. 合并结果
        kotlin.jvm.functions.Function2 combiner = ResultCombiner.INSTANCE;
        // zip subscribes both sources and emits once each has succeeded; ResultCombiner throws the
        // values away.
        Single.zip(pkgNameSource, gameSource, (first, second) -> combiner.invoke(first, second))
                .subscribe(new InitDataObserver());

        // 4. 检查自更新
        PackageRepository.checkSelfUpdateOn(PackageRepository.INSTANCE);
    }

    /**
     * super(0) marks a zero-argument function; the hook may be null, in which case it is skipped.
     */
    public InitDataTask(kotlin.jvm.functions.Function0<Unit> function0) {
        super(0);
        this.onPackageNameReceivedCallback = function0;
    }


}
