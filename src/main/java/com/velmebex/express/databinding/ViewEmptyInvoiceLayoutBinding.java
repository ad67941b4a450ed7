/*
 * Binds the view_empty_invoice_layout tree, exposing an ImageView imageView3 and a TextView
 * textView3 under a ConstraintLayout root. inflate produces the tree and bind checks the two
 * children in order. bind returns a binding only when both are present; otherwise it throws a
 * NullPointerException whose message carries the missing id's resource name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ViewEmptyInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  private ViewEmptyInvoiceLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView3, @NonNull TextView textView3) {
    this.root = root;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag alone decides attaching; passing parent here only shapes the root's layout params.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_empty_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyInvoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only beneath rootView. If imageView3 is found but textView3 is not, id is
    // left at R.id.textView3 for the message below.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      return new ViewEmptyInvoiceLayoutBinding((ConstraintLayout) rootView, imageView3, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
