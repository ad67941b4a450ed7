package com.velmebex.creditpay.utils

/**
 * value is the numeric code for each category; codes 3 and 8 are not used.
 */
enum class ExpressCategory(val value: Int) {

    COMMON(1),                  // 普通件
    SPEED(2),                   // 急速件
    BULKY(4),                   // 大票件
    FRUIT(5),                   // 水果件
    COMMON_HAPPY_RETURN(6),     // 普通退货件
    BULKY_HAPPY_RETURN(7),      // 大票退货件
    PLANT(9)                    // 绿植件
}
