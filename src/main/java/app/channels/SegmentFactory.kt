package app.channels

object SegmentFactory : (Long, ChannelSegment) -> ChannelSegment {
    /**
     * The new segment shares prev's channel. If prev.channel is null, this throws a
     * NullPointerException.
     */
    override fun invoke(id: Long, prev: ChannelSegment): ChannelSegment = ChannelSegment(id, prev, prev.channel!!, 0)
}
