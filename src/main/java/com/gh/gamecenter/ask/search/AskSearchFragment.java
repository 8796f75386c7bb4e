/*
 * Runs question searches and shows the results, managing the loading, empty and no-connection
 * views by hand. search stores the key, passes it to the adapter for highlighting and starts a
 * refresh load; provideDataObservable builds that request from the key, the user token and the
 * page. Search logging goes through the base handler with message 1. A new key schedules the
 * message two seconds later, opening a result sends it at once, and any pending message is removed
 * first. handleMessage records the logged key, so onDestroy logs the final key only when it
 * differs.
 */
package com.gh.gamecenter.ask.search;

import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.util.AskLogUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.AskSearchEntity;
import com.gh.gamecenter.qa.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import account.UserSession;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailFragment;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

public class AskSearchFragment extends ListFragment<AskSearchEntity, ListViewModelFactory> {

    /**
     * Made visible, together with the shadow, by the first non-empty search.
     */
    @BindView(R.id.list_ask_hint)
    View mSearchHint;

    @BindView(R.id.list_ask_shadow)
    View mSearchShadow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_search;
    }

    /**
     * Built lazily in getAdapter. search, showNoData and showNoConnection use this field directly,
     * so getAdapter must have run before them.
     */
    private AskSearchAdapter adapter;
    /**
     * Current search key. While it is empty, no request is built.
     */
    private String searchKey;
    /**
     * Key most recently logged through handleMessage, compared with the current key in onDestroy.
     */
    private String lastLoggedKey;

    @Override
    protected void handleMessage(Message msg) {
        // Only message 1, which scheduleLogSearch posts, logs the search.
        if (msg.what == 1) {
            AskLogUtils.logSearch(getContext(), searchKey);
            lastLoggedKey = searchKey;
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 1, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh is turned off. Loads start only from search, the no-connection view or
        // the footer retry.
        mListRefresh.setEnabled(false);

        // 重新加载
        mReuseNoConn.setOnClickListener(v -> {
            mReuseNoConn.setVisibility(View.GONE);
            mReuseNoData.setVisibility(View.GONE);
            mListLoading.setVisibility(View.VISIBLE);
            mListRefresh.setRefreshing(false);
            viewModel.load(LoadType.REFRESH);
        });
    }

    @Override
    public Observable<List<AskSearchEntity>> provideDataObservable() {
        // Returns null while there is no key, so no request exists before the first non-empty
        // search.
        if (TextUtils.isEmpty(searchKey)) {
            return null;
        }
        return RetrofitManager.getInstance(getContext()).getApi()
                .getAskSearch(UserSession.getInstance().getToken(), searchKey, getPage());
    }

    @Override
    public ListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AskSearchAdapter(getContext(), this);
        }
        return adapter;
    }

    @Override
    public void onRefresh() {
        // Shows the loading view and hides both error views before a refresh load. Tapping the
        // no-connection view runs the same steps.
        mReuseNoConn.setVisibility(View.GONE);
        mReuseNoData.setVisibility(View.GONE);
        mListLoading.setVisibility(View.VISIBLE);
        mListRefresh.setRefreshing(false);
        viewModel.load(LoadType.REFRESH);
    }

    @Override
    public void showList() {
        mReuseNoConn.setVisibility(View.GONE);
        mReuseNoData.setVisibility(View.GONE);
        mListLoading.setVisibility(View.GONE);
        mListRefresh.setRefreshing(false);
    }

    @Override
    public void showNoConnection() {
        mReuseNoConn.setVisibility(View.VISIBLE);
        mReuseNoData.setVisibility(View.GONE);
        mListLoading.setVisibility(View.GONE);
        mListRefresh.setRefreshing(false);
        // Both error states clear the adapter, so old results do not stay visible behind the error
        // view.
        adapter.updateList(null);
    }

    @Override
    public void showNoData() {
        mReuseNoConn.setVisibility(View.GONE);
        mReuseNoData.setVisibility(View.VISIBLE);
        mListLoading.setVisibility(View.GONE);
        mListRefresh.setRefreshing(false);
        adapter.updateList(null);
    }

    @Override
    public void onListClick(View v, int position, Object data) {
        switch (v.getId()) {
            case R.id.ask_search_item: // 跳转到问题详情
                // Opening a result logs the current search at once and drops any delayed log.
                scheduleLogSearch(false);
                // Here position indexes data directly, because the footer comes last rather than
                // first.
                Questions questions = ((List<AskSearchEntity>) data).get(position).getQuestions();
                startActivity(NewQuestionDetailActivity.getIntent(getContext(), questions.getId(), "(搜索结果)", ""));
                AskLogUtils.logQuestion(getContext(), "(搜索结果)", questions);
                break;
            case R.id.ask_search_item_content: // 跳转到回答详情
                scheduleLogSearch(false);
                final AskSearchEntity entity = ((List<AskSearchEntity>) data).get(position);
                Bundle bundle = new Bundle();
                // The answer detail screen receives the result entity's own id as answerId.
                bundle.putString("answerId", entity.getId());
                bundle.putString("entrance", "(搜索结果)");
                NormalActivity.startFragment(getContext(), AnswerDetailFragment.class, bundle);
                break;
            case R.id.footerview_item:
                // The footer retries only after a failed load. Taps while loading or after the end
                // do nothing.
                if (adapter.isLoadFailed()) {
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    viewModel.load(LoadType.RETRY);
                }
                break;
            default:
                break;
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_questions_skip:
                // Asking a new question requires login. The current key goes to the question
                // editor as its search key.
                CheckLoginUtils.checkLogin(getContext(), () -> startActivity(QuestionEditActivity.Companion.createSearchIntent(getContext(), searchKey)));
                break;
            default:
                break;
        }
    }

    /**
     * Called with each new key. An empty key resets the screen to a blank list and loads nothing.
     */
    public void search(String searchKey) {
        this.searchKey = searchKey;
        if (TextUtils.isEmpty(searchKey)) {
            mReuseNoConn.setVisibility(View.GONE);
            mReuseNoData.setVisibility(View.GONE);
            mListLoading.setVisibility(View.GONE);
            adapter.updateList(null);
        } else {
            // The log is scheduled before loading. Entering another key within two seconds cancels
            // it, so this path only logs keys that stay for two seconds.
            scheduleLogSearch(true);
            adapter.setSearchKey(searchKey);
            onRefresh();
            // The hint and shadow appear on the first non-empty search and then stay visible.
            if (mSearchHint.getVisibility() == View.GONE) {
                mSearchHint.setVisibility(View.VISIBLE);
                mSearchShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the final log when handleMessage has already logged the current key. Otherwise the
        // current key is logged.
        if (!TextUtils.isEmpty(lastLoggedKey) && lastLoggedKey.equals(searchKey)) {
            return;
        }
        AskLogUtils.logSearch(getContext(), searchKey);
    }

    private void scheduleLogSearch(boolean sendDelayed) {
        // Removing message 1 first leaves at most one log pending at a time.
        mBaseHandler.removeMessages(1);
        if (sendDelayed) {
            mBaseHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            mBaseHandler.sendEmptyMessage(1);
        }
    }
}
