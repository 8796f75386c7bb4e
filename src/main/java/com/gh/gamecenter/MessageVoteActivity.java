/*
 * Opens MessageListFragment for the given message type, with the entrance, type and title as
 * arguments. It reapplies a fixed status bar color on creation and after every theme refresh.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.message.sorted.MessageListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;

public class MessageVoteActivity extends ToolBarActivity {

    /**
     * The title is stored under "name", not "title". MessageInviteActivity uses the same keys
     * and the same fragment.
     */
    public static Intent newIntent(Context context, String messageType, String title, String entrance) {
        Bundle bundle = new Bundle();
        // A null argument is stored as null under its key.
        bundle.putString("entrance", entrance);
        bundle.putString("type", messageType);
        bundle.putString("name", title);
        return getTargetIntent(context, MessageVoteActivity.class, MessageListFragment.class, bundle);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super.refreshThemeMode, so this color is the last one applied on every theme
        // refresh.
        ExtensionsKt.setStatusBarColor(this, 2131099700, 2131099700);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.setStatusBarColor(this, 2131099700, 2131099700);
    }
}
