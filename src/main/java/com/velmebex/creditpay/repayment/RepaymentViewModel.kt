/*
 * Fetches repayment data through the injected RepaymentRepository and passes each outcome to the
 * observers of one ResultLiveData. Each request method launches a coroutine in viewModelScope,
 * awaits the repository call and hands the result to CommonHelper.postResult with a fixed target
 * field. Field names do not predict the pairing. getEarlyRepayment fills overdueResult,
 * getOverdueTotal fills repaymentResult, getRepaymentCodeOverdue fills earlyRepaymentResult, and
 * the 711 methods fill detailResult and statusResult.
 */
package com.velmebex.creditpay.repayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.repayment.repayment.RepaymentRepository
import com.velmebex.creditpay.repayment.repayment.data.EarlyRepayment
import com.velmebex.creditpay.repayment.repayment.data.OverdueTotal
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCode711
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeBody
import com.velmebex.creditpay.repayment.repayment.data.RepaymentCodeOverdueBody
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository. viewModelScope is cancelled when the ViewModel is cleared, so a
 * request still running then posts nothing.
 */
@HiltViewModel
class RepaymentViewModel @Inject constructor(
        val repository: RepaymentRepository
) : ViewModel() {
    // The repayment code of an overdue amount
    val earlyRepaymentResult = ResultLiveData<RepaymentCode>()
    // The total still to repay, which the repayment page pre-fills
    val repaymentResult = ResultLiveData<OverdueTotal>()
    // The early repayment figures the instalment pages open the repayment with
    val overdueResult = ResultLiveData<EarlyRepayment>()
    // The repayment code of a normal bill
    val payResult = ResultLiveData<RepaymentCode>()
    // The 7-Eleven code of an overdue amount
    val statusResult = ResultLiveData<RepaymentCode711>()
    // The 7-Eleven code of a normal bill
    val detailResult = ResultLiveData<RepaymentCode711>()

    fun getEarlyRepayment(billId: String) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.getEarlyRepayment(billId), overdueResult)
        }
    }

    /**
     * This is an alias of getEarlyRepayment, so it also posts to overdueResult.
     */
    fun loadEarlyRepayment(billId: String) = getEarlyRepayment(billId)

    fun getOverdueTotal() {
        viewModelScope.launch {
            CommonHelper.postResult(repository.getOverdueTotal(), repaymentResult)
        }
    }

    fun getRepaymentCode(body: RepaymentCodeBody) {
        // Each call starts its own coroutine and none cancels an earlier one, so repeated calls
        // can post several results to the same field.
        viewModelScope.launch {
            CommonHelper.postResult(repository.getRepaymentCode(body), payResult)
        }
    }

    fun getRepaymentCodeOverdue(body: RepaymentCodeOverdueBody) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.getRepaymentCodeOverdue(body), earlyRepaymentResult)
        }
    }

    fun getRepaymentCode711(body: RepaymentCodeBody) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.getRepaymentCode711(body), detailResult)
        }
    }

    fun getRepaymentCodeOverdue711(body: RepaymentCodeOverdueBody) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.getRepaymentCodeOverdue711(body), statusResult)
        }
    }
}
