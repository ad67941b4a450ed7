/*
 * Sets up a delivery-time picker with three mutually exclusive tabs: within two hours, today and
 * tomorrow. getLayoutView inflates the layout and builds the binding by hand. onViewPrepared then
 * wires the tabs and tag flows through that binding, so the binding must be assigned first or the
 * lateinit access throws. A tab click goes to updateViewStatus, which selects only that tab and
 * shows its time flow. Both flows list deliverTimesData through one adapter.
 */
package com.velmebex.express.deliver

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.flowlayout.FlowLayout
import com.velmebex.widget.flowlayout.TagFlowLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import databinding.FragmentReceiveTimeBinding
import tagflow.OnSelectListener
import app.widget.tag.TagAdapter
import com.velmebex.core.fragment.BaseFragment
class ReceiveTimeFragment : BaseFragment() {
  private lateinit var binding: FragmentReceiveTimeBinding
  /**
   * Backs the shared tag adapter; it starts empty and nothing here fills it.
   */
  val deliverTimesData = arrayListOf<DeliverTimeData>()

  override fun getLayoutView(): View? {
    val view = layoutInflater.inflate(R.layout.fragment_receive_time, null, false)
    // id always holds the last ID looked up, so the exception below names the first missing view;
    // if todayTimesFlow is absent, the message names todayTimesFlow.
    var id = R.id.confirmBtn
    // confirmBtn is only checked for presence and is not passed into the binding.
    if (view.findViewById<Button>(id) != null) {
      id = R.id.inTwoHoursTimes
      view.findViewById<UserTabView>(id)?.let { inTwoHoursTimes ->
        id = R.id.titleBar
        if (view.findViewById<TitleBar>(id) != null) {
          id = R.id.todayTimes
          view.findViewById<UserTabView>(id)?.let { todayTimes ->
            id = R.id.todayTimesFlow
            view.findViewById<TagFlowLayout>(id)?.let { todayTimesFlow ->
              id = R.id.tomorrowTimes
              view.findViewById<UserTabView>(id)?.let { tomorrowTimes ->
                id = R.id.tomorrowTimesFlow
                view.findViewById<TagFlowLayout>(id)?.let { tomorrowTimesFlow ->
                  binding = FragmentReceiveTimeBinding(
                    view as LinearLayout,
                    inTwoHoursTimes, todayTimes, todayTimesFlow, tomorrowTimes, tomorrowTimesFlow
                  )
                  return view
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
  }

  override fun onViewPrepared(rootView: View?, savedInstanceState: Bundle?) {
    binding.inTwoHoursTimes.setOnClickListener {
      // Clicking an already selected tab does nothing, so the negation below is always true.
      if (binding.inTwoHoursTimes.isSelected) return@setOnClickListener
      updateViewStatus(!binding.inTwoHoursTimes.isSelected, false, false)
    }
    binding.todayTimes.setOnClickListener {
      if (binding.todayTimes.isSelected) return@setOnClickListener
      updateViewStatus(false, !binding.todayTimes.isSelected, false)
    }
    binding.tomorrowTimes.setOnClickListener {
      if (binding.tomorrowTimes.isSelected) return@setOnClickListener
      updateViewStatus(false, false, !binding.tomorrowTimes.isSelected)
    }
    // One adapter is shared by both time flows
    val adapter = object : TagAdapter<DeliverTimeData>(deliverTimesData) {
      // Each tag gets a fresh TextView at 12sp showing timeDesc; the cast fails if the root of
      // view_tag_layout is not a TextView.
      override fun getView(parent: FlowLayout, position: Int, t: DeliverTimeData): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_tag_layout, null) as TextView
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.text = t.timeDesc
        return view
      }
    }
    binding.todayTimesFlow.adapter = adapter
    binding.todayTimesFlow.setOnSelectListener(object : OnSelectListener {
      override fun onSelected(selectPosSet: Set<Int>) {
        // Selection needs no handling here
      }
    })

    binding.tomorrowTimesFlow.adapter = adapter
    binding.tomorrowTimesFlow.setOnSelectListener(object : OnSelectListener {
      override fun onSelected(selectPosSet: Set<Int>) {
        // Selection needs no handling here
      }
    })
  }

  /**
   * Every caller passes exactly one true. The two-hour tab has no flow, so selecting it hides both
   * flows, while selecting today shows only todayTimesFlow.
   */
  private fun updateViewStatus(inTwoHours: Boolean, today: Boolean, tomorrow: Boolean) {
    binding.inTwoHoursTimes.setSelected(inTwoHours)
    binding.todayTimes.setSelected(today)
    binding.tomorrowTimes.setSelected(tomorrow)

    binding.todayTimesFlow.setVisibility(if (binding.todayTimes.isSelected) View.VISIBLE else View.GONE)
    binding.tomorrowTimesFlow
      .setVisibility(if (binding.tomorrowTimes.isSelected) View.VISIBLE else View.GONE)
  }
}
