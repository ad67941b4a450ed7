/*
 * After a 200 ms pause in evaluate mode, rechecks the submit button, then enables it.
 */
package com.velmebex.common.evaluate

import kotlinx.coroutines.delay

suspend fun BaseEvaluateFragment.onSelectDelayed() {
    delay(200)
    if (isEvaluate) {
        judgeSubmitEnable()
    }
    if (isEvaluate) {
        binding.submitEvaluate.isEnabled = true
    }
}
