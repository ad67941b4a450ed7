/*
 * Screens observe a ResultLiveData field and call the matching method; the outcome arrives wrapped
 * in a ResultEvent. Because postValue is used, delivery happens on the main thread, and posts made
 * in quick succession may reach observers only as the last value.
 */
package com.velmebex.express.parcel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.operation.ReminderBody
import com.velmebex.enterpriseuser.record.ReceiptPreferenceBody
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.express.parcel.data.CheckCodReturnBoy
import com.velmebex.express.parcel.data.ParcelDetailBody
import com.velmebex.express.parcel.data.ParcelInfoListBody
import com.velmebex.express.parcel.data.ParcelSearchBody
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when this ViewModel is cleared. Each
 * method posts the data source's result of the same request to its LiveData.
 */
class ParcelViewModel(val repository: ParcelDataSource) : ViewModel() {
    val reminderResult = ResultLiveData<Any?>()
    /**
     * Each call starts a new coroutine; an earlier request is not cancelled, so repeated calls can
     * run at the same time.
     */
    fun reminder(boy: ReminderBody?) {
        viewModelScope.launch {
            // The body must be non-null; a null body throws at boy!! inside the coroutine, and
            // nothing is posted.
            reminderResult.postValue(ResultEvent(repository.reminder(boy!!)))
        }
    }

    fun saveNote(boy: ReceiptPreferenceBody?) {
        viewModelScope.launch {
            saveNoteResult.postValue(ResultEvent(repository.saveNote(boy!!)))
        }
    }

    /**
     * Although it is declared after saveNote, this field is initialised at construction, before
     * any coroutine can post to it.
     */
    val saveNoteResult = ResultLiveData<Any?>()

    val phoneDetailResult = ResultLiveData<Any?>()
    fun phoneDetail(pno: String) {
        viewModelScope.launch {
            phoneDetailResult.postValue(ResultEvent(repository.phoneDetail(pno)))
        }
    }

    val parcelDetailV3Result = ResultLiveData<Any?>()
    fun parcelDetailV3(pno: String?) {
        viewModelScope.launch {
            // This calls repository.fetchParcelDetail, and the pno must be non-null.
            parcelDetailV3Result.postValue(ResultEvent(repository.fetchParcelDetail(pno!!)))
        }
    }

    val parcelInfoListResult = ResultLiveData<Any?>()
    fun parcelInfoList(boy: ParcelInfoListBody?) {
        viewModelScope.launch {
            parcelInfoListResult.postValue(ResultEvent(repository.fetchParcelInfoList(boy!!)))
        }
    }

    val parcelDetailResult = ResultLiveData<Any?>()
    fun parcelDetail(boy: ParcelDetailBody?) {
        viewModelScope.launch {
            // Only this method passes its body without !!, so a null body reaches the data source.
            parcelDetailResult.postValue(ResultEvent(repository.parcelDetail(boy)))
        }
    }

    val parcelSearchResult = ResultLiveData<Any?>()
    fun parcelSearch(boy: ParcelSearchBody?) {
        viewModelScope.launch {
            parcelSearchResult.postValue(ResultEvent(repository.parcelSearch(boy!!)))
        }
    }

    val checkCodSigneResult = ResultLiveData<Any?>()
    fun checkCodSigneRefund(boy: CheckCodReturnBoy?) {
        viewModelScope.launch {
            checkCodSigneResult.postValue(ResultEvent(repository.checkCodSigneRefund(boy!!)))
        }
    }

    val receiptPreferenceResult = ResultLiveData<Any?>()
    /**
     * This calls the same repository.saveNote as saveNote but posts to receiptPreferenceResult, so
     * observers of the two fields receive separate results.
     */
    fun setReceiptPreference(body: ReceiptPreferenceBody) {
        viewModelScope.launch {
            receiptPreferenceResult.postValue(ResultEvent(repository.saveNote(body)))
        }
    }
}
