/*
 * Shows a paged list of the newest questions for one tag group, loading each page from the API
 * with the current user id and a tag_group filter. The tag group name travels in the fragment
 * arguments, keyed by the user id that was current when the fragment was made. onCreate reads it
 * for the current user, and onActivityResult moves it to a new key when the logged-in user has
 * changed, then refreshes. A posted-question event resets the footer state and reloads shortly
 * after. Scrolling posts hide and show events for a question button, and the empty-state button
 * opens the question editor through a login check.
 */
package com.gh.gamecenter.qa.newest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.UrlFilterUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBTypeChange;
import account.UserSession;
import com.gh.gamecenter.ask.AskQuestionsNewBodyAdapter;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskQuestionsNewBodyFragment extends ListFragment<Questions, ListViewModelFactory> {
    /**
     * Created lazily by getAdapter and returned by provideSyncAdapter; onEventMainThread and
     * onListClick call it directly.
     */
    private AskQuestionsNewBodyAdapter syncAdapter;
    /**
     * Kept only when there are no arguments; otherwise it takes whatever the arguments hold under
     * the user id, which is null when that key is absent.
     */
    private String tagGroupName = "最新";

    // 参数的 key：用户Id，value：标签组名称
    private String userId;

    /**
     * Set in onCreate and handed to CheckLoginUtils.checkLogin as the listener that opens the
     * question editor.
     */
    private CheckLoginUtils.OnLoginListener postQuestionAction;

    private void openQuestionEditor() {
        startActivity(QuestionEditActivity.Companion.createTypeIntent(getContext(), bbs.BbsType.GAME_BBS, mEntrance));
    }

    private void refreshList() {
        viewModel.load(LoadType.REFRESH);
    }

    /**
     * The key is the user id at creation time, so a later onCreate under a different user reads
     * null for the tag name.
     */
    public static Fragment newInstance(String tagName) {
        Fragment fragment = new AskQuestionsNewBodyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UserSession.getInstance().getUserId(), tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ListAdapter getAdapter() {
        if (syncAdapter == null) {
            syncAdapter = new AskQuestionsNewBodyAdapter(getContext(), this);
        }
        return syncAdapter;
    }

    public void scrollToTop(Boolean isScroll) {
        // Stopping first keeps a running fling from carrying the list away from position 0 after
        // the jump.
        mListRv.stopScroll();
        if (isScroll) {
            layoutManager.smoothScrollToPosition(mListRv, null, 0);
        } else {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different logged-in user after returning from any activity moves the tag name to the
        // new id in the arguments and reloads. The same user causes nothing.
        if (!UserSession.getInstance().getUserId().equals(userId)) {
            String oldUserId = userId;
            userId = UserSession.getInstance().getUserId();
            if (getArguments() != null) {
                // Falls back to the current tagGroupName when the old key holds nothing, so the
                // name survives the move to the new user's key.
                getArguments().putString(userId, getArguments().getString(oldUserId, tagGroupName));
                tagGroupName = getArguments().getString(userId);
            }
            onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        userId = UserSession.getInstance().getUserId();
        if (getArguments() != null) {
            tagGroupName = getArguments().getString(userId);
        }
        super.onCreate(savedInstanceState);
        postQuestionAction = this::openQuestionEditor;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse busFrom) {
        // Only "QUESTION_POSTED_TAG" matters; the footer is reset to INIT at once, and the refresh
        // is posted on mBaseHandler to run 100 ms later.
        String tag = busFrom.getType();
        if ("QUESTION_POSTED_TAG".equals(tag)) {
            syncAdapter.setLoadStatus(LoadStatus.INIT);
            mBaseHandler.postDelayed(this::refreshList, 100);
        }
    }

    @Override
    public void onListClick(View v, int position, Object item) {
        // Only footer taps count, and only after a failed load do they retry; footer taps while
        // loading or at the end do nothing.
        if (v.getId() == R.id.footerview_item) {
            if (syncAdapter.isLoadFailed()) {
                viewModel.load(LoadType.RETRY);
            }
        }
    }

    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.reuse_nodata_skip_tv_btn) {
            CheckLoginUtils.checkLogin(getContext(), "问答-问题-我要提问", postQuestionAction);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The 10-pixel threshold ignores small movements: dy of 11 posts hide, dy of -11
                // posts show, and anything from -10 to 10 posts nothing.
                if (dy > 10) {
                    EventBus.getDefault().post(new EBTypeChange("EB_HIDE_QUESTION_BUTTON", 3));
                } else if (dy < -10) {
                    EventBus.getDefault().post(new EBTypeChange("EB_SHOW_QUESTION_BUTTON", 3));
                }
            }
        });
    }

    @Override
    public Observable<List<Questions>> provideDataObservable(int page) {
        // The page number comes from ListFragment; UrlFilterUtils turns tagGroupName into the
        // tag_group filter query sent with the user id.
        return RetrofitManager.getInstance().getApi().getNewestQuestions(userId, UrlFilterUtils.getFilterQuery("tag_group", tagGroupName), page);
    }

    @Override
    protected RecyclerView.Adapter provideSyncAdapter() {
        return syncAdapter;
    }

    @Override
    protected boolean addSyncPageObserver() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_nodate_skip;
    }
}
