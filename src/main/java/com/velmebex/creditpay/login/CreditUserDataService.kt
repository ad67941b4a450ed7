/*
 * Stores the logged-in OpenLogin as Gson JSON under "user" in the "credit_user_file" preferences.
 * A companion field keeps a copy in memory that all instances share.
 */
package com.velmebex.creditpay.login

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.velmebex.creditpay.api.OpenLogin
import com.google.gson.Gson

class CreditUserDataService(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("credit_user_file", Context.MODE_PRIVATE)

    fun loadUser(): OpenLogin? {
        // Once the cache is set, the preferences are never read again until saveUser replaces it.
        if (cachedUser != null) return cachedUser
        val userJson = preferences.getString("user", null)
        if (!TextUtils.isEmpty(userJson)) {
            cachedUser = Gson().fromJson(userJson, OpenLogin::class.java)
        }
        return cachedUser
    }

    fun saveUser(user: OpenLogin?) {
        cachedUser = user
        // commit() writes synchronously. Gson writes null as the text "null", which loadUser
        // parses back to null.
        preferences.edit().putString("user", Gson().toJson(user)).commit()
    }

    companion object {
        var cachedUser: OpenLogin? = null
    }
}
