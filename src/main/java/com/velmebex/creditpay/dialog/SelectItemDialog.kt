/*
 * A bottom sheet with a wheel for picking one ConfigItem. Each item's text feeds a WheelView,
 * scrolling updates selectedItem, and confirm passes the selected item to listener before
 * dismissing. Cancel only dismisses. Back and outside taps are disabled, and init sets the layout
 * and shows the dialog itself.
 */
package com.velmebex.creditpay.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.creditpay.utils.ConfigurationUtil.ConfigItem
import com.velmebex.express.R
import com.velmebex.widget.wheelview.OnItemSelectedListener
import com.velmebex.widget.wheelview.WheelAdapter
import com.velmebex.widget.wheelview.WheelView
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

class SelectItemDialog(
    var items: ArrayList<ConfigItem>,
    activity: SupportActivity,
    val listener: ConfigSelectListener?
) : Dialog(activity, R.style.bootom_dialog){

    companion object {
        const val defaultType = 0
    }

    /**
     * The list mirrors items index for index, so a wheel index selects the matching entry in
     * items.
     */
    val texts = arrayListOf<String>()
    var selectedItem: ConfigItem? = null

    init {
        texts.clear()
        items.forEach { item -> texts.add(item.text) }
        // items must not be empty; confirming without scrolling returns the first item.
        selectedItem = items[0]

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_item_layout, null)
        val bankCancel = view.findViewById<TextView>(R.id.ds_cancel)
        val bankDismiss = view.findViewById<TextView>(R.id.ds_confirm)
        val bankView: WheelView? = view.findViewById(R.id.ds_wheel_item)

        bankCancel?.let { it.clickWithTrigger(600L){ dismiss() } }

        bankDismiss?.let { it.clickWithTrigger(600L){
            selectedItem?.let { item -> listener?.onConfigItemSelected(item) }
            dismiss()
        } }

        // wheel adapter over this dialog's texts
        val adapter = object : WheelAdapter<String> {
            override val itemsCount: Int get() = texts.size
            override fun getItem(index: Int): String = texts[index]
            // indexOf returns the first match, so duplicate texts all resolve to the earliest
            // index.
            override fun indexOf(o: String): Int = texts.indexOf(o)
        }

        bankView?.adapter = adapter
        bankView?.onItemSelectedListener = OnItemSelectedListener { index ->
            run {
                // The callback receives the new index together with the previous item, because
                // selectedItem is updated afterwards. For example, scrolling from items[0] to
                // index 2 calls selectedIndex(2, items[0]) and then sets items[2].
                listener?.selectedIndex(index, selectedItem)
                selectedItem = items[index]
            }
        }
        setContentView(view)
        // Window placement and the slide animation are applied after setContentView and before the
        // dialog is shown.
        window?.let {it ->
            val attributes = it.attributes
            attributes?.let { parms ->
                parms.gravity = Gravity.BOTTOM
                parms.width = WindowManager.LayoutParams.MATCH_PARENT
                parms.height = WindowManager.LayoutParams.WRAP_CONTENT
                parms.windowAnimations = R.style.BottomInAndOutStyle
            }
            it.decorView?.setPadding(0, 0, 0, 0)
            it.attributes = attributes
        }

        show()
    }

    /**
     * Cancel flags are set before super.show(), so back and outside taps are blocked from the
     * first frame.
     */
    override fun show() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        super.show()
    }
}
