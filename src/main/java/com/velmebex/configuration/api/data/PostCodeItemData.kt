/*
 * Wraps one postal code string as the name of a NamedItemData.
 */
package com.velmebex.configuration.api.data

data class PostCodeItemData(override val name: String) : NamedItemData()
