/*
 * Shows a paged list of folded answers for one question, fetched with a fold filter, and relies on
 * the shared list fragment for paging, retry and sync. Tapping an answer row opens its detail
 * page. Tapping the footer after a failed page load retries that page. The hint view opens one
 * fixed news article by id.
 */
package com.gh.gamecenter.qa.answer.fold;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gh.common.util.UrlFilterUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public class AnswerFoldFragment extends ListFragment<AnswerEntity, ListViewModelFactory> {

    /**
     * Read from the "questionsId" argument in onCreate. It stays null when no arguments were
     * supplied and is then passed as-is to the answers request.
     */
    private String questionId;
    private AnswerFoldAdapter adapter;
    @BindView(R.id.ask_fold_hint)
    View mFoldHint;

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 8.0F, true);
    }

    @Override
    public ListAdapter getAdapter() {
        // Created once and reused, so the list and the footer check in onListClick work on the
        // same adapter and its load state.
        if (adapter == null) {
            adapter = new AnswerFoldAdapter(getContext(), this, mEntrance);
        }
        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle("折叠回答");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.questionId = getArguments().getString("questionsId");
        }
        super.onCreate(savedInstanceState);
        mFoldHint.setOnClickListener(this::openFoldNews);
    }

    private void openFoldNews(View view) {
        startActivity(NewsDetailActivity.getIntentById(getContext(), "5a50a008d53f8b23008b465a", "(折叠答案)"));
    }

    @Override
    public void onListClick(View view, int position, Object data) {
        // The base handler runs first for every click. The switch then adds behaviour for two view
        // ids, and any other id gets nothing extra.
        super.onListClick(view, position, data);
        switch (view.getId()) {
            case R.id.ask_answer_item_constraintlayout:
                AnswerEntity item = (AnswerEntity) data;
                startActivity(AnswerDetailActivity.getIntent(getContext(), item.getId(), mEntrance, "折叠答案"));
                break;
            case R.id.footerview_item:
                // Only a footer in the failed state reloads. Taps on a footer that is loading or
                // finished are ignored.
                if (adapter.isLoadFailed()) {
                    viewModel.load(LoadType.RETRY);
                }
                break;
        }
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable(int page) {
        return RetrofitManager.getInstance().getApi().getQuestionAnswers(questionId,
                UrlFilterUtils.buildParam("fold", "true"), page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionsdetail_fold;
    }

    @Override
    protected RecyclerView.Adapter provideSyncAdapter() {
        return adapter;
    }

    @Override
    protected boolean addSyncPageObserver() {
        return true;
    }
}
