package com.velmebex.creditpay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * BitmapFactory as Android has it for a file descriptor: a decode leaves the descriptor open at the offset where it
 * found it (Robolectric's reads it to the end and closes it), so BitmapUtils can read a photo's bounds and then the
 * photo from one descriptor.
 */
@Implements(BitmapFactory.class)
public class ShadowRewindingBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect outPadding, BitmapFactory.Options opts) {
        FileChannel channel = new FileInputStream(fd).getChannel();
        try {
            long offset = channel.position();
            ByteBuffer bytes = ByteBuffer.allocate((int) (channel.size() - offset));
            while (bytes.hasRemaining() && channel.read(bytes) >= 0) { }
            channel.position(offset);
            return BitmapFactory.decodeByteArray(bytes.array(), 0, bytes.position(), opts);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
