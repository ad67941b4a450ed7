/*
 * Abstract entry point through which callers start and stop the module, log in with an
 * OpenLoginBody, log out, and open bill, instalment, scan-result and phone-call screens.
 */
package com.velmebex.creditpay.api

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * Every member is abstract, so a subclass must implement all nine methods before it can be
 * instantiated.
 */
abstract class FcpForeignApi {
  // 启动fcp
  abstract fun start(context: Context)
  // 停止FCP
  abstract fun stop()
  //登录接口
  abstract fun fcpLogin(body: OpenLoginBody)
  //获取当前账单
  abstract fun creditLatestPay(context: Context)
  //打开账单详情
  abstract fun toBillDetailed(context: Context,tradeNo: String)
  //打开分期选择界面
  abstract fun toSelectInstalment(context: Context,paramBundle:Bundle)
  // 扫码分期
  abstract fun toFcpScanResult(context:Context, code:Int)
  //打开拨打电话界面
  abstract fun toCallPhoneDialog(context: Activity,phoneNumber:String)
  //分期退出登录
  abstract fun fcpLogout()
}
