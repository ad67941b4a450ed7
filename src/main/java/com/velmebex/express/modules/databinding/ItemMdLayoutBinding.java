/*
 * Holds direct references to the root and eight child views of the item_md_layout row, so callers
 * can fill in text and images without repeated ID lookups. Both inflate overloads build the view
 * tree and hand it to bind, and bind can also wrap a view inflated elsewhere. bind resolves every
 * child by ID and throws if any is absent, so a partial binding is never returned. All fields are
 * final and set once in the private constructor.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.copytext.CopyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class ItemMdLayoutBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView materialDesc;

  @NonNull
  public final ImageView materialLogo;

  @NonNull
  public final TextView materialNum;

  @NonNull
  public final TextView materialPrice;

  /**
   * Typed as the project's CopyTextView, so bind casts the found view to that class and throws
   * ClassCastException if the layout declares another type under mr_pno.
   */
  @NonNull
  public final CopyTextView mrPno;

  @NonNull
  public final TextView mrSunStatus;

  /**
   * Kept as a plain View because bind applies no cast to it, so any view type with this ID is
   * accepted.
   */
  @NonNull
  public final View viewMl1;

  private ItemMdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelOrder,
      @NonNull TextView materialDesc, @NonNull ImageView materialLogo,
      @NonNull TextView materialNum, @NonNull TextView materialPrice, @NonNull CopyTextView mrPno,
      @NonNull TextView mrSunStatus, @NonNull View viewMl1) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.materialDesc = materialDesc;
    this.materialLogo = materialLogo;
    this.materialNum = materialNum;
    this.materialPrice = materialPrice;
    this.mrPno = mrPno;
    this.mrSunStatus = mrSunStatus;
    this.viewMl1 = viewMl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // but leaves attaching to the next step; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_md_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancel_order;
      TextView cancelOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.material_desc;
      TextView materialDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (materialDesc == null) {
        break missingId;
      }

      id = R.id.material_logo;
      ImageView materialLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (materialLogo == null) {
        break missingId;
      }

      id = R.id.material_num;
      TextView materialNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (materialNum == null) {
        break missingId;
      }

      id = R.id.material_price;
      TextView materialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (materialPrice == null) {
        break missingId;
      }

      id = R.id.mr_pno;
      CopyTextView mrPno = (CopyTextView) ViewBindings.findChildViewById(rootView, id);
      if (mrPno == null) {
        break missingId;
      }

      id = R.id.mr_sun_status;
      TextView mrSunStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mrSunStatus == null) {
        break missingId;
      }

      id = R.id.view_ml_1;
      View viewMl1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMl1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemMdLayoutBinding((ConstraintLayout) rootView, cancelOrder, materialDesc,
          materialLogo, materialNum, materialPrice, mrPno, mrSunStatus, viewMl1);
    }
    // Runs only after a break, so id still holds the ID that failed: if material_desc is missing,
    // the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
