// Replacement for Fragmentation's DefaultNoAnimator, restorable from a Parcel.
package me.yokeyword.fragmentation.anim;

import android.os.Parcel;

public class DefaultNoAnimator extends FragmentAnimator {
    public DefaultNoAnimator(Parcel in) {
        super(in);
    }
}
