/*
 * Updates a screen's views as the user edits a text field, for one of several screens. The integer
 * kind given at construction picks which screen class the target is cast to and which of its views
 * change. Only afterTextChanged is overridden, and it reads and writes the target's binding and
 * public fields directly. Kinds 0, 1, 4 and 5 have branches, and any other kind changes nothing. A
 * kind that does not match the target's real class throws ClassCastException at the cast.
 */
package com.velmebex.creditpay.repayment

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.velmebex.enterpriseuser.warehouse.WarehouseListFragment
import com.velmebex.express.R
import com.velmebex.express.order.batch.BatchDetailFragment
import com.velmebex.express.order.print.BasePrintOrderFragment
import com.velmebex.express.printer.ui.board.PrintBoardFragment
import money.formatCents
import money.parseCents
import app.text.TextParams
import app.ui.watcher.SimpleTextWatcher

/**
 * One watcher shared by several screens; [kind] selects which screen [target] is and how its views react.
 */
class FormTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val self = target as RepaymentFragment
                // Empty text, or a total that has not loaded yet, skips every update, so the hint
                // and the enabled state of binding.a stay as the previous edit left them.
                if (s?.isNotEmpty() == true && self.mOverdueTotal != null) {
                    // A parse failure and an amount of zero or less both become null here, so they
                    // share the invalid branch below.
                    val money = parseCents(s.toString())?.takeIf { it > 0 }
                    if (money == null) {
                        self.binding.c.setTextColor(Color.parseColor("#909399"))
                        self.binding.c.text = String.format(
                            self.resources.getString(R.string.enable_repay),
                            self.mOverdueTotal!!.payableSurplusTotal.formatCents()
                        )
                        self.binding.a.isEnabled = false
                        return
                    }
                    // The check is strictly greater than. With a payable surplus total of 5000, an
                    // amount parsing to 6000 shows the maximum message in the warning colour and
                    // disables binding.a, while 5000 itself passes.
                    if (money > self.mOverdueTotal!!.payableSurplusTotal) {
                        self.binding.c.setTextColor(Color.parseColor("#FF4444"))
                        self.binding.c.text = String.format(
                            self.resources.getString(R.string.max_num_repayment),
                            self.mOverdueTotal!!.payableSurplusTotal.formatCents()
                        )
                        self.binding.a.isEnabled = false
                        return
                    }

                    // Only a positive amount no larger than the total reaches this point, and it
                    // is the one case that enables binding.a.
                    self.binding.c.setTextColor(Color.parseColor("#909399"))
                    self.binding.c.text = String.format(
                        self.resources.getString(R.string.enable_repay),
                        self.mOverdueTotal!!.payableSurplusTotal.formatCents()
                    )
                    self.binding.a.isEnabled = true
                }
            }
            1 -> {
                val self = target as WarehouseListFragment
                // binding.c is visible only while the field holds text.
                self.binding.c.visibility = if (TextUtils.isEmpty(s)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            4 -> {
                val self = target as BasePrintOrderFragment
                // The counter shows length against a fixed 300, for example "42/300".
                self.binding.o.text = "${s.toString().length}/300"
            }
            5 -> {
                val self = target as PrintBoardFragment
                // Clearing the text resets textParams to a fresh TextParams, shows binding.a and
                // restores binding.h to the stored edit paddings. Any text hides binding.a again.
                if (TextUtils.isEmpty(s.toString())) {
                    self.textParams = TextParams()
                    self.binding.a.visibility = View.VISIBLE
                    self.binding.h.setPadding(
                        self.editPaddingLeft,
                        self.editPaddingTop,
                        self.editPaddingRight,
                        self.editPaddingBottom
                    )
                } else {
                    self.binding.a.visibility = View.GONE
                }
            }
        }
    }
}
