package app.channels

import app.coroutines.ReusableContinuation
import app.coroutines.Waiter
import app.coroutines.getOrCreateCancellableContinuation
import app.handlers.UndeliveredElementHandler
import heap.QuadeRioComposables
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * hasNextSuspend stores the received element, or CHANNEL_CLOSED, in state. next() then hands it
 * out and resets state.
 */
class ChannelIterator<E : Any>(@JvmField val channel: BufferedChannel<E>) : Waiter {

    /**
     * NO_RECEIVE_RESULT means hasNext has not run since the last next().
     */
    @JvmField var state: Any? = NO_RECEIVE_RESULT
    @JvmField var continuation: ReusableContinuation<Boolean>? = null

    override fun invokeOnCancellation(t: QuadeRioComposables, i: Int) {
        continuation?.invokeOnCancellation(t, i)
    }

    suspend fun hasNextSuspend(): Boolean {
        val channel = channel
        var segment = BufferedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
        var result: Any? = null
        var index = 0
        var r = 0L
        while (true) {
            // Checked before each claim. A normal close returns false, and a close with a cause
            // throws that cause.
            if (channel.isClosed(BufferedChannel.sendersAndCloseStatusUpdater.get(channel), true)) {
                state = CHANNEL_CLOSED
                val closed = channel.closeCause
                if (closed != null) throw closed
                return false
            }
            // Each attempt claims a unique index. For example, r = 2 * SEGMENT_SIZE + 3 maps to
            // segment 2, slot 3.
            r = BufferedChannel.receiversUpdater.getAndIncrement(channel)
            val id = r / SEGMENT_SIZE
            index = (r % SEGMENT_SIZE).toInt()
            if (segment.id != id) {
                // A null result from findSegmentReceive makes the loop retry with a fresh index.
                segment = channel.findSegmentReceive(id, segment) ?: continue
            }
            result = channel.updateCellReceive(segment, index, r, null)
            // No waiter is passed here, so a SUSPEND result cannot occur.
            if (result === SUSPEND) error("unreachable")
            if (result !== FAILED) break
            if (r < channel.sendersCounter) segment.cleanPrev()
        }
        if (result === SUSPEND_NO_WAITER) {
            // No element is ready yet: register this iterator as the waiter and suspend
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val cont = getOrCreateCancellableContinuation(uCont.intercepted())
                try {
                    continuation = cont
                    // The same cell is retried with this iterator as the waiter, so a sender can
                    // resume it.
                    val received = channel.updateCellReceive(segment, index, r, this)
                    if (received === SUSPEND) {
                        // Now registered as a waiter, the cancellation handler is tied to this
                        // segment and slot.
                        invokeOnCancellation(segment, index)
                    } else {
                        run receive@{
                            val onUndelivered = channel.onUndeliveredElement
                            var handler: UndeliveredElementHandler? = null
                            // The cell failed while registering, so claiming continues with this
                            // iterator as the waiter until a value arrives or the iterator
                            // suspends.
                            if (received === FAILED) {
                                if (r < channel.sendersCounter) segment.cleanPrev()
                                var nextSegment = BufferedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
                                var nextResult: Any? = null
                                while (true) {
                                    if (channel.isClosed(BufferedChannel.sendersAndCloseStatusUpdater.get(channel), true)) {
                                        val waiting = continuation!!
                                        continuation = null
                                        state = CHANNEL_CLOSED
                                        val closed = channel.closeCause
                                        if (closed == null) {
                                            waiting.resume(false)
                                        } else {
                                            waiting.resumeWithException(closed)
                                        }
                                        return@receive
                                    }
                                    val nextR = BufferedChannel.receiversUpdater.getAndIncrement(channel)
                                    val nextId = nextR / SEGMENT_SIZE
                                    val nextIndex = (nextR % SEGMENT_SIZE).toInt()
                                    if (nextSegment.id != nextId) {
                                        nextSegment = channel.findSegmentReceive(nextId, nextSegment) ?: continue
                                    }
                                    nextResult = channel.updateCellReceive(nextSegment, nextIndex, nextR, this)
                                    if (nextResult === SUSPEND) {
                                        invokeOnCancellation(nextSegment, nextIndex)
                                        return@receive
                                    }
                                    if (nextResult !== FAILED) break
                                    if (nextR < channel.sendersCounter) nextSegment.cleanPrev()
                                }
                                // A waiter is passed in this loop, so SUSPEND_NO_WAITER cannot be
                                // returned.
                                if (nextResult === SUSPEND_NO_WAITER) error("unexpected")
                                nextSegment.cleanPrev()
                                state = nextResult
                                continuation = null
                                // When the channel has onUndeliveredElement, the received value is
                                // paired with it for the resume.
                                if (onUndelivered != null) {
                                    handler = UndeliveredElementHandler(onUndelivered, nextResult, cont.context)
                                }
                            } else {
                                segment.cleanPrev()
                                state = received
                                continuation = null
                                if (onUndelivered != null) {
                                    handler = UndeliveredElementHandler(onUndelivered, received, cont.context)
                                }
                            }
                            cont.resumeWithHandler(handler, true)
                        }
                    }
                } catch (e: Throwable) {
                    // On any exception, the claimed reusable continuation is released before
                    // rethrowing.
                    cont.releaseClaimedReusableContinuation()
                    throw e
                }
                cont.getResult()
            }
        }
        segment.cleanPrev()
        state = result
        return true
    }

    @Suppress("UNCHECKED_CAST")
    operator fun next(): E {
        val result = state
        // Each hasNext result can be taken only once. Calling next() without a prior hasNext
        // fails.
        if (result === NO_RECEIVE_RESULT) error("`hasNext()` has not been invoked")
        state = NO_RECEIVE_RESULT
        // After the channel closes, next() throws channel.receiveException.
        if (result === CHANNEL_CLOSED) throw channel.receiveException
        return result as E
    }
}
