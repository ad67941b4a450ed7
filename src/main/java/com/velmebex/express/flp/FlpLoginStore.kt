/*
 * Keeps one lazily created store, backed by a private preferences file, plus a shared, mutable
 * walletLogin slot.
 */
package com.velmebex.express.flp

import android.content.Context
import android.content.SharedPreferences
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.flp.api.WalletLogin

class FlpLoginStore {

    companion object {

        @JvmField
        var walletLogin: WalletLogin? = null

        @JvmField val instanceHolder: Lazy<FlpLoginStore> = lazy { FlpLoginStore() }

        val instance: FlpLoginStore get() = instanceHolder.value
    }

    @JvmField
    val prefs: SharedPreferences = ExpressApplication.instance!!
        .getSharedPreferences("user_flp_file", Context.MODE_PRIVATE)

}
