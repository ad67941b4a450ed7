/*
 * Binds the fragment_suggestion_detail layout to twelve child views plus the root. Either inflate
 * overload ends in bind, which resolves each child by ID in a fixed order and throws at the first
 * one absent. The private root and the public rootView field are the same ConstraintLayout. Two
 * separate RecyclerViews are held, imageListView and vFragmentSuggestionDetailReplyRv, each found
 * under its own ID.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentSuggestionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView imageListView;

  /**
   * Refers to the same object as root; it is taken from the root by a cast, because ID lookups
   * search only descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView time;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView type;

  /**
   * A TextView under the v_fragment_suggestion_detail_reply ID, distinct from the RecyclerView
   * under the same ID with an _rv suffix.
   */
  @NonNull
  public final TextView vFragmentSuggestionDetailReply;

  @NonNull
  public final RecyclerView vFragmentSuggestionDetailReplyRv;

  @NonNull
  public static FragmentSuggestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout parameters for the root.
    // Attaching is deferred, so the method always returns the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_suggestion_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragmentSuggestionDetailBinding(@NonNull ConstraintLayout root,
      @NonNull TextView content, @NonNull EditText editText, @NonNull RecyclerView imageListView,
      @NonNull ConstraintLayout rootView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView time, @NonNull TitleBar titleBar, @NonNull TextView type,
      @NonNull TextView vFragmentSuggestionDetailReply,
      @NonNull RecyclerView vFragmentSuggestionDetailReplyRv) {
    this.root = root;
    this.content = content;
    this.editText = editText;
    this.imageListView = imageListView;
    this.rootView = rootView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.time = time;
    this.titleBar = titleBar;
    this.type = type;
    this.vFragmentSuggestionDetailReply = vFragmentSuggestionDetailReply;
    this.vFragmentSuggestionDetailReplyRv = vFragmentSuggestionDetailReplyRv;
  }

  @NonNull
  public static FragmentSuggestionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every lookup first records its ID in id, so a break leaves id pointing at the missing view.
    missingId: {
      // Views are checked in this order, and only the first absent one is reported: with both time
      // and type missing, the message names time.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      // This cast runs before textView10 is looked up. A root of another class throws
      // ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v_fragment_suggestion_detail_reply;
      TextView vFragmentSuggestionDetailReply = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentSuggestionDetailReply == null) {
        break missingId;
      }

      id = R.id.v_fragment_suggestion_detail_reply_rv;
      RecyclerView vFragmentSuggestionDetailReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentSuggestionDetailReplyRv == null) {
        break missingId;
      }

      // The same root reference fills both root and rootView.
      return new FragmentSuggestionDetailBinding((ConstraintLayout) rootView, content, editText,
          imageListView, rootView_, textView10, textView11, textView12, textView13, time, titleBar, type, vFragmentSuggestionDetailReply,
          vFragmentSuggestionDetailReplyRv);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
