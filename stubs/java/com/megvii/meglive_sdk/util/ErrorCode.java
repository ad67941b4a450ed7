// Stand-in for the MegLive SDK's error codes (not served): the outcomes its callbacks report.
package com.megvii.meglive_sdk.util;

public enum ErrorCode {
    LIVENESS_FINISH(1000, "LIVENESS_FINISH"),
    ILLEGAL_PARAMETER(2000, "ILLEGAL_PARAMETER:%s"),
    REQUEST_FREQUENTLY(2001, "REQUEST_FREQUENTLY"),
    MOBILE_PHONE_NOT_SUPPORT(3000, "MOBILE_PHONE_NOT_SUPPORT"),
    NETWORK_ERROR(3001, "NETWORK_ERROR"),
    ILLEGAL_LICENCE(4100, "ILLEGAL_LICENCE"),
    LIVENESS_UNKNOWN_ERROR(5000, "LIVENESS_UNKNOWN_ERROR");

    public final int code;
    public final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
