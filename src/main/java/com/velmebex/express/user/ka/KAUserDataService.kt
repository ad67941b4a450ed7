package com.velmebex.express.user.ka

import com.velmebex.express.user.api.ka.KAUserData

/**
 * Store of the business (KA) user, kept on file by [KAUserDataServiceFileImpl].
 */
interface KAUserDataService {
    fun getKaUserData(): KAUserData?

    fun saveUserInfo(kaUserData: KAUserData?): Boolean
}
