/*
 * Holds typed references to the views of the view_bill_overdue_status layout, so callers can reach
 * its text fields, image, containers and two plain views without their own lookups. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind resolves every
 * child by ID and either returns a fully populated binding or throws. The constructor is private
 * and only bind calls it, after every null check, so no binding ever holds a null field. The root
 * must be a ConstraintLayout, and the fields are final, so an instance never changes after
 * construction.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class ViewBillOverdueStatusBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and exposed only through getRoot; it is the same
     * object passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView billOverdueStatus;

    @NonNull
    public final ConstraintLayout clOverdueBill;

    @NonNull
    public final TextView currentBalanceOverdue;

    @NonNull
    public final ImageView ivOverdue;

    @NonNull
    public final ConstraintLayout layoutOverdueDetails;

    @NonNull
    public final TextView overdueAmount;

    @NonNull
    public final TextView overdueAmountExplain;

    @NonNull
    public final TextView overdueDetails;

    @NonNull
    public final TextView overdueExplain;

    @NonNull
    public final TextView tvInstalledBillAmountOverdue;

    @NonNull
    public final TextView tvInstalledBillOverdue;

    @NonNull
    public final TextView tvOverdueBill;

    @NonNull
    public final TextView tvOverdueBillAmount;

    @NonNull
    public final TextView tvRepaidBillAmountOverdue;

    @NonNull
    public final TextView tvRepaidBillOverdue;

    /**
     * Typed as plain View because bind looks these two up without a narrower type, so callers that
     * need a subclass must cast.
     */
    @NonNull
    public final View viewData1;

    @NonNull
    public final View viewData2;

    /**
     * Private so that bind is the only way in, which guarantees each argument was null-checked
     * first; it only stores references and does no lookups of its own.
     */
    private ViewBillOverdueStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView billOverdueStatus, @NonNull ConstraintLayout clOverdueBill,
            @NonNull TextView currentBalanceOverdue, @NonNull ImageView ivOverdue,
            @NonNull ConstraintLayout layoutOverdueDetails, @NonNull TextView overdueAmount,
            @NonNull TextView overdueAmountExplain, @NonNull TextView overdueDetails,
            @NonNull TextView overdueExplain, @NonNull TextView tvInstalledBillAmountOverdue,
            @NonNull TextView tvInstalledBillOverdue, @NonNull TextView tvOverdueBill,
            @NonNull TextView tvOverdueBillAmount, @NonNull TextView tvRepaidBillAmountOverdue,
            @NonNull TextView tvRepaidBillOverdue, @NonNull View viewData1, @NonNull View viewData2) {
        this.rootView = rootView;
        this.billOverdueStatus = billOverdueStatus;
        this.clOverdueBill = clOverdueBill;
        this.currentBalanceOverdue = currentBalanceOverdue;
        this.ivOverdue = ivOverdue;
        this.layoutOverdueDetails = layoutOverdueDetails;
        this.overdueAmount = overdueAmount;
        this.overdueAmountExplain = overdueAmountExplain;
        this.overdueDetails = overdueDetails;
        this.overdueExplain = overdueExplain;
        this.tvInstalledBillAmountOverdue = tvInstalledBillAmountOverdue;
        this.tvInstalledBillOverdue = tvInstalledBillOverdue;
        this.tvOverdueBill = tvOverdueBill;
        this.tvOverdueBillAmount = tvOverdueBillAmount;
        this.tvRepaidBillAmountOverdue = tvRepaidBillAmountOverdue;
        this.tvRepaidBillOverdue = tvRepaidBillOverdue;
        this.viewData1 = viewData1;
        this.viewData2 = viewData2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the layout's root layout parameters are not resolved
     * against any container, and nothing is attached.
     */
    @NonNull
    public static ViewBillOverdueStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBillOverdueStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent; the parent is still passed so that the root gets layout params
        // generated by it.
        View root = inflater.inflate(R.layout.view_bill_overdue_status, parent, false);
        // Attaching by hand afterwards means attachToParent true needs a non-null parent, or
        // addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order inside the labeled block, and the first lookup that
     * returns null jumps past the return with id still holding that child's ID. Example: if
     * cl_overdue_bill is absent, the check on billOverdueStatus passes, id becomes
     * R.id.cl_overdue_bill and the break fires. The thrown message then names that resource and
     * not any later missing one.
     */
    @NonNull
    public static ViewBillOverdueStatusBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and identifies the
        // missing view.
        int id;
        missingId: {
            id = R.id.bill_overdue_status;
            // findChildViewById searches the descendants of rootView for the ID and returns null
            // when none matches, which every check below relies on.
            TextView billOverdueStatus = ViewBindings.findChildViewById(rootView, id);
            if (billOverdueStatus == null) {
                break missingId;
            }

            id = R.id.cl_overdue_bill;
            ConstraintLayout clOverdueBill = ViewBindings.findChildViewById(rootView, id);
            if (clOverdueBill == null) {
                break missingId;
            }

            id = R.id.current_balance_overdue;
            TextView currentBalanceOverdue = ViewBindings.findChildViewById(rootView, id);
            if (currentBalanceOverdue == null) {
                break missingId;
            }

            id = R.id.iv_overdue;
            ImageView ivOverdue = ViewBindings.findChildViewById(rootView, id);
            if (ivOverdue == null) {
                break missingId;
            }

            id = R.id.layout_overdue_details;
            ConstraintLayout layoutOverdueDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverdueDetails == null) {
                break missingId;
            }

            id = R.id.overdue_amount;
            TextView overdueAmount = ViewBindings.findChildViewById(rootView, id);
            if (overdueAmount == null) {
                break missingId;
            }

            id = R.id.overdue_amount_explain;
            TextView overdueAmountExplain = ViewBindings.findChildViewById(rootView, id);
            if (overdueAmountExplain == null) {
                break missingId;
            }

            id = R.id.overdue_details;
            TextView overdueDetails = ViewBindings.findChildViewById(rootView, id);
            if (overdueDetails == null) {
                break missingId;
            }

            id = R.id.overdue_explain;
            TextView overdueExplain = ViewBindings.findChildViewById(rootView, id);
            if (overdueExplain == null) {
                break missingId;
            }

            id = R.id.tv_installed_bill_amount_overdue;
            TextView tvInstalledBillAmountOverdue = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalledBillAmountOverdue == null) {
                break missingId;
            }

            id = R.id.tv_installed_bill_overdue;
            TextView tvInstalledBillOverdue = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalledBillOverdue == null) {
                break missingId;
            }

            id = R.id.tv_overdue_bill;
            TextView tvOverdueBill = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdueBill == null) {
                break missingId;
            }

            id = R.id.tv_overdue_bill_amount;
            TextView tvOverdueBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdueBillAmount == null) {
                break missingId;
            }

            id = R.id.tv_repaid_bill_amount_overdue;
            TextView tvRepaidBillAmountOverdue = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaidBillAmountOverdue == null) {
                break missingId;
            }

            id = R.id.tv_repaid_bill_overdue;
            TextView tvRepaidBillOverdue = ViewBindings.findChildViewById(rootView, id);
            if (tvRepaidBillOverdue == null) {
                break missingId;
            }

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

            // Reached only when all seventeen lookups succeeded; the cast throws
            // ClassCastException if the bound root is not a ConstraintLayout.
            return new ViewBillOverdueStatusBinding((ConstraintLayout) rootView, billOverdueStatus,
                    clOverdueBill, currentBalanceOverdue, ivOverdue, layoutOverdueDetails,
                    overdueAmount, overdueAmountExplain, overdueDetails, overdueExplain,
                    tvInstalledBillAmountOverdue, tvInstalledBillOverdue, tvOverdueBill,
                    tvOverdueBillAmount, tvRepaidBillAmountOverdue, tvRepaidBillOverdue, viewData1,
                    viewData2);
        }
        // The label and this local share the name missingId, which Java allows because labels have
        // their own namespace; getResourceName turns the numeric ID into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; a layout that lacks a
        // required child fails here at bind time instead of later on first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
