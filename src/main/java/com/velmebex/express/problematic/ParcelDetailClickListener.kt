package com.velmebex.express.problematic

import android.view.View
import kotlin.reflect.x_2

class ParcelDetailClickListener(
    val fragment: ProblematicParcelDetailFragment,
    val clickAction:Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action other than 0 or 1 falls through to doMain.
        when(clickAction){
            0-> x_2.b(
                fragment.requireActivity(),
                FirstActionCallback(fragment)
            ).m()
            1-> x_2.b(
                fragment.requireActivity(),
                SecondActionCallback(fragment)
            ).m()
            else-> ProblematicParcelDetailFragment.doMain(fragment)
        }

    }

}
