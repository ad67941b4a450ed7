/*
 * onViewPrepared wires the form and registers the observers, then asks for the preselected
 * complaint type. Three view-model results are handled here: the preselected type goes to
 * ComplaintTypeObserver, the picker's types go to ComplaintTypeDialogObserver, and the submit
 * reply goes to ComplaintSubmitObserver. A submit tap shows a loading dialog and runs
 * submitSuggestion in lifecycleScope. The submit observer closes that dialog before it looks at
 * the reply. Photos reach the adapter through takePhotoResult, and uploadImagePro gets an OSS key
 * for one image before uploading it off the main thread.
 */
package com.velmebex.express.suggestion

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.AppUtils
import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.base.ui.photo.CameraPermissionFragment
import com.velmebex.express.databinding.FragmentComplaintLayoutBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import handler.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.indeterminateProgressDialog

/**
 * Complaint form: problem type (two-level picker), description, parcel number and photo vouchers.
 * Submit stays disabled until a type is chosen and a description is typed; the complaint is sent
 * as a suggestion of suggest_type "2".
 */
@AndroidEntryPoint
class ComplaintFragment : Hilt_ComplaintFragment() {

    /**
     * Assigned in getLayoutView, so it must not be read before the view is built.
     */
    internal lateinit var binding: FragmentComplaintLayoutBinding

    internal val mViewModel: SuggestionViewModel by viewModels()

    /** The chosen type or sub type id; 0 while nothing is chosen. */
    var type = 0

    /**
     * A new dialog is stored on each submit tap.
     */
    var loadingDialog: Dialog? = null

    override fun getLayoutView(): View? {
        binding = FragmentComplaintLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Back finishes the whole host activity.
        binding.titleComplaint.back.click { _mActivity.finish() }
        // The layout's title stays unless a "title" argument is given.
        arguments?.getString("title")?.let { binding.titleComplaint.tvTitle.text = it }

        binding.complaintPre.imageListView.adapter = ImageRecyclerAdapter().also { adapter ->
            adapter.setOnclickListener(object : ImageRecyclerAdapter.OnClickListener {
                override fun toChoosePhoto() {
                    mCachePrefix = "complaint"
                    choosePop()
                }

                // Tapping an image opens no preview here.
                override fun toDisplayBigImage(position: Int, imageItem: EvaluateImage) {
                }
            })
        }
        binding.complaintPre.imageListView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // Every edit of the description re-runs checkParams.
        binding.complaintPre.detailDescribe.addTextChangedListener(afterTextChanged = { checkParams() })
        binding.complaintPre.problemType.clickWithTrigger(600) {
            // The answer arrives through suggestTagResult, not the preselection result.
            mViewModel.getSuggestTag(TagType("2"))
        }
        binding.complaintPre.submit.clickWithTrigger(600) {
            // The dialog cannot be cancelled, so it stays up while the request runs.
            loadingDialog = requireActivity().indeterminateProgressDialog("").apply { setCancelable(false) }
            // lifecycleScope cancels the submit if the fragment is destroyed.
            lifecycleScope.launch { submitSuggestion() }
        }
        addObservers()
        // type is still 0 here, so submit starts disabled.
        checkParams()
        // The first type (or its first sub type) is preselected without opening the picker.
        mViewModel.getSuggestReportTag(TagType("2"))
    }

    /**
     * The results are cast to the reply types each observer needs, without a check.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addObservers() {
        mViewModel.suggestReportTagResult.observe(this, EventUnhandledObserver { result ->
            AppUtils.handleSingleSuccess(result as SingleResult<TypeResponse>) { code, message, data ->
                ComplaintTypeObserver(this)(code, message ?: "", data)
            }
        })
        mViewModel.suggestTagResult.observe(this, EventUnhandledObserver { result ->
            AppUtils.handleSingleSuccess(result as SingleResult<TypeResponse>) { code, message, data ->
                ComplaintTypeDialogObserver(this)(code, message ?: "", data)
            }
        })
        // DismissLoadingCallback runs before the success check, so the dialog closes on failure
        // too.
        mViewModel.suggestResult.observe(this, EventUnhandledObserver { result ->
            DismissLoadingCallback(this)()
            AppUtils.handleSingleSuccess(result) { code, message, _ ->
                ComplaintSubmitObserver(this)(code, message ?: "", ApiResponse())
            }
        })
    }

    /**
     * For example, type 3 with the text "abc" enables submit, while type 0 keeps it disabled
     * whatever is typed.
     */
    fun checkParams() {
        binding.complaintPre.submit.isEnabled =
            type != 0 && !TextUtils.isEmpty(binding.complaintPre.detailDescribe.text)
    }

    // Asks the server for an OSS key for the image and uploads it; false when no key came back
    internal suspend fun uploadImagePro(imageItem: EvaluateImage): Boolean {
        // This stays null unless the key request succeeds with an ImagePreItem.
        var preItem: ImagePreItem? = null
        // The timestamp gives each upload its own file name.
        val ossKeyResult = mViewModel.repository.getOssKey("Android_Complaint_" + System.currentTimeMillis() + ".jpg")
        AppUtils.handleSingleSuccess(ossKeyResult) { _, _, data -> preItem = data as? ImagePreItem }
        val item = preItem ?: return false
        // The key is requested even for an image without a uri, and false is returned after it.
        if (imageItem.fileUri == null) return false
        withContext(Dispatchers.IO) { uploadImageToOss(item, imageItem) }
        // The key is recorded only once the upload has returned; an exception from the upload
        // leaves it unset.
        imageItem.image_url_key = item.object_key
        return true
    }

    /**
     * The photo is added as an image with only its uri; nothing happens if the list holds another
     * adapter.
     */
    override fun takePhotoResult(it: Uri) {
        (binding.complaintPre.imageListView.adapter as? ImageRecyclerAdapter)?.setItemImage(EvaluateImage(it, null, null))
    }
}
