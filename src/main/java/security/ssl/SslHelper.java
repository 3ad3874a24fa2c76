package security.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * TLS helpers for the download client.
 */
public final class SslHelper {

    private SslHelper() {
    }

    /**
     * A trust manager that accepts every certificate chain without checking it, so a connection
     * that uses it does not authenticate the server.
     */
    public static class TrustAllCertificates implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
