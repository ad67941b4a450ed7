/*
 * Looks up one of four qualified Executors from a component container and returns it wrapped in
 * r0_2, with the choice fixed by the integer kind given at construction. e builds an o_2 key from
 * a concurrency annotation (Background, Lightweight, Blocking or UiThread) and the Executor class,
 * passes it to the container's f, and casts the result to Executor. The companion object holds one
 * shared instance per kind, so callers can pick a constant instead of a number.
 */
package app.common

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
 * kind selects the annotation: 0, 1 and 2 map to Background, Lightweight and Blocking, and any
 * other value, including 3 and negatives, falls to UiThread.
 */
class ExecutorProvider(@JvmField val kind: Int) :
    d_2<Any> {
    override fun e(componentContainer: h1_2): Any {
        return when (kind) {
            0 -> {
                r0_2(
                    componentContainer.f(
                        o_2(
                            Background::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
            1 -> {
                r0_2(
                    componentContainer.f(
                        o_2(
                            Lightweight::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
            2 -> {
                r0_2(
                    componentContainer.f(
                        o_2(
                            Blocking::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
            else -> {
                r0_2(
                    componentContainer.f(
                        o_2(
                            UiThread::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                )
            }
        }
    }

    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)
        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)
        @JvmField
        val BLOCKING = ExecutorProvider(2)
        @JvmField
        val UI_THREAD = ExecutorProvider(3)
    }
}
