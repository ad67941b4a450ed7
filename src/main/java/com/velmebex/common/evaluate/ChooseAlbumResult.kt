/*
 * Copies an album-picked image into a cache file named with mCachePrefix and adds that file's uri
 * to the image list; nothing happens if no file is returned.
 */
package com.velmebex.common.evaluate

import android.net.Uri
import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.express.base.image.ImageUploadHelper

suspend fun BaseEvaluateFragment.chooseAlbumResult(uri: Uri) {
    ImageUploadHelper.convertUriToFile(uri, mCachePrefix)?.let {
        val imageUri = Uri.fromFile(it)
        val adapter = binding.imageListView.adapter
        // Only an ImageRecyclerAdapter takes the image; with any other adapter the picked image is
        // dropped.
        if (adapter is ImageRecyclerAdapter) {
            adapter.setItemImage(EvaluateImage(imageUri, null, null))
        }
    }
}
