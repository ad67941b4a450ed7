package com.velmebex.express.placeorder

import retrofit2.n0_2

/**
 * Both parameters share type n0_2, so swapped arguments still compile.
 */
class PlaceOrderDataSource(
        val retrofit: n0_2,
        val retrofit2: n0_2
) {

}
