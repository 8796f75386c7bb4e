/*
 * Shows the user's followed games as a list backed by MyFollowedGameViewModel, with a grid of
 * recommended games above it. createViewModel, getAdapter and createContentView build the screen.
 * getAdapter also creates the ExposureListener that onLazyLoad attaches, so the adapter has to
 * exist before lazy loading. showList attaches the recommend adapter after a 100 ms delay, and
 * RecommendAdapterCallback reads the fragment back through the static accessors to size that grid.
 * Event-bus handlers reload the list after login and update both the followed list and the
 * recommendations when a single game's follow state changes.
 */
package com.gh.gamecenter.mygame;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import app.exposure.ExposureListener;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.R;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentFollowedGameBinding;
import com.gh.gamecenter.feature.adapter.MyConcernRecommendAdapter;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.UserSession;

import com.gh.gamecenter.eventbus.EBConcernChanged;

/**
 * 我的关注
 */
public final class MyFollowedGameFragment extends ListFragment<GameEntity, MyFollowedGameViewModel> {

    /**
     * Created in getAdapter together with the game adapter; onLazyLoad registers it as the list's
     * scroll listener and fails on requireNonNull if it is still null.
     */
    public ExposureListener exposureListener;

    /**
     * Stays null until the delayed task in showList runs, which is why the click, event and
     * night-mode paths check it before use.
     */
    public MyConcernRecommendAdapter recommendAdapter;
    public MyFollowedGameAdapter gameAdapter;
    /**
     * Assigned in createViewModel; it is also handed to both adapters, so they share the same game
     * list.
     */
    public MyFollowedGameViewModel mViewModel;
    /**
     * Inflated on the first getBinding call and reused afterwards, so every view lookup in this
     * class and in RecommendAdapterCallback goes through one binding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> FragmentFollowedGameBinding.inflate(getLayoutInflater()));

    @Override
    public int getLayoutRes() {
        // No layout id is given here; createContentView supplies the binding's root view instead.
        return 0;
    }

    @NotNull
    public final FragmentFollowedGameBinding getBinding() {
        return (FragmentFollowedGameBinding) binding$delegate.getValue();
    }

    /**
     * These static accessors let RecommendAdapterCallback read the adapters, binding and view
     * model from outside the fragment.
     */
    public static final MyFollowedGameAdapter getGameAdapterOf(MyFollowedGameFragment fragment) {
        return fragment.gameAdapter;
    }

    public static final FragmentFollowedGameBinding getBindingOf(MyFollowedGameFragment fragment) {
        return fragment.getBinding();
    }

    public static final MyConcernRecommendAdapter getRecommendAdapterOf(MyFollowedGameFragment fragment) {
        return fragment.recommendAdapter;
    }

    public static final MyFollowedGameViewModel getViewModelOf(MyFollowedGameFragment fragment) {
        return fragment.mViewModel;
    }

    @NotNull
    @Override
    public MyFollowedGameViewModel createViewModel() {
        // The model is kept in mViewModel as well as returned, because getAdapter, onChanged and
        // the event handlers read the field directly.
        mViewModel = ViewModelProviders.of(this, null).get(MyFollowedGameViewModel.class);
        return mViewModel;
    }

    @NotNull
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context context = requireContext();
        // The divider's drawable is then replaced with divider_my_game; requireNonNull fails fast
        // if the resource lookup yields null.
        DividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(context, false, false, true, false, false, false, 96, null);


        Context context2 = requireContext();
        Drawable drawable = ExtensionsKt.getDrawableByIdWithContext(R.drawable.divider_my_game, context2);
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);

        // The decoration is also stored in the inherited itemDecoration field.
        itemDecoration = dividerItemDecoration;
        return dividerItemDecoration;
    }

    @NotNull
    @Override
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @NotNull
    @Override
    public BaseListAdapter getAdapter() {
        // Returning the cached adapter keeps repeated calls on one instance and avoids creating a
        // second ExposureListener.
        MyFollowedGameAdapter myFollowedGameAdapter = gameAdapter;
        if (myFollowedGameAdapter != null) {
            return myFollowedGameAdapter;
        }
        Context context = requireContext();
        MyFollowedGameAdapter myFollowedGameAdapter2 = new MyFollowedGameAdapter(context, mViewModel);
        gameAdapter = myFollowedGameAdapter2;
        exposureListener = new ExposureListener(this, myFollowedGameAdapter2);
        return myFollowedGameAdapter2;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        FragmentFollowedGameBinding binding = getBinding();
        MyConcernRecommendAdapter myConcernRecommendAdapter = recommendAdapter;
        // The grid is redrawn only when it has entries; clearing the recycled view pool throws
        // away cached item views built under the old mode, so the rebound items are inflated with
        // the new theme.
        boolean hasEntities = false;
        if (myConcernRecommendAdapter != null) {
            Collection collection = myConcernRecommendAdapter.getEntities();
            if (collection != null) {
                if (!collection.isEmpty()) {
                    hasEntities = true;
                }
            }
        }
        if (hasEntities) {
            binding.concernRvRecommend.getRecycledViewPool().clear();
            if (recommendAdapter != null) {
                MyConcernRecommendAdapter myConcernRecommendAdapter2 = recommendAdapter;
                myConcernRecommendAdapter2.notifyItemRangeChanged(0, myConcernRecommendAdapter2.getItemCount());
            }
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.concernManageRl:
                // The manage row opens ConcernActivity, passing the entrance label.
                Intent intent = ConcernActivity.createIntent(requireContext(), "我的游戏-关注");
                requireContext().startActivity(intent);
                break;
            case R.id.concern_rl_title:
                // The title row toggles the collapsible container based on whether the grid is
                // currently visible, and logs either a collapse or an expand action.
                if (getBinding().concernRvRecommend.getVisibility() == View.VISIBLE) {
                    getBinding().concernLl.collapse();
                    AnalyticsTracker.logConcernAction("收起", "", "");
                } else {
                    getBinding().concernLl.expand();
                    AnalyticsTracker.logConcernAction("展开", "", "");
                }
                break;
            case R.id.reuseNoneDataTv:
                // The tap acts only when the empty text is the set-concern prompt, which onStart
                // shows to logged-out users.
                if (Objects.equals(getString(R.string.set_game_concern), getBinding().fragmentListBase.noneDataView.tvEmptyData.getText().toString()))
                    ExtensionsKt.openEntranceFromFragment(this, "(我的关注)", null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse changed) {
        // A login_tag event reloads the list so it matches the new session.
        if (Objects.equals("login_tag", changed.getType())) {
            refreshData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Text and colour are chosen again on every start, so a login change is reflected; the
        // reuseNoneDataTv click branch depends on this text.
        if (!UserSession.getInstance().isLoggedIn()) {
            getBinding().fragmentListBase.noneDataView.tvEmptyData.setText(getString(R.string.set_game_concern));
            getBinding().fragmentListBase.noneDataView.tvEmptyData.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_theme));
        } else {
            getBinding().fragmentListBase.noneDataView.tvEmptyData.setText(getString(R.string.my_concern_none_tips));
            getBinding().fragmentListBase.noneDataView.tvEmptyData.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_content));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBConcernChanged changed) {
        // Only events for a single game are handled; all others are ignored.
        if (!changed.isSingle()) {
            return;
        }
        // Follow branch: the list is reloaded, then the recommendation with the same id is logged,
        // removed and notified. For example, with entities [A, B, C] and an event for B, i = 1, B
        // is removed and notifyItemRemoved(1) leaves [A, C].
        if (changed.isConcerned()) {
            // Without a recommend adapter nothing happens in this branch, not even a refresh.
            if (recommendAdapter == null) {
                return;
            }
            refreshData();
            MyConcernRecommendAdapter myConcernRecommendAdapter = recommendAdapter;
            List<GameEntity> games = myConcernRecommendAdapter != null ? myConcernRecommendAdapter.getEntities() : null;
            // The size is read once before the loop; the return after the first removal keeps the
            // loop from indexing past the shortened list.
            int size = games != null ? games.size() : 0;
            for (int i = 0; i < size; i++) {
                String gameId = changed.getGameId();
                MyConcernRecommendAdapter myConcernRecommendAdapter2 = recommendAdapter;
                List<GameEntity> games2 = myConcernRecommendAdapter2 != null ? myConcernRecommendAdapter2.getEntities() : null;
                GameEntity entity = null;
                GameEntity entity2 = games2 != null ? games2.get(i) : null;
                String gameName = "";
                String entityId = entity2 != null ? entity2.getId() : null;
                if (Objects.equals(gameId, entityId)) {
                    MyConcernRecommendAdapter myConcernRecommendAdapter3 = recommendAdapter;
                    if (myConcernRecommendAdapter3 != null && myConcernRecommendAdapter3.getEntities() != null) {
                        entity = myConcernRecommendAdapter3.getEntities().get(i);
                    }
                    String id = entity != null ? entity.getId() : null;
                    if (id == null) {
                        id = "";
                    }
                    if (entity != null) {
                        String name = entity.getName();
                        gameName = name == null ? gameName : name;
                    }
                    AnalyticsTracker.logConcernAction("关注", id, gameName);
                    MyConcernRecommendAdapter myConcernRecommendAdapter4 = recommendAdapter;
                    if (myConcernRecommendAdapter4 != null && myConcernRecommendAdapter4.getEntities() != null) {
                        myConcernRecommendAdapter4.getEntities().remove(i);
                    }
                    RecyclerView.Adapter<?> adapter = recommendAdapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                    }
                    RecyclerView.Adapter<?> adapter2 = recommendAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    MyConcernRecommendAdapter myConcernRecommendAdapter5 = recommendAdapter;
                    Collection entities = myConcernRecommendAdapter5 != null ? myConcernRecommendAdapter5.getEntities() : null;
                    // When the last recommendation has been removed, the title and grid are
                    // hidden.
                    if (entities == null || entities.isEmpty()) {
                        getBinding().concernRlTitle.setVisibility(View.GONE);
                        getBinding().concernRvRecommend.setVisibility(View.GONE);
                    }
                    return;
                }
            }
            return;
        }
        // Unfollow branch: the game is dropped from the view model. Section visibility then
        // depends only on whether recommendations remain, not on the followed count.
        mViewModel.removeGame(changed.getGameId());
        MyConcernRecommendAdapter myConcernRecommendAdapter6 = recommendAdapter;
        Collection entities2 = myConcernRecommendAdapter6 != null ? myConcernRecommendAdapter6.getEntities() : null;
        if (entities2 == null || entities2.isEmpty()) {
            getBinding().concernRlTitle.setVisibility(View.GONE);
            getBinding().concernRvRecommend.setVisibility(View.GONE);
        } else {
            getBinding().concernRlTitle.setVisibility(View.VISIBLE);
            getBinding().concernRvRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The empty-state text, the title row and the manage row all route taps to onClick.
        for (View button : CollectionsKt.listOf(new View[]{getBinding().fragmentListBase.noneDataView.tvEmptyData, getBinding().concernRlTitle, getBinding().concernManageRl})) {
            button.setOnClickListener(this);
        }
        // Existing scroll listeners are cleared first, so a repeated lazy load does not register
        // the exposure listener twice.
        recyclerView.clearOnScrollListeners();
        RecyclerView recyclerView2 = recyclerView;
        ExposureListener exposureListener2 = exposureListener;
        Objects.requireNonNull(exposureListener2);
        recyclerView2.addOnScrollListener(exposureListener2);
        View rootView2 = contentView;
        Context context = requireContext();
        rootView2.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.background, context));

        getBinding().concernRvRecommend.setHasFixedSize(true);
        // The grid starts at four columns; onRecommendLoaded and showEmpty reduce this when there
        // are fewer items.
        getBinding().concernRvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void onChanged(@Nullable List<GameEntity> data) {
        super.onChanged(data);
        RelativeLayout relativeLayout = getBinding().concernRlTitle;
        boolean showManage = false;
        // More than three followed games shows the title and grid and hides the manage row;
        // otherwise the reverse. For example, 3 games shows only the manage row, and 4 games shows
        // only the title and grid.
        ExtensionsKt.setViewGoneOrVisible(relativeLayout, mViewModel.getGames().size() > 3);
        RecyclerView recyclerView2 = getBinding().concernRvRecommend;
        ExtensionsKt.setViewGoneOrVisible(recyclerView2, mViewModel.getGames().size() > 3);
        RelativeLayout relativeLayout2 = getBinding().concernManageRl;
        if (mViewModel.getGames().size() <= 3) {
            showManage = true;
        }
        ExtensionsKt.setViewGoneOrVisible(relativeLayout2, showManage);
    }

    @Override
    public void showList() {
        super.showList();
        // The recommend list is attached once, shortly after the content is shown
        postDelayed2(() -> {
            // The null check means only the first run creates the adapter, and the context check
            // skips the work once the fragment is detached. The adapter receives the view model's
            // followed-game list and a RecommendAdapterCallback bound to this fragment.
            if (recommendAdapter == null && getContext() != null) {
                recommendAdapter = new MyConcernRecommendAdapter(getContext(), new RecommendAdapterCallback(this), mViewModel.getGames(), entrance);
                getBinding().concernRvRecommend.setAdapter(recommendAdapter);
            }
        }, 100L);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // If there are recommendations, the grid's column count is set to the item count when it
        // is under four (2 items gives 2 columns) and the empty state stays.
        if ((recommendAdapter != null ? recommendAdapter.getEntities() : null) != null && !recommendAdapter.getEntities().isEmpty()) {
            Objects.requireNonNull(recommendAdapter);
            if (recommendAdapter.getEntities().size() < 4) {
                getBinding().concernRvRecommend.setLayoutManager(new GridLayoutManager(getContext(), recommendAdapter.getEntities().size()));
                return;
            }
            return;
        }
        // With no recommendations the section is hidden and showList is called, which also
        // schedules the recommend adapter if it has not been made yet.
        getBinding().concernRlTitle.setVisibility(View.GONE);
        getBinding().concernRvRecommend.setVisibility(View.GONE);
        showList();
    }
}
