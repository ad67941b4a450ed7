/*
 * Builds a bottom dialog with two linked wheels for picking a complaint type from the response.
 * Before the dialog opens, the first type, or that type's first sub type if it has any, is written
 * to the fragment's type and label. A pick on the first wheel refills the shared sub-type list and
 * shows or hides the second wheel. A pick on the second wheel looks up its sub type through
 * itemPosition. Confirm dismisses the dialog and then calls checkParams; cancel only dismisses it.
 */
package com.velmebex.express.suggestion

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.suggestion.adapter.FeedbackWheelAdapter
import com.velmebex.widget.dialog.BottomDialog
import com.velmebex.widget.wheelview.WheelView
import org.jetbrains.anko.alert

class ComplaintTypeDialogObserver(private val fragment: ComplaintFragment) : (Int, String, TypeResponse) -> Unit {
    override fun invoke(code: Int, message: String, result: TypeResponse) {
        // Returns without effect once the fragment has no context.
        val context = fragment.context ?: return
        // Return when the response holds no type, since there is nothing to preselect or list.
        if (result.type.isEmpty()) return
        context.alert {
            val typeItemList = arrayListOf<String>()
            val typeSubItemList = arrayListOf<String>()
            // The response holds at least one type here, so result.type[0] can be read.
            fragment.type = result.type[0].id
            fragment.binding.complaintPre.problemType.text = result.type[0].type_info
            if (!result.type[0].sub_list.isNullOrEmpty()) {
                fragment.type = result.type[0].sub_list[0].id
                fragment.binding.complaintPre.problemType.text = result.type[0].sub_list[0].type_info
            }

            // Holds the last first-wheel position, shared with the second wheel's listener; it
            // starts at 0, matching the preselected first type.
            var itemPosition = 0
            for (element in result.type) {
                typeItemList.add(element.type_info)
            }
            // The dialog and its view are built inside the alert block; the alert builder's own
            // settings are never used.
            val builder = BottomDialog(fragment.requireActivity())
            val dialogView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.dialog_question_type_layout, null)
            dialogView.findViewById<TextView>(R.id.ds_cancel).setOnClickListener {
                builder.dismiss()
            }
            dialogView.findViewById<TextView>(R.id.ds_confirm).setOnClickListener {
                builder.dismiss()
                fragment.checkParams()
            }
            val textWheelView = dialogView.findViewById<WheelView>(R.id.ds_wheel_item)
            val textChildWheelView = dialogView.findViewById<WheelView>(R.id.ds_wheel_item2)
            textWheelView.adapter = FeedbackWheelAdapter(typeItemList)
            // Each pick overwrites fragment.type and the label, so the last wheel moved decides
            // what is submitted.
            textWheelView.setOnItemSelectedListener { pos, _ ->
                itemPosition = pos

                if (!result.type[pos].sub_list.isNullOrEmpty()) {
                    // When the chosen type has sub types, its first sub type becomes the current
                    // choice until the second wheel is moved.
                    textChildWheelView.visibility = View.VISIBLE
                    fragment.type = result.type[pos].sub_list[0].id
                    fragment.binding.complaintPre.problemType.text = result.type[pos].sub_list[0].type_info

                    // The second wheel only lists the sub types of the selected type
                    typeSubItemList.clear()
                    for (element in result.type[pos].sub_list) {
                        typeSubItemList.add(element.type_info)
                    }
                } else {
                    // With no sub types, the chosen type itself becomes the current choice and the
                    // second wheel is hidden.
                    textChildWheelView.visibility = View.GONE
                    typeSubItemList.clear()
                    fragment.type = result.type[pos].id
                    fragment.binding.complaintPre.problemType.text = result.type[pos].type_info
                }
                // The adapter is replaced only when sub types exist, so a hidden second wheel
                // keeps its previous adapter.
                if (typeSubItemList.isNotEmpty()) {
                    textChildWheelView?.adapter = FeedbackWheelAdapter(typeSubItemList)
                }
            }
            textChildWheelView.setOnItemSelectedListener { pos, _ ->
                fragment.type = result.type[itemPosition].sub_list[pos].id
                fragment.binding.complaintPre.problemType.text = result.type[itemPosition].sub_list[pos].type_info
            }

            builder.setContentView(dialogView)
            builder.show()
        }
    }
}
