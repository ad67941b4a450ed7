/*
 * Binds the item_guide_layout layout to typed references. inflate builds the view tree from the
 * layout resource, then hands its root to bind. bind looks up three ImageView children by id and
 * wraps them, with the root, in an instance whose fields never change. bind can also be called
 * directly on a tree inflated elsewhere, and getRoot returns the same root that bind received.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final ImageView GuideClick;

  @NonNull
  public final ImageView GuideView;

  private ItemGuideLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Close,
      @NonNull ImageView GuideClick, @NonNull ImageView GuideView) {
    this.rootView = rootView;
    this.Close = Close;
    this.GuideClick = GuideClick;
    this.GuideView = GuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asks to attach, because
    // LayoutInflater returns the parent instead of the new view when it attaches. bind needs the
    // new view. parent is still passed so the root gets layout params from it. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id at
    // the first absent view, and only that view is named in the exception.
    missingId: {
      id = R.id._close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id._guide_click;
      ImageView GuideClick = ViewBindings.findChildViewById(rootView, id);
      if (GuideClick == null) {
        break missingId;
      }

      id = R.id._guide_view;
      ImageView GuideView = ViewBindings.findChildViewById(rootView, id);
      if (GuideView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws a
      // ClassCastException.
      return new ItemGuideLayoutBinding((ConstraintLayout) rootView, Close, GuideClick,
          GuideView);
    }
    // getResourceName turns the numeric id into its resource name, one ending in id/_close for the
    // first lookup, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
