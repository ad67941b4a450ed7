/*
 * Binds the activity_invoice layout: a LinearLayout root and a ContentFrameLayout child,
 * pageContainer. inflate creates the tree and hands it to bind, which checks that the child exists
 * before building the binding, so a successfully returned instance has non-null fields.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentFrameLayout pageContainer;

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout_* attributes are not applied at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached so this call returns it and not the parent.
    // attachToParent true with a null parent throws in addView.
    android.view.View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ContentFrameLayout pageContainer) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Only pageContainer is looked up, so a failure always names that one ID.
    missingId: {
      id = R.id.pageContainer;
      ContentFrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // Any root type other than LinearLayout fails this cast.
      return new ActivityInvoiceBinding((LinearLayout) rootView, pageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
