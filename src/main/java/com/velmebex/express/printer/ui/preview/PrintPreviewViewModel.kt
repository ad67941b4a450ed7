package com.velmebex.express.printer.ui.preview

import androidx.lifecycle.AndroidViewModel
import com.velmebex.core.app.ExpressApplication
import androidx.lifecycle.MutableLiveData
import com.velmebex.express.printer.print.IPrintRepository

class PrintPreviewViewModel(val source: IPrintRepository) :
    AndroidViewModel(ExpressApplication.instance!!) {

    val pagesLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Int>()
}
