/*
 * Serializable value pairing a Long id with its display text.
 */
package com.velmebex.configuration.api.data

import java.io.Serializable

data class ConfigItem(val id:Long, val text: String) : Serializable
