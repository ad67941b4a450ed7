/*
 * Binds the views of the print_layout_text_operation_base layout: a PrintSeekBar, four CheckBox
 * toggles and two ImageView controls under a ConstraintLayout root. Both inflate overloads lead
 * into bind, which looks up each child by id and builds the holder, or throws on the first child
 * it cannot find. Callers then read the public final fields directly, and getRoot returns the
 * inflated root for placing in a container.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.printer.widget.PrintSeekBar;
import com.velmebex.express.R;


public final class PrintLayoutTextOperationBaseBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot can return it without a cast; the cast in
   * bind guarantees the type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrintSeekBar SeekBar;

  @NonNull
  public final CheckBox TextBold;

  @NonNull
  public final CheckBox TextInclined;

  @NonNull
  public final ImageView TextSizeNus;

  @NonNull
  public final ImageView TextSizePlus;

  @NonNull
  public final CheckBox TextStrikeThrough;

  @NonNull
  public final CheckBox TextUnderline;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the layout.
   */
  private PrintLayoutTextOperationBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrintSeekBar SeekBar, @NonNull CheckBox TextBold, @NonNull CheckBox TextInclined,
      @NonNull ImageView TextSizeNus, @NonNull ImageView TextSizePlus,
      @NonNull CheckBox TextStrikeThrough, @NonNull CheckBox TextUnderline) {
    this.rootView = rootView;
    this.SeekBar = SeekBar;
    this.TextBold = TextBold;
    this.TextInclined = TextInclined;
    this.TextSizeNus = TextSizeNus;
    this.TextSizePlus = TextSizePlus;
    this.TextStrikeThrough = TextStrikeThrough;
    this.TextUnderline = TextUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintLayoutTextOperationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the caller must
    // supply them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLayoutTextOperationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching is
    // always false here and is done by hand below, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.print_layout_text_operation_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLayoutTextOperationBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if _seekBar resolves but _text_bold does not, the exception names _text_bold and
    // the later ids are never searched.
    missingId: {
      id = R.id._seekBar;
      // findChildViewById looks among the descendants of rootView, so the root itself never
      // matches an id.
      PrintSeekBar SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar == null) {
        break missingId;
      }

      id = R.id._text_bold;
      CheckBox TextBold = ViewBindings.findChildViewById(rootView, id);
      if (TextBold == null) {
        break missingId;
      }

      id = R.id._text_inclined;
      CheckBox TextInclined = ViewBindings.findChildViewById(rootView, id);
      if (TextInclined == null) {
        break missingId;
      }

      id = R.id._text_size_nus;
      ImageView TextSizeNus = ViewBindings.findChildViewById(rootView, id);
      if (TextSizeNus == null) {
        break missingId;
      }

      id = R.id._text_size_plus;
      ImageView TextSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (TextSizePlus == null) {
        break missingId;
      }

      id = R.id._text_strike_through;
      CheckBox TextStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (TextStrikeThrough == null) {
        break missingId;
      }

      id = R.id._text_underline;
      CheckBox TextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (TextUnderline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new PrintLayoutTextOperationBaseBinding((ConstraintLayout) rootView, SeekBar,
          TextBold, TextInclined, TextSizeNus, TextSizePlus, TextStrikeThrough, TextUnderline);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
