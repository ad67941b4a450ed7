package com.velmebex.enterpriseuser.task

import java.io.Serializable

/**
 * A point picked on the map or the search page with its address, passed between the location
 * screens (and kept in SaveInfo). The detail address reads back as formattedAddress.
 */
class FormattedAddressData(
    val lat: Double?,
    val lng: Double?,
    detailAddress: String?,
    val postalCode: String?,
    countryCode: String?,
    countryName: String?
) : Serializable {
    val formattedAddress: String? = detailAddress
    val mCountryCode: String? = countryCode
    val mCountryName: String? = countryName
}
