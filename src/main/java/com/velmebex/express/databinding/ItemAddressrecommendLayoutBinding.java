/*
 * Wraps the item_addressrecommend_layout tree, holding its ConstraintLayout root and one TextView.
 * Both inflate overloads finish in bind. bind looks up that single TextView and either returns the
 * binding or throws with its resource name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddressrecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIaMsg;

  private ItemAddressrecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIaMsg) {
    this.rootView = rootView;
    this.tvIaMsg = tvIaMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressrecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressrecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a true attachToParent requires a non-null parent.
    // The parent otherwise only contributes layout params.
    View root = inflater.inflate(R.layout.item_addressrecommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressrecommendLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_ia_msg;
      // The only required child. If it is absent, the missing-id exit always reports tv_ia_msg.
      TextView tvIaMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIaMsg == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemAddressrecommendLayoutBinding((ConstraintLayout) rootView, tvIaMsg);
    }
    // The resource name comes from the root's Resources, in package:id/name form, and is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
