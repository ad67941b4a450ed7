// Stand-in for HMS Site Kit's TextSearchResponse (not served): the sites a search found.
package com.huawei.hms.site.api.model;

import java.util.List;

public class TextSearchResponse {
    private final List<Site> sites;

    public TextSearchResponse(List<Site> sites) {
        this.sites = sites;
    }

    public List<Site> getSites() {
        return sites;
    }
}
