package com.gh.gamecenter.qa.follow;

import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.ask.myask.ConcernQuestionsFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadStatus;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

/**
 * The follow tab of the question home: the questions the signed-in user follows, as the concern
 * list shows them. It loads by itself only for a signed-in user; the home calls refresh on login
 * and logout.
 */
public class AskFollowFragment extends ConcernQuestionsFragment {

    /**
     * ListFragment reads the view model class from its direct superclass, which here gives no type
     * arguments, so the concern list's view model is built by name.
     */
    @Override
    protected ListViewModelFactory createViewModel() {
        ListViewModelFactory.Factory factory = new ListViewModelFactory.Factory(HaloApp.getInstance(), this);
        return ViewModelProviders.of(this, factory).get(ListViewModelFactory.class);
    }

    @Override
    protected boolean isAutoLoad() {
        return UserSession.getInstance().isLoggedIn();
    }

    /**
     * True once a load has started; before the page is created, or while it waits for a sign-in,
     * nothing has.
     */
    public boolean isLoaded() {
        LoadStatus status = viewModel == null ? null : (LoadStatus) viewModel.getStateLiveData().getValue();
        return status != null && status != LoadStatus.INIT;
    }

    /**
     * Reloads from the first page; a page not created yet loads when it is.
     */
    public void refresh() {
        if (mListRv != null) {
            showLoading();
        }
    }

    public void scrollToTop() {
        if (mListRv != null) {
            mListRv.scrollToPosition(0);
        }
    }
}
