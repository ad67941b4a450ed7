/*
 * Implements ILoginApi by building a fresh Retrofit service on every call through the private
 * create extension, which adds Gson conversion and the common host before building. Re-login and
 * logout only return the prepared Call, so the caller decides when to execute it. Both startLogin
 * forms open UserShellActivity and pass IndexFragment's class name in the fragment_class_name
 * extra.
 */
package com.velmebex.express.login.api.impl

import android.content.Context
import com.velmebex.core.net.ResponseData
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.login.IndexFragment
import com.velmebex.express.login.api.ILoginApi
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.service.BLoginService
import com.velmebex.express.login.service.LoginService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import app.net.util.NetClientUtils
import javax.inject.Inject
import navigation.ActivityNavigator
import app.binding.RetrofitBuilder
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Call
import com.velmebex.core.fragment.BaseFragment
import handler.ApiResponse

class LoginApiImpl @Inject constructor() : ILoginApi {
    /**
     * Goes through BLoginService's business re-login and answers with KA user data, whereas
     * reLogin goes through LoginService and returns common user data.
     */
    override suspend fun kaReLogin(tid: String, sessionid: String): Call<ResponseData<KAUserData>> {
        return RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient() }
            .create(BLoginService::class.java).businessReLogin(BusinessReLoginBody(tid, sessionid))
    }

    override suspend fun logOut(): Call<ResponseData<ApiResponse>> {
        return RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient() }
            .create(LoginService::class.java).loginOut()
    }
    override suspend fun reLogin(tid: String, sessionid: String): Call<ResponseData<UserData>> {
        return RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient() }
            .create(LoginService::class.java)
            .relogin(ReLoginRequestBody(tid, sessionid))
    }

    /**
     * Launches for a result under LOGIN_REQ_CODE, so the outcome comes back to this fragment;
     * requireActivity throws if the fragment is not attached.
     */
    override fun startLogin(fragment: BaseFragment) {
        fragment.startActivityForResult(
            ActivityNavigator.createIntent(
                fragment.requireActivity(),
                UserShellActivity::class.java,
                "fragment_class_name" to IndexFragment::class.java.canonicalName
            ), ILoginApi.LOGIN_REQ_CODE
        )
    }

    /**
     * Starts the same screen without asking for a result, so the caller gets no callback when
     * login finishes.
     */
    override fun startLogin(context: Context) {
        ActivityNavigator.startActivity(
            context, UserShellActivity::class.java,
            "fragment_class_name" to IndexFragment::class.java.canonicalName
        )
    }

}

/**
 * Builds the service on the common host, which the app config turns into the KA host while only a
 * KA user is logged in.
 */
private fun <T> RetrofitBuilder.create(service: Class<T>): T {
    // The Gson converter is added before build so request bodies and ResponseData replies are
    // converted to and from JSON.
    addConverterFactory(GsonConverterFactory.create())
    setBaseUrl(AppUrlHelper.getCommonHostUrl())
    return build().create(service)
}
