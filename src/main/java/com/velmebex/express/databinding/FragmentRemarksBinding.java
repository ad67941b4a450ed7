/*
 * Exposes the fragment_remarks layout through typed fields: a tag flow of common remarks, a text
 * input, a confirm button, a title bar and two word-count labels. The inflate overloads call bind.
 * bind resolves the six children in order and throws on the first missing one. Unlike bind, the
 * constructor here is public and does no lookups.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TagFlowLayout commonRemarks;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText remarksInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvWordTotal;

  @NonNull
  public static FragmentRemarksBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemarksBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for the root's layout params; when attachToParent is true it must be
    // non-null for addView below.
    final View root = inflater.inflate(R.layout.fragment_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Stores each argument as given with no lookups or checks, so a caller using it directly must
   * supply the views itself.
   */
  public FragmentRemarksBinding(@NonNull final LinearLayout root,
      @NonNull final TagFlowLayout commonRemarks, @NonNull final Button confirmBtn,
      @NonNull final EditText remarksInput, @NonNull final TitleBar titleBar,
      @NonNull final TextView tvWordCount, @NonNull final TextView tvWordTotal) {
    this.root = root;
    this.commonRemarks = commonRemarks;
    this.confirmBtn = confirmBtn;
    this.remarksInput = remarksInput;
    this.titleBar = titleBar;
    this.tvWordCount = tvWordCount;
    this.tvWordTotal = tvWordTotal;
  }

  @NonNull
  public static FragmentRemarksBinding bind(@NonNull final View rootView) {
    int id;
    // A break here skips the remaining lookups and leaves id pointing at the view that was not
    // found.
    missingId:
    {
      id = R.id.commonRemarks;
      final TagFlowLayout commonRemarks = ViewBindings.findChildViewById(rootView, id);
      if (commonRemarks == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      final Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.remarksInput;
      final EditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }
      id = R.id.titleBar;
      final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The ids tv_word_count and tv_word_total are snake_case, while their fields are camelCase.
      id = R.id.tv_word_count;
      final TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }
      id = R.id.tv_word_total;
      final TextView tvWordTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTotal == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new FragmentRemarksBinding((LinearLayout) rootView, commonRemarks, confirmBtn,
          remarksInput, titleBar, tvWordCount, tvWordTotal);
    }
    // Example: if remarksInput is missing, the two earlier lookups pass, id equals
    // R.id.remarksInput, and the message ends with its resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
