package com.velmebex.configuration.api.data

/**
 * A province, city or district of the address library: a code and a name.
 */
abstract class AddressItemData : NamedItemData() {
    abstract val code: String
}
