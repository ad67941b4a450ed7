/*
 * Wraps a view tree inflated from R.layout.include_pre_complaint and keeps typed references to its
 * ConstraintLayout root and five TextViews, so callers never repeat the id lookups. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so every
 * instance comes from bind, and each field is assigned once to a view that was found.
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

public final class IncludePreComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meetProblem;

  @NonNull
  public final TextView problemDispatch;

  @NonNull
  public final TextView problemOther;

  @NonNull
  public final TextView problemParcel;

  @NonNull
  public final TextView problemPick;

  private IncludePreComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView meetProblem,
      @NonNull TextView problemDispatch, @NonNull TextView problemOther,
      @NonNull TextView problemParcel, @NonNull TextView problemPick) {
    this.rootView = rootView;
    this.meetProblem = meetProblem;
    this.problemDispatch = problemDispatch;
    this.problemOther = problemOther;
    this.problemParcel = problemParcel;
    this.problemPick = problemPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePreComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets the parent supply layout
    // params while the caller's flag alone decides attachment. A true flag requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.include_pre_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreComplaintBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.meet_problem;
      TextView meetProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetProblem == null) {
        break missingId;
      }

      id = R.id.problem_dispatch;
      TextView problemDispatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (problemDispatch == null) {
        break missingId;
      }

      id = R.id.problem_other;
      TextView problemOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (problemOther == null) {
        break missingId;
      }

      id = R.id.problem_parcel;
      TextView problemParcel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (problemParcel == null) {
        break missingId;
      }

      id = R.id.problem_pick;
      TextView problemPick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (problemPick == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new IncludePreComplaintBinding((ConstraintLayout) rootView, meetProblem,
          problemDispatch, problemOther, problemParcel, problemPick);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if
    // meet_problem and problem_dispatch are found but problem_other is absent, the message carries
    // the resource name for problem_other in the package:id/name form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
