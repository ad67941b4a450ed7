package com.velmebex.enterpriseuser.fill

import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.user.api.UserCacheService

abstract class BaseFillFragment : HiltFragmentBase() {
    lateinit var userCacheService: UserCacheService
    lateinit var visibilitySwitch: ViewVisibilitySwitch
}
