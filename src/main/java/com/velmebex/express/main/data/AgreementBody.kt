/*
 * Request body that carries the agreement list for agree and disagree calls.
 */
package com.velmebex.express.main.data

data class AgreementBody(
    val agreement_list: List<String>
)
