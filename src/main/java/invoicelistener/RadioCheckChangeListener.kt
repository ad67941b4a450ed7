package invoicelistener

import android.widget.RadioGroup
import com.velmebex.common.invoice.view.InvoiceView

/**
 * Passes a check change of an InvoiceView's radio group on to its InvoiceCheckListener as the
 * view's choice index rather than the raw button id.
 */
class RadioCheckChangeListener(
    private val invoiceView: InvoiceView,
    private val listener: InvoiceCheckListener,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        listener.onCheckChanged(invoiceView, invoiceView.getCheckId())
    }
}
