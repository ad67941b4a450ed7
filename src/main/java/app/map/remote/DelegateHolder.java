/*
 * Holds one remote object that MapController.moveCamera and animateCamera write into their
 * parcels; the constructor stores it after Checks.checkNotNull, and every int value takes the same
 * path.
 */
package app.map.remote;

import util.Checks;
import wrapper.RemoteObject;

public final class DelegateHolder {
    public final RemoteObject delegate;

    public DelegateHolder(RemoteObject remoteObject, int i) {
        switch (i) {
            case 1:
                Checks.checkNotNull(remoteObject);
                this.delegate = remoteObject;
                return;
            default:
                Checks.checkNotNull(remoteObject);
                this.delegate = remoteObject;
                return;
        }
    }
}
