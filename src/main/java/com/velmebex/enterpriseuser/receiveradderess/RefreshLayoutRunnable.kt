/*
 * Calls b() on the fragment's refresh layout when run, so a refresh can be posted to the view.
 */
package com.velmebex.enterpriseuser.receiveradderess

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

class RefreshLayoutRunnable(val fragment: AddressBookFragment)
    : Runnable {
    override fun run() {
        (fragment.binding.refreshLayout as BGARefreshLayout).b()
    }
}
