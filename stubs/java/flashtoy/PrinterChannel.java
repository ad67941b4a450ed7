// Stand-in for the FlashToy label printer SDK's PrinterChannel (not served, a device): open once its SupportBase connects; keeps the bytes written to it.
package flashtoy;

import java.io.ByteArrayOutputStream;

public class PrinterChannel {
    private boolean connected;
    /** Everything written to the printer since it connected. */
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();

    /** Opens the channel (called by SupportBase.connect). */
    public void open() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        connected = false;
    }

    public void clearBuffer() {
    }

    /** Takes the bytes while connected; the range is clipped to the array. */
    public boolean write(byte[] data, int offset, int length) {
        if (!connected) return false;
        written.write(data, offset, Math.max(0, Math.min(length, data.length - offset)));
        return true;
    }
}
