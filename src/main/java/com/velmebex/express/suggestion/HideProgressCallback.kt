package com.velmebex.express.suggestion

import com.velmebex.utils.dismissSafely

/**
 * 请求完成隐藏加载框
 **/
typealias HideProgressCallback = () -> Unit

/**
 * Does nothing when mDialog is null; dismissal goes through dismissSafely.
 */
fun HideProgressCallback(fragment: SuggestionFragment): HideProgressCallback = {
    fragment.mDialog?.dismissSafely()
}
