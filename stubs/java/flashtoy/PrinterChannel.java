// Stand-in for the FlashToy label printer SDK's PrinterChannel (not served, a device): never connected, so writes fail.
package flashtoy;

public class PrinterChannel {
    public boolean isConnected() {
        return false;
    }

    public void close() {
    }

    public void clearBuffer() {
    }

    public boolean write(byte[] data, int offset, int length) {
        return false;
    }
}
