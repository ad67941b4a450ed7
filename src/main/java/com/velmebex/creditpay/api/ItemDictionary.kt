/*
 * Holds four non-null String settings whose snake_case property names @Keep leaves unrenamed.
 */
package com.velmebex.creditpay.api

import androidx.annotation.Keep

@Keep
data class ItemDictionary(
    val app_cfgfile_url: String,
    val app_cfgfile_ver: String,
    val fcp_contract_ver: String,
    val contact_upload_status: String
)
