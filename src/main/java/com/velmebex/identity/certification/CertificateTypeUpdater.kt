/*
 * Runs once against an IdCardFragment's view to restore a saved certificate. It clicks and checks
 * the matching radio button, enables the next button, sets the number label, length limit and
 * text, then loads image URLs into photo views and stores each image's object key and name as view
 * tags. Every step looks its view up again through fragment.view, so a run returns early when the
 * view or a photo view is missing, and a `!!` call throws if a looked-up view is absent. Nothing
 * is kept between runs, because all state lives in the fragment's views.
 */
package com.velmebex.identity.certification

import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.identity.data.ApproveInfo
import com.velmebex.identity.widget.PhotoView
import com.velmebex.widget.input.ClearImageEditText

// Fills the form from saved approval info: mode 0 selects the ID card, any other mode the passport.
class CertificateTypeUpdater(
    val fragment: IdCardFragment,
    val info: ApproveInfo,
    val mode: Int
) : Runnable {
    /**
     * Any mode other than 0, including negative values, takes the passport branch.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Returns before any change when the fragment has no view, for example before it
                // is created or after it is destroyed, because every later lookup depends on it.
                if (fragment.view?.findViewById<View>(R.id.id_card) == null) return
                // callOnClick runs the radio button's own click listener before the fields are
                // filled, and check then sets the selection state of the group.
                fragment.view?.findViewById<RadioButton>(R.id.id_card)!!.callOnClick()
                fragment.view?.findViewById<RadioGroup>(R.id.radio_group)!!
                    .check(fragment.view?.findViewById<RadioButton>(R.id.id_card)!!.id)
                fragment.view?.findViewById<Button>(R.id.nextBtn)!!.isEnabled = true
                fragment.view?.findViewById<TextView>(R.id._certificates_num_txt)!!.text =
                    fragment.resources.getString(R.string.id_card_id)
                // The filter is set before setText, so the restored number passes through the
                // 13-character limit.
                fragment.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(13))
                fragment.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!
                    .setText(info.credentials_num)
                // One image fills only the front photo, and two or more fill front and back from
                // indexes 0 and 1, ignoring any further images. An empty list leaves both photos
                // untouched.
                if (info.images.size == 1) {
                    fragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                        ?.setImageUrl(info.images[0].object_url)
                    if (fragment.view?.findViewById<PhotoView>(R.id.front_id_card) == null) return
                    // Each photo carries two tags: the image's object key under the photo's own
                    // view id, and the image name under R.id.tag_name.
                    fragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                        ?.setTag(fragment.view?.findViewById<PhotoView>(R.id.front_id_card)!!.id, info.images[0].object_key)
                    fragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                        ?.setTag(R.id.tag_name, info.images[0].image_name)
                } else if (info.images.size >= 2) {
                    fragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                        ?.setImageUrl(info.images[0].object_url)
                    fragment.view?.findViewById<PhotoView>(R.id.back_id_card)
                        ?.setImageUrl(info.images[1].object_url)
                    if (fragment.view?.findViewById<PhotoView>(R.id.front_id_card) == null) return
                    if (fragment.view?.findViewById<PhotoView>(R.id.back_id_card) == null) return
                    fragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                        ?.setTag(fragment.view?.findViewById<PhotoView>(R.id.front_id_card)!!.id, info.images[0].object_key)
                    fragment.view?.findViewById<PhotoView>(R.id.back_id_card)
                        ?.setTag(fragment.view?.findViewById<PhotoView>(R.id.back_id_card)!!.id, info.images[1].object_key)
                    fragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                        ?.setTag(R.id.tag_name, info.images[0].image_name)
                    fragment.view?.findViewById<PhotoView>(R.id.back_id_card)
                        ?.setTag(R.id.tag_name, info.images[1].image_name)
                }
            }
            else -> {
                if (fragment.view?.findViewById<View>(R.id.id_card) == null) return
                // Follows the same steps as the ID card branch, but uses the passport button, the
                // passport label and a 10-character limit.
                fragment.view?.findViewById<RadioButton>(R.id.passport)!!.callOnClick()
                fragment.view?.findViewById<RadioGroup>(R.id.radio_group)!!
                    .check(fragment.view?.findViewById<RadioButton>(R.id.passport)!!.id)
                fragment.view?.findViewById<Button>(R.id.nextBtn)!!.isEnabled = true
                // Here the text is set before the 10-character filter is applied, and setting
                // filters does not shorten text that is already in the field.
                fragment.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!
                    .setText(info.credentials_num)
                fragment.view?.findViewById<TextView>(R.id._certificates_num_txt)!!.text =
                    fragment.resources.getString(R.string.passport_id)
                fragment.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                // The passport uses only the first image, shown on front_visa, and any further
                // images are ignored.
                if (info.images.isNotEmpty()) {
                    fragment.view?.findViewById<PhotoView>(R.id.front_visa)
                        ?.setImageUrl(info.images[0].object_url)
                    if (fragment.view?.findViewById<PhotoView>(R.id.front_visa) == null) return
                    if (fragment.view?.findViewById<PhotoView>(R.id.back_visa) == null) return
                    // Stores the same pair of tags as the ID card photos: the object key under the
                    // view's own id and the name under R.id.tag_name.
                    fragment.view?.findViewById<PhotoView>(R.id.front_visa)!!
                        .setTag(fragment.view?.findViewById<PhotoView>(R.id.front_visa)!!.id, info.images[0].object_key)
                    fragment.view?.findViewById<PhotoView>(R.id.front_visa)
                        ?.setTag(R.id.tag_name, info.images[0].image_name)
                }
            }
        }
    }
}
