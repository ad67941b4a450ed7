/*
 * Declares the wallet login and authorization calls as suspend functions, so callers must run them
 * in a coroutine. Each call takes one request body and wraps its typed payload in a SingleResult.
 * Result types are shared across calls: openLogin and fidoLogin both yield WalletLogin, prePayment
 * reuses preLogin's PreLoginData, bindPaymentAuth reuses bindLoginAuth's BindLoginAuthData, and
 * unbind yields an untyped Any result.
 */
package com.velmebex.express.flp.api.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.flp.api.BindLoginAuthBody
import com.velmebex.express.flp.api.BindLoginAuthData
import com.velmebex.express.flp.api.BindPaymentAuthBody
import com.velmebex.express.flp.api.FidoLoginBody
import com.velmebex.express.flp.api.PreBindAuthBody
import com.velmebex.express.flp.api.PreBindAuthData
import com.velmebex.express.flp.api.PreLoginBody
import com.velmebex.express.flp.api.PreLoginData
import com.velmebex.express.flp.api.PrePaymentBody
import com.velmebex.express.flp.api.UnbindBody
import com.velmebex.express.flp.api.WalletLogin
import com.velmebex.express.flp.api.WalletLoginBody

interface WalletLoginRepository {

    suspend fun openLogin(body: WalletLoginBody): SingleResult<WalletLogin>

    suspend fun unbind(body: UnbindBody): SingleResult<Any>

    suspend fun preLogin(body: PreLoginBody): SingleResult<PreLoginData>

    suspend fun fidoLogin(body: FidoLoginBody): SingleResult<WalletLogin>

    suspend fun prePayment(body: PrePaymentBody) : SingleResult<PreLoginData>

    suspend fun bindPaymentAuth(body: BindPaymentAuthBody): SingleResult<BindLoginAuthData>

    suspend fun preBindAuth(body: PreBindAuthBody) : SingleResult<PreBindAuthData>

    suspend fun bindLoginAuth(body: BindLoginAuthBody): SingleResult<BindLoginAuthData>
}
