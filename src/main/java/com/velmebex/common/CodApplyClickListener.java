package com.velmebex.common;

import android.view.View;

import androidx.lifecycle.d0_2;

import com.velmebex.express.user.api.common.UserData;
import com.velmebex.express.user.api.ka.KAUserData;

import kotlinx.coroutines.y_2;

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
        // The two checks are independent. Both actions run when both users are present, and a
        // click does nothing when neither is.
        if (userData != null) {
            // The launched work receives the user and the fragment; onClick returns before it
            // finishes.
            y_2.o(d0_2.d(fragment), null, null, new CodApplyFragment$onViewPrepared$2$1(userData, fragment, null), 3);
        }
        if (kaUserData != null) {
            fragment.onKaUserClick();
        }
    }
}
