package com.velmebex.creditpay.authentication.credit

import android.util.Log
import android.widget.Toast
import appholder.NativeLoader
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.await
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The loan calls (insurance, penalty, schemes, trial calculation, re-application) on the FCP
 * service; each awaits its response and throws on failure.
 */
class CreditLoanDataSource(private val retrofit: Retrofit) {
    suspend fun insComp() = retrofit.create(CreditService::class.java).insComp().await()
    suspend fun getPenaltyType() = retrofit.create(CreditService::class.java).penaltyType().await()

    suspend fun getSchemes() = retrofit.create(CreditService::class.java).getScheme().await()
    suspend fun getCalculation(params: Map<String, Any>) = retrofit.create(CreditService::class.java).calculation(params).await()
    suspend fun creditDinSearch(reAmount:Double, loanScheme: Int) = retrofit.create(CreditService::class.java).creditDinSearch(reAmount, loanScheme).await()
    suspend fun postBorIns(params: Map<String, Any>) = retrofit.create(CreditService::class.java).postBorIns(params).await()
    suspend fun getCurUsr(params: Map<String, Any>) = retrofit.create(CreditService::class.java).getCurUsr(params).await()
    suspend fun getSnapshot() = retrofit.create(CreditService::class.java).getSnapshot()
    suspend fun awardRemind() = retrofit.create(CreditService::class.java).awardRemind().await()
    suspend fun getCreditCreate(partnerOrder: String) = retrofit.create(CreditService::class.java).getCreditCreate(partnerOrder).await()
    suspend fun getIfReApp(grantId: String) = retrofit.create(CreditService::class.java).getCreditReAppIf(grantId).await()
    suspend fun getIfReAppV1(borrowerId:String, branchId:String?, reloanType:Int) = retrofit.create(CreditService::class.java).getCreditReAppIfV1(borrowerId, branchId, reloanType).await()
}
