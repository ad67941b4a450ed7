/*
 * Inflates the parcels screen and checks that five children exist before wrapping it. inflate
 * looks them up one after another and stops at the first one that is absent. The binding keeps the
 * ConstraintLayout root, the record RadioGroup and the receive and send RadioButtons.
 * contentLayout and titleBar are only checked for presence.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

import app.imaging.ViewFinder;

public final class MyParcelsBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioGroup labelClick;
    @NonNull
    public final RadioButton labelFour;
    @NonNull
    public final RadioButton myCollect;

    public MyParcelsBinding(@NonNull ConstraintLayout rootLayout, @NonNull RadioGroup labelClick, @NonNull RadioButton labelFour, @NonNull RadioButton myCollect) {
        this.rootLayout = rootLayout;
        this.labelClick = labelClick;
        this.labelFour = labelFour;
        this.myCollect = myCollect;
    }

    @NonNull
    public static MyParcelsBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.my_parcels_layout, null, false);
        // missingId is set to each ID before its lookup, so when the chain breaks it names the
        // lookup that failed. For example, if contentLayout and myParcelRecord are found but
        // myReceive is not, the message names myReceive.
        int missingId = R.id.contentLayout;
        FrameLayout content = (FrameLayout)ViewFinder.findChildViewById(R.id.contentLayout, view);
        if (content != null) {
            missingId = R.id.myParcelRecord;
            RadioGroup group = (RadioGroup)ViewFinder.findChildViewById(missingId, view);
            if (group != null) {
                missingId = R.id.myReceive;
                RadioButton receiveButton = (RadioButton)ViewFinder.findChildViewById(missingId, view);
                if (receiveButton != null) {
                    missingId = R.id.mySend;
                    RadioButton sendButton = (RadioButton)ViewFinder.findChildViewById(missingId, view);
                    if (sendButton != null) {
                        missingId = R.id.titleBar;
                        if ((TitleBar)ViewFinder.findChildViewById(missingId, view) != null) {
                            // Fields are filled by position: labelClick gets myParcelRecord,
                            // labelFour gets myReceive and myCollect gets mySend.
                            return new MyParcelsBinding((ConstraintLayout)view, group, receiveButton, sendButton);
                        }
                    }
                }
            }
        }

        // Reached only when one of the five lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
