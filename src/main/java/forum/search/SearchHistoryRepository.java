/*
 * Keeps the forum search history as one preference string under FORUM_KEY, with keywords joined by
 * SEPARATOR and the newest first, and mirrors it in the keywords LiveData. Each change rewrites
 * the whole string and then posts the new list.
 */
package forum.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.assist.SearchHistoryStore;
import app.utils.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 论坛搜索历史记录
 */
public final class SearchHistoryRepository implements SearchHistoryStore {

    @NotNull
    public final MutableLiveData<List<String>> keywords;

    @NotNull
    public static final String FORUM_KEY = "forum_key";

    @NotNull
    public static final String SEPARATOR = "<-||->";

    @NotNull
    public static final Companion Companion = new Companion(null);

    public SearchHistoryRepository() {
        List<String> list = getAll();
        // getAll returns null for an empty store, so an empty list is used instead to keep
        // keywords non-null from the start.
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        keywords = new MutableLiveData<>(list);
    }


    @Override
    public void addItem(@NotNull String keyword) {
        // With nothing stored yet, the keyword becomes the whole string and needs no separator.
        if (SharedPrefsHelper.getString2(FORUM_KEY).length() == 0) {
            SharedPrefsHelper.putString2(FORUM_KEY, keyword);
            keywords.postValue(kotlin.collections.CollectionsKt.listOf(keyword));
        } else {
            ArrayList<String> list = getAll();
            if (list != null) {
                // A repeated keyword is moved to the front rather than duplicated: stored a<-||->b
                // plus b gives b<-||->a.
                if (list.contains(keyword)) {
                    list.remove(keyword);
                }
                list.add(0, keyword);

                StringBuilder sb = new StringBuilder();
                int index = 0;
                for (Object it : list) {
                    sb.append(it);
                    // The separator goes only between items, never after the last one.
                    if (index != list.size() - 1) {
                        sb.append(SEPARATOR);
                    }
                    index = index + 1;
                }
                SharedPrefsHelper.putString2(FORUM_KEY, sb.toString());
                keywords.postValue(list);
            }
        }
    }

    @NotNull
    @Override
    public LiveData<List<String>> observeAll() {
        return keywords;
    }

    @Nullable
    @Override
    public ArrayList<String> getAll() {
        List<String> list = StringsKt.split(SharedPrefsHelper.getString2(FORUM_KEY), new String[]{SEPARATOR}, false, 0);
        // Splitting an empty string yields one empty element, which is reported as null rather
        // than as a list holding an empty keyword.
        return list.size() == 1 && list.get(0).length() == 0 ? null : new ArrayList<>(list);
    }

    @Override
    public void deleteAll() {
        // An empty string makes getAll return null and sends the next addItem down the first-entry
        // branch.
        SharedPrefsHelper.putString2(FORUM_KEY, "");
        keywords.postValue(kotlin.collections.CollectionsKt.emptyList());
    }

    @Override
    public void removeItem(@NotNull String item) {
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
