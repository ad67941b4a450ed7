// Stand-in for the FlashToy label printer SDK's SupportBase (not served, a device): connects to any valid Bluetooth address and writes a printed bitmap's pixels to its channel.
package support;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import bluetooth.BluetoothService;
import flashtoy.PrinterChannel;

public class SupportBase {
    /** The Bluetooth service the printer talks through. */
    public BluetoothService service;

    public BluetoothService getService() {
        return service;
    }

    public void setService(BluetoothService service) {
        this.service = service;
    }

    /** Connects to the printer with this Bluetooth name and address: any valid address is reached. */
    public boolean connect(String name, String address) {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false;
        channel().open();
        return true;
    }

    public boolean isConnected() {
        return service != null && channel().isConnected();
    }

    /** Writes the bitmap's pixels once per copy. */
    public void printBitmap(Bitmap bitmap, int copies) {
        ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixels);
        for (int i = 0; i < copies; i++) {
            channel().write(pixels.array(), 0, pixels.capacity());
        }
    }

    private PrinterChannel channel() {
        return (PrinterChannel) service.getChannel();
    }
}
