/*
 * Routes a click on the parcel detail screen by the action code fixed at construction: code 0 and
 * code 1 each show an alert built from their own callback, and any other code calls doMain on the
 * fragment.
 */
package com.velmebex.express.problematic

import android.view.View
import org.jetbrains.anko.alert

class ParcelDetailClickListener(
    val fragment: ProblematicParcelDetailFragment,
    val clickAction:Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(clickAction){
            0-> fragment.requireActivity().alert(
                FirstActionCallback(fragment)
            ).show()
            1-> fragment.requireActivity().alert(
                SecondActionCallback(fragment)
            ).show()
            else-> ProblematicParcelDetailFragment.doMain(fragment)
        }

    }

}
