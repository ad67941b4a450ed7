/*
 * Holds the invoice date page's views, which inflate creates and looks up in one step.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar

/** The views of fragment_invoice_data (the invoice date page) that FhInvoiceDateFragment reads; its tip replaces the unnumbered note under the three steps. */
class CalendarDialogBinding(
    val rootView: View,
    val rangeView: TextView,
    val previousButton: View,
    val nextButton: View,
    val calendarView: CalendarView,
    val titleBar: TitleBar,
    val confirmButton: Button,
    val tipView: TextView,
    val hintView: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): CalendarDialogBinding {
            // Inflated without a parent, so the root's own layout_ attributes are not applied.
            val root = inflater.inflate(R.layout.fragment_invoice_data, null, false)
            // Arguments are matched by position and must follow the constructor's order. An id
            // missing from the layout yields null, and the non-null parameters reject it with a
            // NullPointerException.
            return CalendarDialogBinding(
                root,
                root.findViewById(R.id.cur_month),
                root.findViewById(R.id.left_month),
                root.findViewById(R.id.right_month),
                root.findViewById(R.id.calendar_view),
                root.findViewById(R.id.titleBar),
                root.findViewById(R.id.next),
                root.findViewById(R.id.tips3),
                root.findViewById(R.id.tips4),
            )
        }
    }
}
