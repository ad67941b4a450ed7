package com.velmebex.express.network.result

data class UserResultError(val exception: Throwable) : UserResult() {
    /**
     * Overrides the generated toString so it prints as Error(exception=...).
     */
    override fun toString(): String = "Error(exception=$exception)"
}
