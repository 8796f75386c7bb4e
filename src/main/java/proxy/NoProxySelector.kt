/*
 * Supplies a ProxySelector that connects every URI directly by returning only Proxy.NO_PROXY.
 */
package proxy

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

internal object NoProxySelector : ProxySelector() {
    override fun select(uri: URI?): List<Proxy> {
        // A null uri throws IllegalArgumentException instead of returning a list.
        requireNotNull(uri) {
            "uri must not be null"
        }
        return listOf(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        // Nothing to report; select() never returns a proxy.
    }
}
