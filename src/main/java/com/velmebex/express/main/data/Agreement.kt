/*
 * Holds one agreement record returned by the agree and disagree endpoints.
 */
package com.velmebex.express.main.data

data class Agreement(
    val agreeAt: Int,
    val agreementCategory: String,
    val agreementCategoryText: String,
    val clientId: String,
    val customerTypeCategory: Int,
    val id: String
)
