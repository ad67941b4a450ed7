/*
 * Callback taking the chosen suggestion index and a confirmation flag.
 */
package com.velmebex.express.address.addressdialog;

public interface AddressRecommendListener {
    void onItemSelected(int index, boolean isConfirm);
}
