/*
 * Implements the app's search history store on top of SharedPrefsHelper: every write rewrites the
 * whole string under MINI_GAME_KEY and posts the new list to historyLiveData, which the
 * constructor seeds from storage. getAll is the only parser, and addItem reads back through it
 * before reinserting.
 */
package minigame;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.utils.SharedPrefsHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the search history as a single preference string joined by SEPARATOR, newest first.
 */
public final class SearchHistoryStore implements app.assist.SearchHistoryStore {
    /**
     * Preference key under which the joined history string is read and written.
     */
    @NonNull
    public static final String MINI_GAME_KEY = "mini_game_key";
    @NonNull
    public static final String SEPARATOR = "<-||->";
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Seeded from storage at construction and updated with postValue, so writes may come from any
     * thread.
     */
    @NonNull
    public final MutableLiveData<List<String>> historyLiveData;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SearchHistoryStore() {
        ArrayList<String> all = getAll();
        // getAll returns null for an empty history, so observers start with an empty list instead.
        this.historyLiveData = new MutableLiveData<>(all == null ? CollectionsKt.emptyList() : all);
    }

    @Override
    @Nullable
    public ArrayList<String> getAll() {
        // Splits on every SEPARATOR with no limit, e.g. "b<-||->a" gives [b, a]; an empty stored
        // string splits into one empty part, which is returned as null.
        List<String> parts = StringsKt.split(SharedPrefsHelper.getString(MINI_GAME_KEY), new String[]{SEPARATOR}, false, 0);
        return (parts.size() == 1 && parts.get(0).length() == 0) ? null : new ArrayList<>(parts);
    }

    @Override
    @NonNull
    public LiveData<List<String>> observeAll() {
        return this.historyLiveData;
    }

    @Override
    public void deleteAll() {
        // Clears storage and observers together; getAll afterwards returns null.
        SharedPrefsHelper.putString(MINI_GAME_KEY, "");
        this.historyLiveData.postValue(CollectionsKt.emptyList());
    }

    @Override
    public void removeItem(@NonNull String item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void addItem(@NonNull String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // With nothing stored, the keyword becomes the whole string, with no separator.
        if (SharedPrefsHelper.getString(MINI_GAME_KEY).length() == 0) {
            SharedPrefsHelper.putString(MINI_GAME_KEY, keyword);
            this.historyLiveData.postValue(CollectionsKt.listOf(keyword));
            return;
        }
        ArrayList<String> all = getAll();
        if (all != null) {
            // An existing copy is removed first, so the keyword moves to the front rather than
            // appearing twice, e.g. [b, a] plus a gives [a, b].
            if (all.contains(keyword)) {
                all.remove(keyword);
            }
            all.add(0, keyword);
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (Object entry : all) {
                int next = index + 1;
                sb.append((String) entry);
                // The separator goes only between entries, so [a, b] is stored as "a<-||->b", with
                // none at the end.
                if (index != all.size() - 1) {
                    sb.append(SEPARATOR);
                }
                index = next;
            }
            String joined = sb.toString();
            Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
            SharedPrefsHelper.putString(MINI_GAME_KEY, joined);
            this.historyLiveData.postValue(all);
        }
    }
}
