/*
 * Handles a picked image Uri by resolving it to a local file through appIdCertificationImpl and,
 * only when that file exists, showing its path in the PhotoView and refreshing the next button if
 * the host fragment is an IdCardFragment.
 */
package com.velmebex.express.identify

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.velmebex.identity.certification.IdCardFragment
import com.velmebex.identity.widget.PhotoView

internal class ChooseAlbumNewApiCallback(val fragment: Fragment, val appIdCertificationImpl: AppIdCertificationImpl, val view: PhotoView): (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // requireContext throws if the fragment is no longer attached.
        val context: Context = fragment.requireContext()
        val file = appIdCertificationImpl.getFileFromUri(context, uri)
        if (file != null && file.exists()) {
            val absolutePath = file.absolutePath
            view.setImage(absolutePath)
            val idCardFragment = fragment as? IdCardFragment
            idCardFragment?.updateNextButton()
        }
    }
}
