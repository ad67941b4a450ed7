package bill.ui.adapter

import com.velmebex.creditpay.bill.bill.data.BillDetail

/**
 * Told which consumption record of a bill was tapped.
 */
interface BillDetailClickListener {
    fun onBillDetailClick(item: BillDetail)
}
