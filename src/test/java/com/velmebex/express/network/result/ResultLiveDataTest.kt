/*
 * Sets a NetworkResult into a ResultLiveData before any observer is attached, then attaches two
 * EventUnhandledObserver instances. The stored value is replayed to each new observer, but only
 * the first handles it. A later value reaches only one of the two observers. So each result is
 * handled once however many observers watch it.
 */
package com.velmebex.express.network.result

import com.velmebex.core.netx.SingleResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultLiveDataTest {

    @Test
    fun aPostedResultReachesItsObserverOnceAndNotAgainOnReobserve() {
        val liveData = ResultLiveData<String>()
        val seen = mutableListOf<SingleResult<String>>()
        // The value is set before anyone observes, so it reaches observers only by LiveData's
        // replay of the latest value.
        liveData.value = NetworkResult(SingleResult.Success(1, "ok", "data"))

        liveData.observeForever(EventUnhandledObserver { seen += it })
        // a second observer (a re-created screen) gets the same event, already handled
        liveData.observeForever(EventUnhandledObserver { seen += it })
        // One entry after two observers shows the second saw the event as already handled.
        assertEquals(listOf<SingleResult<String>>(SingleResult.Success(1, "ok", "data")), seen)

        liveData.value = NetworkResult(SingleResult.Fail(0, "no", null))
        // Two observers are attached, yet the list grows by one, so whichever observer runs first
        // marks the new event handled for the other.
        assertEquals(2, seen.size)
        assertEquals(SingleResult.Fail<String>(0, "no", null), seen[1])
    }
}
