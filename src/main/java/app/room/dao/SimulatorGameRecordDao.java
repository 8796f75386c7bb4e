/*
 * Room queries for simulator game records. A record can be hidden by setting isDeleted to 1 or
 * removed outright by id or name. The paged and simulator queries skip hidden rows, and
 * getDeletedIds returns the ids of those rows.
 */
package app.room.dao;

import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity;

import java.util.List;

import io.reactivex.Single;

import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@androidx.room.Dao
public interface SimulatorGameRecordDao {
    @Query("select * from SimulatorGameRecordEntity")
    @NotNull List<SimulatorGameRecordEntity> getAllRecords();

    /**
     * Rows with isRecentlyPlayed set sort first; note offset comes before pageSize, e.g. offset
     * 20, pageSize 10 returns the 21st to 30th visible records of one simulator type.
     */
    @Query("select * from SimulatorGameRecordEntity where simulatorType = :simulatorType and isDeleted = 0 "
            + "order by isRecentlyPlayed desc limit :pageSize offset :offset")
    @NotNull Single<List<SimulatorGameRecordEntity>> getRecordsPage(@NotNull String simulatorType, int offset, int pageSize);

    /**
     * onConflict 1 is Room's REPLACE, so a record that clashes with a stored one overwrites it.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull SimulatorGameRecordEntity record);

    /**
     * Soft delete: rows stay in the table but drop out of the paged and simulator queries.
     */
    @Query("update SimulatorGameRecordEntity set isDeleted = 1 where name = :name")
    void markDeletedByName(@NotNull String name);

    @Query("delete from SimulatorGameRecordEntity where id = :id")
    void deleteById(@NotNull String id);

    @Query("delete from SimulatorGameRecordEntity where name = :name")
    void deleteByName(@NotNull String name);

    @Query("select distinct simulator from SimulatorGameRecordEntity where isDeleted = 0 "
            + "order by simulatorType desc")
    @NotNull List<SimulatorEntity> getSimulators();

    @Query("select distinct simulator from SimulatorGameRecordEntity where isDeleted = 0 "
            + "order by simulatorType desc")
    @NotNull Single<List<SimulatorEntity>> getSimulatorsObservable();

    @androidx.room.Delete
    void insertAll(@NotNull List<SimulatorGameRecordEntity> records);

    @Query("select id from SimulatorGameRecordEntity where isDeleted = 1")
    @NotNull Single<List<String>> getDeletedIds();

    @Insert(onConflict = 1)
    void insertAllReplace(@NotNull List<SimulatorGameRecordEntity> records);
}
