package com.velmebex.express.order.print

/**
 * Prints the stack trace of a non-null throwable and ignores null.
 */
object PrePrintErrorLogger : Function1<Throwable?, Unit> {
    
    override fun invoke(throwable: Throwable?) {
        throwable?.printStackTrace()
    }
}
