/*
 * Stores the KA user as Gson JSON under one key in a private SharedPreferences file. A
 * process-wide cached copy is read first, and getKaUserData falls back to disk only while that
 * copy is null. saveUserInfo sets the cache and then writes the JSON, or removes the key when
 * given null.
 */
package com.velmebex.express.user.ka

import android.content.Context
import android.text.TextUtils

import com.velmebex.express.user.api.ka.KAUserData
import com.google.gson.Gson

import javax.inject.Inject

class KAUserDataServiceFileImpl @Inject constructor(context: Context) : KAUserDataService {
    private val mSharedPreferences = context.getSharedPreferences(BUSINESS_FILE,
            Context.MODE_PRIVATE)

    override fun getKaUserData(): KAUserData? {
        // Shared across instances through the companion, so the first successful read serves all
        // later calls.
        if (mKaUserData != null) {
            return mKaUserData
        }
        val json: String? = mSharedPreferences.getString(BUSINESS_KEY, null)
        // An absent or empty value leaves the cache null and returns null.
        if (!TextUtils.isEmpty(json)) {
            mKaUserData = Gson().fromJson(json, KAUserData::class.java)
            mKaUserData?.profile
        }
        return mKaUserData
    }


    /**
     * The cache changes before the commit, so a failed write still leaves the new value in memory.
     */
    override fun saveUserInfo(kaUserData: KAUserData?): Boolean {
        mKaUserData = kaUserData
        return if (kaUserData == null) {
            mSharedPreferences.edit().remove(BUSINESS_KEY).commit()
        } else {
            mSharedPreferences.edit().putString(BUSINESS_KEY, Gson().toJson(kaUserData)).commit()
        }

    }

    companion object {
        private const val BUSINESS_FILE = "business_file"
        private const val BUSINESS_KEY = "business"
        /**
         * Only this class writes it, through saveUserInfo and getKaUserData.
         */
        private var mKaUserData: KAUserData? = null
    }
}
