/*
 * Adapts FcpScheme to SchemeService by parsing the string as a Uri and handing it to process.
 */
package com.velmebex.express.scheme

import android.content.Context
import android.net.Uri
import com.velmebex.creditpay.api.FcpScheme
import com.velmebex.express.scheme.api.SchemeService
import javax.inject.Inject

class FcpSchemeImpl @Inject constructor() : FcpScheme {

    @Inject
    lateinit var schemeService: SchemeService

    override fun openStr(data: String, context: Context) {
        // Any exception, including an uninjected schemeService, is printed and swallowed, and the
        // Int from process is dropped.
        try {
            schemeService.process(Uri.parse(data))
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

}
