/*
 * Supplies four shared component factories. Each one asks c.f for an annotation-qualified Executor
 * and wraps the result in r0_2, and which selects the annotation.
 */
package app.concurrent

import androidx.lifecycle.h1_2
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.d_2
import com.google.firebase.components.o_2
import java.util.concurrent.Executor
import kotlinx.coroutines.r0_2

/**
 * which is fixed at construction, so a given instance always yields the same executor kind.
 */
class ExecutorFactory(val which: Int) : d_2 {
    /**
     * Each o_2 key pairs an annotation class with Executor, so each branch requests a differently
     * qualified executor; any which other than 0, 1 or 2, such as 3 or -1, falls to UiThread.
     */
    override fun e(c: h1_2): Any =
            when (which) {
                0 -> r0_2(c.f(o_2(
                        Background::class.java,
                        Executor::class.java)) as Executor)
                1 -> r0_2(c.f(o_2(
                        Lightweight::class.java,
                        Executor::class.java)) as Executor)
                2 -> r0_2(c.f(o_2(
                        Blocking::class.java,
                        Executor::class.java)) as Executor)
                else -> r0_2(c.f(o_2(
                        UiThread::class.java,
                        Executor::class.java)) as Executor)
            }

    companion object {
        // One shared factory per qualified executor kind
        @JvmField
        val BACKGROUND = ExecutorFactory(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorFactory(1)

        @JvmField
        val BLOCKING = ExecutorFactory(2)

        @JvmField
        val UI_THREAD = ExecutorFactory(3)
    }
}
