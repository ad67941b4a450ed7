/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.velmebex.enterpriseuser.fill

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
