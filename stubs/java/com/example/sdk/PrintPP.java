// Stand-in for the Bluetooth label printer SDK's PrintPP (not served, a device): no printer is ever reached, so it reports not connected and prints nothing.
package com.example.sdk;

import android.content.Context;
import android.graphics.Bitmap;

public class PrintPP {
    protected final Context context;
    public final Connection connection = new Connection();

    public PrintPP(Context context) {
        this.context = context;
    }

    /** Connects to the printer with this Bluetooth name and address; none is ever reached. */
    public boolean connect(String name, String address) {
        return false;
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public void printBitmap(Bitmap bitmap) {
    }

    /** The printer connection; its port is never open. */
    public static class Connection {
        public final Port port = new Port();

        public Port getPort() {
            return port;
        }
    }

    /** The serial port to the printer: closed, so writes fail and reads give nothing. */
    public static class Port {
        public boolean isOpen() {
            return false;
        }

        public void clearBuffer() {
        }

        public boolean write(byte[] data, int offset, int length) {
            return false;
        }

        /** The printer's answer within timeoutMillis, or null. */
        public byte[] read(int timeoutMillis) {
            return null;
        }
    }
}
