/*
 * Binds the view_bill_pay_status layout, which mixes plain views with three child views that are
 * themselves wrapped in bindings of other classes. The inflate overloads build the layout and pass
 * its root to bind. bind finds each child by ID, and for the three status children it calls the
 * matching class's bind on the found view, so their lookups and failures happen inside this call.
 * A successful result holds three resolved nested bindings plus twelve direct view references,
 * none of them null.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ViewBillPayStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the bill_status_pay_ing child; its getRoot returns that child view, not
     * this layout's root.
     */
    @NonNull
    public final ViewBillPayIngStatusBinding billStatusPayIng;

    @NonNull
    public final ViewBillPayoffStatusBinding billStatusPayoff;

    /**
     * Built by ViewBillPeriodStatusBinding.bind on the bill_status_period child during this
     * class's bind.
     */
    @NonNull
    public final ViewBillPeriodStatusBinding billStatusPeriod;

    @NonNull
    public final ConstraintLayout clSpecificBill;

    @NonNull
    public final ConstraintLayout layoutBillStatus;

    @NonNull
    public final ConstraintLayout layoutCollapse;

    @NonNull
    public final TextView tvCollapse;

    @NonNull
    public final TextView tvInstalledBill;

    @NonNull
    public final TextView tvInstalledBillAmount;

    @NonNull
    public final TextView tvRepaidBill;

    @NonNull
    public final TextView tvRepaidBillAmount;

    @NonNull
    public final TextView tvSpecificBill;

    @NonNull
    public final TextView tvSpecificBillAmount;

    @NonNull
    public final View viewData1;

    @NonNull
    public final View viewData2;

    /**
     * Receives the nested bindings already built, not raw views, so these three parameter types
     * differ from what findChildViewById returned for their IDs.
     */
    private ViewBillPayStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewBillPayIngStatusBinding billStatusPayIng,
            @NonNull ViewBillPayoffStatusBinding billStatusPayoff,
            @NonNull ViewBillPeriodStatusBinding billStatusPeriod,
            @NonNull ConstraintLayout clSpecificBill, @NonNull ConstraintLayout layoutBillStatus,
            @NonNull ConstraintLayout layoutCollapse, @NonNull TextView tvCollapse,
            @NonNull TextView tvInstalledBill, @NonNull TextView tvInstalledBillAmount,
            @NonNull TextView tvRepaidBill, @NonNull TextView tvRepaidBillAmount,
            @NonNull TextView tvSpecificBill, @NonNull TextView tvSpecificBillAmount,
            @NonNull View viewData1, @NonNull View viewData2) {
        this.rootView = rootView;
        this.billStatusPayIng = billStatusPayIng;
        this.billStatusPayoff = billStatusPayoff;
        this.billStatusPeriod = billStatusPeriod;
        this.clSpecificBill = clSpecificBill;
        this.layoutBillStatus = layoutBillStatus;
        this.layoutCollapse = layoutCollapse;
        this.tvCollapse = tvCollapse;
        this.tvInstalledBill = tvInstalledBill;
        this.tvInstalledBillAmount = tvInstalledBillAmount;
        this.tvRepaidBill = tvRepaidBill;
        this.tvRepaidBillAmount = tvRepaidBillAmount;
        this.tvSpecificBill = tvSpecificBill;
        this.tvSpecificBillAmount = tvSpecificBillAmount;
        this.viewData1 = viewData1;
        this.viewData2 = viewData2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBillPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBillPayStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflation contract as the sibling bindings: the parent only supplies layout params,
        // and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_bill_pay_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBillPayStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bill_status_pay_ing;
            // Looked up as a plain View because only the child itself is needed here; the nested
            // binding below does the typed lookups inside it.
            View billStatusPayIng = ViewBindings.findChildViewById(rootView, id);
            if (billStatusPayIng == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. That bind
            // casts the child to ConstraintLayout, and if the child lacks one of its own required
            // views, its NullPointerException escapes here and names that inner ID, not
            // bill_status_pay_ing.
            ViewBillPayIngStatusBinding billStatusPayIngBinding = ViewBillPayIngStatusBinding.bind(billStatusPayIng);

            id = R.id.bill_status_payoff;
            View billStatusPayoff = ViewBindings.findChildViewById(rootView, id);
            if (billStatusPayoff == null) {
                break missingId;
            }
            // Same pattern for the payoff child: a missing inner view, or a child that is not a
            // ConstraintLayout, fails inside ViewBillPayoffStatusBinding.bind before any later ID
            // here is checked.
            ViewBillPayoffStatusBinding billStatusPayoffBinding = ViewBillPayoffStatusBinding.bind(billStatusPayoff);

            id = R.id.bill_status_period;
            View billStatusPeriod = ViewBindings.findChildViewById(rootView, id);
            if (billStatusPeriod == null) {
                break missingId;
            }
            // The period child's binding is built before cl_specific_bill and the rest are looked
            // up, so a failure inside it is reported ahead of any missing direct child.
            ViewBillPeriodStatusBinding billStatusPeriodBinding = ViewBillPeriodStatusBinding.bind(billStatusPeriod);

            id = R.id.cl_specific_bill;
            ConstraintLayout clSpecificBill = ViewBindings.findChildViewById(rootView, id);
            if (clSpecificBill == null) {
                break missingId;
            }

            id = R.id.layout_bill_status;
            ConstraintLayout layoutBillStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutBillStatus == null) {
                break missingId;
            }

            id = R.id.layout_collapse;
            ConstraintLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollapse == null) {
                break missingId;
            }

            id = R.id.tv_collapse;
            TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
            if (tvCollapse == null) {
                break missingId;
            }

            id = R.id.tv_installed_bill;
            TextView tvInstalledBill = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalledBill == null) {
                break missingId;
            }

            id = R.id.tv_installed_bill_amount;
            TextView tvInstalledBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalledBillAmount == null) {
                break missingId;
            }

            id = R.id.tv_repaid_bill;
            TextView tvRepaidBill = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaidBill == null) {
                break missingId;
            }

            id = R.id.tv_repaid_bill_amount;
            TextView tvRepaidBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaidBillAmount == null) {
                break missingId;
            }

            id = R.id.tv_specific_bill;
            TextView tvSpecificBill = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecificBill == null) {
                break missingId;
            }

            id = R.id.tv_specific_bill_amount;
            TextView tvSpecificBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecificBillAmount == null) {
                break missingId;
            }

            // view_data_1 and view_data_2 are also IDs used by the overdue-status binding;
            // findChildViewById returns the first match under this rootView, so these lookups pick
            // up the views in this layout.
            id = R.id.view_data_1;
            View viewData1 = ViewBindings.findChildViewById(rootView, id);
            if (viewData1 == null) {
                break missingId;
            }

            id = R.id.view_data_2;
            View viewData2 = ViewBindings.findChildViewById(rootView, id);
            if (viewData2 == null) {
                break missingId;
            }

            // Passes the three nested binding objects in place of their views; the cast of
            // rootView requires a ConstraintLayout root.
            return new ViewBillPayStatusBinding((ConstraintLayout) rootView, billStatusPayIngBinding,
                    billStatusPayoffBinding, billStatusPeriodBinding, clSpecificBill, layoutBillStatus,
                    layoutCollapse, tvCollapse, tvInstalledBill, tvInstalledBillAmount, tvRepaidBill,
                    tvRepaidBillAmount, tvSpecificBill, tvSpecificBillAmount, viewData1, viewData2);
        }
        // A failure inside a nested bind throws before reaching this line, so only missing direct
        // children are reported from here, with id holding the last ID assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
