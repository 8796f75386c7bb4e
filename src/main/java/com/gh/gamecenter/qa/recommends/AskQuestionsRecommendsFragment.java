package com.gh.gamecenter.qa.recommends;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.RefreshUtils;
import com.gh.gamecenter.common.view.DumbRefreshLayout;
import com.gh.gamecenter.common.view.SwipeRefreshHeader;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.eventbus.EBUserFollow;
import app.wrapper.MainWrapperFragment;
import bbs.BbsType;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;
import account.UserSession;

import android.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the question recommendations list inside a wrapper parent that owns the pull-to-refresh
 * layout and header. It turns the view model's refresh count into finish text, toasts and list
 * visibility. Refreshes start from reloadList, the refresh item, the end-of-list footer, login or
 * logout events and a returned edit. A pull or auto refresh ends in onRefresh, which loads with
 * REFRESH for a user pull and with null during an auto refresh. The isPullRefreshing and
 * isAutoRefreshing flags carry this state between onRefresh, handleRefreshResult, the delayed
 * clear and onStop. An empty or failed load still shows the list when the wrapper already holds
 * recommendations.
 */
public class AskQuestionsRecommendsFragment extends ListFragment<QuestionRecommendItem, AskQuestionsRecommendsViewModel> {

    @BindView(R.id.reuse_nodata_skip_tv_btn)
    View mSkipHint;
    private AskQuestionsRecommendsAdapter recommendsAdapter;
    private CheckLoginUtils.OnLoginListener questionEditCallback;
    private Fragment parentWrapper;
    private SharedPreferences sharedPreferences;

    // onRefresh 触发的刷新进行中
    private boolean isPullRefreshing = false;
    // 自动刷新进行中
    private boolean isAutoRefreshing = false;

    @Override
    protected boolean addSyncPageObserver() {
        return true;
    }

    /**
     * Walks up the parent chain to the outermost fragment, or returns null when this fragment sits
     * directly in an activity; handleRefreshResult checks the result for MainWrapperFragment.
     */
    private Fragment findRootFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return null;
        }

        while (parentFragment.getParentFragment() != null) {
            parentFragment = parentFragment.getParentFragment();
        }

        return parentFragment;
    }

    /**
     * With any parent other than the wrapper, this returns a new layout that is never added to the
     * screen, so refresh calls on it show nothing; getRefreshHeader below works the same way.
     */
    private DumbRefreshLayout getRefreshLayout() {
        Fragment f = getParentFragment();
        if (f instanceof AskQuestionsRecommendsWrapperFragment) {
            return ((AskQuestionsRecommendsWrapperFragment) f).getRefreshLayout();
        }
        return new DumbRefreshLayout(getContext());
    }

    private SwipeRefreshHeader getRefreshHeader() {
        Fragment f = getParentFragment();
        if (f instanceof AskQuestionsRecommendsWrapperFragment) {
            return ((AskQuestionsRecommendsWrapperFragment) f).getRefreshHeader();
        }
        return new SwipeRefreshHeader(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_questions_recommends;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 8.0F, false);
    }

    /**
     * True only when the parent is the wrapper, its view model is non-null and its recommendations
     * list is non-null and non-empty.
     */
    private boolean hasRecommendsData() {
        boolean hasData = false;
        Fragment f = getParentFragment();
        if (f instanceof AskQuestionsRecommendsWrapperFragment) {
            AskQuestionsRecommendsWrapperViewModel data = ((AskQuestionsRecommendsWrapperFragment) f).getViewModel();
            if (data != null) {
                hasData = data.getRecommendsList().getValue() != null && data.getRecommendsList().getValue().size() > 0;
            }
        }
        return hasData;
    }

    @Override
    public void showNoData() {
        if (hasRecommendsData()) {
            // 栏目内有内容
            super.showList();
            // An empty page here means the wrapper's recommendations are already shown, so the
            // list stays visible with an end-of-list footer instead of the empty view.
            recommendsAdapter.setLoadStatus(LoadStatus.LIST_OVER);
            return;
        }
        // 真·空列表
        super.showNoData();
    }

    @Override
    public void showNoConnection() {
        if (hasRecommendsData()) {
            super.showList();
            // As with no data, existing recommendations keep the list on screen, and the failure
            // shows only in the footer.
            recommendsAdapter.setLoadStatus(LoadStatus.LIST_FAILED);
            return;
        }
        super.showNoConnection();
    }

    private void clearAutoRefreshFlag() {
        isAutoRefreshing = false;
    }

    /**
     * Puts the screen back into its loading state: footer INIT, empty and offline views hidden,
     * spinner shown and list hidden; handleRefreshResult later hides the spinner and shows the
     * list again.
     */
    public void reloadList() {
        getAdapter().setLoadStatus(LoadStatus.INIT);
        mReuseNoConn.setVisibility(View.GONE);
        mReuseNoData.setVisibility(View.GONE);
        mListLoading.setVisibility(View.VISIBLE);
        mListRv.setVisibility(View.GONE);
        if (sharedPreferences.getBoolean(AskQuestionsRecommendsViewModel.getAutoRefreshKey(), false)) {
            // The flag is set before autoRefresh so that onRefresh loads with a null type, the
            // same as the direct load in the else branch.
            isAutoRefreshing = true;
            getRefreshLayout().autoRefresh(0, 500, 1.0F);
            // The flag clears after one second, so any onRefresh after that counts as a user pull
            // and loads with REFRESH.
            mBaseHandler.postDelayed(() -> clearAutoRefreshFlag(), 1000);
        } else {
            viewModel.load(null);
        }
    }

    @Override
    public AskQuestionsRecommendsAdapter getAdapter() {
        // Created lazily, so provideSyncAdapter returns null until getAdapter has been called
        // once.
        if (recommendsAdapter == null) {
            recommendsAdapter = new AskQuestionsRecommendsAdapter(getContext(), viewModel, this);
        }
        return recommendsAdapter;
    }

    @Override
    protected RecyclerView.Adapter provideSyncAdapter() {
        return recommendsAdapter;
    }

    /**
     * true animates with smoothScrollToPosition and false jumps with scrollToPosition; the wrapper
     * parent is asked to scroll with the same flag. It does nothing before the list and its layout
     * manager exist.
     */
    public void scrollToTop(boolean immediately) {
        if (layoutManager == null || mListRv == null) return;

        // Stops any running fling first, so it cannot carry the list away from position 0 after
        // the scroll.
        mListRv.stopScroll();
        if (immediately) {
            layoutManager.smoothScrollToPosition(mListRv, null, 0);
        } else {
            layoutManager.scrollToPosition(0);
        }
        if (getParentFragment() instanceof AskQuestionsRecommendsWrapperFragment) {
            ((AskQuestionsRecommendsWrapperFragment) getParentFragment()).scrollToTop(immediately);
        }
    }

    @Override
    public void onListClick(View view, int position, Object data) {
        switch (view.getId()) {
            case R.id.ask_recommends_item_refresh:
                scrollToTop(true);
                getRefreshLayout().autoRefresh(0, 500, 1.0F);
                break;
            case R.id.footerview_item:
                // The footer retries after a network error, or scrolls up and starts a refresh
                // once the list is over; in any other state a tap does nothing.
                if (recommendsAdapter.isNetworkError()) {
                    // 重试
                    viewModel.load(LoadType.RETRY);
                } else if (recommendsAdapter.isOver()) {
                    // 没有新内容了
                    scrollToTop(true);
                    getRefreshLayout().autoRefresh(0, 500, 1.0F);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 with RESULT_OK scrolls up and reloads; 199 with RESULT_OK passes the
        // "answerId" extra to the view model. Any other result is ignored.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            scrollToTop(true);
            reloadList();
        } else if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            viewModel.onAnswerChanged(data.getStringExtra("answerId"));
        }

    }

    @Override
    public void onRefresh() {
        // This flag stays set until handleRefreshResult runs, which passes it to
        // RefreshUtils.onRefreshFinished and then clears it.
        isPullRefreshing = true;
        viewModel.load(isAutoRefreshing ? null : LoadType.REFRESH);
    }

    private void openQuestionEdit() {
        startActivity(QuestionEditActivity.Companion.createTypeIntent(requireContext(), BbsType.GAME_BBS, mEntrance));
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.reuse_nodata_skip_tv_btn:
                // The login check runs first; on success the callback from onCreate opens
                // QuestionEditActivity for GAME_BBS with mEntrance.
                CheckLoginUtils.checkLogin(getContext(), "问答-推荐-我要提问", questionEditCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reloadList, onViewClick and handleRefreshResult rely on the preferences, callback and
        // root fragment set here.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        questionEditCallback = () -> openQuestionEdit();
        parentWrapper = findRootFragment();
        ((AskQuestionsRecommendsViewModel) viewModel).getRefreshCount().observe(this, this::handleRefreshResult);

        mListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A 10-pixel dead zone per scroll step: dy 11 posts hide, dy -11 posts show, and
                // any dy from -10 to 10 posts nothing, so small movements do not toggle the
                // question button.
                if (dy > 10) {
                    EventBus.getDefault().post(new EBTypeChange("EB_HIDE_QUESTION_BUTTON", 1));
                } else if (dy < -10) {
                    EventBus.getDefault().post(new EBTypeChange("EB_SHOW_QUESTION_BUTTON", 1));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse reuse) {
        // Both login and logout scroll up and reload the list; other reuse types are ignored.
        if ("login_tag".equals(reuse.getType()) || "logout_tag".equals(reuse.getType())) {
            scrollToTop(true);
            reloadList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUserFollow follow) {
        // Only follow events reach the view model; unfollow events are dropped.
        if (follow != null && follow.isFollow()) {
            viewModel.onUserFollowed(follow.getUserId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // 取消下拉动画
        getRefreshLayout().finishRefresh(0);
        // Clearing the flag here as well means an onRefresh after returning to the screen counts
        // as a user pull.
        isAutoRefreshing = false;
    }

    /**
     * count -1 means failure, 0 means nothing new, and N > 0 shows e.g. "成功获取5条内容" for 5. A null
     * count skips all messages but still resets the flag and the visibility below.
     */
    private void handleRefreshResult(Integer count) {
        if (count != null) {
            if (count == -1) {
                // The failure toast appears only when the root is a MainWrapperFragment at
                // position 2 and a user id is set, and finishRefresh(false) ends it as failed;
                // otherwise the failure text goes into the header.
                if (((parentWrapper instanceof MainWrapperFragment) && (((MainWrapperFragment) parentWrapper).getCurrentPosition() == 2) && !TextUtils.isEmpty(UserSession.getInstance().getUserId()))) {
                    toast("获取失败，请检查网络设置");
                    getRefreshLayout().finishRefresh(false);
                } else {
                    getRefreshHeader().setFinishText("获取失败，请检查网络设置");
                    getRefreshLayout().finishRefresh();
                }
            } else if (count == 0) {
                getRefreshHeader().setFinishText("已经没有新内容咯，请稍后再试");
                RefreshUtils.onRefreshFinished(count, isPullRefreshing);
                getRefreshLayout().finishRefresh();
            } else {
                getRefreshHeader().setFinishText("成功获取" + count + "条内容");
                getRefreshLayout().finishRefresh();
                RefreshUtils.onRefreshFinished(count, isPullRefreshing);
            }
        }
        // Runs for every result, undoing the spinner-only state that reloadList set up.
        isPullRefreshing = false;
        if (mListLoading.getVisibility() == View.VISIBLE) {
            mListLoading.setVisibility(View.GONE);
        }
        if (mListRv.getVisibility() == View.GONE) {
            mListRv.setVisibility(View.VISIBLE);
        }
    }
}
