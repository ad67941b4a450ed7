/*
 * Flow layout that wraps each view from a TagAdapter in a checkable TagView and records selected
 * positions in selectedList. Assigning adapter registers this layout for data changes, clears the
 * selection and rebuilds the children through populateTags. Taps go to ItemClickListener. XML
 * attributes set a maximum selection count and which positions span the full width. Before
 * measuring, onMeasure hides containers whose inner view is gone, and onRestoreInstanceState
 * re-checks positions saved in a Bundle.
 */
package com.velmebex.widget.flowlayout

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.velmebex.enterpriseuser.record.adapter.ItemClickListener
import com.blankj.utilcode.util.SizeUtils
import kotlin.jvm.JvmOverloads
import com.velmebex.express.R
import app.widget.tag.OnDataChangedListener
import app.widget.tag.OnTagClickListener
import app.widget.tag.TagAdapter
import app.widget.tag.TagSelectListener

class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FlowLayout(context, attrs, defStyle), OnDataChangedListener {

    companion object {
        const val NO_VALUE = 0
    }


    var onSelectListener: TagSelectListener? = null
        private set
    var onTagClickListener: OnTagClickListener? = null
        private set

    /**
     * When false, populateTags draws every tag checked and attaches no click listener. It is read
     * only there, so set it before assigning adapter.
     */
    private var display = true
    @JvmField val selectedList =  HashSet<Int>()
    private var tags: List<String>? = null
    var maxSelectCount = -1
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        maxSelectCount = a.getInt(R.styleable.TagFlowLayout_tag_flow_max_select, -1)
        // Comma separated positions of tags that take the full width
        a.getString(R.styleable.TagFlowLayout_tag_flow_full_width_tags)?.let {
            // Entries are compared with i.toString() and are not trimmed, so "0,3" makes positions
            // 0 and 3 full width.
            tags = it.split(",")
        }

        a.recycle()
    }

    var adapter: TagAdapter<Any?>? = null
        set(value) {
            field = value
            // The value must be non-null, since it is dereferenced at once.
            field!!.setOnDataChangedListener(this)
            selectedList.clear()
            populateTags()
        }

    /**
     * Rebuilds every child from the adapter, so adapter must already be set. The previous
     * containers are dropped first.
     */
    override fun populateTags() {
        removeAllViews()
        val preCheckedList = adapter!!.preCheckedList
        val count = adapter!!.count

        for (i in 0 until count) {
            var tagView = adapter!!.getView(this, i, adapter!!.getItem(i))
            val tagViewContainer = TagView(context)
            // The inner view copies the container's drawable state, so it also shows the checked
            // look.
            tagView.isDuplicateParentStateEnabled = true
            var lp: MarginLayoutParams
            if (tags?.contains(i.toString()) == true) {
                lp = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                lp = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Each container gets a 5dp margin on every side, converted to pixels.
            lp.setMargins(
                    SizeUtils.dp2px(5f),
                    SizeUtils.dp2px(5f),
                    SizeUtils.dp2px(5f),
                    SizeUtils.dp2px(5f))
            tagViewContainer.layoutParams = lp

            // The adapter view's own params are kept; without them it fills its container.
            var tagLp = tagView.layoutParams
            if (tagLp == null) {
                tagLp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            tagView.layoutParams = tagLp
            tagViewContainer.addView(tagView)
            addView(tagViewContainer)

            if (preCheckedList.contains(i)) {
                selectTag(i, tagViewContainer)
            }

            // A position can be selected both here and through preCheckedList, and onSelected then
            // runs twice. Positions chosen here are checked but not added to selectedList.
            if (adapter!!.setSelected(i, adapter!!.getItem(i))) {
                selectTag(i, tagViewContainer)
            }
            // Non-clickable, so taps fall through to the container.
            tagView.isClickable = false

            if (!display) {
                tagViewContainer.setChecked(true)
            } else {
                tagViewContainer.setOnClickListener(ItemClickListener(i, this, tagViewContainer, 1))
            }
        }
        selectedList.addAll(preCheckedList)
    }

    /**
     * Checks the container and notifies the adapter; selectedList is left to the caller.
     */
    fun selectTag(i: Int, view: TagView) {
        view.setChecked(true)
        adapter!!.onSelected(i, view.getTagView())
    }

    fun setDisplay(display: Boolean) {
        this.display = display
    }

    fun getSelectedList(): Set<Int?> {
        // Returns a copy, so callers cannot change the internal set.
        return HashSet<Int?>(selectedList!!)
    }

    fun setOnSelectListener(onSelectListener: TagSelectListener) {
        this.onSelectListener = onSelectListener
    }

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        this.onTagClickListener = onTagClickListener
    }

    fun setMaxSelectCount(count: Int) {
        // The set is cleared whole rather than trimmed: with 3 selected and a new limit of 2, none
        // remain.
        if (selectedList.size > count) {
            Log.w("TagFlowLayout", "you has already select more than " + count + " views , so it will be clear .")
            selectedList!!.clear()
        }
        maxSelectCount = count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        val tagViewList = ArrayList<TagView?>()
        for (i in 0 until childCount) {
            // Every child must be a TagView, which populateTags ensures.
            tagViewList.add(getChildAt(i) as TagView)
        }
        val removeViews =
            tagViewList.mapNotNull { if (it?.getVisibility() != View.GONE && it?.getTagView()?.getVisibility() == View.GONE) it else null }
        removeViews.forEach { it?.visibility = View.GONE }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            // Expects positions joined by "|"; "0|2" checks children 0 and 2. dropLastWhile
            // discards empty entries left by a trailing separator.
            val selectPos = bundle.getString("key_choose_pos")
            if (!TextUtils.isEmpty(selectPos)) {
                val split =
                    selectPos!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (pos in split) {
                    val index = pos.toInt()
                    selectedList!!.add(index)

                    // The children must already exist, so the adapter has to be set before the
                    // state is restored.
                    val tagView = getChildAt(index) as TagView
                    selectTag(index, tagView)
                }
            }
            // The superclass state is nested in the bundle under "key_default".
            super.onRestoreInstanceState(bundle.getParcelable("key_default"))
            return
        }
        super.onRestoreInstanceState(state)
    }
}
