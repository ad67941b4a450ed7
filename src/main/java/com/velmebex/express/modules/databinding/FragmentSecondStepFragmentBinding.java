/*
 * Wraps the view tree of a scrolling layout that holds text labels, editable fields and a button.
 * It inflates the layout resource or takes a root that is already inflated, looks up a fixed set
 * of child views by resource ID, and keeps them as typed final fields beside the root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so an
 * instance exists only once every required view has been found. A missing view stops bind with a
 * NullPointerException that names the resource, and a root of the wrong class fails the cast when
 * the object is built. The object holds no state beyond these view references, which never change
 * after construction.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.express.R;


/**
 * Callers cannot build an instance directly, so they go through inflate or bind. The object keeps
 * every bound view reachable for as long as the binding itself is reachable.
 */
public final class FragmentSecondStepFragmentBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, narrowed to NestedScrollView. If a layout's top element
   * is some other class, the cast in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is non-null whenever an instance exists, because bind leaves before
   * construction on any null lookup. Callers therefore need no null checks on these fields.
   */
  @NonNull
  public final TextView billReceiptAddress;

  /**
   * Fields typed ClearImageEditText need the view with that ID to be that class or a subclass. The
   * generic lookup in bind casts on assignment, so a layout that uses another view class for this
   * ID fails with ClassCastException.
   */
  @NonNull
  public final ClearImageEditText companyName;

  @NonNull
  public final TextView companyNameTxt;

  @NonNull
  public final ClearImageEditText detailAddress;

  @NonNull
  public final TextView detailAddressTxt;

  @NonNull
  public final TextView educationLevel;

  @NonNull
  public final TextView educationLevelTxt;

  @NonNull
  public final ClearImageEditText email;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final ClearImageEditText homePageLink;

  @NonNull
  public final TextView homePageLinkTxt;

  /**
   * This view is found by ID below the root, so it is a descendant of rootView and never the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutStepSecond;

  @NonNull
  public final ClearImageEditText lineIdPhoneNum;

  @NonNull
  public final TextView lineIdPhoneNumTxt;

  @NonNull
  public final TextView maritalStatus;

  @NonNull
  public final TextView maritalStatusTxt;

  @NonNull
  public final TextView monthlyIncome;

  @NonNull
  public final TextView monthlyIncomeTxt;

  @NonNull
  public final TextView msgExplain;

  @NonNull
  public final Button nextSecondStep;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView occupationTxt;

  @NonNull
  public final TextView personContactInformation;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView regionTxt;

  /**
   * The viewMsg fields are typed as plain View, so any view class satisfies these lookups. For
   * them bind checks only that the ID is present.
   */
  @NonNull
  public final View viewMsg1;

  @NonNull
  public final View viewMsg2;

  @NonNull
  public final View viewMsg3;

  @NonNull
  public final View viewMsg4;

  @NonNull
  public final View viewMsg5;

  @NonNull
  public final View viewMsg6;

  @NonNull
  public final View viewMsg7;

  @NonNull
  public final View viewMsg8;

  @NonNull
  public final TextView workingExperience;

  @NonNull
  public final TextView workingExperienceTxt;

  /**
   * The constructor only stores its arguments and checks nothing, relying on bind having already
   * rejected nulls. Most parameters share the type TextView, so two of them swapped here or in the
   * call from bind would still compile and would bind fields to the wrong views.
   */
  private FragmentSecondStepFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView billReceiptAddress, @NonNull ClearImageEditText companyName,
      @NonNull TextView companyNameTxt, @NonNull ClearImageEditText detailAddress,
      @NonNull TextView detailAddressTxt, @NonNull TextView educationLevel,
      @NonNull TextView educationLevelTxt, @NonNull ClearImageEditText email,
      @NonNull TextView emailTxt, @NonNull ClearImageEditText homePageLink,
      @NonNull TextView homePageLinkTxt, @NonNull ConstraintLayout layoutStepSecond,
      @NonNull ClearImageEditText lineIdPhoneNum, @NonNull TextView lineIdPhoneNumTxt,
      @NonNull TextView maritalStatus, @NonNull TextView maritalStatusTxt,
      @NonNull TextView monthlyIncome, @NonNull TextView monthlyIncomeTxt,
      @NonNull TextView msgExplain, @NonNull Button nextSecondStep, @NonNull TextView occupation,
      @NonNull TextView occupationTxt, @NonNull TextView personContactInformation,
      @NonNull TextView region, @NonNull TextView regionTxt, @NonNull View viewMsg1,
      @NonNull View viewMsg2, @NonNull View viewMsg3, @NonNull View viewMsg4,
      @NonNull View viewMsg5, @NonNull View viewMsg6, @NonNull View viewMsg7,
      @NonNull View viewMsg8, @NonNull TextView workingExperience,
      @NonNull TextView workingExperienceTxt) {
    this.rootView = rootView;
    this.billReceiptAddress = billReceiptAddress;
    this.companyName = companyName;
    this.companyNameTxt = companyNameTxt;
    this.detailAddress = detailAddress;
    this.detailAddressTxt = detailAddressTxt;
    this.educationLevel = educationLevel;
    this.educationLevelTxt = educationLevelTxt;
    this.email = email;
    this.emailTxt = emailTxt;
    this.homePageLink = homePageLink;
    this.homePageLinkTxt = homePageLinkTxt;
    this.layoutStepSecond = layoutStepSecond;
    this.lineIdPhoneNum = lineIdPhoneNum;
    this.lineIdPhoneNumTxt = lineIdPhoneNumTxt;
    this.maritalStatus = maritalStatus;
    this.maritalStatusTxt = maritalStatusTxt;
    this.monthlyIncome = monthlyIncome;
    this.monthlyIncomeTxt = monthlyIncomeTxt;
    this.msgExplain = msgExplain;
    this.nextSecondStep = nextSecondStep;
    this.occupation = occupation;
    this.occupationTxt = occupationTxt;
    this.personContactInformation = personContactInformation;
    this.region = region;
    this.regionTxt = regionTxt;
    this.viewMsg1 = viewMsg1;
    this.viewMsg2 = viewMsg2;
    this.viewMsg3 = viewMsg3;
    this.viewMsg4 = viewMsg4;
    this.viewMsg5 = viewMsg5;
    this.viewMsg6 = viewMsg6;
    this.viewMsg7 = viewMsg7;
    this.viewMsg8 = viewMsg8;
    this.workingExperience = workingExperience;
    this.workingExperienceTxt = workingExperienceTxt;
  }

  /**
   * Returns the same view that bind received, with the return type narrowed from ViewBinding's
   * View to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from. The root's
   * layout attributes that depend on a parent therefore take effect only once it is added to one.
   */
  @NonNull
  public static FragmentSecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params.
   * The view is then added by hand, because inflating with attach set to true would return the
   * parent instead of the inflated root, and bind needs the root.
   */
  @NonNull
  public static FragmentSecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so only one missing view is ever
   * reported. For example, if both email and region are absent, the email lookup runs first and
   * breaks out, region is never searched, and the message names email's resource.
   */
  @NonNull
  public static FragmentSecondStepFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView and not rootView itself, and it returns null
      // when rootView is not a ViewGroup. In that case this first lookup already fails, and this
      // ID is the one reported.
      id = R.id.bill_receipt_address;
      TextView billReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (billReceiptAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      ClearImageEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_txt;
      TextView companyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTxt == null) {
        break missingId;
      }

      id = R.id.detail_address;
      ClearImageEditText detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detail_address_txt;
      TextView detailAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressTxt == null) {
        break missingId;
      }

      id = R.id.education_level;
      TextView educationLevel = ViewBindings.findChildViewById(rootView, id);
      if (educationLevel == null) {
        break missingId;
      }

      id = R.id.education_level_txt;
      TextView educationLevelTxt = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTxt == null) {
        break missingId;
      }

      id = R.id.email;
      ClearImageEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_txt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.home_page_link;
      ClearImageEditText homePageLink = ViewBindings.findChildViewById(rootView, id);
      if (homePageLink == null) {
        break missingId;
      }

      id = R.id.home_page_link_txt;
      TextView homePageLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (homePageLinkTxt == null) {
        break missingId;
      }

      // The search recurses through nested groups, so views inside this ConstraintLayout are found
      // by the same root-based lookups as direct children.
      id = R.id.layout_step_second;
      ConstraintLayout layoutStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepSecond == null) {
        break missingId;
      }

      id = R.id.line_id_phone_num;
      ClearImageEditText lineIdPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (lineIdPhoneNum == null) {
        break missingId;
      }

      id = R.id.line_id_phone_num_txt;
      TextView lineIdPhoneNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (lineIdPhoneNumTxt == null) {
        break missingId;
      }

      id = R.id.marital_status;
      TextView maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.marital_status_txt;
      TextView maritalStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusTxt == null) {
        break missingId;
      }

      id = R.id.monthly_income;
      TextView monthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncome == null) {
        break missingId;
      }

      id = R.id.monthly_income_txt;
      TextView monthlyIncomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeTxt == null) {
        break missingId;
      }

      id = R.id.msg_explain;
      TextView msgExplain = ViewBindings.findChildViewById(rootView, id);
      if (msgExplain == null) {
        break missingId;
      }

      id = R.id.next_second_step;
      Button nextSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (nextSecondStep == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.occupation_txt;
      TextView occupationTxt = ViewBindings.findChildViewById(rootView, id);
      if (occupationTxt == null) {
        break missingId;
      }

      id = R.id.person_contact_information;
      TextView personContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (personContactInformation == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_txt;
      TextView regionTxt = ViewBindings.findChildViewById(rootView, id);
      if (regionTxt == null) {
        break missingId;
      }

      id = R.id.view_msg_1;
      View viewMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg1 == null) {
        break missingId;
      }

      id = R.id.view_msg_2;
      View viewMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg2 == null) {
        break missingId;
      }

      id = R.id.view_msg_3;
      View viewMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg3 == null) {
        break missingId;
      }

      id = R.id.view_msg_4;
      View viewMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg4 == null) {
        break missingId;
      }

      id = R.id.view_msg_5;
      View viewMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg5 == null) {
        break missingId;
      }

      id = R.id.view_msg_6;
      View viewMsg6 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg6 == null) {
        break missingId;
      }

      id = R.id.view_msg_7;
      View viewMsg7 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg7 == null) {
        break missingId;
      }

      id = R.id.view_msg_8;
      View viewMsg8 = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg8 == null) {
        break missingId;
      }

      id = R.id.working_experience;
      TextView workingExperience = ViewBindings.findChildViewById(rootView, id);
      if (workingExperience == null) {
        break missingId;
      }

      id = R.id.working_experience_txt;
      TextView workingExperienceTxt = ViewBindings.findChildViewById(rootView, id);
      if (workingExperienceTxt == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out. The root cast runs only after every
      // child has been found, so a root of the wrong class surfaces only when the layout is
      // otherwise complete.
      return new FragmentSecondStepFragmentBinding((NestedScrollView) rootView, billReceiptAddress,
          companyName, companyNameTxt, detailAddress, detailAddressTxt, educationLevel,
          educationLevelTxt, email, emailTxt, homePageLink, homePageLinkTxt, layoutStepSecond,
          lineIdPhoneNum, lineIdPhoneNumTxt, maritalStatus, maritalStatusTxt, monthlyIncome,
          monthlyIncomeTxt, msgExplain, nextSecondStep, occupation, occupationTxt,
          personContactInformation, region, regionTxt, viewMsg1, viewMsg2, viewMsg3, viewMsg4,
          viewMsg5, viewMsg6, viewMsg7, viewMsg8, workingExperience, workingExperienceTxt);
    }
    // Runs only after a break. It turns the numeric ID into its full resource name for the
    // message, and it throws Resources.NotFoundException instead if the resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
