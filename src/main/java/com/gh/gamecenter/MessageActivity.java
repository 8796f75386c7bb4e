/*
 * Builds the intent for the legacy message screen, which hosts MessageFragment, and holds the
 * status bar at one fixed color resource.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import message.MessageFragment;
import ui.StatusBarHelper;

/**
 * 已经不再使用的旧消息页
 */
@Deprecated
public class MessageActivity extends ToolBarActivity {

    public static Intent newIntent(Context context, String entrance) {
        Bundle args = new Bundle();
        // The fragment receives the caller's entrance under the key "entrance"; a null entrance is
        // stored as null.
        args.putString("entrance", entrance);
        return getTargetIntentWithBundle(context, MessageActivity.class, MessageFragment.class, args);
    }

    @Override
    public void updateStyle() {
        super.updateStyle();
        // Applied after the base style update and again in onCreate, with the same resource for
        // both arguments.
        StatusBarHelper.setStatusBarColor(this, 2131099700, 2131099700);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, 2131099700, 2131099700);
    }
}
