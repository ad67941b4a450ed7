package com.velmebex.creditpay.authentication.credit.data

/*megLiveData	String	face business 生成的 MEGLIVE_{UUID}.bin 的完整文件内容
token	String	face business 操作可用的唯一标识*/
data class LivingBody(val megLiveData: String, val token: String)
