/*
 * Extends ExpressFragment so that every subclass runs one fixed setup sequence once its view is
 * prepared, and adds a shared loading dialog and Toast. The dialog and the Toast are each created
 * on first use and then reused for the rest of the fragment's life, so repeated calls only show,
 * hide or retext the same object.
 */
package com.velmebex.express.base.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.velmebex.core.fragment.ExpressFragment
import app.dialog.LoadingDialog
import com.velmebex.widget.toast.createToast
import com.velmebex.widget.toast.showToast

/**
 * 对 ExpressFragment 再进行扩展，统一初始化流程，并提供加载框与 Toast
 */
abstract class BaseExtendFragment : ExpressFragment() {

    private var mBinding: ViewBinding? = null

    /**
     * onViewPrepared 是重写 Fragment 的，所以这里不再需要 open
     *
     * @param view [View]
     * @param savedInstanceState [Bundle]
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Subclasses can rely on this order: views exist before listeners are attached, and
        // observers are registered before initBiz starts loading data.
        initView()
        initListener()
        initObservers()
        initBiz()
    }

    /**
     * 初始化 View
     */
    protected abstract fun initView()

    /**
     * 设置数据监听
     */
    protected open fun initObservers() {}

    /**
     * 初始化业务数据
     */
    protected open fun initBiz() {}

    /**
     * 初始化 Listener
     */
    protected abstract fun initListener()

    private var mLoadingDialog: LoadingDialog? = null
    fun showLoading() {
        // A dialog cannot be shown on a missing or finishing host activity, so the call is
        // silently dropped.
        if (_mActivity == null || _mActivity.isFinishing) {
            return
        }

        // Prevents stacking a second show call on a dialog that is already visible.
        if (mLoadingDialog?.isShowing == true) {
            return
        }
        // Built once and made non-cancellable, so neither back nor an outside tap closes it; only
        // dismissLoading does.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(_mActivity)
            mLoadingDialog?.setCanceledOnTouchOutside(false)
            mLoadingDialog?.setCancelable(false)
        }
        mLoadingDialog?.show()
    }

    fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    private var mToast: Toast? = null

    protected fun showShortToast(message: String) {

        // Whichever toast method runs first creates the shared Toast with its own createToast
        // arguments; later calls of either method only change the duration and text.
        if (mToast == null) {
            mToast = createToast(requireContext())
        }
        mToast!!.duration = Toast.LENGTH_SHORT
        showToast(mToast!!, message)

    }

    protected fun showLongToast(message: String) {

        if (mToast == null) {
            mToast = createToast(requireContext(), false)
        }
        mToast!!.duration = Toast.LENGTH_LONG
        showToast(mToast!!, message)

    }
}
