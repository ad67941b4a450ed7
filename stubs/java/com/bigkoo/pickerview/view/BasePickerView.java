// Replacement for Android-PickerView's BasePickerView: holds a picker's content and shows it over a parent view (sliding in) or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.velmebex.express.R;

/**
 * Builds its outer and content containers as FrameLayouts in code, while the library inflates them
 * from its own layouts; showing and dismissing act on these containers.
 */
public class BasePickerView {
    public Context context;
    /** The parent a picker that is no dialog is shown in; the activity's content when unset. */
    public ViewGroup decorView;
    /** The outer container when the picker is shown over decorView. */
    public ViewGroup rootView;
    /** The outer container when the picker is a dialog. */
    public ViewGroup dialogView;
    public ViewGroup contentContainer;
    public Dialog dialog;
    public boolean isDialog;
    /** Whether a touch outside the content dismisses the picker. */
    public boolean cancelable = true;
    public int gravity = Gravity.BOTTOM;
    public Animation inAnim;
    public Animation outAnim;
    public OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the containers; backgroundColorRes colours the area around the content. */
    public void initViews(int backgroundColorRes) {
        FrameLayout outer = new FrameLayout(context);
        outer.setId(R.id.outmost_container);
        outer.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        contentContainer = new FrameLayout(context);
        contentContainer.setId(R.id.content_container);
        outer.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        outer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && cancelable) {
                dismiss();
            }
            return false;
        });
        contentContainer.setClickable(true);
        if (isDialog) {
            dialogView = outer;
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            dialog.setContentView(dialogView);
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            });
        } else {
            if (decorView == null) {
                decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            }
            rootView = outer;
            rootView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return isDialog ? dialog != null && dialog.isShowing()
                : rootView != null && rootView.getParent() != null;
    }

    public void show() {
        if (isDialog) {
            if (dialog != null) {
                dialog.show();
            }
            return;
        }
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
        rootView.requestFocus();
    }

    public void dismiss() {
        if (isDialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        if (outAnim == null) {
            dismissImmediately();
            return;
        }
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissImmediately();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    /** Removes the picker from decorView at once and tells the dismiss listener. */
    public void dismissImmediately() {
        decorView.post(() -> {
            decorView.removeView(rootView);
            dismissing = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(BasePickerView.this);
            }
        });
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
