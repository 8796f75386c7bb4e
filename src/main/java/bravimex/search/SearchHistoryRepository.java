/*
 * Keeps search keywords in shared preferences as one string joined by SEPARATOR under KEY, newest
 * first, and mirrors the list in historyLiveData. The constructor seeds the LiveData from storage,
 * addItem and deleteAll rewrite the stored string and post the new list, and getAll splits the
 * string back into a mutable list.
 */
package bravimex.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.assist.SearchHistoryStore;

import app.utils.SharedPrefsHelper;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class SearchHistoryRepository implements SearchHistoryStore {
    @NonNull
    public static final String SEPARATOR = "<-||->";
    @NonNull
    public static final String KEY = "bravimex_key";
    @NonNull
    public static final Companion Companion = new Companion(null);
    @NonNull
    public final MutableLiveData<List<String>> historyLiveData;

    public SearchHistoryRepository() {
        List all = getAll();
        // getAll returns null when nothing is stored, so the initial value becomes an empty list
        // instead.
        historyLiveData = new MutableLiveData<List<String>>((all == null) ? CollectionsKt.emptyList() : all);
    }

    @Override
    public void addItem(@NonNull String keyword) {
        int length = SharedPrefsHelper.getString2(KEY).length();
        // The first keyword is stored alone, with no separator.
        if (length == 0) {
            SharedPrefsHelper.putString2(KEY, keyword);
            historyLiveData.postValue(CollectionsKt.listOf(keyword));
        } else {
            ArrayList<String> newGames = getAll();
            if (newGames != null) {
                // A repeated keyword moves to the front: with "a<-||->b" stored, adding "b" stores
                // "b<-||->a".
                if (newGames.contains(keyword)) {
                    newGames.remove(keyword);
                }
                newGames.add(0, keyword);
                StringBuilder sb = new StringBuilder();
                Iterator<String> iterator = newGames.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    sb.append(iterator.next());
                    if (index != newGames.size() - 1) {
                        sb.append(SEPARATOR);
                    }
                    index = nextIndex;
                }
                String newValue = sb.toString();
                SharedPrefsHelper.putString2(KEY, newValue);
                // postValue delivers the list on the main thread later, so observers may not see
                // it yet when addItem returns.
                historyLiveData.postValue(newGames);
            }
        }
    }

    @NonNull
    @Override
    public LiveData<List<String>> observeAll() {
        return historyLiveData;
    }

    @Nullable
    @Override
    public ArrayList<String> getAll() {
        List split = StringsKt.split(SharedPrefsHelper.getString2(KEY), new String[]{SEPARATOR}, false, 0);
        // A single empty entry means nothing has been stored yet.
        return split.size() == 1 && ((CharSequence) split.get(0)).length() == 0 ? null : new ArrayList<>(split);
    }

    @Override
    public void deleteAll() {
        // After this the stored string is empty, so getAll returns null and the next addItem takes
        // the first-item path.
        SharedPrefsHelper.putString2(KEY, "");
        historyLiveData.postValue(CollectionsKt.emptyList());
    }

    @Override
    public void removeItem(@NonNull String item) {
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
