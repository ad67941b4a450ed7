package com.velmebex.express.problematic

import android.widget.RadioButton
import com.velmebex.express.R
import options.OptionSelectListener
import options.OptionSink

class ParcelDetailOptionListener(val fragment: ProblematicParcelDetailFragment) :
    OptionSelectListener {
    override fun onOptionChosen(sink: OptionSink, position: Int) {
        // Positions other than 0 and 1 add nothing and check no button.
        when(position){
            0->{
                sink.add(fragment.getString(R.string.routeMessage))
                (fragment.binding.routeButton as RadioButton).isChecked=true
            }
            1->{
                sink.add(fragment.getString(R.string.parcelOrderInfo))
                (fragment.binding.orderInfoButton as RadioButton).isChecked=true
            }
        }
    }
}
