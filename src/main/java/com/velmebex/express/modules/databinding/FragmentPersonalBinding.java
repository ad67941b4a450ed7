/*
 * Connects the fragment_personal layout to typed Java references. Either inflate method builds the
 * view tree from that resource and passes its root to bind. bind finds sixteen descendant views by
 * id and checks each one. It returns an instance only when all of them exist, and it throws naming
 * the first absent id otherwise. The finished object holds only final references, so callers read
 * views through its fields and reach the top of the tree through getRoot.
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

import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


/**
 * Instances are immutable holders: each field is assigned once in the private constructor, and
 * bind is the only code that calls it, so a caller never sees a partially filled binding.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout; bind's cast fixes that type, so the layout's top-level
   * element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field's declared type must match the view class declared at its id, because
   * findChildViewById's generic result is cast on assignment and a mismatch throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final UserTabView InsuranceBeneficiary;

  @NonNull
  public final LinearLayout InsuranceBeneficiaryMore;

  @NonNull
  public final UserTabView InsuranceBeneficiaryName;

  @NonNull
  public final UserTabView InsuranceBeneficiaryNumber;

  @NonNull
  public final UserTabView InsuranceBeneficiaryTime;

  @NonNull
  public final TextView authenticationMsg;

  @NonNull
  public final TextView authenticationStatus;

  @NonNull
  public final UserTabView documentNumber;

  @NonNull
  public final TextView documentPhoto;

  @NonNull
  public final ImageView documentPhotoImage;

  @NonNull
  public final UserTabView documentType;

  @NonNull
  public final LinearLayout layoutInsuranceBeneficiary;

  @NonNull
  public final LinearLayout layoutRealNameAuthentication;

  @NonNull
  public final UserTabView personalAccount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final UserTabView vFragmentPersonalEmail;

  /**
   * Private so that instances come only from bind, after every argument has been checked as
   * non-null.
   */
  private FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull UserTabView InsuranceBeneficiary,
      @NonNull LinearLayout InsuranceBeneficiaryMore, @NonNull UserTabView InsuranceBeneficiaryName,
      @NonNull UserTabView InsuranceBeneficiaryNumber, @NonNull UserTabView InsuranceBeneficiaryTime,
      @NonNull TextView authenticationMsg, @NonNull TextView authenticationStatus,
      @NonNull UserTabView documentNumber, @NonNull TextView documentPhoto,
      @NonNull ImageView documentPhotoImage, @NonNull UserTabView documentType,
      @NonNull LinearLayout layoutInsuranceBeneficiary, @NonNull LinearLayout layoutRealNameAuthentication,
      @NonNull UserTabView personalAccount, @NonNull TitleBar titleBar,
      @NonNull UserTabView vFragmentPersonalEmail) {
    this.rootLayout = rootView;
    this.InsuranceBeneficiary = InsuranceBeneficiary;
    this.InsuranceBeneficiaryMore = InsuranceBeneficiaryMore;
    this.InsuranceBeneficiaryName = InsuranceBeneficiaryName;
    this.InsuranceBeneficiaryNumber = InsuranceBeneficiaryNumber;
    this.InsuranceBeneficiaryTime = InsuranceBeneficiaryTime;
    this.authenticationMsg = authenticationMsg;
    this.authenticationStatus = authenticationStatus;
    this.documentNumber = documentNumber;
    this.documentPhoto = documentPhoto;
    this.documentPhotoImage = documentPhotoImage;
    this.documentType = documentType;
    this.layoutInsuranceBeneficiary = layoutInsuranceBeneficiary;
    this.layoutRealNameAuthentication = layoutRealNameAuthentication;
    this.personalAccount = personalAccount;
    this.titleBar = titleBar;
    this.vFragmentPersonalEmail = vFragmentPersonalEmail;
  }

  /**
   * Returns the same root object that bind received, which is what a fragment would return as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the inflater gets no parent to build LayoutParams for the root from
   * its XML layout attributes; whoever later adds the root to a container has to supply them.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given: the parent still supplies
    // LayoutParams, but the inflater returns the layout's own root instead of the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as an externally supplied view.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each writes its id into id before searching, so on failure
   * id names the first view missing in that order, not every missing one.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.Insurance_beneficiary;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id, which sends control to the error path below.
      UserTabView InsuranceBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBeneficiary == null) {
        break missingId;
      }

      id = R.id.Insurance_beneficiary_more;
      LinearLayout InsuranceBeneficiaryMore = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBeneficiaryMore == null) {
        break missingId;
      }

      id = R.id.Insurance_beneficiary_name;
      UserTabView InsuranceBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.Insurance_beneficiary_number;
      UserTabView InsuranceBeneficiaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBeneficiaryNumber == null) {
        break missingId;
      }

      id = R.id.Insurance_beneficiary_time;
      UserTabView InsuranceBeneficiaryTime = ViewBindings.findChildViewById(rootView, id);
      if (InsuranceBeneficiaryTime == null) {
        break missingId;
      }

      id = R.id.authentication_msg;
      TextView authenticationMsg = ViewBindings.findChildViewById(rootView, id);
      if (authenticationMsg == null) {
        break missingId;
      }

      id = R.id.authentication_status;
      TextView authenticationStatus = ViewBindings.findChildViewById(rootView, id);
      if (authenticationStatus == null) {
        break missingId;
      }

      id = R.id.document_number;
      UserTabView documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.document_photo;
      TextView documentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (documentPhoto == null) {
        break missingId;
      }

      id = R.id.document_photo_image;
      ImageView documentPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (documentPhotoImage == null) {
        break missingId;
      }

      id = R.id.document_type;
      UserTabView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.layout_Insurance_beneficiary;
      LinearLayout layoutInsuranceBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsuranceBeneficiary == null) {
        break missingId;
      }

      id = R.id.layout_real_name_authentication;
      LinearLayout layoutRealNameAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealNameAuthentication == null) {
        break missingId;
      }

      id = R.id.personalAccount;
      UserTabView personalAccount = ViewBindings.findChildViewById(rootView, id);
      if (personalAccount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_fragment_personal_email;
      UserTabView vFragmentPersonalEmail = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentPersonalEmail == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPersonalBinding((LinearLayout) rootView, InsuranceBeneficiary,
          InsuranceBeneficiaryMore, InsuranceBeneficiaryName, InsuranceBeneficiaryNumber,
          InsuranceBeneficiaryTime, authenticationMsg, authenticationStatus, documentNumber,
          documentPhoto, documentPhotoImage, documentType, layoutInsuranceBeneficiary,
          layoutRealNameAuthentication, personalAccount, titleBar, vFragmentPersonalEmail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, if
    // only the third lookup fails, the message ends with the resource name of
    // Insurance_beneficiary_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
