package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import userinfo.UserInfoFragment;

/**
 * The user's own profile page (route /activity/user_info, "个人中心"): hosts UserInfoFragment.
 */
public class UserInfoActivity extends ToolBarActivity {

    public static Intent createIntent(Context context) {
        return getTargetIntent(context, UserInfoActivity.class, UserInfoFragment.class);
    }
}
