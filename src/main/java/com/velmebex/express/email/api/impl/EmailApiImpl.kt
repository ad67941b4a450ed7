/*
 * Implements IEmailApi by creating an EmailEditFragment, handing it the caller's arguments and
 * starting it from the given fragment so that a result comes back.
 */
package com.velmebex.express.email.api.impl

import android.content.Context
import android.os.Bundle
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.email.EmailEditFragment
import com.velmebex.express.email.api.IEmailApi
import javax.inject.Inject
import me.yokeyword.fragmentation.ISupportFragment

class EmailApiImpl @Inject constructor() : IEmailApi {
    override fun start(fragment: ExpressFragment, params: Bundle?) {
        val edit = EmailEditFragment()
        // Arguments are set only when params is non-null, so a null Bundle leaves the new
        // fragment's arguments unset.
        params?.let { edit.arguments = it }
        // Request code 0 is the code the calling fragment will see with the returned result.
        fragment.startForResult(edit as ISupportFragment, 0)
    }

    override fun start(context: Context, params: Bundle?) {

    }

}
