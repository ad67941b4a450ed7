/*
 * Builds the parcel-number query screen and runs its searches. getLayoutView must assign the
 * lateinit binding before onViewPrepared, because onViewPrepared and every listener class read it;
 * initView then fills both lists and loads this user's query history. toInquireDetail cleans the
 * typed numbers, moves them to the front of that history, keeps the 10 newest and starts
 * queryPnoDetails behind a loading dialog. The history is stored as Gson JSON in ConfigManager
 * under the user id, read in initView and written in onDestroy. A window-focus listener is added
 * in onResume and removed in onPause or onDestroyView, with a flag so that neither step is done
 * twice.
 */
package com.velmebex.express.parcel.query.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.parcel.query.adapter.HistoryAdapter
import com.velmebex.express.parcel.query.adapter.ParcelListAdapter2
import com.velmebex.express.parcel.query.api.InquireHistoryData
import com.velmebex.express.parcel.query.api.ListHistory
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import com.lzy.imagepicker.ImagePicker
import layouts.InquireFragmentBinding
import app.dialog.LoadingDialog
import config.ConfigManager
import com.velmebex.split.ThViewVisibilitySwitch
import app.imaging.ViewFinder
import java.util.Locale
import javax.inject.Inject

/**
 * 运单查询
 *
 */
@AndroidEntryPoint
open class BaseInquireRouteFragment : HiltInquireRouteFragmentBase() {

    /**
     * Created in initView, so anything that reads it before onViewPrepared has run throws.
     */
    internal lateinit var mParcelListAdapter: ParcelListAdapter2
    /**
     * Scoped to the host activity, so the result LiveData observed below belongs to the activity
     * and is shared with other fragments of that activity.
     */
    internal val viewModel: ParcelQueryViewModel by activityViewModels()
    /**
     * Assigned only in getLayoutView; the helper classes in this package reach the views through
     * fragment.binding.
     */
    lateinit var binding: InquireFragmentBinding


    /**
     * Created in onViewPrepared, which must run before onResume calls addWindowFocusListener.
     */
    private lateinit var onWindowFocusChangeListener: ClipboardPasteListener
    /**
     * True while the listener is registered; add and remove check it so the listener is not added
     * twice or removed when it is absent.
     */
    private var listening = false
    /**
     * Holds the dialog that toInquireDetail shows while a query runs, for other code to close.
     */
    var progressDialog: LoadingDialog? = null

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch


    // pno queried once the customer inquiry has succeeded
    var pendingPno: String? = null

    /**
     * Null until initView runs and non-null afterwards; toInquireDetail edits it and onDestroy
     * saves it.
     */
    internal var history: ListHistory? = null
    /**
     * Key for the stored history; it stays an empty string when neither user type has a profile.
     */
    private var userId: String? = ""


    /**
     * Looks up each required child in a fixed order, and missingId always names the lookup in
     * progress. If inputPno is absent, the chain stops with missingId set to R.id.inputPno, and
     * the exception reports that resource name.
     */
    final override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_inquire, null, false)
        var missingId = R.id.historyView
        val historyView = ViewFinder.findChildViewById(R.id.historyView, view) as RecyclerView?
        if (historyView != null) {
            missingId = R.id.inputPno
            val inputPno = ViewFinder.findChildViewById(R.id.inputPno, view) as ClearImageEditText?
            if (inputPno != null) {
                missingId = R.id.inputViewsBg
                val inputViewsBg = ViewFinder.findChildViewById(R.id.inputViewsBg, view)
                if (inputViewsBg != null) {
                    missingId = R.id.parcelListRecyclerView
                    val parcelListRecyclerView =
                        ViewFinder.findChildViewById(R.id.parcelListRecyclerView, view) as RecyclerView?
                    if (parcelListRecyclerView != null) {
                        missingId = R.id.search_divider
                        val searchDivider = ViewFinder.findChildViewById(R.id.search_divider, view)
                        if (searchDivider != null) {
                            missingId = R.id.search_view
                            val searchView = ViewFinder.findChildViewById(R.id.search_view, view) as Group?
                            if (searchView != null) {
                                missingId = R.id.titleBar
                                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                                if (titleBar != null) {
                                    missingId = R.id.toInquire
                                    val toInquire = ViewFinder.findChildViewById(R.id.toInquire, view) as ImageView?
                                    if (toInquire != null) {
                                        // Reached only when all eight views were found.
                                        val inquireBinding = InquireFragmentBinding()
                                        // The cast throws ClassCastException if the layout root is
                                        // not a ConstraintLayout.
                                        inquireBinding.root = view as ConstraintLayout
                                        inquireBinding.historyView = historyView
                                        inquireBinding.inputPno = inputPno
                                        inquireBinding.inputViewsBg = inputViewsBg
                                        inquireBinding.parcelListRecyclerView = parcelListRecyclerView
                                        inquireBinding.searchDivider = searchDivider
                                        inquireBinding.searchView = searchView
                                        inquireBinding.titleBar = titleBar
                                        inquireBinding.toInquire = toInquire
                                        binding = inquireBinding
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Sets the loader on the ImagePicker singleton, so every later picker use gets Glide.
        ImagePicker.getInstance().imageLoader = GlideImageLoader()
        initView()
        // Must come before the first onResume, because addWindowFocusListener passes this field.
        onWindowFocusChangeListener = ClipboardPasteListener(this)
        // Each handler holds this fragment and reacts to one result stream: the customer-inquiry
        // save, the parcel query and the phone detail.
        viewModel.saveCustomerInquiryResult.observe(this, EventUnhandledObserver(InquireSingleResultHandler(this)))

        viewModel.queryParcelResult.observe(this, EventUnhandledObserver(InquireResultHandler(this)))

        viewModel.phoneDetailResult.observe(this, EventUnhandledObserver(PhoneDetailHandler(this)))

        binding.inputPno.run {
            setOnEditorActionListener(PnoEditorActionListener(this@BaseInquireRouteFragment))
            setOnFocusChangeListener(HistoryFocusListener(this@BaseInquireRouteFragment))
        }

        binding.historyView.run {
            // The cast depends on initView having just installed a HistoryAdapter.
            val adapter = adapter as HistoryAdapter
            adapter.clickListener = FragmentHolder(this@BaseInquireRouteFragment)
        }

        // query button
        binding.toInquire.run {
            setOnClickListener {
                // All whitespace is removed before splitting. "A1 B2,C3" becomes "A1B2,C3", so
                // from this button only commas split numbers.
                val pnos =
                    binding.inputPno.text?.replace("\\s".toRegex(), "")
                // Empty or whitespace-only input gives a toast and no query.
                if (pnos.isNullOrEmpty()) {
                    toast(getString(R.string.tms_empty_tips))
                } else {
                    toInquireDetail(pnos)
                }
            }
        }

        // back
        binding.titleBar.back.setOnClickListener {
            handleBack()
        }

        // Focuses the number field and opens the keyboard as soon as the screen appears.
        binding.inputPno.requestFocus()
        showSoftInput(binding.inputPno)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Also done in onPause; the listening flag makes the second call do nothing.
        removeWindowFocusListener()
    }

    private fun initView() {
        // The keyboard shows a Done action, which reaches the editor-action listener set in
        // onViewPrepared.
        binding.inputPno.imeOptions = EditorInfo.IME_ACTION_DONE
        // fails early when the switch has not been injected
        visibilitySwitch
        mParcelListAdapter = ParcelListAdapter2(_mActivity, "TH", ItemClickCallback(this))
        binding.parcelListRecyclerView.adapter = mParcelListAdapter
        binding.parcelListRecyclerView.addItemDecoration(
            DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(_mActivity.resources.getDrawable(R.drawable.line_divider_drawable))
            })


        // init history
        binding.historyView.adapter = HistoryAdapter().apply { records = arrayListOf() }
        binding.historyView.addItemDecoration(DashedDividerDecoration())

        // A KA user's profile wins over a common user's; only the common user's id needs toString.
        if (userCacheService.kaUser() != null) {
            userCacheService.kaUser()?.profile?.let {
                userId = it.id
            }
        } else if (userCacheService.commonUser() != null) {
            userCacheService.commonUser()?.profile?.let {
                userId = it.id.toString()
            }
        }

        // Same key that onDestroy writes, so history is kept separately for each user.
        val localHistory = ConfigManager.getString(userId ?: "")

        if (!TextUtils.isEmpty(localHistory)) {
            // If the stored JSON fails to parse, the stored value is cleared and history stays
            // null, so the next branch starts fresh.
            try {
                history =
                    Gson().fromJson(
                        localHistory,
                        ListHistory::class.java
                    ) as ListHistory
            } catch (e: Exception) {
                ConfigManager.putString(userId ?: "", "")
            }
        }

        // Nothing stored, or nothing readable: starts an empty history and hides the history list.
        if (history == null) {
            history =
                ListHistory(
                    ArrayList()
                )
            binding.historyView.visibility = View.GONE
        } else {
            val list = history!!.arrayList
            // Only a non-empty saved list shows the history view and hides the parcel list; a
            // saved empty list leaves the visibility as it is.
            if (list != null && !list.isEmpty()) {
                history!!.arrayList = list
                binding.historyView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.parcelListRecyclerView.visibility = View.GONE
                val adapter = binding.historyView.adapter as HistoryAdapter
                adapter.updateData(list)
            }
        }
    }


    final override fun onResume() {
        super.onResume()
        // Paired with onPause, so the listener is active only while the fragment is resumed.
        addWindowFocusListener()
    }

    final override fun onPause() {
        super.onPause()
        removeWindowFocusListener()
    }

    final override fun onDestroy() {
        // After initView this is always non-null, so the history is written on every destroy.
        if (history != null) {
            ConfigManager.putString(userId, Gson().toJson(history))
        }
        super.onDestroy()
    }

    private fun addWindowFocusListener() {
        if (!listening) {
            // Registered on the activity window's decor view, so it sees focus changes of the
            // whole window.
            _mActivity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
                onWindowFocusChangeListener
            )
            listening = true
        }
    }

    internal fun removeWindowFocusListener() {
        if (listening) {
            listening = false
            _mActivity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(
                onWindowFocusChangeListener
            )
        }
    }

    /**
     * Example: "a1,A1，b2" splits into a1, A1 and b2; the case-insensitive dedupe keeps a1 and b2;
     * both go to the front of the history and are then queried.
     */
    fun toInquireDetail(pno: String) {
        binding.inputPno.clearFocus()
        // Splits on an ASCII comma, a full-width comma or whitespace, and eats any whitespace
        // after it, so "A1,  B2" gives A1 and B2.
        val split: List<String> = pno.split("[,，\\s]\\s*".toRegex())
        val mutableList: MutableList<String> = split.toMutableList()
        // Drops every empty entry, such as the one a leading separator produces.
        mutableList.removeAll { it.isEmpty() }
        val hashSet = HashSet<String>()
        val numbers = ArrayList<String>()
        for (number in mutableList) {
            // Compares in upper case with the default locale but keeps the first spelling as
            // typed, so "a1" and "A1" count as one number.
            if (hashSet.add(number.uppercase(Locale.getDefault()))) {
                numbers.add(number)
            }
        }
        if (history != null) {
            val historyList = history!!.arrayList
            // Removes the history entries that InquireHistoryFilter matches for these numbers
            // before they are added again.
            historyList?.let { t -> t.removeAll(InquireHistoryFilter(numbers)) }
        }
        if (history != null) {
            val historyList = history!!.arrayList
            if (historyList != null) {
                // Inserts the new numbers at index 0 in input order, each stamped with the current
                // time in seconds.
                historyList.addAll(
                    0,
                    java.util.ArrayList<InquireHistoryData>(numbers.size).apply {
                        for (str in numbers) {
                            add(
                                InquireHistoryData(
                                    System.currentTimeMillis() / 1000,
                                    str
                                )
                            )
                        }
                    })
            }
        }

        // keep at most the 10 latest records
        if (history != null) {
            // Copies the first min(size, 10) entries into a new list, so 13 entries become the 10
            // newest, since new ones are inserted at the front. The copy also stops the result
            // from being a view into the old list.
            val latest = ArrayList<InquireHistoryData>()
            if (!history?.arrayList.isNullOrEmpty()) {
                val subList: List<InquireHistoryData>? = history?.arrayList?.subList(
                    0, if (history!!.arrayList!!.size <= 10
                    ) history!!.arrayList!!.size else 10
                )

                latest.addAll(subList!!)
            }
            history!!.arrayList = latest
        }

        // Touches outside the dialog don't close it; the dialog is stored in progressDialog.
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
        progressDialog = loadingDialog
        // queryPnoDetails gets the deduplicated numbers in input order and runs in the fragment's
        // lifecycle scope.
        lifecycleScope.launchWhenCreated { queryPnoDetails(numbers) }
    }

    // hides the number input, for screens that query numbers handed to them
    fun hideInput() {
        // searchView is a Group, so GONE hides every view it references.
        binding.searchView.visibility = View.GONE
    }

    // leaves the activity when there is no fragment to go back to
    fun handleBack() {
        hideSoftInput()
        // With no earlier fragment in this activity, back closes the activity; otherwise it pops
        // this fragment.
        if (preFragment == null) {
            _mActivity.finish()
            return
        }
        pop()
    }

    // restarts the task at the login screen
    fun restartToLogin() {
        // Clears the current task and starts the named activity as its new root, adding a fragment
        // class name as an extra.
        val intent = Intent.makeRestartActivityTask(
            ComponentName(_mActivity, "com.beldalio.express.launcher.index.LoginActivity")
        )
        intent.putExtra("fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment")
        startActivity(intent)
    }

}
