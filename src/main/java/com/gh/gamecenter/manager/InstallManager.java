/*
 * Keeps one install record per game id through InstallDao, tracking which of the game's package
 * names are installed and how many. recordGameInstall marks a package installed on an existing
 * record or creates a new one. onPackageUninstalled marks the package uninstalled on each record
 * that lists it as installed, and deletes a record once none of its packages remain installed.
 * Deletion also sends an EBConcernChanged event with the id and false on the default EventBus.
 */
package com.gh.gamecenter.manager;

import android.content.Context;

import com.gh.common.util.PackageUtils;
import com.gh.gamecenter.db.InstallDao;
import com.gh.gamecenter.db.info.GameInfo;
import com.gh.gamecenter.db.info.InstallInfo;
import com.gh.gamecenter.eventbus.EBConcernChanged;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InstallManager {

    private InstallDao installDao;
    private Context context;

    public InstallManager(Context context) {
        this.context = context;
        installDao = new InstallDao(context);
    }

    public void insertInstallInfo(InstallInfo installInfo) {
        installDao.insert(installInfo);
    }

    public InstallInfo getInstallInfo(String id) {
        return installDao.get(id);
    }

    public void updateInstallInfo(InstallInfo installInfo) {
        installDao.update(installInfo);
    }

    public void recordGameInstall(GameInfo gameInfo) {
        String packageName = gameInfo.getPackageName();

        // Records are keyed by the game id, not by package, so several packages of one game share
        // one record.
        InstallInfo installInfo = this.getInstallInfo(gameInfo.getId());
        if (installInfo != null) {
            installInfo.setTime(System.currentTimeMillis());
            installInfo.setIcon(gameInfo.getGameIcon());
            // A null name keeps the stored name, while the icon is overwritten whatever its value.
            if (gameInfo.getGameName() != null) {
                installInfo.setGameName(gameInfo.getGameName());
            }
            installInfo.getPackageNames().put(packageName, true);

            // The count is recomputed from the map rather than incremented, so installing a
            // package already marked true changes nothing; e.g. {a: true, b: false} plus b gives
            // 2.
            int installQuantity = 0;
            for (String name : installInfo.getPackageNames().keySet()) {
                if (installInfo.getPackageNames().get(name)) installQuantity++;
            }
            installInfo.setInstalledQuantity(installQuantity);

            this.updateInstallInfo(installInfo);
        } else {
            InstallInfo newInstallInfo = new InstallInfo();
            newInstallInfo.setId(gameInfo.getId());
            newInstallInfo.setIcon(gameInfo.getGameIcon());
            newInstallInfo.setTime(System.currentTimeMillis());
            HashMap<String, Boolean> packageNames = new HashMap<>();
            packageNames.put(packageName, true);
            newInstallInfo.setPackageNames(packageNames);
            newInstallInfo.setWeight(1);
            newInstallInfo.setInstalledQuantity(1);
            // Without a game name, falls back to the name PackageUtils finds for the installed
            // package.
            newInstallInfo.setGameName(gameInfo.getGameName() != null ?
                    gameInfo.getGameName() : PackageUtils.getNameByPackageName(context, packageName));

            this.insertInstallInfo(newInstallInfo);
        }
    }

    public void onPackageUninstalled(String packageName) {
        List<InstallInfo> installInfos = getAllInstallInfos();
        for (InstallInfo installInfo : installInfos) {
            Boolean value = installInfo.getPackageNames().get(packageName);
            // Skips records that don't list the package or already mark it uninstalled, so
            // repeated calls change nothing.
            if (value == null || !value) continue;

            installInfo.getPackageNames().put(packageName, false);

            int installQuantity = 0;
            for (String name : installInfo.getPackageNames().keySet()) {
                if (installInfo.getPackageNames().get(name)) installQuantity++;
            }

            // Once no package of the game is installed, the record is removed instead of kept with
            // a zero count.
            if (installQuantity == 0) {
                deleteInstallInfo(installInfo.getId());
            } else {
                installInfo.setTime(System.currentTimeMillis());
                installInfo.setInstalledQuantity(installQuantity);

                // 此句代码可有可无
                installInfo.getPackageNames().put(packageName, false);

                updateInstallInfo(installInfo);
            }
        }

    }

    public List<InstallInfo> getAllInstallInfos() {
        return installDao.getAll();
    }

    public void deleteInstallInfo(String id) {
        installDao.delete(id);
        EventBus.getDefault().post(new EBConcernChanged(id, false));
    }

}
