/*
 * Implements a single View.OnClickListener whose constructor integer picks the behaviour, so one
 * class serves both the ID card form and a dialog. Actions 0 to 8 cast target to IdCardFragment
 * and act on its current view. They show an alert, toggle the delete or choose popup of one of
 * four photo views, forward next and back, or switch the form between ID card and passport. Any
 * other action treats target as a Ref.ObjectRef and dismisses the dialog it holds. A target of the
 * wrong type throws ClassCastException, and the `!!` lookups throw when the view or a view id is
 * missing.
 */
package com.velmebex.identity.certification

import android.content.DialogInterface
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.identity.widget.PhotoView
import com.velmebex.widget.input.ClearImageEditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

// Shared click handler; action selects the behaviour, target is the fragment or the dialog holder.
class ClickActionListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so the result depends only on target and action.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val frag = target as IdCardFragment
                // Builds the alert from an `IdCardFragment$initListener$1$1` made with frag and
                // shows it on the fragment's activity. requireActivity throws if the fragment is
                // not attached.
                frag.requireActivity().alert(`IdCardFragment$initListener$1$1`(frag)).show()
            }
            1 -> {
                val frag = target as IdCardFragment
                // A photo whose toDelete flag is set opens its delete popup, and otherwise it
                // opens its choose popup. Actions 2, 7 and 8 do the same for back_visa,
                // front_id_card and back_id_card.
                if (frag.view?.findViewById<PhotoView>(R.id.front_visa)!!.toDelete)
                    frag.view?.findViewById<PhotoView>(R.id.front_visa)!!.toggleDeletePopup()
                else
                    frag.view?.findViewById<PhotoView>(R.id.front_visa)!!.toggleChoosePopup()
            }
            2 -> {
                val frag = target as IdCardFragment
                if (frag.view?.findViewById<PhotoView>(R.id.back_visa)!!.toDelete)
                    frag.view?.findViewById<PhotoView>(R.id.back_visa)!!.toggleDeletePopup()
                else
                    frag.view?.findViewById<PhotoView>(R.id.back_visa)!!.toggleChoosePopup()
            }
            3 -> (target as IdCardFragment).onNextClick()
            // Hands the fragment to the static navigateBack rather than calling a method on the
            // instance.
            4 -> IdCardFragment.navigateBack(target as IdCardFragment)
            5 -> {
                val frag = target as IdCardFragment
                // The number is cleared only when the label shows the other type. Tapping ID card
                // again keeps the typed number, while switching from passport clears it.
                if (frag.view?.findViewById<TextView>(R.id._certificates_num_txt)!!.text.toString() != frag.resources.getString(R.string.id_card_id))
                    frag.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!.setText("")
                frag.view?.findViewById<TextView>(R.id._certificates_num_txt)!!.text = frag.resources.getString(R.string.id_card_id)
                // Sets a 13-character limit for ID card numbers, where action 6 uses 10. Setting
                // filters leaves text that is already longer unchanged.
                frag.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
                frag.view?.findViewById<PhotoView>(R.id.back_visa)!!.visibility = View.GONE
                frag.view?.findViewById<PhotoView>(R.id.front_visa)!!.visibility = View.GONE
                frag.view?.findViewById<PhotoView>(R.id.front_id_card)!!.visibility = View.VISIBLE
                // The back ID photo is shown only when cardType is 2 or 3. For example, cardType 1
                // hides it and 3 shows it.
                frag.view?.findViewById<PhotoView>(R.id.back_id_card)!!.visibility = if (frag.cardType != 2 && frag.cardType != 3) View.GONE else View.VISIBLE
                frag.view?.findViewById<TextView>(R.id.tips)!!.text = frag.getString(R.string.identify_idcard_tip)
                // Called after the label, limit and visibility changes, so it sees the form of the
                // newly chosen type.
                frag.updateNextButton()
            }
            6 -> {
                val frag = target as IdCardFragment
                // Mirrors action 5: the number is cleared only when switching from the ID card
                // label to passport.
                if (frag.view?.findViewById<TextView>(R.id._certificates_num_txt)!!.text.toString() != frag.resources.getString(R.string.passport_id))
                    frag.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!.setText("")
                frag.view?.findViewById<TextView>(R.id._certificates_num_txt)!!.text = frag.resources.getString(R.string.passport_id)
                frag.view?.findViewById<ClearImageEditText>(R.id._certificates_num)!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                // Passport mode shows only front_visa, and both ID card photos and back_visa are
                // hidden.
                frag.view?.findViewById<PhotoView>(R.id.back_visa)!!.visibility = View.GONE
                frag.view?.findViewById<PhotoView>(R.id.front_visa)!!.visibility = View.VISIBLE
                frag.view?.findViewById<PhotoView>(R.id.front_id_card)!!.visibility = View.GONE
                frag.view?.findViewById<PhotoView>(R.id.back_id_card)!!.visibility = View.GONE
                frag.view?.findViewById<TextView>(R.id.tips)!!.text = frag.getString(R.string.identify_visa_tip)
                frag.updateNextButton()
            }
            7 -> {
                val frag = target as IdCardFragment
                if (frag.view?.findViewById<PhotoView>(R.id.front_id_card)!!.toDelete)
                    frag.view?.findViewById<PhotoView>(R.id.front_id_card)!!.toggleDeletePopup()
                else
                    frag.view?.findViewById<PhotoView>(R.id.front_id_card)!!.toggleChoosePopup()
            }
            8 -> {
                val frag = target as IdCardFragment
                if (frag.view?.findViewById<PhotoView>(R.id.back_id_card)!!.toDelete)
                    frag.view?.findViewById<PhotoView>(R.id.back_id_card)!!.toggleDeletePopup()
                else
                    frag.view?.findViewById<PhotoView>(R.id.back_id_card)!!.toggleChoosePopup()
            }
            else -> {
                // The safe call skips dismiss when the holder's element is null. A non-null
                // element must be a DialogInterface, or the cast throws.
                val holder = target as Ref.ObjectRef<*>
                (holder.element as DialogInterface?)?.dismiss()
            }
        }
    }
}
