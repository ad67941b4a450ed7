// Replacement for Fragmentation's DefaultHorizontalAnimator, restorable from a Parcel.
package me.yokeyword.fragmentation.anim;

import android.os.Parcel;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator(Parcel in) {
        super(in);
    }
}
