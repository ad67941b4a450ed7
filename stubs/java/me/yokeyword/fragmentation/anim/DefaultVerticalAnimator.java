// Replacement for Fragmentation's DefaultVerticalAnimator, restorable from a Parcel.
package me.yokeyword.fragmentation.anim;

import android.os.Parcel;

public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator(Parcel in) {
        super(in);
    }
}
