/*
 * Defines storage and lookup for the common and KA users. hasLoginUser returns false unless an
 * implementation overrides it.
 */
package com.velmebex.express.user.api

import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData

interface UserCacheService {

    /**
     * Get saved user data
     */
    fun commonUser(): UserData?

    fun saveUser(userData: UserData?)

    fun saveKaUser(kaUserData: KAUserData?)

    fun kaUser(): KAUserData?

    fun cleanUser()

    /**
     * 判断用户是否登录
     */
    fun hasLoginUser(): Boolean = false
}
