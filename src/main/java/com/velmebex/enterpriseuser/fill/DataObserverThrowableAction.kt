/*
 * Handles a thrown error from the speed-info request: resets the fragment and keeps the exception
 * message, which may be null.
 */
package com.velmebex.enterpriseuser.fill

internal class DataObserverThrowableAction(
    private val fragment: BaseFillFragment
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        fragment.reset()
        fragment.mSpeedErrorMessage = throwable?.message
    }
}
