package game.config.db;

import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.GameParamsEntity;

import java.util.List;

import o3.g0_2;
import o3.k_2;
import o3.t0_2;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Data access for the game_config and game_params tables. Lookups by package name or game id
 * return a single row, and getAllConfigs returns every stored config.
 */
@k_2
public interface GameConfigDao {

    @t0_2("select * from game_config where game_id = :gameId")
    @m_2
    GameConfigEntity getConfigByGameId(@l_2 String gameId);

    @t0_2("select * from game_config where package_name = :packageName")
    @m_2
    GameConfigEntity getConfigByPackage(@l_2 String packageName);

    @t0_2("select * from game_params where package_name = :packageName")
    @m_2
    GameParamsEntity getParamsByPackage(@l_2 String packageName);

    /**
     * A conflicting row is replaced rather than rejected, because the implementation issues INSERT
     * OR REPLACE.
     */
    @g0_2(entity = GameConfigEntity.class,onConflict = 1)
    void insertConfig(@l_2 GameConfigEntity entity);

    @g0_2(entity = GameParamsEntity.class,onConflict = 1)
    void insertParams(@l_2 GameParamsEntity entity);

    /**
     * Removes rows from game_config only. The game_params row for the same package stays in place.
     */
    @t0_2("delete from game_config where package_name = :gamePackageName")
    void deleteByPackageName(@l_2 String gamePackageName);

    @t0_2("select * from game_config")
    @l_2
    List<GameConfigEntity> getAllConfigs();
}
