/*
 * Holds the image resource id shown on one guide page; Serializable.
 */
package com.velmebex.enterpriseuser.guide

data class Guide(
    val source: Int,
) : java.io.Serializable
