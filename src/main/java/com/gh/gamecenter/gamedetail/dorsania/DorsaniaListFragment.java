/*
 * Shows one game's gift list as a lazily loaded list page, with an optional toolbar titled after
 * the game. onCreate reads the game and the hide flag from the bundle that
 * Companion.createArguments builds. Both must be set before the view model and adapter are made,
 * because each captures the game. After the lazy load the toolbar is wired up, and each time the
 * page is shown it may set the status bar colour and always sends a page-view event. A login
 * event, or a gift change while the page is hidden, reloads the list through startRefresh.
 */
package com.gh.gamecenter.gamedetail.dorsania;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import helper.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

import app.crash.GlobalActivityState;

/**
 * 礼包列表界面
 */
public final class DorsaniaListFragment extends LazyListFragment<DorsaniaEntity, DorsaniaListViewModel> {
   /**
    * Holds the static factory helpers; the static createArguments further down only forwards to
    * it.
    */
   @NotNull
   public static final DorsaniaListFragment.Companion Companion = new DorsaniaListFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Game whose gifts are listed, read from the "game" argument in onCreate. It may be null, and
    * then the view model requests with a null id and the tracking fields are null.
    */
   @Nullable
   public GameEntity game;
   /**
    * True when the "hide_toolbar" argument asks for no toolbar; it also turns off the status bar
    * and night mode colour changes.
    */
   public boolean hideToolbar;
   /**
    * Looked up in onAfterLazyLoad, so it is null before the lazy load, and every use checks for
    * that.
    */
   @Nullable
   public RelativeLayout toolbarLayout;
   /**
    * Title text inside the toolbar; it is null when the toolbar layout or its title view is
    * missing.
    */
   @Nullable
   public TextView titleView;
   /**
    * Built on the first getAdapter call and reused after that.
    */
   @Nullable
   public DorsaniaListAdapter adapter;

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_dorsania_list;
    }

    @Override
    public void onAfterLazyLoad() {
        super.onAfterLazyLoad();
        // rootView is read only here, after the lazy load has inflated the layout from
        // getRealLayoutId2.
        this.toolbarLayout = (RelativeLayout)this.rootView.findViewById(R.id.reuseToolbar);
        RelativeLayout layout = this.toolbarLayout;
        TextView normalTitle;
        if (layout != null) {
            normalTitle = (TextView)layout.findViewById(R.id.normal_title);
        } else {
            normalTitle = null;
        }

        this.titleView = normalTitle;
        layout = this.toolbarLayout;
        View backButton;
        if (layout != null) {
            backButton = layout.findViewById(R.id.backBtn);
        } else {
            backButton = null;
        }

        if (backButton != null) {
            // The back button hands the press to the host activity, so it acts like the system
            // back key.
            backButton.setOnClickListener(view -> this.requireActivity().onBackPressed());
        }

        layout = this.toolbarLayout;
        if (layout != null) {
            // 工具栏显示时设置标题
            ExtensionsKt.setVisibilityWithCallback(layout, this.hideToolbar, () -> {
                // The title is the game name followed by the gift suffix. With no game, appending
                // a null String writes the text null, so it reads null-礼包.
                TextView titleText = this.titleView;
                if (titleText != null) {
                    StringBuilder builder = new StringBuilder();
                    GameEntity gameEntity = this.game;
                    titleText.setText(builder.append(gameEntity != null ? gameEntity.getName() : null).append("-礼包").toString());
                }

                TextView styledTitle = this.titleView;
                if (styledTitle != null) {
                    app.tracking.ExtensionsKt.setTextBold(styledTitle, true);
                }

                return Unit.INSTANCE;
            });
        }

    }

    @Override
    public void onShown() {
        super.onShown();
        // The status bar colour is set only when this page shows its own toolbar; otherwise the
        // status bar is left untouched.
        if (!this.hideToolbar) {
            FragmentActivity activity = this.requireActivity();
            ExtensionsKt.setStatusBarColor(activity, 2131100687, 2131100687);
        }

        // 礼包页面浏览埋点
        Function1<JsonObjectBuilder, Unit> block = builder -> fillPageViewEvent(this, builder);
        // Sent on every onShown, so coming back to the page reports it again; fillPageViewEvent
        // supplies the payload.
        AnalyticsTracker.trackEvent("GameGiftPageView", JsonBuilder.json(block));
    }

    /**
     * Puts the game id and name, both null when there is no game, and the previous page's name and
     * id as recorded by GlobalActivityState. It returns Unit so it can serve as the Function1
     * block.
     */
    private static final Unit fillPageViewEvent(DorsaniaListFragment fragment, JsonObjectBuilder builder) {
        GameEntity gameEntity = fragment.game;
        String value;
        if (gameEntity != null) {
            value = gameEntity.getId();
        } else {
            value = null;
        }

        builder.put("game_id", value);
        gameEntity = fragment.game;
        if (gameEntity != null) {
            value = gameEntity.getName();
        } else {
            value = null;
        }

        builder.put("game_name", value);
        builder.put("last_page_name", GlobalActivityState.getPreviousPage().getPageName());
        builder.put("last_page_id", GlobalActivityState.getPreviousPage().getPageId());
        return Unit.INSTANCE;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Re-applies the toolbar, back icon and title colours so they follow the new mode. Skipped
        // when the toolbar is hidden, as in onShown.
        if (!this.hideToolbar) {
            FragmentActivity activity = this.requireActivity();
            ExtensionsKt.setStatusBarColor(activity, 2131100687, 2131100687);

            RelativeLayout layout = this.toolbarLayout;
            Toolbar toolbar;
            if (layout != null) {
                // The toolbar and back icon are looked up again here because onAfterLazyLoad keeps
                // only the layout and the title view.
                toolbar = (Toolbar)layout.findViewById(R.id.normal_toolbar);
            } else {
                toolbar = null;
            }

            if (toolbar != null) {
                Context context = this.requireContext();
                toolbar.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
            }

            layout = this.toolbarLayout;
            ImageView backButton;
            if (layout != null) {
                backButton = (ImageView)layout.findViewById(R.id.backBtn);
            } else {
                backButton = null;
            }

            if (backButton != null) {
                backButton.setImageResource(2131231673);
            }

            TextView title = this.titleView;
            if (title != null) {
                Context context = this.requireContext();
                title.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys match Companion.createArguments. A missing bundle leaves no game and a shown
        // toolbar.
        Bundle arguments = this.getArguments();
        GameEntity gameEntity;
        if (arguments != null) {
            gameEntity = (GameEntity)arguments.getParcelable("game");
        } else {
            gameEntity = null;
        }

        // Set here, before createViewModel can run, because the view model factory captures this
        // value.
        this.game = gameEntity;
        arguments = this.getArguments();
        boolean hide;
        if (arguments != null) {
            hide = arguments.getBoolean("hide_toolbar", false);
        } else {
            hide = false;
        }

        this.hideToolbar = hide;
    }

    @Override
    @NotNull
    public DorsaniaListViewModel createViewModel() {
        // ViewModelProviders keeps one instance per fragment. The factory, and the game it holds,
        // are used only on the first call, and later calls return that same instance.
        return ViewModelProviders.of(this, new DorsaniaListViewModel.Factory(this.game)).get(DorsaniaListViewModel.class);
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    @NotNull
    public ListAdapter<?> getAdapter() {
        // Created at most once. If the base class has not yet stored viewModel, createViewModel is
        // called, and through ViewModelProviders it yields the same instance the fragment uses
        // later.
        DorsaniaListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Context context = this.requireContext();
            DorsaniaListViewModel viewModel = this.viewModel;
            DorsaniaListViewModel model = viewModel;
            if (viewModel == null) {
                model = this.createViewModel();
            }

            listAdapter = new DorsaniaListAdapter(context, model, this.game);
            this.adapter = listAdapter;
            return listAdapter;
        }

        return listAdapter;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(@NotNull EBReuse reuse) {
        // && binds before ||. A login_tag event always refreshes, while dorsania_changed refreshes
        // only when this fragment is not visible.
        if (Intrinsics.areEqual(reuse.getType(), "login_tag") || Intrinsics.areEqual(reuse.getType(), "dorsania_changed") && !this.isVisibleToUser()) {
            this.startRefresh();
        }

    }

    @NotNull
    public static final Bundle createArguments(@Nullable GameEntity gameEntity, boolean hideToolbar) {
        // Static entry point beside the Companion method; both produce the same bundle.
        return Companion.createArguments(gameEntity, hideToolbar);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Bundle createArguments(@Nullable GameEntity gameEntity, boolean hideToolbar) {
            // The keys "game" and "hide_toolbar" must match what onCreate reads.
            Bundle bundle = new Bundle();
            bundle.putParcelable("game", gameEntity);
            bundle.putBoolean("hide_toolbar", hideToolbar);
            return bundle;
        }

        @NotNull
        public final DorsaniaListFragment newInstance(@Nullable Bundle bundle) {
            // A null bundle leaves the fragment without arguments, so it has no game and keeps its
            // toolbar.
            DorsaniaListFragment fragment = new DorsaniaListFragment();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
