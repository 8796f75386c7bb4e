package com.gh.gamecenter.qa.recommends;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import account.UserSession;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The recommended question feed. A first load (type null) starts again from page 1; a refresh puts
 * the recommendations not shown yet on top, followed by the refresh row. Both report through
 * getRefreshCount: the number of new items, 0 for none, -1 for a failure.
 */
public class AskQuestionsRecommendsViewModel extends ListViewModel<QuestionRecommendItem, QuestionRecommendItem> {

    private static final String AUTO_REFRESH_KEY = "ask_recommends_auto_refresh";

    private final MutableLiveData<Integer> mRefreshCount = new MutableLiveData<>();

    // 类型为 null 的加载进行中，结果条数交给 mRefreshCount
    private boolean mFirstLoad;

    public AskQuestionsRecommendsViewModel(Application application) {
        super(application);
    }

    /**
     * The preference that, when set, makes the list load through the pull animation.
     */
    public static String getAutoRefreshKey() {
        return AUTO_REFRESH_KEY;
    }

    public MutableLiveData<Integer> getRefreshCount() {
        return mRefreshCount;
    }

    @Override
    protected void mergeResultLiveData() {
        listLiveData.addSource(mListLiveData, listLiveData::setValue);
    }

    @Override
    public Observable<List<QuestionRecommendItem>> provideDataObservable(int page) {
        return RetrofitManager.getInstance().getApi().getAskRecommends(UserSession.getInstance().getUserId(), page);
    }

    /**
     * Only answers and articles that carry their content are shown.
     */
    @Override
    protected List<QuestionRecommendItem> filterData(List<QuestionRecommendItem> data) {
        List<QuestionRecommendItem> shown = new ArrayList<>();
        for (QuestionRecommendItem item : data) {
            if (item.getId() != null) shown.add(item);
        }
        return shown;
    }

    @Override
    public void load(LoadType type) {
        List<QuestionRecommendItem> current = mListLiveData.getValue();
        if (type == LoadType.REFRESH && current != null && !current.isEmpty()) {
            refresh();
            return;
        }
        if (type == null || type == LoadType.REFRESH) {
            // 首次加载（或列表为空时的刷新）：从第一页重新开始
            mFirstLoad = true;
            initLoadParams();
            loadData();
            return;
        }
        super.load(type);
    }

    @Override
    protected void loadStatusControl(int size) {
        super.loadStatusControl(size);
        if (mFirstLoad) {
            mFirstLoad = false;
            mRefreshCount.setValue(size == REQUEST_FAILURE_SIZE ? -1 : size);
        }
    }

    private void refresh() {
        provideDataObservable(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::filterData)
                .subscribe(new Response<List<QuestionRecommendItem>>() {
                    @Override
                    public void onResponse(List<QuestionRecommendItem> response) {
                        mRefreshCount.setValue(prependNewItems(response));
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        mRefreshCount.setValue(-1);
                    }
                });
    }

    /**
     * Puts the items not shown yet at the top, then the refresh row, then the items shown before
     * (without their old refresh row); returns how many items are new.
     */
    private int prependNewItems(List<QuestionRecommendItem> response) {
        List<QuestionRecommendItem> current = mListLiveData.getValue();
        Set<String> shownIds = new HashSet<>();
        for (QuestionRecommendItem item : current) {
            if (item.getId() != null) shownIds.add(item.getId());
        }
        List<QuestionRecommendItem> all = new ArrayList<>();
        for (QuestionRecommendItem item : response) {
            if (shownIds.add(item.getId())) all.add(item);
        }
        int count = all.size();
        if (count == 0) return 0;
        all.add(QuestionRecommendItem.refreshHint());
        for (QuestionRecommendItem item : current) {
            if (!QuestionRecommendItem.TYPE_REFRESH.equals(item.getType())) all.add(item);
        }
        mListLiveData.setValue(all);
        return count;
    }

    /**
     * The answer can no longer be read (the detail page found it deleted): it leaves the feed.
     */
    public void onAnswerChanged(String answerId) {
        List<QuestionRecommendItem> current = mListLiveData.getValue();
        if (current == null || answerId == null) return;
        List<QuestionRecommendItem> rest = new ArrayList<>();
        for (QuestionRecommendItem item : current) {
            if (!answerId.equals(item.getId())) rest.add(item);
        }
        mListLiveData.setValue(rest);
    }

    /**
     * The current user now follows userId: the answers and articles of that author say so.
     */
    public void onUserFollowed(String userId) {
        List<QuestionRecommendItem> current = mListLiveData.getValue();
        if (current == null || userId == null) return;
        for (QuestionRecommendItem item : current) {
            AnswerEntity answer = item.getAnswer();
            ArticleEntity article = item.getArticle();
            if (answer != null && userId.equals(answer.getUser().getId())) answer.getMe().setFollower(true);
            if (article != null && userId.equals(article.getUser().getId())) article.getMe().setFollower(true);
        }
        mListLiveData.setValue(current);
    }
}
