/*
 * Binds the item_creord layout, whose root is a LinearLayout, to eleven typed child references:
 * nine TextViews, a nested LinearLayout and a plain View. Callers reach a binding either through
 * inflate, which inflates the layout, optionally adds it to a parent and then calls bind, or by
 * calling bind on an already inflated root. bind checks the children one by one in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find, so the private constructor
 * only ever receives non-null views.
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

public final class ItemCreordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView editOrder;

  /**
   * Typed only as View, so callers get just base View methods on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A LinearLayout nested inside the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvDstCity;

  @NonNull
  public final TextView tvDstName;

  @NonNull
  public final TextView tvSrcCity;

  @NonNull
  public final TextView tvSrcName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Private; the only caller is bind, which passes views in the same order as the fields.
   */
  private ItemCreordBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelOrder,
      @NonNull TextView editOrder, @NonNull View line, @NonNull LinearLayout llOperate,
      @NonNull TextView tvDstCity, @NonNull TextView tvDstName, @NonNull TextView tvSrcCity,
      @NonNull TextView tvSrcName, @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.editOrder = editOrder;
    this.line = line;
    this.llOperate = llOperate;
    this.tvDstCity = tvDstCity;
    this.tvDstName = tvDstName;
    this.tvSrcCity = tvSrcCity;
    this.tvSrcName = tvSrcName;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated layout root as the return value; a non-null parent only supplies
    // its layout params here.
    View root = inflater.inflate(R.layout.item_creord, parent, false);
    // A true flag with a null parent reaches addView on null, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking from this labeled block skips the return and lands at the throw, with id left at
    // the ID of the failed lookup.
    missingId: {
      id = R.id.cancelOrder;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.editOrder;
      TextView editOrder = ViewBindings.findChildViewById(rootView, id);
      if (editOrder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llOperate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tvDstCity;
      TextView tvDstCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDstCity == null) {
        break missingId;
      }

      id = R.id.tvDstName;
      TextView tvDstName = ViewBindings.findChildViewById(rootView, id);
      if (tvDstName == null) {
        break missingId;
      }

      id = R.id.tvSrcCity;
      TextView tvSrcCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcCity == null) {
        break missingId;
      }

      id = R.id.tvSrcName;
      TextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed; a root of another type
      // then throws ClassCastException.
      return new ItemCreordBinding((LinearLayout) rootView, cancelOrder, editOrder, line,
          llOperate, tvDstCity, tvDstName, tvSrcCity, tvSrcName, tvStatus, tvStatusTitle,
          tvSubmitTime);
    }
    // For example, if only tvStatusTitle is missing, ten lookups pass, id ends as
    // R.id.tvStatusTitle, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
