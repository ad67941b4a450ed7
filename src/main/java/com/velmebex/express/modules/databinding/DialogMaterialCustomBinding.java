/*
 * Binds dialog_material_custom: title, content, and left and right text views. inflate creates the
 * view tree and passes it to bind. bind looks up the four children in order and returns a binding
 * only when all are present. The first absent child raises a NullPointerException naming its
 * resource id.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class DialogMaterialCustomBinding implements ViewBinding {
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
  public static DialogMaterialCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; it receives the view only when attachToParent is
    // true, and then must be non-null.
    View root = inflater.inflate(R.layout.dialog_material_custom, parent, false);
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
   * Private, so instances exist only after bind has found all four views.
   */
  private DialogMaterialCustomBinding(@NonNull ConstraintLayout root, @NonNull TextView adContent,
      @NonNull TextView adTitle, @NonNull TextView btLeft, @NonNull TextView btRight) {
    this.root = root;
    this.adContent = adContent;
    this.adTitle = adTitle;
    this.btLeft = btLeft;
    this.btRight = btRight;
  }

  @NonNull
  public static DialogMaterialCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks to the throw below with id still set to it. Example: if bt_left is
    // absent, ad_content and ad_title are found, and the message names bt_left.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogMaterialCustomBinding((ConstraintLayout) rootView, adContent, adTitle,
          btLeft, btRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
