/*
 * Passes a non-empty string to mineViewModel.uploadImage; TextUtils.isEmpty is true for null, so
 * the !! cannot throw.
 */
package com.velmebex.express.main

import android.text.TextUtils

/**
 * 上传图片观察者
 */
internal class UploadImageObserver(private val fragment: MineHomeFragment)
    : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (!TextUtils.isEmpty(it)) {
            fragment.mineViewModel.uploadImage(it!!)
        }
    }
}
