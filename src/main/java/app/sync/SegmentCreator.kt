package app.sync

/**
 * 根据编号和前一个分段创建新的分段。
 */
public object SegmentCreator : (Long, Segment?) -> Segment {

    /** 实现 [Function2.invoke] */
    override operator fun invoke(id: Long, prev: Segment?): Segment {
        // Same body as SegmentFactory: new segments always start with 0.
        return Segment(id, prev, 0)
    }
}
