/*
 * Forwards game launching, the list of installed games and a capability check to VHelper.
 */
package app.bridge;

import android.content.Context;

import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.vspace.VHelper;

import app.navigation.GameLauncher;

import java.util.ArrayList;

@com.therouter.inject.ServiceProvider
public final class VSpaceHelper implements GameLauncher {
    @Override
    public void launchGame(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String packageName, boolean firstFlag, boolean secondFlag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        VHelper.launchGame(context, packageName, firstFlag, secondFlag);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public ArrayList<InstallGameEntity> getInstallGames() {
        return VHelper.INSTANCE.getInstallGameEntities();
    }

    @Override
    public boolean isLaunching() {
        // Returns whether VHelper says the virtual space can be used, not whether a game is being
        // launched right now.
        return VHelper.canUseVSpace();
    }
}
