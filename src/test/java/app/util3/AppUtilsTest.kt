/*
 * Checks that each result handler runs its callback only for the matching result kind, and not at
 * all once a failure is marked intercepted.
 */
package app.util3

import app.util3.AppUtils.handleDoubleFailure
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import org.junit.Assert.assertEquals
import org.junit.Test

class AppUtilsTest {

    @Test
    fun eachHandlerSeesOnlyItsKindAndAnInterceptedFailureReachesNoCallback() {
        val seen = mutableListOf<String>()
        val success: SingleResult<String> = SingleResult.Success(1, "ok", "parcel")
        success.handleSingleSuccess { code, _, data -> seen += "success $code $data" }
        // Passing a success to the failure handler must add nothing.
        AppUtils.handleSingleFailure(success) { _, _ -> seen += "failure of a success" }

        val fail = SingleResult.Fail<String>(1001, "no", null)
        AppUtils.handleSingleFailure(fail) { code, message -> seen += "failure $code $message" }
        // Once intercepted is set, the same handler on this Fail adds nothing, unlike the call
        // just before.
        fail.intercepted = true
        fail.handleSingleFailure { _, _ -> seen += "intercepted failure" }

        val doubleFail = DoubleResult.Fail<String>(7, "bad", "detail")
        doubleFail.intercepted = true
        doubleFail.handleDoubleFailure { _, _, _ -> seen += "intercepted double failure" }

        // Only the two unintercepted, matching calls leave entries, and they appear in call order.
        assertEquals(listOf("success 1 parcel", "failure 1001 no"), seen)
    }
}
