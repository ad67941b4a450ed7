/*
 * Binds the view_cogs_amount_layout tree, exposing a ClearImageEditText input and a TextView found
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the two
 * children in a fixed order and stops at the first one not found, throwing with that id's resource
 * name. The binding is built only when both children exist.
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
import com.velmebex.widget.input.ClearImageEditText;

public final class ViewCogsAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ClearImageEditText cogsDeclaredValue;

  @NonNull
  public final TextView cogsDeclaredValueTxt;

  private ViewCogsAmountLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ClearImageEditText cogsDeclaredValue, @NonNull TextView cogsDeclaredValueTxt) {
    this.root = root;
    this.cogsDeclaredValue = cogsDeclaredValue;
    this.cogsDeclaredValueTxt = cogsDeclaredValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCogsAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCogsAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching happens only below when
    // the flag is set. Setting the flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_cogs_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCogsAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it names the view that failed. For
    // example, if cogs_declared_value is found but cogs_declared_value_txt is not, the message
    // names cogs_declared_value_txt.
    missingId: {
      id = R.id.cogs_declared_value;
      ClearImageEditText cogsDeclaredValue = ViewBindings.findChildViewById(rootView, R.id.cogs_declared_value);
      if (cogsDeclaredValue == null) {
        break missingId;
      }

      id = R.id.cogs_declared_value_txt;
      TextView cogsDeclaredValueTxt = ViewBindings.findChildViewById(rootView, R.id.cogs_declared_value_txt);
      if (cogsDeclaredValueTxt == null) {
        break missingId;
      }

      return new ViewCogsAmountLayoutBinding((ConstraintLayout) rootView, cogsDeclaredValue,
          cogsDeclaredValueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
