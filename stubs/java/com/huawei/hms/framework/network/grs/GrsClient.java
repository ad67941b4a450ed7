// Stand-in for HMS's route service client (not served): knows no service address.
package com.huawei.hms.framework.network.grs;

public class GrsClient {
    public String synGetGrsUrl(String serviceName, String key) {
        return "";
    }
}
