/*
 * Turns a map entry into a "key=value" string; it is used as the transform passed to joinToString.
 */
package com.velmebex.express.scheme

internal object SchemeEntryFormatter : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence =
        "${entry.key}=${entry.value}"
}
