/*
 * Shows the current user's answer drafts on the paged ListFragment. It supplies the page request
 * and a single MyDraftAdapter, and it refreshes when a draft-change event arrives.
 */
package com.gh.gamecenter.qa.myqa;

import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.common.baselist.NormalListViewModel;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的问答 - 我的草稿
 */
public class MyDraftFragment extends ListFragment<AnswerEntity, NormalListViewModel> {

    private MyDraftAdapter adapter;

    @Override
    protected ListAdapter createAdapter() {
        // The adapter is built once and reused, and the fragment itself acts as its footer click
        // listener.
        if (adapter == null) {
            adapter = new MyDraftAdapter(getContext(), mEntrance, this, (ListViewModel) mListViewModel);
        }
        return adapter;
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable(int page) {
        // Each page of drafts is requested for the logged-in user.
        return RetrofitManager.getInstance(getContext()).getApi().getMyAnswerDrafts(UserManager.getInstance().getUserId(), page);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eb) {
        if ("ANSWER_DRAFT_CHANGE_TAG".equals(eb.getType())) {//更改草稿
            mListRv.scrollToPosition(0);
            // After the jump to the top, the refresh from the first page runs 100 ms later on the
            // fragment's handler.
            mHandler.postDelayed(this::reloadData, 100);

        }

    }

    private void reloadData() {
        ((NormalListViewModel) mListViewModel).load(LoadType.REFRESH);
    }
}
