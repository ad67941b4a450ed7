/*
 * Dagger module that binds each placeorder API interface to its implementation in this package, so
 * code that depends on those interfaces receives these classes.
 */
package com.velmebex.fill

import com.velmebex.express.placeorder.api.CouponServiceApi
import com.velmebex.express.placeorder.api.DeliveryServiceApi
import com.velmebex.express.placeorder.api.PrintOrderServiceApi
import com.velmebex.express.placeorder.api.ReceiveServiceApi
import com.velmebex.express.placeorder.api.ServiceAndChargeApi

import dagger.Binds
import dagger.Module

@Module
abstract class FillModule {

    @Binds
    abstract fun bindServiceAndChargeApi(serviceAndCharge: ServiceAndChargeImpl): ServiceAndChargeApi

    @Binds
    abstract fun bindDeliveryServiceApi(deliveryService: DeliveryServiceImpl): DeliveryServiceApi

    @Binds
    abstract fun bindReceiveServiceApi(receiveService: ReceiveServiceImpl): ReceiveServiceApi

    @Binds
    abstract fun bindPrintOrderServiceApi(printOrder: PrintOrderServiceImpl): PrintOrderServiceApi

    @Binds
    abstract fun bindCouponServiceApi(couponService: CouponServiceImpl): CouponServiceApi

}
