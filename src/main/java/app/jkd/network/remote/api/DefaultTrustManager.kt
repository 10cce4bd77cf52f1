/*
 * Hands client and server certificate chain checks to the first X509TrustManager produced by the
 * default TrustManagerFactory algorithm, while advertising no accepted issuers of its own.
 */
package app.jkd.network.remote.api

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DefaultTrustManager : X509TrustManager {
    // Certificates are checked against the platform's default trust store
    private val defaultTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the system's default CA certificates.
            init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory yields no X509TrustManager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    /**
     * Returns an empty array instead of the delegate's issuer list.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        return arrayOfNulls(0)
    }
}
