/*
 * Drives the credit authentication screens by forwarding each request to CreditRepository and
 * publishing its outcome to a ResultLiveData holder for that request. Every trigger method
 * launches a coroutine in viewModelScope, awaits one repository call, wraps the return in
 * NetworkResult and assigns it as the holder's value. The matching accessor returns that holder
 * for the UI to observe. Calls are independent of each other, so the UI decides the order, for
 * example reading an ID card before saving certification. Each holder keeps only the latest
 * assigned result.
 */
package com.velmebex.creditpay.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.creditpay.api.CreditConfig
import com.velmebex.creditpay.authentication.credit.CreditRepository
import com.velmebex.creditpay.authentication.credit.data.DeviceParamsBody
import com.velmebex.creditpay.authentication.credit.data.FaceId
import com.velmebex.creditpay.authentication.credit.data.HomeInfo
import com.velmebex.creditpay.authentication.credit.data.IdCardBackOcr
import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
import com.velmebex.creditpay.authentication.credit.data.LivingBody
import com.velmebex.creditpay.authentication.credit.data.SaveContact
import com.velmebex.creditpay.authentication.credit.data.UrgentContactBody
import com.velmebex.creditpay.authentication.credit.data.UserBaseInfoBody
import com.velmebex.creditpay.authentication.credit.data.UserCertificationBody
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 认证
 * */
@HiltViewModel
class AuthenticationViewModel @Inject constructor(private val repository: CreditRepository) :
    ViewModel() {
    /**
     * There is one holder per request. The type parameter follows what the repository returns,
     * with Any where the screen only needs success or failure.
     */
    private val homeInfoResult = ResultLiveData<HomeInfo>()
    private val creditPageResult = ResultLiveData<Any>()
    private val livingBodyResult = ResultLiveData<Any>()
    private val contactsResult = ResultLiveData<Any>()
    private val userBaseInfoResult = ResultLiveData<Any>()
    private val idCardOcrResult = ResultLiveData<IdCardOcr>()
    private val idCardBackOcrResult = ResultLiveData<IdCardBackOcr>()
    private val certificationResult = ResultLiveData<Any>()
    private val faceIdTokenResult = ResultLiveData<FaceId>()
    private val urgentContactResult = ResultLiveData<Any>()
    private val deviceAppResult = ResultLiveData<Any>()

    /**
     * Filled by getConfig and exposed through config, so triggering and observing go through two
     * differently named methods.
     */
    private val configResult = ResultLiveData<CreditConfig>()

    fun config(): ResultLiveData<CreditConfig> {
        return configResult
    }

    /**
     * 进入授信页
     * */
    fun enterCreditPage() {
        // viewModelScope runs on the main dispatcher, so value is assigned on the main thread. The
        // coroutine is cancelled when the ViewModel is cleared, and nothing is published after
        // that.
        viewModelScope.launch { creditPageResult.value = NetworkResult(repository.enterCreditPage()) }
    }

    fun enterCreditPageLiveDataValue(): ResultLiveData<Any> {
        return creditPageResult
    }

    /**
     * Observers must be attached to config() to receive the result. Calling this again launches
     * another request, and whichever overlapping request finishes last sets the value.
     */
    fun getConfig() {
        viewModelScope.launch {
            configResult.value = NetworkResult(repository.getConfig())
        }
    }

    /**
     * 验证活体
     * */
    fun verifyLivingBody(body: LivingBody) {
        // The body is passed through unchanged, so any checking of its contents happens in the
        // repository or on the server.
        viewModelScope.launch {
            livingBodyResult.value = NetworkResult(repository.verifyLivingBody(body))
        }
    }

    fun verifyLivingBodyLiveDataValue(): ResultLiveData<Any> {
        return livingBodyResult
    }

    /**
     * 获取FaceIdToken
     * */
    fun getFaceIdToken() {
        viewModelScope.launch {
            faceIdTokenResult.value = NetworkResult(repository.getFaceIdToken())
        }
    }

    fun getFaceIdTokenLiveDataValue(): ResultLiveData<FaceId> {
        return faceIdTokenResult
    }

    /**
     * 获取首页信息
     * */
    fun getHomeInfo() {
        viewModelScope.launch { homeInfoResult.value = NetworkResult(repository.getHomeInfo()) }
    }

    fun homeInfoLiveDataValue(): ResultLiveData<HomeInfo> {
        return homeInfoResult
    }


    /**
     * 保存紧急联系人
     * */
    fun saveUrgentContact(body: UrgentContactBody) {
        viewModelScope.launch {
            urgentContactResult.value = NetworkResult(repository.saveUrgentContact(body))
        }
    }

    fun saveUrgentContactLiveDataValue(): ResultLiveData<Any> {
        return urgentContactResult
    }

    /**
     * 识别身份证正面
     * */
    fun idCardOcr(idCardImgKey: String, idCardImgSource: String) {
        // Both arguments go to the repository as given. Front and back OCR use separate holders,
        // so their results never overwrite each other.
        viewModelScope.launch {
            idCardOcrResult.value = NetworkResult(repository.idCardOcr(idCardImgKey, idCardImgSource))
        }
    }

    fun idCardOcrLiveDataValue(): ResultLiveData<IdCardOcr> {
        return idCardOcrResult
    }


    /**
     * 识别身份证反面
     * */
    fun idCardBackOcr(idCardImgKey: String, idCardImgSource: String) {
        viewModelScope.launch {
            idCardBackOcrResult.value = NetworkResult(repository.idCardBackOcr(idCardImgKey, idCardImgSource))
        }
    }

    fun idCardBackOcrLiveDataValue(): ResultLiveData<IdCardBackOcr> {
        return idCardBackOcrResult
    }


    /**
     * 保存用户基本信息
     * */
    fun saveUserBaseInfo(body: UserBaseInfoBody) {
        // Each repeated save launches its own coroutine, and if they overlap, whichever finishes
        // last sets the value.
        viewModelScope.launch {
            userBaseInfoResult.value = NetworkResult(repository.saveUserBaseInfo(body))
        }
    }


    fun saveUserBaseInfoLiveDataValue(): ResultLiveData<Any> {
        return userBaseInfoResult
    }


    /**
     * 保存认证信息
     * */
    fun saveCertification(body: UserCertificationBody) {
        viewModelScope.launch {
            certificationResult.value = NetworkResult(repository.saveCertification(body))
        }
    }

    fun saveCertificationLiveDataValue(): ResultLiveData<Any> {
        return certificationResult
    }


    /**
     * 保存联系人信息
     * */
    fun saveContacts(body: SaveContact) {
        viewModelScope.launch {
            contactsResult.value = NetworkResult(repository.saveContacts(body))
        }
    }

    fun saveContactsDataValue(): ResultLiveData<Any> {
        return contactsResult
    }


    /**
     * 提交设备信息
     * */
    fun saveDeviceApp(body: DeviceParamsBody) {
        // Stores its outcome in deviceAppResult, using the same launch, wrap and assign steps as
        // the other save calls.
        viewModelScope.launch {
            deviceAppResult.value = NetworkResult(repository.saveDeviceApp(body))
        }
    }

}
