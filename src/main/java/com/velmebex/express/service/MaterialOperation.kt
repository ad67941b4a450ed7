package com.velmebex.express.service

import androidx.annotation.Keep

/**
 * Declaration order differs from codes (DETAIL is 0), so rely on value, never ordinal.
 */
@Keep
enum class MaterialOperation(val value: Int) {
    NEXT_ORDER(1), //上报下个物品
    CANCEL(2),  //取消
    DETAIL(0),//详情
    FINISH(3)//结束
}
