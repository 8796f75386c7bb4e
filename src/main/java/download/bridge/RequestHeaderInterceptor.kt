/*
 * Prepares each download connection by running the base setup and then adding request headers. On
 * HTTPS connections on API level 24 and below, it swaps in an SSL socket factory built from the
 * application instance. Any exception there is swallowed and leaves the existing factory in place.
 * Most header values are copied from the shared DownloadConfig.headers map. The device model comes
 * from Build, and two optional flags come from the per-request headers map.
 */
package download.bridge

import android.os.Build
import android.text.TextUtils
import com.fenrovio.assistant.HaloApp
import download.connection.HttpConnectionBase
import com.va.host.download.DownloadConfig
import patcher.TlsPatcher
import java.util.HashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class RequestHeaderInterceptor : HttpConnectionBase() {
    override fun prepareConnection(url: String?, headers: HashMap<String?, String?>?) {
        // The base call must run first, because it creates the connection that every later line
        // configures.
        super.prepareConnection(url, headers)
        if (connection is HttpsURLConnection && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                val sslSocketFactory: SSLSocketFactory =
                    TlsPatcher.createSslFactory(HaloApp.getInstance()).component1()
                (connection as HttpsURLConnection).sslSocketFactory = sslSocketFactory
            } catch (ignored: Exception) {
            }
        }
        // A key absent from DownloadConfig.headers passes null as the header value.
        connection.setRequestProperty("version", DownloadConfig.headers["version"])
        connection.setRequestProperty("channel", DownloadConfig.headers["channel"])
        connection.setRequestProperty("device", DownloadConfig.headers["device"])
        connection.setRequestProperty("user", DownloadConfig.headers["user"])
        connection.setRequestProperty("jnfj", DownloadConfig.headers["jnfj"])
        connection.setRequestProperty("oaid", DownloadConfig.headers["oaid"])
        connection.setRequestProperty("token", DownloadConfig.headers["token"])
        connection.setRequestProperty("overwrite", DownloadConfig.headers["overwrite"])
        connection.setRequestProperty("install", DownloadConfig.headers["install"])
        connection.setRequestProperty("androidid", DownloadConfig.headers["androidid"])
        connection.setRequestProperty(
            "androidsdkversion",
            DownloadConfig.headers["androidsdkversion"]
        )
        connection.setRequestProperty("referer", "https://downloads.example/")
        connection.setRequestProperty("androidmodel", Build.MODEL)
        val isEmulator = headers?.get("is_emulator")
        val forceRealName = headers?.get("force_real_name")
        // force is sent only when force_real_name is exactly "false"; "true" or any other value
        // adds nothing.
        if (!TextUtils.isEmpty(forceRealName) && "false" == forceRealName) {
            connection.setRequestProperty("force", forceRealName)
        }
        // Any non-empty is_emulator value is forwarded unchanged under the name simulator.
        if (!TextUtils.isEmpty(isEmulator)) {
            connection.setRequestProperty("simulator", isEmulator)
        }
    }
}
