// Stand-in for the FlashToy label printer SDK's SupportBase (not served, a device): no printer is ever reached, so it reports not connected and prints nothing.
package support;

import android.graphics.Bitmap;

import bluetooth.BluetoothService;

public class SupportBase {
    /** The Bluetooth service the printer talks through. */
    public BluetoothService service;

    public BluetoothService getService() {
        return service;
    }

    public void setService(BluetoothService service) {
        this.service = service;
    }

    /** Connects to the printer with this Bluetooth name and address; none is ever reached. */
    public boolean connect(String name, String address) {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public void printBitmap(Bitmap bitmap, int copies) {
    }
}
