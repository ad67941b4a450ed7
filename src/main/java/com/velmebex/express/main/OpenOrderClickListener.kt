/*
 * Click handler that opens the order screen through the fragment's materialActionApi, using the
 * hosting activity.
 */
package com.velmebex.express.main

import android.widget.TextView

internal class OpenOrderClickListener(private val fragment: DeliveryIndexFragment) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        fragment.materialActionApi.openOrderFragment(fragment.requireActivity() as me.yokeyword.fragmentation.SupportActivity)
    }
}
