/*
 * Chains all four SingleResult handlers and records, in order, which of them fire, so each kind of
 * result can be matched against the list it produces.
 */
package com.velmebex.core.netx

import org.junit.Assert.assertEquals
import org.junit.Test

class SingleResultCallbacksTest {

    private fun handled(result: SingleResult<String>): List<String> {
        val seen = mutableListOf<String>()
        // onResponse fires for every result, so "response" leads each expected list.
        result.onResponse { seen.add("response") }
            .onSuccess { code, _, data -> seen.add("success $code $data") }
            .onFail { code, message -> seen.add("fail $code $message") }
            .onError { seen.add("error ${it.message}") }
        return seen
    }

    @Test
    fun eachResultReachesOnlyItsOwnHandlerAndAnInterceptedFailureNone() {
        assertEquals(listOf("response", "success 1 TH01"), handled(SingleResult.Success(1, "ok", "TH01")))
        assertEquals(listOf("response", "fail 1002 no parcel"), handled(SingleResult.Fail(1002, "no parcel", null)))
        // intercepted is set after construction; with it true, onFail stays silent while
        // onResponse still runs.
        val intercepted = SingleResult.Fail<String>(100112, "session expired", null).apply { this.intercepted = true }
        assertEquals(listOf("response"), handled(intercepted))
        assertEquals(listOf("response", "error offline"), handled(SingleResult.Error(RuntimeException("offline"))))
    }
}
