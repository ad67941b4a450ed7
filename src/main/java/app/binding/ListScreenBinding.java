/*
 * Holds the action button, list and title bar of a list screen. The constructor also receives the
 * ConstraintLayout root, but no field keeps it, so code that needs the root must hold its own
 * reference.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.titlebar.TitleBar;

public final class ListScreenBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TitleBar titleBar;

    public ListScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull RecyclerView listView, @NonNull TitleBar titleBar) {
        this.actionButton = actionButton;
        this.listView = listView;
        this.titleBar = titleBar;
    }

}
