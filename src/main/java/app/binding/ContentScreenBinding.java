/*
 * Holds the three views of a screen with a ConstraintLayout root: the root itself, a nested
 * ParcelDetailBinding2 for the included record list, and a title bar. The constructor only stores
 * the references it is given.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

public final class ContentScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ParcelDetailBinding2 collectRecordListLayout;
    @NonNull
    public final TitleBar titleBar;

    public ContentScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ParcelDetailBinding2 collectRecordListLayout, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.collectRecordListLayout = collectRecordListLayout;
        this.titleBar = titleBar;
    }
}
