/*
 * Adapts one of three sources to an InputStream, with field a choosing how field b is read. In
 * mode 0, b is a ByteBuffer read directly. Mode 1 casts b to e, and any other value casts it to
 * y_2, which fails with IOException once its c flag is set. The ByteBuffer constructor fixes the
 * mode at 0, while the other constructor takes the mode from its caller.
 */
package com.fasterxml.jackson.databind.util

import common.ItemRectCalculator
import okio.e
import okio.g_2
import okio.y_2
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class f : InputStream {
  @JvmField
  val a: Int

  @JvmField
  val b: Any

  constructor(source: g_2, kind: Int) : super() {
    a = kind
    b = source
  }

  constructor(buffer: ByteBuffer) : super() {
    a = 0
    b = buffer
  }

  override fun available(): Int = when (a) {
    0 -> (b as ByteBuffer).remaining()
    // The count is clamped to fit an Int, so a value above Int.MAX_VALUE is reported as
    // Int.MAX_VALUE.
    1 -> minOf((b as e).b, Int.MAX_VALUE.toLong()).toInt()
    else -> {
      val buffer = b as y_2
      if (buffer.c) throw IOException("closed")
      minOf(buffer.b.b, Int.MAX_VALUE.toLong()).toInt()
    }
  }

  override fun close() {
    when (a) {
      1 -> a()
      2 -> (b as y_2).close()
      else -> super.close()
    }
  }

  override fun read(): Int {
    return when (a) {
      0 -> {
        val buffer = b as ByteBuffer
        // The mask turns a stored byte 0xFF, which is -1 as a Byte, into 255, so -1 is returned
        // only at end of stream.
        if (buffer.hasRemaining()) buffer.get().toInt() and 0xff else -1
      }
      1 -> (b as e)
        .takeIf { it.b > 0L }
        ?.readByte()
        ?.toInt()
        ?.and(0xff)
        ?: -1
      else -> {
        val buffer = b as y_2
        val sink = buffer.b
        if (buffer.c) throw IOException("closed")
        // When the buffered count is 0, j0 is asked for up to 8192 bytes first, and a -1 result is
        // returned as end of stream.
        if (sink.b == 0L && buffer.a.j0(sink, 8192L) == -1L) -1
        else sink.readByte().toInt() and 0xff
      }
    }
  }

  override fun read(bytes: ByteArray, off: Int, len: Int): Int {
    return when (a) {
      0 -> {
        val buffer = b as ByteBuffer
        if (!buffer.hasRemaining()) return -1
        // For example, with 3 bytes remaining and len 10, 3 bytes are copied and 3 is returned.
        val readable = minOf(len, buffer.remaining())
        buffer.get(bytes, off, readable)
        readable
      }
      1 -> (b as e).read(bytes, off, len)
      else -> {
        val buffer = b as y_2
        val sink = buffer.b
        if (buffer.c) throw IOException("closed")
        // Bounds are checked against the array before any reading takes place.
        ItemRectCalculator.checkOffsetAndCount(bytes.size, off, len)
        if (sink.b == 0L && buffer.a.j0(sink, 8192L) == -1L) -1
        else sink.read(bytes, off, len)
      }
    }
  }

  override fun toString(): String = when (a) {
    1 -> "$b.inputStream()"
    2 -> "$b.inputStream()"
    else -> super.toString()
  }

  private fun a() {}
}
