/*
 * Shared integer codes for order express categories and settlement types.
 */
package com.velmebex.express.placeorder

//快递类型
const val ExpressCategory_BULKY = 4
const val ExpressCategory_COMMON = 1
const val ExpressCategory_FRUIT = 5
const val ExpressCategory_SPEED = 2

//结算类型
const val SETTLEMENT_TYPE_ONE = 1
const val SETTLEMENT_TYPE_TWO = 2
