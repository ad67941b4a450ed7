/*
 * Click handler for a customer record row that passes the record to the printer adapter's
 * listener, cast to RecordCallback.
 */
package com.velmebex.express.record.adapter

import android.view.View
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectAdapter
import com.velmebex.express.record.RecordCallback
import com.velmebex.express.record.data.CustomerRecordData

class RecordItemClickListener(private val printer: PrinterConnectAdapter, private val item: CustomerRecordData) : View.OnClickListener{
    private var new: Int = 0

    // A listener built with this constructor does nothing on click
    constructor(printer: PrinterConnectAdapter, item: CustomerRecordData, @Suppress("UNUSED_PARAMETER") variant: Int) : this(printer, item) {
        new = 1
    }

    override fun onClick(v: View?) {
        // Only the two-argument constructor leaves new at 0, so only that constructor forwards
        // clicks; a null listener is skipped.
        when(new){
            0->(printer.listener as RecordCallback?)?.onRecordClick(item)
        }
    }
}
