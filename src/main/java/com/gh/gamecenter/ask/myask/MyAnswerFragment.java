/*
 * Pages through answers fetched by getMyAnswers, using the user id from UserManager and the page
 * number from ListFragment, and shows them in a cached MyAnswerAdapter. Taps are routed by the
 * clicked view's id. The title opens the answer's question in QuestionsDetailActivity and logs it,
 * the row body opens AnswerDetailFragment inside NormalActivity, and the footer retries after a
 * network error. Every navigation carries the incoming entrance with a fixed suffix for this list.
 */
package com.gh.gamecenter.ask.myask;

import android.os.Bundle;
import android.view.View;

import com.gh.common.util.AskLogUtils;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.AnswerDetailFragment;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import rx.Observable;

public class MyAnswerFragment extends ListFragment {

    private MyAnswerAdapter adapter;

    /**
     * The entrance is kept in the arguments bundle under "entrance", so it survives the fragment
     * being recreated.
     */
    public static MyAnswerFragment newInstance(String entrance) {
        MyAnswerFragment mFragment = new MyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected ListAdapter provideListAdapter() {
        // Creates the adapter on first call and reuses it afterwards. onListClick reads the field,
        // so this must have run before any click.
        if (adapter == null) {
            adapter = new MyAnswerAdapter(getContext(), this);
            return adapter;
        }
        return adapter;
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable() {
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getMyAnswers(UserManager.getInstance().getUserId(), getPage());
    }

    @Override
    public void onListClick(View view, int i, Object item) {
        String entrance = mEntrance + "+(我的回答)";
        switch (view.getId()) {
            case R.id.ask_answer_item_title:
                // item is the adapter's list. The tapped answer's embedded Questions supplies both
                // the id for the detail screen and the entity that gets logged.
                Questions answerQuestionsEntity = ((List<AnswerEntity>) item).get(i).getQuestions();
                startActivity(QuestionsDetailActivity.newIntent(getContext(), answerQuestionsEntity.getId(), entrance));
                AskLogUtils.logQuestion(getContext(), entrance, answerQuestionsEntity);
                break;
            case R.id.ask_answer_item_constraintlayout:
                List<AnswerEntity> list = (List<AnswerEntity>) item;
                Bundle bundle = new Bundle();
                // The answer is passed by its id, together with the tagged entrance, under the
                // keys answerId and entrance.
                bundle.putString("answerId", list.get(i).getId());
                bundle.putString("entrance", entrance);
                NormalActivity.startFragment(getContext(), AnswerDetailFragment.class, bundle);
                break;
            case R.id.footerview_item:
                // A retry only happens after a network error. The status is set to RETRY first,
                // and then mListViewModel reloads with LoadType.RETRY.
                if (adapter.isNetworkError()) {
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    mListViewModel.load(LoadType.RETRY);
                }
                break;
            default:
                break;
        }
    }
}
