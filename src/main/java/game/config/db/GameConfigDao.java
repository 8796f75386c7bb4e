/*
 * Declares the Room access contract for the game_config and game_params tables: lookups by game id
 * or package name that return null on no match, replacing inserts, delete by package name, and a
 * full game_config listing.
 */
package game.config.db;

import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.GameParamsEntity;

import java.util.List;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GameConfigDao {

    @Query("select * from game_config where game_id = :gameId")
    @Nullable
    GameConfigEntity getConfigByGameId(@NotNull String gameId);

    @Query("select * from game_config where package_name = :packageName")
    @Nullable
    GameConfigEntity getConfigByPackage(@NotNull String packageName);

    @Query("select * from game_params where package_name = :packageName")
    @Nullable
    GameParamsEntity getParamsByPackage(@NotNull String packageName);

    /**
     * onConflict value 1 asks Room to replace a clashing row, which matches the INSERT OR REPLACE
     * text used by the implementation.
     */
    @Insert(entity = GameConfigEntity.class,onConflict = 1)
    void insertConfig(@NotNull GameConfigEntity entity);

    @Insert(entity = GameParamsEntity.class,onConflict = 1)
    void insertParams(@NotNull GameParamsEntity entity);

    @Query("delete from game_config where package_name = :gamePackageName")
    void deleteByPackageName(@NotNull String gamePackageName);

    @Query("select * from game_config")
    @NotNull
    List<GameConfigEntity> getAllConfigs();
}
