// Stand-in for the MegLive SDK's GrantActivity (agreement page before detection; not served): no detection runs, as the licence always refuses; it reports ILLEGAL_LICENCE and closes.
package com.megvii.meglive_sdk.detect.guide;

import android.app.Activity;
import android.os.Bundle;

import com.megvii.meglive_sdk.core.LivenessSdk;
import com.megvii.meglive_sdk.util.ErrorCode;

public class GrantActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LivenessSdk.getInstance().finishWithCallback(ErrorCode.ILLEGAL_LICENCE, null, null);
        finish();
    }
}
