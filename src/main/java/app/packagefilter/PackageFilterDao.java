/*
 * Room DAO for the package-name table: clear it, read every row, or insert one. onConflict 1 is
 * REPLACE, so inserting a name that is already stored overwrites its row.
 */
package app.packagefilter;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface PackageFilterDao {

    @Query("DELETE FROM FilterPackageNameEntity")
    void deleteAll();

    @NotNull
    @Query("select * from FilterPackageNameEntity")
    List<FilterPackageNameEntity> getAll();

    @Insert(onConflict = 1)
    void insert(@NotNull FilterPackageNameEntity entity);
}
