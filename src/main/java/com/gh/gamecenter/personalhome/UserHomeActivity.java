/*
 * Hosts the user home screen by handing its launch extras to UserHomeFragment. Before the base
 * class is created, putFragmentExtras writes that fragment's class name and the original extras
 * back onto the intent. UserHomeActivity__TheRouter__Autowired fills the public fields from route
 * parameters, and getBusinessIds reports userId from them.
 */
package com.gh.gamecenter.personalhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.community.answer.UserHomeFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import app.utils.DensityUtils;

import kotlin.Pair;

public final class UserHomeActivity extends ToolBarActivity {
    @Nullable
    @JvmField
    public String userId;

    @JvmField
    public int selectedTabIndex;

    @NotNull
    @JvmField
    public String selectedCommunityType = "";

    @NotNull
    @JvmField
    public String selectedGameType = "";

    @NotNull
    @JvmField
    public String path = "";

    /**
     * Gives the user id, or "" while userId is still null, paired with an empty second value; for
     * example, a null userId gives ("", "").
     */
    @Override
    @NotNull
    public Pair<String, String> getBusinessIds() {
        String userId = this.userId;
        return new Pair<>(userId == null ? "" : userId, "");
    }

    public final void putFragmentExtras() {
        // Read before the two keys below are added, so the nested bundle holds only what the
        // caller passed. It is null when the intent had no extras.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so both extras are already on the intent for the whole of the
        // base class's creation.
        putFragmentExtras();
        super.onCreate(savedInstanceState);
        setToolbarVisible(true); // true hides the activity toolbar: the fragment draws its own
        DensityUtils.setStatusBarColor(this, R.color.transparent, false);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void applyThemeTo(@Nullable View rootView) {
        // Tags the six listed views, the content-type tabs and the tab title, for theme handling.
        BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(new Integer[]{R.id.allType, R.id.videoType, R.id.articleType, R.id.questionType, R.id.answerType, R.id.tab_title}));
    }
}
