/*
 * Binds a ConstraintLayout-rooted layout with two required children, an AppCompatEditText and a
 * MustFillTextView. It inflates first and then binds: lookups run in order, and the first missing
 * child throws with its resource name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.input.MustFillTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonCogsAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText cogsDeclaredValue;

  @NonNull
  public final MustFillTextView cogsDeclaredValueTxt;

  private CommonCogsAmountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText cogsDeclaredValue, @NonNull MustFillTextView cogsDeclaredValueTxt) {
    this.rootView = rootView;
    this.cogsDeclaredValue = cogsDeclaredValue;
    this.cogsDeclaredValueTxt = cogsDeclaredValueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCogsAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCogsAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the parent, if given, only
    // supplies layout params and is attached to below.
    View root = inflater.inflate(R.layout.common_cogs_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the edit text first. If both children are absent, the message names
   * cogs_declared_value, because the lookup stops before cogs_declared_value_txt.
   */
  @NonNull
  public static CommonCogsAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cogs_declared_value;
      AppCompatEditText cogsDeclaredValue = ViewBindings.findChildViewById(rootView, id);
      if (cogsDeclaredValue == null) {
        break missingId;
      }

      id = R.id.cogs_declared_value_txt;
      MustFillTextView cogsDeclaredValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (cogsDeclaredValueTxt == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new CommonCogsAmountLayoutBinding((ConstraintLayout) rootView, cogsDeclaredValue,
          cogsDeclaredValueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
