// Stand-in for HMS location's LocationSettingsResponse (not served).
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
