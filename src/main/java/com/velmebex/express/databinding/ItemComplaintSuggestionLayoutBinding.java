/*
 * Binds the item_complaint_suggestion_layout row, a ConstraintLayout holding four TextViews, to
 * public final fields. Either inflate overload inflates the layout without attaching, optionally
 * adds it to a parent, then hands the root to bind. bind resolves the children in a fixed order
 * and throws a NullPointerException for the first one absent, so a binding exists only when all
 * four views were found.
 */
package com.velmebex.express.databinding;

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

public final class ItemComplaintSuggestionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView QuestionContent;

  @NonNull
  public final TextView QuestionStatus;

  @NonNull
  public final TextView QuestionTime;

  @NonNull
  public final TextView QuestionType;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private ItemComplaintSuggestionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView QuestionContent, @NonNull TextView QuestionStatus,
      @NonNull TextView QuestionTime, @NonNull TextView QuestionType) {
    this.rootView = rootView;
    this.QuestionContent = QuestionContent;
    this.QuestionStatus = QuestionStatus;
    this.QuestionTime = QuestionTime;
    this.QuestionType = QuestionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; bind would
    // otherwise search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_complaint_suggestion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintSuggestionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label gives every null check one jump target; id is reassigned before each lookup so it
    // always names the lookup that failed.
    missingId: {
      id = R.id._question_content;
      TextView QuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (QuestionContent == null) {
        break missingId;
      }

      id = R.id._question_status;
      TextView QuestionStatus = ViewBindings.findChildViewById(rootView, id);
      if (QuestionStatus == null) {
        break missingId;
      }

      id = R.id._question_time;
      TextView QuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (QuestionTime == null) {
        break missingId;
      }

      id = R.id._question_type;
      TextView QuestionType = ViewBindings.findChildViewById(rootView, id);
      if (QuestionType == null) {
        break missingId;
      }

      // The cast runs only once all four children are found; a root that is not a ConstraintLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new ItemComplaintSuggestionLayoutBinding((ConstraintLayout) rootView, QuestionContent,
          QuestionStatus, QuestionTime, QuestionType);
    }
    // getResourceName turns the numeric ID into its full resource name, for example ending in
    // _question_time when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
