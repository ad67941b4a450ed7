package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import android.view.View

/**
 * Back on FruitMaterialFragment: closes the picker with "back" set, so the opener keeps its
 * current choice.
 */
class BackClickListener(private val fragment: FruitMaterialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setFragmentResult(Activity.RESULT_OK, Bundle().apply { putBoolean("back", true) })
        fragment.pop()
    }
}
