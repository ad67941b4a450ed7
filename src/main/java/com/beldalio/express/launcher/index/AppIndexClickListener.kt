package com.beldalio.express.launcher.index

import android.view.View

/**
 * Shared click listener whose position picks the action; positions without a branch are ignored.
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
        }
    }

}
