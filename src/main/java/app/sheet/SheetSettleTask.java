/*
 * Queues a settle request for a sheet: requestState records the target state and, when the sheet's
 * view is still present, posts the payload runnable with postOnAnimation. While pending is true,
 * further requests only overwrite state, so one queued runnable serves them all. A third
 * constructor reuses the fields for a key entry holding a name, an int value and a KfsKeyPurpose.
 */
package app.sheet;

import android.view.View;

import androidx.emoji2.text.x_2;

import app.tasks.DelayedActionRunner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.huawei.wisesecurity.kfs.crypto.key.KfsKeyPurpose;

import java.lang.ref.Reference;

public final class SheetSettleTask {
    // 0 for a bottom sheet, 1 for a side sheet, 2 for a key entry.
    public final int variant;
    public final Object owner;
    public final Object payload;
    public int state;
    public boolean pending;

    public void requestState(int targetState) {
        switch (this.variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                Reference reference = bottomSheetBehavior.W;
                // A missing or cleared sheet view drops the request without touching state.
                if (reference != null && reference.get() != null) {
                    this.state = targetState;
                    if (!this.pending) {
                        ((View) bottomSheetBehavior.W.get()).postOnAnimation((DelayedActionRunner) this.payload);
                        this.pending = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                Reference sheetReference = sideSheetBehavior.p;
                if (sheetReference != null && sheetReference.get() != null) {
                    this.state = targetState;
                    if (!this.pending) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation((x_2) this.payload);
                        this.pending = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The side-sheet task wraps itself in an x_2 that serves as the posted payload.
     */
    public SheetSettleTask(SideSheetBehavior sideSheetBehavior) {
        this.variant = 1;
        this.owner = sideSheetBehavior;
        this.payload = new x_2(this, 25);
    }

    /**
     * For the key variant, payload holds the name, state holds the value, owner holds the purpose,
     * and pending starts true.
     */
    public SheetSettleTask(String name, int value, KfsKeyPurpose purpose) {
        this.variant = 2;
        this.payload = name;
        this.state = value;
        this.owner = purpose;
        this.pending = true;
    }

    /**
     * The bottom-sheet task wraps itself in a DelayedActionRunner that serves as the posted
     * payload.
     */
    public SheetSettleTask(BottomSheetBehavior bottomSheetBehavior) {
        this.variant = 0;
        this.owner = bottomSheetBehavior;
        this.payload = new DelayedActionRunner(this, 26);
    }
}
