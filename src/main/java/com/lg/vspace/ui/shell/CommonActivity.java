package com.lg.vspace.ui.shell;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lg.core.base.BaseBindingActivity;
import com.lg.vspace.databinding.ActivityCommonBinding;

import app.extensions.ExtensionsKt;

import app.base.BaseFragment;

import app.content.ContentFragment;

import com.gh.gamecenter.R;

import app.ui.ScreenUtils;

import za0.Lazy;
import za0.LazyKt;
import za0.LazyThreadSafetyMode;

/**
 * Hosts one ContentFragment, built from the intent extras and kept under FRAGMENT_TAG so it can be
 * found again after recreation.
 */
public class CommonActivity extends BaseBindingActivity<ActivityCommonBinding> {

    static public final CommonActivity.Companion Companion = new CommonActivity.Companion();

    public BaseFragment currentFragment = null;
    /**
     * showFragment and the lookup in onCreate must use this same tag, or a restored activity ends
     * up with currentFragment null.
     */
    public static final String FRAGMENT_TAG = "tag_content_fragment";
    /**
     * Every getBinding() call reads this field; the binding comes from ViewBindingFactory using
     * this activity's layout inflater.
     */
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this));


    // init status bar and toolbar, then show or restore the content fragment
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setTranslucentStatusBar(this);
        ScreenUtils.setDarkStatusBar(this, true, false);

        // setupToolbar reads the binding and the intent, so it runs before any fragment is shown.
        setupToolbar();

        // The intent is parsed only on a fresh start; on recreation the fragment is looked up by
        // tag rather than built a second time.
        if (savedInstanceState == null) {
            parseIntentArgs(getIntent().getExtras());
        } else {
            Fragment frag = this.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if(frag instanceof BaseFragment) {
                currentFragment = (BaseFragment) frag;
            } else {
                // When nothing under the tag is a BaseFragment, currentFragment stays null and the
                // name getters return "".
                ExtensionsKt.reportError("router fragment is not found", false, 2, null);
            }
        }
    }

    @Override
    public ActivityCommonBinding getBinding() {
        return (ActivityCommonBinding) bindingLazy.getValue();
    }

    // page name of the current fragment, empty when there is none
    public final String getCurrentPageName() {
        String name = "";
        if (currentFragment != null) {
            String pageName = currentFragment.getPageName();
            if (pageName != null) {
                name = pageName;
            }
        }
        return name;
    }

    // class name of the current fragment, empty when there is none
    public final String getCurrentFragmentName() {
        if (currentFragment == null) {
            return "";
        }
        return currentFragment.getClass().getSimpleName();
    }


    // parse intent bundle and launch a fragment
    public final void parseIntentArgs(Bundle args) {
        String targetFragment = null;
        if (args != null) {
            targetFragment = args.getString("intent_type");
        }
        // A null bundle, or a missing or empty "intent_type", reports and finishes without showing
        // anything.
        boolean emptyTarget = targetFragment == null || targetFragment.length() == 0;
        if (emptyTarget) {
            ExtensionsKt.reportError("intent type must not be null", false, 2, null);
            finish();
            return;
        }

        // The whole bundle, including "intent_type" and the toolbar flag, becomes the fragment's
        // arguments.
        BaseFragment fragment = new ContentFragment().withArguments(args);

        showFragment(fragment);
    }

    // get current fragment
    @Override
    public BaseFragment getCurrentFragment() {
        return this.currentFragment;
    }

    // show or hide the default toolbar
    public final void setupToolbar() {
        Bundle extras = getIntent().getExtras();
        // No extras shows the toolbar; extras without "intent_use_default_toolbar" read false and
        // hide it.
        boolean useDefaultToolbar = extras == null || extras.getBoolean("intent_use_default_toolbar");
        if (!useDefaultToolbar) {
            getBinding().toolbar.getRoot().setVisibility(View.GONE);
        } else {
            getBinding().toolbar.getRoot().setVisibility(View.VISIBLE);
            getBinding().toolbar.backButton.setOnClickListener(v -> onBackClick(this, v));

        }
    }

    /**
     * set root view background color
     * @param color
     */
    public final void setBackgroundColor2(int color) {
        getBinding().getRoot().setBackgroundColor(color);
    }

    /**
     * set toolbar title
     * @param title toolbar Title
     */
    public final void setTitle(@NonNull String title) {
        getBinding().toolbar.titleText.setText(title);
    }

    /**
     * replace current fragment with new Fragment
     * @param currentFragment BaseFragment
     */
    public final void showFragment(BaseFragment currentFragment) {
        // Set before the transaction so getCurrentFragment returns the new fragment at once.
        this.currentFragment = currentFragment;
        this.getSupportFragmentManager().beginTransaction().replace(R.id.common_fragment_container, currentFragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    // toolbar back button click
    public static final void onBackClick(CommonActivity activity, View it) {
        activity.finish();
    }

    
    public static final class Companion {
        public Companion() {
        }
    }
}
