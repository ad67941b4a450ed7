/*
 * Click handler that prepares the fragment's photo picker state for the user head image and then
 * asks the fragment to show its chooser popup.
 */
package com.velmebex.express.main

import android.view.LayoutInflater
import android.view.View
import com.velmebex.express.R
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener12(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(v: View) {
        // The prefix, flag and content view are all set before choosePop so they are already in
        // place when it runs.
        fragment.mCachePrefix = "userHead"
        fragment.isShowBtnInfo = true
        fragment.mLayoutContentView = LayoutInflater.from(fragment.activity).inflate(R.layout.photo_pop_choose, null)
        fragment.choosePop()
    }
}
