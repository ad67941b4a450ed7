/*
 * Ignores its count, clears needsInit and clicks the fragment's confirm button again.
 */
package com.velmebex.common

internal class FactorConfirmCallback(private val fragment: TypeAndWeightFragment) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        fragment.needsInit = false
        fragment.binding.confirmBtn.performClick()
    }
}
