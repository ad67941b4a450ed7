/*
 * Binds R.layout.layout_fee_estimate, a ConstraintLayout root with twenty required children: the
 * nested ConstraintLayout clCategory, three ImageViews, three RelativeLayouts, twelve TextViews
 * and the plain View vCategory. Fifteen of these form bulky, speed and standard sets, each made of
 * an ImageView, a RelativeLayout and three TextViews. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves each child by id in a fixed order, then either returns
 * the binding with every field set or throws, naming the first id it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class LayoutFeeEstimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its id among all descendants of rootView, like every other field. bind does not check
   * that the views of the three sets actually sit inside it.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  /**
   * The ImageViews, RelativeLayouts and set TextViews below are each found by a separate id.
   * Removing any one of them from the layout makes bind throw instead of leaving that field null.
   */
  @NonNull
  public final ImageView ivCategoryBulky;

  @NonNull
  public final ImageView ivCategorySpeed;

  @NonNull
  public final ImageView ivCategoryStandard;

  @NonNull
  public final RelativeLayout rlBulky;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final RelativeLayout rlStandard;

  @NonNull
  public final TextView tvCategoryBulky;

  @NonNull
  public final TextView tvCategoryBulkyEst;

  @NonNull
  public final TextView tvCategoryBulkyFee;

  @NonNull
  public final TextView tvCategoryHint;

  @NonNull
  public final TextView tvCategorySelectHint;

  @NonNull
  public final TextView tvCategorySpeed;

  @NonNull
  public final TextView tvCategorySpeedEst;

  @NonNull
  public final TextView tvCategorySpeedFee;

  @NonNull
  public final TextView tvCategoryStandard;

  @NonNull
  public final TextView tvCategoryStandardEst;

  @NonNull
  public final TextView tvCategoryStandardFee;

  @NonNull
  public final TextView tvSpeedProtocolHint;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCategory;

  /**
   * Takes the root and then the twenty children, in the same order as bind's lookups. Many
   * neighbouring parameters share the TextView type, so a swapped argument would compile and bind
   * the wrong view to a field.
   */
  private LayoutFeeEstimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivCategoryBulky,
      @NonNull ImageView ivCategorySpeed, @NonNull ImageView ivCategoryStandard,
      @NonNull RelativeLayout rlBulky, @NonNull RelativeLayout rlSpeed,
      @NonNull RelativeLayout rlStandard, @NonNull TextView tvCategoryBulky,
      @NonNull TextView tvCategoryBulkyEst, @NonNull TextView tvCategoryBulkyFee,
      @NonNull TextView tvCategoryHint, @NonNull TextView tvCategorySelectHint,
      @NonNull TextView tvCategorySpeed, @NonNull TextView tvCategorySpeedEst,
      @NonNull TextView tvCategorySpeedFee, @NonNull TextView tvCategoryStandard,
      @NonNull TextView tvCategoryStandardEst, @NonNull TextView tvCategoryStandardFee,
      @NonNull TextView tvSpeedProtocolHint, @NonNull View vCategory) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivCategoryBulky = ivCategoryBulky;
    this.ivCategorySpeed = ivCategorySpeed;
    this.ivCategoryStandard = ivCategoryStandard;
    this.rlBulky = rlBulky;
    this.rlSpeed = rlSpeed;
    this.rlStandard = rlStandard;
    this.tvCategoryBulky = tvCategoryBulky;
    this.tvCategoryBulkyEst = tvCategoryBulkyEst;
    this.tvCategoryBulkyFee = tvCategoryBulkyFee;
    this.tvCategoryHint = tvCategoryHint;
    this.tvCategorySelectHint = tvCategorySelectHint;
    this.tvCategorySpeed = tvCategorySpeed;
    this.tvCategorySpeedEst = tvCategorySpeedEst;
    this.tvCategorySpeedFee = tvCategorySpeedFee;
    this.tvCategoryStandard = tvCategoryStandard;
    this.tvCategoryStandardEst = tvCategoryStandardEst;
    this.tvCategoryStandardFee = tvCategoryStandardFee;
    this.tvSpeedProtocolHint = tvSpeedProtocolHint;
    this.vCategory = vCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root takes no layout parameters from a parent and
   * is returned unattached.
   */
  @NonNull
  public static LayoutFeeEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeeEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and the attach flag stays false. root is
    // therefore the layout's own ConstraintLayout, not the parent that a true flag would return.
    View root = inflater.inflate(R.layout.layout_fee_estimate, parent, false);
    // When this flag is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFeeEstimateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one in this list. For
    // example, if both rl_speed and tv_category_hint are absent, the break at rl_speed leaves id =
    // R.id.rl_speed, and tv_category_hint is never looked up.
    missingId: {
      id = R.id.cl_category;
      // findChildViewById returns null when no descendant of rootView has this id; the check below
      // turns that into a break.
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.iv_category_bulky;
      ImageView ivCategoryBulky = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBulky == null) {
        break missingId;
      }

      id = R.id.iv_category_speed;
      ImageView ivCategorySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivCategorySpeed == null) {
        break missingId;
      }

      id = R.id.iv_category_standard;
      ImageView ivCategoryStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryStandard == null) {
        break missingId;
      }

      id = R.id.rl_bulky;
      RelativeLayout rlBulky = ViewBindings.findChildViewById(rootView, id);
      if (rlBulky == null) {
        break missingId;
      }

      id = R.id.rl_speed;
      RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = R.id.rl_standard;
      RelativeLayout rlStandard = ViewBindings.findChildViewById(rootView, id);
      if (rlStandard == null) {
        break missingId;
      }

      id = R.id.tv_category_bulky;
      TextView tvCategoryBulky = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryBulky == null) {
        break missingId;
      }

      id = R.id.tv_category_bulky_est;
      TextView tvCategoryBulkyEst = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryBulkyEst == null) {
        break missingId;
      }

      id = R.id.tv_category_bulky_fee;
      TextView tvCategoryBulkyFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryBulkyFee == null) {
        break missingId;
      }

      id = R.id.tv_category_hint;
      TextView tvCategoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHint == null) {
        break missingId;
      }

      id = R.id.tv_category_select_hint;
      TextView tvCategorySelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelectHint == null) {
        break missingId;
      }

      id = R.id.tv_category_speed;
      TextView tvCategorySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySpeed == null) {
        break missingId;
      }

      id = R.id.tv_category_speed_est;
      TextView tvCategorySpeedEst = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySpeedEst == null) {
        break missingId;
      }

      id = R.id.tv_category_speed_fee;
      TextView tvCategorySpeedFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySpeedFee == null) {
        break missingId;
      }

      id = R.id.tv_category_standard;
      TextView tvCategoryStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryStandard == null) {
        break missingId;
      }

      id = R.id.tv_category_standard_est;
      TextView tvCategoryStandardEst = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryStandardEst == null) {
        break missingId;
      }

      id = R.id.tv_category_standard_fee;
      TextView tvCategoryStandardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryStandardFee == null) {
        break missingId;
      }

      id = R.id.tv_speed_protocol_hint;
      TextView tvSpeedProtocolHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedProtocolHint == null) {
        break missingId;
      }

      id = R.id.v_category;
      View vCategory = ViewBindings.findChildViewById(rootView, id);
      if (vCategory == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutFeeEstimateBinding((ConstraintLayout) rootView, clCategory, ivCategoryBulky,
          ivCategorySpeed, ivCategoryStandard, rlBulky, rlSpeed, rlStandard, tvCategoryBulky,
          tvCategoryBulkyEst, tvCategoryBulkyFee, tvCategoryHint, tvCategorySelectHint,
          tvCategorySpeed, tvCategorySpeedEst, tvCategorySpeedFee, tvCategoryStandard,
          tvCategoryStandardEst, tvCategoryStandardFee, tvSpeedProtocolHint, vCategory);
    }
    // getResourceName gives the full form. For example, an absent v_category yields "Missing
    // required view with ID: com.velmebex.express:id/v_category".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so no binding is ever returned with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
