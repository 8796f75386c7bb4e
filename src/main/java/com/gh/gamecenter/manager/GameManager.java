/*
 * Records which package names belong to which game in the local game table through GameDao, and
 * looks a row up by package name. addNewGameInfos inserts rows only for an entity's package names
 * not yet stored, so calling it again for the same game adds nothing.
 */
package com.gh.gamecenter.manager;

import android.content.Context;

import com.gh.gamecenter.db.GameDao;
import com.gh.gamecenter.db.info.GameInfo;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

public class GameManager {

    private GameDao gameDao;

    public GameManager(Context context) {
        gameDao = new GameDao(context);
    }

    public void addNewGameInfos(GameEntity gameEntity) {
        ArrayList<ApkEntity> apks = gameEntity.getApk();
        if (apks.isEmpty()) return;

        ArrayList<GameInfo> gameInfos = new ArrayList<GameInfo>();

        ArrayList<String> packageNames = new ArrayList<String>();
        for (ApkEntity apk : apks) {
            packageNames.add(apk.getPackageName());
        }
        if (packageNames.isEmpty()) return;

        // Find already exists games and remove it's package name
        List<GameInfo> gameInfoGroup = gameDao.queryByPackageNames(packageNames);
        // Example: APKs a, b and c with a already stored leave b and c, each saved with this
        // game's id, name and icon.
        for (GameInfo gameInfo : gameInfoGroup) {
            packageNames.remove(gameInfo.getPackageName());
        }

        // Insert new gameInfos
        for (String packageName : packageNames) {
            gameInfos.add(new GameInfo(packageName, gameEntity.getId(), gameEntity.getName(), gameEntity.getIcon()));
        }

        // Saves all new rows in one call, and skips the DAO when every package was already known.
        if (gameInfos.size() != 0) {
            gameDao.saveGames(gameInfos);
        }
    }

    public GameInfo getGameInfo(String packageName) {
        return gameDao.getGame(packageName);
    }

}
