/*
 * Runs the instalment network calls for the screens. Each request method launches a coroutine in
 * viewModelScope, awaits the repository, and posts the outcome into a private LiveData that
 * callers get through its matching getter. Most calls go through CommonHelper.postResult. The
 * repayment plan call instead posts a pair of the request body and its raw SingleResult, so an
 * observer can tell which request an answer belongs to. Only one plan request is kept running:
 * each new call cancels the previous job, and cancelRepaymentPlan stops it outright. Every
 * launched call is cancelled when the ViewModel is cleared.
 */
package com.velmebex.creditpay.repayment.instalment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.repayment.instalment.instalment.InstalmentRepository
import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.repayment.instalment.instalment.data.DefaultInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.InstalmentDetail
import com.velmebex.creditpay.repayment.instalment.instalment.data.PayConfirmBody
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlan
import com.velmebex.creditpay.repayment.instalment.instalment.data.SaveInstalment
import com.velmebex.creditpay.repayment.instalment.instalment.data.ScanCodePayData
import com.velmebex.creditpay.result.payment.data.NewLatestPayData
import com.velmebex.creditpay.repayment.instalment.instalment.data.RepaymentPlanBody
import com.velmebex.express.network.result.LoadingResultLiveData
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class InstalmentViewModel @Inject constructor(private val repository: InstalmentRepository): ViewModel() {

    private val defaultInstalmentLiveData = ResultLiveData<DefaultInstalment>()
    private val repaymentPlanLiveData = LoadingResultLiveData<Pair<RepaymentPlanBody, SingleResult<RepaymentPlan>>>()
    private val saveInstalmentLiveData = ResultLiveData<SaveInstalment>()
    private val instalmentDetailLiveData = ResultLiveData<InstalmentDetail>()
    private val scanCodePayLiveData = ResultLiveData<ScanCodePayData>()
    private val scanCodePayConfirmLiveData = ResultLiveData<NewLatestPayData>()

    /**
     * Holds the last launched plan request; it is not cleared on completion, and cancelling a
     * finished job does nothing.
     */
    private var repaymentPlanJob: Job? = null

    fun scanCodePayConfirmLiveDataValue(): ResultLiveData<NewLatestPayData> {
        return scanCodePayConfirmLiveData
    }

    fun scanCodePayLiveDataValue(): ResultLiveData<ScanCodePayData> {
        return scanCodePayLiveData
    }

    fun instalmentDetailLiveDataValue(): ResultLiveData<InstalmentDetail> {
        return instalmentDetailLiveData
    }

    fun saveInstalmentLiveDataValue(): ResultLiveData<SaveInstalment> {
        return saveInstalmentLiveData
    }

    fun repaymentPlanLiveDataValue(): LoadingResultLiveData<Pair<RepaymentPlanBody, SingleResult<RepaymentPlan>>> {
        return repaymentPlanLiveData
    }

    fun defaultInstalmentLiveDataValue(): ResultLiveData<DefaultInstalment> {
        return defaultInstalmentLiveData
    }

    fun defaultInstalment(billId: String) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.defaultInstalment(billId), defaultInstalmentLiveData)
        }
    }

    fun repaymentPlan(body: RepaymentPlanBody) {
        // Example: bodies A then B requested quickly; A's job is cancelled, so normally only B's
        // pair reaches observers, unless A already posted.
        repaymentPlanJob?.cancel()
        repaymentPlanJob = viewModelScope.launch {
            // postValue may be called off the main thread; if several posts land before the main
            // thread runs, observers see only the last.
            repaymentPlanLiveData.postValue(ResultEvent(Pair(body, repository.repaymentPlan(body))))
        }
    }

    fun saveInstalment(body: RepaymentPlanBody) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.saveInstalment(body), saveInstalmentLiveData)
        }
    }

    fun instalmentDetail(detailId: String) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.instalmentDetail(detailId), instalmentDetailLiveData)
        }
    }

    fun scanCodePay(tradeNo: String) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.scanCodePay(tradeNo), scanCodePayLiveData)
        }
    }

    fun scanCodePayConfirm(body: PayConfirmBody) {
        viewModelScope.launch {
            CommonHelper.postResult(repository.scanCodePayConfirm(body), scanCodePayConfirmLiveData)
        }
    }

    /**
     * Nulling the job means a later repaymentPlan call has nothing to cancel, and an answer
     * already posted is still delivered.
     */
    fun cancelRepaymentPlan() {
        repaymentPlanJob?.cancel()
        repaymentPlanJob = null
    }
}
