package com.velmebex.creditpay;

import android.media.ExifInterface;
import java.io.FileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ExifInterface over a file descriptor reads it as a stream, as Android does with a descriptor it can't seek
 * (Robolectric can't duplicate a descriptor: its Os.dup gives null).
 */
@Implements(ExifInterface.class)
public class ShadowDescriptorExifInterface {
    @Implementation
    protected static boolean isSeekableFD(FileDescriptor fileDescriptor) {
        return false;
    }
}
