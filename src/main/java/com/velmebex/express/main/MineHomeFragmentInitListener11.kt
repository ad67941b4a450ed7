/*
 * Click handler that ignores the clicked TextView and passes the fragment's host activity to
 * creditPayApi.start.
 */
package com.velmebex.express.main

import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener11(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // requireActivity throws if the fragment is detached.
        fragment.creditPayApi.start(fragment.requireActivity())
    }
}
