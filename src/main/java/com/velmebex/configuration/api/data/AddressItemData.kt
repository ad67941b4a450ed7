package com.velmebex.configuration.api.data

/**
 * A province, city or district: a named picker entry that also has the code the address form saves.
 */
abstract class AddressItemData : NamedItemData() {
    abstract val code: String
}
