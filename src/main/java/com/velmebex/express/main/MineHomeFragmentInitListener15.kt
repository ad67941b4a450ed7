/*
 * Image click handler that sets up the same user head photo chooser state as the TextView variant
 * and then calls choosePop.
 */
package com.velmebex.express.main

import android.view.LayoutInflater
import android.widget.ImageView
import com.velmebex.express.R
import kotlin.jvm.internal.Lambda

internal class MineHomeFragmentInitListener15(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<ImageView, Unit> {
    override fun invoke(v: ImageView) {
        // All three fields are assigned first so choosePop sees them; the layout is inflated
        // without a parent.
        fragment.mCachePrefix = "userHead"
        fragment.isShowBtnInfo = true
        fragment.mLayoutContentView = LayoutInflater.from(fragment.activity).inflate(R.layout.photo_pop_choose, null)
        fragment.choosePop()
    }
}
