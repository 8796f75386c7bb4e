/*
 * Declares the reads and writes for SimpleDownloadEntity rows: insert, update, delete and lookup
 * of one row by id, a full list both as LiveData and as a plain list, and two narrower list
 * queries.
 */
package app.download5;

import androidx.lifecycle.LiveData;

import com.lg.download.simple.SimpleDownloadEntity;

import java.util.List;

/**
 * Access to the SimpleDownloadEntity rows of SimpleDownloadDatabase (DownloadDaoImpl runs the SQL).
 */
public interface DownloadDao {
  void insertDownload(SimpleDownloadEntity download);

  void updateDownload(SimpleDownloadEntity download);

  void deleteDownload(SimpleDownloadEntity download);

  SimpleDownloadEntity getDownloadById(String id);

  LiveData<List<SimpleDownloadEntity>> getAllDownloadsLive();

  List<SimpleDownloadEntity> getAllDownloads();

  List<SimpleDownloadEntity> getActiveDownloads();

  List<SimpleDownloadEntity> getFinishedDownloads();
}
