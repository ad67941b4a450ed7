/*
 * Binds the activity_electronic_receipt layout, whose LinearLayout root holds one
 * ContentFrameLayout named pageContainer. The inflate overloads create the tree and delegate to
 * bind, which fails fast with an exception naming the missing ID instead of returning a binding
 * with a null field.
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

public final class ActivityElectronicReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentFrameLayout pageContainer;

  @NonNull
  public static ActivityElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the inflated root, which is what bind needs. With
    // attachToParent true, parent must be non-null for addView to succeed.
    android.view.View root = inflater.inflate(R.layout.activity_electronic_receipt, parent, false);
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

  private ActivityElectronicReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ContentFrameLayout pageContainer) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
  }

  @NonNull
  public static ActivityElectronicReceiptBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the reported ID on failure is always pageContainer.
    missingId: {
      id = R.id.pageContainer;
      ContentFrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityElectronicReceiptBinding((LinearLayout) rootView, pageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
