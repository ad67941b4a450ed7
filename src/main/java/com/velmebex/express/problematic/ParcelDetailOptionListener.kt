/*
 * Gives each tab of the parcel detail pager its title and checks the matching radio button as the
 * tab is configured: position 0 is the route tab and position 1 the order info tab.
 */
package com.velmebex.express.problematic

import android.widget.RadioButton
import com.velmebex.express.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ParcelDetailOptionListener(val fragment: ProblematicParcelDetailFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(sink: TabLayout.Tab, position: Int) {
        // Positions past 1 get no text and check no button.
        when(position){
            0->{
                sink.setText(fragment.getString(R.string.routeMessage))
                (fragment.binding.rbRoute as RadioButton).isChecked=true
            }
            1->{
                sink.setText(fragment.getString(R.string.parcelOrderInfo))
                (fragment.binding.rbInfo as RadioButton).isChecked=true
            }
        }
    }
}
