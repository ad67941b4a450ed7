package com.velmebex.express.identify

import com.velmebex.identity.certification.CertificationCallback

/**
 * Holds no state, so any instance behaves like any other.
 */
class AppIdCertificationImpl(
) : CertificationCallback {

    // Throws any Throwable as-is, without wrapping it.
    private fun rethrow(thrown: Throwable): Nothing = throw thrown
}
