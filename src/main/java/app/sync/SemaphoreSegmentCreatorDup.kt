/*
 * Builds a kotlinx.coroutines semaphore segment for an id, chained after prev, the same way
 * SemaphoreSegmentCreator does. The suppressions allow access to that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment

/** Same segment factory as [SemaphoreSegmentCreator]. */
object SemaphoreSegmentCreatorDup : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
