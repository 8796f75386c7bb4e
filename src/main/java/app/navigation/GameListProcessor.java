/*
 * Filters game lists and answers blocking questions. filterGames returns a non-null list,
 * isBlocked checks an id, the keyword methods count or allow keywords, and getIpInfo may return
 * null.
 */
package app.navigation;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.IpInfo;

import java.util.ArrayList;
import java.util.List;

public interface GameListProcessor {
    @org.jetbrains.annotations.NotNull
    ArrayList<GameEntity> filterGames(@org.jetbrains.annotations.NotNull List<GameEntity> games);

    @org.jetbrains.annotations.Nullable
    IpInfo getIpInfo();

    int getKeywordCount(@org.jetbrains.annotations.NotNull String keyword);

    boolean isBlocked(@org.jetbrains.annotations.NotNull String id);

    boolean isKeywordAllowed(@org.jetbrains.annotations.Nullable String keyword);
}
