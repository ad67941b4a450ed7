/*
 * Request body carrying the app's current locale language code.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep

import app.locale.LocaleHelper

@Keep
data class ConfigBody(val language: String = LocaleHelper.getAppLocale().language)
