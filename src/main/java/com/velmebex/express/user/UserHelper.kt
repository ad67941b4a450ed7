/*
 * Reads the cached signed-in user, through a lazily fetched Hilt entry point, to report its
 * account and type.
 */
package com.velmebex.express.user

import android.content.Context
import dagger.hilt.EntryPoints
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.user.api.UserCacheService

object UserHelper {

    private val mUserCacheService: UserCacheService by lazy {
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()
    }

    /**
     * Prefers the common user's mobile. A KA user yields its profile id, and a missing user or
     * field gives "".
     */
    fun userAccount(context: Context): String {
        mUserCacheService.commonUser()?.profile?.mobile?.let {
            return it
        }
        mUserCacheService.kaUser()?.let {
            return it.profile?.id?:""
        }
        return ""
    }

    /**
     * Returns 1 for a common user, 2 for a KA user and 0 for none. The context is not read.
     */
    fun userType(context: Context): Int {
        when {
            mUserCacheService.commonUser() != null -> return 1;
            mUserCacheService.kaUser() != null -> return 2
            else -> return 0
        }
    }
}
