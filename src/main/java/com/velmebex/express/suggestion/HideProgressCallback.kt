package com.velmebex.express.suggestion

import com.velmebex.utils.dismissSafely as dismissCatching

/**
 * 请求完成隐藏加载框
 **/
typealias HideProgressCallback = () -> Unit

/**
 * Does nothing when mDialog is null; dismissal goes through dismissCatching.
 */
fun HideProgressCallback(fragment: SuggestionFragment): HideProgressCallback = {
    fragment.mDialog?.dismissCatching()
}
