/*
 * Binds the item_invoice_title layout to six typed child views under a ConstraintLayout root.
 * inflate creates the tree from the resource and calls bind. bind checks each id in the order the
 * fields are declared and leaves the labeled block at the first missing one; otherwise it calls
 * the private constructor. The result pairs the root with its children, so callers reach them as
 * fields instead of repeating lookups. clInvoiceUserinfo is itself a ConstraintLayout, but it is
 * found under the root and is held apart from it.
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

public final class ItemInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInvoiceUserinfo;

  @NonNull
  public final TextView tvDefaultInvoiceTitle;

  /**
   * bind requires the view with id tv_edit_invoice_title to be an ImageView or a subclass of it.
   * Any other class fails with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageView tvEditInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceTitleType;

  private ItemInvoiceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInvoiceUserinfo, @NonNull TextView tvDefaultInvoiceTitle,
      @NonNull ImageView tvEditInvoiceTitle, @NonNull TextView tvInvoiceName,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoiceTitleType) {
    this.rootView = rootView;
    this.clInvoiceUserinfo = clInvoiceUserinfo;
    this.tvDefaultInvoiceTitle = tvDefaultInvoiceTitle;
    this.tvEditInvoiceTitle = tvEditInvoiceTitle;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceTitleType = tvInvoiceTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views under rootView, so this ConstraintLayout is found as a
      // descendant and can sit below other containers.
      id = R.id.cl_invoice_userinfo;
      ConstraintLayout clInvoiceUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_default_invoice_title;
      TextView tvDefaultInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_invoice_title;
      ImageView tvEditInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title_type;
      TextView tvInvoiceTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitleType == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ItemInvoiceTitleBinding((ConstraintLayout) rootView, clInvoiceUserinfo,
          tvDefaultInvoiceTitle, tvEditInvoiceTitle, tvInvoiceName, tvInvoiceNumber,
          tvInvoiceTitleType);
    }
    // Only the first missing id appears in the message. For example, a layout lacking both
    // tv_invoice_name and tv_invoice_number reports tv_invoice_name, which is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
