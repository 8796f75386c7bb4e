package app.bridge;

import android.content.Context;

import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.vspace.VHelper;

import app.navigation.GameLauncher;

import java.util.ArrayList;

@s60.j_2
public final class VSpaceHelper implements GameLauncher {
    @Override
    public void launchGame(@sj0.l_2 Context context, @sj0.l_2 String packageName, boolean firstFlag, boolean secondFlag) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(packageName, "packageName");
        // Both flags are forwarded in order.
        VHelper.launchGame(context, packageName, firstFlag, secondFlag);
    }

    @Override
    @sj0.l_2
    public ArrayList<InstallGameEntity> getInstallGames() {
        // Returns VHelper's list as given.
        return VHelper.INSTANCE.getInstallGames();
    }

    @Override
    public boolean isLaunching() {
        return VHelper.isLaunching();
    }
}
