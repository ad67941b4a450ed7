/*
 * Wraps the pay-source item layout and gives typed access to its two text views, PayDesc and
 * PayType. inflate builds R.layout.item_select_pay_source_layout and hands the root to bind, which
 * finds both children or throws. getRoot returns the ConstraintLayout they sit under.
 */
package com.velmebex.express.modules.databinding;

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


public final class ItemSelectPaySourceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PayDesc;

  @NonNull
  public final TextView PayType;

  private ItemSelectPaySourceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PayDesc, @NonNull TextView PayType) {
    this.rootView = rootView;
    this.PayDesc = PayDesc;
    this.PayType = PayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaySourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPaySourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The root is attached afterwards when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_pay_source_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaySourceLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id._pay_desc;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id.
      TextView PayDesc = ViewBindings.findChildViewById(rootView, id);
      if (PayDesc == null) {
        break missingId;
      }

      id = R.id._pay_type;
      TextView PayType = ViewBindings.findChildViewById(rootView, id);
      if (PayType == null) {
        break missingId;
      }

      // Casting only after both lookups means a missing child is reported before a wrong root type
      // can raise ClassCastException.
      return new ItemSelectPaySourceLayoutBinding((ConstraintLayout) rootView, PayDesc, PayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
