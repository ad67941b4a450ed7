// Stand-in for the FlashToy label printer SDK's BluetoothService (not served, a device): holds the channel to the printer.
package bluetooth;

import android.content.Context;

import flashtoy.PrinterChannel;
import options.ConnectionOptions;
import support.SupportBase;

public class BluetoothService {
    private final PrinterChannel channel = new PrinterChannel();

    public BluetoothService(SupportBase owner, Context context, ConnectionOptions options) {
    }

    /** The channel to the printer. */
    public Object getChannel() {
        return channel;
    }
}
