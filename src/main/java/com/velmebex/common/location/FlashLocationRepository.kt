/*
 * Injected wrapper that passes each of its four address and coordinate requests unchanged to
 * FlashLocationDatasource. It returns whatever that suspend call returns and adds no caching or
 * mapping.
 */
package com.velmebex.common.location

import javax.inject.Inject

class FlashLocationRepository @Inject constructor(
    private val dataSource: FlashLocationDatasource
) {

    suspend fun newGetAddressGps(body: AddressGpsBody) = dataSource.newGetAddressGps(body)

    suspend fun newGetCoordinate(body: NewCoordinateRequestBody) =
        dataSource.newGetCoordinate(body)

    suspend fun newGetDetailAddress(body: AddressDetailBody) = dataSource.newGetDetailAddress(body)

    suspend fun newGetSuggestionAddress(
        body: NewAddressSuggestionBody
    ) = dataSource.newGetSuggestionAddress(body)
}
