package com.velmebex.express.printer.ui.preview

import androidx.lifecycle.AndroidViewModel
import com.velmebex.core.app.ExpressApplication
import androidx.lifecycle.MutableLiveData

class PrintPreviewViewModel(val source: org.bouncycastle.jcajce.util.a_2) :
    AndroidViewModel(ExpressApplication.instance!!) {

    val pagesLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Int>()
}
