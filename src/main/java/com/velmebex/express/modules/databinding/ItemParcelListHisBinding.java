/*
 * Binds the item_parcel_list_his layout, whose ConstraintLayout root wraps a single UserTabView
 * from the project's tabview package. Both inflate overloads lead to bind. bind either returns a
 * binding holding that one child or throws naming v_his_parcel.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.tabview.UserTabView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class ItemParcelListHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child. bind casts it to UserTabView, so a layout that declares another view type
   * under v_his_parcel causes a ClassCastException.
   */
  @NonNull
  public final UserTabView vHisParcel;

  private ItemParcelListHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserTabView vHisParcel) {
    this.rootView = rootView;
    this.vHisParcel = vHisParcel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelListHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcelListHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_parcel_list_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelListHisBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing ID is reported.
    int id;
    missingId: {
      id = R.id.v_his_parcel;
      UserTabView vHisParcel = (UserTabView) ViewBindings.findChildViewById(rootView, id);
      if (vHisParcel == null) {
        break missingId;
      }

      // Reached only when v_his_parcel was found; the cast requires a ConstraintLayout root.
      return new ItemParcelListHisBinding((ConstraintLayout) rootView, vHisParcel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
