package com.gh.gamecenter.qa.select;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.common.base.activity.BaseActivity;

public class CommunitiesSelectActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        // Builds the launch intent from this activity class with CommunitiesSelectFragment as its
        // content.
        return createIntent(context, CommunitiesSelectActivity.class, CommunitiesSelectFragment.class);
    }

}
