package com.gh.gamecenter.qa.select;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.ask.SelectGameFragment;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

public class CommunitiesSelectActivity extends ToolBarActivity {

    public static Intent getIntent(Context context) {
        // Builds the launch intent from this activity class with SelectGameFragment as its
        // content.
        return createIntent(context, CommunitiesSelectActivity.class, SelectGameFragment.class);
    }

}
