/*
 * Defers building the real socket adapter until a socket that the factory accepts first needs
 * protocol work. matchesSocket asks the factory without creating anything. The other calls create
 * the delegate once, cache it, and reuse it for later sockets. If the factory rejects the socket
 * and no delegate exists yet, getSelectedProtocol returns null and configureProtocols does
 * nothing.
 */
package ssl.adapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * 只有真正用到时才会创建adapter
 */
internal class LazySocketAdapter(private val socketAdapterFactory: AdapterFactory) : SocketAdapter {
    /**
     * Stays null until the factory accepts a socket, and is never replaced after that.
     */
    private var delegate: SocketAdapter? = null
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.canHandle(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socketAdapter = delegateFor(sslSocket)
        return socketAdapter?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?,
                                    protocols: List<Protocol>) {
        val socketAdapter = delegateFor(sslSocket)
        socketAdapter?.configureProtocols(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that concurrent first calls create only one delegate.
     */
    @Synchronized
    private fun delegateFor(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.canHandle(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }
        return delegate
    }

    /**
     * 由于懒加载 得出来的结果一直都是true
     * 如果需要提前获取，则绕过SocketAdapter获取
     */
    override fun isSupported(): Boolean = true

    internal interface AdapterFactory {
        fun canHandle(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
