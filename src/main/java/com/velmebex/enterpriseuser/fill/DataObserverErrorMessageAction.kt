/*
 * Handles a failure response for speed info: resets the fragment, then stores the returned message
 * as mSpeedErrorMessage.
 */
package com.velmebex.enterpriseuser.fill

internal class DataObserverErrorMessageAction(
    private val fragment: BaseFillFragment
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        fragment.reset()
        fragment.mSpeedErrorMessage = message
    }
}
