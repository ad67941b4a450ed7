// Stand-in for the FlashToy label printer SDK's ConnectionOptions (not served, a device): holds the options value it is given.
package options;

public class ConnectionOptions {
    public final int value;

    public ConnectionOptions(int value) {
        this.value = value;
    }
}
