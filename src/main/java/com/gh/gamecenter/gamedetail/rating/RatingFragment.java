/*
 * Shows a paged list of a game's rating comments in one of two modes, chosen in onCreate from the
 * "location" argument: the main rating list or the folded-comments list, each with its own layout.
 * The view model is built from the fragment arguments and supplies both comment pages and a
 * separate rating summary; each summary it emits is stored on the adapter and posted on the event
 * bus. In RATING mode, when a summary exists, empty and failed loads keep the list visible with a
 * footer state instead of the empty or failed view. Activity results from the edit, login and
 * delete flows either refresh everything or are passed to the adapter. Visibility changes time how
 * long the tab stays shown, for analytics.
 */
package com.gh.gamecenter.gamedetail.rating;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.EventLogUtils;
import app.analytics.GameBbsTracker;
import app.paging.BaseListAdapter;
import app.paging.LoadState;
import app.paging.LoadType;
import app.paging.PagedViewModel;
import app.tracking.ExtensionsKt;
import app.utils.ColoredSpanBuilder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.entity.Rating;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.eventbus.EBStar;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.ThreadMode;

import com.gh.common.iinterface.IScrollable;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements IScrollable so a host can call scrollToTop on this fragment.
 */
public final class RatingFragment extends ListFragment<RatingComment, RatingListViewModel> implements IScrollable {
    /**
     * onActivityResult matches the literals 222 to 226, which equal these constants, so changing a
     * constant here alone does not change that matching.
     */
    public static final int REQUEST_REFRESH = 222;

    public static final int REQUEST_COMMENT_EDIT = 223;
    public static final int REQUEST_LOGIN_COMMENT = 224;
    /**
     * Used as a result code rather than a request code; with 223 or 226 it leads to a comment
     * being removed from the adapter.
     */
    public static final int RESULT_COMMENT_UPDATED = 225;
    public static final int REQUEST_COMMENT_DELETE = 226;

    /**
     * Set once in onCreate and never left null there, because it falls back to RATING;
     * createViewModel and the layout choice both depend on it.
     */
    @Nullable
    public RatingListViewModel.RatingType location;
    /**
     * Built lazily by getAdapter, so other methods null-check it before use.
     */
    @Nullable
    public RatingAdapter adapter;
    /**
     * Read from the arguments in onFirstVisible and consumed once by showList, which then sets it
     * to FALSE.
     */
    @Nullable
    public Boolean commentAsDefaultTab;

    @NotNull
    public static final String FOLD_COUNT_INTENT = "fold_count_intent";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public int getRealLayoutId2() {
        // RATING uses the plain list layout; every other type uses the fold layout, which holds
        // foldRatingReasonTv.
        return this.location == RatingListViewModel.RatingType.RATING ? R.layout.fragment_list_base : R.layout.fragment_list_fold_rating;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Only the fold layout has the reason view, so this lookup is limited to FOLD_RATING.
        if (this.location == RatingListViewModel.RatingType.FOLD_RATING) {
            TextView tv = (TextView) requireView().findViewById(R.id.foldRatingReasonTv);
            ColoredSpanBuilder builder = new ColoredSpanBuilder("折叠原因：因违反《示例应用评论规则》被管理员折叠");
            final Context context = requireContext();
            // Characters 8 to 18 of the fixed reason text become a themed link whose invoke opens
            // the comment rules page.
            tv.setText(builder.addClickableSpan(context, 8, 18, R.color.text_theme, false, new Function0<Unit>() {
                public final void openCommentRules() {
                    ((RatingListViewModel) RatingFragment.this.viewModel).getGame().getCategory();
                    Context context2 = RatingFragment.this.requireContext();
                    WebActivity.Companion companion = WebActivity.Companion;
                    Context contextNow = RatingFragment.this.requireContext();
                    String string = RatingFragment.this.requireContext().getString(R.string.comment_rules_title);
                    String string2 = RatingFragment.this.requireContext().getString(R.string.comment_rules_url);
                    // The page title and URL both come from string resources and are wrapped into
                    // one intent by WebActivity.
                    context2.startActivity(companion.buildTitleUrlIntent(contextNow, string, string2));
                }

                @Override
                public Unit invoke() {
                    openCommentRules();
                    return Unit.INSTANCE;
                }
            }).build());
            // Without LinkMovementMethod the clickable span would draw but not react to taps.
            tv.setMovementMethod(new LinkMovementMethod());
        }

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView2, int newState) {
                    super.onScrollStateChanged(recyclerView2, newState);
                    // State 1 is RecyclerView's dragging state, so the scrolling event fires when
                    // the user starts a drag, not on programmatic scrolls.
                    if (newState == 1) {
                        EventBus.getDefault().post(new EBTypeChange("EB_SCROLLING", 0));
                    }
                    // State 0 is idle: once scrolling stops, the last position reached is tracked.
                    if (newState == 0) {
                        int lastPosition = RatingFragment.this.layoutManager.findLastCompletelyVisibleItemPosition();
                        // -1 means no item is fully visible, so the last partly visible position
                        // minus one is used; for example, 7 partly visible gives 6.
                        if (lastPosition == -1) {
                            lastPosition = RatingFragment.this.layoutManager.findLastVisibleItemPosition() - 1;
                        }
                        GameBbsTracker.INSTANCE.trackIntEvent(lastPosition);
                    }
                }
            });
        }
    }

    @Override
    public void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onLoadMore() {
        ((RatingListViewModel) this.viewModel).loadData(LoadType.NORMAL);
    }

    @Override
    public int getLoadMoreThreshold() {
        // Threshold passed to the base list; onLoadMore then asks for the next page with
        // LoadType.NORMAL.
        return 5;
    }

    @Override
    public boolean shouldLoadOnCreate() {
        // The base list does not load on create; here loading is started by refreshAll in
        // showLoading or by loadData in onLoadMore.
        return false;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Context context = requireContext();
            // The background is reloaded from the resource so it matches the new theme.
            recyclerView.setBackground(ExtensionsKt.getDrawableWithContext(R.color.ui_background, context));
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView2.getRecycledViewPool();
            if (recycledViewPool != null) {
                // Clearing the pool drops holders that were inflated with the old theme, so they
                // are not reused.
                recycledViewPool.clear();
            }
        }
        RatingAdapter ratingAdapter = this.adapter;
        if (ratingAdapter != null) {
            // Rebinds every current item so visible rows pick up the new colors.
            ratingAdapter.notifyItemRangeChanged(0, ratingAdapter != null ? ratingAdapter.getItemCount() : 0);
        }
    }

    @Override
    public void showList() {
        super.showList();
        if (Intrinsics.areEqual(this.commentAsDefaultTab, Boolean.TRUE)) {
            View firstItem = this.layoutManager.findViewByPosition(0);
            // If the first item is not laid out yet, this returns before the flag is cleared, so a
            // later showList call tries again.
            if (firstItem == null) {
                return;
            }
            View commentBar = firstItem.findViewById(R.id.all_comment_bar);
            if (commentBar != null) {
                // The 500 ms delay lets the layout settle before the bar's top offset is read.
                this.uiHandler.postDelayed(() -> {
                    RatingFragment.scrollToCommentBar(this, commentBar);
                }, 500L);
            }
            // Cleared so that later refreshes do not scroll to the comment bar again.
            this.commentAsDefaultTab = Boolean.FALSE;
        }
    }

    public static final void scrollToCommentBar(RatingFragment this$0, View view) {
        RecyclerView recyclerView = this$0.recyclerView;
        if (recyclerView != null) {
            // The bar's top is relative to the list, so scrolling by that amount brings it to the
            // top; a top of 640 px scrolls 640 px.
            recyclerView.smoothScrollBy(0, view.getTop());
        }
    }

    @Override
    public void showEmpty() {
        // With a summary loaded, an empty comment page still shows the list, so the summary header
        // stays and the footer reads LIST_OVER instead of the empty view.
        if (this.location == RatingListViewModel.RatingType.RATING && ((RatingListViewModel) this.viewModel).getRatingLiveData().getValue() != null) {
            BaseListAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.setLoadState(LoadState.LIST_OVER);
            }
            super.showList();
            RatingAdapter ratingAdapter = this.adapter;
            Rating rating = null;
            // The comment count is cleared only when no params are set. An empty result under a filter
            // does not mean the game has no comments.
            if ((ratingAdapter != null ? ratingAdapter.getRating() : null) != null && ((RatingListViewModel) this.viewModel).getFilterParams().isEmpty()) {
                RatingAdapter ratingAdapter2 = this.adapter;
                if (ratingAdapter2 != null) {
                    rating = ratingAdapter2.getRating();
                }
                if (rating != null) {
                    rating.setCommentCount(0);
                }
                // A full refresh redraws the header with the cleared count.
                RecyclerView.Adapter hVar = this.adapter;
                if (hVar != null) {
                    hVar.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        super.showEmpty();
    }

    @Override
    public void showFailed() {
        // Same idea as showEmpty: comments are cleared and the footer shows LIST_FAILED, while the
        // summary header stays visible.
        if (this.location == RatingListViewModel.RatingType.RATING && ((RatingListViewModel) this.viewModel).getRatingLiveData().getValue() != null) {
            RatingAdapter ratingAdapter = this.adapter;
            if (ratingAdapter != null) {
                ratingAdapter.setData(new ArrayList<>());
            }
            BaseListAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.setLoadState(LoadState.LIST_FAILED);
            }
            super.showList();
            return;
        }
        super.showFailed();
    }

    @Override
    public void showLoading() {
        // Overrides the base loading state completely, without calling super: it hides the failed,
        // empty and list views and shows only the spinner.
        LinearLayout failedLayout = this.failedLayout;
        if (failedLayout != null) {
            failedLayout.setVisibility(View.GONE);
        }
        LinearLayout emptyLayout = this.emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        View loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        Handler uiHandler = this.uiHandler;
        if (uiHandler != null) {
            // After 500 ms the whole list and summary are fetched again, so every call to
            // showLoading also triggers a reload.
            uiHandler.postDelayed(() -> {
                RatingFragment.refreshList(this);
            }, 500L);
        }
    }

    public static final void refreshList(RatingFragment this$0) {
        RatingListViewModel ratingListViewModel = (RatingListViewModel) this$0.viewModel;
        // The view model is checked for null because this runs later on the handler.
        if (ratingListViewModel != null) {
            ratingListViewModel.refreshAll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK: a 222 result with OK reloads everything.
        if (requestCode == 222 && resultCode == -1) {
            RatingListViewModel ratingListViewModel = (RatingListViewModel) this.viewModel;
            if (ratingListViewModel != null) {
                ratingListViewModel.refreshAll();
                return;
            }
            return;
        }
        // For a successful edit (223) or login-then-comment (224), the adapter handles the
        // returned data itself.
        if ((requestCode == 223 || requestCode == 224) && resultCode == -1) {
            RatingAdapter ratingAdapter = this.adapter;
            if (ratingAdapter != null) {
                ratingAdapter.handleActivityResult(requestCode, data);
                return;
            }
            return;
        }
        // An edit that ended in 225 carries the comment as a parcelable keyed by its class's
        // simple name, and that comment's id is removed with the flag false.
        if (requestCode == 223 && resultCode == 225) {
            if (data != null) {
                RatingComment ratingComment = (RatingComment) data.getParcelableExtra(RatingComment.class.getSimpleName());
                if (ratingComment != null) {
                    RatingAdapter ratingAdapter2 = this.adapter;
                    if (ratingAdapter2 != null) {
                        ratingAdapter2.removeComment(ratingComment.getId(), false);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A delete result carries only the id, under "comment_id", and the removal passes true.
        if (requestCode == 226 && resultCode == 225 && data != null) {
            String stringExtra = data.getStringExtra("comment_id");
            if (stringExtra != null) {
                RatingAdapter ratingAdapter3 = this.adapter;
                if (ratingAdapter3 != null) {
                    ratingAdapter3.removeComment(stringExtra, true);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing argument or a value that is not a RatingType gives null here, which the next
        // check turns into RATING.
        Serializable serializable = arguments != null ? arguments.getSerializable("location") : null;
        this.location = serializable instanceof RatingListViewModel.RatingType ? (RatingListViewModel.RatingType) serializable : null;
        if (this.location == null) {
            this.location = RatingListViewModel.RatingType.RATING;
        }
        // location is set before super.onCreate runs because createViewModel requires it to be
        // non-null.
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse changed) {
        // A login event shows the loading state, which in turn reloads after 500 ms.
        if (Intrinsics.areEqual("login_tag", changed.getType())) {
            showLoading();
        }
    }

    @Override
    @NotNull
    public RatingAdapter getAdapter() {
        // directComment defaults to false when the arguments or the key are missing.
        if (this.adapter == null) {
            Bundle arguments = getArguments();
            boolean directComment = arguments != null && arguments.getBoolean("directComment", false);
            Context context = requireContext();
            PagedViewModel listViewModel = this.viewModel;
            RatingListViewModel ratingListViewModel = (RatingListViewModel) listViewModel;
            String entrance = this.entrance;
            this.adapter = new RatingAdapter(context, ratingListViewModel, directComment, entrance);
        }
        RatingAdapter ratingAdapter = this.adapter;
        // Cannot fail here because the branch above always assigns the adapter.
        Intrinsics.checkNotNull(ratingAdapter);
        return ratingAdapter;
    }

    @Override
    @NotNull
    public RatingListViewModel createViewModel() {
        Application application = HaloApp.getInstance().asApplication();
        Bundle arguments = getArguments();
        // The "game_entity" argument is required; checkNotNull throws if it is missing.
        GameEntity gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game_entity") : null;
        Intrinsics.checkNotNull(gameEntity);
        RatingListViewModel.RatingType ratingType = this.location;
        Intrinsics.checkNotNull(ratingType);
        // ViewModelProviders returns an existing view model for this fragment when there is one,
        // so the factory arguments only matter on first creation.
        return (RatingListViewModel) ViewModelProviders.of(this, new RatingListViewModel.Factory(application, gameEntity, ratingType)).get(RatingListViewModel.class);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        int dimensionPx = ExtensionsKt.getDimensionPx(R.dimen.game_detail_item_horizontal_padding);
        Bundle arguments = getArguments();
        // Missing arguments give null, which showList's areEqual check treats the same as FALSE.
        this.commentAsDefaultTab = arguments != null ? Boolean.valueOf(arguments.getBoolean("comment_as_default_tab")) : null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setPadding(dimensionPx, 0, dimensionPx, 0);
        }
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        }
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        if (swipeRefreshLayout2 != null) {
            // Pull-to-refresh is off in RATING mode and on in the fold mode.
            swipeRefreshLayout2.setEnabled(this.location != RatingListViewModel.RatingType.RATING);
        }
        ((RatingListViewModel) this.viewModel).getRatingLiveData().observe(this, rating -> {
            RatingFragment.onRatingLoaded(this, rating);
        });
    }

    /**
     * Stores the summary on the adapter and redraws, then broadcasts the average star score and
     * the comment count.
     */
    public static final void onRatingLoaded(RatingFragment this$0, Rating rating) {
        RatingAdapter ratingAdapter = this$0.adapter;
        if (ratingAdapter != null) {
            ratingAdapter.setRating(rating);
        }
        RecyclerView.Adapter hVar = this$0.adapter;
        if (hVar != null) {
            hVar.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new EBStar(rating.getStar().getAverage(), rating.getCommentCount()));
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Bundle arguments = getArguments();
        GameEntity gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game_entity") : null;
        // Whole seconds since onVisible set lastResumeTime; integer division drops the rest, so
        // 2599 ms gives 2.
        long stayTime = (System.currentTimeMillis() - this.lastResumeTime) / 1000;
        String gameId = gameEntity != null ? gameEntity.getId() : null;
        // Missing game fields are logged as empty strings, so the trackers never receive null.
        if (gameId == null) {
            gameId = "";
        }
        String gameName = gameEntity != null ? gameEntity.getName() : null;
        if (gameName == null) {
            gameName = "";
        }
        GameBbsTracker.INSTANCE.trackGameTimedEvent("jump_game_detail_comment_tab", stayTime, gameId, gameName);
        String category = gameEntity != null ? gameEntity.getCategory() : null;
        if (category == null) {
            category = "";
        }
        String logGameId = gameEntity != null ? gameEntity.getId() : null;
        if (logGameId == null) {
            logGameId = "";
        }
        EventLogUtils.INSTANCE.logCommentTabStayTime(stayTime, category, logGameId);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        this.lastResumeTime = System.currentTimeMillis();
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No decoration is added to this list.
        return null;
    }

    public static final class Companion {
        /**
         * The marker constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
