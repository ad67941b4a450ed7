package com.velmebex.configuration.api.data

/**
 * An entry of the address pickers (province, city, district, postcode): the list shows its name.
 */
abstract class NamedItemData {
    abstract val name: String
}
