package com.gh.gamecenter.personalhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.community.answer.UserHomeFragment;

import annotations3.l_2;
import annotations3.m_2;

import xb0.f_2;

import app.utils.DensityUtils;

import kotlin.Pair;

/**
 * Profile screen whose fields are filled from route parameters by
 * UserHomeActivity__TheRouter__Autowired; userId is the one required parameter.
 */
public final class UserHomeActivity extends ToolBarActivity {
    @m_2
    @f_2
    public String userId;

    @f_2
    public int selectedTabIndex;

    @l_2
    @f_2
    public String selectedCommunityType = "";

    @l_2
    @f_2
    public String selectedGameType = "";

    @l_2
    @f_2
    public String path = "";

    @Override
    @l_2
    public Pair<String, String> getBusinessIds() {
        // A missing userId becomes "", so the first id is never null; the second id is always "".
        String userId = this.userId;
        return new Pair<>(userId == null ? "" : userId, "");
    }

    public final void putFragmentExtras() {
        // Grabbed before the two puts below, so the nested bundle holds only the caller's extras.
        Bundle extras = getIntent().getExtras();
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("normalFragmentName", UserHomeFragment.class.getCanonicalName());
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            intent2.putExtra("normalFragmentBundle", extras);
        }
    }

    @Override
    public void onCreate(@m_2 Bundle savedInstanceState) {
        // Runs before super.onCreate so the intent already names the fragment and carries its
        // bundle when the base activity starts.
        putFragmentExtras();
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        DensityUtils.setStatusBarColor(this, R.color.transparent, false);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void applyThemeTo(@m_2 View rootView) {
        BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(new Integer[]{R.id.allType, R.id.videoType, R.id.articleType, R.id.questionType, R.id.answerType, R.id.tab_title}));
    }
}
