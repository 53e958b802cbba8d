package app.sync

/**
 * 根据编号和前一个分段创建新的分段。
 */
public object SegmentFactory : (Long, Segment?) -> Segment {

    /** 实现 [Function2.invoke] */
    override operator fun invoke(id: Long, prev: Segment?): Segment {
        // Every new segment starts with 0 as its third constructor argument.
        return Segment(id, prev, 0)
    }
}
