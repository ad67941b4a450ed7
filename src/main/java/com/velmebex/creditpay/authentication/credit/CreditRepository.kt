package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.netx.SingleResult
import com.velmebex.creditpay.api.CreditConfig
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
import javax.inject.Inject

/**
 * Hands the data source's results to AuthenticationViewModel under the payload types its holders
 * keep (Gson already decoded each payload as the service's declared type).
 */
@Suppress("UNCHECKED_CAST")
class CreditRepository @Inject constructor(private val dataSource: CreditDataSource) {

    suspend fun getHomeInfo(): SingleResult<HomeInfo> = dataSource.getHomeInfo()

    suspend fun getConfig(): SingleResult<CreditConfig> = dataSource.getConfig() as SingleResult<CreditConfig>

    suspend fun enterCreditPage(): SingleResult<Any> = dataSource.enterCreditPage()

    suspend fun getFaceIdToken(): SingleResult<FaceId> = dataSource.getFaceIdToken() as SingleResult<FaceId>

    suspend fun verifyLivingBody(body: LivingBody): SingleResult<Any> =
        dataSource.verifyLivingBody(body) as SingleResult<Any>

    suspend fun idCardOcr(idCardImgKey: String, idCardImgSource: String): SingleResult<IdCardOcr> =
        dataSource.idCardOcr(idCardImgKey, idCardImgSource) as SingleResult<IdCardOcr>

    suspend fun idCardBackOcr(idCardImgKey: String, idCardImgSource: String): SingleResult<IdCardBackOcr> =
        dataSource.idCardBackOcr(idCardImgKey, idCardImgSource)

    suspend fun saveCertification(body: UserCertificationBody): SingleResult<Any> =
        dataSource.saveCertification(body) as SingleResult<Any>

    suspend fun saveUserBaseInfo(body: UserBaseInfoBody): SingleResult<Any> = dataSource.saveUserBaseInfo(body)

    suspend fun saveUrgentContact(body: UrgentContactBody): SingleResult<Any> = dataSource.saveUrgentContact(body)

    suspend fun saveContacts(body: SaveContact): SingleResult<Any> = dataSource.saveContacts(body)

    suspend fun saveDeviceApp(body: DeviceParamsBody): SingleResult<Any> =
        dataSource.saveDeviceApp(body) as SingleResult<Any>
}
