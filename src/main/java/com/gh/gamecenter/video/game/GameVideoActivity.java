/*
 * Shows a game's video collection: a header with the game's icon, name, video count and play
 * count, above two tabs that list the same game's videos in two sort orders. onCreate binds the
 * layout, builds the tabs, then gets a GameVideoViewModel for gameId and fills the header when its
 * LiveData reports success. The launch Intent built by Companion.createIntent carries "game_id"
 * and "entrance" extras, and these become the public gameId and entrance fields. Tapping the icon
 * or the name opens the game detail page, passing entrance combined with this page's title.
 */
package com.gh.gamecenter.video.game;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.fragments.TitledFragmentPagerAdapter;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.databinding.ActivityVideoGameBinding;
import com.gh.gamecenter.entity.GameVideoInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.tabs.TabLayout;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;

import com.therouter.TheRouter;

import resource.Status;

import app.utils.DensityUtils;
import app.utils.NumberFormatter;

import com.gh.gamecenter.video.game.GameVideoFragment;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import kotlin.Unit;

public final class GameVideoActivity extends ToolBarActivity {

    /**
     * Holds createIntent so callers can build the launch Intent without an instance; the static
     * createIntent below forwards to it.
     */
    public static final Companion companion = new Companion();

    /**
     * Assigned in onCreate from mContentView. The tab, pager and header views are all reached
     * through it, so it is null until onCreate has bound it.
     */
    public ActivityVideoGameBinding binding;

    public GameVideoViewModel viewModel;

    /**
     * Source label for tracking, combined with "视频合集" when the detail page is opened; stays "" if
     * nothing is supplied.
     */
    @JvmField
    public String entrance = "";

    /**
     * Read by initTabData and by the ViewModel factory inside onCreate, so it must be filled
     * before then. A null value becomes "" for the factory and the detail page, but goes unchanged
     * into the fragments' "game_id" argument.
     */
    @JvmField
    public String gameId;

    /**
     * Defaults to ""; nothing in this class reads it.
     */
    @JvmField
    public String path = "";

    @Override
    public int getBackIconRes() {
        return R.drawable.ic_toolbar_back_white;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    /**
     * Each tab's child view at index 1 is taken as its label; only when that view is a TextView
     * does it get the text_tabbar_style colour state list, so selected and unselected tabs keep
     * their distinct colours after a theme switch.
     */
    @Override
    public void refreshThemeMode() {
        toolbar.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.transparent, this));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_white);
        binding.tabContainer.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, this));
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.view.getChildAt(1);
                if (tabView instanceof TextView) {
                    TextView textView = (TextView) tabView;
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColorStateList(this, R.color.text_tabbar_style));
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_game;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSubtitle("视频合集");
        setStatusBarColor(ExtensionsKt.getColorRes(R.color.text_181927));
        // -1 is the ARGB int for opaque white, matching the white back icon.
        titleView.setTextColor(-1);
        // The binding has to exist before initTabData, which reads binding.viewPager and the tab
        // views.
        ActivityVideoGameBinding test = ActivityVideoGameBinding.bind(this.mContentView);
        this.binding = test;
        initTabData();
        Application application = getApplication();
        String gameId = this.gameId;
        // ViewModelProviders returns the same GameVideoViewModel across configuration changes of
        // this activity, so the request started in its constructor runs once, not on every
        // rotation; the gameId is fixed when the factory first creates it.
        GameVideoViewModel mVm = ViewModelProviders.of(this, new GameVideoViewModel.Factory(application, gameId == null ? "" : gameId)).get(GameVideoViewModel.class);
        this.viewModel = mVm;
        // Only a SUCCESS result touches the header; an error result leaves the views as laid out.
        // Both counts fall back to 0 when the data is null.
        ExtensionsKt.observeLiveData(mVm.getVideoInfoLiveData(), this, result -> {
            if (result.status == Status.SUCCESS) {
                GameIconView gameIconView = binding.gameIcon;
                GameVideoInfo gameVideoInfo = result.data;
                GameEntity game;
                String icon;
                // Fall back to the collection's own icon when the game has none
                if (gameVideoInfo == null || (game = gameVideoInfo.getGame()) == null || (icon = game.getIcon()) == null) {
                    icon = gameVideoInfo != null ? gameVideoInfo.getIcon() : null;
                }
                // rawIcon and iconFloat come only from the nested game, so both are null when the
                // collection has no game.
                String rawIcon = gameVideoInfo != null && (game = gameVideoInfo.getGame()) != null ? game.getRawIcon() : null;
                gameIconView.setIcon(icon, rawIcon, gameVideoInfo != null && (game = gameVideoInfo.getGame()) != null ? game.getIconFloat() : null);
                TextView textView = binding.gameName;
                textView.setText(gameVideoInfo != null && (game = gameVideoInfo.getGame()) != null ? game.getName() : null);
                binding.videoCount.setText(NumberFormatter.formatCountWan(gameVideoInfo != null ? gameVideoInfo.getVideoCount() : 0));
                binding.playCount.setText(NumberFormatter.formatCountWan(gameVideoInfo != null ? gameVideoInfo.getPlayCount() : 0));
            }
            return Unit.INSTANCE;
        });
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(this, view));
        binding.gameIcon.setOnClickListener(view -> onGameDetailClick(this, view));
        // The name reuses the icon's listener through performClick, so both open the same detail
        // page.
        binding.gameName.setOnClickListener(view -> onPlayClick(this, view));
        DensityUtils.setupWindow(this);
    }

    /**
     * Builds the two tabs in a fixed order: index 0 is "最热", sorted by "vote_recently:-1", and
     * index 1 is "最新", sorted by "time.upload:-1". These indexes must match both the titles list
     * and the tag suffixes used for the fragment lookup.
     */
    private void initTabData() {
        ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{"最热", "最新"});
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Reuse fragments the pager adapter has already attached under its own tags
        String prefix = "android:switcher:" + binding.viewPager.getId() + ':';
        Fragment getNewVideoFragment = getSupportFragmentManager().findFragmentByTag(prefix + 0);
        if (getNewVideoFragment == null) {
            getNewVideoFragment = new GameVideoFragment();
        }
        // Arguments are set even on a reused fragment, so a restored page still gets the current
        // gameId and sort order.
        Bundle arg = new Bundle();
        arg.putString("game_id", this.gameId);
        arg.putString("sort", "vote_recently:-1");
        getNewVideoFragment.setArguments(arg);
        fragments.add(getNewVideoFragment);
        Fragment newFragment = getSupportFragmentManager().findFragmentByTag(prefix + 1);
        if (newFragment == null) {
            newFragment = new GameVideoFragment();
        }
        Bundle arg1 = new Bundle();
        arg1.putString("game_id", this.gameId);
        arg1.putString("sort", "time.upload:-1");
        newFragment.setArguments(arg1);
        fragments.add(newFragment);
        // A limit equal to the page count (2) keeps both lists alive while switching tabs, so
        // neither one is rebuilt.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tabs are created from the adapter's page titles, so this call must come after
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabIndicator.setupWithTabLayout(binding.tabLayout);
        binding.tabIndicator.setupWithViewPager(binding.viewPager);
    }

    /**
     * Static handlers that take the activity explicitly; the lambdas in onCreate pass this.
     */
    public static final void onBackClick(GameVideoActivity this$0, View view) {
        this$0.finish();
    }

    /**
     * A missing gameId is sent as "".
     */
    public static final void onGameDetailClick(GameVideoActivity this$0, View view) {
        GameDetailActivity.startGameDetailActivity(this$0, this$0.gameId == null ? "" : this$0.gameId, BaseActivity.combineTitles(this$0.entrance, "视频合集"));
    }

    public static final void onPlayClick(GameVideoActivity this$0, View view) {
        this$0.binding.gameIcon.performClick();
    }

    /**
     * Static entry point for Java callers.
     */
    @JvmStatic
    public static final Intent createIntent(Context context, String gameId, String entrance, String path) {
        return companion.createIntent(context, gameId, entrance, path);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Puts gameId under "game_id" and merges entrance with path through combineTitles. The
         * activity therefore gets path only inside entrance, never under its own "path" key.
         */
        @JvmStatic
        public final Intent createIntent(Context context, String gameId, String entrance, String path) {
            return TheRouter.build("/activity/game_video").fillParams(bundle -> {
                bundle.putString("game_id", gameId);
                bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
                return Unit.INSTANCE;
            }).createIntent(context);
        }
    }
}
