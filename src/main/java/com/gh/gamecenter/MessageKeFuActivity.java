package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import message.MessageKeFuFragment;
import ui.StatusBarHelper;

public class MessageKeFuActivity extends ToolBarActivity {

    public static Intent newIntent(Context context, String entrance) {
        Bundle arguments = new Bundle();
        arguments.putString("entrance", entrance);
        return getTargetIntentWithBundle(context, MessageKeFuActivity.class, MessageKeFuFragment.class, arguments);
    }

    @Override
    public Intent getSelfIntent() {
        // Unlike newIntent, this intent carries no bundle, so the entrance argument is not
        // included.
        return getTargetIntent(this, MessageKeFuActivity.class, MessageKeFuFragment.class);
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
