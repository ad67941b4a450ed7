package com.velmebex.core.net

/**
 * What a SpecifiedNetHandler decided: RETRY sends the request once more, INTERCEPT keeps the
 * failure but marks it handled (no failure toast), NORMAL leaves the failure as it is.
 */
enum class HandleType {
    RETRY,
    INTERCEPT,
    NORMAL
}
