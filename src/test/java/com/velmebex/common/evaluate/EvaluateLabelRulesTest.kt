package com.velmebex.common.evaluate

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.velmebex.common.evaluate.data.EvaluateLabelData
import com.velmebex.common.evaluate.data.LabelItemData
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentEvaluateBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvaluateLabelRulesTest {

    private fun labels(vararg ids: Int) = ArrayList(ids.map { LabelItemData(it, "label $it") })

    @Test
    fun theRatingTheComplaintSwitchAndTheOrderKindPickTheListTheSelectedTagsIndex() {
        val themed = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Context>(),
            androidx.appcompat.R.style.Theme_AppCompat_Light
        )
        val view = LayoutInflater.from(themed).inflate(R.layout.fragment_evaluate, null, false)
        val fragment = PickEvaluateFragment()
        fragment.binding = FragmentEvaluateBinding.bind(view)
        fragment.labelData = EvaluateLabelData(
            labels(), labels(), labels(), labels(), labels(),
            receipt_good = labels(10, 11), receipt_bad = labels(20, 21),
            pie_good = labels(30, 31), pie_bad = labels(40, 41), abnormal_bad = labels(50, 51)
        )
        // the second tag on screen is selected
        fragment.binding.TagChoose.selectedList.add(1)

        // a pickup rated 4 without a complaint sends the good pickup label
        fragment.mStarNum = 4
        assertEquals(listOf(11), fragment.getSelectedLabelList())
        // the same rating filed as a complaint sends the bad one
        fragment.isComplaints = true
        assertEquals(listOf(21), fragment.getSelectedLabelList())
        // a delivery rated 2 sends the bad delivery label, complaint or not
        fragment.isPickup = false
        fragment.isComplaints = false
        fragment.mStarNum = 2
        assertEquals(listOf(41), fragment.getSelectedLabelList())
        // an abnormal order sends the abnormal label at any rating
        fragment.isAbnormal = true
        fragment.mStarNum = 5
        assertEquals(listOf(51), fragment.getSelectedLabelList())
        // before a rating is chosen nothing is sent
        fragment.mStarNum = 0
        assertEquals(emptyList<Int>(), fragment.getSelectedLabelList())
    }
}
