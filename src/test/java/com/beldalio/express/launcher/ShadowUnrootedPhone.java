package com.beldalio.express.launcher;

import com.scottyab.rootbeer.RootBeer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * What RootBeer reads of the device, as an unrooted phone answers it: the test machine's own files, mount table and
 * {@code which} (its su on the PATH, its read-write mounts) are no phone's. The package, test-keys and native checks run
 * as they are. Use with {@code @Config(instrumentedPackages = "com.scottyab.rootbeer")}.
 */
@Implements(RootBeer.class)
public class ShadowUnrootedPhone {
    /** A phone's system properties: a release build, not debuggable, secure. */
    @Implementation
    protected String[] propsReader() {
        return new String[] {"[ro.debuggable]: [0]", "[ro.secure]: [1]"};
    }

    /** A phone's mount table: the system partitions read-only. */
    @Implementation
    protected String[] mountReader() {
        return new String[] {"/dev/block/dm-0 on / type ext4 (ro,seclabel,relatime)",
            "/dev/block/dm-1 on /system type ext4 (ro,seclabel,relatime)", "/dev/block/dm-2 on /vendor type ext4 (ro,seclabel,relatime)"};
    }

    /** A phone's file system holds no such binary (su, busybox, magisk) on its paths. */
    @Implementation
    protected boolean checkForBinary(String filename) {
        return false;
    }

    /** A phone's {@code which su} prints nothing. */
    @Implementation
    protected boolean checkSuExists() {
        return false;
    }
}
