package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.common.invoice.view.InvoiceView;
import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.TabView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the fragment_invoice_apply layout, so callers reach each
 * child through a field instead of repeated findViewById calls; instances come only from bind,
 * called directly or through either inflate.
 */
public final class FragmentInvoiceApplyBinding implements ViewBinding {
  /**
   * Root view passed to bind; kept private and returned by getRoot, while the public parent field
   * refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor; bind checks every looked-up view
   * for null before constructing, so none of them is null on a returned binding.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout clCompanyName;

  @NonNull
  public final ConstraintLayout clPersonalName;

  @NonNull
  public final UserTabView companyAddressSelector;

  @NonNull
  public final InvoiceView companyAddressTitle;

  @NonNull
  public final TabView companyCountrySelect;

  @NonNull
  public final ClearImageEditText companyDetailAddress;

  @NonNull
  public final TextView companyDetailAddressTips;

  @NonNull
  public final InvoiceView companyEmail;

  @NonNull
  public final TextView companyFillExample;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group companyGroup;

  @NonNull
  public final InvoiceView companyName;

  @NonNull
  public final InvoiceView companyPhone;

  @NonNull
  public final UserTabView companyPostCode;

  @NonNull
  public final InvoiceView companySubsidiaryNo;

  @NonNull
  public final InvoiceView companyTaxNo;

  @NonNull
  public final InvoiceView companyTinEdit;

  @NonNull
  public final TextView companyTips;

  @NonNull
  public final InvoiceView companyType;

  @NonNull
  public final InvoiceView invoiceType;

  @NonNull
  public final Button next;

  /**
   * Not filled by a child lookup: bind sets this to the root view itself, so parent and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final UserTabView personAddressSelector;

  @NonNull
  public final TabView personCountrySelect;

  @NonNull
  public final ClearImageEditText personDetailAddress;

  @NonNull
  public final TextView personDetailAddressTips;

  /**
   * Second Group helper, used the same way as companyGroup for whichever views the layout lists
   * under it.
   */
  @NonNull
  public final Group personGroup;

  @NonNull
  public final UserTabView personPostCode;

  @NonNull
  public final InvoiceView personTinEdit;

  @NonNull
  public final InvoiceView personalAddressTitle;

  @NonNull
  public final InvoiceView personalEmail;

  @NonNull
  public final InvoiceView personalIdentityNo;

  @NonNull
  public final InvoiceView personalName;

  @NonNull
  public final InvoiceView personalPhone;

  @NonNull
  public final TextView personalTips;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView toComInvoiceTitle;

  @NonNull
  public final ImageView toPerInvoiceTitle;

  /**
   * Private so only bind builds a binding; it only stores the arguments, which bind has already
   * checked for null, in the matching fields.
   */
  private FragmentInvoiceApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout clCompanyName, @NonNull ConstraintLayout clPersonalName,
      @NonNull UserTabView companyAddressSelector, @NonNull InvoiceView companyAddressTitle,
      @NonNull TabView companyCountrySelect, @NonNull ClearImageEditText companyDetailAddress,
      @NonNull TextView companyDetailAddressTips, @NonNull InvoiceView companyEmail,
      @NonNull TextView companyFillExample, @NonNull Group companyGroup,
      @NonNull InvoiceView companyName, @NonNull InvoiceView companyPhone,
      @NonNull UserTabView companyPostCode, @NonNull InvoiceView companySubsidiaryNo,
      @NonNull InvoiceView companyTaxNo, @NonNull InvoiceView companyTinEdit,
      @NonNull TextView companyTips, @NonNull InvoiceView companyType,
      @NonNull InvoiceView invoiceType, @NonNull Button next, @NonNull ConstraintLayout parent,
      @NonNull UserTabView personAddressSelector, @NonNull TabView personCountrySelect,
      @NonNull ClearImageEditText personDetailAddress, @NonNull TextView personDetailAddressTips,
      @NonNull Group personGroup, @NonNull UserTabView personPostCode,
      @NonNull InvoiceView personTinEdit, @NonNull InvoiceView personalAddressTitle,
      @NonNull InvoiceView personalEmail, @NonNull InvoiceView personalIdentityNo,
      @NonNull InvoiceView personalName, @NonNull InvoiceView personalPhone,
      @NonNull TextView personalTips, @NonNull TextView tips, @NonNull TitleBar titleBar,
      @NonNull ImageView toComInvoiceTitle, @NonNull ImageView toPerInvoiceTitle) {
    // Assignments follow the parameter order; adding a view means keeping the field, the parameter
    // and the constructor call in bind in the same order, since many parameters share a type and a
    // swap would still compile.
    this.rootView = rootView;
    this.amount = amount;
    this.clCompanyName = clCompanyName;
    this.clPersonalName = clPersonalName;
    this.companyAddressSelector = companyAddressSelector;
    this.companyAddressTitle = companyAddressTitle;
    this.companyCountrySelect = companyCountrySelect;
    this.companyDetailAddress = companyDetailAddress;
    this.companyDetailAddressTips = companyDetailAddressTips;
    this.companyEmail = companyEmail;
    this.companyFillExample = companyFillExample;
    this.companyGroup = companyGroup;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyPostCode = companyPostCode;
    this.companySubsidiaryNo = companySubsidiaryNo;
    this.companyTaxNo = companyTaxNo;
    this.companyTinEdit = companyTinEdit;
    this.companyTips = companyTips;
    this.companyType = companyType;
    this.invoiceType = invoiceType;
    this.next = next;
    this.parent = parent;
    this.personAddressSelector = personAddressSelector;
    this.personCountrySelect = personCountrySelect;
    this.personDetailAddress = personDetailAddress;
    this.personDetailAddressTips = personDetailAddressTips;
    this.personGroup = personGroup;
    this.personPostCode = personPostCode;
    this.personTinEdit = personTinEdit;
    this.personalAddressTitle = personalAddressTitle;
    this.personalEmail = personalEmail;
    this.personalIdentityNo = personalIdentityNo;
    this.personalName = personalName;
    this.personalPhone = personalPhone;
    this.personalTips = personalTips;
    this.tips = tips;
    this.titleBar = titleBar;
    this.toComInvoiceTitle = toComInvoiceTitle;
    this.toPerInvoiceTitle = toPerInvoiceTitle;
  }

  /**
   * Returns the same object passed to bind, so it is attached to a parent only if inflate was
   * asked to attach it or the caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: with a null parent the inflater has no parent to build
   * layout params from, so the root's layout_ attributes are not applied yet, and the returned
   * root stays detached.
   */
  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent is used only for layout params unless
   * attachToParent is true, in which case the root is added to it; attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps root pointing at the inflated
    // layout root; with true the inflater would return parent instead, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_invoice_apply, parent, false);
    if (attachToParent) {
      // addView with only a view appends the root after any children parent already has.
      parent.addView(root);
    }
    // Any missing child view makes bind throw, so inflate either returns a complete binding or
    // throws.
    return bind(root);
  }

  /**
   * Looks up each child id in a fixed order and builds the binding only if all are present. The
   * first missing one stops the search, so the error names only that id even when several are
   * absent; for example, with amount present and cl_company_name missing, id holds
   * R.id.cl_company_name at the break and no later lookups run.
   */
  @NonNull
  public static FragmentInvoiceApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only after a break, with id still holding the id that was not found.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup; the result is cast to the declared type on
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // being reported as missing.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cl_company_name;
      ConstraintLayout clCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyName == null) {
        break missingId;
      }

      id = R.id.cl_personal_name;
      ConstraintLayout clPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalName == null) {
        break missingId;
      }

      id = R.id.company_address_selector;
      UserTabView companyAddressSelector = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressSelector == null) {
        break missingId;
      }

      id = R.id.company_address_title;
      InvoiceView companyAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressTitle == null) {
        break missingId;
      }

      id = R.id.company_country_select;
      TabView companyCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (companyCountrySelect == null) {
        break missingId;
      }

      id = R.id.company_detail_address;
      ClearImageEditText companyDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailAddress == null) {
        break missingId;
      }

      id = R.id.company_detail_address_tips;
      TextView companyDetailAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailAddressTips == null) {
        break missingId;
      }

      id = R.id.company_email;
      InvoiceView companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.company_fill_example;
      TextView companyFillExample = ViewBindings.findChildViewById(rootView, id);
      if (companyFillExample == null) {
        break missingId;
      }

      id = R.id.company_group;
      // A Group is itself a view in the layout, so it is found and null-checked like the other
      // children.
      Group companyGroup = ViewBindings.findChildViewById(rootView, id);
      if (companyGroup == null) {
        break missingId;
      }

      id = R.id.company_name;
      InvoiceView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_phone;
      InvoiceView companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.company_post_code;
      UserTabView companyPostCode = ViewBindings.findChildViewById(rootView, id);
      if (companyPostCode == null) {
        break missingId;
      }

      id = R.id.company_subsidiary_no;
      InvoiceView companySubsidiaryNo = ViewBindings.findChildViewById(rootView, id);
      if (companySubsidiaryNo == null) {
        break missingId;
      }

      id = R.id.company_tax_no;
      InvoiceView companyTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (companyTaxNo == null) {
        break missingId;
      }

      id = R.id.company_tin_edit;
      InvoiceView companyTinEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyTinEdit == null) {
        break missingId;
      }

      id = R.id.company_tips;
      TextView companyTips = ViewBindings.findChildViewById(rootView, id);
      if (companyTips == null) {
        break missingId;
      }

      id = R.id.company_type;
      InvoiceView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      InvoiceView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the view passed in; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and id is not updated since this
      // step cannot take the missing-view path.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.person_address_selector;
      UserTabView personAddressSelector = ViewBindings.findChildViewById(rootView, id);
      if (personAddressSelector == null) {
        break missingId;
      }

      id = R.id.person_country_select;
      TabView personCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (personCountrySelect == null) {
        break missingId;
      }

      id = R.id.person_detail_address;
      ClearImageEditText personDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (personDetailAddress == null) {
        break missingId;
      }

      id = R.id.person_detail_address_tips;
      TextView personDetailAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (personDetailAddressTips == null) {
        break missingId;
      }

      id = R.id.person_group;
      Group personGroup = ViewBindings.findChildViewById(rootView, id);
      if (personGroup == null) {
        break missingId;
      }

      id = R.id.person_post_code;
      UserTabView personPostCode = ViewBindings.findChildViewById(rootView, id);
      if (personPostCode == null) {
        break missingId;
      }

      id = R.id.person_tin_edit;
      InvoiceView personTinEdit = ViewBindings.findChildViewById(rootView, id);
      if (personTinEdit == null) {
        break missingId;
      }

      id = R.id.personal_address_title;
      InvoiceView personalAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressTitle == null) {
        break missingId;
      }

      id = R.id.personal_email;
      InvoiceView personalEmail = ViewBindings.findChildViewById(rootView, id);
      if (personalEmail == null) {
        break missingId;
      }

      id = R.id.personal_identity_no;
      InvoiceView personalIdentityNo = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentityNo == null) {
        break missingId;
      }

      id = R.id.personal_name;
      InvoiceView personalName = ViewBindings.findChildViewById(rootView, id);
      if (personalName == null) {
        break missingId;
      }

      id = R.id.personal_phone;
      InvoiceView personalPhone = ViewBindings.findChildViewById(rootView, id);
      if (personalPhone == null) {
        break missingId;
      }

      id = R.id.personal_tips;
      TextView personalTips = ViewBindings.findChildViewById(rootView, id);
      if (personalTips == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_com_invoice_title;
      ImageView toComInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (toComInvoiceTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view has been found and none of the locals is
      // null.
      id = R.id.to_per_invoice_title;
      ImageView toPerInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (toPerInvoiceTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so the private root field and
      // parent end up as the same reference.
      return new FragmentInvoiceApplyBinding((ConstraintLayout) rootView, amount, clCompanyName,
          clPersonalName, companyAddressSelector, companyAddressTitle, companyCountrySelect,
          companyDetailAddress, companyDetailAddressTips, companyEmail, companyFillExample,
          companyGroup, companyName, companyPhone, companyPostCode, companySubsidiaryNo,
          companyTaxNo, companyTinEdit, companyTips, companyType, invoiceType, next, parent,
          personAddressSelector, personCountrySelect, personDetailAddress,
          personDetailAddressTips, personGroup, personPostCode, personTinEdit,
          personalAddressTitle, personalEmail, personalIdentityNo, personalName, personalPhone,
          personalTips, tips, titleBar, toComInvoiceTitle, toPerInvoiceTitle);
    }
    // The message carries the resource name of the failing id in the usual package:type/entry
    // form, for example "com.velmebex.express:id/amount" when the amount view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the id through the root view's Resources; the exception is
    // unchecked, so a layout missing a view fails here at bind time rather than later at a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
