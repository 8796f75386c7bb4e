package app.download7;

import androidx.lifecycle.LiveData;

import com.gh.download.simple.SimpleDownloadEntity;

import java.util.List;

import l90.k0_2;

import o3.g0_2;
import o3.k_2;
import o3.n2_2;
import o3.p_2;
import o3.t0_2;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Data Access Object for SimpleDownloadEntity
 */
@k_2
public interface SimpleDownloadDao {

    /**
     * No ORDER BY, so row order is unspecified in all three full-table reads.
     */
    @t0_2("select * from SimpleDownloadEntity")
    @l_2
    List<SimpleDownloadEntity> getAllDownloads();

    @t0_2("select * from SimpleDownloadEntity")
    @l_2
    LiveData<List<SimpleDownloadEntity>> observeAllDownloads();

    @t0_2("select * from SimpleDownloadEntity")
    @l_2
    k0_2<List<SimpleDownloadEntity>> observeAllDownloadsRx();

    /**
     * Status is matched by raw number; keep these values in step with what writers store.
     */
    @t0_2("select * from SimpleDownloadEntity where status == 1")
    @l_2
    List<SimpleDownloadEntity> getActiveDownloads();

    @t0_2("select * from SimpleDownloadEntity where status == 3")
    @l_2
    List<SimpleDownloadEntity> getCompletedDownloads();

    @t0_2("select * from SimpleDownloadEntity where id = :id")
    @m_2
    SimpleDownloadEntity getDownloadById(@l_2 String id);

    @n2_2(onConflict = 1)
    void insertDownload(@l_2 SimpleDownloadEntity download);

    @g0_2(onConflict = 1)
    void updateDownload(@l_2 SimpleDownloadEntity download);

    @p_2
    void deleteDownload(@l_2 SimpleDownloadEntity download);
}
