/*
 * Handles a click on the COD apply screen by branching on which user kind was supplied: a common
 * user starts a coroutine in the fragment's lifecycle scope, and a KA user is passed to the
 * fragment's own handler.
 */
package com.velmebex.common;

import android.view.View;


import com.velmebex.express.user.api.common.UserData;
import com.velmebex.express.user.api.ka.KAUserData;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CodApplyClickListener implements View.OnClickListener {

    public final UserData userData;

    public final CodApplyFragment fragment;

    public final KAUserData kaUserData;

    public CodApplyClickListener(UserData userData, CodApplyFragment codApplyFragment, KAUserData kAUserData) {
        this.userData = userData;
        this.fragment = codApplyFragment;
        this.kaUserData = kAUserData;
    }

    @Override
    public final void onClick(View view) {
        UserData userData = this.userData;
        CodApplyFragment fragment = this.fragment;
        // The two checks are independent: with both users non-null both branches run, and with
        // both null the click does nothing.
        if (userData != null) {
            // Tied to the fragment's lifecycle scope, so the coroutine is cancelled when the
            // fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodApplyFragment$onViewPrepared$2$1(userData, fragment, null));
        }
        if (kaUserData != null) {
            fragment.onKaUserClick();
        }
    }
}
