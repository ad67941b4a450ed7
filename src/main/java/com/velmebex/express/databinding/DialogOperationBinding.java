/*
 * Binds R.layout.dialog_operation, whose root must be a ConstraintLayout holding four TextViews
 * with the ids looked up in bind. inflate creates the tree and passes it to bind, which stores the
 * views in final fields or throws if any view is absent.
 */
package com.velmebex.express.databinding;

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

public final class DialogOperationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView Close;

    @NonNull
    public final TextView Reminder;

    @NonNull
    public final TextView RevisionTime;

    @NonNull
    public final TextView receiptPreference;

    /**
     * Only bind calls this, after all four views have been found.
     */
    private DialogOperationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Close,
            @NonNull TextView Reminder, @NonNull TextView RevisionTime,
            @NonNull TextView receiptPreference) {
        this.rootView = rootView;
        this.Close = Close;
        this.Reminder = Reminder;
        this.RevisionTime = RevisionTime;
        this.receiptPreference = receiptPreference;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the returned view is the layout root; parent, when given,
        // only shapes its layout params before the manual addView below.
        View root = inflater.inflate(R.layout.dialog_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOperationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id._close;
            // Close, Reminder and RevisionTime come from ids with a leading underscore
            // (R.id._close and so on), while receiptPreference keeps the plain form.
            TextView Close = ViewBindings.findChildViewById(rootView, id);
            if (Close == null) {
                break missingId;
            }

            id = R.id._reminder;
            TextView Reminder = ViewBindings.findChildViewById(rootView, id);
            if (Reminder == null) {
                break missingId;
            }

            id = R.id._revision_time;
            TextView RevisionTime = ViewBindings.findChildViewById(rootView, id);
            if (RevisionTime == null) {
                break missingId;
            }

            id = R.id.receipt_preference;
            TextView receiptPreference = ViewBindings.findChildViewById(rootView, id);
            if (receiptPreference == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all four
            // lookups have passed.
            return new DialogOperationBinding((ConstraintLayout) rootView, Close, Reminder,
                    RevisionTime, receiptPreference);
        }
        // Turns the numeric id into its full resource name for the message, for example
        // "com.velmebex.express:id/_reminder" when that lookup is the first to fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
