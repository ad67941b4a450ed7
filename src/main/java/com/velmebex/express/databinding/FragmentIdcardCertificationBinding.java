/*
 * Binds the views of the fragment_idcard_certification layout to typed final fields so callers can
 * use them without their own id lookups. Callers either inflate the layout with one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up all
 * nineteen child views by id and only then calls the private constructor. Because of that order, a
 * returned binding never holds a null field, and a failed lookup throws instead of yielding a
 * partial binding.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.identity.widget.PhotoView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentIdcardCertificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null whenever a binding exists,
   * because bind creates an instance only after every lookup has succeeded.
   */
  @NonNull
  public final ClearImageEditText CertificatesNum;

  @NonNull
  public final ConstraintLayout CertificatesNumLayout;

  @NonNull
  public final TextView CertificatesNumTxt;

  @NonNull
  public final PhotoView backIdCard;

  @NonNull
  public final PhotoView backVisa;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final PhotoView frontIdCard;

  @NonNull
  public final PhotoView frontVisa;

  @NonNull
  public final RadioButton idCard;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView nationalityTips;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final RadioButton passport;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only stores its arguments. It is private so that every instance passes through bind's checks
   * first.
   */
  private FragmentIdcardCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearImageEditText CertificatesNum,
      @NonNull ConstraintLayout CertificatesNumLayout, @NonNull TextView CertificatesNumTxt,
      @NonNull PhotoView backIdCard, @NonNull PhotoView backVisa, @NonNull TextView errorTip,
      @NonNull PhotoView frontIdCard, @NonNull PhotoView frontVisa, @NonNull RadioButton idCard,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView nationalityTips, @NonNull Button nextBtn, @NonNull RadioButton passport,
      @NonNull RadioGroup radioGroup, @NonNull TextView reminder, @NonNull TextView tips,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.CertificatesNum = CertificatesNum;
    this.CertificatesNumLayout = CertificatesNumLayout;
    this.CertificatesNumTxt = CertificatesNumTxt;
    this.backIdCard = backIdCard;
    this.backVisa = backVisa;
    this.errorTip = errorTip;
    this.frontIdCard = frontIdCard;
    this.frontVisa = frontVisa;
    this.idCard = idCard;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nationalityTips = nationalityTips;
    this.nextBtn = nextBtn;
    this.passport = passport;
    this.radioGroup = radioGroup;
    this.reminder = reminder;
    this.tips = tips;
    this.titleBar = titleBar;
  }

  /**
   * Returns the layout's top-level view, which is the one a fragment would hand back as its
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentIdcardCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdcardCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build layout params
    // from the parent without adding the view. The root is therefore the inflated layout itself
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_idcard_certification, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an attached view is already in the parent when the
    // fields are filled.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding all nineteen ids, or the method
   * throws. The lookups use ViewBindings.findChildViewById, which searches below rootView rather
   * than matching rootView itself.
   */
  @NonNull
  public static FragmentIdcardCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw,
    // with id still holding the id that failed. Lookups run in a fixed order, so only the first
    // missing view is reported. For example, if back_visa and tips were both absent, the message
    // would name back_visa.
    missingId: {
      id = R.id._certificates_num;
      ClearImageEditText CertificatesNum = ViewBindings.findChildViewById(rootView, id);
      if (CertificatesNum == null) {
        break missingId;
      }

      id = R.id._certificates_num_layout;
      ConstraintLayout CertificatesNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (CertificatesNumLayout == null) {
        break missingId;
      }

      id = R.id._certificates_num_txt;
      TextView CertificatesNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (CertificatesNumTxt == null) {
        break missingId;
      }

      id = R.id.back_id_card;
      PhotoView backIdCard = ViewBindings.findChildViewById(rootView, id);
      if (backIdCard == null) {
        break missingId;
      }

      id = R.id.back_visa;
      PhotoView backVisa = ViewBindings.findChildViewById(rootView, id);
      if (backVisa == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.front_id_card;
      PhotoView frontIdCard = ViewBindings.findChildViewById(rootView, id);
      if (frontIdCard == null) {
        break missingId;
      }

      id = R.id.front_visa;
      PhotoView frontVisa = ViewBindings.findChildViewById(rootView, id);
      if (frontVisa == null) {
        break missingId;
      }

      id = R.id.id_card;
      RadioButton idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.nationality_tips;
      TextView nationalityTips = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTips == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.passport;
      RadioButton passport = ViewBindings.findChildViewById(rootView, id);
      if (passport == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is known to be non-null.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is some other view type, even
      // when all children are present.
      return new FragmentIdcardCertificationBinding((ConstraintLayout) rootView, CertificatesNum,
          CertificatesNumLayout, CertificatesNumTxt, backIdCard, backVisa, errorTip, frontIdCard,
          frontVisa, idCard, line1, line2, line3, nationalityTips, nextBtn, passport, radioGroup,
          reminder, tips, titleBar);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
