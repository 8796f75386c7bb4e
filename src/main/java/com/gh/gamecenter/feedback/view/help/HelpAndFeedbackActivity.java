package com.gh.gamecenter.feedback.view.help;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

import feedback.help.HelpAndFeedbackFragment;

import com.gh.gamecenter.R;

/**
 * 问题反馈界面
 */
public final class HelpAndFeedbackActivity extends BaseActivity {
    @Nullable
    public Fragment fragment;

    @Nullable
    @JvmField
    public Boolean isPlugin;

    @Nullable
    @JvmField
    public Boolean isQaFeedback;

    @Nullable
    @JvmField
    public Boolean isSmoothGame;

    @Nullable
    @JvmField
    public String gameId;

    @Nullable
    @JvmField
    public String gameName;

    @Nullable
    @JvmField
    public String content;

    @Nullable
    @JvmField
    public String entrance;

    @Nullable
    @JvmField
    public String hiddenHint;

    @Nullable
    @JvmField
    public String qaContentId;

    @Override
    public int getLayoutResId() {
        return R.layout.container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When findFragmentByTag returns a fragment, it is reused and the intent extras are not applied again.
        // Only a null result builds a new fragment from the extras.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(HelpAndFeedbackFragment.class.getName());
        if (fragment == null) {
            fragment = new HelpAndFeedbackFragment().withArguments(this.getIntent().getExtras());
        }
        this.fragment = fragment;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        int containerId = R.id.fragmentContainer;
        Fragment currentFragment = this.fragment;
        // Never null here, because it was either returned by findFragmentByTag or just created.
        Intrinsics.checkNotNull(currentFragment);
        // Keep this class-name string equal to the one passed to findFragmentByTag above.
        transaction.replace(containerId, currentFragment, HelpAndFeedbackFragment.class.getName()).commit();
    }
}
