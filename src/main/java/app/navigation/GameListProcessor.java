package app.navigation;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.IpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters game lists and answers keyword and block queries by id or keyword.
 */
public interface GameListProcessor {
    @sj0.l_2
    ArrayList<GameEntity> filterGames(@sj0.l_2 List<GameEntity> games);

    @sj0.m_2
    IpInfo getIpInfo();

    int getKeywordCount(@sj0.l_2 String keyword);

    boolean isBlocked(@sj0.l_2 String id);

    boolean isKeywordAllowed(@sj0.m_2 String keyword);
}
