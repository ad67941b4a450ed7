/*
 * Ignores the picked position and text, and just calls the fragment's initData.
 */
package com.velmebex.express.operation

class DaysDialogCallback(private val fragment: RevisionTimeFragment) : (Int, String) -> Unit {

    override fun invoke(position: Int, text: String) {
        fragment.initData()
    }
}
