/*
 * Keeps the local table of followed and installed games in step with user follows and with package
 * installs and removals. Each ConcernInfo row holds a follow flag, an installed flag, a map from
 * package name to installed state, an installed count, a tag string and a weight, all read and
 * rewritten through ConcernDao. concernGame and concernGames do their work on the IO executor and
 * then post EBConcernChanged, as cancelConcern does, while updateConcernFromGame and
 * onPackageRemoved run on the caller's thread. Weight rises by one for a follow, an install and
 * weekly traffic above zero, and drops by one when the follow or the last install goes away.
 */
package com.gh.gamecenter.manager;

import android.content.Context;
import android.text.TextUtils;

import com.gh.base.AppController;
import com.gh.common.AppExecutor;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.TrafficUtils;
import com.gh.gamecenter.db.ConcernDao;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.db.info.GameInfo;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBConcernChanged;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理游戏关注
 */
public class ConcernManager {

    /**
     * Created by the constructor for this manager alone; every database read and write below goes
     * through it.
     */
    private ConcernDao concernDao;
    /**
     * Used for the package-name label lookup and for TrafficUtils.
     */
    private Context context;

    public ConcernManager(Context context) {
        this.context = context;
        concernDao = new ConcernDao(context);
    }

    public List<ConcernInfo> getConcerns() {
        return concernDao.queryInstalled();
    }

    public void saveConcern(ConcernInfo concern) {
        concernDao.insert(concern);
    }

    /**
     * 根据 gameInfo 更新关注信息
     * @param info 必须传 packagename
     */
    public void updateConcernFromGame(GameInfo info) {

        String packageName = info.getPackageName();

        // The row is found by game id, not by package, so all packages of one game share one row
        // and the package name is only a key in its map.
        ConcernInfo concernInfo =  getConcern(info.getId());

        // Time and name change first but are written only by one of the two update branches; a row
        // that is neither followed nor installed matches neither branch, so nothing is written for
        // it.
        if (concernInfo != null) {
            concernInfo.setTime(System.currentTimeMillis());
            if (info.getGameName() != null) {
                concernInfo.setGameName(info.getGameName());
            }

            // Together the two conditions reduce to isInstalled(): a game already counted as
            // installed, followed or not, gains another installed package and its count is rebuilt
            // from the map, e.g. {a=true, b=false} plus b gives 2. Weight is left alone.
            boolean isInstall =  concernInfo.isConcern() && concernInfo.isInstalled();
            if (isInstall || (! concernInfo.isConcern() && concernInfo.isInstalled())) {
                concernInfo.getPackageNames().put(packageName, true);
                int installedTotal = 0;

                for (String key : concernInfo.getPackageNames().keySet()) {
                    installedTotal = concernInfo.getPackageNames().get(key) ? ++installedTotal : installedTotal;
                }
                concernInfo.setInstalledQuantity(installedTotal);
                updateConcern(concernInfo);
            } else if (concernInfo.isConcern() && ! concernInfo.isInstalled()){
                // 第一次装此游戏，及权重加一
                concernInfo.setTag("已关注,已安装");
                concernInfo.setInstalled(true);
                concernInfo.setInstalledQuantity(1);
                concernInfo.getPackageNames().put(packageName, true);
                concernInfo.setWeight(concernInfo.getWeight() + 1);
                updateConcern(concernInfo);
            }
        } else {
            // Weight 1 here counts only the install. Following the game later through concernGame
            // resets it to between 1 and 3.
            concernInfo = new ConcernInfo();
            concernInfo.setId(info.getId());
            concernInfo.setTime(System.currentTimeMillis());
            HashMap<String, Boolean> packages = new HashMap<>();
            packages.put(packageName, true);
            concernInfo.setPackageNames(packages);
            concernInfo.setInstalled(true);
            concernInfo.setConcern(false);
            concernInfo.setTag("已安装");
            concernInfo.setWeight(1);
            concernInfo.setInstalledQuantity(1);

            if (info.getGameName() != null) {
                concernInfo.setGameName(info.getGameName());
            } else {
                concernInfo.setGameName(PackageUtils.getNameByPackageName(context, packageName));
            }

            // Insert rather than update, because getConcern found no row for this id.
            saveConcern(concernInfo);
        }
    }

    public void concernGame(final GameEntity entity) {
        // The caller returns before the database work; EBConcernChanged(id, true) is posted from
        // the executor thread once the row is written.
        AppExecutor.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ConcernInfo info = getConcern(entity.getId());

                // A new row takes name, icon and installed flag from the entity; an existing row
                // keeps its stored name and installed flag and has only follow, icon, packages,
                // count, tag, traffic and weight rebuilt.
                if (info == null) {
                    info = createConcernInfo(entity);
                    saveConcern(info);
                } else {
                    info = fillConcernInfo(info, entity);
                    updateConcern(info);
                }

                EventBus.getDefault().post(new EBConcernChanged(entity.getId(), true));
            }
        });
    }

    public void concernGames(final ArrayList<GameEntity> games) {
        AppExecutor.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // Every entity becomes a fresh row and replaces any stored row with the same id,
                // so stored weight, traffic and name for those games are not merged in. The change
                // event posted at the end carries no id.
                ArrayList<ConcernInfo> infos = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                for (GameEntity entity : games) {
                    ConcernInfo info = createConcernInfo(entity);
                    infos.add(info);
                    ids.add(entity.getId());
                }

                // Deleting first means the insert below does not meet a stored row with the same
                // id.
                removeConcerns(ids);

                updateConcerns(infos);

                EventBus.getDefault().post(new EBConcernChanged());
            }
        });
    }

    /**
     * 删除多个
     */
    public void removeConcerns(List<String> ids) {
        concernDao.deleteByIds(ids);
    }

    public boolean isConcerned(String id) {
        // A null or empty id answers false without a query, and a stored row that is installed but
        // not followed also answers false.
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        ConcernInfo info = concernDao.queryById(id);
        if (info != null && info.isConcern()) {
            return true;
        }

        return false;
    }

    public ConcernInfo getConcern(String id) {
        return concernDao.queryById(id);
    }

    public List<ConcernInfo> getInstalledConcerns() {
        return concernDao.queryConcernedLimit(0);
    }

    public void updateConcern(ConcernInfo concern) {
        concernDao.update(concern);
    }

    /**
     * Writes through insertAll, not update; concernGames removes the same ids just before calling
     * this.
     */
    public void updateConcerns(List<ConcernInfo> concerns) {
        concernDao.insertAll(concerns);
    }

    public List<ConcernInfo> getAllConcerns() {
        return concernDao.queryAll();
    }

    /**
     * Scans every stored row, since a package name may sit in several rows' maps; rows where it is
     * absent or already false are skipped. Example: {a=true, b=true} losing a leaves 1 installed,
     * so only time and count change, while {a=true} losing a drops to 0.
     */
    public void onPackageRemoved(String packageName) {
        List<ConcernInfo> concernInfos = getAllConcerns();
        for (ConcernInfo concernInfo : concernInfos) {
            Boolean isInstall = concernInfo.getPackageNames().get(packageName);
            if (isInstall != null && isInstall) {
                // Marking the package false before counting keeps it out of installedTotal.
                concernInfo.getPackageNames().put(packageName, false);
                int installedTotal = 0;

                for (String key : concernInfo.getPackageNames().keySet()) {
                    installedTotal = concernInfo.getPackageNames().get(key) ? ++installedTotal : installedTotal;
                }

                // At zero, an installed-only row goes to cancelConcern, which deletes it because
                // it is not followed and posts EBConcernChanged(id, false); any other row is kept
                // as followed-only with weight one lower.
                if (installedTotal == 0) {
                    // 所有的包已卸载完毕
                    if (!concernInfo.isConcern() && concernInfo.isInstalled()) {
                        // 未关注，需要删除
                        cancelConcern(concernInfo.getId());
                    } else {
                        // 还需要关注
                        concernInfo.setTime(System.currentTimeMillis());
                        concernInfo.setTag("已关注");
                        concernInfo.setInstalled(false);
                        concernInfo.setInstalledQuantity(0);
                        concernInfo.getPackageNames().put(packageName, false);
                        concernInfo.setWeight(concernInfo.getWeight() - 1);
                        updateConcern(concernInfo);
                    }
                } else {
                    // 还有包没卸载完，不影响权重
                    concernInfo.setTime(System.currentTimeMillis());
                    concernInfo.setInstalledQuantity(installedTotal);
                    concernInfo.getPackageNames().put(packageName, false);
                    updateConcern(concernInfo);
                }
            }
        }
    }

    /**
     * The row is deleted unless it is both followed and installed; such a row instead becomes
     * installed-only with weight one lower. EBConcernChanged(id, false) is posted in both cases,
     * on the caller's thread.
     */
    public void cancelConcern(String gameId) {
        ConcernInfo info = getConcern(gameId);
        if (!info.isConcern() || !info.isInstalled()) {
            // 需要删除
            concernDao.delete(gameId);
        } else {
            info.setTime(System.currentTimeMillis());
            info.setConcern(false);
            info.setWeight(info.getWeight() - 1);
            info.setTag("已安装");
            updateConcern(info);
        }

        EventBus.getDefault().post(new EBConcernChanged(gameId, false));
    }

    /**
     * Used when an existing row gets followed. The package map is replaced by the entity's apk
     * list, so packages not in that list are dropped. Weight is reset, not incremented: it is 1,
     * plus 1 if any apk is installed, plus 1 if there is any traffic. The tag reads installed only
     * when installedTotal is above zero, and the installed flag is left as stored.
     */
    private ConcernInfo fillConcernInfo(ConcernInfo info, GameEntity entity) {
        info.setTime(System.currentTimeMillis());
        info.setIcon(entity.getIcon());
        info.setConcern(true);

        int installedTotal = 0;
        HashMap<String, Boolean> installPackages = new HashMap<>();

        // Each listed package is checked against PackagesManager now, so the map reflects current
        // install state rather than what was stored.
        for (ApkEntity apkEntity : entity.getApk()) {
            if (PackagesManager.isInstalled(apkEntity.getPackageName())) {
                installedTotal++;
                installPackages.put(apkEntity.getPackageName(), true);
            } else {
                installPackages.put(apkEntity.getPackageName(), false);
            }
        }

        info.setInstalledQuantity(installedTotal);

        String tag = installedTotal > 0 ? "已关注,已安装" : "已关注";
        int weight = installedTotal > 0 ? 2 : 1;

        info.setTag(tag);
        info.setPackageNames(installPackages);

        // Traffic is summed over every listed package, installed or not.
        List<String> packages = new ArrayList<>(installPackages.keySet());
        TrafficUtils trafficUtils = TrafficUtils.getInstance(context);
        long traffic = trafficUtils.getWeeklyTraffic(packages);

        info.setTraffic(traffic);

        if (traffic > 0) {
            weight++;
        }

        info.setWeight(weight);

        return info;
    }

    /**
     * Builds a followed row for a game not yet stored. Weight starts at 1 for the follow, gains 1
     * when any listed apk is installed and 1 more for weekly traffic above zero; e.g. two apks,
     * one installed, no traffic give weight 2, count 1 and tag 已关注,已安装.
     */
    private ConcernInfo createConcernInfo(GameEntity entity) {
        ConcernInfo concernInfo = new ConcernInfo();
        concernInfo.setId(entity.getId());
        concernInfo.setTime(System.currentTimeMillis());
        concernInfo.setIcon(entity.getIcon());
        concernInfo.setGameName(entity.getName());
        concernInfo.setConcern(true);

        int installedTotal = 0;
        String tag = "已关注";
        int weight = 1;

        HashMap<String, Boolean> packages = new HashMap<>();

        for (ApkEntity apkEntity : entity.getApk()) {
            if (PackagesManager.isInstalled(apkEntity.getPackageName())) {
                installedTotal++;
                packages.put(apkEntity.getPackageName(), true);
            } else {
                packages.put(apkEntity.getPackageName(), false);
            }
        }

        if (installedTotal > 0) {
            weight++;
            tag = tag + ",已安装";
        }

        concernInfo.setInstalledQuantity(installedTotal);
        // Read before the traffic bonus is added, so weight is 2 here exactly when installedTotal
        // is above zero, and the installed flag follows that.
        concernInfo.setInstalled(weight == 1 ? false : true);
        concernInfo.setTag(tag);
        concernInfo.setPackageNames(packages);

        List<String> keys = new ArrayList<String>(packages.keySet());
        TrafficUtils trafficUtils = TrafficUtils.getInstance(context);
        long traffic = trafficUtils.getWeeklyTraffic(keys);

        concernInfo.setTraffic(traffic);

        if (traffic > 0) {
            weight++;
        }

        concernInfo.setWeight(weight);

        return concernInfo;
    }
}
