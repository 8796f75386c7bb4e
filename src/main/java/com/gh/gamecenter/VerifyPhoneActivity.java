package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

/**
 * The phone-number verification screen (VerifyPhoneFragment). It finishes with RESULT_OK and
 * verify_success = true once the code is accepted.
 */
public class VerifyPhoneActivity extends ToolBarActivity {

    public static Intent getIntent(Context context) {
        return getTargetIntent(context, VerifyPhoneActivity.class, VerifyPhoneFragment.class);
    }
}
