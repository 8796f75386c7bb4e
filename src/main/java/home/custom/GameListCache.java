/*
 * In-memory cache of game lists keyed by subject id, limited to a KB budget derived from the heap.
 * putGames measures a list by writing it to a Parcel, wraps the result of toList and that size in
 * a CacheEntry and stores it. GameCacheSizer then weighs entries by that size when evicting.
 * loadGames reads a list back as an Observable, and clearCache empties everything.
 */
package home.custom;

import android.os.Parcel;
import android.util.LruCache;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class GameListCache {
    @NotNull
    public final LruCache<String, CacheEntry> cache;

    public GameListCache() {
        int cacheSize = calculateCacheSize();
        this.cache = new GameCacheSizer(cacheSize);
    }

    // One eighth of the maximum heap, in KB.
    public final int calculateCacheSize() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long availableMemory = maxMemory / 1024;
        // The cast binds before the division. For example, a 256 MB heap gives 262144 KB and a
        // budget of 32768 KB.
        int myCacheSize = (int) availableMemory / 8;
        return myCacheSize;
    }

    @NotNull
    public final Observable<List<GameEntity>> loadGames(@NotNull String subjectId) {
        Intrinsics.checkNotNullParameter(subjectId, "subjectId");
        // The lookup runs when a subscriber subscribes, not when loadGames is called. A missing
        // entry or an empty list completes without emitting; otherwise the list is emitted once
        // and then completion follows. A hit also marks the entry as recently used in the
        // LruCache.
        Observable observable = Observable.create(it -> { Intrinsics.checkNotNullParameter(this, "this$0"); Intrinsics.checkNotNullParameter(subjectId, "$subjectId"); Intrinsics.checkNotNullParameter(it, "it"); CacheEntry entry = this.cache.get(subjectId); List list = (entry != null) ? entry.getGames() : null; boolean isEmpty = (list == null || list.isEmpty()) ? true : false;
            if (isEmpty) {
                it.onComplete();
            } else {
                it.onNext(list);
                it.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "create(...)");
        return observable;
    }

    public final void clearCache() {
        this.cache.evictAll();
    }

    public final void putGames(@Nullable String subjectId, @NotNull List<GameEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Null ids, and ids that isBlank rejects, are dropped without caching.
        boolean isNullOrBlank = (subjectId == null || StringsKt.isBlank(subjectId));
        if (isNullOrBlank) {
            return;
        }
        // The size is measured on data itself. The stored list is whatever toList returns for data.
        int sizeInKb = estimateSizeKb(data);
        this.cache.put(subjectId, new CacheEntry(CollectionsKt.toList(data), sizeInKb));
    }

    // Approximate size of the parcelled list in KB; 0 if it cannot be written.
    public final int estimateSizeKb(List<GameEntity> list) {
        Parcel parcel = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(parcel, "obtain(...)");
        try {
            parcel.writeList(list);
            byte[] bytes = parcel.marshall();
            // Integer division rounds down, so any list under 1024 bytes weighs 0 KB; 3000 bytes
            // gives 2.
            return bytes.length / 1024;
        } catch (Exception e) {
            return 0;
        } finally {
            // Runs after either return, handing the parcel back to its pool.
            parcel.recycle();
        }
    }

    /**
     * Pairs a stored list with the size it was measured at; both are fixed at creation.
     */
    public static final class CacheEntry {
        @NotNull
        public final List<GameEntity> games;

        public final int sizeKb;

        public CacheEntry(@NotNull List<GameEntity> value, int sizeKb) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.games = value;
            this.sizeKb = sizeKb;
        }

        public final int getSizeKb() {
            return this.sizeKb;
        }

        @NotNull
        public final List<GameEntity> getGames() {
            return this.games;
        }
    }
}
