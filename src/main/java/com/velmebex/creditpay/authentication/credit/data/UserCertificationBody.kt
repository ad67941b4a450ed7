/*
 * Groups identity card number, expiry, front and back image keys, laserId, name fields, birth
 * date, sex as an Int, OCR modify status and address; every field is required, with no defaults.
 */
package com.velmebex.creditpay.authentication.credit.data

data class UserCertificationBody(
    val idCard: String,
    val idCardExpireTime: String,
    val idCardFrontImgKey: String,
    val laserId: String,
    val thLastName: String,
    val thFirstName: String,
    val birthDate: String,
    val sex: Int,
    val ocrAnalysisModifyStatus: String,
    val detailAddr: String,
    val districtCode: String,
    val idCardBackImgKey: String,
    val nameTh: String,
    val postalCode: String,
)
