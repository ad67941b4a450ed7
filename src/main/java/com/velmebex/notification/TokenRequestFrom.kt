/*
 * Token upload sources; description is the string sent as token_from.
 */
package com.velmebex.notification

import androidx.annotation.Keep

@Keep
enum class TokenRequestFrom(val description: String) {
    LOGIN("1"),
    RE_LOGIN("2"),
    THIRD_LOGIN("3"),
    FIREBASE_MESSAGE("4"),
    SESSION_TIME_OUT("5"),
    ;
}
