/*
 * Holds the string keys that the credit-pay screens use for page views and button clicks, grouped
 * by page: home, bill detail, my bill, privacy, application and verification, instalment, pay-off
 * and repayment. The class has no state and no methods. Every key is a const val in the companion
 * object, so callers read it as CreditLogEvent.HOME_REPAY without creating an instance. Most keys
 * start with flm_ and a page name, and an action on that page adds an underscore suffix.
 */
package com.velmebex.creditpay.point

class CreditLogEvent {
    companion object {
        /**
         * These two keys have no flm_ prefix, unlike every other key here, so a filter on that
         * prefix will not match them.
         */
        const val KEY_MONEY_VIEW = "money_view" //总结页，欠款钱展示
        const val KEY_MONEY_CLICK = "money_click" //总结页，账单按钮点击

        /**
         * Home status keys add the state in camelCase directly after flm_home, as in
         * flm_homeBefore, while the home action keys further down use flm_home_ with an
         * underscore.
         */
        const val HOME_BEFORE = "flm_homeBefore" //首分首页已发分未用款
        const val HOME_DURING = "flm_homeDuring" //审核中未发分

        const val HOME_FAIL = "flm_homeFail" //审核失败
        const val HOME_SUCCESS = "flm_homeSuccess" // 审核成功

        /**
         * flm_homeSuccess_bill extends the flm_homeSuccess state name, so a prefix match on
         * flm_homeSuccess returns both keys.
         */
        const val HOME_SUCCESS_BILL = "flm_homeSuccess_bill" //首分首页已发分已用款
        const val HOME_OVERDUE = "flm_homeOverdue" //逾期


        /**
         * Bill detail keys: the bare flm_billDetail marks the page, state keys such as
         * flm_billDetailDue add the state in camelCase, and clicks within a state add _repay,
         * _install or _prepay.
         */
        const val BILL_DETAIL = "flm_billDetail" //账单详情
        const val BILL_DETAIL_INSTALLED = "flm_billDetailInstalled" //账单详情-已分期
        const val BILL_DETAIL_BACK = "flm_billDetail_back" //账单详情，返回点击
        /**
         * The expand, collapse and paid clicks sit under an extra _detail_ segment, for example
         * flm_billDetail_detail_all.
         */
        const val BILL_DETAIL_ALL = "flm_billDetail_detail_all" //账单详情，展开全部点击
        const val BILL_DETAIL_COLLAPSE = "flm_billDetail_detail_collapse" //账单详情，收起点击
        const val BILL_DETAIL_PAID = "flm_billDetail_detail_paid" //账单详情，已还款，点击
        const val BILL_DETAIL_DUE = "flm_billDetailDue" //账单详情，分期中-进行中，展示
        const val BILL_DETAIL_DUE_INSTALL = "flm_billDetailDue_install" //账单详情-分期中-进行中，分期
        const val BILL_DETAIL_DUE_REPAY = "flm_billDetailDue_repay" //账单详情-分期中-进行中，还款
        const val BILL_DETAIL_PENDING = "flm_billDetailPending" //账单详情，分期中-待执行，展示
        const val BILL_DETAIL_PENDING_PREPAY = "flm_billDetailPending_prepay" //账单详情，分期中-待执行，提前还款
        const val BILL_DETAIL_OVERDUE = "flm_billDetailOverdue" //账单详情-已逾期
        const val BILL_DETAIL_OVERDUE_REPAY = "flm_billDetailOverdue_repay" //账单详情-已逾期，还款
        /**
         * Both the constant name and its value are spelled Desicription, so any lookup must use
         * this exact string.
         */
        const val BILL_DETAIL_OVERDUE_DESICRIPTION = "flm_billDetail_overdueDesicription" //账单详情-已逾期，说明
        /**
         * BILL_DETAIL_PAID_V holds the state key flm_billDetailPaid. It is separate from
         * BILL_DETAIL_PAID above, which holds the click key flm_billDetail_detail_paid.
         */
        const val BILL_DETAIL_PAID_V = "flm_billDetailPaid" //账单详情，分期中-展示
        const val BILL_DETAIL_BILL = "flm_billDetail_bill" //账单详情，查看账单点击


        /**
         * My bill keys follow the bill detail pattern under flm_myBill. The tab keys use firstTab
         * and secondTab, and state keys such as flm_myBillDue take action suffixes.
         */
        const val MY_BILL_BACK = "flm_myBill_back" //账单返回点击
        const val MY_BILL_BILL = "flm_myBill_bill" //账单，查看账单点击
        const val MY_BILL_HISTORY = "flm_myBill_history" //账单，历史账单点击
        const val MY_BILL = "flm_myBill" //Money账单
        const val MY_BILL_FIRST_TAB = "flm_myBill_firstTab" //Money-tab1
        const val MY_BILL_SECOND_TAB = "flm_myBill_secondTab" //Money-tab2
        const val MY_BILL_PAY_OFF = "flm_myBillPayoff" //Money-tab2，待用款不分期
        const val MY_BILL_PENDING = "flm_myBillPending" //Money，分期中，待执行
        const val MY_BILL_DUE = "flm_myBillDue" //Money，分期中，还款中
        const val MY_BILL_OVERDUE = "flm_myBillOverdue" //Money，分期中，已逾期
        const val MY_BILL_INSTALLED = "flm_myBillInstalled" //Money，已分期
        const val MY_BILL_PENDING_PREPAY = "flm_myBillPending_prepay" //Money，待执行中，提前还款点击
        const val MY_BILL_DUE_INSTALL = "flm_myBillDue_install" //Money，还款中点击，查看账单
        const val MY_BILL_DUE_REPAY = "flm_myBillDue_repay" //Money，还款中点击，还款
        const val MY_BILL_OVERDUE_REPAY = "flm_myBillOverdue_repay" //Money，已逾期-Tab点击，还款
        /**
         * MY_BILL_OVERDUE_FEE and the three fee-instruction keys share the prefix
         * flm_myBillOverdue_fee, so a prefix match on it returns all four.
         */
        const val MY_BILL_OVERDUE_FEE = "flm_myBillOverdue_fee" //Money，已逾期-tab点击，还逾期费用
        const val MY_BILL_OVERDUE_FEE_INSTRUCTION = "flm_myBillOverdue_feeInstruction" //Money，已逾期，逾期费用说明展示
        const val MY_BILL_OVERDUE_FEE_INSTRUCTION_OK = "flm_myBillOverdue_feeInstruction_ok" //Money-逾期费用说明，OK按钮点击
        const val MY_BILL_OVERDUE_FEE_INSTRUCTION_CONTRACT = "flm_myBillOverdue_feeInstruction_contract" //Money，逾期费用说明，查看合同
        /**
         * These four keys sit under flm_myBill_detail. The first is the bare expand click, and the
         * other three add _all, _collapse or _paid.
         */
        const val MY_BILL_DETAIL = "flm_myBill_detail" //Money，展开账单详情点击
        const val MY_BILL_DETAIL_ALL = "flm_myBill_detail_all" //Money，展开全部点击
        const val MY_BILL_DETAIL_COLLAPSE = "flm_myBill_detail_collapse" //Money，详情收起点击
        const val MY_BILL_DETAIL_PAID = "flm_myBill_detail_paid" //Money，已还款查看明细点击


        /**
         * Privacy and home action keys use flm_home_ followed by the element name. Letter case is
         * kept as written, with a capital C in flm_home_privacy_Contract and capitals in
         * flm_home_FAQ.
         */
        const val HOME_PRIVACY_CONTRACT = "flm_home_privacy_Contract" //返分首页，隐私协议展示
        const val HOME_PRIVACY_DISAGREE = "flm_home_privacy_disagree" //隐私协议，disagree点击
        const val HOME_PRIVACY_AGREE = "flm_home_privacy_agree" //隐私协议，同意协议点击
        const val HOME_REPAY = "flm_home_repay" // 返分首页还款点击
        /**
         * HOME_ACTIVATE holds flm_home_active, not activate, so any match must use that value.
         */
        const val HOME_ACTIVATE = "flm_home_active" // 返分首页激活点击
        const val HOME_SERVICE = "flm_home_service" // 返分首页金额下面3个按钮点击
        const val HOME_NOTIFICATION = "flm_home_notification" // 返分首页右上角消息点击
        const val HOME_BACK = "flm_home_back" // 返分首页右上角客服上面分享点击
        const val HOME_MORE = "flm_home_more" // 还款金额后面卡片点击
        const val HOME_CONTRACT = "flm_home_contract" // 返分首页，合同点击
        const val HOME_FAQ = "flm_home_FAQ" // 返分首页，FAQ点击

        /**
         * The emergency contact page view uses the value flm_emergencyContact_contract, which ends
         * in _contract. PERSONAL_INFO_NEXT below holds flm_personlinfo_next exactly as spelled.
         */
        const val EMERGENCY_CONTACT = "flm_emergencyContact_contract" // 紧急联系人进来展示
        const val EMERGENCY_CONTACT_NEXT = "flm_emergencyContact_next" // 紧急联系人，下一页点击
        const val PERSONAL_INFO_NEXT = "flm_personlinfo_next" // 个人信息，下一页点击
        const val SUBMISSION = "flm_submission" // 信息提交页进来展示
        const val SUBMISSION_BUTTON = "flm_submission_button" // 提交，按钮点击
        /**
         * Verification keys share flm_verification. The face recognition and failed-parse steps
         * each add a camelCase segment before their own action suffix.
         */
        const val VERIFICATION = "flm_verification" //身份证信息认证展示
        const val VERIFICATION_BACK = "flm_verification_back" //身份证信息认证，返回
        const val VERIFICATION_CAMERA_OR_ALBUM = "flm_verification_cameraORAlbum" //身份证信息认证，拍照/相册按钮展示
        const val VERIFICATION_CAMERA = "flm_verification_camera" //身份证信息认证，拍照点击
        const val VERIFICATION_ALBUM = "flm_verification_album" //身份证信息认证，相册点击
        const val VERIFICATION_FRONT_ID = "flm_verification_frontID" //身份证信息认证，确认点击
        const val VERIFICATION_FACE_RECOGNITION = "flm_verification_faceRecognition" //身份证信息认证，人脸识别展示
        const val VERIFICATION_FACE_RECOGNITION_BACK = "flm_verification_faceRecognition_back" //身份证信息认证，拒绝授权，返回
        const val VERIFICATION_FACE_RECOGNITION_START = "flm_verification_faceRecognition_start" //身份证信息认证，点击开始
        const val VERIFICATION_ID_PHOTO = "flm_verification_IDPhoto" //基本信息认证，照片解析，确认上传
        const val VERIFICATION_RE_UPLOAD = "flm_verification_reupload" //基本信息认证，照片解析，重新上传
        const val VERIFICATION_FAIL_TO_PARSE = "flm_verification_failToParse" //基本信息认证，照片解析，解析失败展示
        const val VERIFICATION_FAIL_TO_PARSE_CANCEL = "flm_verification_failToParse_cancel" //基本信息认证，照片解析，解析失败，取消
        const val VERIFICATION_FAIL_TO_PARSE_RE_UPLOAD = "flm_verification_failToParse_reupload" //基本信息认证，照片解析，解析失败，重新上传
        const val VERIFICATION_OCCUPIED = "flm_verification_occupied" //基本信息认证，拒绝授权展示
        const val VERIFICATION_OCCUPIED_OK = "flm_verification_occupied_ok" //基本信息认证，拒绝授权，确认
        const val VERIFICATION_NEXT = "flm_verification_next" //基本信息认证，下一页
        /**
         * The VERIFICATION_KEEP keys hold values under flm_authorization_keep, not
         * flm_verification, so a prefix search on flm_verification does not return them.
         */
        const val VERIFICATION_KEEP = "flm_authorization_keep" //查看解释，查看展示
        const val VERIFICATION_KEEP_BACK = "flm_authorization_keep_back" //查看解释，返回
        const val VERIFICATION_KEEP_LEAVE = "flm_authorization_keep_leave" //查看解释，下一页


        /**
         * INSTALL and INSTALL_DETAIL are separate values, flm_install and flm_installDetail, and
         * each has its own back-click key.
         */
        const val INSTALL = "flm_install" //分期详情
        const val INSTALL_DETAIL = "flm_installDetail" //分期详情
        const val INSTALL_BACK = "flm_install_back" //分期详情点击返回
        const val INSTALL_CONFIRM = "flm_install_confirm" //分期详情页，确认计划点击
        const val INSTALL_MODIFY = "flm_install_modify" //Adjust the amount of modify period，点击
        const val INSTALL_ISSUE = "flm_install_issue" //Early repayment instructions，点击
        const val INSTALL_DETAIL_BACK = "flm_installDetail_back" //分期详情页，确认计划，返回点击
        const val INSTALL_DETAIL_PAID = "flm_installDetail_paid" //分期详情页，未还款-分期点击
        const val INSTALL_DETAIL_PAY_OFF = "flm_installDetail_payOff" //分期详情页，待用款分期点击
        const val INSTALL_BALANCE = "flm_install_balance" //余额不足，点击
        /**
         * The rate selection click and the two rate instruction keys share flm_install_rate, so
         * that prefix matches all three.
         */
        const val INSTALL_RATE = "flm_install_rate" //期数利率选择点击
        const val INSTALL_RATE_INSTRUCTION = "flm_install_rateInstruction" //期数选择，利率说明展示
        const val INSTALL_RATE_INSTRUCTION_OK = "flm_install_rateInstruction_ok" //利率说明，OK点击按钮

        /**
         * PAID keys use flm_paid. They are separate from the flm_installPayoff and flm_paySuccess
         * groups below, which also cover pay-off pages.
         */
        const val PAID = "flm_paid" //Pay Off页
        const val PAID_BACK = "flm_paid_back" //Pay Off页，返回点击
        const val PAID_RECORD = "flm_paid_record" //Pay Off页，记录点击


        /**
         * flm_installSuccess also begins with flm_install, so a prefix match on flm_install covers
         * this group as well as the installDetail and installPayoff keys.
         */
        const val INSTALL_SUCCESS = "flm_installSuccess" //待用款-分期成功页面
        const val INSTALL_SUCCESS_DETAIL = "flm_installSuccess_detail" //待用款-分期成功页面，账单点击
        const val INSTALL_SUCCESS_MY_BILL = "flm_installSuccess_myBill" //待用款-分期成功页面，我的账单点击

        const val INSTALL_PAY_OFF = "flm_installPayoff" //待用款不分期页面展示
        const val INSTALL_PAY_OFF_BACK = "flm_installPayoff_back" //待用款不分期页面展示，返回点击
        const val INSTALL_PAY_OFF_CONFIRM = "flm_installPayoff_confirm" //待用款不分期页面展示，确认用款
        const val INSTALL_PAY_OFF_THINK = "flm_installPayoff_think" //待用款不分期页面展示，我再想想
        /**
         * INSTALL_PAY_OFF_AMOUNT and its two instruction keys all begin with
         * flm_installPayoff_amount.
         */
        const val INSTALL_PAY_OFF_AMOUNT = "flm_installPayoff_amount" //待用款不分期页面展示，Amount修改按钮点击
        const val INSTALL_PAY_OFF_AMOUNT_INSTRUCTION = "flm_installPayoff_amountInstruction" //Amount说明展示
        const val INSTALL_PAY_OFF_AMOUNT_INSTRUCTION_OK = "flm_installPayoff_amountInstruction_ok" //Amount，OK按钮点击

        const val MODIFY = "flm_modify" //Period页面展示
        const val MODIFY_BACK = "flm_modify_back" //Period页面，返回点击
        const val MODIFY_AMOUNT = "flm_modify_amount" //Period页面，Enter Amount点击
        /**
         * MODIFY_AMOUNT_CONFIRM holds flm_modify_confirm, with no amount segment, so it sits
         * beside flm_modify_back and not under flm_modify_amount.
         */
        const val MODIFY_AMOUNT_CONFIRM = "flm_modify_confirm" //Period页面，确认点击

        const val PAY_SUCCESS = "flm_paySuccess" //Pay Off-支付成功页面
        const val PAY_SUCCESS_BACK = "flm_paySuccess_back" //Pay Off-支付成功页面，返回点击
        const val PAY_SUCCESS_DETAILS = "flm_paySuccess_details" //Pay Off-支付成功页面，账单点击

        /**
         * Repay code and repayment detail keys both begin with flm_repay, so filter on
         * flm_repayCode or flm_repaymentDetail to tell the two groups apart.
         */
        const val REPAY_CODE = "flm_repayCode" //还款页点击展示
        const val REPAY_CODE_BACK = "flm_repayCode_back" //还款页，返回点击
        const val REPAY_CODE_SAVE = "flm_repayCode_save" //还款页，保存图片点击

        const val TICKET_DETAIL = "flm_ticketDetail" //工单详情查看点击展示
        const val TICKET_DETAIL_BACK = "flm_ticketDetail_back" //工单详情查看，返回点击

        const val REPAYMENT_DETAIL = "flm_repaymentDetail" //还款详情
        const val REPAYMENT_DETAIL_BACK = "flm_repaymentDetail_back" //还款详情，返回点击
        const val REPAYMENT_DETAIL_BILL = "flm_repaymentDetail_bill" //还款详情，账单点击

        /**
         * flm_historicalBill_bill uses the same _bill suffix as the view-bill click in other
         * groups, such as flm_myBill_bill.
         */
        const val HISTORICAL_BILL = "flm_historicalBill" //历史账单
        const val HISTORICAL_BILL_BACK = "flm_historicalBill_back" //历史账单，返回点击
        const val HISTORICAL_BILL_BILL = "flm_historicalBill_bill" //历史账单，查看账单点击
    }
}
