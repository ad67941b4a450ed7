/*
 * Declares login operations: re-login and logout return Retrofit calls the caller still has to
 * execute, and startLogin opens the login screen.
 */
package com.velmebex.express.login.api

import android.content.Context
import com.velmebex.core.net.ResponseData
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import retrofit2.Call
import com.velmebex.core.fragment.BaseFragment
import handler.ApiResponse

interface ILoginApi {
    suspend fun reLogin(tid: String, sessionid: String):Call<ResponseData<UserData>>
    suspend fun kaReLogin(tid: String, sessionid: String):Call<ResponseData<KAUserData>>
    suspend fun logOut() : Call<ResponseData<ApiResponse>>
    fun startLogin(fragment: BaseFragment)
    fun startLogin(context : Context)
    companion object{
        // Request code the fragment form of startLogin passes, for matching the result in
        // onActivityResult.
        const val LOGIN_REQ_CODE=0x111
        const val REGIST_REQ_CODE=0x112
    }
}
