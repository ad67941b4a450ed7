/*
 * Keeps the logged-in common user as Gson JSON under one key in a private SharedPreferences file,
 * with an in-memory copy in front of it. getUserInfo fills that copy from disk on first use, and
 * saveUserInfo replaces it and writes or removes the stored JSON.
 */
package com.velmebex.express.user.common

import android.content.Context
import android.text.TextUtils

import com.velmebex.express.user.api.common.UserData
import com.google.gson.Gson

import javax.inject.Inject

class UserDataServiceFileImpl @Inject constructor(context: Context) : UserDataService {

    /**
     * Mode private keeps the file readable by this app only.
     */
    private val mSharedPreferences = context.getSharedPreferences(USER_FILE,
            Context.MODE_PRIVATE)

    override fun getUserInfo(): UserData? {
        // The cache lives in the companion, so every instance shares it; a stored null triggers a
        // fresh disk read on every call.
        if (mUserInfo != null) {
            return mUserInfo
        }
        val json: String? = mSharedPreferences.getString(USER_KEY, null)
        if (!TextUtils.isEmpty(json)) {
            mUserInfo = Gson().fromJson(json, UserData::class.java)
        }
        return mUserInfo
    }


    override fun saveUserInfo(userInfo: UserData?): Boolean {
        mUserInfo = userInfo
        // commit writes synchronously and returns whether the write succeeded, but the cache was
        // already updated above even if it fails.
        return if (userInfo == null) {
            mSharedPreferences.edit().remove(USER_KEY).commit()
        } else {
            mSharedPreferences.edit().putString(USER_KEY, Gson().toJson(userInfo)).commit()
        }
    }

    companion object {
        private val USER_FILE = "user_file"
        private val USER_KEY = "user"
        /**
         * Static for the process, so a save through one instance is seen by every other instance.
         */
        private var mUserInfo: UserData? = null
    }
}
