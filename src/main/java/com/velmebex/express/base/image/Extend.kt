/*
 * Fragment extensions that register activity-result launchers and pass each result to a callback;
 * like any registerForActivityResult call, they must run before the fragment reaches STARTED.
 */
package com.velmebex.express.base.image

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * 处理 ActivityResult
 * */
fun Fragment.requestForResult(block: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        block(it)
    }
}

/**
 * 调用相机拍照，返回保存的图片 Uri
 * */
fun Fragment.requestTakePhotoCustom(block: (Uri?) -> Unit): ActivityResultLauncher<Uri> {
    // The launcher takes a Uri as input, and the callback gets a Uri that may be null.
    return registerForActivityResult(TakePhotoContract()) {
        block(it)
    }
}
