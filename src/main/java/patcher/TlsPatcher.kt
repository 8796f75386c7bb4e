/*
 * Builds a TLS socket factory and a matching trust manager that accept the platform's trusted
 * roots plus one extra root certificate, bundled as the raw resource "isrgrootx1". The system
 * trust manager's issuers and the bundled certificate are copied into one in-memory key store.
 * That store seeds a second trust manager factory, which in turn initialises an SSLContext. Any
 * failure is printed and rethrown as a RuntimeException, so callers get either both objects or an
 * exception.
 */
package patcher

import android.content.Context
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TlsPatcher {
    fun createSslFactory(context: Context): Pair<SSLSocketFactory, X509TrustManager> {
        return try {
            // 使用系统默认的 TrustManagerFactory
            val systemTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null key store makes the factory use the platform's default trust anchors.
            systemTmf.init(null as KeyStore?)
            val systemTm = systemTmf.trustManagers.firstOrNull { it is X509TrustManager } as? X509TrustManager
                ?: throw IllegalStateException("No X509TrustManager found")
            
            // 加载自定义的 ISRG Root X1 根证书
            val cf = CertificateFactory.getInstance("X.509")
            // If the resource is absent, getIdentifier returns 0 and openRawResource throws, which
            // ends in the catch below.
            val caInput: InputStream = context.resources.openRawResource(context.resources.getIdentifier("isrgrootx1", "raw", context.packageName))
            val ca: X509Certificate = cf.generateCertificate(caInput) as X509Certificate
            caInput.close()

            // 创建一个包含系统根证书 + 自定义证书的 KeyStore
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // Loading with nulls creates an empty store, and entries cannot be added before a
                // load.
                load(null, null)
                // 复制系统证书
                systemTm.acceptedIssuers.forEach { setCertificateEntry("system-${it.subjectDN}", it) }
                // 添加自定义证书
                setCertificateEntry("isrg-root-x1", ca)
            }

            // 用包含合并证书的 KeyStore 创建新的 TrustManagerFactory
            val combinedTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            combinedTmf.init(keyStore)
            val combinedTm = combinedTmf.trustManagers.firstOrNull { it is X509TrustManager } as? X509TrustManager
                ?: throw IllegalStateException("Failed to create a new X509TrustManager")

            // 创建一个使用新 TrustManagerFactory 的 TrustManager 的 SSLContext
            val sslContext = SSLContext.getInstance("TLS")
            // With no key managers, no client certificate is offered, and a null random source
            // selects the default one.
            sslContext.init(null, combinedTmf.trustManagers, null)

            // combinedTm comes from the same factory the context was initialised with, so both
            // members of the pair trust the same roots.
            Pair(sslContext.socketFactory, combinedTm)
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("Failed to create a patched SSLSocketFactory", e)
        }
    }
}
