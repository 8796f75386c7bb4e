/*
 * Contract for a search history: asynchronous add, remove and clear, a synchronous snapshot, and
 * an observable list of stored terms.
 */
package app.assist;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SearchHistoryStore {

    void removeItem(String key);

    void addItem(String key);

    LiveData<List<String>> observeAll();

    void deleteAll();

    List<String> getAll();
}
