package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import message.MessageTypeFragment;
import ui.StatusBarHelper;

public class MessageInviteActivity extends ToolBarActivity {

    /**
     * The title is stored under "outerInfo", not "title". MessageVoteActivity uses the same keys
     * and the same fragment.
     */
    public static Intent newIntent(Context context, String messageType, String title, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("messageType", messageType);
        bundle.putString("entrance", entrance);
        bundle.putString("outerInfo", title);

        return getTargetIntentWithBundle(context, MessageInviteActivity.class, MessageTypeFragment.class, bundle);
    }

    @Override
    public void updateStyle() {
        super.updateStyle();
        // Applied both here and in onCreate, so the colour holds at creation and after each style
        // refresh.
        StatusBarHelper.setStatusBarColor(this, 2131099700, 2131099700);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, 2131099700, 2131099700);
    }
}
