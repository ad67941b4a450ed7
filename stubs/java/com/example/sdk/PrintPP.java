// Stand-in for the Bluetooth label printer SDK's PrintPP (not served, a device): connects to any valid Bluetooth address, keeps what is written and answers as an idle, ready printer.
package com.example.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class PrintPP {
    protected final Context context;
    public final Connection connection = new Connection();

    public PrintPP(Context context) {
        this.context = context;
    }

    /** Connects to the printer with this Bluetooth name and address: any valid address is reached. */
    public boolean connect(String name, String address) {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false;
        connection.port.open = true;
        return true;
    }

    public void disconnect() {
        connection.port.open = false;
    }

    public boolean isConnected() {
        return connection.port.open;
    }

    /** Writes the bitmap's pixels to the port. */
    public void printBitmap(Bitmap bitmap) {
        ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixels);
        connection.port.write(pixels.array(), 0, pixels.capacity());
    }

    /** The printer connection. */
    public static class Connection {
        public final Port port = new Port();

        public Port getPort() {
            return port;
        }
    }

    /** The serial port to the printer: open while connected; keeps the bytes written to it. */
    public static class Port {
        boolean open;
        /** Everything written to the printer. */
        public final ByteArrayOutputStream written = new ByteArrayOutputStream();

        public boolean isOpen() {
            return open;
        }

        public void clearBuffer() {
        }

        /** Takes the bytes while open; the range is clipped to the array. */
        public boolean write(byte[] data, int offset, int length) {
            if (!open) return false;
            written.write(data, offset, Math.max(0, Math.min(length, data.length - offset)));
            return true;
        }

        /** The printer's answer within timeoutMillis, or null: an idle printer answers status 0. */
        public byte[] read(int timeoutMillis) {
            return open ? new byte[] {0} : null;
        }
    }
}
