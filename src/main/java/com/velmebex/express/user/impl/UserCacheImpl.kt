/*
 * Keeps a common user and a KA user in two separate stores, with at most one of them logged in.
 * Each save clears the other store before rebinding the Crashlytics user, so reads through
 * commonUser and kaUser return at most one non-null account after any save through this class.
 */
package com.velmebex.express.user.impl

import com.velmebex.express.user.CrashlyticsUser
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.common.UserDataService
import com.velmebex.express.user.ka.KAUserDataService

import javax.inject.Inject

class UserCacheImpl @Inject constructor(
        private val kaUserDataService: KAUserDataService,
        private val userDataService: UserDataService
) : UserCacheService {
    /**
     * True when either store holds an account; each check can hit disk only until that store's
     * cache is filled.
     */
    override fun hasLoginUser(): Boolean {
        /**
         * 两套账号分别存储在 business_file.xml & user_file.xml 文件中
         * [userDataService] [kaUserDataService]对应不同的服务容器
         */
        return (commonUser() != null || kaUser() != null)
    }

    override fun commonUser(): UserData? {
        /**
         *
         *  [userDataService.getUserInfo] 存储在 user_file.xml 文件中
         */
        return userDataService.getUserInfo()
    }

    /**
     * The order is write KA, clear common, then bind, so Crashlytics always sees the account that
     * was just saved.
     */
    override fun saveKaUser(kaUserData: KAUserData?) {
        kaUserDataService.saveUserInfo(kaUserData)
        // Clears the common user so both account types are never active at once.
        userDataService.saveUserInfo(null)
        CrashlyticsUser.bind(null, kaUserData)
    }

    override fun kaUser(): KAUserData? {
        return kaUserDataService.getKaUserData()
    }

    override fun saveUser(userData: UserData?) {
        /**
         *
         * [userDataService.saveUserInfo] 存储在 user_file.xml 文件中
         */
        userDataService.saveUserInfo(userData)
        // Mirrors saveKaUser: saving a common user clears any KA user.
        kaUserDataService.saveUserInfo(null)
        CrashlyticsUser.bind(userData, null)
    }

    override fun cleanUser() {
        /**
         *
         * [userDataService.saveUserInfo]& [kaUserDataService.saveUserInfo] 的存储文件不一样
         * 所以需要一起清掉，同时绑定 crashlytics 用户信息
         */
        userDataService.saveUserInfo(null)
        kaUserDataService.saveUserInfo(null)
        // Passing null for both unbinds any Crashlytics user.
        CrashlyticsUser.bind(null, null)
    }
}
