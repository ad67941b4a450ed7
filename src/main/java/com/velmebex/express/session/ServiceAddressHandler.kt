/*
 * Handles network result code 101939, which codeType and handleCode select, by showing the server
 * message with a single confirm button that does nothing beyond closing.
 */
package com.velmebex.express.session

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.express.R
import handler.CodeHandler
import org.jetbrains.anko.alert
import okhttp3.Request

object ServiceAddressHandler : CodeHandler {
    override val codeType: CodeType = CodeType.NET
    override val handleCode: Int = 101939

    // Shows the server message in an alert on the current screen and stops further handling
    override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
        // With no current activity no alert appears, yet the code is still intercepted.
        val curAty = ExpressApplication.instance!!.currentActivity
        curAty?.run {
            alert(message ?: "", null) {
                negativeButton(R.string.confirm) { }
            }.show()
        }
        return HandleType.INTERCEPT
    }
}
