/*
 * Binds the fragment_suggestion layout to twelve child views plus the root. inflate builds the
 * tree and hands it to bind, which resolves each child by ID and stops with an exception at the
 * first one absent. The root ConstraintLayout is stored twice: once privately for getRoot and once
 * as the public rootView field, both referring to the same object. All fields are final and set
 * only by the private constructor.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView helper;

  @NonNull
  public final RecyclerView imageListView;

  @NonNull
  public final TagFlowLayout recycler;

  /**
   * Same object as root; it is filled from the root itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as a plain View, so only View methods apply through this field.
   */
  @NonNull
  public final View viewSuggestion;

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is left to the check below, so
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragmentSuggestionBinding(@NonNull ConstraintLayout root, @NonNull Button confirm,
      @NonNull EditText editText, @NonNull TextView helper, @NonNull RecyclerView imageListView,
      @NonNull TagFlowLayout recycler, @NonNull ConstraintLayout rootView,
      @NonNull TextView textView10, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TitleBar titleBar,
      @NonNull View viewSuggestion) {
    this.root = root;
    this.confirm = confirm;
    this.editText = editText;
    this.helper = helper;
    this.imageListView = imageListView;
    this.recycler = recycler;
    this.rootView = rootView;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleBar = titleBar;
    this.viewSuggestion = viewSuggestion;
  }

  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before every lookup, so after a break it holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.helper;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.recycler;
      TagFlowLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the rootView field comes from this
      // cast. Because the cast sits between lookups, a root that is not a ConstraintLayout throws
      // ClassCastException here, once recycler is found but before textView10 and the later views
      // are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_suggestion;
      View viewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestion == null) {
        break missingId;
      }

      // The root is cast again for the private field, so root and rootView hold the same
      // reference.
      return new FragmentSuggestionBinding((ConstraintLayout) rootView, confirm, editText, helper,
          imageListView, recycler, rootView_, textView10, textView6, textView7, textView8, textView9,
          titleBar, viewSuggestion);
    }
    // The numeric ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
