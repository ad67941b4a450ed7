package com.velmebex.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.core.activity.ProxyActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base for fragments hosted by a ProxyActivity. Subclasses supply a layout through getLayoutRes()
 * or getLayoutView() and do their view setup in onViewPrepared().
 */
public abstract class BaseFragment extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout resource takes priority over getLayoutView(), and -1 means no resource.
        if (getLayoutRes() != -1) {
            return inflater.inflate(getLayoutRes(), container, false);
        }
        View layoutView = getLayoutView();
        if (layoutView != null) {
            return layoutView;
        }
        // Thrown when a subclass overrides neither layout hook.
        throw new IllegalArgumentException("you should provide layout resource or " +
                "layout view by getLayoutRes() / getLayoutView()");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewPrepared(view, savedInstanceState);
    }

    protected abstract void onViewPrepared(View view, Bundle savedInstanceState);

    public final ProxyActivity getProxyActivity() {
        // Throws ClassCastException if the host activity is not a ProxyActivity.
        return (ProxyActivity) _mActivity;
    }

    public int getLayoutRes() {
        return -1;
    }

    public View getLayoutView() {
        return null;
    }

    /**
     * ShellActivity offers each touch here first; returning true consumes it. By default nothing
     * is consumed.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** The main tabs call this when their already visible tab is tapped again; by default nothing happens. */
    public void onTabDoubleClick() {
    }

    protected void closeInputMethodPanel(View etEditText) {
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEditText.getWindowToken(), 0);
    }
}
