/*
 * Collects the sender and receiver regions, the weight, the three dimension inputs, the login
 * user, the delivery method and the payment choice. It packs them into one InquirePriceBatchBody
 * and hands it to priceViewModel.inquirePriceBatch.
 */
package com.velmebex.common.estimate

import com.velmebex.common.inquire.InquirePriceBatchBody

/**
 * Precondition: senderAddress and receiverAddress must both be set, because every field is read
 * with !!, which throws on null.
 */
internal fun StandardPriceFragment.checkedToPrice(weightNumber: Long) {
    val common = userCacheService.commonUser()
    val ka = userCacheService.kaUser()
    // A logged-out user gives null for both type and id. A common user gives type 1 with its
    // profile id as a string; otherwise the result is type 2 with the KA profile id.
    val companyUserType = if (!userCacheService.hasLoginUser()) null else if (common != null) 1 else 2
    val priceUserId = if (!userCacheService.hasLoginUser()) null else if (common != null) common.profile?.id?.toString() else ka?.profile?.id
    val vehicleTypeIds = listOf(1, 4)
    val senderCountry = senderAddress!!.country_code
    val senderProvince = senderAddress!!.province_code
    val senderCity = senderAddress!!.city_code
    val senderStreet = ""
    val senderArea = senderAddress!!.district_code
    val senderPostalCode = senderAddress!!.postal_code
    val receiverCountry = receiverAddress!!.country_code
    val receiverProvince = receiverAddress!!.province_code
    val receiverCity = receiverAddress!!.city_code
    val receiverStreet = ""
    val receiverArea = receiverAddress!!.district_code
    val receiverPostalCode = receiverAddress!!.postal_code
    val weight = weightNumber
    // An empty input becomes null rather than 0; for example, an empty width field sends remarks =
    // null.
    val password = binding.lengthInput.text?.takeIf { it.isNotEmpty() }?.let { it.toString().toInt() }
    val remarks = binding.widthInput.text?.takeIf { it.isNotEmpty() }?.let { it.toString().toInt() }
    val priceChannel = binding.heightInput.text?.takeIf { it.isNotEmpty() }?.let { it.toString().toInt() }
    val deliveryCode = deliveryMethod?.code
    val paymentType = paymentTypeChoice
    val body = InquirePriceBatchBody(
        senderCountry,
        senderProvince,
        senderCity,
        senderStreet,
        receiverCountry,
        receiverProvince,
        receiverCity,
        receiverStreet,
        1,
        weight,
        0,
        0.0,
        senderArea,
        receiverArea,
        senderPostalCode,
        receiverPostalCode,
        vehicleTypeIds,
        password,
        remarks,
        priceChannel,
        priceUserId,
        companyUserType,
        deliveryCode,
        paymentType,
    )
    priceViewModel.inquirePriceBatch(body)
}
