package com.beldalio.express.launcher.index

import android.view.View
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode

/**
 * Shared click listener whose position picks the action.
 */
class AppIndexClickListener(private val fragment: AppIndexFragment,
                            private val position: Int): View.OnClickListener{

    override fun onClick(v: View?) {
        when(position) {
            0 -> {
                fragment.loginApi.startLogin(fragment)
            }
            1 -> {
                fragment.openRegisterPage()
            }
            2 -> {
                fragment.openMainPage()
            }
            3 -> {
                // In the Develop environment the logo opens the editor of the Develop hosts.
                if (ExpressApplication.getServerMode() == ServerMode.DEVELOP) {
                    fragment.start(ChangeUrlFragment())
                }
            }
        }
    }

}
