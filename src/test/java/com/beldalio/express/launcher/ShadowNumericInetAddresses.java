package com.beldalio.express.launcher;

import android.net.InetAddresses;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A numeric address is an IPv4 dotted quad or an IPv6 literal, as Android parses it (Robolectric's libcore resolves any
 * host name there, so "localhost" counted as numeric).
 */
@Implements(InetAddresses.class)
public class ShadowNumericInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("(\\d{1,3}\\.){3}\\d{1,3}") || address.matches("\\[?[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*]?");
    }
}
