/*
 * On Android releases before Lollipop, sets up TLS 1.2 on the given builder. It builds a TLSv1.2
 * SSLContext wrapped in TlsSocketFactory and pairs it with an X509 trust manager taken from the
 * AndroidCAStore key store. On Lollipop and later the builder is returned as it is. Any exception
 * during setup is logged and the builder is still returned, so callers never see a throw.
 */
package app.net.trace

import android.os.Build
import app.log.Logger
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import k.s.h_2
import p.g0
import p.k_2
import p.y

internal object TlsCompat {
    fun applyTls12(builder: y.b): y.b {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return builder
        try {
            // Without an X509 trust manager, the builder is returned with no TLS changes.
            val trustManager: X509TrustManager = getSystemTrustManager() ?: return builder
            val sslSocketFactory: SSLSocketFactory = createTls12SocketFactory()
            builder.s(sslSocketFactory, trustManager)
            val specBuilder = k_2.a(k_2.g)
            specBuilder.f(g0.TLS_1_2)
            val cs: k_2 = specBuilder.a()
            builder.f(listOf(cs, k_2.h, k_2.i))
        } catch (exc: Exception) {
            Logger.error("OkHttpTLSCompat", "Error while setting TLS 1.2", exc)
        }
        return builder
    }

    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    private fun createTls12SocketFactory(): SSLSocketFactory {
        val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
        // Null arguments make the SSLContext use the platform's default key managers, trust
        // managers and random source.
        sslContext.init(null, null, null)
        return TlsSocketFactory(sslContext.socketFactory)
    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    private fun getSystemTrustManager(): X509TrustManager? {
        val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // AndroidCAStore holds the device's CA certificates; loading it with null arguments needs
        // no input stream or password.
        val keyStore: KeyStore = KeyStore.getInstance("AndroidCAStore")
        try {
            keyStore.load(null, null)
        } catch (exc: IOException) {
            // Load failures are rethrown as KeyStoreException to fit the declared throws;
            // applyTls12 catches them along with everything else.
            throw KeyStoreException(exc)
        } catch (exc: CertificateException) {
            throw KeyStoreException(exc)
        } catch (exc: NoSuchAlgorithmException) {
            throw KeyStoreException(exc)
        }
        trustManagerFactory.init(keyStore)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        // The as? cast gives null when the returned value is not an X509TrustManager, and
        // applyTls12 then skips the TLS setup.
        return h_2.p(trustManagers) as? X509TrustManager
    }
}
