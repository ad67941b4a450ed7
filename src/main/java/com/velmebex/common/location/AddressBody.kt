/*
 * Wraps one address string in a data class, so equal strings compare equal.
 */
package com.velmebex.common.location

data class AddressBody(val address: String)
