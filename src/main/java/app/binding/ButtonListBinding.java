/*
 * Groups a button, a RecyclerView and a TitleBar as final public fields that the constructor sets
 * once, so callers reach these views directly through the binding.
 */
package app.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.titlebar.TitleBar;

public final class ButtonListBinding {
  public final Button button;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public ButtonListBinding(ConstraintLayout rootView, Button button,
      RecyclerView recyclerView, TitleBar titleBar) {
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
