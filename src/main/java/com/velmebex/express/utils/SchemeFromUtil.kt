/*
 * Wraps the "scheme" SharedPreferences file to read and write the open-screen page, its URL and a
 * call-center number. Writes use commit, so they finish on the calling thread before returning.
 */
package com.velmebex.express.utils

import android.content.Context
import android.content.SharedPreferences

class SchemeFromUtil(context: Context) {
    @JvmField
    val schemePreferences: SharedPreferences

    fun saveOpenScreenPage(screenMonth: String) {
        schemePreferences.edit().putString("open_screen_page", screenMonth).commit()
    }

    /**
     * This class only reads this value; nothing here writes it.
     */
    val callCenterPhone: String?
        get() = schemePreferences.getString("call_center_ph", null)

    /**
     * Falls back to an empty string, not null, unlike getScreenUrl.
     */
    fun getScreen(): String? = schemePreferences.getString("open_screen_page", "")

    fun getScreenUrl(): String? = schemePreferences.getString("open_screen_page_url", null)

    fun saveOpenScreenPageUrl(screenMonth: String) {
        schemePreferences.edit().putString("open_screen_page_url", screenMonth).commit()
    }

    /**
     * Runs during construction, so the preferences are set before any method can use them.
     */
    init {
        schemePreferences = context.getSharedPreferences("scheme", Context.MODE_PRIVATE)
    }
}
