/*
 * Removes a game's data from the virtual space and refreshes the local records. For a legacy game
 * the remote installer's removeGame result decides; otherwise the plugin bridge's isPluginLoaded
 * result does. On a true result the installed-games state is updated, the game's database row is
 * deleted and VHelper reloads its entity list.
 */
package com.gh.vspace;

import android.database.sqlite.SQLiteFullException;

import app.utils.ToastUtils2;
import app.resources2.RemoteInstallerClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveVaDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean $isLegacyGame;
    public final String $packageName;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public RemoveVaDataAction(boolean isLegacyGame, String packageName) {
        super(0);
        this.$isLegacyGame = isLegacyGame;
        this.$packageName = packageName;
    }

    public final void execute() {
        try {
            // Either call may throw; the outer catch shows the message as a toast, or an empty
            // text when there is none.
            boolean removed = this.$isLegacyGame
                    ? RemoteInstallerClient.getInstance().removeGame(this.$packageName)
                    : VHelper.INSTANCE.getPluginBridge().isPluginLoaded(this.$packageName);
            if (removed) {
                // Only legacy removals refresh the installed game list before it is updated by
                // package name.
                if (this.$isLegacyGame) {
                    VHelper.access$refreshInstalledGames(VHelper.INSTANCE);
                }
                VHelper vHelper = VHelper.INSTANCE;
                VHelper.access$updateInstalledGames(vHelper, this.$packageName);
                try {
                    vHelper.getGameDatabase().deleteByPackageName(this.$packageName);
                    vHelper.reloadVGameEntities();
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            String localizedMessage = e2.getLocalizedMessage();
            ToastUtils2.show(localizedMessage == null ? "" : localizedMessage);
        }
    }
}
