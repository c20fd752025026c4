package app.concurrent.nodes

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

private val Removed = Any()

/**
 * Doubly linked node. A next field holding Removed reads as null, so that node acts as the tail.
 */
public abstract class LockFreeListNode(prev: LockFreeListNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null // next node or the Removed marker

    @Volatile
    private var `_prev$volatile`: Any? = prev

    public abstract val isRemoved: Boolean

    public fun getNext(): LockFreeListNode? {
        val next = nextUpdater.get(this)
        return if (next === Removed) null else next as LockFreeListNode?
    }

    public fun clearPrev() { prevUpdater.set(this, null) }

    public fun remove() {
        // The tail is never unlinked.
        if (getNext() == null) return // tail node, nothing to unlink
        while (true) {
            // nearest node on the left that is not removed
            var prev = prevUpdater.get(this) as LockFreeListNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater.get(prev) as LockFreeListNode?
            }
            // nearest node on the right that is not removed, stopping at the tail
            var next = getNext()!!
            while (next.isRemoved) {
                // Stops at the tail even if it is removed, because the tail is never bypassed.
                next = next.getNext() ?: break
            }
            // point next.prev at prev, unless next.prev was already cleared
            while (true) {
                val current = prevUpdater.get(next)
                // A prev that was already cleared stays null, so clearPrev is not undone.
                val updated = if (current == null) null else prev
                if (prevUpdater.compareAndSet(next, current, updated)) break
            }
            if (prev != null) {
                nextUpdater.set(prev, next)
            }
            // Retry if a chosen neighbour was removed meanwhile; otherwise it could stay linked.
            if (next.isRemoved && next.getNext() != null || prev != null && prev.isRemoved) continue
            return
        }
    }

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LockFreeListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_next\$volatile")

        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<LockFreeListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
