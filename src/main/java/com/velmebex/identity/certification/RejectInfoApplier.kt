/*
 * Runnable that fills IdCardFragment's view with a rejected submission. It selects the
 * document-type radio, loads the rejected images into photo views, shows their failed tip, tags
 * each view with its object_key, and shows the remark. idCardStatus 0 takes the id-card branch,
 * and any other value takes the passport branch.
 */
package com.velmebex.identity.certification

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.identity.data.RejectBody
import com.velmebex.identity.widget.PhotoView

class RejectInfoApplier(
    private val idCardFragment: IdCardFragment,
    private val rejectBody: RejectBody,
    private val idCardStatus: Int,
) : Runnable {
    override fun run() {
        when (idCardStatus) {
            0 -> {
                // The radio step is skipped when the view or id_card button is absent. callOnClick
                // runs the button's listener, and check() updates the group's selection.
                if (idCardFragment.view != null && idCardFragment.view?.findViewById<View>(R.id.id_card) != null) {
                    idCardFragment.view?.findViewById<RadioButton>(R.id.id_card)!!.callOnClick()
                    val rg = idCardFragment.view?.findViewById<RadioGroup>(R.id.radio_group)
                    rg!!.check(idCardFragment.view?.findViewById<RadioButton>(R.id.id_card)?.id!!)
                }
                // One image fills only the front. Two or more fill the front and back from the
                // first two entries, and extra entries are ignored. With zero images only the
                // remark is shown.
                if (rejectBody.image_info_list.size == 1) {
                    val ph = idCardFragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                    ph?.setImageUrl(rejectBody.image_info_list[0].object_url)
                    if (ph != null) ph.findViewById<TextView>(R.id.failed_tip)!!.setVisibility(View.VISIBLE)
                    // The tag is keyed by the view's own id and stores the key of the rejected
                    // image.
                    ph?.setTag(ph.id, rejectBody.image_info_list[0].object_key)
                } else if(rejectBody.image_info_list.size >= 2){
                    val phFront = idCardFragment.view?.findViewById<PhotoView>(R.id.front_id_card)
                    phFront?.setImageUrl(rejectBody.image_info_list[0].object_url)
                    val phBack = idCardFragment.view?.findViewById<PhotoView>(R.id.back_id_card)
                    phBack?.setImageUrl(rejectBody.image_info_list[1].object_url)
                    if (phFront != null) phFront.findViewById<TextView>(R.id.failed_tip)!!.setVisibility(View.VISIBLE)
                    if (phBack != null) phBack.findViewById<TextView>(R.id.failed_tip)!!.setVisibility(View.VISIBLE)
                    // The keys are stored only when both photo views were found.
                    if (phFront != null && phBack != null) {
                        phFront.setTag(phFront.id, rejectBody.image_info_list[0].object_key)
                        phBack.setTag(phBack.id, rejectBody.image_info_list[1].object_key)
                    }
                }
                // The remark is shown whatever the image count.
                idCardFragment.showErrorTip(rejectBody.remark)
            }

            else -> {
                // The guard is the same id_card check as the other branch, but passport is the
                // button selected.
                if (idCardFragment.view != null && idCardFragment.view?.findViewById<View>(R.id.id_card) != null) {
                    idCardFragment.view?.findViewById<RadioButton>(R.id.passport)!!.callOnClick()
                    val rg = idCardFragment.view?.findViewById<RadioGroup>(R.id.radio_group)
                    rg!!.check(idCardFragment.view?.findViewById<RadioButton>(R.id.passport)?.id!!)
                }
                // Only the first image is used, and it goes to front_visa.
                if (rejectBody.image_info_list.isNotEmpty()) {
                    val ph = idCardFragment.view?.findViewById<PhotoView>(R.id.front_visa)
                    ph?.setImageUrl(rejectBody.image_info_list[0].object_url)
                    if (ph != null) ph.findViewById<TextView>(R.id.failed_tip)!!.setVisibility(View.VISIBLE)
                    // The key tag is set only if back_visa also exists in the view.
                    if(ph != null && idCardFragment.view?.findViewById<View>(R.id.back_visa) != null){
                        ph.setTag(ph.id, rejectBody.image_info_list[0].object_key)
                    }
                }
                idCardFragment.showErrorTip(rejectBody.remark)
            }
        }
    }
}
