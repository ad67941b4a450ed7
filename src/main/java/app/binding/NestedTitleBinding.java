/*
 * Pairs a content object of type RetrofitBuilder with a TitleBar, each stored once in a final
 * public field by the constructor.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

public final class NestedTitleBinding {
  public final RetrofitBuilder content;

  public final TitleBar titleBar;

  public NestedTitleBinding(ConstraintLayout rootView,
      RetrofitBuilder content, TitleBar titleBar) {
    this.content = content;
    this.titleBar = titleBar;
  }
}
