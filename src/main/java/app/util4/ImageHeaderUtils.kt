/*
 * Runs a list of header readers over one stream to find the first known orientation or image type,
 * and checks whether an okio buffer looks like text. Both header functions mark the stream and
 * reset it after every reader, so each reader starts at the same position and the stream is left
 * there on return. A null stream returns -1 or UNKNOWN without calling any reader.
 */
package app.util4

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import header.ImageHeaderReader
import okio.Buffer

import java.io.EOFException
import java.io.IOException
import java.io.InputStream

/** Returns the first orientation a parser reports, or -1 if none does. */
@Throws(IOException::class)
fun parseOrientation(
    parsers: List<ImageHeaderReader>,
    stream: InputStream?,
    byteArrayPool: ArrayPool
): Int {
    if (stream == null) {
        return -1
    }

    var local: InputStream = stream
    if (!local.markSupported()) {
        // Streams without mark support are wrapped in a buffered stream that takes its arrays from
        // byteArrayPool, so mark and reset work for any input.
        local = RecyclableBufferedInputStream(local, byteArrayPool)
    }

    // Read limit of 5 MB, so that every parser can reset to the start.
    local.mark(5 * 1024 * 1024)

    for (parser in parsers) {
        try {
            val orientation = parser.getOrientation(local, byteArrayPool)
            if (orientation != -1) {
                return orientation
            }
        } finally {
            // Reset in finally, so a reader that throws still leaves the stream at the mark; the
            // exception still propagates.
            local.reset()
        }
    }

    return -1
}

@Throws(IOException::class)
fun parseImageType(parsers: List<ImageHeaderReader>, stream: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
    if (stream == null) {
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    var local: InputStream = stream
    if (!local.markSupported()) {
        local = RecyclableBufferedInputStream(local, byteArrayPool)
    }

    // Read limit of 5 MB, so that every parser can reset to the start.
    local.mark(5 * 1024 * 1024)

    for (parser in parsers) {
        try {
            val type = parser.getType(local)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        } finally {
            local.reset()
        }
    }

    return ImageHeaderParser.ImageType.UNKNOWN
}

/**
 * Copies at most 64 bytes without consuming the buffer and reads up to 16 code points from that
 * copy. A non-whitespace control character such as NUL gives false. An empty buffer gives true. An
 * EOFException from a cut-off code point gives false.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = if (size <= 64L) size else 64L
        copyTo(prefix, 0, byteCount)
        for (i in 0..15) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint: Int = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
