/*
 * Connects the views of the fragment_material_home layout to typed fields. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up four required children by id and
 * returns a binding holding them, or throws naming the first one that is absent. Fields are set
 * once in the private constructor and never change afterwards.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentMaterialHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView buyMaterial;

  @NonNull
  public final TextView moreReceiverMaintenance;

  @NonNull
  public final TextView myMaterialOrder;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentMaterialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  private FragmentMaterialHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView buyMaterial, @NonNull TextView moreReceiverMaintenance,
      @NonNull TextView myMaterialOrder, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.buyMaterial = buyMaterial;
    this.moreReceiverMaintenance = moreReceiverMaintenance;
    this.myMaterialOrder = myMaterialOrder;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentMaterialHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.buy_material;
      // findChildViewById searches the descendants of rootView and yields null for an id it does
      // not find.
      TextView buyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (buyMaterial == null) {
        break missingId;
      }
      id = R.id.more_receiver_maintenance;
      TextView moreReceiverMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (moreReceiverMaintenance == null) {
        break missingId;
      }
      id = R.id.my_material_order;
      TextView myMaterialOrder = ViewBindings.findChildViewById(rootView, id);
      if (myMaterialOrder == null) {
        break missingId;
      }
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      return new FragmentMaterialHomeBinding((ConstraintLayout) rootView, buyMaterial,
          moreReceiverMaintenance, myMaterialOrder, titleBar);
    }
    // For example, if buy_material is found but more_receiver_maintenance is not, id still holds
    // R.id.more_receiver_maintenance and getResourceName turns it into that entry's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
