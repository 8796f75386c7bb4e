/*
 * Lists questions fetched page by page from getMyQuestions, using the user id from UserSession and
 * the page from ListFragment, and shows them in a lazily built MyQuestionsAdapter. This fragment
 * is the adapter's click listener. A question tap opens NewQuestionDetailActivity with a tagged
 * entrance and logs it, and a footer tap retries a failed load through the view model.
 */
package com.gh.gamecenter.ask.myask;

import android.os.Bundle;
import android.view.View;

import com.gh.common.util.AskLogUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import account.UserSession;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

public class MyQuestionsFragment extends ListFragment<Questions, ListViewModelFactory> {


    private MyQuestionsAdapter adapter;

    /**
     * The entrance is stored in the arguments under "entrance", so it is kept if the fragment is
     * recreated.
     */
    public static MyQuestionsFragment newInstance(String entrance) {
        MyQuestionsFragment mFragment = new MyQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public ListAdapter getAdapter() {
        // Only the first call builds the adapter; later calls return the cached one. onListClick
        // reads the field, so this must have run before any click.
        if (adapter == null) {
            adapter = new MyQuestionsAdapter(getContext(), this);
            return adapter;
        }
        return adapter;
    }

    @Override
    public Observable<List<Questions>> provideDataObservable() {
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getMyQuestions(UserSession.getInstance().getUserId(), getPage());
    }

    @Override
    public void onListClick(View view, int i, Object item) {
        switch (view.getId()) {
            case R.id.ask_questions_new_item:
                // A fixed suffix for this list is appended to the incoming entrance, and the
                // result is used for both the detail screen and the log entry.
                String entrance = mEntrance + "+(我的问题)";
                // item is the adapter's whole list and i is the tapped index.
                Questions questionsEntity = ((List<Questions>) item).get(i);
                startActivity(NewQuestionDetailActivity.getIntent(getContext(), questionsEntity.getId(), entrance, ""));
                AskLogUtils.logQuestion(getContext(), entrance, questionsEntity);
                break;
            case R.id.footerview_item:
                // Footer taps do nothing unless the last load failed. In that case the adapter is
                // set to RETRY and viewModel reloads with LoadType.RETRY.
                if (adapter.isLoadFailed()) {
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    viewModel.load(LoadType.RETRY);
                }
                break;
            default:
                break;
        }
    }
}
