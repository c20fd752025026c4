/*
 * Runs body only while state.a is true, handing it the flow built from job.b and a collection
 * flag.
 */
package app.ui.host

import kotlin.jvm.internal.Ref

import F.p_2

import H1.d_2
import H1.o

import app.ui.host.i_2
import app.ui.host.j_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// 回调启用时把进度 flow 交给 body，并要求 body 收集该 flow。
class ProgressCollectorBlock(
    val state: j_2,
    val body: suspend (Flow<Any?>) -> Unit,
    val job: i_2,
) {

    suspend fun CoroutineScope.invoke() {
        if (!state.a) return

        val collected = Ref.BooleanRef()
        val combined = o(d_2(job.b, true), p_2(collected, null, 1))
        body.invoke(combined)
        // If the flag is still false after body returns, the flow was never collected, so the call
        // fails with IllegalStateException.
        if (!collected.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
