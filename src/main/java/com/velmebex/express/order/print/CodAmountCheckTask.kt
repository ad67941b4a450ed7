/*
 * After a 100 ms pause, clears the COD field if it holds a non-zero amount and the cached user's
 * profile does not set cod_enabled to true. Nothing changes when no user is cached or the field is
 * blank.
 */
package com.velmebex.express.order.print

import android.text.TextUtils
import kotlinx.coroutines.delay

class CodAmountCheckTask(private val fragment: BasePrintOrderFragment) {

    suspend fun run() {
        delay(100)
        val data = fragment.userCacheService.commonUser()
        if (data != null) {
            val inputText = fragment.binding.codInput.text
            if (!TextUtils.isEmpty(inputText?.trim())) {
                // The amount is scaled to hundredths, so "0.004" gives 0.4, which truncates to 0
                // and is kept, while "1.5" gives 150. Text that does not parse counts as 0.0.
                val codValue = (((fragment.binding.codInput.text.toString().toDoubleOrNull()
                    ?: 0.0) * 100).toDouble())
                // A COD amount is cleared unless the profile explicitly allows COD
                if (codValue.toInt() != 0) {
                    val cod_enabled = data.profile?.cod_enabled
                    if (cod_enabled != null) {
                        if (!cod_enabled) {
                            fragment.binding.codInput.setText("")
                        }
                    } else {
                        fragment.binding.codInput.setText("")
                    }
                }
            }
        }
    }
}
