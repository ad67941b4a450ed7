package okio

/**
 * A segment of a buffer.
 */
class Segment {

    /**
     * The data that this segment manages. This array is shared by this segment and any segments
     * copied from it.
     */
    @JvmField
    val data: ByteArray

    /**
     * The next byte of application data byte to read in this segment.
     */
    @JvmField
    var pos = 0

    /**
     * The index just past the last readable byte in this segment; new data is written here.
     */
    @JvmField
    var limit = 0

    /**
     * True if other segments use the same byte array.
     */
    @JvmField
    var shared = false

    /**
     * True if this segment owns the byte array and can append to it, extending `limit`.
     */
    @JvmField
    internal val owner: Boolean
    /**
     * Next segment in a linked or circularly-linked list.
     */
    @JvmField
    var next: Segment? = null

    /**
     * Previous segment in a circularly-linked list.
     */
    @JvmField
    var prev: Segment? = null

    /**
     * Returns a new segment that shares the underlying byte array with this.
     */
    val sharedCopy: Segment
        get() {
            // This segment is marked shared too, because both now read one array and its owner
            // must not shift or overwrite those bytes.
            shared = true
            return Segment(data, pos, limit, true)
        }

    constructor() {
        this.data = ByteArray(SIZE)
        this.owner = true
        this.shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int,shared:Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        // A segment built over a given array never appends to it.
        this.owner = false
    }
    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if the list is now empty.
     */
    fun pop(): Segment? {
        // The successor is taken before unlinking; a lone segment links to itself, so the result
        // is null.
        val result: Segment? = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list.
     */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // This segment must already be in a circular list, since next is dereferenced.
        next!!.prev = segment
        next = segment
    }




    /**
     * Moves `byteCount` bytes from this segment to `sink`.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        if (!sink.owner) throw IllegalStateException("only owner can write")
        if (sink.limit + byteCount > SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw IllegalArgumentException()
            // Even after shifting to index 0, the readable bytes plus byteCount must fit in SIZE:
            // pos 3000, limit 8000 and byteCount 3000 give 8000 + 3000 > 8192, but 5000 + 3000 =
            // 8000 fits.
            if (sink.limit + byteCount - sink.pos > SIZE) throw IllegalArgumentException()
            val out = sink.data
            out.copyInto(out, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // byteCount must not exceed this segment's readable bytes (limit - pos).
        data.copyInto(sink.data, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    companion object {

        /**
         * The size of all segments in bytes.
         */
        const val SIZE = 8192

    }
}
