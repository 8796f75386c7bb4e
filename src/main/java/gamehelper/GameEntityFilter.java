/*
 * Removes APK entries a game should not offer. An entry is dropped when it is inactive and the
 * InstallStateChecker service reports its package as not installed for that game. filterApks edits
 * the game's APK list in place. filterList and filterEntity apply it and return the same objects
 * they were given. The two static Function fields expose those methods for RxJava map steps.
 */
package gamehelper;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import app.navigation.InstallStateChecker;

import io.reactivex.functions.Function;

import com.therouter.TheRouter;

public class GameEntityFilter {
    public static Function<List<GameEntity>, List<GameEntity>> filterListFunc = entity -> filterList(entity);

    public static Function<GameEntity, GameEntity> filterEntityFunc = entity -> filterEntity(entity);

    /**
     * 从游戏的apk列表中移除未通过校验的apk
     */
    public static void filterApks(GameEntity entity) {
        try {
            // A null game or an empty APK list is left alone. Any exception, such as from a null
            // list, is caught below and leaves the list as it stood at that point.
            if (entity != null && entity.getApk().size() != 0) {
                List<ApkEntity> apks = entity.getApk();
                for (int i = 0; i < apks.size(); i++) {
                    ApkEntity apk = apks.get(i);
                    String apkPackage = apk.getPackageName();
                    String gameID = entity.getId();
                    InstallStateChecker checker = TheRouter.get(InstallStateChecker.class);
                    // An inactive APK is kept when no checker is registered or when its package is
                    // installed. An active APK is always kept.
                    if (!apk.isActive() && checker != null && !checker.isInstalled(gameID, apkPackage)) {
                        apks.remove(i);
                        // Steps back after a removal so the element that shifted into slot i is
                        // checked too. For example, removing index 1 of [a, b, c] moves c to index
                        // 1, and the next pass visits it.
                        i--;
                    }
                }
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public static List<GameEntity> filterList(List<GameEntity> entities) throws Exception {
        for (GameEntity entity : entities) {
            filterApks(entity);
        }
        return entities;
    }

    public static GameEntity filterEntity(GameEntity entity) throws Exception {
        filterApks(entity);
        return entity;
    }
}
