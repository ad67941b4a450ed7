/*
 * Stores a RecyclerView and a TitleBar in final public fields set once by the constructor, giving
 * callers direct access to both views.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.widget.titlebar.TitleBar;

public final class RecyclerTitleBinding {
  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public RecyclerTitleBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, TitleBar titleBar) {
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
