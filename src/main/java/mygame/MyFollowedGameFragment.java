/*
 * Shows the user's followed games as a list with a strip of recommended games above it, and keeps
 * the two in step as games are followed or unfollowed. The base list fragment drives loading and
 * calls back into onDataLoaded, showContent and showEmpty; showContent schedules the one-time
 * creation of the recommendation adapter, which shares the view model's current game list and a
 * ConcernListener. The view binding is inflated lazily and reused by every method, and the
 * followed-games adapter is built on the first getAdapter call together with the exposure scroll
 * listener that onViewCreated attaches. Event-bus handlers on the main thread react to login and
 * follow changes.
 */
package mygame;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import app.analytics.EventLogUtils;
import helper.AnalyticsTracker;

import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentFollowedGameBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import events.FollowEvent;

import app.exposure.ExposureListener;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BaseListAdapter;

import recommend.RecommendAdapter;

import app.tracking.ExtensionsKt;

import app.ui.widget.DividerDecoration;

@SourceDebugExtension({"SMAP\nMyFollowedGameFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MyFollowedGameFragment.kt\ncom/gh/gamecenter/mygame/MyFollowedGameFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,259:1\n1855#2,2:260\n131#3,4:262\n*S KotlinDebug\n*F\n+ 1 MyFollowedGameFragment.kt\ncom/gh/gamecenter/mygame/MyFollowedGameFragment\n*L\n68#1:260,2\n143#1:262,4\n*E\n"})
public final class MyFollowedGameFragment extends BaseListFragment<GameEntity, MyFollowedGameViewModel> {
    // Adapter for the followed list; null until getAdapter first runs, after which the same
    // instance is returned.
    @Nullable
    public MyFollowedGameAdapter concernAdapter;
    // Scroll listener built together with concernAdapter in getAdapter; it is the list's only
    // scroll listener once onViewCreated runs.
    @Nullable
    public ExposureListener exposureHelper;
    // Set by createViewModel; every reader throws an uninitialized-property error if it is still
    // null.
    public MyFollowedGameViewModel mViewModel;
    // Recommendation adapter, created at most once after content is first shown; most methods
    // tolerate it being null until then.
    @Nullable
    public RecommendAdapter recommendAdapter;
    // Inflated on the first getBinding call from the fragment's layout inflater; later calls
    // return the same binding, so all views below belong to one inflation.
    @NotNull
    public final Lazy<FragmentFollowedGameBinding> binding$delegate = LazyKt.lazy(new Function0<FragmentFollowedGameBinding>() {
        @Override
        @NotNull
        public final FragmentFollowedGameBinding invoke() {
            return FragmentFollowedGameBinding.inflate(MyFollowedGameFragment.this.getLayoutInflater());
        }
    });

    // Accessors used by ConcernListener.
    public static final MyFollowedGameAdapter getConcernAdapter(MyFollowedGameFragment fragment) {
        return fragment.concernAdapter;
    }

    public static final FragmentFollowedGameBinding getBinding(MyFollowedGameFragment fragment) {
        return fragment.getBinding();
    }

    public static final RecommendAdapter getRecommendAdapter(MyFollowedGameFragment fragment) {
        return fragment.recommendAdapter;
    }

    public static final MyFollowedGameViewModel getViewModel(MyFollowedGameFragment fragment) {
        return fragment.mViewModel;
    }

    // Creates the recommendation adapter only when none exists and the fragment still has a
    // context, since it runs after a delay and the fragment may have detached by then. The adapter
    // receives the view model's current game list, the source tag and a ConcernListener, and is
    // then set on the recommendation grid.
    public static final void initRecommendAdapter$lambda$1(MyFollowedGameFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.recommendAdapter == null && this$0.getContext() != null) {
            Context context = this$0.getContext();
            ConcernListener concernListener = new ConcernListener(this$0);
            MyFollowedGameViewModel myFollowedGameViewModel = this$0.mViewModel;
            if (myFollowedGameViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                myFollowedGameViewModel = null;
            }
            List<GameEntity> currentGames = myFollowedGameViewModel.getCurrentGames();
            String source = this$0.source;
            this$0.recommendAdapter = new RecommendAdapter(context, concernListener, currentGames, source);
            this$0.getBinding().concernRvRecommend.setAdapter(this$0.recommendAdapter);
        }
    }

    // Builds a divider decoration drawn with the my-game divider drawable and stores it in
    // mItemDecoration before returning it; a missing drawable fails the null check.
    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        DividerItemDecoration dividerDecoration = new DividerDecoration(requireContext, false, false, true, false, false, false, 96, null);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        Drawable drawableWithContext = ExtensionsKt.drawableWithContext(R.drawable.divider_my_game, requireContext2);
        Intrinsics.checkNotNull(drawableWithContext);
        dividerDecoration.setDrawable(drawableWithContext);
        this.mItemDecoration = dividerDecoration;
        Intrinsics.checkNotNullExpressionValue(dividerDecoration, "mItemDecoration");
        return dividerDecoration;
    }

    // After the base class handles the loaded page, goneIf receives size > 3 for the title and
    // grid and size <= 3 for the manage row, so the two groups always get opposite conditions.
    // With 2 followed games the title and grid get false and the manage row true; with 5 games it
    // is the reverse.
    @Override
    public void onDataLoaded(@Nullable List<GameEntity> list) {
        super.onDataLoaded(list);
        RelativeLayout concernRlTitle = getBinding().concernRlTitle;
        Intrinsics.checkNotNullExpressionValue(concernRlTitle, "concernRlTitle");
        MyFollowedGameViewModel myFollowedGameViewModel = this.mViewModel;
        if (myFollowedGameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            myFollowedGameViewModel = null;
        }
        int size = myFollowedGameViewModel.getCurrentGames().size();
        ExtensionsKt.goneIf(concernRlTitle, size > 3);
        RecyclerView recyclerView = getBinding().concernRvRecommend;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "concernRvRecommend");
        MyFollowedGameViewModel myFollowedGameViewModel2 = this.mViewModel;
        if (myFollowedGameViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            myFollowedGameViewModel2 = null;
        }
        ExtensionsKt.goneIf(recyclerView, myFollowedGameViewModel2.getCurrentGames().size() > 3);
        RelativeLayout concernManageRl = getBinding().concernManageRl;
        Intrinsics.checkNotNullExpressionValue(concernManageRl, "concernManageRl");
        MyFollowedGameViewModel myFollowedGameViewModel3 = this.mViewModel;
        if (myFollowedGameViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            myFollowedGameViewModel3 = null;
        }
        ExtensionsKt.goneIf(concernManageRl, myFollowedGameViewModel3.getCurrentGames().size() <= 3);
    }

    @Override
    public void showContent() {
        super.showContent();
        MyFollowedGameFragment fragment = this;
        // Setup is deferred by 100 ms; the delayed method checks the adapter and context again
        // when it runs, so repeated showContent calls create the adapter only once.
        postDelayedRunnable(() -> initRecommendAdapter$lambda$1(fragment), 100L);
    }

    // With no followed games, the recommendation section stays if it holds games; otherwise it is
    // hidden and showContent is called, so the page shows content instead of the empty state.
    @Override
    public void showEmpty() {
        super.showEmpty();
        RecommendAdapter recommendAdapter2 = this.recommendAdapter;
        // Continues only when the recommendation list exists and is non-empty; a null adapter or
        // list falls through to hiding the section.
        if ((recommendAdapter2 != null ? recommendAdapter2.getDataList() : null) != null) {
            RecommendAdapter recommendAdapter3 = this.recommendAdapter;
            Intrinsics.checkNotNull(recommendAdapter3);
            if (!recommendAdapter3.getDataList().isEmpty()) {
                RecommendAdapter recommendAdapter4 = this.recommendAdapter;
                Intrinsics.checkNotNull(recommendAdapter4);
                // With fewer than four recommendations the grid gets one column per game, for
                // example 3 games give 3 columns; with four or more the existing layout manager is
                // kept.
                if (recommendAdapter4.getDataList().size() < 4) {
                    RecyclerView recyclerView = getBinding().concernRvRecommend;
                    Context context = getContext();
                    RecommendAdapter recommendAdapter5 = this.recommendAdapter;
                    Intrinsics.checkNotNull(recommendAdapter5);
                    int size = recommendAdapter5.getDataList().size();
                    recyclerView.setLayoutManager(new GridLayoutManager(context, size));
                }
                // Returning here keeps the recommendation section visible.
                return;
            }
        }
        getBinding().concernRlTitle.setVisibility(8);
        getBinding().concernRvRecommend.setVisibility(8);
        // showContent also schedules the recommendation adapter setup if it has not run yet.
        showContent();
    }

    // Creates the followed-games adapter and its exposure listener on the first call and returns
    // the cached adapter afterwards; onViewCreated needs this to have run, because it attaches
    // exposureHelper behind a non-null check.
    @Override
    @NotNull
    public BaseListAdapter<GameEntity> getAdapter() {
        MyFollowedGameAdapter myFollowedGameAdapter = this.concernAdapter;
        if (myFollowedGameAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            MyFollowedGameViewModel myFollowedGameViewModel = this.mViewModel;
            if (myFollowedGameViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                myFollowedGameViewModel = null;
            }
            myFollowedGameAdapter = new MyFollowedGameAdapter(requireContext, myFollowedGameViewModel);
            this.concernAdapter = myFollowedGameAdapter;
            this.exposureHelper = new ExposureListener(this, myFollowedGameAdapter);
        }
        return myFollowedGameAdapter;
    }

    // The content view is the binding root rather than a layout resource id, and getLayoutRes
    // returns 0.
    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    // Obtains the view model scoped to this fragment and keeps it in mViewModel, which the other
    // methods read directly.
    @Override
    @NotNull
    public MyFollowedGameViewModel createViewModel() {
        MyFollowedGameViewModel result = null;
        MyFollowedGameViewModel viewModel2 = ViewModelProviders.of(this, null).get(MyFollowedGameViewModel.class);
        this.mViewModel = viewModel2;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            result = viewModel2;
        }
        return result;
    }

    // Clears the recycled view pool before rebinding, so the grid does not reuse view holders
    // created under the previous theme; this happens only when the recommendation list is
    // non-empty.
    @Override
    public void onNightModeChanged() {
        Collection games;
        super.onNightModeChanged();
        FragmentFollowedGameBinding binding = getBinding();
        RecommendAdapter recommendAdapter2 = this.recommendAdapter;
        if (!((recommendAdapter2 == null || (games = recommendAdapter2.getDataList()) == null) ? true : games.isEmpty())) {
            binding.concernRvRecommend.getRecycledViewPool().clear();
            RecommendAdapter recommendAdapter3 = this.recommendAdapter;
            if (recommendAdapter3 != null) {
                Intrinsics.checkNotNull(recommendAdapter3);
                recommendAdapter3.notifyItemRangeChanged(0, recommendAdapter3.getItemCount());
            }
        }
    }

    // Handles the three views registered in onViewCreated: the manage row opens ConcernActivity,
    // the recommendation title toggles the collapsible layout, and the empty-state text starts the
    // login entrance only while it shows the login hint.
    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.onClick(view);
        int id2 = view.getId();
        if (id2 != R.id.concernManageRl) {
            if (id2 != R.id.concern_rl_title) {
                if (id2 == R.id.reuseNoneDataTv) {
                    String string = getString(R.string.login_hint);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // onStart sets this text to the login hint only when no user is logged in, so
                    // a match means the user was logged out at the last start.
                    if (Intrinsics.areEqual(string, getBinding().fragmentListBase.noneDataView.tvEmptyData.getText().toString())) {
                        ExtensionsKt.launchEntranceFragment(this, "(我的关注)", null);
                        return;
                    }
                    return;
                }
                return;
            } else if (getBinding().concernRvRecommend.getVisibility() == 0) {
                getBinding().concernLl.collapse();
                AnalyticsTracker.logConcernAction("收起", "", "");
                return;
            } else {
                getBinding().concernLl.expand();
                AnalyticsTracker.logConcernAction("展开", "", "");
                return;
            }
        }
        Intent intent = ConcernActivity.getIntent(requireContext(), "我的游戏-关注");
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        requireContext().startActivity(intent);
    }

    // A reuse event of type login_tag puts the list back into its loading state; other types are
    // ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse eBReuse) {
        Intrinsics.checkNotNullParameter(eBReuse, "changed");
        if (Intrinsics.areEqual("login_tag", eBReuse.getType())) {
            showLoading();
        }
    }

    // Each start sets the empty-state text and colour to match the current login state, which
    // onClick later compares against.
    @Override
    public void onStart() {
        super.onStart();
        if (!UserSession.getInstance().isLoggedIn()) {
            getBinding().fragmentListBase.noneDataView.tvEmptyData.setText(getString(R.string.login_hint));
            getBinding().fragmentListBase.noneDataView.tvEmptyData.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_theme));
            return;
        }
        getBinding().fragmentListBase.noneDataView.tvEmptyData.setText(getString(R.string.game_empty));
        getBinding().fragmentListBase.noneDataView.tvEmptyData.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary));
    }

    // Registers this fragment as click listener for the empty-state text, the recommendation title
    // and the manage row.
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        for (View clickableView : CollectionsKt.listOf(getBinding().fragmentListBase.noneDataView.tvEmptyData, getBinding().concernRlTitle, getBinding().concernManageRl)) {
            clickableView.setOnClickListener(this);
        }
        // Clearing first leaves exposureHelper as the only scroll listener; it must already exist
        // from getAdapter, or the null check throws.
        this.recyclerView.clearOnScrollListeners();
        RecyclerView recyclerView = this.recyclerView;
        ExposureListener exposureListener = this.exposureHelper;
        Intrinsics.checkNotNull(exposureListener);
        recyclerView.addOnScrollListener(exposureListener);
        View container = this.contentContainer;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        container.setBackgroundColor(ExtensionsKt.colorWithContext(R.color.ui_surface, requireContext));
        getBinding().concernRvRecommend.setHasFixedSize(true);
        // The grid starts with four columns; showEmpty and ConcernListener narrow it when fewer
        // recommendations remain.
        getBinding().concernRvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    // Failed events are ignored; a follow removes the matching game from the recommendations, and
    // an unfollow removes it from the followed list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull FollowEvent followEvent) {
        Intrinsics.checkNotNullParameter(followEvent, "changed");
        if (!followEvent.isSuccess()) {
            return;
        }
        boolean followed = followEvent.isFollowed();
        // With emptyFlag, the checks below come out true when the recommendation list is null or
        // empty, for example after its last game is removed.
        int emptyFlag = 1;
        Collection games = null;
        if (followed) {
            if (this.recommendAdapter == null) {
                return;
            }
            // Loading is shown before the search, so any follow while the adapter exists triggers
            // it, even when no recommendation matches.
            showLoading();
            RecommendAdapter recommendAdapter3 = this.recommendAdapter;
            List<GameEntity> recommendGames;
            int size;
            if (recommendAdapter3 != null && (recommendGames = recommendAdapter3.getDataList()) != null) {
                size = recommendGames.size();
            } else {
                size = 0;
            }
            // Scans recommendations by id and handles only the first match, returning right after
            // it.
            for (int index = 0; index < size; index++) {
                String eventGameId = followEvent.getGameId();
                RecommendAdapter recommendAdapter4 = this.recommendAdapter;
                List<GameEntity> recommendGames4;
                GameEntity gameEntity;
                String gameId;
                if (recommendAdapter4 != null && (recommendGames4 = recommendAdapter4.getDataList()) != null && (gameEntity = recommendGames4.get(index)) != null) {
                    gameId = gameEntity.getId();
                } else {
                    gameId = null;
                }
                if (Intrinsics.areEqual(eventGameId, gameId)) {
                    RecommendAdapter recommendAdapter5 = this.recommendAdapter;
                    List<GameEntity> recommendGames5;
                    GameEntity gameEntity2;
                    if (recommendAdapter5 != null && (recommendGames5 = recommendAdapter5.getDataList()) != null) {
                        gameEntity2 = recommendGames5.get(index);
                    } else {
                        gameEntity2 = null;
                    }
                    String gameName = "";
                    String id;
                    if (gameEntity2 == null || (id = gameEntity2.getId()) == null) {
                        id = "";
                    }
                    if (gameEntity2 != null) {
                        String name = gameEntity2.getName();
                        if (name != null) {
                            gameName = name;
                        }
                    }
                    AnalyticsTracker.logConcernAction("关注", id, gameName);
                    RecommendAdapter recommendAdapter6 = this.recommendAdapter;
                    if (recommendAdapter6 != null) {
                        List<GameEntity> recommendGames6 = recommendAdapter6.getDataList();
                        if (recommendGames6 != null) {
                            // Removing by index changes the adapter's list in place; the adapter
                            // is then notified of the single removal and of a full refresh.
                            recommendGames6.remove(index);
                        }
                    }
                    RecyclerView.Adapter adapter = this.recommendAdapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                    RecyclerView.Adapter adapter2 = this.recommendAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    RecommendAdapter recommendAdapter7 = this.recommendAdapter;
                    if (recommendAdapter7 != null) {
                        games = recommendAdapter7.getDataList();
                    }
                    // When the last recommendation was followed, the title and grid are hidden.
                    if ((games != null && !games.isEmpty() ? 0 : emptyFlag) != 0) {
                        getBinding().concernRlTitle.setVisibility(8);
                        getBinding().concernRvRecommend.setVisibility(8);
                    }
                    return;
                }
            }
            return;
        }
        MyFollowedGameViewModel myFollowedGameViewModel = this.mViewModel;
        if (myFollowedGameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            myFollowedGameViewModel = null;
        }
        String gameId = followEvent.getGameId();
        Intrinsics.checkNotNullExpressionValue(gameId, "getGameId(...)");
        // On unfollow the game is dropped from the view model's list; getGameId must be non-null,
        // or the check above throws.
        myFollowedGameViewModel.removeGameById(gameId);
        RecommendAdapter recommendAdapter8 = this.recommendAdapter;
        if (recommendAdapter8 != null) {
            games = recommendAdapter8.getDataList();
        }
        // Visibility follows whether any recommendations remain: none hides the title and grid,
        // otherwise both are shown.
        if ((games != null && !games.isEmpty() ? 0 : emptyFlag) != 0) {
            getBinding().concernRlTitle.setVisibility(8);
            getBinding().concernRvRecommend.setVisibility(8);
            return;
        }
        getBinding().concernRlTitle.setVisibility(0);
        getBinding().concernRvRecommend.setVisibility(0);
    }

    public final FragmentFollowedGameBinding getBinding() {
        return (FragmentFollowedGameBinding) this.binding$delegate.getValue();
    }
}
