/*
 * Plain holder for one address string and a list of candidate strings, with no behavior.
 */
package com.velmebex.express.address;

import java.util.ArrayList;

public final class AddressRecord {
    public String address;
    public ArrayList<String> candidates;
}
