/*
 * Runs the subclass setup hooks in a fixed order once the view is prepared. It also reuses one
 * Toast and one non-cancelable loading dialog across calls.
 */
package base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dialog.LoadingDialog

abstract class BaseFragment : com.velmebex.core.fragment.BaseFragment() {

    private    var toast: Toast? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * Declared final so subclasses cannot reorder setup: views first, then data, then listeners,
     * then the ready hook.
     */
    final override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        initView()
        initData()
        initListener()
        onViewReady()
    }

    abstract fun initView()

    open fun initListener() {}

    abstract fun initData()

    open fun onViewReady() {}

    fun showToast(message: String?) {
        (toast ?: Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)).apply {
            setText(message)
            show()
        }.also {
            toast = it
        }
    }

    fun showLoading() {
        // Skips showing when the host activity is gone or finishing, because a dialog cannot be
        // shown on a dying window.
        if (_mActivity != null && !_mActivity.isFinishing) {
            // A dialog that is already showing is left alone, so repeated calls never stack
            // dialogs.
            if (loadingDialog?.isShowing != true) {
                if (loadingDialog == null) {
                    with(LoadingDialog(_mActivity)) {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        loadingDialog = this
                    }
                }
                loadingDialog?.show()
            }
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

}
