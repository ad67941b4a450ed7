/*
 * Binds the parcel list layout, whose root is a LinearLayout holding a RecyclerView, a title bar
 * and a TextView. inflate creates the tree and forwards its root to bind, which resolves the three
 * children by id in order and either builds the binding or throws naming the first absent id.
 * Callers keep the binding and reach views only through its fields and getRoot.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListParcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerParcelList;

  @NonNull
  public final TitleBar titleListParcel;

  @NonNull
  public final TextView tvDetial;

  @NonNull
  public static FragmentListParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; attachToParent true requires a
    // non-null parent.
    View view = inflater.inflate(R.layout.fragment_list_parcel, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  private FragmentListParcelBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerParcelList, @NonNull TitleBar titleListParcel,
      @NonNull TextView tvDetial) {
    this.rootLayout = rootLayout;
    this.recyclerParcelList = recyclerParcelList;
    this.titleListParcel = titleListParcel;
    this.tvDetial = tvDetial;
  }

  @NonNull
  public static FragmentListParcelBinding bind(@NonNull View view) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If titleListParcel is absent, id equals R.id.titleListParcel at the break and tvDetial is
    // never checked; recyclerParcelList, found first, is discarded.
    missingId: {
      id = R.id.recyclerParcelList;
      RecyclerView recyclerParcelList = ViewBindings.findChildViewById(view, id);
      if (recyclerParcelList == null) {
        break missingId;
      }

      id = R.id.titleListParcel;
      TitleBar titleListParcel = ViewBindings.findChildViewById(view, id);
      if (titleListParcel == null) {
        break missingId;
      }

      id = R.id.tvDetial;
      TextView tvDetial = ViewBindings.findChildViewById(view, id);
      if (tvDetial == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentListParcelBinding((LinearLayout) view, recyclerParcelList, titleListParcel,
          tvDetial);
    }
    // Turns the failing id into a resource name of the form package:id/entry for the exception
    // text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
