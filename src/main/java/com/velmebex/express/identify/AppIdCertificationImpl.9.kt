package com.velmebex.express.identify

import androidx.lifecycle.lifecycleScope
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.identity.certification.CertificationCallback
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportActivity
import navigation.ActivityNavigator

class AppIdCertificationImpl : CertificationCallback {

    override fun skip(activity: SupportActivity) {
        // If the activity is destroyed before the check returns, this scope cancels and nothing is
        // opened.
        activity.lifecycleScope.launch {
            // Only waits for the check to finish; its result does not change where we go.
            canOpenCod()
            ActivityNavigator.startActivity(activity, UserMainActivity::class.java, emptyArray<Pair<String, Any?>>())
            // Finishing keeps this screen off the back stack.
            activity.finish()
        }
    }

}
