package ssl.adapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Hook for reading and configuring the negotiated protocols on an SSLSocket.
 */
interface SocketAdapter {
    /**
     * Returns whether this adapter can be used with `sslSocket`.
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * Returns the negotiated protocol, or null if no protocol was negotiated.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Returns the trust manager of `sslSocketFactory`, or null by default.
     */
    @Throws(IllegalAccessException::class)
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null
    /**
     * By default an adapter matches no factory; adapters that read a factory's trust manager
     * override this.
     */
    fun matchesFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    /**
     * 按 `protocols` 配置 `sslSocket`，`hostname` 为要连接的主机名
     */
    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /**
     * Returns true if this current adapter is available
     */
    fun isSupported(): Boolean
}
