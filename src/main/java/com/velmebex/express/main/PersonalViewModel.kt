package com.velmebex.express.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.common.coupon.CouponRepository
import com.velmebex.express.network.result.ResultLiveData
import kotlinx.coroutines.launch

/**
 * Each loader returns nothing and hands this view model to the repository inside viewModelScope,
 * so pending requests are cancelled when the view model is cleared.
 */
class PersonalViewModel(
    val couponRepository: CouponRepository
) : ViewModel() {
    val couponBalanceState = ResultLiveData<CouponBalance>()
    val ossKeyState = ResultLiveData<OssKeyModel>()
    val imgUploadState = ResultLiveData<String>()
    val moneyBalanceState = ResultLiveData<String>()
    val growthRecordState = MutableLiveData<PersonalGrowthRecord>()

    val openScreenState = ResultLiveData<PersonalOpenScreen>()

    fun loadCouponBalance() {
        viewModelScope.launch { couponRepository.couponBalance(this@PersonalViewModel) }
    }

    /**
     * The repository takes the file name before the uri, the reverse of this method's parameter
     * order; uri may be null.
     */
    fun requestOssKey(uri: Uri?, file_name: String) {
        viewModelScope.launch { couponRepository.ossKey(this@PersonalViewModel, file_name, uri) }
    }

    fun uploadImage(path: String?) {
        viewModelScope.launch { couponRepository.imgUpload(this@PersonalViewModel, path) }
    }

    fun loadMoneyBalance() {
        viewModelScope.launch { couponRepository.moneyBalance(this@PersonalViewModel) }
    }

    fun loadMyGrowthRecord() {
        viewModelScope.launch { couponRepository.myGrowthRecord(this@PersonalViewModel) }
    }

    fun loadOpenScreenPage() {
        viewModelScope.launch { couponRepository.openScreenPage(this@PersonalViewModel) }
    }
}
