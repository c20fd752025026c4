@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment

/** Creates the semaphore segment with the given id, linked after [prev]. */
object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Passes 0 as the third constructor argument for every segment, forwarding the id and prev
     * unchanged.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
