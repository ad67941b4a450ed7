/*
 * Binds the fragment_suggestion_item layout, a ConstraintLayout root holding four TextViews.
 * inflate builds the tree and passes it to bind, which resolves each TextView by ID. bind throws
 * on the first one absent; otherwise it builds the object through the private constructor.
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

public final class FragmentSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names differ from their IDs: Content is looked up under _content, and Status, Time and
   * Type likewise under their underscored IDs.
   */
  @NonNull
  public final TextView Content;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView Time;

  @NonNull
  public final TextView Type;

  @NonNull
  public static FragmentSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_suggestion_item, parent, false);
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

  private FragmentSuggestionItemBinding(@NonNull ConstraintLayout root, @NonNull TextView Content,
      @NonNull TextView Status, @NonNull TextView Time, @NonNull TextView Type) {
    this.root = root;
    this.Content = Content;
    this.Status = Status;
    this.Time = Time;
    this.Type = Type;
  }

  @NonNull
  public static FragmentSuggestionItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it names the missing view; with both
    // _time and _type absent, _time is reported.
    missingId: {
      id = R.id._content;
      TextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id._status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id._time;
      TextView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      id = R.id._type;
      TextView Type = ViewBindings.findChildViewById(rootView, id);
      if (Type == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four views
      // are found.
      return new FragmentSuggestionItemBinding((ConstraintLayout) rootView, Content, Status, Time,
          Type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
