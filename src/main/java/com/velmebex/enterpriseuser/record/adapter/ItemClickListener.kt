/*
 * Handles taps for two kinds of targets. Kind 0 passes a SendToMeAdapter row's OrderListData and
 * position to that adapter's item listener. Any other kind treats target as a TagFlowLayout and
 * extra as the tapped TagView, and toggles that tag within the layout's maxSelectCount. The
 * layout's selectedList is changed in place. A copy of it then goes to onSelectListener, and
 * onTagClickListener fires last.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.view.View
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.widget.flowlayout.TagFlowLayout
import com.velmebex.widget.flowlayout.TagView

// Click listener shared by the send-to-me list and the tag flow layout; kind selects which one.
class ItemClickListener(val position : Int,val target:Any?,val extra:Any?,val kind: Int ) : View.OnClickListener {

    override fun onClick(v: View) {
        when(kind){
            // Both casts happen when the tap occurs, and a null mOnItemClickListener makes the tap
            // do nothing.
            0->{ (target as SendToMeAdapter).mOnItemClickListener?.seeEvaluate(extra as OrderListData, position) }
            else->{
                val tagFlowLayout = target as TagFlowLayout
                val tagView = extra as TagView
                val preCheckedList = tagFlowLayout.selectedList
                if (!tagView.isChecked) {
                    // Example: with maxSelectCount 1, selection {2} and a tap on tag 5, tag 2 is
                    // unchecked and unSelected, tag 5 is selected, and the list becomes {5}.
                    if (tagFlowLayout.maxSelectCount == 1 && preCheckedList.size == 1) {
                        // Single selection: move the check from the old tag to this one
                        val iterator = preCheckedList.iterator()
                        val next = iterator.next()
                        val tagAt = tagFlowLayout.getChildAt(next) as TagView
                        tagAt.isChecked = false
                        tagFlowLayout.adapter!!.unSelected(next, tagAt.getTagView())
                        tagFlowLayout.selectTag(position, tagView)
                        preCheckedList.remove(next)
                        preCheckedList.add(position)
                    } else if (tagFlowLayout.maxSelectCount <= 0 || preCheckedList.size < tagFlowLayout.maxSelectCount) {
                        tagFlowLayout.selectTag(position, tagView)
                        preCheckedList.add(position)
                    } else {
                        // Selection limit reached: the selection stays, only the click is reported
                        tagFlowLayout.onTagClickListener?.onTagClick(tagView, position, tagFlowLayout)
                        return
                    }
                } else {
                    // Tapping a tag that is already checked always unchecks it, whatever the
                    // limit.
                    tagView.isChecked = false
                    tagFlowLayout.adapter!!.unSelected(position, tagView.getTagView())
                    preCheckedList.remove(position)
                }
                // The listener gets a new HashSet, so changes it makes do not reach selectedList.
                tagFlowLayout.onSelectListener?.onSelected(HashSet(preCheckedList))
                tagFlowLayout.onTagClickListener?.onTagClick(tagView, position, tagFlowLayout)
            }
        }
    }
}
