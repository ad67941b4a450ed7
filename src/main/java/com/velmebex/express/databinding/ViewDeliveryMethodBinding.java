/*
 * Binds the view_delivery_method tree: a ConstraintLayout root holding one UserTabView with id
 * delivery_method. inflate creates the tree and passes it to bind, which finds the tab view and
 * throws a NullPointerException naming the id when it is missing. Otherwise bind returns a binding
 * whose two fields are both non-null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;

public final class ViewDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final UserTabView deliveryMethod;

  private ViewDeliveryMethodBinding(@NonNull ConstraintLayout root,
      @NonNull UserTabView deliveryMethod) {
    this.root = root;
    this.deliveryMethod = deliveryMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the call ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_method;
      UserTabView deliveryMethod = ViewBindings.findChildViewById(rootView, R.id.delivery_method);
      if (deliveryMethod == null) {
        break missingId;
      }

      return new ViewDeliveryMethodBinding((ConstraintLayout) rootView, deliveryMethod);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
