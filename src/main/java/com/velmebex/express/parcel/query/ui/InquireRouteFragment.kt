package com.velmebex.express.parcel.query.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * 运单信息查询
 */
@AndroidEntryPoint
open class InquireRouteFragment : HiltBaseInquireRouteFragment()
