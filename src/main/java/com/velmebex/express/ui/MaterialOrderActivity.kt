package com.velmebex.express.ui

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 耗材订单
 */
@AndroidEntryPoint
class MaterialOrderActivity : UserBaseActivity()
