package com.gh.gamecenter.qa.myqa;

import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import theme.ThemeUtils;

public class MyAskActivity extends ToolBarActivity {


    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setSystemBarColors(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        ThemeUtils.setSystemBarColors(this, R.color.ui_surface, R.color.ui_surface);
    }
}
