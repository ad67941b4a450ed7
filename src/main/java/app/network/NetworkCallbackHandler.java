/*
 * Extends the network kit callback without overriding anything, so inherited behaviour applies
 * unchanged.
 */
package app.network;

import com.huawei.hms.network.NetworkKit;

public final class NetworkCallbackHandler extends NetworkKit.Callback {}
