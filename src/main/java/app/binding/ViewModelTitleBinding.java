/*
 * Pairs an h1_2 object, kept in the field viewModel, with a TitleBar; the constructor stores each
 * once in final public fields.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.h1_2;

import com.velmebex.widget.titlebar.TitleBar;

public final class ViewModelTitleBinding {
  public final h1_2 viewModel;

  public final TitleBar titleBar;

  public ViewModelTitleBinding(ConstraintLayout rootView,
      h1_2 viewModel, TitleBar titleBar) {
    this.viewModel = viewModel;
    this.titleBar = titleBar;
  }
}
