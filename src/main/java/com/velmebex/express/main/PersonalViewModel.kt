package com.velmebex.express.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.coupon.CouponBalance
import com.velmebex.common.coupon.CouponRepository
import com.velmebex.common.coupon.Integral
import com.velmebex.common.coupon.IntegralImagePreItem
import com.velmebex.common.coupon.MoneyBalance
import com.velmebex.common.coupon.OpenScreenPage
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.network.result.ResultLiveData
import com.velmebex.identity.util.uploadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * Each loader returns nothing and publishes the repository's result into its state inside
 * viewModelScope, so pending requests are cancelled when the view model is cleared.
 */
class PersonalViewModel(
    val couponRepository: CouponRepository
) : ViewModel() {
    val couponBalanceState = ResultLiveData<CouponBalance>()
    /** The object key of an avatar put to OSS with the descriptor requestOssKey asked for. */
    val ossKeyState = MutableLiveData<ResultEvent<String?>>()
    val imgUploadState = ResultLiveData<String>()
    val moneyBalanceState = ResultLiveData<MoneyBalance>()
    val growthRecordState = ResultLiveData<Integral>()

    val openScreenState = ResultLiveData<OpenScreenPage>()

    fun loadCouponBalance() {
        viewModelScope.launch { couponBalanceState.value = NetworkResult(couponRepository.couponBalance()) }
    }

    /**
     * Asks for the upload descriptor of file_name; uri, which may be null, is the picked image
     * the descriptor is for.
     */
    fun requestOssKey(uri: Uri?, file_name: String) {
        viewModelScope.launch {
            val result = couponRepository.getOssKey(file_name)
            if (result !is SingleResult.Success || uri == null) {
                ossKeyState.value = ResultEvent(null)
                return@launch
            }
            val item = result.data ?: run {
                ossKeyState.value = ResultEvent(null)
                return@launch
            }
            // The picked image goes to the bucket under the signed descriptor; its key then goes to uploadImage.
            val put = withContext(Dispatchers.IO) {
                runCatching { uploadFile(item.endpoint, item.accessKeyId, item.signature, item.bucketName, item.objectKey, uri, item.date) }.getOrNull()
            }
            ossKeyState.value = ResultEvent(if (put != null) item.objectKey else null)
        }
    }

    /** The data source types the url String?; a successful upload carries one. */
    @Suppress("UNCHECKED_CAST")
    fun uploadImage(path: String) {
        viewModelScope.launch { imgUploadState.value = NetworkResult(couponRepository.imgUpload(path) as SingleResult<String>) }
    }

    /** The data source types these two results Any?; they carry MoneyBalance and Integral. */
    @Suppress("UNCHECKED_CAST")
    fun loadMoneyBalance() {
        viewModelScope.launch { moneyBalanceState.value = NetworkResult(couponRepository.moneyBalance() as SingleResult<MoneyBalance>) }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMyGrowthRecord() {
        viewModelScope.launch { growthRecordState.value = NetworkResult(couponRepository.myGrowthRecord() as SingleResult<Integral>) }
    }

    fun loadOpenScreenPage() {
        viewModelScope.launch { openScreenState.value = NetworkResult(couponRepository.openScreenPage()) }
    }
}
