/*
 * Wraps the inflated print_dialog_print_setting view tree and holds direct typed references to its
 * copy-count buttons and texts, radio buttons, radio groups, labels and plain Views, so callers
 * never look children up themselves. Both inflate overloads end in bind. bind resolves every
 * required child ID in a fixed order and only then calls the private constructor. The first ID it
 * cannot find aborts with a NullPointerException that names that resource. Once built, an instance
 * never changes, and getRoot returns the ConstraintLayout at the top of the inflated tree.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class PrintDialogPrintSettingBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed view to ConstraintLayout, so a root of any
   * other type throws ClassCastException, but only after all children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the private constructor, and bind passes only
   * lookups that were checked for null, so callers never need a null check on these fields.
   */
  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final TextView copies;

  @NonNull
  public final TextView copiesTxt;

  /**
   * Each AppCompatRadioButton is bound as its own field, apart from rgDensity and rgMode. The
   * binding does not record which group a button belongs to.
   */
  @NonNull
  public final AppCompatRadioButton dark;

  @NonNull
  public final AppCompatRadioButton imageText;

  @NonNull
  public final AppCompatRadioButton light;

  @NonNull
  public final AppCompatRadioButton miderate;

  @NonNull
  public final ImageView printClose;

  @NonNull
  public final ImageView printConfirm;

  @NonNull
  public final TextView printDensity;

  @NonNull
  public final TextView printMode;

  @NonNull
  public final RadioGroup rgDensity;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final AppCompatRadioButton text;

  @NonNull
  public final AppCompatRadioButton textTest;

  @NonNull
  public final View viewPrintSet;

  @NonNull
  public final View viewPrintSet2;

  @NonNull
  public final View viewPrintSet3;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument
   * exists. The argument order must match the order in which bind passes its locals.
   */
  private PrintDialogPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus, @NonNull TextView copies,
      @NonNull TextView copiesTxt, @NonNull AppCompatRadioButton dark,
      @NonNull AppCompatRadioButton imageText, @NonNull AppCompatRadioButton light,
      @NonNull AppCompatRadioButton miderate, @NonNull ImageView printClose,
      @NonNull ImageView printConfirm, @NonNull TextView printDensity, @NonNull TextView printMode,
      @NonNull RadioGroup rgDensity, @NonNull RadioGroup rgMode, @NonNull AppCompatRadioButton text,
      @NonNull AppCompatRadioButton textTest, @NonNull View viewPrintSet,
      @NonNull View viewPrintSet2, @NonNull View viewPrintSet3) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.copies = copies;
    this.copiesTxt = copiesTxt;
    this.dark = dark;
    this.imageText = imageText;
    this.light = light;
    this.miderate = miderate;
    this.printClose = printClose;
    this.printConfirm = printConfirm;
    this.printDensity = printDensity;
    this.printMode = printMode;
    this.rgDensity = rgDensity;
    this.rgMode = rgMode;
    this.text = text;
    this.textTest = textTest;
    this.viewPrintSet = viewPrintSet;
    this.viewPrintSet2 = viewPrintSet2;
    this.viewPrintSet3 = viewPrintSet3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintDialogPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. LayoutInflater then has no container from which to build the root's
    // LayoutParams, so the root's layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false. LayoutInflater builds LayoutParams that
    // match the parent's type, and bind still receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.print_dialog_print_setting, parent, false);
    // With attachToParent true, parent must be non-null. Otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogPrintSettingBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched for. After a break it therefore still
    // names the first child that could not be found.
    int id;
    // Labeled block. Any failed lookup breaks to the error path below. The error path is reached
    // only through a break, because the block itself ends in a return.
    missingId: {
      id = R.id.btn_minus;
      // findChildViewById searches the descendants of rootView. If btn_minus is absent, the method
      // stops here and never checks the later IDs.
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.copies;
      TextView copies = ViewBindings.findChildViewById(rootView, id);
      if (copies == null) {
        break missingId;
      }

      id = R.id.copies_txt;
      TextView copiesTxt = ViewBindings.findChildViewById(rootView, id);
      if (copiesTxt == null) {
        break missingId;
      }

      id = R.id.dark;
      AppCompatRadioButton dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.image_text;
      AppCompatRadioButton imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.light;
      AppCompatRadioButton light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.miderate;
      AppCompatRadioButton miderate = ViewBindings.findChildViewById(rootView, id);
      if (miderate == null) {
        break missingId;
      }

      id = R.id.print_close;
      ImageView printClose = ViewBindings.findChildViewById(rootView, id);
      if (printClose == null) {
        break missingId;
      }

      id = R.id.print_confirm;
      ImageView printConfirm = ViewBindings.findChildViewById(rootView, id);
      if (printConfirm == null) {
        break missingId;
      }

      id = R.id.print_density;
      TextView printDensity = ViewBindings.findChildViewById(rootView, id);
      if (printDensity == null) {
        break missingId;
      }

      id = R.id.print_mode;
      TextView printMode = ViewBindings.findChildViewById(rootView, id);
      if (printMode == null) {
        break missingId;
      }

      id = R.id.rg_density;
      RadioGroup rgDensity = ViewBindings.findChildViewById(rootView, id);
      if (rgDensity == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatRadioButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_test;
      AppCompatRadioButton textTest = ViewBindings.findChildViewById(rootView, id);
      if (textTest == null) {
        break missingId;
      }

      id = R.id.view_print_set;
      View viewPrintSet = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintSet == null) {
        break missingId;
      }

      id = R.id.view_print_set_2;
      View viewPrintSet2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintSet2 == null) {
        break missingId;
      }

      id = R.id.view_print_set_3;
      View viewPrintSet3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintSet3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type is.
      return new PrintDialogPrintSettingBinding((ConstraintLayout) rootView, btnMinus, btnPlus,
          copies, copiesTxt, dark, imageText, light, miderate, printClose, printConfirm,
          printDensity, printMode, rgDensity, rgMode, text, textTest, viewPrintSet, viewPrintSet2,
          viewPrintSet3);
    }
    // getResourceName turns the numeric ID into its package:type/entry text. For example, if this
    // lookup failed, the message ends in id/btn_minus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
