/*
 * Pages through answer drafts fetched by getMyAnswerDrafts, using the user id from UserManager and
 * the page from ListFragment, and shows them in a cached MyDraftAdapter. Tapping a draft records
 * its position and opens AnswerEditFragment for a result with request code 101. onActivityResult
 * then uses that position to drop the row or to refresh the list. Title taps open the question,
 * and footer taps retry after a network error.
 */
package com.gh.gamecenter.ask.myask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gh.common.util.AskLogUtils;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.ask.questionsdetail.AnswerEditFragment;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import rx.Observable;

public class MyDraftFragment extends ListFragment {

    private MyDraftAdapter adapter;
    /**
     * Holds the index of the draft opened for editing, with -1 meaning none. onActivityResult only
     * acts while it holds an index.
     */
    private int position = -1;

    public static MyDraftFragment newInstance(String entrance) {
        MyDraftFragment mFragment = new MyDraftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the edit screen opened with request code 101 are handled.
        if (requestCode == 101) {
            if (position != -1) {
                // -1 is Activity.RESULT_OK. The draft at the stored position is removed locally,
                // and position goes back to -1 so a later result cannot remove a second row.
                if (resultCode == -1) {
                    adapter.removeItem(position);
                    position = -1;
                    // Removing the last draft makes the adapter count 0, so the empty state is
                    // shown instead of a blank list.
                    if (adapter.getItemCount() == 0) {
                        onLoadEmpty();
                    }
                } else if (resultCode == 110) {
                    if (data != null) {
                        mListViewModel.load(LoadType.REFRESH);
                    }
                }
            }
        }
    }

    @Override
    protected ListAdapter provideListAdapter() {
        if (adapter == null) {
            adapter = new MyDraftAdapter(getContext(), this);
            return adapter;
        }
        return adapter;
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable() {
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getMyAnswerDrafts(UserManager.getInstance().getUserId(), getPage());
    }

    @Override
    public void onListClick(View view, int i, Object item) {
        String entrance;
        switch (view.getId()) {
            case R.id.ask_answer_item_title:
                // The entrance suffix is built only in this branch, since only the title tap
                // navigates with an entrance.
                entrance = mEntrance + "+(我的草稿)";
                Questions answerQuestionsEntity = ((List<AnswerEntity>) item).get(i).getQuestions();
                startActivity(QuestionsDetailActivity.newIntent(getContext(), answerQuestionsEntity.getId(), entrance));
                AskLogUtils.logQuestion(getContext(), entrance, answerQuestionsEntity);
                break;
            case R.id.ask_answer_item_constraintlayout:
                // The tapped index is stored before navigating so that onActivityResult knows
                // which row the result belongs to.
                this.position = i;
                AnswerEntity answerEntity = ((List<AnswerEntity>) item).get(i);
                Bundle bundle = new Bundle();
                // The edit screen is seeded with the question title, the draft's brief text and
                // the question id.
                bundle.putString("questionsTitle", answerEntity.getQuestions().getTitle());
                bundle.putString("answerContent", answerEntity.getBrief());
                bundle.putString("questionsId", answerEntity.getQuestions().getId());
                // Request code 101 must match the check in onActivityResult.
                NormalActivity.startFragmentForResult(getContext(), AnswerEditFragment.class, bundle, 101);
                break;
            case R.id.footerview_item:
                // A retry only follows a network error: the status is set to RETRY, then
                // mListViewModel reloads with LoadType.RETRY.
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
