/*
 * Offers an X509TrustManager that looks up the platform's default trust manager on each server
 * check and defers to it; client chains pass without a check.
 */
package security.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS helpers for the download client.
 */
public final class SslHelper {

    private SslHelper() {
    }

    /**
     * A trust manager that accepts every client certificate chain without checking it; server
     * certificate chains are checked against the platform's default trust store.
     */
    public static class TrustAllCertificates implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A chain the default manager rejects throws CertificateException here, which fails
            // the handshake.
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        /**
         * Builds a new TrustManagerFactory on every call; init with a null KeyStore loads the
         * platform's default trust store.
         */
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509 manager, so the check then throws
            // instead of returning.
            throw new CertificateException("No default X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array names no accepted issuers to the peer.
            return new X509Certificate[0];
        }
    }
}
