/*
 * Dispatches clicks on the print-order screen by the action code fixed at construction. Each code
 * maps to one fragment operation, and any code above 6 refreshes the print data.
 */
package com.velmebex.express.order.print

import android.view.View
import android.widget.EditText
import com.velmebex.utils.ExpressCategory
import androidx.lifecycle.lifecycleScope

class PrintOrderClickListener(private val printOrderFragment: BasePrintOrderFragment, private val action: Int) :
    View.OnClickListener {

    /**
     * [View] was clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // launchWhenCreated runs the block from initListener6Action once the fragment's
                // lifecycle is at least CREATED.
                printOrderFragment.lifecycleScope.launchWhenCreated(initListener6Action(printOrderFragment))
            }
            1 -> {
                BasePrintOrderFragment.finishActivity(printOrderFragment)
            }
            2 -> {
                BasePrintOrderFragment.startCallCourierShell(printOrderFragment)
            }
            3 -> {
                printOrderFragment.loadPrintData()
            }
            4 -> {
                // Each click flips the tab view's selected state.
                printOrderFragment.binding.userTabView.setSelected(
                    !printOrderFragment.binding.userTabView.isSelected())
            }
            5 -> {
                // The form is reset first, and then the express category is set to 1 with its
                // label.
                printOrderFragment.resetForm()
                printOrderFragment.printOrderData.setExpress_category(1)
                printOrderFragment.printOrderData.setExpress_category_txt("标准")
                val category = ExpressCategory.COMMON
            }
            6 -> {
                // Unlike action 5, this also clears the COD input, the text input and the
                // address-parse input after the reset.
                printOrderFragment.resetForm()
                printOrderFragment.binding.codInput.setText("")
                printOrderFragment.binding.textInput.setText("")
                (printOrderFragment.mAddressParseFragment.bindingL.b as EditText).setText("")
                printOrderFragment.printOrderData.setExpress_category(1)
                printOrderFragment.printOrderData.setExpress_category_txt("标准")
                val category = ExpressCategory.COMMON
            }
            else -> {
                // Every code above 6 ends up here.
                printOrderFragment.refreshPrintData()

            }
        }
    }


}
