package com.huawei.hms.maps.internal;

/**
 * Result code description.
 */
public class ResultCode {

    /**
     * Processing succeeded.
     */
    public static final String SUCCESS = "0";

    /**
     * incorrect parameter.
     */
    public static final String PARAMERR = "1";

    /**
     * internal error.
     */
    public static final String INTERNAL_ERROR = "3";

    /**
     * failed to connect to the database.
     */
    public static final String DATA_ERR = "4";

    /**
     * internal status indicates that the server is being processed.
     */
    public static final String WAITING = "5";

    /**
     * internal status, indicating that the network is abnormal.
     */
    public static final String NETWORK_ERR = "6";

    /**
     * internal status, indicating that processing is not started.
     */
    public static final String NOT_START = "";

    /**
     * illegal certificate signature.
     */
    public static final String ILLEGAL_SIGNATURE = "2";

    /**
     * 010001:Scope服务器返回处理失败或者其他异常
     */
    public static final String IDENTITY_SCOPE_NET_ERR = "010001";

    /**
     * 010002:非法证书指纹
     */
    public static final String IDENTITY_SCOPE_ILLEGEL_PRINT = "010002";

    /**
     * 010003: 尚未开通地图服务
     */
    public static final String IDENTITY_SCOPE_NOMAP_AUTH = "010003";


    /**
     * Maps the result code to the prompt information.
     *
     * @param result result code
     * @return Prompt information
     */
    public static String geResutInfo(String result) {

        // Switching on a String compares with equals, so a null result throws NullPointerException
        // instead of reaching default. Case labels must be distinct, so two constants sharing a
        // value will not compile here.
        switch (result) {
            case SUCCESS:
                return "process success";
            case PARAMERR:
                return "param err";
            case INTERNAL_ERROR:
                return "internal error";
            case DATA_ERR:
                return "failed to connect to the database.";
            case WAITING:
                return "processing, please wait";
            case NETWORK_ERR:
                return "network is not available.";
            case ILLEGAL_SIGNATURE:
                return "illegal print signature";
            // The six-digit codes match only as whole strings, so "010001" never matches PARAMERR.
            case IDENTITY_SCOPE_NET_ERR:
                return "scope server processing failed";
            case IDENTITY_SCOPE_ILLEGEL_PRINT:
                return "the certificate fingerprint is invalid.";
            case IDENTITY_SCOPE_NOMAP_AUTH:
                return "no map service subscription.";
            // Every code without a case here, including any new constant not added above, gets
            // this generic text.
            default:
                return "unkown error.";
        }
    }
}
