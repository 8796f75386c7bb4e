package com.gh.vspace;

import android.database.sqlite.SQLiteFullException;

import legacy.LegacyVaManager;

import u30.m2_2;

import u40.n0_2;

import toast.ToastUtils;

/**
 * Uninstalls a package through the legacy manager or the repository. Local cleanup runs only when
 * that uninstall returns true.
 */
public final class RemoveVaPackageAction extends n0_2 implements t40.a_2<m2_2> {
    public final boolean isLegacyGame;
    public final String packageName;

    public RemoveVaPackageAction(boolean isLegacyGame, String packageName) {
        super(0);
        this.isLegacyGame = isLegacyGame;
        this.packageName = packageName;
    }

    @Override
    public m2_2 invoke() {
        removePackage();
        return m2_2.a;
    }

    public final void removePackage() {
        try {
            // isLegacyGame picks the backend. A false result skips every cleanup step below.
            if (isLegacyGame ? LegacyVaManager.getInstance().uninstall(packageName)
                    : VHelper.INSTANCE.getVSpaceRepository().uninstall(packageName)) {
                if (isLegacyGame) {
                    VHelper.resetCurrentBit(VHelper.INSTANCE);
                }

                VHelper.removePendingCallback(VHelper.INSTANCE, packageName);

                // A full database is only logged, so the uninstall still stands. Other exceptions
                // from this block reach the outer catch and show a toast.
                try {
                    VHelper.INSTANCE.getGameDatabase().deleteByPackageName(packageName);

                    VHelper.INSTANCE.reloadVGameEntities();
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            String msg = e.getLocalizedMessage();
            // Uses empty text when the exception carries no message.
            ToastUtils.showToast(msg != null ? msg : "");
        }
    }
}
