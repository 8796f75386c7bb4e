/*
 * Uninstalls a package through either the legacy manager or the virtual space repository. When
 * that call returns true, it updates VHelper's installed-game state, deletes the package's row
 * from the game database and reloads the entities.
 */
package com.gh.vspace;

import android.database.sqlite.SQLiteFullException;

import legacy.LegacyVaManager;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import toast.ToastUtils;

public final class RemoveVaPackageAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    public final boolean isLegacyGame;
    public final String packageName;

    public RemoveVaPackageAction(boolean isLegacyGame, String packageName) {
        super(0);
        this.isLegacyGame = isLegacyGame;
        this.packageName = packageName;
    }

    @Override
    public Unit invoke() {
        removePackage();
        return Unit.INSTANCE;
    }

    public final void removePackage() {
        try {
            // A false result skips all of the bookkeeping below.
            if (isLegacyGame ? LegacyVaManager.getInstance().uninstall(packageName)
                    : VHelper.INSTANCE.getVSpaceRepository().uninstall(packageName)) {
                // Only the legacy path refreshes the whole installed list before the per-package
                // update.
                if (isLegacyGame) {
                    VHelper.access$refreshInstalledGames(VHelper.INSTANCE);
                }

                VHelper.access$updateInstalledGames(VHelper.INSTANCE, packageName);

                try {
                    VHelper.INSTANCE.getGameDatabase().deleteByPackageName(packageName);

                    VHelper.INSTANCE.reloadVGameEntities();
                } catch (SQLiteFullException e) {
                    // A full database is only printed, so the uninstall still stands and no toast
                    // appears; any other exception from this block reaches the outer catch.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any failure, including one from uninstall, becomes a toast of its localized message,
            // or an empty toast when there is none.
            String msg = e.getLocalizedMessage();
            ToastUtils.showToast(msg != null ? msg : "");
        }
    }
}
