package com.velmebex.express.order.batch

/**
 * Stateless singleton, so one shared instance serves every caller of this three-string callback.
 */
object DealWithAddressParse1 : (String?, String?, String?) -> Unit {
    // Deliberately ignores the values it is given
    override fun invoke(first: String?, second: String?, third: String?) {
    }

}
