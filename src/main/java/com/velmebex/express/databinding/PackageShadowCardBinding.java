/*
 * Binds the package shadow card layout: a FrameLayout root holding four ImageViews and four
 * TextViews for a parcel number and a user's name, phone and detail. inflate builds the tree and
 * passes it to bind, which looks up all eight children by id in a fixed order. The first missing
 * id ends the search with a NullPointerException naming it. The private constructor runs only when
 * all eight are found, so no field of a binding is null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class PackageShadowCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flCardContainer;

  @NonNull
  public final ImageView ivFlashLogo;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvParcelNumber;

  @NonNull
  public final TextView tvUserDetail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public static PackageShadowCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageShadowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams only, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.package_shadow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private PackageShadowCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView flCardContainer, @NonNull ImageView ivFlashLogo,
      @NonNull ImageView ivLine, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvParcelNumber, @NonNull TextView tvUserDetail,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.flCardContainer = flCardContainer;
    this.ivFlashLogo = ivFlashLogo;
    this.ivLine = ivLine;
    this.ivRightArrow = ivRightArrow;
    this.tvParcelNumber = tvParcelNumber;
    this.tvUserDetail = tvUserDetail;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static PackageShadowCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, images first and then texts, and id is updated before each one
    // so a break reports the right view.
    missingId: {
      id = R.id.fl_card_container;
      // The view with id fl_card_container is cast to ImageView, so the layout must declare an
      // ImageView or a subclass there.
      ImageView flCardContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_flash_logo;
      ImageView ivFlashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLogo == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // tvParcelNumber uses a camel-case id while the other texts use snake case, so the R
      // constant must match the layout exactly.
      id = R.id.tvParcelNumber;
      TextView tvParcelNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParcelNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_detail;
      TextView tvUserDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and any other root type throws ClassCastException
      // even after all eight lookups succeed.
      return new PackageShadowCardBinding((FrameLayout) rootView, flCardContainer, ivFlashLogo,
          ivLine, ivRightArrow, tvParcelNumber, tvUserDetail, tvUserName, tvUserPhone);
    }
    // Example: if tv_user_name is missing, the six earlier lookups pass, id holds
    // R.id.tv_user_name, and tv_user_phone is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
