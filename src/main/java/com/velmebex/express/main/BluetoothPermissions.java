/*
 * Holds three public arrays, each listing the same two runtime Bluetooth permissions, scan and
 * connect, for code that requests or checks them as a group.
 */
package com.velmebex.express.main;

import android.Manifest;

public abstract class BluetoothPermissions {
    /**
     * Each array keeps scan before connect, so results indexed by position line up across all
     * three.
     */
    public static final String[] bluetoothPermissions = {
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    };
    public static final String[] bluetoothPermissionsCopy = {
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    };
    public static final String[] bluetoothPermissionsBackup = {
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    };
}
