/*
 * Builds the launch intent for a toolbar activity by passing this activity class and the
 * tag-ordering fragment class to getTargetIntent.
 */
package com.gh.gamecenter.qa.column.order;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.ask.AskTabOrderFragment;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

public class AskTabOrderActivity extends ToolBarActivity {

    public static Intent createIntent(Context context) {
        return getTargetIntent(context, AskTabOrderActivity.class, AskTabOrderFragment.class);
    }
}
