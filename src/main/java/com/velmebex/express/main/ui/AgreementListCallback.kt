/*
 * Stores the activity's customerInfoKeys as the cached common user's agreement list once an
 * agreement-list response arrives, then saves the user.
 */
package com.velmebex.express.main.ui

import com.velmebex.express.main.data.Agreement

class AgreementListCallback(private val activity: MainActivity) : (Int, String, @JvmSuppressWildcards List<Agreement>) -> Unit {
    override operator fun invoke(code: Int, msg: String, result: @JvmSuppressWildcards List<Agreement>) {
        val user = activity.userCacheService.commonUser()
        if (user != null) {
            // A null profile skips this assignment, but the user is still saved; toMutableList
            // gives the profile its own new list.
            user.profile?.agreement_list =
                activity.customerInfoKeys.toMutableList()
            activity.userCacheService.saveUser(user)
        }
    }
}
