// Stand-in for HMS Site Kit's Site (not served): a place's formatted address and location.
package com.huawei.hms.site.api.model;

public class Site {
    private final String formatAddress;
    private final Coordinate location;

    public Site(String formatAddress, Coordinate location) {
        this.formatAddress = formatAddress;
        this.location = location;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public Coordinate getLocation() {
        return location;
    }
}
