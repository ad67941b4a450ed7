// Stand-in for HMS Map Kit's Marker (not served): a marker on the stand-in map, drawn nowhere.
package com.huawei.hms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
    }

    public void remove() {
    }
}
