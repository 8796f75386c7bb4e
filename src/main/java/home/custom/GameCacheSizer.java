package home.custom;

import android.util.LruCache;

import annotations3.NotNull;
import zb0.Intrinsics;

public final class GameCacheSizer extends LruCache<String, GameListCache.CacheEntry> {

    public GameCacheSizer(int maxSize) {
        super(maxSize);
    }

    /**
     * Weighs each entry by its stored KB estimate, so maxSize acts as a budget in KB.
     */
    @Override
    public int sizeOf(@NotNull String key, @NotNull GameListCache.CacheEntry value) {
        Intrinsics.p(key, "key");
        Intrinsics.p(value, "value");
        return value.getSizeKb();
    }
}
