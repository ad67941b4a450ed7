/*
 * Binds the item_cdc_type_layout row to typed references for its ConstraintLayout root, three
 * TextViews and one ImageView. Both inflate overloads end in bind, which looks up each child by ID
 * and builds the instance through the private constructor. A missing child stops binding with a
 * NullPointerException naming that child's resource, so any binding that is returned holds all
 * four child views.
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

public final class ItemCdcTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ItemCdcType;

  @NonNull
  public final TextView ItemCdcTypeMore;

  @NonNull
  public final ImageView ItemTypeStatus;

  @NonNull
  public final TextView tagCdc;

  private ItemCdcTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ItemCdcType, @NonNull TextView ItemCdcTypeMore,
      @NonNull ImageView ItemTypeStatus, @NonNull TextView tagCdc) {
    this.rootView = rootView;
    this.ItemCdcType = ItemCdcType;
    this.ItemCdcTypeMore = ItemCdcTypeMore;
    this.ItemTypeStatus = ItemTypeStatus;
    this.tagCdc = tagCdc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdcTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdcTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind expects and casts,
    // while a non-null parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_cdc_type_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdcTypeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw with id still
    // holding that lookup's ID; the return inside is the only normal exit.
    missingId: {
      id = R.id._item_cdc_type;
      TextView ItemCdcType = ViewBindings.findChildViewById(rootView, id);
      if (ItemCdcType == null) {
        break missingId;
      }

      id = R.id._item_cdc_type_more;
      TextView ItemCdcTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (ItemCdcTypeMore == null) {
        break missingId;
      }

      id = R.id._item_type_status;
      ImageView ItemTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ItemTypeStatus == null) {
        break missingId;
      }

      id = R.id.tag_cdc;
      TextView tagCdc = ViewBindings.findChildViewById(rootView, id);
      if (tagCdc == null) {
        break missingId;
      }

      return new ItemCdcTypeLayoutBinding((ConstraintLayout) rootView, ItemCdcType, ItemCdcTypeMore,
          ItemTypeStatus, tagCdc);
    }
    // For example, if only _item_type_status is absent, id was last set to R.id._item_type_status,
    // so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
