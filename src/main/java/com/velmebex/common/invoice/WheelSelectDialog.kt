/*
 * Shows a bottom-anchored picker dialog that lets the user pick one string from a wheel and
 * reports the choice through OnWheelSelectListener. Everything is set up in init, which ends by
 * calling show(), so constructing the dialog displays it at once. The wheel writes the current
 * index into selectedIndex, and the confirm button dismisses the dialog and passes the full list
 * with that index to the listener.
 */
package com.velmebex.common.invoice

import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import app.imaging.ViewFinder
import com.velmebex.express.R
import com.velmebex.widget.wheelview.WheelView
import me.yokeyword.fragmentation.SupportActivity
import com.velmebex.express.deliver.adapter.ArrayWheelAdapter
import com.velmebex.utils.clickWithTrigger

class WheelSelectDialog(entity: ArrayList<String>, activity: SupportActivity, val listener: OnWheelSelectListener) :
    Dialog(activity, R.style.bootom_dialog) {

    /**
     * A separate list filled from the constructor's list, so later changes to the caller's list
     * don't reach the wheel.
     */
    val items = ArrayList<String>()

    /**
     * Stays 0 until the wheel reports a selection, so confirming without scrolling passes index 0.
     */
    var selectedIndex = 0

    init {
        items.clear()
        entity.forEach { items.add(it) }
        val inflater  = layoutInflater
        val viewRoot = inflater .inflate(R.layout.dialog_select_item_layout_str, null, false)
        // All views of the layout are required; a missing one fails with its resource name
        val cancelView = ViewFinder.findChildViewById(R.id.ds_cancel, viewRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ds_cancel))
        val confirmView = ViewFinder.findChildViewById(R.id.ds_confirm, viewRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ds_confirm))
        ViewFinder.findChildViewById(R.id.ds_title, viewRoot) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ds_title))
        val wheelView = ViewFinder.findChildViewById(R.id.ds_wheel_item, viewRoot) as WheelView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ds_wheel_item))
        cancelView.run {
            this.clickWithTrigger(600L){
                dismiss()
            }
        }
        confirmView.run {
            this.clickWithTrigger(600L){
                dismiss()
                // Dismiss runs before the callback, so the listener is called with the dialog
                // already dismissed.
                listener.onWheelSelectListener(items,selectedIndex)
            }
        }
        wheelView.run {
            adapter= ArrayWheelAdapter(items)
            onItemSelectedListener = object :com.velmebex.widget.wheelview.OnItemSelectedListener{
                override fun onItemSelected(index: Int) {
                    selectedIndex=index
                }

            }
        }
        setContentView(viewRoot)


        // 设置宽度为屏宽, 靠近屏幕底部。
        val window: Window? = window
        val wlp: android.view.WindowManager.LayoutParams? = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        wlp?.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
        wlp?.windowAnimations=R.style.BottomInAndOutStyle
        // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        // Assigning the attributes back makes the window apply the edited values.
        window?.attributes = wlp
        show()

    }



    override fun show() {
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // cancel or confirm buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        super.show()
    }

}
