package cache

import java.net.HttpURLConnection
import java.net.URL

/**
 * The size of a video file, read from the server without downloading it.
 */
object VideoSizeUtils {

    /**
     * The size in bytes that the server reports for url (Content-Length of a HEAD request); 0 when
     * the url is empty, the request fails or the server gives no length. It blocks on the network,
     * so callers run it off the main thread.
     */
    @JvmStatic
    fun getVideoSize(url: String?): Long {
        if (url.isNullOrEmpty()) return 0L
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "HEAD"
                connection.contentLengthLong.coerceAtLeast(0L)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            0L
        }
    }
}
