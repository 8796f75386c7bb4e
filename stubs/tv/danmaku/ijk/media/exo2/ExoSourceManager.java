// Stand-in for GSYVideoPlayer's exo2 ExoSourceManager (tv.danmaku.ijk.media.exo2, not served):
// the one shared ExoPlayer media cache, a served SimpleCache in the app's cache folder (or the
// given folder) limited to 512 MB.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public final class ExoSourceManager {
    private static final long MAX_CACHE_BYTES = 512L * 1024 * 1024;
    private static Cache cache;

    private ExoSourceManager() {
    }

    @SuppressWarnings("deprecation")
    public static synchronized Cache getCacheSingleInstance(Context context, File cacheDir) {
        if (cache == null) {
            File dir = cacheDir != null ? cacheDir : new File(context.getCacheDir(), "exo");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES));
        }
        return cache;
    }
}
