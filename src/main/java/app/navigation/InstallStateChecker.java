package app.navigation;

import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;

/**
 * Lists installed games and checks one by package name and game id.
 */
public interface InstallStateChecker {
    @sj0.l_2
    ArrayList<GameInstall> getInstalledGames();

    boolean isInstalled(@sj0.m_2 String packageName, @sj0.m_2 String gameId);
}
