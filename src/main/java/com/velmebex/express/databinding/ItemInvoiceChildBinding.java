/*
 * Wraps an inflated item_invoice_child layout, whose root is a LinearLayout, together with a
 * CopyTextView and two TextViews found inside it. inflate creates the view tree and passes it to
 * bind. bind is the only caller of the private constructor, so every instance has all three
 * children non-null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.copytext.CopyTextView;

public final class ItemInvoiceChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CopyTextView Pno;

  @NonNull
  public final TextView Receiver;

  @NonNull
  public final TextView ReceiverAddress;

  private ItemInvoiceChildBinding(@NonNull LinearLayout rootView, @NonNull CopyTextView Pno,
      @NonNull TextView Receiver, @NonNull TextView ReceiverAddress) {
    this.rootView = rootView;
    this.Pno = Pno;
    this.Receiver = Receiver;
    this.ReceiverAddress = ReceiverAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it later if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_child, parent, false);
    // The view is added only after inflation so that this method works with the new root, not the
    // parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // _pno is searched first, then _receiver, then _receiver_address. id keeps the last id
      // tried, so a break reports exactly the first absent view.
      id = R.id._pno;
      CopyTextView Pno = ViewBindings.findChildViewById(rootView, id);
      if (Pno == null) {
        break missingId;
      }

      id = R.id._receiver;
      TextView Receiver = ViewBindings.findChildViewById(rootView, id);
      if (Receiver == null) {
        break missingId;
      }

      id = R.id._receiver_address;
      TextView ReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (ReceiverAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which getRoot then returns with that type; a root of
      // another class throws a ClassCastException.
      return new ItemInvoiceChildBinding((LinearLayout) rootView, Pno, Receiver, ReceiverAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
