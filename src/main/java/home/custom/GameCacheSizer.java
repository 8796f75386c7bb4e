/*
 * LruCache whose entries weigh their recorded sizeKb, so maxSize is a budget in KB; an entry
 * recorded as 0 KB adds nothing toward that budget.
 */
package home.custom;

import android.util.LruCache;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class GameCacheSizer extends LruCache<String, GameListCache.CacheEntry> {

    public GameCacheSizer(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(@NotNull String key, @NotNull GameListCache.CacheEntry value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return value.getSizeKb();
    }
}
