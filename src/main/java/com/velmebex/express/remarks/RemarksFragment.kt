/*
 * Shows a remarks editor: a text box plus seven preset remark tags that can be toggled in and out
 * of the text, with a live character count against a 350 limit. getLayoutView must run first,
 * since it builds the binding that every later step reads. onViewPrepared then wires the back
 * button, tag adapter and select listener, loads any text passed in through arguments and
 * preselects matching tags, and hooks up the confirm button and counter. The EditText is the only
 * shared state: tags edit its text directly, and confirm returns its trimmed content to the host
 * activity.
 */
package com.velmebex.express.remarks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.flowlayout.FlowLayout
import com.velmebex.widget.flowlayout.TagFlowLayout
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.databinding.FragmentRemarksBinding
import org.jetbrains.anko.support.v4.toast
import app.widget.tag.TagAdapter
import app.widget.tag.TagSelectListener
import com.velmebex.core.fragment.BaseFragment
import app.imaging.ViewFinder

class RemarksFragment : BaseFragment() {

    companion object {
        /**
         * Key used both to read the starting text from the fragment arguments and to return the
         * edited text in the activity result Intent.
         */
        const val REMARKS_TEXT = "remarks_text_key"
        /**
         * Upper bound on the trimmed length the confirm button accepts: 350 characters pass, 351
         * are refused.
         */
        private const val MAX_LENGTH = 350
    }

    /**
     * Assigned only in getLayoutView; being lateinit, reading it before that call throws.
     */
    private lateinit var binding: FragmentRemarksBinding

    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_remarks, null, false)
        // id of the first child view that could not be found
        var missingId = R.id.commonRemarks
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // before each one, so at the fallthrough it holds the id of the lookup that returned null.
        val commonRemarks = ViewFinder.findChildViewById(R.id.commonRemarks, view) as TagFlowLayout?
        if (commonRemarks != null) {
            missingId = R.id.confirmBtn
            val confirmBtn = ViewFinder.findChildViewById(R.id.confirmBtn, view) as Button?
            if (confirmBtn != null) {
                missingId = R.id.remarksInput
                val remarksInput = ViewFinder.findChildViewById(R.id.remarksInput, view) as EditText?
                if (remarksInput != null) {
                    missingId = R.id.titleBar
                    val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                    if (titleBar != null) {
                        missingId = R.id.tv_word_count
                        val tvWordCount = ViewFinder.findChildViewById(R.id.tv_word_count, view) as TextView?
                        if (tvWordCount != null) {
                            missingId = R.id.tv_word_total
                            val tvWordTotal = ViewFinder.findChildViewById(R.id.tv_word_total, view) as TextView?
                            if (tvWordTotal != null) {
                                // The cast assumes the layout's root is a LinearLayout; any other
                                // root type fails here with a ClassCastException.
                                val root = view as LinearLayout
                                binding = FragmentRemarksBinding(
                                    root, commonRemarks, confirmBtn, remarksInput, titleBar, tvWordCount,
                                    tvWordTotal
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the error message name
        // the absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Pops back when a previous fragment exists; otherwise the host activity is closed.
        binding.titleBar.back.setOnClickListener {
            if (preFragment != null) {
                pop()
            } else {
                _mActivity.finish()
            }
        }
        // 1.默认备注数据源
        val mainData = arrayListOf<RemarksData>().apply {
            add(RemarksData(0, resources.getString(R.string.remark0)))
            add(RemarksData(1, resources.getString(R.string.remark1)))
            add(RemarksData(2, resources.getString(R.string.remark2)))
            add(RemarksData(3, resources.getString(R.string.remark3)))
            add(RemarksData(4, resources.getString(R.string.remark4)))
            add(RemarksData(5, resources.getString(R.string.remark5)))
            add(RemarksData(6, resources.getString(R.string.remark6)))
        }

        // 2.tage adapter
        val tagAdapter = object : TagAdapter<RemarksData>(mainData) {
            // Each tag is a freshly inflated TextView showing the remark text; the position
            // argument is not used.
            override fun getView(parent: FlowLayout, position: Int, t: RemarksData): View {
                val tvTag = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_tag_layout, null) as TextView
                tvTag.text = t.remarks
                return tvTag
            }
        }
        binding.commonRemarks.adapter = tagAdapter

        // 3.tage select listener
        binding.commonRemarks.setOnSelectListener(object : TagSelectListener {
            // Walks every preset in turn, re-reading the EditText on each pass: every space-padded
            // occurrence of the preset is stripped, and a selected preset is appended once at the
            // end with a space on each side. Example: text "abc" with remark "X" selected becomes
            // "abc X "; deselecting strips " X " back to "abc". Each setText also fires the
            // word-count watcher.
            override fun onSelected(selectPosSet: MutableSet<Int>) {
                for (i in 0 until mainData.size) {
                    var remarksOriginal = binding.remarksInput.text.toString()
                    val remarks = mainData[i].remarks
                    val regex = " $remarks ".toRegex()
                    remarksOriginal = remarksOriginal.replace(regex, "")
                    if (selectPosSet.contains(i)) {
                        val result = "$remarksOriginal $remarks "
                        binding.remarksInput.setText(result)
                    } else {
                        binding.remarksInput.setText(remarksOriginal)
                    }
                }
                // Moves the cursor to the end so that typing continues after the appended tags.
                binding.remarksInput.setSelection(binding.remarksInput.text.length)
            }
        })

        // 4.处理上个页面传递过来的数据
        arguments?.let {
            val intent = it.getString(REMARKS_TEXT)
            binding.remarksInput.setText(intent)
            // The TextWatcher is only added in step 7, so the counter has to be set by hand for
            // the passed-in text.
            binding.tvWordCount.text =
                binding.remarksInput.text.toString().trim().length.toString()

            val selectSet = HashSet<Int>()
            val selectList = arrayListOf<Int>()
            for (index in mainData.indices) {
                // Plain substring match, without the space padding that the listener adds, so a
                // remark typed by hand also preselects its tag.
                if (binding.remarksInput.text.contains(mainData[index].remarks)) {
                    selectList.add(index)
                }
            }
            selectSet.addAll(selectList)
            if (selectSet.isNotEmpty()) {
                tagAdapter.setSelectedList(selectSet)
            }
        }

        // 5.confirm btn
        binding.confirmBtn.setOnClickListener {
            // The limit is checked on trimmed text, the same measure the counter shows.
            val input = binding.remarksInput.text.toString().trim()
            if (input.length > MAX_LENGTH) {
                toast(getString(R.string.remark_maximum_length_msg))
                return@setOnClickListener
            }
            // The result goes to the host activity rather than to a previous fragment, and the
            // activity is closed right after.
            _mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(REMARKS_TEXT, input))
            _mActivity.finish()
        }

        // 6.up limit
        binding.tvWordTotal.text = "/$MAX_LENGTH"

        // 7.input max length, word count
        binding.remarksInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Counts characters of the trimmed text, not words; null text shows "0".
                val wordCount = s?.trim()?.length?.toString() ?: "0"
                binding.tvWordCount.text = wordCount
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

}
