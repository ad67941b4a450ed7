/*
 * Reacts to an avatar URL result for MineHomeFragment by loading the image into the fragment's
 * icon view as a centre-cropped circle, then asking mineViewModel to load the growth record.
 */
package com.velmebex.express.main

import app.util3.AppUtils.handleSingleSuccess
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.velmebex.core.netx.SingleResult
/**
 * 头像观察者
 */
internal class AvatarObserver(
    private val fragment: MineHomeFragment
) : (SingleResult<String>) -> Unit {
    override fun invoke(it: SingleResult<String>) {
        // handleSingleSuccess passes the result's URL to this block as its third argument; the
        // first two are ignored.
        it.handleSingleSuccess { _, _, data ->
            Glide.with(fragment)
                .load(data)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(fragment.binding.icon)

            fragment.mineViewModel.loadMyGrowthRecord()
        }
    }
}
