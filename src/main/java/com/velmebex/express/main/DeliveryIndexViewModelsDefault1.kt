/*
 * Producer lambda that returns the captured fragment itself, unchanged, on every call.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment

class DeliveryIndexViewModelsDefault1(private val `$receiver`: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return `$receiver`
    }
}
