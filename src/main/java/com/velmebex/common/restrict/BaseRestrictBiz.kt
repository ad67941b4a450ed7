/*
 * Fetches weight-restriction settings and turns them into an on/off switch and tip messages for
 * callers. initInterface must run first: it obtains a RestrictViewModel from the given store owner
 * and, only when the user type's flag is on, observes its result and calls restrict(). A
 * successful response is kept in mData and pushed to mDataCallback, while error and fail responses
 * are ignored and leave mData unchanged. Until data arrives, checkRestrictSwitch returns false and
 * the message methods return null.
 */
package com.velmebex.common.restrict

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.velmebex.common.vm.FlashResponseObserver
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.ResponseData
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.ka.KAUserData

import dagger.hilt.android.EntryPointAccessors

open class BaseRestrictBiz {

    companion object {
        /**
         * These are the codes getCodeMessage recognises. REGION uses the min-max or max-only tip,
         * and MAX uses only the max-only tip.
         */
        const val CODE_RESTRICT_REGION = 2
        const val CODE_RESTRICT_MAX = 3
    }

    /**
     * This is resolved lazily through a Hilt entry point on the application instance, so
     * ExpressApplication.instance must be set before the first user-type check.
     */
    private val mUserCacheService: UserCacheService by lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance!!,
            ExpressEntryPointEleven::class.java
        ).userCacheService()
    }

    private lateinit var mRestrictViewModel: RestrictViewModel

    /**
     * Assign this before the response arrives to be notified; it receives the same object that is
     * stored in mData.
     */
    var mDataCallback: ((RestrictData?) -> Unit)? = null
    var mData: RestrictData? = null


    /**
     * 获取是否限制重量
     */
    fun checkRestrictSwitch(): Boolean = mData?.let {
        // Both conditions are required: the switch in the fetched data and the user-type flag. A B
        // user whose profile restricted value is null counts as off.
        if (it.restricted_switch_enabled) {
            checkRestrictUserType().switchFlag ?: false
        } else {
            false
        }
    } ?: false

    /**
     * Tips are picked by index in restricted_tip_list: index 1 for a min-max range, and index 2
     * when only a max is given. Weights are divided by 1000 with integer division, so min 500 and
     * max 20500 fill {0} with 0 and {1} with 20. A null max, a null list or a list too short for
     * the index gives null.
     */
    open fun getMessage(minWeight: Int?, maxWeight: Int?): String? = maxWeight?.let { max ->
        if (minWeight != null) {
            mData?.restricted_tip_list?.getOrNull(1)?.message
                ?.replace("{0}", (minWeight / 1000).toString())
                ?.replace("{1}", (max / 1000).toString())
        } else {
            mData?.restricted_tip_list?.getOrNull(2)?.message?.replace(
                "{0}", (max / 1000).toString()
            )
        }
    }

    open fun getRuleMessage(
        postcode: String?, dstDistrictCode: String?, isChoice: Boolean = true
    ): String? = null


    /**
     * This uses the same index choice and /1000 formatting as getMessage, but selects by code.
     * REGION behaves like getMessage, and MAX always uses index 2 even when a min is given. Any
     * other code, or a null max, yields null.
     */
    open fun getCodeMessage(code: Int?, minWeight: Int?, maxWeight: Int?): String? = when {
        code == CODE_RESTRICT_REGION && maxWeight != null -> {
            maxWeight.let {
                if (minWeight != null) {
                    mData?.restricted_tip_list?.getOrNull(1)?.message
                        ?.replace("{0}", (minWeight / 1000).toString())
                        ?.replace("{1}", (maxWeight / 1000).toString())
                } else {
                    mData?.restricted_tip_list?.getOrNull(2)?.message?.replace(
                        "{0}", (maxWeight / 1000).toString()
                    )
                }
            }
        }
        code == CODE_RESTRICT_MAX && maxWeight != null -> {
            maxWeight.let {
                mData?.restricted_tip_list?.getOrNull(2)?.message?.replace(
                    "{0}", (maxWeight / 1000).toString()
                )
            }
        }
        else -> null

    }

    fun initInterface(
        owner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        context: Context
    ) {
        // NewInstanceFactory builds the view model through its no-argument constructor. The
        // provider returns the instance already held by the owner's store, so callers sharing an
        // owner share one RestrictViewModel.
        mRestrictViewModel = ViewModelProvider(
            owner, ViewModelProvider.NewInstanceFactory()
        ).get(RestrictViewModel::class.java)
        // The observer is attached and restrict() is called only when the flag is exactly true.
        // For a B user whose flag is false or null, nothing is requested and mData stays null.
        if (checkRestrictUserType().switchFlag == true) {
            mRestrictViewModel.restrictDataResult.observe(
                lifecycleOwner,
                object :
                    FlashResponseObserver<ResponseData<RestrictData>, ResponseData<Any>>(context) {
                    override fun errorResponse(exception: Throwable) {

                    }

                    override fun successResponse(responseData: ResponseData<RestrictData>) {
                        mData = responseData.data
                        mDataCallback?.invoke(responseData.data)
                    }

                    override fun failResponse(failResponseData: ResponseData<Any>) {

                    }
                })
            mRestrictViewModel.restrict()
        }
    }

    /**
     * switchFlag is reassigned on the returned B_USER or C_USER value on every call, so it
     * reflects the cached KA user at call time. Without a KA user, the flag is always true.
     */
    private fun checkRestrictUserType(): RestrictUserType {
        val kaUser: KAUserData? = mUserCacheService.kaUser()
        return if (kaUser != null) {
            RestrictUserType.B_USER.apply { switchFlag = kaUser.profile?.restricted }
        } else {
            RestrictUserType.C_USER.apply { switchFlag = true }
        }
    }
}
