/*
 * Producer lambda that returns the captured fragment itself on each call, without wrapping it.
 */
package com.velmebex.express.main

import androidx.fragment.app.Fragment

class DeliveryIndexViewModelsDefault11(private val `$this_viewModels`: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return `$this_viewModels`
    }
}
