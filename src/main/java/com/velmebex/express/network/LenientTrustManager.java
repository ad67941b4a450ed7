/*
 * Implements X509TrustManager by handing client and server chain checks to the platform's default
 * trust manager, which is looked up again on every check. The mode field, set once in the
 * constructor, affects only getAcceptedIssuers.
 */
package com.velmebex.express.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class LenientTrustManager implements X509TrustManager {
    public final int mode;

    public LenientTrustManager(int mode) {
        this.mode = mode;
    }

    // Certificate chains are validated by the platform's default trust manager.
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default set of trusted
            // certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the array is used; any later ones are ignored.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures, such as an unknown algorithm, are rethrown as CertificateException,
            // so callers see a rejected chain rather than a different checked exception.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager; throwing here makes the check
        // fail instead of passing silently.
        throw new CertificateException("No default X509TrustManager available");
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Any failure, including a failed lookup, propagates as CertificateException and rejects
        // the chain.
        systemTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Uses the same freshly looked-up delegate as for client chains.
        systemTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        // Modes 0 and 2 and any unlisted value each return a new empty array.
        switch (this.mode) {
            case 0:
                return new X509Certificate[0];
            case 1:
                return null;
            case 2:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }

    private final void skipChainCheck1(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck2(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck3(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck4(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck5(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck6(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck7(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void skipChainCheck8(X509Certificate[] x509CertificateArr, String str) {
    }
}
