/*
 * Checks that MatrixUtil's pool returns the same released matrix on the next acquire, reset to
 * identity after its scale. clear() empties the pool first.
 */
package com.velmebex.express.printer.util

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatrixUtilTest {

    @Test
    fun aPooledMatrixComesBackReset() {
        MatrixUtil.clear()
        val first = MatrixUtil.acquire()
        first.postScale(2f, 3f)
        MatrixUtil.release(first)
        val again = MatrixUtil.acquire()
        assertTrue(again === first)
        assertTrue(again.isIdentity)
    }
}
