package com.velmebex.creditpay.authentication.credit

import config.ConfigManager

/**
 * Whether the user agreed to the credit pay privacy contract (the home asks again when the
 * contract's version changes).
 */
class PrivacyUtil {
    fun getPrivacyFlag(): Boolean = ConfigManager.getString(PRIVACY_FLAG_KEY) == "1"

    fun setPrivacyFlag(agreed: Boolean) {
        ConfigManager.putString(PRIVACY_FLAG_KEY, if (agreed) "1" else "0")
    }

    private companion object {
        const val PRIVACY_FLAG_KEY = "fcp_privacy_flag"
    }
}
