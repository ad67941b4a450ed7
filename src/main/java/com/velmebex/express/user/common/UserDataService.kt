package com.velmebex.express.user.common

import com.velmebex.express.user.api.common.UserData

/**
 * Store of the common (C) user, kept on file by [UserDataServiceFileImpl].
 */
interface UserDataService {
    fun getUserInfo(): UserData?

    fun saveUserInfo(userInfo: UserData?): Boolean
}
