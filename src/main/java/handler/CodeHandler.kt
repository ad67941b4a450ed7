package handler

/**
 * The code handlers the app config lists, under the name most of their callers use.
 */
typealias CodeHandler = com.velmebex.core.net.SpecifiedNetHandler
