/*
 * Adapts a stored content function to Compose's (Composer, Int) lambda shape, choosing the call by
 * variant on each invocation and casting content to the function type that branch expects.
 */
package app.ui.host

import androidx.compose.runtime.Composer

import app.util.CursorUtil
import app.util.DbUtil

import kotlinx.coroutines.flow.Flow

// 重组时按 variant 调用 CursorUtil.flagContent 或 DbUtil.progressContent。
class ComposableWrapperLambda(
    val callback: Boolean,
    val content: Function<*>,
    val changedFlags: Int,
    val variant: Int,   // 0 = flagContent, 其他 = progressContent
) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int) {
        // Bit 0 is always set on the flags passed on: 4 becomes 5, and 5 stays 5.
        val combined = changedFlags or 1
        when (variant) {
            0 -> {
                val cb = content as (() -> Unit)
                CursorUtil.flagContent(callback, cb, p0, combined)
            }
            else -> {
                val pc = content as suspend (Flow<Any?>) -> Unit
                DbUtil.progressContent(callback, pc, p0, combined)
            }
        }
    }
}
