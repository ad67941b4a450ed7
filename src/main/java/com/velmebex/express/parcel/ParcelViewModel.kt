package com.velmebex.express.parcel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchingCallback
import com.velmebex.common.operation.ReminderBody
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.parcel.data.CheckCodReturnBoy
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.parcel.data.ParcelInfoListBody
import com.velmebex.express.parcel.data.ParcelSearchBody
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when this ViewModel is cleared. Each
 * method hands repository and its argument to a function of the same name.
 */
class ParcelViewModel(val repository: DispatchingCallback) : ViewModel() {
    val reminderResult = ResultLiveData()
    /**
     * Each call starts a new coroutine; an earlier request is not cancelled, so repeated calls can
     * run at the same time. Null bodies are passed on unchecked.
     */
    fun reminder(boy: ReminderBody?) {
        viewModelScope.launch {
            reminder(repository, boy)
        }
    }

    fun saveNote(boy: ReceiptPreferenceBody?) {
        viewModelScope.launch {
            saveNote(repository, boy)
        }
    }

    val saveNoteResult = ResultLiveData()

    val phoneDetailResult = ResultLiveData()
    fun phoneDetail(pno: String) {
        viewModelScope.launch {
            phoneDetail(repository, pno)
        }
    }

    val parcelDetailV3Result = ResultLiveData()
    fun parcelDetailV3(pno: String?) {
        viewModelScope.launch {
            parcelDetailV3(repository, pno)
        }
    }

    val parcelInfoListResult = ResultLiveData()
    fun parcelInfoList(boy: ParcelInfoListBody?) {
        viewModelScope.launch {
            parcelInfoList(repository, boy)
        }
    }

    val parcelDetailResult = ResultLiveData()
    fun parcelDetail(boy: ParcelDetailBody?) {
        viewModelScope.launch {
            parcelDetail(repository, boy)
        }
    }

    val parcelSearchResult = ResultLiveData()
    fun parcelSearch(boy: ParcelSearchBody?) {
        viewModelScope.launch {
            parcelSearch(repository, boy)
        }
    }

    val checkCodSigneResult = ResultLiveData()
    fun checkCodSigneRefund(boy: CheckCodReturnBoy?) {
        viewModelScope.launch {
            checkCodSigneRefund(repository, boy)
        }
    }

    val receiptPreferenceResult = ResultLiveData()
}
