/*
 * Acts on the answer to a factor prompt: 1 clears needsInit and clicks confirm again, 2 only
 * clears needsInit.
 */
package com.velmebex.common

internal class FactorChoiceCallback(private val fragment: TypeAndWeightFragment) : Function1<Int, Unit> {
    override fun invoke(choice: Int) {
        // Any other choice value leaves the fragment unchanged.
        when (choice) {
            1 -> {
                fragment.needsInit = false
                fragment.binding.confirmBtn.performClick()
            }
            2 -> fragment.needsInit = false
        }
    }
}
