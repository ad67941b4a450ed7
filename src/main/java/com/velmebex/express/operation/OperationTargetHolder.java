package com.velmebex.express.operation;

import android.view.View;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Holds one RevisionTimeFragment fixed at construction; it may be null. As the day picker's
 * listeners it keeps the picked day (its epoch seconds, sent as delivery_date) and, when the
 * picker is dismissed by its own bar, closes the fragment's dialog.
 */
public final class OperationTargetHolder implements OnOptionsSelectListener, OnDismissListener {
    public final RevisionTimeFragment target;

    public OperationTargetHolder(RevisionTimeFragment revisionTimeFragment) {
        this.target = revisionTimeFragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        LabeledPickerItem day = (LabeledPickerItem) target.getPvOptions().wheels.firstWheel.getAdapter().getItem(options1);
        target.setTrackingNo(String.valueOf(day.value));
    }

    @Override
    public void onDismiss(Object o) {
        target.dismissAllowingStateLoss();
    }
}
