/*
 * After a 200 ms pause in evaluate mode, rechecks the submit button and enables it if any label is
 * still selected.
 */
package com.velmebex.common.evaluate

import kotlinx.coroutines.delay

suspend fun BaseEvaluateFragment.onDisSelectDelayed() {
    delay(200)
    if (isEvaluate) {
        judgeSubmitEnable()
    }
    if (isEvaluate && getSelectedLabelList().isNotEmpty()) {
        binding.submitEvaluate.isEnabled = true
    }
}
