/*
 * Binds R.layout.dialog_promition, a ConstraintLayout root holding seventeen views, to final
 * fields so callers can reach them without lookups. Four field groups follow one pattern, Freight,
 * Insurance, Opd and Speed, and each has a TextView, a CheckBox and a TextView ending in Tb. The
 * binding only holds these views and ties none of them together. inflate builds the tree and bind
 * walks the ids in alphabetical order, so the layout file and this class must agree on every id
 * and type. A missing id or a wrong view class stops bind with an exception.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class DialogPromitionBinding implements ViewBinding {
    /**
     * Returned by getRoot. Holding it typed as ConstraintLayout lets getRoot narrow the View
     * return type of ViewBinding.getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogPromotionCancel;

    @NonNull
    public final TextView dialogPromotionFreight;

    /**
     * The four *Check fields are the only ones typed as CheckBox. bind assigns the lookup result
     * straight to that type, so the layout must use a CheckBox or a subclass under each *_check
     * id.
     */
    @NonNull
    public final CheckBox dialogPromotionFreightCheck;

    @NonNull
    public final TextView dialogPromotionFreightTb;

    @NonNull
    public final TextView dialogPromotionInsurance;

    @NonNull
    public final CheckBox dialogPromotionInsuranceCheck;

    @NonNull
    public final TextView dialogPromotionInsuranceTb;

    /**
     * dialogPromotionLine and dialogPromotionVline are bound as plain View, so any view class
     * under those ids is accepted.
     */
    @NonNull
    public final View dialogPromotionLine;

    @NonNull
    public final TextView dialogPromotionOpd;

    @NonNull
    public final CheckBox dialogPromotionOpdCheck;

    @NonNull
    public final TextView dialogPromotionOpdTb;

    @NonNull
    public final TextView dialogPromotionPurchase;

    @NonNull
    public final TextView dialogPromotionSpeed;

    @NonNull
    public final CheckBox dialogPromotionSpeedCheck;

    @NonNull
    public final TextView dialogPromotionSpeedTb;

    @NonNull
    public final TextView dialogPromotionTitle;

    @NonNull
    public final View dialogPromotionVline;

    /**
     * The seventeen views plus the root arrive in the same order bind finds them. Only bind calls
     * this, so none of them is null.
     */
    private DialogPromitionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogPromotionCancel, @NonNull TextView dialogPromotionFreight,
            @NonNull CheckBox dialogPromotionFreightCheck,
            @NonNull TextView dialogPromotionFreightTb,
            @NonNull TextView dialogPromotionInsurance,
            @NonNull CheckBox dialogPromotionInsuranceCheck,
            @NonNull TextView dialogPromotionInsuranceTb, @NonNull View dialogPromotionLine,
            @NonNull TextView dialogPromotionOpd, @NonNull CheckBox dialogPromotionOpdCheck,
            @NonNull TextView dialogPromotionOpdTb, @NonNull TextView dialogPromotionPurchase,
            @NonNull TextView dialogPromotionSpeed, @NonNull CheckBox dialogPromotionSpeedCheck,
            @NonNull TextView dialogPromotionSpeedTb, @NonNull TextView dialogPromotionTitle,
            @NonNull View dialogPromotionVline) {
        // Every field is final and set once here, so a binding keeps pointing at the same views
        // for its whole life.
        this.rootView = rootView;
        this.dialogPromotionCancel = dialogPromotionCancel;
        this.dialogPromotionFreight = dialogPromotionFreight;
        this.dialogPromotionFreightCheck = dialogPromotionFreightCheck;
        this.dialogPromotionFreightTb = dialogPromotionFreightTb;
        this.dialogPromotionInsurance = dialogPromotionInsurance;
        this.dialogPromotionInsuranceCheck = dialogPromotionInsuranceCheck;
        this.dialogPromotionInsuranceTb = dialogPromotionInsuranceTb;
        this.dialogPromotionLine = dialogPromotionLine;
        this.dialogPromotionOpd = dialogPromotionOpd;
        this.dialogPromotionOpdCheck = dialogPromotionOpdCheck;
        this.dialogPromotionOpdTb = dialogPromotionOpdTb;
        this.dialogPromotionPurchase = dialogPromotionPurchase;
        this.dialogPromotionSpeed = dialogPromotionSpeed;
        this.dialogPromotionSpeedCheck = dialogPromotionSpeedCheck;
        this.dialogPromotionSpeedTb = dialogPromotionSpeedTb;
        this.dialogPromotionTitle = dialogPromotionTitle;
        this.dialogPromotionVline = dialogPromotionVline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, since the field is final.
        return rootView;
    }

    @NonNull
    public static DialogPromitionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent supplies
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return this layout's root and not
        // parent, so bind works on the right view.
        View root = inflater.inflate(R.layout.dialog_promition, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromitionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.dialog_promotion_cancel;
            // Each step sets id, looks it up under rootView and breaks out on null. Later lookups
            // are skipped, so only one missing view is ever reported per call.
            TextView dialogPromotionCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionCancel == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_freight;
            TextView dialogPromotionFreight = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionFreight == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_freight_check;
            CheckBox dialogPromotionFreightCheck = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionFreightCheck == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_freight_tb;
            TextView dialogPromotionFreightTb = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionFreightTb == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_insurance;
            TextView dialogPromotionInsurance = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionInsurance == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_insurance_check;
            CheckBox dialogPromotionInsuranceCheck = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionInsuranceCheck == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_insurance_tb;
            TextView dialogPromotionInsuranceTb = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionInsuranceTb == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_line;
            View dialogPromotionLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionLine == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_opd;
            TextView dialogPromotionOpd = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionOpd == null) {
                break missingId;
            }

            // Example: with dialog_promotion_opd_check absent, the nine earlier lookups succeed,
            // this one breaks out with id set to R.id.dialog_promotion_opd_check, and the seven
            // after it never run.
            id = R.id.dialog_promotion_opd_check;
            CheckBox dialogPromotionOpdCheck = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionOpdCheck == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_opd_tb;
            TextView dialogPromotionOpdTb = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionOpdTb == null) {
                break missingId;
            }

            // dialog_promotion_purchase sits between the Opd and Speed groups because ids are
            // checked alphabetically, not grouped by field family.
            id = R.id.dialog_promotion_purchase;
            TextView dialogPromotionPurchase = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionPurchase == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_speed;
            TextView dialogPromotionSpeed = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionSpeed == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_speed_check;
            CheckBox dialogPromotionSpeedCheck = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionSpeedCheck == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_speed_tb;
            TextView dialogPromotionSpeedTb = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionSpeedTb == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_title;
            TextView dialogPromotionTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionTitle == null) {
                break missingId;
            }

            id = R.id.dialog_promotion_vline;
            View dialogPromotionVline = ViewBindings.findChildViewById(rootView, id);
            if (dialogPromotionVline == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type fails with
            // ClassCastException after all seventeen lookups have passed.
            return new DialogPromitionBinding((ConstraintLayout) rootView, dialogPromotionCancel,
                    dialogPromotionFreight, dialogPromotionFreightCheck, dialogPromotionFreightTb,
                    dialogPromotionInsurance, dialogPromotionInsuranceCheck,
                    dialogPromotionInsuranceTb, dialogPromotionLine, dialogPromotionOpd,
                    dialogPromotionOpdCheck, dialogPromotionOpdTb, dialogPromotionPurchase,
                    dialogPromotionSpeed, dialogPromotionSpeedCheck, dialogPromotionSpeedTb,
                    dialogPromotionTitle, dialogPromotionVline);
        }
        // getResourceName turns the int id into its package-qualified name, so the message reads
        // like "Missing required view with ID:
        // com.velmebex.express:id/dialog_promotion_opd_check".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is raised instead of returning null, which keeps to the @NonNull contract
        // on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
