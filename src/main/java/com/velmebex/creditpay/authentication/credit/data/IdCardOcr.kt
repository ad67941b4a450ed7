package com.velmebex.creditpay.authentication.credit.data

/**
 * 0 idCard String 身份证号
 * 1 idCardExpireDate String 失效日期
 * 2 nameTh	String 名字
 * 3 birthDate	String 生日
 * 4 thFirstName String // Thai name
 * 5 thLastName	String // Thai surname
 * 6 sex	String
 */

data class IdCardOcr(
    val idCard: String,
    val idCardExpireDate: String,
    val nameTh: String,
    val birthDate: String,
    val thFirstName: String,
    val thLastName: String,
    val sex: String
)
