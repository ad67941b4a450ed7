/*
 * Holds a single text string as an immutable data class, so equality, hashing and copy all depend
 * on that one field.
 */
package com.velmebex.express.addrbooks.data

data class AddResolutionQuestBody(
    val text: String
)
