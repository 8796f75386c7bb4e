package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.userinfo.UserInfoEditFragment;

/**
 * Hosts UserInfoEditFragment, which edits the one profile field named by editType (gender,
 * mobile, qq, name, introduce or id_card).
 */
public class UserInfoEditActivity extends ToolBarActivity {

    public static Intent createIntent(Context context, String editType) {
        Bundle bundle = new Bundle();
        bundle.putString("editType", editType);
        return getTargetIntent(context, UserInfoEditActivity.class, UserInfoEditFragment.class, bundle);
    }
}
