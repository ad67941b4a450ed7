/*
 * Uploads each image in the form's image list and collects its key. Only if no upload fails does
 * it send the description, type, keys and pno text to the view model; otherwise it closes the
 * loading dialog and toasts a failure.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

internal suspend fun ComplaintFragment.submitSuggestion() {
    // Stays true when the adapter is not an ImageRecyclerAdapter or has no list, so the suggestion
    // is then sent with no image keys.
    var isSuccess = true
    val keyList = arrayListOf<String>()

    // Upload the images one by one and stop at the first failure
    (binding.complaintPre.imageListView.adapter as? ImageRecyclerAdapter)?.getImageList()?.let { imageList ->
        for (image in imageList) {
            if (uploadImagePro(image)) {
                // An uploaded image with a null key adds nothing, so keyList can be shorter than
                // the image list.
                image.image_url_key?.let { key -> keyList.add(key) }
            } else {
                isSuccess = false
                break
            }
        }
    }
    if (isSuccess) {
        mViewModel.addSuggest(SuggestBody(binding.complaintPre.detailDescribe.text.toString(), type, keyList, binding.complaintPre.pno.text.toString(), "2"))
    } else {
        loadingDialog?.dismiss()
        toast(R.string.failed)
    }
}
