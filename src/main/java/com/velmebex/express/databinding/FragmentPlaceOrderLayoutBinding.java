/*
 * Gives typed access to the views of the fragment_place_order_layout layout, so calling code
 * reaches them through fields instead of repeated ID lookups. Control flows from either inflate
 * overload, which inflates the layout and may attach it to a parent, into bind, which looks up
 * each view by ID in a fixed order and passes them all to the private constructor. The included
 * cogs layout is wrapped in its own binding and stored as a nested binding, not as a plain view.
 * If any lookup fails, bind throws a NullPointerException naming the first missing ID, so a
 * binding object exists only when every field holds a view. All fields are final and set once, so
 * the object does not change after bind returns it.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.velmebex.express.R;
import com.velmebex.widget.contacts.UniversalSendContactsView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.services.ServicesTabLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlaceOrderLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public rootView field, because bind passes
     * the inflated root view for both.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout aboutCod;

    @NonNull
    public final TextView aboutContent;

    @NonNull
    public final TextView aboutItemTypeDetail;

    @NonNull
    public final TextView aboutPolicyRequireTips;

    @NonNull
    public final TextView addressFromBooks;

    @NonNull
    public final UserTabView addressZoneSelector;

    @NonNull
    public final TextView arrivalNotSupportService;

    @NonNull
    public final TextView cleanReceiveInput;

    @NonNull
    public final ClearImageEditText codInput;

    @NonNull
    public final TextView fillDone;

    @NonNull
    public final AppCompatCheckBox fillEstPrice;

    @NonNull
    public final ConstraintLayout fillPriceView;

    @NonNull
    public final View fillSplit;

    @NonNull
    public final View fillSplit2;

    @NonNull
    public final TitleBar fillTitle;

    @NonNull
    public final TextView fillTxtEst;

    @NonNull
    public final ConstraintLayout fragmentAddressParse;

    @NonNull
    public final TextView fruitTips;

    /**
     * groupInfo, groupInfo2 and groupSend are ConstraintLayout Group helpers. They draw nothing
     * themselves and apply their visibility to the views they reference, so one call can show or
     * hide several views at once.
     */
    @NonNull
    public final Group groupInfo;

    @NonNull
    public final Group groupInfo2;

    @NonNull
    public final Group groupSend;

    /**
     * Nested binding for the included layout. bind finds the include's root by the include_cogs ID
     * and hands it to CommonCogsAmountLayoutBinding.bind, so that layout's child views are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final CommonCogsAmountLayoutBinding includeCogs;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout infoLayout2;

    @NonNull
    public final TextView infoMsg;

    @NonNull
    public final TextView infoMsg2;

    @NonNull
    public final TextView islandsTips;

    @NonNull
    public final LinearLayout llCod;

    @NonNull
    public final ServicesTabLayout opdInsurance;

    @NonNull
    public final ImageView productDel;

    @NonNull
    public final ImageView productDel2;

    @NonNull
    public final ImageView productHappy;

    @NonNull
    public final ImageView productHappy2;

    @NonNull
    public final TextView receiver;

    @NonNull
    public final AppCompatEditText receiverAddress;

    @NonNull
    public final AppCompatEditText receiverMobile;

    @NonNull
    public final AppCompatEditText receiverName;

    /**
     * Public alias of the layout root. bind passes the same cast root view here and to the private
     * root field, so both refer to one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox saveToBook;

    @NonNull
    public final NestedScrollView scrollOrder;

    @NonNull
    public final TextView selectService;

    @NonNull
    public final UniversalSendContactsView sendView;

    @NonNull
    public final UserTabView serviceAndPrice;

    @NonNull
    public final ConstraintLayout serviceAndPriceView;

    @NonNull
    public final UserTabView serviceDeclareValue;

    @NonNull
    public final ServicesTabLayout serviceInsured;

    @NonNull
    public final UserTabView servicePayment;

    @NonNull
    public final UserTabView serviceProduct;

    @NonNull
    public final UserTabView typeAndWeight;

    /**
     * Private, so in this code instances come only from bind, after every argument has been
     * checked for null. It stores the references as given, with no further checks.
     */
    private FragmentPlaceOrderLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout aboutCod,
        @NonNull TextView aboutContent,
        @NonNull TextView aboutItemTypeDetail,
        @NonNull TextView aboutPolicyRequireTips,
        @NonNull TextView addressFromBooks,
        @NonNull UserTabView addressZoneSelector,
        @NonNull TextView arrivalNotSupportService,
        @NonNull TextView cleanReceiveInput,
        @NonNull ClearImageEditText codInput,
        @NonNull TextView fillDone,
        @NonNull AppCompatCheckBox fillEstPrice,
        @NonNull ConstraintLayout fillPriceView,
        @NonNull View fillSplit,
        @NonNull View fillSplit2,
        @NonNull TitleBar fillTitle,
        @NonNull TextView fillTxtEst,
        @NonNull ConstraintLayout fragmentAddressParse,
        @NonNull TextView fruitTips,
        @NonNull Group groupInfo,
        @NonNull Group groupInfo2,
        @NonNull Group groupSend,
        @NonNull CommonCogsAmountLayoutBinding includeCogs,
        @NonNull ConstraintLayout infoLayout,
        @NonNull ConstraintLayout infoLayout2,
        @NonNull TextView infoMsg,
        @NonNull TextView infoMsg2,
        @NonNull TextView islandsTips,
        @NonNull LinearLayout llCod,
        @NonNull ServicesTabLayout opdInsurance,
        @NonNull ImageView productDel,
        @NonNull ImageView productDel2,
        @NonNull ImageView productHappy,
        @NonNull ImageView productHappy2,
        @NonNull TextView receiver,
        @NonNull AppCompatEditText receiverAddress,
        @NonNull AppCompatEditText receiverMobile,
        @NonNull AppCompatEditText receiverName,
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatCheckBox saveToBook,
        @NonNull NestedScrollView scrollOrder,
        @NonNull TextView selectService,
        @NonNull UniversalSendContactsView sendView,
        @NonNull UserTabView serviceAndPrice,
        @NonNull ConstraintLayout serviceAndPriceView,
        @NonNull UserTabView serviceDeclareValue,
        @NonNull ServicesTabLayout serviceInsured,
        @NonNull UserTabView servicePayment,
        @NonNull UserTabView serviceProduct,
        @NonNull UserTabView typeAndWeight
    ) {
        // Parameter order must match the argument order in bind's return statement. Many
        // parameters share a type, such as TextView or UserTabView, so swapping two would still
        // compile but would wire the wrong view to a field.
        this.root = root;
        this.aboutCod = aboutCod;
        this.aboutContent = aboutContent;
        this.aboutItemTypeDetail = aboutItemTypeDetail;
        this.aboutPolicyRequireTips = aboutPolicyRequireTips;
        this.addressFromBooks = addressFromBooks;
        this.addressZoneSelector = addressZoneSelector;
        this.arrivalNotSupportService = arrivalNotSupportService;
        this.cleanReceiveInput = cleanReceiveInput;
        this.codInput = codInput;
        this.fillDone = fillDone;
        this.fillEstPrice = fillEstPrice;
        this.fillPriceView = fillPriceView;
        this.fillSplit = fillSplit;
        this.fillSplit2 = fillSplit2;
        this.fillTitle = fillTitle;
        this.fillTxtEst = fillTxtEst;
        this.fragmentAddressParse = fragmentAddressParse;
        this.fruitTips = fruitTips;
        this.groupInfo = groupInfo;
        this.groupInfo2 = groupInfo2;
        this.groupSend = groupSend;
        this.includeCogs = includeCogs;
        this.infoLayout = infoLayout;
        this.infoLayout2 = infoLayout2;
        this.infoMsg = infoMsg;
        this.infoMsg2 = infoMsg2;
        this.islandsTips = islandsTips;
        this.llCod = llCod;
        this.opdInsurance = opdInsurance;
        this.productDel = productDel;
        this.productDel2 = productDel2;
        this.productHappy = productHappy;
        this.productHappy2 = productHappy2;
        this.receiver = receiver;
        this.receiverAddress = receiverAddress;
        this.receiverMobile = receiverMobile;
        this.receiverName = receiverName;
        this.rootView = rootView;
        this.saveToBook = saveToBook;
        this.scrollOrder = scrollOrder;
        this.selectService = selectService;
        this.sendView = sendView;
        this.serviceAndPrice = serviceAndPrice;
        this.serviceAndPriceView = serviceAndPriceView;
        this.serviceDeclareValue = serviceDeclareValue;
        this.serviceInsured = serviceInsured;
        this.servicePayment = servicePayment;
        this.serviceProduct = serviceProduct;
        this.typeAndWeight = typeAndWeight;
    }

    /**
     * Implements ViewBinding, so generic code can get the layout root without knowing this
     * concrete class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent. The layout root gets no layout params from a container and is not
     * attached anywhere; the caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentPlaceOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is then
     * called on it directly.
     */
    @NonNull
    public static FragmentPlaceOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. A non-null parent still supplies layout params
        // for the inflated root, and the returned view is the layout's own root. With attach set
        // to true, LayoutInflater would return the parent instead, and bind would run on the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_place_order_layout, parent, false);
        if (attachToParent) {
            // Attaches only after inflation is complete, using the layout params that parent
            // generated during inflate.
            parent.addView(root);
        }
        // If bind throws because a view is missing, root stays added to parent, since the addView
        // step has already run.
        return bind(root);
    }

    /**
     * Also serves views inflated elsewhere, for example by a fragment. rootView must be this
     * layout's root and must be a ConstraintLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentPlaceOrderLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block straight to the error code after it.
        // Only a pass in which every lookup succeeds reaches the return inside. Lookups run in the
        // order written, so only the first missing view is reported. For example, with both
        // fill_done and fruit_tips absent, the block exits at fill_done and id still holds
        // R.id.fill_done.
        missingId: {
            id = R.id.about_cod;
            // findChildViewById looks up the ID below rootView and returns null when nothing
            // matches. The result takes the type of the variable it is assigned to. A view with
            // this ID but a different class fails with ClassCastException at this assignment
            // rather than taking the missing-view path.
            ConstraintLayout aboutCod = ViewBindings.findChildViewById(rootView, id);
            if (aboutCod == null) {
                break missingId;
            }

            id = R.id.about_content;
            TextView aboutContent = ViewBindings.findChildViewById(rootView, id);
            if (aboutContent == null) {
                break missingId;
            }

            id = R.id.about_item_type_detail;
            TextView aboutItemTypeDetail = ViewBindings.findChildViewById(rootView, id);
            if (aboutItemTypeDetail == null) {
                break missingId;
            }

            id = R.id.about_policy_require_tips;
            TextView aboutPolicyRequireTips = ViewBindings.findChildViewById(rootView, id);
            if (aboutPolicyRequireTips == null) {
                break missingId;
            }

            id = R.id.address_from_books;
            TextView addressFromBooks = ViewBindings.findChildViewById(rootView, id);
            if (addressFromBooks == null) {
                break missingId;
            }

            id = R.id.addressZoneSelector;
            UserTabView addressZoneSelector = ViewBindings.findChildViewById(rootView, id);
            if (addressZoneSelector == null) {
                break missingId;
            }

            id = R.id.arrival_not_support_service;
            TextView arrivalNotSupportService = ViewBindings.findChildViewById(rootView, id);
            if (arrivalNotSupportService == null) {
                break missingId;
            }

            id = R.id.cleanReceiveInput;
            TextView cleanReceiveInput = ViewBindings.findChildViewById(rootView, id);
            if (cleanReceiveInput == null) {
                break missingId;
            }

            id = R.id.codInput;
            ClearImageEditText codInput = ViewBindings.findChildViewById(rootView, id);
            if (codInput == null) {
                break missingId;
            }

            id = R.id.fill_done;
            TextView fillDone = ViewBindings.findChildViewById(rootView, id);
            if (fillDone == null) {
                break missingId;
            }

            id = R.id.fill_est_price;
            AppCompatCheckBox fillEstPrice = ViewBindings.findChildViewById(rootView, id);
            if (fillEstPrice == null) {
                break missingId;
            }

            id = R.id.fill_price_view;
            ConstraintLayout fillPriceView = ViewBindings.findChildViewById(rootView, id);
            if (fillPriceView == null) {
                break missingId;
            }

            // Declared as plain View, so any view class carrying this ID passes the lookup.
            // fillSplit2 below is handled the same way.
            id = R.id.fill_split;
            View fillSplit = ViewBindings.findChildViewById(rootView, id);
            if (fillSplit == null) {
                break missingId;
            }

            id = R.id.fill_split_2;
            View fillSplit2 = ViewBindings.findChildViewById(rootView, id);
            if (fillSplit2 == null) {
                break missingId;
            }

            id = R.id.fill_title;
            TitleBar fillTitle = ViewBindings.findChildViewById(rootView, id);
            if (fillTitle == null) {
                break missingId;
            }

            id = R.id.fill_txt_est;
            TextView fillTxtEst = ViewBindings.findChildViewById(rootView, id);
            if (fillTxtEst == null) {
                break missingId;
            }

            id = R.id.fragment_address_parse;
            ConstraintLayout fragmentAddressParse = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddressParse == null) {
                break missingId;
            }

            id = R.id.fruit_tips;
            TextView fruitTips = ViewBindings.findChildViewById(rootView, id);
            if (fruitTips == null) {
                break missingId;
            }

            id = R.id.group_info;
            Group groupInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupInfo == null) {
                break missingId;
            }

            id = R.id.group_info_2;
            Group groupInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (groupInfo2 == null) {
                break missingId;
            }

            id = R.id.group_send;
            Group groupSend = ViewBindings.findChildViewById(rootView, id);
            if (groupSend == null) {
                break missingId;
            }

            id = R.id.include_cogs;
            // Looked up as a plain View. Any typed checks on the included layout's contents happen
            // in CommonCogsAmountLayoutBinding.bind on the next line.
            View includeCogs = ViewBindings.findChildViewById(rootView, id);
            if (includeCogs == null) {
                break missingId;
            }
            // Runs only after the include's root has been confirmed non-null. An exception thrown
            // inside the nested bind propagates from this call directly and does not go through
            // this method's missingId path.
            CommonCogsAmountLayoutBinding binding_includeCogs = CommonCogsAmountLayoutBinding.bind(includeCogs);

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.info_layout_2;
            ConstraintLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout2 == null) {
                break missingId;
            }

            id = R.id.info_msg;
            TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
            if (infoMsg == null) {
                break missingId;
            }

            id = R.id.info_msg_2;
            TextView infoMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (infoMsg2 == null) {
                break missingId;
            }

            id = R.id.islands_tips;
            TextView islandsTips = ViewBindings.findChildViewById(rootView, id);
            if (islandsTips == null) {
                break missingId;
            }

            id = R.id.llCod;
            LinearLayout llCod = ViewBindings.findChildViewById(rootView, id);
            if (llCod == null) {
                break missingId;
            }

            id = R.id.opdInsurance;
            ServicesTabLayout opdInsurance = ViewBindings.findChildViewById(rootView, id);
            if (opdInsurance == null) {
                break missingId;
            }

            id = R.id.product_del;
            ImageView productDel = ViewBindings.findChildViewById(rootView, id);
            if (productDel == null) {
                break missingId;
            }

            id = R.id.product_del_2;
            ImageView productDel2 = ViewBindings.findChildViewById(rootView, id);
            if (productDel2 == null) {
                break missingId;
            }

            id = R.id.product_happy;
            ImageView productHappy = ViewBindings.findChildViewById(rootView, id);
            if (productHappy == null) {
                break missingId;
            }

            id = R.id.product_happy_2;
            ImageView productHappy2 = ViewBindings.findChildViewById(rootView, id);
            if (productHappy2 == null) {
                break missingId;
            }

            id = R.id.receiver;
            TextView receiver = ViewBindings.findChildViewById(rootView, id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.receiverAddress;
            AppCompatEditText receiverAddress = ViewBindings.findChildViewById(rootView, id);
            if (receiverAddress == null) {
                break missingId;
            }

            id = R.id.receiverMobile;
            AppCompatEditText receiverMobile = ViewBindings.findChildViewById(rootView, id);
            if (receiverMobile == null) {
                break missingId;
            }

            id = R.id.receiverName;
            AppCompatEditText receiverName = ViewBindings.findChildViewById(rootView, id);
            if (receiverName == null) {
                break missingId;
            }

            // Casts the root itself instead of looking it up, because the lookups search below
            // rootView. The result becomes the public rootView field. A root that is not a
            // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.saveToBook;
            AppCompatCheckBox saveToBook = ViewBindings.findChildViewById(rootView, id);
            if (saveToBook == null) {
                break missingId;
            }

            id = R.id.scroll_order;
            NestedScrollView scrollOrder = ViewBindings.findChildViewById(rootView, id);
            if (scrollOrder == null) {
                break missingId;
            }

            id = R.id.select_service;
            TextView selectService = ViewBindings.findChildViewById(rootView, id);
            if (selectService == null) {
                break missingId;
            }

            id = R.id.send_view;
            UniversalSendContactsView sendView = ViewBindings.findChildViewById(rootView, id);
            if (sendView == null) {
                break missingId;
            }

            id = R.id.service_and_price;
            UserTabView serviceAndPrice = ViewBindings.findChildViewById(rootView, id);
            if (serviceAndPrice == null) {
                break missingId;
            }

            id = R.id.service_and_price_view;
            ConstraintLayout serviceAndPriceView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAndPriceView == null) {
                break missingId;
            }

            id = R.id.service_declare_value;
            UserTabView serviceDeclareValue = ViewBindings.findChildViewById(rootView, id);
            if (serviceDeclareValue == null) {
                break missingId;
            }

            id = R.id.serviceInsured;
            ServicesTabLayout serviceInsured = ViewBindings.findChildViewById(rootView, id);
            if (serviceInsured == null) {
                break missingId;
            }

            id = R.id.service_payment;
            UserTabView servicePayment = ViewBindings.findChildViewById(rootView, id);
            if (servicePayment == null) {
                break missingId;
            }

            id = R.id.service_product;
            UserTabView serviceProduct = ViewBindings.findChildViewById(rootView, id);
            if (serviceProduct == null) {
                break missingId;
            }

            id = R.id.typeAndWeight;
            UserTabView typeAndWeight = ViewBindings.findChildViewById(rootView, id);
            if (typeAndWeight == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no constructor argument is null. The
            // root is cast again for the private root field, while rootLayout fills the public
            // rootView field.
            return new FragmentPlaceOrderLayoutBinding((ConstraintLayout) rootView, aboutCod,
                aboutContent, aboutItemTypeDetail, aboutPolicyRequireTips, addressFromBooks,
                addressZoneSelector, arrivalNotSupportService, cleanReceiveInput, codInput,
                fillDone, fillEstPrice, fillPriceView, fillSplit, fillSplit2, fillTitle,
                fillTxtEst, fragmentAddressParse, fruitTips, groupInfo, groupInfo2, groupSend,
                binding_includeCogs, infoLayout, infoLayout2, infoMsg, infoMsg2, islandsTips,
                llCod, opdInsurance, productDel, productDel2, productHappy, productHappy2, receiver,
                receiverAddress, receiverMobile, receiverName, rootLayout, saveToBook, scrollOrder,
                selectService, sendView, serviceAndPrice, serviceAndPriceView, serviceDeclareValue,
                serviceInsured, servicePayment, serviceProduct, typeAndWeight);
        }
        // id still holds the ID of the lookup that failed. getResourceName turns it into the full
        // resource name for the message, in the form package:id/entry, such as an id/fill_done
        // entry when fill_done is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this method catches the exception, so the caller receives it with the missing
        // ID named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
