/*
 * Callback that reports a chosen entry by its name and its id.
 */
package com.velmebex.express.freight;

public interface FreightSelectCallback {
    void onSelect(String name, Integer id);
}
