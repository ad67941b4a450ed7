/*
 * Holds print preview results as LiveData of ResultEvent: untyped page results and typed preview
 * state. The repository is kept as source.
 */
package com.velmebex.express.printer.ui.preview

import androidx.lifecycle.AndroidViewModel
import com.velmebex.core.app.ExpressApplication
import androidx.lifecycle.MutableLiveData
import com.velmebex.express.printer.print.IPrintRepository
import app.text.PrintPreviewData
import com.velmebex.express.network.result.ResultEvent

class PrintPreviewViewModel(val source: IPrintRepository) :
    AndroidViewModel(ExpressApplication.instance!!) {

    val pagesLiveData = MutableLiveData<ResultEvent<Any?>>()
    val stateLiveData = MutableLiveData<ResultEvent<PrintPreviewData>>()
}
