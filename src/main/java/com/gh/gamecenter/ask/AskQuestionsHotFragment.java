/*
 * Shows the paged list of hot answers in a ListFragment. provideDataObservable requests a page for
 * the current user, the lazily created AskQuestionsHotAdapter renders it, and onListClick handles
 * the clicks the adapter's holders send back. Tapping a row opens the answer detail, tapping its
 * title opens the question detail and logs it, and tapping the footer after a failed load retries.
 * The empty-state button checks login before opening the question editor, and an OK result for
 * request 103 refreshes the list.
 */
package com.gh.gamecenter.ask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.util.AskLogUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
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

public class AskQuestionsHotFragment extends ListFragment<AnswerEntity, ListViewModelFactory> {

    private AskQuestionsHotAdapter adapter;
    private CheckLoginUtils.OnLoginListener loginListener;
    @BindView(R.id.reuse_nodata_skip_tv_btn)
    View mSkipHint;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed to CheckLoginUtils.checkLogin by the empty-state button. It opens the question
        // editor.
        loginListener = () -> startActivity(QuestionEditActivity.createTypeIntent(getContext(), "(首页精选)"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not OK, leave the list as it is.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable() {
        // The current user id goes with every page request, and getPage from the base class
        // supplies the page number.
        String userId = UserSession.getInstance().getUserId();
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getAskHot(userId, getPage());
    }

    @Override
    public ListAdapter getAdapter() {

        // Created once and reused, so every call returns the same adapter that onListClick reads
        // the load state from.
        if (adapter == null) {
            adapter = new AskQuestionsHotAdapter(getContext(), this);
        }

        return adapter;
    }

    @OnClick(R.id.reuse_nodata_skip_tv_btn)
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.reuse_nodata_skip_tv_btn:
                // 跳转到发布问题界面，判断是否登录
                CheckLoginUtils.checkLogin(getContext(), loginListener);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_nodate_skip;
    }

    @Override
    public void onListClick(View v, int p, Object holder) {
        switch (v.getId()) {
            case R.id.footerview_item:
                // Retry happens only after a failed load; a footer tap while loading or at the end
                // of the list does nothing.
                if (adapter.isLoadFailed()) {
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    viewModel.load(LoadType.RETRY);
                }
                break;
            case R.id.ask_item_constraintlayout:
                List<AnswerEntity> answerEntities = (List<AnswerEntity>) holder;
                Bundle bundle = new Bundle();
                bundle.putString("answerId", answerEntities.get(p).getId());
                bundle.putString("entrance", "(首页精选)");
                NormalActivity.startFragment(getContext(), AnswerDetailFragment.class, bundle);
                break;
            // Taps on the title reach this case instead of the row case because the holder gives
            // the title its own click listener.
            case R.id.ask_item_title:
                List<AnswerEntity> answerEntities1 = (List<AnswerEntity>) holder;
                AnswerEntity answerEntity = answerEntities1.get(p);
                Questions questions = answerEntity.getQuestions();
                startActivity(NewQuestionDetailActivity.getIntent(getContext(), questions.getId(), "(首页精选)", ""));
                AskLogUtils.logQuestion(getContext(), "(首页精选)", questions);
                break;

        }

    }
}
