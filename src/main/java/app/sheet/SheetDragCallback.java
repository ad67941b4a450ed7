/*
 * Drag callback serving either a BottomSheetBehavior or a SideSheetBehavior: variant chooses the
 * branch and the cast applied to behavior on each call, so the two must match. Overrides read the
 * behaviour's fields to decide capture, allowed movement and the state a released sheet settles
 * in, and forward moves and state changes back to it. A bottom sheet keeps its left and a side
 * sheet its top, so each moves along one axis.
 */
package app.sheet;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.errors.CollectionErrors;
import app.imaging.DragCallback;
import app.packages.CommonUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends DragCallback {
    // 0 for a bottom sheet, any other value for a side sheet.
    public final int variant;
    public final CoordinatorLayout.Behavior behavior;

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        switch (this.variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                int state = bottomSheetBehavior.N;
                if (!(state == 1 || bottomSheetBehavior.c0_3)) {
                    // While N is 3 and the touch comes from pointer a0, a child held in X that can
                    // still scroll toward its top takes the gesture, so the sheet is not captured.
                    if (state == 3 && bottomSheetBehavior.a0 == pointerId) {
                        View scrollingChild = null;
                        Reference scrollingReference = bottomSheetBehavior.X;
                        if (scrollingReference != null) {
                            scrollingChild = (View) scrollingReference.get();
                        }
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    SystemClock.uptimeMillis();
                    Reference viewReference = bottomSheetBehavior.W;
                    // Only the view held in W is captured; a cleared reference or any other child
                    // gives false.
                    if (viewReference != null && viewReference.get() == child) {
                        return true;
                    }
                }
                return false;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference sheetReference = sideSheetBehavior.p;
                // A side sheet captures only its view from p, and not while h is 1.
                return sideSheetBehavior.h != 1 && sheetReference != null && sheetReference.get() == child;
        }
    }

    /**
     * The behaviour's type must match i, because every override casts behavior according to
     * variant.
     */
    public SheetDragCallback(CoordinatorLayout.Behavior behavior, int i) {
        super();
        this.variant = i;
        this.behavior = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(int position, View view) {
        switch (this.variant) {
            case 0:
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // The proposed left is clamped through CommonUtils.clamp with the bounds a.h() and
                // a.g().
                return CommonUtils.clamp(position, sideSheetBehavior.a.h(), sideSheetBehavior.a.g());
        }
    }

    @Override
    public final int clampViewPositionVertical(int position, View view) {
        switch (this.variant) {
            case 0:
                return CommonUtils.clamp(position, ((BottomSheetBehavior) this.behavior).y(), getExpandedOffset());
            default:
                return view.getTop();
        }
    }

    @Override
    public int getViewVerticalDragRange(View view) {
        switch (this.variant) {
            // Only variant 1 returns l + o; 0 and any other value use the superclass range.
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getViewVerticalDragRange(view);
        }
    }

    @Override
    public int getExpandedOffset() {
        switch (this.variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return bottomSheetBehavior.I ? bottomSheetBehavior.V : bottomSheetBehavior.G;
            default:
                return super.getExpandedOffset();
        }
    }

    @Override
    public final void onStateChanged(int state) {
        switch (this.variant) {
            case 0:
                // Only a new state of 1 is acted on: D(1) runs when K is set, and the side branch
                // likewise runs s(1) when g is set.
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.D(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.s(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        switch (this.variant) {
            // A bottom sheet forwards only the new top to v.
            case 0:
                ((BottomSheetBehavior) this.behavior).v(top);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference siblingReference = sideSheetBehavior.q;
                View siblingView = siblingReference != null ? (View) siblingReference.get() : null;
                if (siblingView != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
                    if (layoutParams != null) {
                        sideSheetBehavior.a.q(layoutParams, view.getLeft(), view.getRight());
                        // a.q adjusts the sibling's margin parameters from the sheet's left and
                        // right edges, and setting them again makes the sibling lay out with the
                        // change.
                        siblingView.setLayoutParams(layoutParams);
                    }
                }
                Set set = sideSheetBehavior.u;
                // a.c receives the new left only when u has entries.
                if (!set.isEmpty()) {
                    sideSheetBehavior.a.c(left);
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        throw CollectionErrors.unexpectedElement(it);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewReleased(View view, float velocityX, float velocityY) {
        // Picks the settling state from the velocities and the view's position, 6 by default, then
        // hands it to F or u with true; 3, 4, 5 and 6 are the expanded, collapsed, hidden and
        // half-expanded values of the sheets' state constants.
        int targetState;
        switch (this.variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                targetState = 6;
                // An upward fling (velocityY below zero) is resolved at the end: with b set the
                // sheet expands, otherwise expanding needs the top at or above E.
                if (!(velocityY < 0.0f)) {
                    if (bottomSheetBehavior.I && bottomSheetBehavior.E(view, velocityY)) {
                        if (!(Math.abs(velocityX) < Math.abs(velocityY)) || !(velocityY > bottomSheetBehavior.d)) {
                            int top = view.getTop();
                            int maxTop = bottomSheetBehavior.V;
                            if (top <= (bottomSheetBehavior.y() + maxTop) / 2) {
                                if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.y()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                                    targetState = 3;
                                }
                            } else {
                                targetState = 5;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else if (velocityY != 0.0f && !(Math.abs(velocityX) > Math.abs(velocityY))) {
                        int top;
                        // A non-zero fling at least as vertical as horizontal collapses the sheet,
                        // except that with b clear a top nearer E than G keeps 6.
                        if (!bottomSheetBehavior.b && Math.abs((top = view.getTop()) - bottomSheetBehavior.E) < Math.abs(top - bottomSheetBehavior.G)) {
                            bottomSheetBehavior.getClass();
                        } else {
                            targetState = 4;
                        }
                    } else {
                        int top = view.getTop();
                        // With b set, the nearer of D and G gives 3 or 4.
                        if (bottomSheetBehavior.b) {
                            if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                                targetState = 3;
                            } else {
                                targetState = 4;
                            }
                        } else {
                            // With no usable velocity and b clear, a top above E gives 3 when its
                            // value is below its distance to G, and a top below E stays 6 when
                            // nearer E than G. Example: E 400, G 800: top 300 gives 300 < 500, so
                            // 3; top 700 is 300 from E and 100 from G, so 4.
                            int halfOffset = bottomSheetBehavior.E;
                            if (top < halfOffset) {
                                if (top < Math.abs(top - bottomSheetBehavior.G)) {
                                    targetState = 3;
                                } else {
                                    bottomSheetBehavior.getClass();
                                }
                            } else if (Math.abs(top - halfOffset) < Math.abs(top - bottomSheetBehavior.G)) {
                                bottomSheetBehavior.getClass();
                            } else {
                                targetState = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.b) {
                    int top = view.getTop();
                    SystemClock.uptimeMillis();
                    bottomSheetBehavior.getClass();
                    if (top <= bottomSheetBehavior.E) {
                        targetState = 3;
                    }
                } else {
                    targetState = 3;
                }
                bottomSheetBehavior.getClass();
                bottomSheetBehavior.F(view, targetState, true);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // The sheet expands when a.l accepts velocityX; if a.p accepts the view instead,
                // a.n or a.m hides it and otherwise it expands.
                if (sideSheetBehavior.a.l(velocityX)) {
                    targetState = 3;
                } else if (sideSheetBehavior.a.p(view, velocityX)) {
                    if (!sideSheetBehavior.a.n(velocityX, velocityY) && !sideSheetBehavior.a.m(view)) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else if (velocityX == 0.0f || !(Math.abs(velocityX) > Math.abs(velocityY))) {
                    int left = view.getLeft();
                    // Without a mainly horizontal fling, the nearer of a.e() and a.f() wins: left
                    // 100 with e() 0 and f() 400 is 100 against 300, so 3. A stronger horizontal
                    // fling hides the sheet.
                    if (Math.abs(left - sideSheetBehavior.a.e()) < Math.abs(left - sideSheetBehavior.a.f())) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
                sideSheetBehavior.u(view, targetState, true);
                return;
        }
    }
}
