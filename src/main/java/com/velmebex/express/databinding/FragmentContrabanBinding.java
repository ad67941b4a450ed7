/*
 * Binds a layout whose root is a ConstraintLayout and exposes no child views, only the root
 * through getRoot. The inflate overloads inflate the layout, attach it only on request, and pass
 * it to bind, which just checks and casts the root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmebex.express.R;

public final class FragmentContrabanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentContrabanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContrabanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContrabanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contraban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContrabanBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a non-null root of the
    // wrong type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentContrabanBinding((ConstraintLayout) rootView);
  }
}
