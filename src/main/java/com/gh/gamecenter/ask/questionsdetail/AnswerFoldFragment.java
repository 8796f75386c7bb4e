/*
 * Paged list of a question's answers, fetched with getQuestionsAnswer with the flag set to true
 * and shown through AnswerFoldAdapter. The ListFragment base class drives loading through
 * mListViewModel and calls provideDataObservable for each page. Clicks on an answer open its
 * detail screen; clicks on the footer retry after a network error. A hint view opens a fixed news
 * article.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.AnswerDetailFragment;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import rx.Observable;

public class AnswerFoldFragment extends ListFragment {

    @BindView(R.id.ask_fold_hint)
    View mFlodHint;

    private AnswerFoldAdapter adapter;

    private String questionsId;

    /**
     * from is stored under "entrance"; questionsId is the question every page request is made for.
     */
    public static AnswerFoldFragment newInstance(String questionsId, String from) {
        AnswerFoldFragment fragment = new AnswerFoldFragment();

        Bundle bundle = new Bundle();
        bundle.putString("questionsId", questionsId);
        bundle.putString("entrance", from);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // questionsId is read before the base class's onCreate runs.
        if (getArguments() != null) {
            questionsId = getArguments().getString("questionsId");
        }

        super.onCreate(savedInstanceState);

        mFlodHint.setOnClickListener(v -> {
            startActivity(NewsDetailActivity.newIntent(getContext(), "5a50a008d53f8b23008b465a", "(折叠答案)"));
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_questionsdetail_fold;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Adds vertical spacing of 8 between rows, in the units VerticalItemDecoration uses.
        return new VerticalItemDecoration(getContext(), 8, false);
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable() {
        // The page number comes from the view model, so each load type asks for the page the view
        // model is tracking.
        return RetrofitManager.getInstance(getContext()).getApi()
                .getQuestionsAnswer(questionsId, true, mListViewModel.getPage());
    }

    @Override
    protected ListAdapter getListAdapter() {
        // Created once and reused, with this fragment as the listener for both answer and footer
        // rows.
        if (adapter == null) {
            adapter = new AnswerFoldAdapter(getContext(), this);
        }

        return adapter;
    }

    @Override
    public void onItemClick(View view, int pos, Object item) {
        super.onItemClick(view, pos, item);

        switch (view.getId()) {
            case R.id.ask_answer_item_constraintlayout: {
                // For answer rows, item is treated as the adapter's answer list and pos as the
                // index into it.
                List<AnswerEntity> answers = (List<AnswerEntity>) item;
                AnswerEntity answer = answers.get(pos);

                Bundle bundle = new Bundle();
                bundle.putString("answerId", answer.getId());
                // Appends the fold tag to the entrance given in newInstance before opening the
                // detail fragment.
                bundle.putString("entrance", mEntrance + "+(折叠回答)");
                NormalActivity.startFragment(getContext(), AnswerDetailFragment.class, bundle);
                break;
            }

            case R.id.footerview_item: {
                // Footer clicks retry only after a network error; in any other footer state they
                // do nothing.
                if (adapter.isNetworkError()) {
                    adapter.loadChange(LoadStatus.RETRY);
                    mListViewModel.load(LoadType.RETRY);
                }
            }
        }
    }
}
