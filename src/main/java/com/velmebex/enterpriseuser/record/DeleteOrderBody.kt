/*
 * Request body holding a single nullable order id.
 */
package com.velmebex.enterpriseuser.record

data class DeleteOrderBody(
val orderId : String?)
