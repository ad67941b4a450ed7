package com.velmebex.creditpay.repayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.creditpay.repayment.repayment.RepaymentRepository
import com.velmebex.creditpay.repayment.repayment.data.OverdueTotal
import com.velmebex.express.network.result.ResultLiveData

import kotlinx.coroutines.launch

class RepaymentViewModel(
        val repository: RepaymentRepository
) : ViewModel() {
    val earlyRepaymentResult = ResultLiveData<EarlyRepayment>()
    val repaymentResult = ResultLiveData<RepaymentItem>()
    val overdueResult = ResultLiveData<OverdueTotal>()
    val payResult = ResultLiveData<String>()
    val statusResult = ResultLiveData<String>()
    val detailResult = ResultLiveData<RepaymentDetail>()

    /**
     * The request is cancelled with viewModelScope when the ViewModel is cleared. postValue hands
     * the result to observers on the main thread, so only the latest pending value is delivered.
     */
    fun getEarlyRepayment(billId: String) {
        viewModelScope.launch {
            earlyRepaymentResult.postValue(repository.getEarlyRepayment(billId))
        }
    }
}
