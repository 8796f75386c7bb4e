/*
 * Lists questions fetched page by page from getConcernQuestions, using the page number from
 * ListFragment, and shows them in a ConcernQuestionsAdapter. The adapter is built lazily and
 * cached, and this fragment is its click listener. A question tap opens NewQuestionDetailActivity
 * and logs the tap, while a footer tap retries a failed load through the view model.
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
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

public class ConcernQuestionsFragment extends ListFragment<Questions, ListViewModelFactory> {

    private ConcernQuestionsAdapter adapter;

    /**
     * The entrance goes into the fragment arguments under the key "entrance", so it survives the
     * fragment being recreated.
     */
    public static ConcernQuestionsFragment newInstance(String entrance) {
        ConcernQuestionsFragment mFragment = new ConcernQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public ListAdapter getAdapter() {
        // The adapter is built once and the same instance is returned afterwards. onListClick
        // reads the field directly, so it needs this to have run first.
        if (adapter == null) {
            adapter = new ConcernQuestionsAdapter(getContext(), this);
            return adapter;
        }
        return adapter;
    }

    @Override
    public Observable<List<Questions>> provideDataObservable() {
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getConcernQuestions(getPage());
    }

    @Override
    public void onListClick(View view, int i, Object item) {
        switch (view.getId()) {
            case R.id.ask_questions_new_item:
                // A fixed suffix for this list is appended to the incoming entrance, and the same
                // string goes to the detail screen and to the log.
                String entrance = mEntrance + "+(关注问题)";
                // item is the adapter's whole list and i is the tapped index, so the question is
                // picked out of that list.
                Questions questionsEntity = ((List<Questions>) item).get(i);
                startActivity(NewQuestionDetailActivity.getIntent(getContext(), questionsEntity.getId(), entrance, ""));
                AskLogUtils.logQuestion(getContext(), entrance, questionsEntity);
                break;
            case R.id.footerview_item:
                // A footer tap only retries after a failed load. The adapter is switched to RETRY
                // before the view model reloads with LoadType.RETRY.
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
