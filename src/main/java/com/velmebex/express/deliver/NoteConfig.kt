package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

/**
 *
code	Integer	支付方式编码
name	String	支付或货到付款文案
 */
@Keep
data class NoteConfig(val code: Int, val name: String) : Serializable
