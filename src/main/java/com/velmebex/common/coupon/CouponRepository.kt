/*
 * Exposes coupon, balance, launch-screen, growth-record and image-upload calls, forwarding each
 * suspend call and its argument unchanged to the injected CouponDataSource and returning its
 * result.
 */
package com.velmebex.common.coupon

import javax.inject.Inject

class CouponRepository @Inject constructor(
    private val dataSource: CouponDataSource
) {

    suspend fun couponBalance() = dataSource.couponBalance()
    suspend fun openScreenPage() = dataSource.openScreenPage()
    suspend fun moneyBalance() = dataSource.moneyBalance()

    /**
     * The Common and non-Common variants are separate calls; the repository adds no logic to
     * choose between them.
     */
    suspend fun getCommonOssKey(file_name: String) = dataSource.getCommonOssKey(file_name)
    suspend fun getOssKey(file_name: String) = dataSource.getOssKey(file_name)
    suspend fun imgCommonUpload(imageKey: String) = dataSource.imgCommonUpload(imageKey)
    suspend fun imgUpload(imageKey: String) = dataSource.imgUpload(imageKey)

    suspend fun myGrowthRecord() = dataSource.myGrowthRecord()

}
