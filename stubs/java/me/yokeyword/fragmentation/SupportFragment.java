// Replacement for Fragmentation's SupportFragment: an androidx Fragment that starts, pops and returns results on its manager's stack.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String KEY_RESULT_TARGET = "fragmentation_arg_result_target";

    protected SupportActivity _mActivity;

    private boolean supportVisible;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultBundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) dispatchSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchSupportVisible(!hidden && parentVisible());
    }

    @Override
    public void onDestroy() {
        deliverResult();
        super.onDestroy();
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (supportVisible == visible) return;
        supportVisible = visible;
        if (visible) onSupportVisible();
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed() && !child.isHidden()) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Loads the first fragment of this fragment's own stack into one of its views. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.start(getChildFragmentManager(), containerId, null, (Fragment) toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        SupportHelper.showHideFragment(getChildFragmentManager(), showFragment);
    }

    /** Adds {@code toFragment} in this fragment's container over this one (hidden); pop brings this back. */
    public void start(ISupportFragment toFragment) {
        // No transaction animation is set here, unlike Fragmentation, whose start plays its
        // default fragment animator.
        SupportHelper.start(getParentFragmentManager(), getId(), this, (Fragment) toFragment);
    }

    /** As start; when {@code toFragment} is popped, this fragment's onFragmentResult gets its result. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle arguments = to.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            to.setArguments(arguments);
        }
        arguments.putInt(KEY_REQUEST_CODE, requestCode);
        getParentFragmentManager().putFragment(arguments, KEY_RESULT_TARGET, this);
        start(toFragment);
    }

    /** Pops this fragment, then starts {@code toFragment} over the fragment beneath it. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        int containerId = getId();
        fragmentManager.popBackStackImmediate();
        SupportHelper.start(fragmentManager, containerId, (Fragment) SupportHelper.getTopFragment(fragmentManager),
                (Fragment) toFragment);
    }

    /** Replaces this fragment in its container by {@code toFragment}. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        String tag = toFragment.getClass().getName();
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(getId(), (Fragment) toFragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getParentFragmentManager());
    }

    /** The ISupportFragment added before this one to the same manager, or null. */
    public ISupportFragment getPreFragment() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) return (ISupportFragment) fragments.get(i);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultBundle = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** On removal after startForResult, hands the result set by setFragmentResult to the starter. */
    private void deliverResult() {
        Bundle arguments = getArguments();
        if (!isRemoving() || arguments == null || !arguments.containsKey(KEY_REQUEST_CODE)) return;
        Fragment target = getParentFragmentManager().getFragment(arguments, KEY_RESULT_TARGET);
        if (target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(arguments.getInt(KEY_REQUEST_CODE), resultCode, resultBundle);
        }
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getWindow().getDecorView();
        if (activity != null && activity.getCurrentFocus() != null) view = activity.getCurrentFocus();
        SupportHelper.hideSoftInput(view);
    }

    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }
}
