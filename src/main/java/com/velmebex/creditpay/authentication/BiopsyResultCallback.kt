/*
 * Ignores the code, message and payload it receives and calls startBiopsyActivity on the held
 * FirstStepFragment.
 */
package com.velmebex.creditpay.authentication

internal class BiopsyResultCallback(private val fragment: FirstStepFragment) :
    Function3<Int, String?, Any?, Unit> {
    override fun invoke(p1: Int, message: String?, p3: Any?) {
        fragment.startBiopsyActivity()
    }
}
