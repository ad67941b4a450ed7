// Stand-in for HMS Scan Kit's WriterException (not served): a code image could not be made.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
