package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import android.view.View

/**
 * Confirm on FruitMaterialFragment: hands the chosen box back to the screen that opened it (its
 * onFragmentResult reads "back" and "fruit_material"; a null material clears the choice) and
 * closes the picker.
 */
class ConfirmClickListener(private val fragment: FruitMaterialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setFragmentResult(Activity.RESULT_OK, Bundle().apply {
            putBoolean("back", false)
            putSerializable("fruit_material", fragment.material)
        })
        fragment.pop()
    }
}
