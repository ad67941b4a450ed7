/*
 * Keeps a single scheme string in a private SharedPreferences file under one key. saveScheme
 * overwrites it, getScheme returns it or null when nothing is stored, and clear removes it.
 */
package com.velmebex.express.utils

import android.content.Context
import android.content.SharedPreferences
import com.velmebex.core.app.ExpressApplication

class SchemeUtil {

    private val mSharedPreferences: SharedPreferences =
        ExpressApplication.instance().getSharedPreferences(SCHEME_FILE, Context.MODE_PRIVATE)
    fun getScheme(): String? = mSharedPreferences.getString(SCHEME_KEY, null)

    fun saveScheme(scheme: String) {
        // commit writes synchronously on the calling thread, so a getScheme call made right after
        // this one sees the new value.
        mSharedPreferences.edit().putString(SCHEME_KEY, scheme).commit()
    }

    fun clear() {
        mSharedPreferences.edit().remove(SCHEME_KEY).commit()
    }

    companion object {
        const val HUAWEI_QUICK = "velmebex://user"
        const val HUAWEI_HOST = "cardsearch"
        const val PNO = "pno"
        const val DELIVERY = "delivery"
        private const val SCHEME_FILE = "Scheme_file"
        private const val SCHEME_KEY = "Scheme_key"
    }
}
