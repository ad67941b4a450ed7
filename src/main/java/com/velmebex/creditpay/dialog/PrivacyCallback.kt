package com.velmebex.creditpay.dialog

/**
 * Told when the user agrees in PrivacyDialog.
 */
fun interface PrivacyCallback {
    fun onAgree()
}
