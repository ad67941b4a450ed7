/*
 * Checks that InputStreamRequestBody writes no more than its length, stops early when its stream
 * runs out, and reports the content type it was given.
 */
package app.streambody

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream

class InputStreamRequestBodyTest {

    @Test
    fun writesAtMostTheDeclaredLengthAndStopsEarlyWhenTheStreamEnds() {
        val capped = InputStreamRequestBody().apply {
            stream = ByteArrayInputStream(ByteArray(5000) { 7 })
            length = 3000
            contentTypeValue = "image/jpeg"
        }
        val sink = Buffer()
        capped.writeTo(sink)
        // The stream has 5000 bytes but length is 3000, so exactly 3000 bytes reach the sink.
        assertEquals(3000L, sink.size)
        assertEquals("image/jpeg", capped.contentType().toString())

        val short = InputStreamRequestBody().apply {
            stream = ByteArrayInputStream(byteArrayOf(1, 2, 3))
            length = 10
            contentTypeValue = "application/octet-stream"
        }
        val shortSink = Buffer()
        short.writeTo(shortSink)
        // The stream holds 3 bytes against a length of 10, so writing ends after 3 bytes without
        // failing.
        assertEquals(3L, shortSink.size)
    }
}
