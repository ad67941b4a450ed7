package com.velmebex

/** Config for App Default */

const val HAVE_CDC = false

//是否检查离岛地址
const val CHECK_ISLANDS = false

//max weight config
const val MAX_WEIGHT = 100000

/**
 * Compile-time constants are inlined where they are read, so changing one requires recompiling
 * every caller.
 */
const val COD_MAX_VALUE = 50000

//国家缩写
const val COUNTRY_ABBREVIATION: String = "TH"

//客服电话
const val CUSTOMER_SERVICE_PHONE = "1436"

const val REACT_IN_CHAIN = false

const val HAVE_OPD_INSURE =
    true //	是否需要保险 true - 是 ； false - 否
