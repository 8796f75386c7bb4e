/*
 * Declares the Room operations on HomePluggableFilterEntity: saving one filter, updating a batch
 * of filters, and three lookups by package name, tag or active flag. onConflict = 1 selects
 * replace, which appears in the implementation as INSERT OR REPLACE and UPDATE OR REPLACE.
 */
package app.room.dao;

import com.gh.gamecenter.entity.HomePluggableFilterEntity;

import java.util.List;

import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Update;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HomePluggableFilterDao {
  @Insert(
      onConflict = 1
  )
  void insert(@NotNull HomePluggableFilterEntity filter);

  @Update(
      onConflict = 1
  )
  void update(@NotNull List<HomePluggableFilterEntity> filters);

  /**
   * Returns null when no row has that package name.
   */
  @Query("select * from HomePluggableFilterEntity where pkgName = :pkgName")
  @Nullable
  HomePluggableFilterEntity findByPackageName(@Nullable String pkgName);

  @Query("select * from HomePluggableFilterEntity where tag = :tag")
  @Nullable
  List<HomePluggableFilterEntity> findByTag(@NotNull String tag);

  @Query("select * from HomePluggableFilterEntity where active = :active")
  @Nullable
  List<HomePluggableFilterEntity> findByActive(boolean active);
}
