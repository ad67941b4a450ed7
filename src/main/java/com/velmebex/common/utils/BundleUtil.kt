/*
 * Converts between a Bundle and a key=value&key=value string. deserialBundle percent-encodes each
 * value's toString(), and serialBundle splits the string and decodes it back, so every value
 * returns as a String whatever its original type.
 */
package com.velmebex.common.utils

import android.net.Uri
import android.os.Bundle

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object BundleUtil {

    fun deserialBundle(bundle: Bundle?): String? {
        var params: String? = null
        if (bundle != null) {
            val builder = StringBuilder()
            // Bundle.keySet() : get all keys
            for (key in bundle.keySet()) {
                val obj = bundle.get(key)!!
                var value = obj.toString()
                // Every value is URL-encoded, so its ':', '/', '&', '=' and '%'
                // cannot break the key=value& format.
                if (Uri.parse(value).scheme != null) {
                    try {
                        value = URLEncoder.encode(value, "utf-8").replace("+", "%20")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                } else {
                    value = Uri.encode(value)
                }
                builder.append("$key=$value&")
            }
            // Drops the trailing '&'; an empty or null bundle yields null.
            params = if (builder.isNotEmpty()) builder.substring(0, builder.length - 1) else params
        }
        return params
    }

    fun serialBundle(params: String?): Bundle? {
        var bundle: Bundle? = null
        // Null or empty input returns null rather than an empty Bundle.
        if (!params.isNullOrEmpty()) {
            val tokens = params.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()

            bundle = Bundle()
            for (token in tokens) {// key=value
                val pos = token.indexOf("=")
                // Only the first '=' splits, so values may contain '='; tokens like "=b" or "a="
                // are skipped. For example, "a=1&b=x%20y" gives a="1" and b="x y".
                if (pos > 0 && pos < token.length - 1) {
                    val key = token.substring(0, pos)
                    val value = token.substring(pos + 1)
                    bundle.putString(key, Uri.decode(value))
                }
            }
        }
        return bundle
    }
}
