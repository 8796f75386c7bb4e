/*
 * Shows one user's rating comments as a paged MyRating list, building a fragment-scoped
 * UserCommentHistoryViewModel for the user id taken from the arguments. The adapter gets that view
 * model plus a UserGameViewModel shared at activity scope through a lazy lookup. selectFilter
 * turns a tab label into a RatingFilter, and the view model reloads when the filter changes. When
 * a screen returns with request code 100, onActivityResult copies its vote, reply, content, star
 * and voted values into the matching list item.
 */
package personalhome.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProviders;

import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.personalhome.rating.MyRating;
import com.fenrovio.assistant.HaloApp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

/**
 * 用户评论历史列表 Fragment
 */
public final class UserCommentHistoryFragment extends BaseListFragment<MyRating, UserCommentHistoryViewModel> {
    /**
     * Argument key for the user id, written by Companion.getInstance and read in onCreate.
     */
    @NonNull
    public static final String KEY_USER_ID = "user_id";
    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Built on the first getAdapter call and reused afterwards; it is null until then, which
     * onActivityResult checks for.
     */
    @Nullable
    public UserCommentHistoryAdapter mAdapter;
    /**
     * Assigned only in createViewModel; selectFilter dereferences it, so it must not be called
     * before the view model is created.
     */
    public UserCommentHistoryViewModel mViewModel;

    /** 用户 ID，从 Arguments 读取 */
    @NonNull
    public String userId = "";

    /**
     * 游戏列表 ViewModel，挂在宿主 Activity 上
     */
    @NonNull
    public final Lazy<UserGameViewModel> userGameViewModel;

    /**
     * The lambda runs on the first getUserGameViewModel call, not here, so it reads userId as
     * onCreate set it and needs the fragment attached for requireActivity. If the activity's store
     * already holds a UserGameViewModel, that instance is returned and this factory's userId is
     * not used.
     */
    public UserCommentHistoryFragment() {
        userGameViewModel = LazyKt.lazy(() -> {
            UserGameViewModel.UserGameViewModelFactory factory = new UserGameViewModel.UserGameViewModelFactory(userId);
            String key = "";
            // key 为空时使用默认 key 获取
            return key.length() == 0
                    ? ViewModelProviders.of(requireActivity(), factory).get(UserGameViewModel.class)
                    : ViewModelProviders.of(requireActivity(), factory).get(key, UserGameViewModel.class);
        });
    }

    @NonNull
    @Override
    public UserCommentHistoryViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        // Scoped to this fragment, so the factory and the userId it carries are used only when the
        // fragment's store has no instance yet.
        mViewModel = ViewModelProviders.of(this, new UserCommentHistoryViewModel.ViewModelFactory(application, userId)).get(UserCommentHistoryViewModel.class);
        return mViewModel;
    }

    @NonNull
    @Override
    public BaseListAdapter<?> getAdapter() {
        if (mAdapter == null) {
            // Resolves the lazy UserGameViewModel here, so the activity-scoped instance exists
            // from the first adapter build.
            mAdapter = new UserCommentHistoryAdapter(requireContext(), mEntrance, UserCommentHistoryFragment.this, (UserCommentHistoryViewModel) mListViewModel, getUserGameViewModel());
        }
        return mAdapter;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Sets the recycler view visible after the base empty handling, whatever visibility that
        // left it with.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailed() {
        super.showFailed();
        recyclerView.setVisibility(View.VISIBLE);
        // The failed layout can be null, so the background is tinted only when it exists.
        LinearLayout failedLayout = this.failedLayout;
        if (failedLayout != null) {
            failedLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_background));
        }
    }

    @Nullable
    @Override
    public Void createItemDecoration() {
        return null;
    }

    /**
     * Only the labels 精华, 全部 and 安利墙 change anything; any other string is ignored. Picking the
     * current filter again causes no reload because changeFilter compares first.
     */
    public final void selectFilter(@NonNull String type) {
        switch (type) {
            case "精华":
                mViewModel.changeFilter(UserCommentHistoryViewModel.RatingFilter.JINGXUAN);
                break;
            case "全部":
                mViewModel.changeFilter(UserCommentHistoryViewModel.RatingFilter.ALL);
                break;
            case "安利墙":
                mViewModel.changeFilter(UserCommentHistoryViewModel.RatingFilter.ANLIWALL);
                break;
        }
    }

    public final UserGameViewModel getUserGameViewModel() {
        return userGameViewModel.getValue();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with RESULT_OK and a non-null intent; any other result is
        // left to the base class.
        if (data != null && requestCode == 100 && resultCode == Activity.RESULT_OK) {
            final int position = data.getIntExtra("DATA_POSITION_TAG", -1);
            // Stops when the adapter list exists but is empty. Otherwise the position extra, which
            // falls back to -1, must be a valid index into the adapter data for the lookup below.
            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().isEmpty()) {
                return;
            }
            final MyRating myRatingUpdate = mAdapter != null && mAdapter.getData() != null ? (MyRating) mAdapter.getData().get(position) : null;
            // The comment comes back under the key RatingComment's simple class name.
            final RatingComment ratingComment = (RatingComment) data.getParcelableExtra(RatingComment.class.getSimpleName());
            if (myRatingUpdate != null) {
                // When the result carries no RatingComment, the item is reset rather than left
                // alone: vote, reply and star become 0, content becomes an empty string and the
                // voted flag becomes false.
                myRatingUpdate.setVote(ratingComment != null ? ratingComment.getVoteCount() : 0);
                myRatingUpdate.setReply(ratingComment != null ? ratingComment.getReplyCount() : 0);
                String content = ratingComment != null ? ratingComment.getCommentContent() : null;
                myRatingUpdate.setContent(content != null ? content : "");
                myRatingUpdate.setStar(ratingComment != null ? ratingComment.getStarCount() : 0);
                myRatingUpdate.getMe().setCommentVoted(ratingComment != null && ratingComment.getMeEntity() != null && ratingComment.getMeEntity().isCommentVoted());
            }
            if (mAdapter != null) {
                mAdapter.v(position);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 从 Arguments 读取 userId，然后调用 super
        final Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString(KEY_USER_ID, "");
        }
        // userId is set before super.onCreate so that createViewModel and the lazy factory, which
        // read the field, see the argument value; missing arguments leave it empty.
        super.onCreate(savedInstanceState);
        if (recyclerView != null) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
        }
    }

    /**
     * 提供静态工厂方法
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * 创建 Fragment 实例
         */
        @NonNull
        public final UserCommentHistoryFragment getInstance(@NonNull String entrance, @NonNull String userId) {
            final UserCommentHistoryFragment fragment = new UserCommentHistoryFragment();
            // Stores both values in the fragment's arguments, so onCreate finds the user id under
            // KEY_USER_ID.
            fragment.withArguments(BundleKt.bundleOf(
                TuplesKt.to("entrance", entrance),
                TuplesKt.to(KEY_USER_ID, userId)
            ));
            return fragment;
        }
    }
}
