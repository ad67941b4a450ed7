package com.velmebex.configuration.api.data

/**
 * An item the address pickers list by its name.
 */
abstract class NamedItemData {
    abstract val name: String
}
