/*
 * Binds R.layout.layout_info_window, a ConstraintLayout root with the single required TextView
 * infoMsg. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * infoMsg by id and returns a binding or throws.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class LayoutInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and set once in the constructor, so it points at the view bind found for the whole life
   * of the binding.
   */
  @NonNull
  public final TextView infoMsg;

  private LayoutInfoWindowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoMsg) {
    this.rootView = rootView;
    this.infoMsg = infoMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated ConstraintLayout, so bind can cast it.
    // Attaching is then done by addView, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      // The cast assumes rootView came from this layout, or at least has the same root type.
      return new LayoutInfoWindowBinding((ConstraintLayout) rootView, infoMsg);
    }
    // Reached only when info_msg is absent. The message ends with the full resource name, such as
    // com.velmebex.express:id/info_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
