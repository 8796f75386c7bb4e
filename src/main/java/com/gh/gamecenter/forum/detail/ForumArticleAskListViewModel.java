/*
 * Supplies paged entries for one forum, choosing the API call by the path string. "问答" loads a
 * question digest and "精华" loads highlights. "全部" loads the contents list with an optional section
 * filter and top_id. Any other path loads videos. Sort orders, filterKey and section are mutable
 * state read on each page request, so setters must run before the next load. mergeResultLiveData
 * puts a placeholder entry with an empty id at the head of each list. It also rebuilds videos as a
 * ForumVideoEntity copy of that list.
 */
package com.gh.gamecenter.forum.detail;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.collections.CollectionsKt;

import utils.FilterQueryBuilder;
import app.utils.PageSwitchDataHelper;
import utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public final class ForumArticleAskListViewModel extends ListViewModel<AnswerEntity, AnswerEntity> {

    public final String bbsId;

    public static final Companion Companion = new Companion(null);

    /**
     * Preference key is this prefix plus bbsId; the flag reads as true until the first qualifying
     * request stores false.
     */
    public static final String ONE_TIME_FIXED_TOP_PREFIX = "one_time_bbs_fixed_top_";

    public static final String FIXED_TOP_TARGET_BBS_ID = "6322f759047515fa1e09fe16";

    public static final String FIXED_TOP_SOURCE_BBS_ID = "63201e1a7e4c92e5420f30ec";

    /**
     * Paired with the section id inside the "filter" query of the "全部" request.
     */
    public String filterKey;

    public final String path;

    public String sortOrder;

    /**
     * The default section has an empty id, which adds no filter, so every section is shown.
     */
    public ForumDetailEntity.Section section;

    public String videoSortOrder;

    public ArrayList<ForumVideoEntity> videos;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final String bbsId;

        public final String path;

        public Factory(String bbsId, String path) {
            this.bbsId = bbsId;
            this.path = path;
        }

        public final String getPath() {
            return this.path;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns this view model, built with the HaloApp
            // application and the factory's bbsId and path.
            Application application = HaloApp.getInstance().getApplication();
            return (T) new ForumArticleAskListViewModel(application, this.bbsId, this.path);
        }
    }

    public ForumArticleAskListViewModel(Application application, String bbsId, String mPath) {
        super(application);
        this.bbsId = bbsId;
        this.path = mPath;
        this.sortOrder = "time.reply";
        this.filterKey = "section_id";
        this.section = new ForumDetailEntity.Section("", "全部", "", "", "");
        this.videoSortOrder = "time.upload";
        this.videos = new ArrayList<>();
    }

    public final String getBbsId() {
        return this.bbsId;
    }

    public final String getFilterKey() {
        return this.filterKey;
    }

    public final String getPath() {
        return this.path;
    }

    public final ForumDetailEntity.Section getSection() {
        return this.section;
    }

    public final String getSortOrder() {
        return this.sortOrder;
    }

    public final ArrayList<ForumVideoEntity> getVideos() {
        return this.videos;
    }

    public final String getVideoSortOrder() {
        return this.videoSortOrder;
    }

    @Override
    public Observable<List<AnswerEntity>> provideDataObservable(int page) {
        Observable<List<AnswerEntity>> observable;
        String path = this.path;
        // The hash test only narrows the candidates; each branch still needs path.equals, so any
        // unmatched path falls through to the video request.
        int hashCode = path.hashCode();
        if (hashCode != 683136) {
            if (hashCode != 1011280) {
                if (hashCode == 1221414 && path.equals("问答")) {
                    // Uses sortOrder, not videoSortOrder, with "-1" passed alongside it to the
                    // builder.
                    observable = RetrofitManager.getInstance().getApi().getBbsQuestionDigest(this.bbsId, FilterQueryBuilder.build(this.sortOrder, "-1"), page);
                    Intrinsics.checkNotNull(observable);
                    return observable;
                }
            } else if (path.equals("精华")) {
                observable = RetrofitManager.getInstance().getApi().getBbsJinghua(this.bbsId, page);
                Intrinsics.checkNotNull(observable);
                return observable;
            }
        } else if (path.equals("全部")) {
            // The returned map may be null; only its "top_id" entry is copied into the query.
            HashMap cachedParams = PageSwitchDataHelper.consumeData();
            Map queryParams = new HashMap();
            // An empty id skips the filter. An id of "12" adds a filter built from filterKey
            // "section_id" and "12".
            if (this.section.getId().length() > 0) {
                queryParams.put("filter", FilterQueryBuilder.build(this.filterKey, this.section.getId()));
            }
            if (cachedParams != null && cachedParams.containsKey("top_id")) {
                queryParams.put("top_id", cachedParams.get("top_id"));
            }
            // The fixed-top request is made only once per forum
            if (Intrinsics.areEqual(this.bbsId, FIXED_TOP_SOURCE_BBS_ID) && PreferenceHelper.getBoolean(ONE_TIME_FIXED_TOP_PREFIX + this.bbsId, true)) {
                // The flag is cleared before the request is built, so a failed request is not
                // retried in fixed-top form.
                PreferenceHelper.putBoolean(ONE_TIME_FIXED_TOP_PREFIX + this.bbsId, false);
                observable = RetrofitManager.getInstance().getApi().getBbsContents(this.bbsId, FIXED_TOP_TARGET_BBS_ID, FilterQueryBuilder.build(this.sortOrder, "-1"), page, queryParams);
            } else {
                observable = RetrofitManager.getInstance().getApi().getBbsContentsList(this.bbsId, FilterQueryBuilder.build(this.sortOrder, "-1"), page, queryParams);
            }
            Intrinsics.checkNotNull(observable);
            return observable;
        }
        // Reached for "视频" and for any path not matched above; it sorts by videoSortOrder.
        observable = RetrofitManager.getInstance().getApi().getBbsVideos(this.bbsId, FilterQueryBuilder.build(this.videoSortOrder, "-1"), page);
        Intrinsics.checkNotNull(observable);
        return observable;
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<AnswerEntity>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<AnswerEntity>> liveData = this.mListLiveData;
        mediatorLiveData.addSource(liveData, list -> {
            // Copies the list so the placeholder does not change the source list. The copy is
            // shallow, so the AnswerEntity objects are shared.
            ArrayList<AnswerEntity> answers = new ArrayList<>(list);
            AnswerEntity answerEntity = new AnswerEntity();
            answerEntity.setId("");
            // Every posted list is one entry longer than the data, e.g. 20 answers become 21, with
            // the empty-id entry at index 0.
            answers.add(0, answerEntity);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(answers, 10));
            for (AnswerEntity answer : answers) {
                // On the "视频" path each entry, placeholder included, is marked "video" before
                // conversion, which also changes the shared answer objects.
                if (Intrinsics.areEqual(getPath(), "视频")) {
                    answer.setType("video");
                }
                arrayList.add(answer.toForumVideoEntity());
            }
            // videos is replaced on every emission and lines up index for index with the posted
            // list, placeholder first.
            setVideos(new ArrayList<>(arrayList));
            this.listLiveData.postValue(answers);
        });
    }

    public final void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public final void setSection(ForumDetailEntity.Section section) {
        this.section = section;
    }

    public final void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setVideos(ArrayList<ForumVideoEntity> videos) {
        this.videos = videos;
    }

    public final void setVideoSortOrder(String videoSortOrder) {
        this.videoSortOrder = videoSortOrder;
    }

    public ForumArticleAskListViewModel(Application application, String bbsId, String path, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps bbsId for an empty string and bit 4 swaps path; mask 6 blanks both.
        // application is always passed through.
        this(application, (mask & 2) != 0 ? "" : bbsId, (mask & 4) != 0 ? "" : path);
    }

    /**
     * Has no members; it exists only so the static Companion field has a type.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
