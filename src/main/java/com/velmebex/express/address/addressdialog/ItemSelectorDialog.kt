/*
 * Builds a bottom-anchored dialog that hosts the view of a ThreeListItemSelector. Every
 * constructor runs configureWindow, which pins the window to the bottom, stretches it to screen
 * width and fixes its height at 350dp. The companion show wires the caller's callback into the
 * selector, uses the selector's view as content and displays the dialog. It returns the dialog so
 * the caller can dismiss it later.
 */
package com.velmebex.express.address.addressdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import com.velmebex.configuration.api.data.NamedItemData
import com.velmebex.express.R
import kotlin.math.ceil

/**
 * ***************************************************************
 * ::Header: Address List Item Selector Dialog
 * 资料选择器
 * ***************************************************************
 */
class ItemSelectorDialog : Dialog {

    constructor(context: Context) : super(context, R.style.bootom_dialog) {
        configureWindow(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        configureWindow(context)
    }

    /**
     * This form passes no theme, so it uses the platform default dialog theme rather than
     * bootom_dialog.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) :
        super(context, cancelable, cancelListener) {
        configureWindow(context)
    }

    /**
     *  1、底部显示
     *  2、屏幕宽度
     *  3、固定高度350dp
     */
    private fun configureWindow(context: Context) {
        window!!.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Converts 350dp to pixels and rounds up. For example, a density of 2.75 gives
                // 962.5, so the height is 963 px.
                height = ceil(350 * context.resources.displayMetrics.density).toInt()
            }
            setGravity(Gravity.BOTTOM)
        }
    }

    companion object {

        fun <F : NamedItemData, S : NamedItemData, T : NamedItemData> show(
            context: Context, selector: ThreeListItemSelector<F, S, T>,
            onItemSelected: ((F, S, T) -> Unit)?
        ): ItemSelectorDialog {
            val dialog = ItemSelectorDialog(context, R.style.bootom_dialog)
            // The callback is handed to the selector before its view is attached and shown. The
            // signature also allows null.
            selector.setOnItemSelectedListener(onItemSelected)
            dialog.setContentView(selector.getView())
            dialog.show()
            return dialog
        }

    }

}
