/*
 * Puts two Retrofit interfaces, both built from the injected Retrofit, behind one repository. Each
 * suspend method makes a single call and passes its response to the singleResult extension. The
 * four overrides implement IProblemShipmentRepository. The six other methods exist only on this
 * class, so callers need the concrete type to reach them.
 */
package com.velmebex.problem.shipment.impl

import app.velsarex.ProblematicApi
import com.velmebex.core.net.BaseResponse
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.problem.shipment.ProblematicService
import com.velmebex.problem.shipment.api.IProblemShipmentRepository
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ImageBody
import com.velmebex.problem.shipment.api.data.ImageCode
import com.velmebex.problem.shipment.api.data.ImageVerifyBody
import com.velmebex.problem.shipment.api.data.PieceListBody
import com.velmebex.problem.shipment.api.data.ProblematicData
import com.velmebex.problem.shipment.api.data.SmsBody
import com.velmebex.problem.shipment.api.data.UntreatHearBeat
import com.velmebex.problem.shipment.api.data.UrlData
import retrofit2.Retrofit

/**
 * Problem shipments on the user host: the four calls of [ProblematicService] and the verification,
 * short-link and piece-list calls of [ProblematicApi], each reduced to a SingleResult (code 1 is success).
 */
class ProblemShipmentRepository(private val retrofit: Retrofit) : IProblemShipmentRepository {

    /**
     * These are getters, not stored fields, so each access calls retrofit.create again. The base
     * URL and converters are whatever the injected Retrofit carries.
     */
    private val service get() = retrofit.create(ProblematicService::class.java)
    private val api get() = retrofit.create(ProblematicApi::class.java)

    /**
     * Each wrapper is one expression: the call's response goes straight to singleResult with no
     * mapping of its own.
     */
    override suspend fun getUntreatNum(): SingleResult<UntreatHearBeat> = service.getUntreatNum().singleResult()

    override suspend fun getProblematicList(currentPage: Int, type: String): SingleResult<ProblematicData> =
        service.getProblematicList(currentPage, type).singleResult()

    override suspend fun changeProblematicStatus(body: ChangeProblematicBody): SingleResult<BaseResponse> =
        service.changeProblematicStatus(body).singleResult()

    override suspend fun changeParcelInfo(body: ChangeInfoBody): SingleResult<BaseResponse> =
        service.changeParcelInfo(body).singleResult()

    /**
     * Takes only the phone number and yields the short link as a plain String.
     */
    suspend fun shortUrl(phone: String): SingleResult<String> = api.getShortUrl(phone).singleResult()

    suspend fun getImageCode(body: ImageBody): SingleResult<ImageCode> = api.getImageCode(body).singleResult()

    suspend fun verifyImageCode(body: ImageVerifyBody): SingleResult<UrlData> = api.verifyImageCode(body).singleResult()

    /**
     * smsCode and checkCode take the same SmsBody and type their result as Any. Only success or
     * failure carries meaning for these two calls.
     */
    suspend fun smsCode(body: SmsBody): SingleResult<Any> = api.sendSmsCode(body).singleResult()

    suspend fun checkCode(body: SmsBody): SingleResult<Any> = api.checkSmsCode(body).singleResult()

    /**
     * Yields ProblematicData, the same type as getProblematicList, though it goes through
     * ProblematicApi.
     */
    suspend fun pieceList(body: PieceListBody): SingleResult<ProblematicData> = api.listPieces(body).singleResult()
}
