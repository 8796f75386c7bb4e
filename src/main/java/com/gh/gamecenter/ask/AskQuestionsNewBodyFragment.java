/*
 * Shows a paged list of questions in a ListFragment, fetched with a user id read from the
 * arguments plus a key taken from UserManager. The key is recorded in onCreate and checked again
 * in onViewCreated. If the UserManager id has changed by then, both values are reread and the list
 * is refreshed. Row taps open the question detail and log the visit with an entrance label built
 * from the argument id. A failed footer is retried through listLoader, and the empty-state button
 * checks login before opening the question editor fragment.
 */
package com.gh.gamecenter.ask;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.util.AskLogUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.QuestionsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import rx.Observable;

public class AskQuestionsNewBodyFragment extends ListFragment {

    private AskQuestionsNewBodyAdapter adapter;
    private String userIdKey, userId;
    private CheckLoginUtils.OnLoggenInListener loginListener;
    @BindView(R.id.reuse_nodata_skip_tv_btn)
    View mSkipHint;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The UserManager id is also the argument key used by newInstance; both fields are read
        // before super.onCreate runs.
        userIdKey = UserManager.getInstance().getUserId(getContext()) ;
        userId = getArguments().getString(userIdKey);

        super.onCreate(savedInstanceState);
        loginListener = () -> NormalActivity.startFragment(getContext(), QuestionsEditFragment.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String action = UserManager.getInstance().getUserId(getContext());
        // A different UserManager id makes the stored key stale, so the argument is looked up
        // again under the new key and the list is refreshed.
        if(!action.equals(userIdKey)) {
            userIdKey = UserManager.getInstance().getUserId(getContext()) ;
            userId = getArguments().getString(userIdKey);
            onRefresh();
        }
    }

    @OnClick(R.id.reuse_nodata_skip_tv_btn)
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.reuse_nodata_skip_tv_btn:
                CheckLoginUtils.checkLogin(getContext(), loginListener);
                break;
        }
    }

    @Override
    protected ListAdapter provideListAdapter() {

        // Built once and kept, so onListClick reads the load state from the same adapter the list
        // shows.
        if (adapter == null) {
            adapter = new AskQuestionsNewBodyAdapter(getContext(), this);
        }

        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_nodate_skip;
    }

    @Override
    public Observable<List<Questions>> provideDataObservable() {

        // The key and the argument value both go into the request, along with the page number from
        // the base class.
        return RetrofitManager.getInstance(getContext())
                .getApi()
                .getAskQuestions(userIdKey, userId, getPage());
    }

    @Override
    public void onListClick(View v, int p, Object holder) {

        switch (v.getId()) {
            case R.id.footerview_item:
                if (adapter.isLoadFailed()) {
                    adapter.setLoadStatus(LoadStatus.RETRY);
                    listLoader.load(LoadType.RETRY);
                }
                break;
            case R.id.ask_questions_new_item:
                // The entrance label embeds the argument id and is used for both the detail screen
                // and the log entry.
                String entrance = "(首页问题-" + userId + ")";
                List<Questions> entities = (List<Questions>) holder;
                Questions questions = entities.get(p);
                startActivity(QuestionsDetailActivity.newIntent(getContext(), questions.getId(), entrance));
                AskLogUtils.logQuestion(getContext(), entrance, questions);
                break;
        }
    }

    /**
     * Stores userId in the arguments under the key UserManager returns for the new fragment's
     * context, which is the same lookup onCreate repeats to read it.
     */
    public static Fragment newInstance(String userId) {
        Fragment fragment = new AskQuestionsNewBodyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UserManager.getInstance().getUserId(fragment.getContext()), userId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
