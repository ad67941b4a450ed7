/*
 * Binds the item_empty_feedback_layout row, a ConstraintLayout with one ImageView and two
 * TextViews, to typed references. Both inflate overloads inflate the layout without attaching, add
 * it to a parent only on request, and pass the root to bind. bind looks up the three children in
 * order and throws a NullPointerException for the first missing ID, so the private constructor
 * receives only non-null views.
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

public final class ItemEmptyFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvNoFeedbackRecord;

  @NonNull
  public final TextView NoFeedbackRecord;

  @NonNull
  public final TextView NoFeedbackRecord2;

  /**
   * Private, so instances exist only after bind has checked all three children.
   */
  private ItemEmptyFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvNoFeedbackRecord, @NonNull TextView NoFeedbackRecord,
      @NonNull TextView NoFeedbackRecord2) {
    this.rootView = rootView;
    this.IvNoFeedbackRecord = IvNoFeedbackRecord;
    this.NoFeedbackRecord = NoFeedbackRecord;
    this.NoFeedbackRecord2 = NoFeedbackRecord2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, narrowing ViewBinding's View type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemEmptyFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not the parent; attaching is decided
    // below.
    View root = inflater.inflate(R.layout.item_empty_feedback_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id._iv_no_feedback_record;
      // If the view found under this ID is not an ImageView, the assignment throws
      // ClassCastException rather than reaching the missing-view message.
      ImageView IvNoFeedbackRecord = ViewBindings.findChildViewById(rootView, id);
      if (IvNoFeedbackRecord == null) {
        break missingId;
      }

      id = R.id._no_feedback_record;
      TextView NoFeedbackRecord = ViewBindings.findChildViewById(rootView, id);
      if (NoFeedbackRecord == null) {
        break missingId;
      }

      id = R.id._no_feedback_record_2;
      TextView NoFeedbackRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (NoFeedbackRecord2 == null) {
        break missingId;
      }

      return new ItemEmptyFeedbackLayoutBinding((ConstraintLayout) rootView, IvNoFeedbackRecord,
          NoFeedbackRecord, NoFeedbackRecord2);
    }
    // For example, when only _no_feedback_record_2 is missing, the first two lookups pass and the
    // message ends with _no_feedback_record_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
