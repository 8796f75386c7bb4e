/*
 * Supplies paged lists of answer entries for one forum tab, picking the server endpoint from the
 * path given at construction and from the current sort and section fields. fetchObservable
 * overrides the base paged view model's page loader. It reads sortType, uploadSortType, sectionKey
 * and section each time it runs, so changes made through the setters apply to the next fetch.
 * initPaging feeds listData into idList: each list emission is copied and given a leading
 * placeholder entry, and a parallel videos list is built from it before idList is set. The Factory
 * builds the view model from the app singleton's Application plus the forum id and path it holds.
 */
package forum.detail;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.paging.BasePagedViewModel;
import app.utils.KeyValueJoiner;
import app.utils.PageSwitchDataHelper;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumArticleAskListViewModel extends BasePagedViewModel<AnswerEntity, AnswerEntity> {
    /**
     * Prefix of the per-forum preference key that records whether the one-time request with a
     * pinned section is still due; fetchObservable appends bbsId to it.
     */
    @NotNull
    public static final String ONE_TIME_FIXED_TOP_KEY_PREFIX = "one_time_bbs_fixed_top_";
    /**
     * Only the forum with exactly this id gets the one-time request through
     * getBbsDocumentsWithTop.
     */
    @NotNull
    public static final String FIXED_TOP_FORUM_ID = "63201e1a7e4c92e5420f30ec";
    /**
     * Section id passed to getBbsDocumentsWithTop on that one-time request.
     */
    @NotNull
    public static final String FIXED_TOP_SECTION_ID = "6322f759047515fa1e09fe16";
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String bbsId;
    @NotNull
    public final String path;
    /**
     * Sort key for the "问答" and "全部" requests; it is joined with "-1" before being sent.
     */
    @NotNull
    public String sortType = "time.reply";
    /**
     * Key paired with the section id in the "filter" parameter of "全部" requests.
     */
    @NotNull
    public String sectionKey = "section_id";
    /**
     * The current section. The default has an empty id, which makes fetchObservable send no
     * filter, so no section filtering applies.
     */
    @NotNull
    public ForumDetailEntity.Section section = new ForumDetailEntity.Section("", "全部", null, null, null, 28, null);
    /**
     * Sort key for the video request, which serves every path other than the three checked
     * strings.
     */
    @NotNull
    public String uploadSortType = "time.upload";
    /**
     * Rebuilt on each listData emission with one ForumVideoEntity per idList entry, placeholder
     * included, so its indexes line up with idList.
     */
    @NotNull
    public ArrayList<ForumVideoEntity> videos = new ArrayList<>();

    public ForumArticleAskListViewModel(@NotNull Application application, @NotNull String bbsId, @NotNull String mPath) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(mPath, "mPath");
        this.bbsId = bbsId;
        this.path = mPath;
    }

    @Override
    public void initPaging() {
        // Both LiveData are captured so the mediator can forward listData emissions into idList;
        // idList observers receive the transformed list, not the raw one.
        final MediatorLiveData<List<AnswerEntity>> idList = this.idList;
        final MutableLiveData<List<AnswerEntity>> listData = this.listData;

        // Prepends an empty placeholder entry and rebuilds the video list from the merged answers
        final class MergeResultFunction extends Lambda implements Function1 {
            public final void invoke(List<AnswerEntity> list) {
                // The copy keeps the index-0 insert out of the list that listData holds, but the
                // entries are the same objects, so setType below also changes them as seen through
                // listData.
                List<AnswerEntity> tempAnswers = new ArrayList<>(list);
                AnswerEntity emptyAnswer = new AnswerEntity();
                emptyAnswer.setId("");
                Unit unit = Unit.INSTANCE;
                // Example: three answers become four entries, with the blank-id placeholder at
                // index 0 and the answers at indexes 1 to 3.
                tempAnswers.add(0, emptyAnswer);
                ForumArticleAskListViewModel forumArticleAskListViewModel = ForumArticleAskListViewModel.this;
                // The initial capacity is the size of tempAnswers, so one video per entry fits
                // without growing the list.
                Collection<ForumVideoEntity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tempAnswers, 10));
                for (AnswerEntity answerEntity : tempAnswers) {
                    // On the "视频" path every entry, including the placeholder, is marked "video"
                    // before toForumVideoEntity converts it.
                    if (Intrinsics.areEqual(forumArticleAskListViewModel.getPath(), "视频")) {
                        answerEntity.setType("video");
                    }
                    arrayList.add(answerEntity.toForumVideoEntity());
                }
                // videos is replaced before idList is set, so an idList observer that reads
                // getVideos already sees the list that matches the new entries.
                forumArticleAskListViewModel.setVideos(new ArrayList<>(arrayList));
                ForumArticleAskListViewModel.this.idList.setValue(tempAnswers);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<AnswerEntity>) o);
                return Unit.INSTANCE;
            }

            MergeResultFunction() {
                super(1);
            }
        }
        final Function1 mergeResultFunction = new MergeResultFunction();
        // Each value set on listData runs the merge function, and that function is the only code
        // in this class that sets idList.
        idList.addSource(listData, o -> mergeResultFunction.invoke(o));
    }

    public final static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String bbsId;
        @NotNull
        public final String path;

        public Factory(@NotNull String bbsId, @NotNull String path) {
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            Intrinsics.checkNotNullParameter(path, "path");
            this.bbsId = bbsId;
            this.path = path;
        }

        /**
         * modelClass is null-checked but otherwise ignored: each call returns a new
         * ForumArticleAskListViewModel cast to T, built with the Application taken from the app
         * singleton.
         */
        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().asApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            String bbsId = this.bbsId;
            String path = this.path;
            return (T) new ForumArticleAskListViewModel(application, bbsId, path);
        }

        @NotNull
        public final String getPath() {
            return this.path;
        }
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @NotNull
    public final String getSortType() {
        return this.sortType;
    }

    @NotNull
    public final String getSectionKey() {
        return this.sectionKey;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final ForumDetailEntity.Section getSection() {
        return this.section;
    }

    @NotNull
    public final ArrayList<ForumVideoEntity> getVideos() {
        return this.videos;
    }

    @NotNull
    public final String getUploadSortType() {
        return this.uploadSortType;
    }

    public final void setSectionKey(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sectionKey = str;
    }

    public final void setSection(@NotNull ForumDetailEntity.Section section) {
        Intrinsics.checkNotNullParameter(section, "<set-?>");
        this.section = section;
    }

    public final void setSortType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sortType = str;
    }

    public final void setVideos(@NotNull ArrayList<ForumVideoEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.videos = arrayList;
    }

    public final void setUploadSortType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.uploadSortType = str;
    }

    /**
     * Returns the request for page i, chosen by path. "问答" loads questions sorted by sortType.
     * "全部" loads documents with optional filter and top_id parameters. "精华" loads the essence list
     * with no sort. Any other path loads videos sorted by uploadSortType.
     */
    @Override // app.paging.BasePagedViewModel
    @NotNull
    public Observable<List<AnswerEntity>> fetchObservable(int i) {
        Observable<List<AnswerEntity>> observable;
        if (this.path.equals("问答")) {
            RetrofitManager instance = RetrofitManager.getInstance();
            String str = this.bbsId;
            observable = instance.getApi().getBbsQuestions(str, KeyValueJoiner.join(this.sortType, "-1"), i);
            Intrinsics.checkNotNull(observable);
        } else if (this.path.equals("全部")) {
            RetrofitManager instance2 = RetrofitManager.getInstance();
            // Read on every "全部" fetch, whatever the page. Only its "top_id" entry is used; a null
            // map or a missing key just leaves top_id out of params.
            Map<String, Object> consumeData = PageSwitchDataHelper.consumeData();
            Map<String, Object> params = new HashMap<>();
            // Example: section id "abc" with the default key adds filter =
            // KeyValueJoiner.join("section_id", "abc"); the default section's empty id adds
            // nothing.
            if (this.section.getId().length() > 0) {
                params.put("filter", KeyValueJoiner.join(this.sectionKey, this.section.getId()));
            }
            if (consumeData != null && consumeData.containsKey("top_id")) {
                params.put("top_id", consumeData.get("top_id"));
            }
            // The fixed top section is only requested once per forum
            if (!Intrinsics.areEqual(this.bbsId, FIXED_TOP_FORUM_ID) || !SharedPrefsHelper.getBooleanOrDefault(ONE_TIME_FIXED_TOP_KEY_PREFIX + this.bbsId, true)) {
                // Taken by every forum except FIXED_TOP_FORUM_ID, and by that forum once its flag
                // has been stored as false.
                observable = instance2.getApi().getBbsDocuments(this.bbsId, KeyValueJoiner.join(this.sortType, "-1"), i, params);
                Intrinsics.checkNotNull(observable);
            } else {
                // The flag, which reads as true when absent, is cleared before the request is
                // built. Later fetches for this forum therefore take the plain branch even if this
                // request fails, and the pinned request goes with whichever page is fetched first.
                SharedPrefsHelper.putBoolean(ONE_TIME_FIXED_TOP_KEY_PREFIX + this.bbsId, false);
                observable = instance2.getApi().getBbsDocumentsWithTop(this.bbsId, FIXED_TOP_SECTION_ID, KeyValueJoiner.join(this.sortType, "-1"), i, params);
                Intrinsics.checkNotNull(observable);
            }
        } else if (this.path.equals("精华")) {
            RetrofitManager instance3 = RetrofitManager.getInstance();
            String str2 = this.bbsId;
            observable = instance3.getApi().getBbsEssenceList(str2, i);
            Intrinsics.checkNotNull(observable);
        } else {
            RetrofitManager instance4 = RetrofitManager.getInstance();
            String str3 = this.bbsId;
            // Fallback branch: any path other than the three checked strings, "视频" among them,
            // gets the video list.
            observable = instance4.getApi().getBbsVideos(str3, KeyValueJoiner.join(this.uploadSortType, "-1"), i);
            Intrinsics.checkNotNull(observable);
        }
        return observable;
    }

    /**
     * Has no members; the constants above are reached through the outer class.
     */
    public final static class Companion {
    }
}
