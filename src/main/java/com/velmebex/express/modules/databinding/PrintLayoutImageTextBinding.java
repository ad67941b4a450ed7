/*
 * Gives typed access to the two children of the print_layout_image_text layout, an ImageView and a
 * TextView under a LinearLayout root. inflate builds the tree and hands its root to bind, which
 * looks up both ids and either returns a new holder or throws, naming the missing one.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PrintLayoutImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView printLayoutImageTextIv;

  @NonNull
  public final TextView printLayoutImageTextTv;

  private PrintLayoutImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView printLayoutImageTextIv, @NonNull TextView printLayoutImageTextTv) {
    this.root = rootView;
    this.printLayoutImageTextIv = printLayoutImageTextIv;
    this.printLayoutImageTextTv = printLayoutImageTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrintLayoutImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLayoutImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. addView below does the attaching
    // and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.print_layout_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLayoutImageTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // If the ImageView is missing, the break happens before the TextView is looked up, so the
    // message names print_layout_image_text_iv even when both are absent.
    missingId: {
      id = R.id.print_layout_image_text_iv;
      ImageView printLayoutImageTextIv = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageTextIv == null) {
        break missingId;
      }

      id = R.id.print_layout_image_text_tv;
      TextView printLayoutImageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (printLayoutImageTextTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new PrintLayoutImageTextBinding((LinearLayout) rootView, printLayoutImageTextIv,
          printLayoutImageTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
