package com.velmebex.express.placeorder

/**
 * The sender card's contact button on the modify screens: a placed order keeps its sender, so the
 * tap does nothing.
 */
object ReceiverAlterFillListener1 : () -> Unit {
    override fun invoke() {
    }
}
