/*
 * Ignores the throwable, null or not, and calls the fragment's initData.
 */
package com.velmebex.express.operation

class DaysErrorCallback(private val fragment: RevisionTimeFragment) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        fragment.initData()
    }
}
