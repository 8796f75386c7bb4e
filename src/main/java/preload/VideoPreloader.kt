package preload

import android.net.Uri
import com.google.android.exoplayer2.C
import core.ApplicationDelegate
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Loads the start of a video into the player's shared cache (ExoSourceManager) before it is
 * played, one download at a time; a url already loading is not started twice.
 */
object VideoPreloader {
    private const val PRELOAD_BYTES = 512L * 1024
    private val writers = ConcurrentHashMap<String, CacheWriter>()
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun preload(url: String?) {
        if (url.isNullOrEmpty() || writers.containsKey(url)) return
        val cache = ExoSourceManager.getCacheSingleInstance(ApplicationDelegate.requireApplication(), null)
        val dataSource = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .createDataSource()
        val dataSpec = DataSpec.Builder().setUri(Uri.parse(url)).setLength(PRELOAD_BYTES).build()
        val writer = CacheWriter(dataSource, dataSpec, null, null)
        writers[url] = writer
        executor.execute {
            try {
                writer.cache()
            } catch (e: Exception) {
                // Cancelled or failed: the player loads the rest itself.
            } finally {
                writers.remove(url, writer)
            }
        }
    }

    /** Bytes of the video at [url] the cache already holds from its start. */
    @JvmStatic
    fun getCachedSize(url: String?): Long {
        if (url.isNullOrEmpty()) return 0L
        val cache = ExoSourceManager.getCacheSingleInstance(ApplicationDelegate.requireApplication(), null)
        return cache.getCachedBytes(Uri.parse(url).toString(), 0, C.LENGTH_UNSET.toLong())
    }

    @JvmStatic
    fun cancelPreload(url: String?) {
        url ?: return
        writers.remove(url)?.cancel()
    }

    @JvmStatic
    fun cancelAll() {
        writers.values.forEach { it.cancel() }
        writers.clear()
    }
}
