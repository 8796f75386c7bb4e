/*
 * Shows one user's game comment history as a paged list and lets the viewer switch between three
 * filters. The companion's newInstance stores the entrance and user id in the arguments. onCreate
 * reads the user id back before the base setup, createViewModel hands it to the view model
 * factory, and getAdapter builds the adapter around that same view model. Labels given to
 * selectFilter become FilterType values passed to changeFilter, which reloads the list. When a
 * comment screen returns a result, onActivityResult copies its vote, reply, content, star and
 * voted flag into the row at the returned position and redraws only that row.
 */
package com.gh.gamecenter.personalhome.home.game;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProviders;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.personalhome.rating.MyRating;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class UserCommentHistoryFragment extends ListFragment<MyRating, UserCommentHistoryViewModel> {
    /**
     * Null until getAdapter first builds it, then reused, and read again by onActivityResult to
     * update rows.
     */
    @Nullable
    public UserCommentHistoryAdapter adapter;
    /**
     * Set by createViewModel; getAdapter and selectFilter read it and throw if it is still null.
     */
    public UserCommentHistoryViewModel viewModel;
    @NotNull
    public static final String USER_ID_KEY = "user_id";
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * Empty until onCreate reads it from the arguments, and stays empty if the key is absent.
     */
    @NotNull
    public String userId = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Packs entrance and userId into a bundle under the keys "entrance" and USER_ID_KEY;
         * onCreate reads the user id back under the same key, so the two must stay in step.
         */
        @NotNull
        public final UserCommentHistoryFragment newInstance(@NotNull String entrance, @NotNull String userId) {
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(userId, "userId");
            UserCommentHistoryFragment historyFragment = new UserCommentHistoryFragment();
            historyFragment.withArguments(BundleKt.bundleOf(TuplesKt.to("entrance", entrance), TuplesKt.to(UserCommentHistoryFragment.USER_ID_KEY, userId)));
            return historyFragment;
        }
    }

    @Override
    @NotNull
    public ListAdapter<?> getAdapter() {
        // Built once on the first request and reused; it needs viewModel, so createViewModel must
        // already have run or the null check below throws.
        if (this.adapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String mEntrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(mEntrance, "mEntrance");
            UserCommentHistoryViewModel mListViewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(mListViewModel, "mListViewModel");
            this.adapter = new UserCommentHistoryAdapter(requireContext, mEntrance, this, (UserCommentHistoryViewModel) mListViewModel);
        }
        UserCommentHistoryAdapter userCommentHistoryAdapter = this.adapter;
        Intrinsics.checkNotNull(userCommentHistoryAdapter);
        return userCommentHistoryAdapter;
    }

    @Override
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    @NotNull
    public UserCommentHistoryViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // ViewModelProviders scopes the instance to this fragment, so a later call returns the
        // existing view model and the factory, with its userId, is only used the first time.
        UserCommentHistoryViewModel userCommentHistoryViewModel = ViewModelProviders.of(this, new UserCommentHistoryViewModel.Factory(application, this.userId)).get(UserCommentHistoryViewModel.class);
        this.viewModel = userCommentHistoryViewModel;
        if (userCommentHistoryViewModel != null) {
            return userCommentHistoryViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ViewGroup viewGroup = this.recyclerView;
        if (viewGroup != null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Colours resolved through the context follow the night mode, so the list background
            // is fetched again after the theme switch.
            viewGroup.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.background_white, requireContext));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without data carries no updated comment, so it is ignored.
        if (intent == null) {
            return;
        }
        // Only request code 100 with RESULT_OK (-1) is handled; the row index comes from
        // DATA_POSITION_TAG, which defaults to -1.
        if (requestCode == 100) {
            if (resultCode == -1) {
                int intExtra = intent.getIntExtra("DATA_POSITION_TAG", -1);
                UserCommentHistoryAdapter userCommentHistoryAdapter = this.adapter;
                boolean isVoted = false;
                List<MyRating> items;
                // An empty list means there is nothing to update
                if (userCommentHistoryAdapter == null || (items = userCommentHistoryAdapter.getItems()) == null || !items.isEmpty()) {
                    // With no adapter, myRating stays null, so every update below is skipped and
                    // no row is notified.
                    List<MyRating> ratings = userCommentHistoryAdapter != null ? userCommentHistoryAdapter.getItems() : null;
                    MyRating myRating = ratings != null ? ratings.get(intExtra) : null;
                    // The updated comment is read from the extra keyed by RatingComment's simple
                    // class name. If it is missing, vote, reply and star become 0 and content
                    // becomes "". Example: a returned comment with vote 5 and reply 2 sets the row
                    // to vote 5 and reply 2.
                    RatingComment ratingComment = (RatingComment) intent.getParcelableExtra(RatingComment.class.getSimpleName());
                    if (myRating != null) {
                        myRating.setVote(ratingComment != null ? ratingComment.getVote() : 0);
                    }
                    if (myRating != null) {
                        myRating.setReply(ratingComment != null ? ratingComment.getReply() : 0);
                    }
                    String content = ratingComment != null ? ratingComment.getContent() : null;
                    if (content == null) {
                        content = "";
                    }
                    if (myRating != null) {
                        myRating.setContent(content);
                    }
                    if (myRating != null) {
                        myRating.setStar(ratingComment != null ? ratingComment.getStar() : 0);
                    }
                    if (myRating != null) {
                        // The row's voted flag is false unless the returned comment has a me
                        // entity that reports voted.
                        MeEntity me2 = myRating.getMe();
                        MeEntity commentMe = ratingComment != null ? ratingComment.getMe() : null;
                        if (commentMe != null) {
                            isVoted = commentMe.isVoted();
                        }
                        me2.setVoted(isVoted);
                    }
                    if (adapter != null) {
                        // Only the changed row is redrawn, not the whole list.
                        adapter.notifyItemChanged(intExtra);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before super.onCreate so that userId is in place when createViewModel builds
            // the factory from it; a missing key gives "".
            String string = arguments.getString(USER_ID_KEY, "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.userId = string;
        }
        super.onCreate(bundle);
        ViewGroup viewGroup = this.recyclerView;
        if (viewGroup != null) {
            // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect on the list.
            viewGroup.setOverScrollMode(2);
        }
        ViewGroup viewGroup2 = this.recyclerView;
        if (viewGroup2 != null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            viewGroup2.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.background_white, requireContext));
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The recycler view is set visible again after the base call, whatever state that call
        // left it in.
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailed() {
        super.showFailed();
        this.recyclerView.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = this.failedLayout;
        if (linearLayout != null) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100675));
        }
    }

    public final void selectFilter(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The label's hashCode picks a branch and equals confirms it: "全部" selects ALL, "精华"
        // selects JINGXUAN and "安利墙" selects ANLIWALL. Any other text leaves the filter unchanged.
        // Choosing the current filter again does not reload, because changeFilter ignores it.
        int hashCode = text.hashCode();
        UserCommentHistoryViewModel userCommentHistoryViewModel = null;
        if (hashCode != 683136) {
            if (hashCode != 1011280) {
                if (hashCode == 23193817 && text.equals("安利墙")) {
                    UserCommentHistoryViewModel userCommentHistoryViewModel2 = this.viewModel;
                    // A null viewModel throws here, before changeFilter is reached.
                    if (userCommentHistoryViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    } else {
                        userCommentHistoryViewModel = userCommentHistoryViewModel2;
                    }
                    userCommentHistoryViewModel.changeFilter(UserCommentHistoryViewModel.FilterType.ANLIWALL);
                }
            } else if (text.equals("精华")) {
                UserCommentHistoryViewModel userCommentHistoryViewModel3 = this.viewModel;
                if (userCommentHistoryViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                } else {
                    userCommentHistoryViewModel = userCommentHistoryViewModel3;
                }
                userCommentHistoryViewModel.changeFilter(UserCommentHistoryViewModel.FilterType.JINGXUAN);
            }
        } else if (text.equals("全部")) {
            UserCommentHistoryViewModel userCommentHistoryViewModel4 = this.viewModel;
            if (userCommentHistoryViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            } else {
                userCommentHistoryViewModel = userCommentHistoryViewModel4;
            }
            userCommentHistoryViewModel.changeFilter(UserCommentHistoryViewModel.FilterType.ALL);
        }
    }
}
