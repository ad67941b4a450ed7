/*
 * Binds dialog_material_action. It shares the ad_title, ad_content, bt_left and bt_right ids with
 * DialogMaterialCustomBinding and adds four material_ ids: a ConstraintLayout, an image and two
 * text views. bind resolves all eight children in order and builds the binding only if each one
 * exists. Otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * overloads funnel into bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class DialogMaterialActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final TextView materialDesc;

  /**
   * materialDetail is a ConstraintLayout found below the root. It is a separate view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout materialDetail;

  @NonNull
  public final ImageView materialLogo;

  @NonNull
  public final TextView materialNum;

  @NonNull
  public static DialogMaterialActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params. Attaching
    // happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_material_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private DialogMaterialActionBinding(@NonNull ConstraintLayout root, @NonNull TextView adContent,
      @NonNull TextView adTitle, @NonNull TextView btLeft, @NonNull TextView btRight,
      @NonNull TextView materialDesc, @NonNull ConstraintLayout materialDetail,
      @NonNull ImageView materialLogo, @NonNull TextView materialNum) {
    this.root = root;
    this.adContent = adContent;
    this.adTitle = adTitle;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.materialDesc = materialDesc;
    this.materialDetail = materialDetail;
    this.materialLogo = materialLogo;
    this.materialNum = materialNum;
  }

  @NonNull
  public static DialogMaterialActionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id pointing at the lookup that failed. Example: if material_logo is
    // missing, the first six lookups succeed, id stays R.id.material_logo, and the error names
    // that resource.
    missingId: {
      id = R.id.ad_content;
      TextView adContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.bt_left;
      TextView btLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.material_desc;
      TextView materialDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (materialDesc == null) {
        break missingId;
      }

      id = R.id.material_detail;
      // The cast to ConstraintLayout means a differently typed view under this id fails with
      // ClassCastException, not the missing-view message.
      ConstraintLayout materialDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (materialDetail == null) {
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

      // Reached only when all eight lookups succeeded. The root must also be a ConstraintLayout
      // for the cast to hold.
      return new DialogMaterialActionBinding((ConstraintLayout) rootView, adContent, adTitle,
          btLeft, btRight, materialDesc, materialDetail, materialLogo, materialNum);
    }
    // getResourceName converts the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
