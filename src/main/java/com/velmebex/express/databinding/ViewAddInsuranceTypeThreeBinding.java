/*
 * Binds a Button and a ClearImageEditText from the view_add_insurance_type_three layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each id in order and
 * either returns a binding or throws a NullPointerException naming the first id not found.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;

public final class ViewAddInsuranceTypeThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btMy;

  @NonNull
  public final ClearImageEditText etMyName;

  private ViewAddInsuranceTypeThreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btMy,
      @NonNull ClearImageEditText etMyName) {
    this.rootView = rootView;
    this.btMy = btMy;
    this.etMyName = etMyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddInsuranceTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddInsuranceTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and attaching is done separately, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.view_add_insurance_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddInsuranceTypeThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // If both views are absent, the block exits here with id = R.id.bt_my, so only that id is
      // reported.
      id = R.id.bt_my;
      Button btMy = ViewBindings.findChildViewById(rootView, id);
      if (btMy == null) {
        break missingId;
      }

      id = R.id.et_my_name;
      ClearImageEditText etMyName = ViewBindings.findChildViewById(rootView, id);
      if (etMyName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ViewAddInsuranceTypeThreeBinding((ConstraintLayout) rootView, btMy, etMyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
