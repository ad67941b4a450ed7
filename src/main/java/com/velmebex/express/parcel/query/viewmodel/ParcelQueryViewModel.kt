/*
 * Connects the parcel-query screens to the repository. Each suspend method awaits one repository
 * call and posts its result, wrapped in a ResultEvent, to its own LiveData for observers. The
 * three operations share no state, and callers must invoke them from a coroutine.
 */
package com.velmebex.express.parcel.query.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.parcel.query.api.QueryPhoneDetail
import com.velmebex.express.parcel.query.api.QuerySaveCustomerInquiryBody
import com.velmebex.express.parcel.query.api.repository.ParcelQueryRepository

class ParcelQueryViewModel(private val repository: ParcelQueryRepository) : ViewModel() {

    /**
     * Each LiveData is written only by its matching method below.
     */
    val queryParcelResult = MutableLiveData<ResultEvent<SingleResult<Any?>>>()
    val phoneDetailResult = MutableLiveData<ResultEvent<SingleResult<QueryPhoneDetail>>>()
    val saveCustomerInquiryResult = MutableLiveData<ResultEvent<SingleResult<Any?>>>()

    suspend fun phoneDetail(phone: String) {
        val phoneDetail = repository.phoneDetail(phone)
        // postValue delivers on the main thread, so this can run on a background dispatcher; posts
        // made in quick succession may reach observers only as the last one.
        phoneDetailResult.postValue(ResultEvent(phoneDetail))
    }

    suspend fun queryParcel(pnofList: List<String>, scanningSummary: Boolean,
                            selectPage: Boolean) {
        // The list and both flags go to the repository unchanged.
        val queryParcel = repository.queryParcel(pnofList, scanningSummary, selectPage)
        queryParcelResult.postValue(ResultEvent(queryParcel))
    }

    suspend fun saveCustomerInquiry(querySaveCustomerInquiryBody: QuerySaveCustomerInquiryBody){
        val saveCustomerInquiry = repository.saveCustomerInquiry(querySaveCustomerInquiryBody)
        saveCustomerInquiryResult.postValue(ResultEvent(saveCustomerInquiry))
    }
}
