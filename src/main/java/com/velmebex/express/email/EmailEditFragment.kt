/*
 * Screen for editing an email address: it inflates its layout, checks that each required child
 * view exists, then binds it. Tapping confirm shows a progress dialog and passes the typed text to
 * the view model's modifyEmail. The observer on modifyEmailResult closes that dialog. On success
 * it shows a toast, returns the text as a fragment result and pops the screen. The binding is
 * lateinit and only set in getLayoutView, so onViewPrepared depends on that having run first.
 */
package com.velmebex.express.email

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.express.R
import com.velmebex.express.email.viewmodel.EmailViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.modules.databinding.FragmentEmailEditBinding
import dagger.hilt.android.AndroidEntryPoint
import app.util3.AppUtils.handleSingleSuccess
import app.imaging.ViewFinder
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
@AndroidEntryPoint
class EmailEditFragment : HiltEmailFragmentBase() {

    val viewModel by viewModels<EmailViewModel>()


    lateinit var binding: FragmentEmailEditBinding
    /**
     * Null until the first confirm tap, so the safe-call dismiss in the observer does nothing
     * before then.
     */
    var progressDialog: ProgressDialog?=null

    /**
     * Views are checked one at a time, and id always holds the one being checked. If, for example,
     * cancel is found but the edit text is not, id is still v_fragment_email_edit_et and the
     * exception names that view.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_email_edit, null, false)
        var id = R.id.v_fragment_email_edit_cancel
        val cancel = ViewFinder.findChildViewById(id, view) as TextView?
        if (cancel != null) {
            id = R.id.v_fragment_email_edit_et
            val editText = ViewFinder.findChildViewById(id, view) as ClearImageEditText?
            if (editText != null) {
                id = R.id.v_fragment_email_edit_name
                // The name view is only checked for presence, it is not kept in the binding
                if (ViewFinder.findChildViewById(id, view) as TextView? != null) {
                    id = R.id.v_fragment_email_edit_sure
                    val sure = ViewFinder.findChildViewById(id, view) as TextView?
                    if (sure != null) {
                        id = R.id.v_fragment_email_edit_title
                        val titleBar = ViewFinder.findChildViewById(id, view) as TitleBar?
                        if (titleBar != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            val root = view as ConstraintLayout
                            binding = FragmentEmailEditBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        // Only reached when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        viewModel.modifyEmailResult.observe(this, EventUnhandledObserver { result ->
            progressDialog?.dismiss()
            result.handleSingleSuccess { _, _, _ ->
                this@EmailEditFragment.toast(
                    getString(R.string.commit_success))
                val bundle = Bundle()
                // Uses the same "email" key that is read from the arguments below.
                bundle.putString("email", binding.vFragmentEmailEditEt.text.toString())
                setFragmentResult(1024, bundle)
                pop()
            }
        })
        // If there is no "email" argument, the field keeps its layout default.
        arguments?.getString("email")?.let {
            binding.vFragmentEmailEditEt.setText(it)
        }
        binding.vFragmentEmailEditCancel.setDebouncedClickListener {
            pop()
        }
        binding.vFragmentEmailEditSure.setDebouncedClickListener {
            progressDialog = requireActivity().indeterminateProgressDialog("", null)
            viewModel.modifyEmail(binding.vFragmentEmailEditEt.text.toString())
        }
        // The title bar's back button pops the screen, just like cancel.
        binding.vFragmentEmailEditTitle.back.setOnClickListener { pop() }
    }
}
