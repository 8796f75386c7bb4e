package app.room.dao;

import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity;

import java.util.List;

import l90.k0_2;

import o3.g0_2;
import o3.t0_2;

import annotations3.l_2;

@o3.k_2
public interface SimulatorGameRecordDao {
    @t0_2("select * from SimulatorGameRecordEntity")
    @l_2 List<SimulatorGameRecordEntity> getAllRecords();

    /**
     * Soft-deleted rows are skipped. Parameters bind by name, so the signature's offset and
     * pageSize order need not match the SQL.
     */
    @t0_2("select * from SimulatorGameRecordEntity where simulatorType = :simulatorType and isDeleted = 0 "
            + "order by isRecentlyPlayed desc limit :pageSize offset :offset")
    @l_2 k0_2<List<SimulatorGameRecordEntity>> getRecordsPage(@l_2 String simulatorType, int offset, int pageSize);

    @g0_2(onConflict = 1)
    void insert(@l_2 SimulatorGameRecordEntity record);

    /**
     * Flags rows instead of removing them. getDeletedIds lists these ids.
     */
    @t0_2("update SimulatorGameRecordEntity set isDeleted = 1 where name = :name")
    void markDeletedByName(@l_2 String name);

    @t0_2("delete from SimulatorGameRecordEntity where id = :id")
    void deleteById(@l_2 String id);

    @t0_2("delete from SimulatorGameRecordEntity where name = :name")
    void deleteByName(@l_2 String name);

    /**
     * distinct collapses repeated simulator values across records.
     */
    @t0_2("select distinct simulator from SimulatorGameRecordEntity where isDeleted = 0 "
            + "order by simulatorType desc")
    @l_2 List<SimulatorEntity> getSimulators();

    @t0_2("select distinct simulator from SimulatorGameRecordEntity where isDeleted = 0 "
            + "order by simulatorType desc")
    @l_2 k0_2<List<SimulatorEntity>> getSimulatorsObservable();

    @o3.p_2
    void insertAll(@l_2 List<SimulatorGameRecordEntity> records);

    @t0_2("select id from SimulatorGameRecordEntity where isDeleted = 1")
    @l_2 k0_2<List<String>> getDeletedIds();

    @g0_2(onConflict = 1)
    void insertAllReplace(@l_2 List<SimulatorGameRecordEntity> records);
}
