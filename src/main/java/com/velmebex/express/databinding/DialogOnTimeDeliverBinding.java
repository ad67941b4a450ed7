/*
 * Holds the inflated R.layout.dialog_on_time_deliver tree together with eight child views fetched
 * once by id, so callers reach them as fields instead of repeating lookups. Both inflate overloads
 * produce the tree and hand it to bind, and bind can also be called alone on a tree inflated
 * elsewhere. An instance exists only after all eight lookups succeed. The first lookup that fails
 * ends the method with an exception naming that id.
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

public final class DialogOnTimeDeliverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id._cancel, just as Confirm comes from R.id._confirm, so these field names
     * differ from their ids by prefix and case.
     */
    @NonNull
    public final TextView Cancel;

    @NonNull
    public final TextView Confirm;

    @NonNull
    public final TextView speedReContent;

    @NonNull
    public final TextView speedReContent1;

    @NonNull
    public final TextView speedReContent2;

    @NonNull
    public final TextView speedReTitle;

    @NonNull
    public final View viewBt;

    @NonNull
    public final View viewSplitCenter;

    /**
     * Reached only from bind after every lookup has succeeded, so none of the eight fields is ever
     * null.
     */
    private DialogOnTimeDeliverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Cancel,
            @NonNull TextView Confirm, @NonNull TextView speedReContent,
            @NonNull TextView speedReContent1, @NonNull TextView speedReContent2,
            @NonNull TextView speedReTitle, @NonNull View viewBt, @NonNull View viewSplitCenter) {
        this.rootView = rootView;
        this.Cancel = Cancel;
        this.Confirm = Confirm;
        this.speedReContent = speedReContent;
        this.speedReContent1 = speedReContent1;
        this.speedReContent2 = speedReContent2;
        this.speedReTitle = speedReTitle;
        this.viewBt = viewBt;
        this.viewSplitCenter = viewSplitCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOnTimeDeliverBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created without a container
        // and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnTimeDeliverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded. Inflating with false returns the layout root itself,
        // which is what bind must receive; with true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.dialog_on_time_deliver, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnTimeDeliverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id._cancel;
            // Each step assigns id before searching, so at any break id holds exactly the id that
            // was just missed.
            TextView Cancel = ViewBindings.findChildViewById(rootView, id);
            if (Cancel == null) {
                break missingId;
            }

            id = R.id._confirm;
            TextView Confirm = ViewBindings.findChildViewById(rootView, id);
            if (Confirm == null) {
                break missingId;
            }

            id = R.id.speed_re_content;
            TextView speedReContent = ViewBindings.findChildViewById(rootView, id);
            if (speedReContent == null) {
                break missingId;
            }

            // Lookups run in the same alphabetical order as the constructor parameters. If both
            // speed_re_content_1 and view_bt were absent, the exception would name
            // speed_re_content_1 because it is checked first.
            id = R.id.speed_re_content_1;
            TextView speedReContent1 = ViewBindings.findChildViewById(rootView, id);
            if (speedReContent1 == null) {
                break missingId;
            }

            id = R.id.speed_re_content_2;
            TextView speedReContent2 = ViewBindings.findChildViewById(rootView, id);
            if (speedReContent2 == null) {
                break missingId;
            }

            id = R.id.speed_re_title;
            TextView speedReTitle = ViewBindings.findChildViewById(rootView, id);
            if (speedReTitle == null) {
                break missingId;
            }

            id = R.id.view_bt;
            View viewBt = ViewBindings.findChildViewById(rootView, id);
            if (viewBt == null) {
                break missingId;
            }

            id = R.id.view_split_center;
            View viewSplitCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewSplitCenter == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, even
            // when all eight views were found.
            return new DialogOnTimeDeliverBinding((ConstraintLayout) rootView, Cancel, Confirm,
                    speedReContent, speedReContent1, speedReContent2, speedReTitle, viewBt,
                    viewSplitCenter);
        }
        // The label missingId and this local can share a name because Java keeps labels in their
        // own namespace. The message carries the full resource name, such as
        // "com.velmebex.express:id/view_bt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
