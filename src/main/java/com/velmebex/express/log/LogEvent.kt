/*
 * Holds the string names of analytics events and of their Bundle parameters and values;
 * HomeLogReporter, for one, stores the account under BUNDLE_KEY_ACCOUNT. Because each is a const
 * val, the string is inlined into the classes that use it at compile time. A new value therefore
 * reaches a caller only after that caller is recompiled. Changing a string also starts a separate
 * event or parameter in analytics, apart from data reported under the old string.
 */
package com.velmebex.express.log

object LogEvent {
    //广告
    const val A01062901_SCAN = "A01062901_scan"

    const val A01062902_ID_CODE = "A01062902_ID_code"

    //banner
    const val A01062903_BANNER_ID = "A01062903_banner_ID"

    /**
     * Shares its text with the suffix of A01062903_BANNER_ID; POP_UP_ID below mirrors
     * A01062903_POP_UP_ID in the same way.
     */
    const val BANNER_ID = "banner_ID"

    //弹窗
    const val A01062903_POP_UP_ID = "A01062903_pop_up_ID"

    const val POP_UP_ID = "pop_up_ID"

    //我的余额点
    const val A05006_MY_BALANCE = "A05006_my_balance"

    //我的钱包
    const val A05007_MY_WALLET = "A05007_my_wallet"

    //我的优惠券
    const val A05008_MY_COUPON = "A05008_my_coupon"

    //发票要求
    const val A05009_INVOICE_REQUIREMENT = "A05009_invoice_requirement"

    //我的flash family
    const val A05012_MY_FLASH_FAMILY = "A05012_my_flash_family"


    //收货地址簿实验入口
    const val ADDRESS_NEW = "recipient_addr_new_app"

    /**
     * Unlike ADDRESS_NEW and the two constants after this one, this string does not start with
     * recipient_addr_new_app.
     */
    const val ADDRESS_FROM_DETAIL = "is_select_recipient_addr_book"

    /**
     * Adds _flashtoy to ADDRESS_NEW's string, and ADDRESS_FROM_BATCH adds _batch after that, so a
     * prefix match on recipient_addr_new_app covers all three.
     */
    const val ADDRESS_FROM_PRINT = "recipient_addr_new_app_flashtoy"

    const val ADDRESS_FROM_BATCH = "recipient_addr_new_app_flashtoy_batch"

    const val ADDRESS_FROM_ADMINISTRATIVE_FROM = "administrative_division_from"



    //公共参数
    const val BUNDLE_KEY_ACCOUNT = "account"


    const val KEY_SEARCH_REGION = "search_region"

    const val BUNDLE_KEY_SEARCH_REGION_TYPE = "type"

    //开始时间
    const val BUNDLE_KEY_START_TIME = "start_time"

    const val BUNDLE_KEY_START_TIME_ORIGIN = "start_time_origin"

    const val BUNDLE_KEY_A0001 = "A0001_copybtn_click"

    //查询运费
    const val BUNDLE_KEY_A0105 = "A0105_Query_freight"

    //在线客服
    const val BUNDLE_KEY_A0106 = "A0106_Live_chat"

    //下单购买商品
    const val BUNDLE_KEY_A0107 = "A0107_Smartshop"

    //Q&A
    const val BUNDLE_KEY_A0108 = "A0108_Q_and_A"

    //修改包裹
    const val BUNDLE_KEY_A0109 = "A0109_Modify_parcel"

    /**
     * Sub-events append two digits to the parent code: A0109 becomes A010901, A010902 and A010903.
     */
    const val BUNDLE_KEY_A010901 = "A010901_Change_delivery_time"

    const val BUNDLE_KEY_A010902 = "A010902_Change_parcel_info"

    const val BUNDLE_KEY_A010903 = "A010903_Reminder"
    const val KEY_REMINDER_PARCEL = "reminder_parcel"

    //我的发票
    const val BUNDLE_KEY_A0110 = "A0110_Apply_invoice"

    //理赔
    const val BUNDLE_KEY_A0111 = "A0111_Apply_for_claim"

    //投诉建议
    const val BUNDLE_KEY_A0112 = "A0112_Complaints_and_suggestions"
    /**
     * Same scheme under A0112: 01 for complaints, 02 for suggestions.
     */
    const val BUNDLE_KEY_A011201 = "A011201_Complaints"
    const val BUNDLE_KEY_A011202 = "A011202_Suggestions"

    //COD账号
    const val BUNDLE_KEY_A0113 = "A0113_Apply_cod_account"

    //打印部分

    //打印模板 图文打印
    const val BUNDLE_KEY_B00 = "B0001_Image_Text_Printing"

    //立即打印
    const val BUNDLE_KEY_B01 = "B01_print_now"

    //揽件投诉
    const val BUNDLE_KEY_A01120101 = "A01120101_Pickingup"

    //派件投诉
    const val BUNDLE_KEY_A01120102 = "A01120102_Delivery"

    //异常反馈
    const val BUNDLE_KEY_A01120103 = "A01120103_Abnormal_feedback"

    //其他投诉
    const val OTHER_COMPLAINS = "A01120103_Other_complains"
    const val COMPLAIN_AND_ADVICE = "A0501_Complain_and_advice"
    const val COMPLAIN_TAB = "A050101_Complain_tab"
    const val COMPLAIN_BTN = "A050103_Complain_btn"
    const val ADVICE_TAB = "A050102_Advice_tab"


    //Q&A
    const val BUNDLE_Q_AND_A = "A0108_Q_and_A"

    //寄件Reminder
    const val BUNDLE_REMINDER_FROM_ME = "A02001_Reminder_From_Me"


    //寄件异常件
    const val BUNDLE_ABNORMAL_PARCEL = "A02002_Abnormal_Parcel"

    //寄件修改单
    const val BUNDLE_CHANGE_PARCEL = "A02003_Change_Parcel"

    //收件提醒
    const val BUNDLE_REMINDER_TO_ME = "A02004_Reminder_To_Me"

    //修改派送时间
    const val BUNDLE_CHANGE_DELIVERY_TIME_TO_ME = "A02005_Change_Delivery_Time_to_Me"

    //评价快递员
    const val BUNDLE_EVALUATE_COURIERS_TIME_TO_ME = "A02006_Evaluate_Couriers_to_Me"

    //电子回单
    const val BUNDLE_ELECTRONIC_RECEIPT = "A0502_SMS_receipt"

    //投诉与建议
    const val  ADVICE_BTN ="A050104_Advice_btn"
    const val ADVICE_ONLINE ="A05010401_advice_onlineCS_btn"





    //寻找网点
    const val BUNDLE_FIND_BRANCHES = "A0114_find_branches"

    //填表叫车
    const val BUNDLE_FILLING_CALL_COURIER = "A03001_Form_filling_Call_Courier"

    //快速叫车
    const val BUNDLE_QUICK_CALL_COURIER = "A03002_Quick_Call_Courier"

    //打印运单
    const val BUNDLE_PRINT_LABEL = "A03003_Print_Label"

    //订单导入打印
    const val BUNDLE_BATCH_PRINT_LABEL = "A03004_Batch_Print_Label"


    //图文打印
    const val BUNDLE_KEY_A03007 = "A03007_Image_Text_Printing"

    //历史订单
    const val BUNDLE_ORDER_HISTORY = "A03005_Order_History"

    //差异派件单处理
    const val BUNDLE_DIFF_TICKET_HANDLE = "A03006_Diff_Ticket_Handle"

    //雷达
    const val BUNDLE_RADAR = "A04001_radar_tab"

    //服务协议查看
    const val BUNDLE_CHECK_SERVICE_AGREEMENT = "A05003_Check_Service_Agreement"

    //开票申请
    const val BUNDLE_APPLY_INVOICE_ME = "A05001_Apply_Invoice_Me"

    //COD代收对账单
    const val BUNDLE_COD_COLLECTION_CALENDAR = "A05002_COD_Collection_Calendar"

    //设置
    const val BUNDLE_CHANGE_PERSONAL_INFORMATION = "A05004_Change_Personal_Information"


    //雷达选择快递
    const val BUNDLE_RADAR_WEB= "A04001_radar_web"

    /**
     * Every string in this object uses only letters, digits and underscores, begins with a letter
     * and is under 40 characters, which keeps it within Firebase Analytics limits for event and
     * parameter names.
     */
    const val BUNDLE_VALUE_SEARCH_TYPE_EMPTY = "empty"

    const val BUNDLE_VALUE_SEARCH_TYPE_POST = "postal_code"

    const val BUNDLE_VALUE_SEARCH_TYPE_TH = "th"

    const val BUNDLE_VALUE_SEARCH_TYPE_EN = "en"

}
