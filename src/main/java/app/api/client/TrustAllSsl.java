/*
 * Builds TLS pieces that leave certificate and hostname decisions to the platform defaults.
 * createSocketFactory initializes an SSLContext with the trust managers from createTrustManagers.
 * Each of those forwards server checks to the X509TrustManager found by platformTrustManager,
 * while client-side checks do nothing. createHostnameVerifier wraps the default HttpsURLConnection
 * verifier. Any setup failure is rethrown as an unchecked exception.
 */
package app.api.client;

import android.os.Build;

import java.net.Socket;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllSsl {
    /**
     * 创建一个按系统默认信任库校验服务器证书的 SSL Socket Factory
     */
    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked exceptions from getInstance or init are wrapped here, so callers handle no
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建一个按系统默认信任库校验服务器证书的 Trust Manager
     */
    public static TrustManager[] createTrustManagers() {
        // Each call builds a new platform trust manager, so returned arrays share no state with
        // earlier ones.
        final X509TrustManager platform = platformTrustManager();
        // 根据 API 级别选择合适的 X509TrustManager 类型
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // X509ExtendedTrustManager exists only from API 24, so older devices get the plain
            // interface with the same server check.
            return new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {}

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            // A CertificateException thrown by the platform propagates out of this
                            // method, which makes the handshake fail.
                            platform.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
        } else {
            return new TrustManager[]{
                    new X509ExtendedTrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                        }

                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {}

                        @Override
                        public void checkClientTrusted(X509Certificate[] x509Certificates, String s, SSLEngine sslEngine) {

                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            platform.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] x509Certificates, String s, Socket socket) throws CertificateException {
                            // If the platform supports the connection-aware variant it receives
                            // the socket, otherwise the plain two-argument check runs.
                            if (platform instanceof X509ExtendedTrustManager) {
                                ((X509ExtendedTrustManager) platform).checkServerTrusted(x509Certificates, s, socket);
                            } else {
                                platform.checkServerTrusted(x509Certificates, s);
                            }
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] x509Certificates, String s, SSLEngine sslEngine) throws CertificateException {
                            // Same fallback as the Socket variant, for connections driven by an
                            // SSLEngine.
                            if (platform instanceof X509ExtendedTrustManager) {
                                ((X509ExtendedTrustManager) platform).checkServerTrusted(x509Certificates, s, sslEngine);
                            } else {
                                platform.checkServerTrusted(x509Certificates, s);
                            }
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
        }
    }

    /**
     * 创建一个使用系统默认主机名校验的 Host Verifier
     */
    public static HostnameVerifier createHostnameVerifier() {
        // The default verifier is looked up on every verify call, so a later
        // HttpsURLConnection.setDefaultHostnameVerifier takes effect.
        return (hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    private static X509TrustManager platformTrustManager() {
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default CA
            // certificates.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                // Returns the first X509TrustManager the factory produces, and if there is none
                // the IllegalStateException below is thrown.
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
