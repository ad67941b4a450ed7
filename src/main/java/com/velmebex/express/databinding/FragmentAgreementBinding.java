/*
 * Binds the fragment_agreement layout to typed fields: one TitleBar and eleven UserTabView rows.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up all twelve
 * children by id in declaration order and calls the private constructor only when every lookup
 * succeeds. The root must be a ConstraintLayout, and the first missing child ends the call with a
 * NullPointerException naming its id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAgreementBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which is what a host puts on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserTabView freightAgreement;

  @NonNull
  public final UserTabView insuranceAgreement;

  /**
   * The field keeps the spelling of its layout id, titileBar; the name is derived from that id, so
   * renaming the field means renaming the id as well.
   */
  @NonNull
  public final TitleBar titileBar;

  @NonNull
  public final UserTabView userAgreement;

  /**
   * Ids written with underscores, such as v_fragment_agreement_opd, appear here as camel-case
   * field names.
   */
  @NonNull
  public final UserTabView vFragmentAgreementOpd;

  @NonNull
  public final UserTabView vFragmentAgreementSpeed;

  @NonNull
  public final UserTabView vFragmentCod;

  @NonNull
  public final UserTabView vFragmentCodReceive;

  @NonNull
  public final UserTabView vFragmentFruit;

  @NonNull
  public final UserTabView vFragmentPlant;

  @NonNull
  public final UserTabView vFragmentPlus;

  @NonNull
  public final UserTabView vFragmentPrivacy;

  /**
   * The constructor is private, so a binding with any null view cannot be built; every argument
   * comes from a lookup that bind has checked.
   */
  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserTabView freightAgreement, @NonNull UserTabView insuranceAgreement,
      @NonNull TitleBar titileBar, @NonNull UserTabView userAgreement,
      @NonNull UserTabView vFragmentAgreementOpd, @NonNull UserTabView vFragmentAgreementSpeed,
      @NonNull UserTabView vFragmentCod, @NonNull UserTabView vFragmentCodReceive,
      @NonNull UserTabView vFragmentFruit, @NonNull UserTabView vFragmentPlant,
      @NonNull UserTabView vFragmentPlus, @NonNull UserTabView vFragmentPrivacy) {
    this.rootView = rootView;
    this.freightAgreement = freightAgreement;
    this.insuranceAgreement = insuranceAgreement;
    this.titileBar = titileBar;
    this.userAgreement = userAgreement;
    this.vFragmentAgreementOpd = vFragmentAgreementOpd;
    this.vFragmentAgreementSpeed = vFragmentAgreementSpeed;
    this.vFragmentCod = vFragmentCod;
    this.vFragmentCodReceive = vFragmentCodReceive;
    this.vFragmentFruit = vFragmentFruit;
    this.vFragmentPlant = vFragmentPlant;
    this.vFragmentPlus = vFragmentPlus;
    this.vFragmentPrivacy = vFragmentPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the ConstraintLayout that bind was given, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent, so the root's own layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the inflater returns the layout root; when
    // attachToParent is true, the root is added to the parent on the next line.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Each lookup either stores its view in a local or breaks to the throw, leaving id at the
    // failed id. For example, if the first five views exist but v_fragment_agreement_speed does
    // not, id holds R.id.v_fragment_agreement_speed. The six lookups after it are skipped, and
    // only that id is reported.
    missingId: {
      id = R.id.freight_agreement;
      // Returns null, and does not throw, when no view under the root has this id.
      UserTabView freightAgreement = ViewBindings.findChildViewById(rootView, id);
      if (freightAgreement == null) {
        break missingId;
      }

      id = R.id.insurance_agreement;
      UserTabView insuranceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAgreement == null) {
        break missingId;
      }

      id = R.id.titileBar;
      TitleBar titileBar = ViewBindings.findChildViewById(rootView, id);
      if (titileBar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      UserTabView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.v_fragment_agreement_opd;
      UserTabView vFragmentAgreementOpd = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentAgreementOpd == null) {
        break missingId;
      }

      id = R.id.v_fragment_agreement_speed;
      UserTabView vFragmentAgreementSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentAgreementSpeed == null) {
        break missingId;
      }

      id = R.id.v_fragment_cod;
      UserTabView vFragmentCod = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentCod == null) {
        break missingId;
      }

      id = R.id.v_fragment_cod_receive;
      UserTabView vFragmentCodReceive = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentCodReceive == null) {
        break missingId;
      }

      id = R.id.v_fragment_fruit;
      UserTabView vFragmentFruit = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentFruit == null) {
        break missingId;
      }

      id = R.id.v_fragment_plant;
      UserTabView vFragmentPlant = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentPlant == null) {
        break missingId;
      }

      id = R.id.v_fragment_plus;
      UserTabView vFragmentPlus = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentPlus == null) {
        break missingId;
      }

      // This is the last of the twelve lookups; only after it succeeds can the constructor be
      // reached.
      id = R.id.v_fragment_privacy;
      UserTabView vFragmentPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentPrivacy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentAgreementBinding((ConstraintLayout) rootView, freightAgreement,
          insuranceAgreement, titileBar, userAgreement, vFragmentAgreementOpd,
          vFragmentAgreementSpeed, vFragmentCod, vFragmentCodReceive, vFragmentFruit,
          vFragmentPlant, vFragmentPlus, vFragmentPrivacy);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
