/*
 * Holds the single RecyclerView found under a ConstraintLayout tree inflated from
 * R.layout.activity_web_image_display, together with that root. inflate builds the tree and passes
 * it to bind, which either returns the binding or throws when the RecyclerView id is absent.
 */
package com.velmebex.express.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebImageDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityWebImageDisplayRv;

  private ActivityWebImageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityWebImageDisplayRv) {
    this.rootView = rootView;
    this.activityWebImageDisplayRv = activityWebImageDisplayRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the layout's
    // own root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebImageDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup only, a failure here always reports activity_web_image_display_rv.
      id = R.id.activity_web_image_display_rv;
      RecyclerView activityWebImageDisplayRv = ViewBindings.findChildViewById(rootView, id);
      if (activityWebImageDisplayRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityWebImageDisplayBinding((ConstraintLayout) rootView,
          activityWebImageDisplayRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
