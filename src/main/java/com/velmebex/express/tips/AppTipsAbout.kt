package com.velmebex.express.tips

/**
 * Each value is spelled exactly like its constant name, so a rename must change both or string
 * matches against the key stop working. As const vals they are inlined into callers at compile
 * time, so changing a value needs every user recompiled. Per the comments, the _Y and _N suffixes
 * pair the tip shown when a feature is switched on with the one shown when it is off.
 */
object AppTipsAbout {

    /**
     * 导航到订单详情页面
     */
    const val DST_ORDER = "DST_ORDER"

    /// APP (打印面单)
    const val APP_PRINT_LABEL = "APP_PRINT_LABEL"

    /// APP (寄件拨打骑手)
    const val APP_SEND_FILL_CALL = "APP_SEND_FILL_CALL"
    /// APP (寄件拨打骑手-寄件人信息)
    const val APP_SEND_FILL_CALL_SRC_INFO = "APP_SEND_FILL_CALL_SRC_INFO"
    /// APP (寄件拨打骑手-收件人信息)
    const val APP_SEND_FILL_CALL_DST_INFO = "APP_SEND_FILL_CALL_DST_INFO"

    /// APP (寄件拨打骑手) APPKA
    const val APP_KA_SEND_FILL_CALL_02 = "APP_KA_SEND_FILL_CALL_02";


    /// APP (寄件拨打骑手-) 蔬菜水果寄件时如果关闭此功能需要做相关提醒
    const val APP_FRUIT_SEND_FILL_CALL_N = "APP_FRUIT_SEND_FILL_CALL_N";
    /// APP (寄件拨打骑手-) 蔬菜水果寄件时打开此功能需要做相关提醒
    const val APP_FRUIT_SEND_FILL_CALL_Y = "APP_FRUIT_SEND_FILL_CALL_Y";
    
    
    /// APP (订单修改) 如果关闭了修改功能,会直接导航网页的寄件页面
    const val APP_FRUIT_EDIT_ORDER_Y = "APP_FRUIT_EDIT_ORDER_Y";
    
    /// APP (订单修改) 如果关闭了修改功能,和修改时间,寄件方式,寄件类型 有关的地方,需要做提醒
    const val APP_FRUIT_EDIT_ORDER_N = "APP_FRUIT_EDIT_ORDER_N";
    
    
    /// APP (快速呼叫骑手) 如果关闭了快速呼叫骑手,会直接导航网页的快递下单页
    const val APP_FRUIT_FAST_CALL_COURIER_Y = "APP_FRUIT_FAST_CALL_COURIER_Y";

    
    /// APP (打印面单) 如果关闭了打印面单,会直接导航网页的打印面单页面
    const val APP_FRUIT_PRINT_LABEL_Y = "APP_FRUIT_PRINT_LABEL_Y";

    
    /// APP (批量打印面单) 如果关闭了批量打印面单,会直接导航网页的批量打印页
    const val APP_FRUIT_BATCH_PRINT_LABEL_Y = "APP_FRUIT_BATCH_PRINT_LABEL_Y";

    
    
    /// APP (添加订单) 普通标准件
    const val APP_ADD_ORDER_STANDARD = "APP_ADD_ORDER_STANDARD"

    /// APP (添加订单) 小件
    const val APP_ADD_ORDER_SPEED = "APP_ADD_ORDER_SPEED"

    /// APP (添加订单) 大件
    const val APP_ADD_ORDER_BULKY = "APP_ADD_ORDER_BULKY"
    
    /// APP (订单大件) 大件运费计算
    const val APP_ORDER_BULKY_01 = "APP_ORDER_BULKY_01"
    /// APP (订单大件) 为了大家的安全,暂不支持牛奶快递的大件订单
    const val APP_ORDER_BULKY_02 = "APP_ORDER_BULKY_02"

    /// APP (立即发送骑手) 计算距离的费用
    const val APP_FAST_CALL_COURIER_01 = "APP_FAST_CALL_COURIER_01"
    /// APP (立即发送骑手)
    const val APP_FAST_CALL_COURIER_02 = "APP_FAST_CALL_COURIER_02"

    // APP (订单修改) 更新订单时计算运费前的提示
    const val APP_ORDER_HISTORY = "APP_ORDER_HISTORY"
    
    
    /// APP (订单列表) 禁用COD时,打印面单恢复COD
    const val APP_ORDER_3PL_DISABLE_COD = "APP_ORDER_3PL_DISABLE_COD"
    
    /// APP (批量打印) 如果当前订单使用了全渠道COD => 打印后请跳转到 page24需要单独操作后TL(主端)的COD才会恢复
    const val APP_PRINT_LABEL_3PL_DISABLE_COD = "APP_PRINT_LABEL_3PL_DISABLE_COD"
    
    /// APP (批量打印) 当前订单无法使用全渠道COD
    const val APP_PRINT_LABEL_BATCH = "APP_PRINT_LABEL_BATCH"
    
    
    
    /// APP (更新订单) 更新订单如果订单使用全渠道挑战下单页
    const val APP_ORDER_UPDATE_3PL_DISABLE_COD_01 = "APP_ORDER_UPDATE_3PL_DISABLE_COD_01"
    
    /// APP (更新订单) 如果当前订单使用了全渠道更新了COD => 如果之前打印了面单更新后需要重新打印面单
    const val APP_ORDER_UPDATE_3PL_DISABLE_COD_02 = "APP_ORDER_UPDATE_3PL_DISABLE_COD_02"
    
    /// APP (更新订单) 当前订单使用了全渠道COD => 当前修改后COD取消了,打印面单后COD会恢复
    const val APP_ORDER_UPDATE_3PL_DISABLE_COD_03 = "APP_ORDER_UPDATE_3PL_DISABLE_COD_03"
    
}
