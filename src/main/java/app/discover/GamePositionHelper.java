/*
 * Records where games sit in a list, keyed by the concatenated package names of all their apks
 * followed by the position. The instance method writes into its own map, marks the game as located
 * on the index and attaches the game's matching downloads. The companion's putPosition does the
 * same keying into a caller-supplied map without the download lookup.
 */
package app.discover;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.download4.DownloadManager;

import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class GamePositionHelper {
    @NotNull public static final GamePositionHelperCompanion Companion = new GamePositionHelperCompanion();
    @NotNull private final HashMap<String, Integer> positions;
    @NotNull
    private final HashMap<String, Integer> positionsAlias;

    /**
     * 以游戏所有 apk 的包名加位置作为 key 记录游戏在列表中的位置
     */
    public GamePositionHelper() {
        positions = new HashMap<>();
        // The alias is the same map object, not a copy, so clear and putAllPositions are visible
        // through getPositionsAlias.
        positionsAlias = positions;
    }

    @NotNull
    public final HashMap<String, Integer> getPositionsAlias() {
        return positionsAlias;
    }

    public final void clear() {
        positions.clear();
    }

    public final void putAllPositions(@NotNull HashMap<String, Integer> positionMap) {
        positions.putAll(positionMap);
    }

    public final void recordPosition(@NotNull GameEntity game, int position) {
        String packagesName = "";

        Iterator iterator = game.getApk().iterator();
        while (iterator.hasNext()) {
            ApkEntity apk = (ApkEntity) iterator.next();
            packagesName = packagesName + apk.getPackageNameText();
        }

        // Names are joined with no separator: apks a.b and c.d at position 3 give key a.bc.d3, and
        // a game without apks gives just 3.
        positions.put(packagesName + position, position);
        game.setGameLocation(GameEntity.GameLocation.INDEX);
        // Downloads are looked up by the game's name, not by its package names.
        game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
    }

    public static final class GamePositionHelperCompanion {
        public GamePositionHelperCompanion() {
        }

        public final void putPosition(@NotNull HashMap<String, Integer> map, @NotNull GameEntity game, int position) {
            String packagesName = "";

            Iterator iterator = game.getApk().iterator();
            while (iterator.hasNext()) {
                ApkEntity apk = (ApkEntity) iterator.next();
                packagesName = packagesName + apk.getPackageNameText();
            }

            map.put(packagesName + position, position);
            game.setGameLocation(GameEntity.GameLocation.INDEX);
        }
    }
}
