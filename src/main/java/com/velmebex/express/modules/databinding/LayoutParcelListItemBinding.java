/*
 * Gives typed access to the twenty-seven child views of the parcel list item layout, from city and
 * state text views to radio buttons, recycler views and ConstraintLayout helpers. inflate builds
 * R.layout.layout_parcel_list_item and passes the root to bind. bind resolves every child id in
 * field order and stops at the first one that is absent, throwing NullPointerException with that
 * id's resource name. The constructor is called only after every lookup succeeds, so each field of
 * a finished binding is non-null, and getRoot returns the ConstraintLayout the children were found
 * under.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.copytext.CopyTextView;
import com.velmebex.express.R;


public final class LayoutParcelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Placeholder is a ConstraintLayout helper that takes the place of whichever view its content id
   * points to. Three are bound here: bottomHolder, statePlaceHolder and topHolder.
   */
  @NonNull
  public final Placeholder bottomHolder;

  @NonNull
  public final TextView dstCity;

  /**
   * Typed as TextView, so the view with id foldRouteRecycler must be a TextView or a subclass,
   * because the lookup result is assigned to this type.
   */
  @NonNull
  public final TextView foldRouteRecycler;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final LinearLayout layoutLink;

  @NonNull
  public final View parcelDetailBg;

  /**
   * Held as a plain View, so only View methods are reachable through this field, whatever subclass
   * the layout uses.
   */
  @NonNull
  public final View parcelItemViews;

  @NonNull
  public final TextView pnoState;

  @NonNull
  public final CopyTextView pnoText;

  @NonNull
  public final RadioButton rbtImage;

  @NonNull
  public final RadioButton rbtRoute;

  /**
   * A second ConstraintLayout nested below the root, bound as a whole alongside the root itself.
   */
  @NonNull
  public final ConstraintLayout returnDataView;

  @NonNull
  public final RecyclerView returnView;

  @NonNull
  public final RadioGroup rgChange;

  /**
   * Group is a ConstraintLayout helper whose visibility and elevation apply to every view it
   * references. routeListViews and signRecord can therefore show or hide sets of views together.
   */
  @NonNull
  public final Group routeListViews;

  @NonNull
  public final TextView serviceMsg;

  @NonNull
  public final Group signRecord;

  @NonNull
  public final TextView signerHint;

  /**
   * Like returnView, a RecyclerView, which lays out nothing until a layout manager and an adapter
   * are attached to it.
   */
  @NonNull
  public final RecyclerView signerImage;

  @NonNull
  public final TextView signerImageHint;

  @NonNull
  public final TextView signerName;

  @NonNull
  public final TextView srcCity;

  @NonNull
  public final ImageView stateIndicator;

  @NonNull
  public final Placeholder statePlaceHolder;

  @NonNull
  public final Placeholder topHolder;

  @NonNull
  public final TextView tvLink;

  /**
   * Private, and takes all twenty-seven children in declaration order. bind is its only caller and
   * passes them in that same order, so adding a view means changing the field list, this signature
   * and the bind call together.
   */
  private LayoutParcelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Placeholder bottomHolder, @NonNull TextView dstCity,
      @NonNull TextView foldRouteRecycler, @NonNull View headerDivider, @NonNull ImageView ivLink,
      @NonNull LinearLayout layoutLink, @NonNull View parcelDetailBg,
      @NonNull View parcelItemViews, @NonNull TextView pnoState, @NonNull CopyTextView pnoText,
      @NonNull RadioButton rbtImage, @NonNull RadioButton rbtRoute,
      @NonNull ConstraintLayout returnDataView, @NonNull RecyclerView returnView,
      @NonNull RadioGroup rgChange, @NonNull Group routeListViews, @NonNull TextView serviceMsg,
      @NonNull Group signRecord, @NonNull TextView signerHint, @NonNull RecyclerView signerImage,
      @NonNull TextView signerImageHint, @NonNull TextView signerName, @NonNull TextView srcCity,
      @NonNull ImageView stateIndicator, @NonNull Placeholder statePlaceHolder,
      @NonNull Placeholder topHolder, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.bottomHolder = bottomHolder;
    this.dstCity = dstCity;
    this.foldRouteRecycler = foldRouteRecycler;
    this.headerDivider = headerDivider;
    this.ivLink = ivLink;
    this.layoutLink = layoutLink;
    this.parcelDetailBg = parcelDetailBg;
    this.parcelItemViews = parcelItemViews;
    this.pnoState = pnoState;
    this.pnoText = pnoText;
    this.rbtImage = rbtImage;
    this.rbtRoute = rbtRoute;
    this.returnDataView = returnDataView;
    this.returnView = returnView;
    this.rgChange = rgChange;
    this.routeListViews = routeListViews;
    this.serviceMsg = serviceMsg;
    this.signRecord = signRecord;
    this.signerHint = signerHint;
    this.signerImage = signerImage;
    this.signerImageHint = signerImageHint;
    this.signerName = signerName;
    this.srcCity = srcCity;
    this.stateIndicator = stateIndicator;
    this.statePlaceHolder = statePlaceHolder;
    this.topHolder = topHolder;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParcelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParcelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attaching happens before bind, so the lookups behave the same whether or not the root is
    // in parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_parcel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParcelListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field declaration order. If topHolder and tvLink were both absent, the
      // message would name topHolder because it is checked first.
      id = R.id.bottomHolder;
      Placeholder bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.dstCity;
      TextView dstCity = ViewBindings.findChildViewById(rootView, id);
      if (dstCity == null) {
        break missingId;
      }

      id = R.id.foldRouteRecycler;
      TextView foldRouteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (foldRouteRecycler == null) {
        break missingId;
      }

      // Several ids use snake_case (header_divider, parcel_detail_bg, parcel_item_views,
      // service_msg) while their fields are camelCase. The id names here must match the layout
      // exactly.
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // The id ends in an underscore, as tv_link_ does below; the fields ivLink and tvLink drop
      // it.
      id = R.id.iv_link_;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.layout_link;
      LinearLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.parcel_detail_bg;
      View parcelDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (parcelDetailBg == null) {
        break missingId;
      }

      id = R.id.parcel_item_views;
      View parcelItemViews = ViewBindings.findChildViewById(rootView, id);
      if (parcelItemViews == null) {
        break missingId;
      }

      id = R.id.pnoState;
      TextView pnoState = ViewBindings.findChildViewById(rootView, id);
      if (pnoState == null) {
        break missingId;
      }

      id = R.id.pnoText;
      // The lookup result is assigned straight to CopyTextView, so a view with this id of another
      // type fails with ClassCastException rather than coming back null.
      CopyTextView pnoText = ViewBindings.findChildViewById(rootView, id);
      if (pnoText == null) {
        break missingId;
      }

      id = R.id.rbtImage;
      RadioButton rbtImage = ViewBindings.findChildViewById(rootView, id);
      if (rbtImage == null) {
        break missingId;
      }

      id = R.id.rbtRoute;
      RadioButton rbtRoute = ViewBindings.findChildViewById(rootView, id);
      if (rbtRoute == null) {
        break missingId;
      }

      id = R.id.returnDataView;
      ConstraintLayout returnDataView = ViewBindings.findChildViewById(rootView, id);
      if (returnDataView == null) {
        break missingId;
      }

      id = R.id.returnView;
      RecyclerView returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.rgChange;
      RadioGroup rgChange = ViewBindings.findChildViewById(rootView, id);
      if (rgChange == null) {
        break missingId;
      }

      id = R.id.routeListViews;
      Group routeListViews = ViewBindings.findChildViewById(rootView, id);
      if (routeListViews == null) {
        break missingId;
      }

      id = R.id.service_msg;
      TextView serviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (serviceMsg == null) {
        break missingId;
      }

      id = R.id.signRecord;
      Group signRecord = ViewBindings.findChildViewById(rootView, id);
      if (signRecord == null) {
        break missingId;
      }

      id = R.id.signerHint;
      TextView signerHint = ViewBindings.findChildViewById(rootView, id);
      if (signerHint == null) {
        break missingId;
      }

      id = R.id.signerImage;
      RecyclerView signerImage = ViewBindings.findChildViewById(rootView, id);
      if (signerImage == null) {
        break missingId;
      }

      id = R.id.signerImageHint;
      TextView signerImageHint = ViewBindings.findChildViewById(rootView, id);
      if (signerImageHint == null) {
        break missingId;
      }

      id = R.id.signerName;
      TextView signerName = ViewBindings.findChildViewById(rootView, id);
      if (signerName == null) {
        break missingId;
      }

      id = R.id.srcCity;
      TextView srcCity = ViewBindings.findChildViewById(rootView, id);
      if (srcCity == null) {
        break missingId;
      }

      id = R.id.stateIndicator;
      ImageView stateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stateIndicator == null) {
        break missingId;
      }

      id = R.id.statePlaceHolder;
      Placeholder statePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (statePlaceHolder == null) {
        break missingId;
      }

      id = R.id.topHolder;
      Placeholder topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.tv_link_;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // All twenty-seven references are non-null here. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new LayoutParcelListItemBinding((ConstraintLayout) rootView, bottomHolder, dstCity,
          foldRouteRecycler, headerDivider, ivLink, layoutLink, parcelDetailBg, parcelItemViews,
          pnoState, pnoText, rbtImage, rbtRoute, returnDataView, returnView, rgChange,
          routeListViews, serviceMsg, signRecord, signerHint, signerImage, signerImageHint,
          signerName, srcCity, stateIndicator, statePlaceHolder, topHolder, tvLink);
    }
    // id still holds the value set in the step that broke out, so the name reported is that of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
