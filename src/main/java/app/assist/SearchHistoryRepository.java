/*
 * Keeps the search history in the shared database and mirrors it into a LiveData list of search
 * strings, newest first. add, remove and clear are queued on the IO executor; each write ends by
 * re-reading the table through getAll and posting the result, so observers see the stored order.
 * The constructor reads the table on the calling thread to give the LiveData its first value.
 * getAll itself runs synchronously on whatever thread calls it.
 */
package app.assist;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.db.info.SearchHistoryInfo;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.AppExecutors;

public class SearchHistoryRepository implements SearchHistoryStore {
    public AssistDatabase database;
    public Dao<SearchHistoryInfo, String> dao;
    public final MutableLiveData<List<String>> liveData = new MutableLiveData<>();

    public SearchHistoryRepository(Context context) {
        try {
            database = AssistDatabase.getInstance(context);
            dao = database.getDao(SearchHistoryInfo.class);
            // postValue is used so this first value can be set from a thread other than the main
            // thread.
            liveData.postValue(getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeItem(String key) {
        AppExecutors.ioExecutor().execute(() -> deleteHistory(key));
    }

    @Override
    public void addItem(String key) {
        AppExecutors.ioExecutor().execute(() -> insertHistory(key));
    }

    @Override
    public LiveData<List<String>> observeAll() {
        return liveData;
    }

    @Override
    public void deleteAll() {
        AppExecutors.ioExecutor().execute(this::clearHistory);
    }

    @Override
    public List<String> getAll() {
        List<String> result = new ArrayList<>();
        try {
            // Ordered by the time column, descending: rows with times 200 and 100 come back as
            // [item of 200, item of 100]. If the query throws, the list returned is empty.
            for (SearchHistoryInfo info : dao.queryBuilder().orderBy("time", false).query()) {
                result.add(info.getItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void insertHistory(String key) {
        try {
            dao.createOrUpdate(new SearchHistoryInfo(key));
            liveData.postValue(getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteHistory(String key) {
        try {
            dao.deleteById(key);
            liveData.postValue(getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearHistory() {
        // Deletes row by row; a failed delete is printed and the loop moves on, and the LiveData
        // is set empty even if some rows remain.
        for (SearchHistoryInfo info : dao) {
            try {
                dao.delete(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        liveData.postValue(Collections.emptyList());
    }
}
