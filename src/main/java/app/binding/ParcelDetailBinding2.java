/*
 * Collects the child views of an inflated tree whose root is a ScrollView into one object of
 * public final fields. The static bind passes 39 resource IDs one at a time to
 * ViewFinder.findChildViewById and treats a null result as a missing view. Each lookup sits inside
 * the success branch of the one before, so the first null ends the chain. A single local id always
 * holds the ID most recently asked for, which lets the one exit after the nest name that view in a
 * NullPointerException. When every lookup succeeds, bind casts the root and hands it to the
 * constructor, which only assigns fields. It also passes the found views and the value d_2.o makes
 * from the order_dm view.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.imaging.ViewFinder;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.huawei.location.lite.common.http.d_2;

@SuppressWarnings("unused")
public final class ParcelDetailBinding2 {

    /**
     * Typed as ScrollView because bind casts its root argument to that class; it is the only
     * stored view that is not looked up by ID.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * This field and every later UserTabView field come from casts in bind. The layout entry under
     * each matching ID must therefore be a UserTabView or a subclass; otherwise that cast throws
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final UserTabView cdcType, couponView, discountParcelAmount, insuranceDeclare, insurancePrice;

    /**
     * Unlike every other field, this holds the return value of d_2.o called on the view found
     * under order_dm, not that view itself.
     */
    @NonNull
    public final d_2 orderDm;

    @NonNull
    public final UserTabView preDiscountParcelAmount, receiveTime;

    /**
     * A TextView field accepts any view whose class extends TextView, because bind checks these
     * entries only through a cast.
     */
    @NonNull
    public final TextView receiverAddress, sendAddress;

    /**
     * Seventeen UserTabView fields declared together, in the same order as the constructor's
     * parameters and the arguments bind passes.
     */
    @NonNull
    public final UserTabView speedPrice, tabCODNumber, tabChargedWeight, tabCodFee, tabCodTransferFee, tabCouponCode,
            tabFreightInsurance, tabFuelSurcharge, tabMaterialNumber, tabPackagingInsurance, tabParcelNumber,
            tabPreArriveTime, tabProductType, tabSettlementCategory, tabSize, tabTotalPrice, tabType;

    /**
     * tabTypeDetail is a TextView although the tab fields around it are UserTabView, so its layout
     * entry only has to extend TextView.
     */
    @NonNull
    public final TextView tabTypeDetail;

    @NonNull
    public final UserTabView tabValue, tabWeight;

    @NonNull
    public final TextView tvDstName, tvDstPhone, tvExtraHint, tvSrcName, tvSrcPhone;

    /**
     * The only child cast to ConstraintLayout; any other view group type under viewsContainer
     * fails that cast.
     */
    @NonNull
    public final ConstraintLayout viewsContainer;

    /**
     * Declared as plain View, so bind stores whatever view carries each divider ID without a cast,
     * and only its absence can make bind fail.
     */
    @NonNull
    public final View viewsDivider, viewsDivider1, viewsDivider2;

    /**
     * Assigns each of the 40 arguments to the field of the same name without any null check. bind
     * checks every looked-up view for null before calling here; the orderDm value it passes is the
     * result of d_2.o rather than a looked-up view. Twenty-six parameters share the UserTabView
     * type, so swapping two of them at a call site still compiles.
     */
    public ParcelDetailBinding2(ScrollView rootView, UserTabView cdcType, UserTabView couponView,
            UserTabView discountParcelAmount, UserTabView insuranceDeclare, UserTabView insurancePrice, d_2 orderDm,
            UserTabView preDiscountParcelAmount, UserTabView receiveTime, TextView receiverAddress,
            TextView sendAddress, UserTabView speedPrice, UserTabView tabCODNumber, UserTabView tabChargedWeight,
            UserTabView tabCodFee, UserTabView tabCodTransferFee, UserTabView tabCouponCode,
            UserTabView tabFreightInsurance, UserTabView tabFuelSurcharge, UserTabView tabMaterialNumber,
            UserTabView tabPackagingInsurance, UserTabView tabParcelNumber, UserTabView tabPreArriveTime,
            UserTabView tabProductType, UserTabView tabSettlementCategory, UserTabView tabSize,
            UserTabView tabTotalPrice, UserTabView tabType, TextView tabTypeDetail, UserTabView tabValue,
            UserTabView tabWeight, TextView tvDstName, TextView tvDstPhone, TextView tvExtraHint, TextView tvSrcName,
            TextView tvSrcPhone, ConstraintLayout viewsContainer, View viewsDivider, View viewsDivider1,
            View viewsDivider2) {
        this.rootView = rootView;
        this.cdcType = cdcType;
        this.couponView = couponView;
        this.discountParcelAmount = discountParcelAmount;
        this.insuranceDeclare = insuranceDeclare;
        this.insurancePrice = insurancePrice;
        this.orderDm = orderDm;
        this.preDiscountParcelAmount = preDiscountParcelAmount;
        this.receiveTime = receiveTime;
        this.receiverAddress = receiverAddress;
        this.sendAddress = sendAddress;
        this.speedPrice = speedPrice;
        this.tabCODNumber = tabCODNumber;
        this.tabChargedWeight = tabChargedWeight;
        this.tabCodFee = tabCodFee;
        this.tabCodTransferFee = tabCodTransferFee;
        this.tabCouponCode = tabCouponCode;
        this.tabFreightInsurance = tabFreightInsurance;
        this.tabFuelSurcharge = tabFuelSurcharge;
        this.tabMaterialNumber = tabMaterialNumber;
        this.tabPackagingInsurance = tabPackagingInsurance;
        this.tabParcelNumber = tabParcelNumber;
        this.tabPreArriveTime = tabPreArriveTime;
        this.tabProductType = tabProductType;
        this.tabSettlementCategory = tabSettlementCategory;
        this.tabSize = tabSize;
        this.tabTotalPrice = tabTotalPrice;
        this.tabType = tabType;
        this.tabTypeDetail = tabTypeDetail;
        this.tabValue = tabValue;
        this.tabWeight = tabWeight;
        this.tvDstName = tvDstName;
        this.tvDstPhone = tvDstPhone;
        this.tvExtraHint = tvExtraHint;
        this.tvSrcName = tvSrcName;
        this.tvSrcPhone = tvSrcPhone;
        this.viewsContainer = viewsContainer;
        this.viewsDivider = viewsDivider;
        this.viewsDivider1 = viewsDivider1;
        this.viewsDivider2 = viewsDivider2;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @SuppressWarnings("all")
    public static ParcelDetailBinding2 bind(@NonNull View rootView) {
        // id is reassigned just before every lookup. When a lookup returns null, control falls out
        // of all the nested ifs with id still holding the ID that failed, and the code after the
        // nest reports it. For example, if cdc_type is found but couponView is not, id equals
        // R.id.couponView when the exception message is built.
        int id = R.id.cdc_type;
        // The cast runs before the null check. Casting null yields null, so a missing view reaches
        // the check normally, while a present view of the wrong class throws ClassCastException
        // right here.
        UserTabView cdcType = (UserTabView) ViewFinder.findChildViewById(id, rootView);
        // Each if guards all later lookups, so a missing view skips every remaining lookup and at
        // most one ID is ever reported: the first missing one in this order.
        if (cdcType != null) {
            // To add a required view, insert its id assignment, lookup and null check at a new
            // depth, extend the constructor call and close one more brace. The exit after the nest
            // needs no change because it reads id.
            id = R.id.couponView;
            UserTabView couponView = (UserTabView) ViewFinder.findChildViewById(id, rootView);
            if (couponView != null) {
                id = R.id.discount_parcel_amount;
                UserTabView discountParcelAmount = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                if (discountParcelAmount != null) {
                    id = R.id.insurance_declare;
                    UserTabView insuranceDeclare = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                    if (insuranceDeclare != null) {
                        // With five UserTabView lookups in a row, the first null decides the
                        // reported ID: if insurance_declare and insurance_price are both absent,
                        // only insurance_declare is named.
                        id = R.id.insurance_price;
                        UserTabView insurancePrice = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                        if (insurancePrice != null) {
                            id = R.id.order_dm;
                            // order_dm is fetched as a plain View with no cast, because the view
                            // itself is not stored; it is passed to d_2.o below.
                            View orderDmView = ViewFinder.findChildViewById(id, rootView);
                            if (orderDmView != null) {
                                // d_2.o runs as soon as order_dm is found, before the 33 later
                                // lookups, so it is called even on attempts that then throw for a
                                // later missing view.
                                d_2 orderDm = d_2.o(orderDmView);
                                id = R.id.pre_discount_parcel_amount;
                                UserTabView preDiscountParcelAmount = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                if (preDiscountParcelAmount != null) {
                                    id = R.id.receiveTime;
                                    UserTabView receiveTime = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                    if (receiveTime != null) {
                                        id = R.id.receiverAddress;
                                        TextView receiverAddress = (TextView) ViewFinder.findChildViewById(id, rootView);
                                        if (receiverAddress != null) {
                                            id = R.id.sendAddress;
                                            TextView sendAddress = (TextView) ViewFinder.findChildViewById(id, rootView);
                                            if (sendAddress != null) {
                                                id = R.id.speed_price;
                                                UserTabView speedPrice = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                if (speedPrice != null) {
                                                    id = R.id.tabCODNumber;
                                                    UserTabView tabCODNumber = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                    if (tabCODNumber != null) {
                                                        id = R.id.tabChargedWeight;
                                                        UserTabView tabChargedWeight = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                        if (tabChargedWeight != null) {
                                                            // tabCODNumber and tabCodFee differ in letter case.
                                                            // R.id names are case-sensitive, so these are two
                                                            // distinct IDs, and each must be spelled exactly as
                                                            // in the layout.
                                                            id = R.id.tabCodFee;
                                                            UserTabView tabCodFee = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                            if (tabCodFee != null) {
                                                                id = R.id.tabCodTransferFee;
                                                                UserTabView tabCodTransferFee = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                if (tabCodTransferFee != null) {
                                                                    id = R.id.tabCouponCode;
                                                                    UserTabView tabCouponCode = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                    if (tabCouponCode != null) {
                                                                        // R.id constants mirror the layout's ID spelling,
                                                                        // not the field names: tabFreightInsurance is found
                                                                        // under tab_freight_insurance, while tabCouponCode
                                                                        // above keeps camel case.
                                                                        id = R.id.tab_freight_insurance;
                                                                        UserTabView tabFreightInsurance = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                        if (tabFreightInsurance != null) {
                                                                            id = R.id.tab_fuel_surcharge;
                                                                            UserTabView tabFuelSurcharge = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                            if (tabFuelSurcharge != null) {
                                                                                id = R.id.tabMaterialNumber;
                                                                                UserTabView tabMaterialNumber = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                if (tabMaterialNumber != null) {
                                                                                    id = R.id.tab_packaging_insurance;
                                                                                    UserTabView tabPackagingInsurance = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                    if (tabPackagingInsurance != null) {
                                                                                        id = R.id.tabParcelNumber;
                                                                                        UserTabView tabParcelNumber = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                        if (tabParcelNumber != null) {
                                                                                            id = R.id.tabPreArriveTime;
                                                                                            UserTabView tabPreArriveTime = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                            if (tabPreArriveTime != null) {
                                                                                                id = R.id.tabProductType;
                                                                                                UserTabView tabProductType = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                if (tabProductType != null) {
                                                                                                    id = R.id.tabSettlementCategory;
                                                                                                    UserTabView tabSettlementCategory = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                    if (tabSettlementCategory != null) {
                                                                                                        id = R.id.tabSize;
                                                                                                        UserTabView tabSize = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                        if (tabSize != null) {
                                                                                                            id = R.id.tabTotalPrice;
                                                                                                            UserTabView tabTotalPrice = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                            if (tabTotalPrice != null) {
                                                                                                                id = R.id.tabType;
                                                                                                                UserTabView tabType = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                if (tabType != null) {
                                                                                                                    // tabType_detail is the only ID in the chain that
                                                                                                                    // mixes camel case with an underscore. This lookup
                                                                                                                    // runs only after tabType has been found, and the
                                                                                                                    // result is cast to TextView.
                                                                                                                    id = R.id.tabType_detail;
                                                                                                                    TextView tabTypeDetail = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                    if (tabTypeDetail != null) {
                                                                                                                        id = R.id.tabValue;
                                                                                                                        UserTabView tabValue = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                        if (tabValue != null) {
                                                                                                                            id = R.id.tabWeight;
                                                                                                                            UserTabView tabWeight = (UserTabView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                            if (tabWeight != null) {
                                                                                                                                // The five text views are checked in the order
                                                                                                                                // tvDstName, tvDstPhone, tvExtraHint, tvSrcName,
                                                                                                                                // tvSrcPhone. If tvDstPhone and tvSrcName are both
                                                                                                                                // absent, the exception names tvDstPhone.
                                                                                                                                id = R.id.tvDstName;
                                                                                                                                TextView tvDstName = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                                if (tvDstName != null) {
                                                                                                                                    id = R.id.tvDstPhone;
                                                                                                                                    TextView tvDstPhone = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                                    if (tvDstPhone != null) {
                                                                                                                                        id = R.id.tvExtraHint;
                                                                                                                                        TextView tvExtraHint = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                                        if (tvExtraHint != null) {
                                                                                                                                            id = R.id.tvSrcName;
                                                                                                                                            TextView tvSrcName = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                                            if (tvSrcName != null) {
                                                                                                                                                id = R.id.tvSrcPhone;
                                                                                                                                                TextView tvSrcPhone = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                                                                                                                if (tvSrcPhone != null) {
                                                                                                                                                    id = R.id.viewsContainer;
                                                                                                                                                    ConstraintLayout viewsContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
                                                                                                                                                    if (viewsContainer != null) {
                                                                                                                                                        // The three divider lookups come last. A layout
                                                                                                                                                        // missing only a divider therefore still runs at
                                                                                                                                                        // least 36 earlier lookups and the d_2.o call before
                                                                                                                                                        // it throws.
                                                                                                                                                        id = R.id.viewsDivider;
                                                                                                                                                        View viewsDivider = ViewFinder.findChildViewById(id, rootView);
                                                                                                                                                        if (viewsDivider != null) {
                                                                                                                                                            id = R.id.viewsDivider1;
                                                                                                                                                            View viewsDivider1 = ViewFinder.findChildViewById(id, rootView);
                                                                                                                                                            if (viewsDivider1 != null) {
                                                                                                                                                                id = R.id.viewsDivider2;
                                                                                                                                                                View viewsDivider2 = ViewFinder.findChildViewById(id, rootView);
                                                                                                                                                                // Getting here means all 39 lookups returned
                                                                                                                                                                // non-null, which is the only path on which bind
                                                                                                                                                                // returns a value.
                                                                                                                                                                if (viewsDivider2 != null) {
                                                                                                                                                                    // The root is cast to ScrollView only here, after
                                                                                                                                                                    // every child is found. A root of another class
                                                                                                                                                                    // throws ClassCastException only when all children
                                                                                                                                                                    // exist; if a child is missing, the
                                                                                                                                                                    // NullPointerException below is raised even for a
                                                                                                                                                                    // non-ScrollView root. Arguments go by position in
                                                                                                                                                                    // the constructor's order.
                                                                                                                                                                    return new ParcelDetailBinding2((ScrollView) rootView, cdcType, couponView, discountParcelAmount, insuranceDeclare, insurancePrice, orderDm, preDiscountParcelAmount, receiveTime, receiverAddress, sendAddress, speedPrice, tabCODNumber, tabChargedWeight, tabCodFee, tabCodTransferFee, tabCouponCode, tabFreightInsurance, tabFuelSurcharge, tabMaterialNumber, tabPackagingInsurance, tabParcelNumber, tabPreArriveTime, tabProductType, tabSettlementCategory, tabSize, tabTotalPrice, tabType, tabTypeDetail, tabValue, tabWeight, tvDstName, tvDstPhone, tvExtraHint, tvSrcName, tvSrcPhone, viewsContainer, viewsDivider, viewsDivider1, viewsDivider2);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name, so a missing tabSize yields a name ending in
        // :id/tabSize. If the resources cannot resolve the ID, Resources.NotFoundException is
        // thrown here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers receive either a complete binding or
        // this exception, with the failed view's resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
