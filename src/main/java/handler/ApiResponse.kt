/*
 * Holds a response code, success flag and message; code prefers ret when set, and an empty message
 * falls back to msg or "".
 */
package handler

import android.text.TextUtils

open class ApiResponse {
    open var code = 0
        get() = if (ret == null) field else ret!!.toInt()

    private var ret: Int? = null

    var success = false

    open var message: String = ""
        get() = if (TextUtils.isEmpty(field)) (if (msg == null) "" else msg!!) else field

    open var msg: String? = ""
        get() = field
}
