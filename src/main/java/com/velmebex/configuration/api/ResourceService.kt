/*
 * Declares a single syncResource call returning a Boolean; each implementation defines what gets
 * synced.
 */
package com.velmebex.configuration.api

interface ResourceService {
    fun syncResource(): Boolean
}
