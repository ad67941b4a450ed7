package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The promotion's modules: serviceRecommend lists the insurance services offered at a discount
 * (PrintOrderServiceFragment offers its first one when it is the only one).
 */
@Keep
data class ServicePromotionModules(
    val serviceRecommend: ServiceRecommend? = null,
) : Serializable

@Keep
data class ServiceRecommend(
    val list: List<ServiceRecommendItem>? = null,
) : Serializable

/**
 * amount is the declared value and price the premium of the offered service; benefit is the
 * discount text its title shows.
 */
@Keep
data class ServiceRecommendItem(
    val amount: Long? = null,
    val price: Long? = null,
    val benefit: String? = null,
    val product_code: String? = null,
) : Serializable
