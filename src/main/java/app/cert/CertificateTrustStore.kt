/*
 * Holds CA certificates grouped by subject name and finds a certificate's issuer among them. A
 * lookup by the certificate's issuer name narrows the candidates, and a signature check picks the
 * one whose public key verifies it.
 */
package app.cert

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateTrustStore(vararg caCerts: X509Certificate) : IssuerCertificateFinder {
    @JvmField
    val issuerMap: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> = LinkedHashMap()

    init {
        // Group the CA certificates by their subject so issuers can be looked up directly
        caCerts.forEach { ca ->
            issuerMap.getOrPut(ca.subjectX500Principal) { LinkedHashSet() }.add(ca)
        }
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val candidates = issuerMap[issuer] ?: return null

        // Candidates are tried in insertion order, and the first whose key verifies the signature
        // wins. Any exception, not only a failed signature, moves on to the next candidate.
        for (candidate in candidates) {
            try {
                cert.verify(candidate.publicKey)
                return candidate
            } catch (_: Exception) {
                // try next
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CertificateTrustStore) return false
        // Two stores are equal when they hold the same certificates under the same subjects, in
        // whatever order they were added.
        return issuerMap == other.issuerMap
    }

    override fun hashCode(): Int = issuerMap.hashCode()
}
