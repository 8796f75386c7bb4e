/*
 * Holds the state of one forum's detail screen, identified by bbsId. The constructor assigns every
 * LiveData field and then starts four requests: a visit record, the forum detail, the moderator
 * application status and the section list. The last three write their results into their LiveData
 * when responses arrive. loadArticle, loadQuestion and loadVideo each fetch one item and pass it
 * through the matching convert method, so articles, questions and videos all reach answerLiveData
 * as AnswerEntity. followForum and joinForum report back only through the caller's callback, and a
 * successful detail load also stores the forum entity through the DAO and posts a change event.
 */
package forum.detail;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.room.dao.ForumDao;
import app.tracking.ExtensionsKt;

import apiservice.ApiService2;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.eventbus.EBForumRecordChange;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;

import retrofit2.HttpException;

public final class ForumDetailViewModel extends AndroidViewModel {
    @NotNull
    public final String bbsId;
    /**
     * Cached clients: newApi is used only by loadSections, and api by the visit, detail and
     * single-item requests. The follow, join and moderator-status calls fetch getApi() from
     * RetrofitManager on each call instead.
     */
    public final ApiService2 api;
    public final ApiService2 newApi;
    /**
     * Obtained through getUploadDao(); loadForumDetail inserts each non-null loaded forum entity
     * into it.
     */
    public final ForumDao recordDao;
    /**
     * Not final, because setForumDetailLiveData can swap the instance. loadForumDetail writes to
     * whichever instance is current when the response arrives, so observers of a replaced instance
     * receive no further values from it.
     */
    @NotNull
    public MutableLiveData<Resource<ForumDetailEntity>> forumDetailLiveData;
    /**
     * Shared output of loadArticle, loadQuestion and loadVideo. When several of these requests are
     * in flight, the last non-null response to arrive decides the value.
     */
    @NotNull
    public final MediatorLiveData<AnswerEntity> answerLiveData;
    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> moderatorStatusLiveData;
    @NotNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> sectionsLiveData;
    /**
     * Defaults to an all-sections entry with an empty id. This class only stores it and sends it
     * with none of its requests.
     */
    @NotNull
    public ForumDetailEntity.Section section;

    public ForumDetailViewModel(@NotNull Application application, @NotNull String bbsId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        this.bbsId = bbsId;
        this.api = RetrofitManager.getInstance().getApi();
        this.newApi = RetrofitManager.getInstance().getNewApi();
        this.recordDao = AppDatabase.getDatabase().getUploadDao();
        this.forumDetailLiveData = new MutableLiveData<>();
        this.answerLiveData = new MediatorLiveData<>();
        this.moderatorStatusLiveData = new MutableLiveData<>();
        this.sectionsLiveData = new MutableLiveData<>();
        this.section = new ForumDetailEntity.Section("", "全部", null, null, null, 28, null);
        // The four requests begin here, after all fields are assigned; their callbacks write into
        // the LiveData fields set above.
        recordVisit();
        // Bit 0 of the mask is set, so loadForumDetail$default forces the flag to false; the call
        // is the same as loadForumDetail(false).
        loadForumDetail$default(this, false, 1, null);
        loadModeratorStatus();
        loadSections();
    }

    @NotNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> getSectionsLiveData() {
        return this.sectionsLiveData;
    }

    public final void loadSections() {
        // A null list leaves sectionsLiveData unchanged. A received list is copied and gets an
        // all-sections entry with an empty id at index 0, matching the default section, so [A, B]
        // is published as [all, A, B].
        this.newApi.getBbsSections(this.bbsId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<List<ForumDetailEntity.Section>>() {
            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(@Nullable List<ForumDetailEntity.Section> list) {
                if (list != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    ArrayList arrayList = new ArrayList(list);
                    arrayList.add(0, new ForumDetailEntity.Section("", "全部", null, null, null, 28, null));
                    forumDetailViewModel.getSectionsLiveData().setValue(arrayList);
                }
            }
        });
    }

    @NotNull
    public final ForumDetailEntity.Section getSection() {
        return this.section;
    }

    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> getModeratorStatusLiveData() {
        return this.moderatorStatusLiveData;
    }

    /**
     * Only a non-null response is converted through convertVideo and published; this callback
     * overrides only onResponse.
     */
    public final void loadVideo(@NotNull String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        this.api.getForumVideo(videoId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ForumVideoEntity>() {
            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(@Nullable ForumVideoEntity forumVideoEntity) {
                if (forumVideoEntity != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    forumDetailViewModel.getAnswerLiveData().setValue(forumDetailViewModel.convertVideo(forumVideoEntity));
                }
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void recordVisit() {
        // The result is discarded through EmptyResponse; the request only reports the visit to the
        // server.
        this.api.recordBbsVisit(this.bbsId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new EmptyResponse<>());
    }

    public final void setForumDetailLiveData(@NotNull MutableLiveData<Resource<ForumDetailEntity>> forumDetailLiveData) {
        Intrinsics.checkNotNullParameter(forumDetailLiveData, "<set-?>");
        this.forumDetailLiveData = forumDetailLiveData;
    }

    public final void setSection(@NotNull ForumDetailEntity.Section section) {
        Intrinsics.checkNotNullParameter(section, "<set-?>");
        this.section = section;
    }

    /**
     * The callback runs on the main thread and only from onSuccess, so the caller hears nothing
     * from this method when the request fails.
     */
    @SuppressLint({"CheckResult"})
    public final void followForum(@NotNull final Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        RetrofitManager.getInstance().getApi().followBbs(this.bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                onSuccess.invoke();
            }
        });
    }

    /**
     * Maps an article detail to an AnswerEntity typed "community_article". The summary is the
     * content with video placeholders removed and then HTML stripped, and a null status becomes
     * "".
     */
    @NotNull
    public final AnswerEntity convertArticle(@NotNull ArticleDetailEntity articleDetailEntity) {
        Intrinsics.checkNotNullParameter(articleDetailEntity, "articleDetailEntity");
        AnswerEntity answerEntity = new AnswerEntity();
        answerEntity.setId(articleDetailEntity.getId());
        answerEntity.setTitle(articleDetailEntity.getTitle());
        answerEntity.setSummary(ExtensionsKt.stripHtmlText(ExtensionsKt.stripVideoPlaceholder(articleDetailEntity.getContent())));
        answerEntity.setCount(articleDetailEntity.getCount());
        // The bbs takes its id from getCommunityId(), which is set on the object getCommunity()
        // returns just before that object is attached.
        articleDetailEntity.getCommunity().setId(articleDetailEntity.getCommunityId());
        answerEntity.setBbs(articleDetailEntity.getCommunity());
        answerEntity.setTime(articleDetailEntity.getTime().getCreateTime());
        answerEntity.setUser(articleDetailEntity.getUser());
        answerEntity.setImages(articleDetailEntity.getImages());
        answerEntity.setImagesInfo(articleDetailEntity.getImagesInfo());
        answerEntity.setVideos(articleDetailEntity.getVideos());
        String status = articleDetailEntity.getStatus();
        if (status == null) {
            status = "";
        }
        answerEntity.setStatus(status);
        answerEntity.setType("community_article");
        answerEntity.setSectionIdList(articleDetailEntity.getSectionIdList());
        return answerEntity;
    }

    /**
     * Maps a question detail to an AnswerEntity typed "question", turning a null id, title or
     * description into "". Status is copied as is, with no null fallback.
     */
    @NotNull
    public final AnswerEntity convertQuestion(@NotNull QuestionsDetailEntity questionDetailEntity) {
        Intrinsics.checkNotNullParameter(questionDetailEntity, "questionDetailEntity");
        AnswerEntity answerEntity = new AnswerEntity();
        String id2 = questionDetailEntity.getId();
        if (id2 == null) {
            id2 = "";
        }
        answerEntity.setId(id2);
        String title = questionDetailEntity.getTitle();
        if (title == null) {
            title = "";
        }
        answerEntity.setTitle(title);
        String description = questionDetailEntity.getDescription();
        String str = "";
        String stripVideoPlaceholder;
        String summary;
        // Summary falls back to "" when the description, the placeholder strip or the HTML strip
        // yields null. The block below computes the same text for description3, so a null
        // description gives "" for both.
        if (description == null || (stripVideoPlaceholder = ExtensionsKt.stripVideoPlaceholder(description)) == null || (summary = ExtensionsKt.stripHtmlText(stripVideoPlaceholder)) == null) {
            summary = "";
        }
        answerEntity.setSummary(summary);
        String description2 = questionDetailEntity.getDescription();
        if (description2 != null) {
            String stripVideoPlaceholder2 = ExtensionsKt.stripVideoPlaceholder(description2);
            if (stripVideoPlaceholder2 != null) {
                String stripHtmlText = ExtensionsKt.stripHtmlText(stripVideoPlaceholder2);
                if (stripHtmlText != null) {
                    str = stripHtmlText;
                }
            }
        }
        answerEntity.setDescription3(str);
        answerEntity.setCount(questionDetailEntity.getCount());
        answerEntity.setBbs(questionDetailEntity.getCommunity());
        answerEntity.setTime(questionDetailEntity.getTime().getCreateTime());
        answerEntity.setUser(questionDetailEntity.getUser());
        answerEntity.setImages(questionDetailEntity.getImages());
        answerEntity.setImagesInfo(questionDetailEntity.getImagesInfo());
        answerEntity.setVideos(questionDetailEntity.getVideos());
        answerEntity.setStatus(questionDetailEntity.getStatus());
        answerEntity.setType("question");
        return answerEntity;
    }

    /**
     * Maps a video to an AnswerEntity typed "video". The URL goes into url4, the time comes from
     * the upload time, and a null bbs is replaced by a fresh CommunityEntity.
     */
    @NotNull
    public final AnswerEntity convertVideo(@NotNull ForumVideoEntity forumVideoEntity) {
        Intrinsics.checkNotNullParameter(forumVideoEntity, "forumVideoEntity");
        AnswerEntity answerEntity = new AnswerEntity();
        answerEntity.setId(forumVideoEntity.getId());
        answerEntity.setTitle(forumVideoEntity.getTitle());
        answerEntity.setDes(forumVideoEntity.getDes());
        answerEntity.setUrl4(forumVideoEntity.getUrl());
        answerEntity.setStatus(forumVideoEntity.getStatus());
        answerEntity.setPoster(forumVideoEntity.getPoster());
        answerEntity.setLength(forumVideoEntity.getLength());
        answerEntity.setVideoInfo(forumVideoEntity.getVideoInfo());
        answerEntity.setCount(forumVideoEntity.getCount());
        CommunityEntity bbs = forumVideoEntity.getBbs();
        if (bbs == null) {
            bbs = new CommunityEntity(null, null, 3, null);
        }
        answerEntity.setBbs(bbs);
        answerEntity.setTime(forumVideoEntity.getTime().getUploadTime());
        UserEntity user = forumVideoEntity.getUser();
        // getUser() must be non-null here because it is dereferenced directly. The new UserEntity
        // carries icon, name, id, auth, badge and border, and the other passed arguments are null.
        answerEntity.setUser(new UserEntity(user.getIcon(), user.getName(), user.getId(), null, user.getAuth(), user.getBadge(), user.getBorder(), null, null, 392, null));
        answerEntity.setType("video");
        return answerEntity;
    }

    /**
     * Follows the same pattern as followForum but calls joinBbs: the callback runs on the main
     * thread and only from onSuccess.
     */
    @SuppressLint({"CheckResult"})
    public final void joinForum(@NotNull final Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        RetrofitManager.getInstance().getApi().joinBbs(this.bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                onSuccess.invoke();
            }
        });
    }

    @NotNull
    public final MediatorLiveData<AnswerEntity> getAnswerLiveData() {
        return this.answerLiveData;
    }

    /**
     * The response is published through convertArticle; a null body is ignored, and answerLiveData
     * keeps its last value.
     */
    public final void loadArticle(@NotNull String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.api.getArticleDetail(articleId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ArticleDetailEntity>() {
            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(@Nullable ArticleDetailEntity articleDetailEntity) {
                if (articleDetailEntity != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    forumDetailViewModel.getAnswerLiveData().setValue(forumDetailViewModel.convertArticle(articleDetailEntity));
                }
            }
        });
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @NotNull
    public final MutableLiveData<Resource<ForumDetailEntity>> getForumDetailLiveData() {
        return this.forumDetailLiveData;
    }

    public final void loadForumDetail(boolean z) {
        // z is passed straight to getBbsDetail. Success is published even when the entity is null,
        // so observers must handle Resource.success(null). Only a non-null entity is inserted into
        // recordDao and announced with EBForumRecordChange.
        this.api.getBbsDetail(this.bbsId, z).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ForumDetailEntity>() {
            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(@Nullable ForumDetailEntity forumDetailEntity) {
                super.onResponse(forumDetailEntity);
                ForumDetailViewModel.this.getForumDetailLiveData().setValue(Resource.success(forumDetailEntity));
                if (forumDetailEntity != null) {
                    ForumDetailViewModel.this.recordDao.insert(forumDetailEntity.getForumEntity());
                    EventBus.getDefault().post(new EBForumRecordChange(forumDetailEntity.getForumEntity()));
                }
            }

            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                // Failure is published as Resource.error carrying the HttpException, which may be
                // null.
                ForumDetailViewModel.this.getForumDetailLiveData().setValue(Resource.error(httpException));
            }
        });
    }

    /**
     * Example: i = 1 forces z to false whatever was passed, while i = 0 keeps the given z; obj is
     * not read.
     */
    public static void loadForumDetail$default(ForumDetailViewModel forumDetailViewModel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        forumDetailViewModel.loadForumDetail(z);
    }

    public final void loadModeratorStatus() {
        // The cached api field is bypassed here; getApi() is fetched from RetrofitManager on each
        // call.
        RetrofitManager.getInstance().getApi().getModeratorApplyStatus(this.bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ApplyModeratorStatusEntity>() {
            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(@Nullable ApplyModeratorStatusEntity applyModeratorStatusEntity) {
                super.onResponse(applyModeratorStatusEntity);
                ForumDetailViewModel.this.getModeratorStatusLiveData().setValue(applyModeratorStatusEntity);
            }

            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                // A failure publishes null, so observers see the status cleared rather than
                // keeping an earlier value, and they must handle null.
                ForumDetailViewModel.this.getModeratorStatusLiveData().setValue(null);
            }
        });
    }

    public final void loadQuestion(@NotNull String questionId) {
        // The response is published through convertQuestion; a null body is ignored, and
        // answerLiveData keeps its last value.
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        this.api.getQuestionDetail(questionId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<QuestionsDetailEntity>() {
            @Override // com.gh.gamecenter.common.retrofit.Response
            public void onResponse(@Nullable QuestionsDetailEntity questionsDetailEntity) {
                if (questionsDetailEntity != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    forumDetailViewModel.getAnswerLiveData().setValue(forumDetailViewModel.convertQuestion(questionsDetailEntity));
                }
            }
        });
    }

    public final static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String bbsId;

        public Factory(@NotNull String bbsId) {
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            this.bbsId = bbsId;
        }

        /**
         * modelClass is only null-checked. Each call returns a new ForumDetailViewModel cast to T,
         * and its constructor starts the four requests straight away.
         */
        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().asApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            return (T) new ForumDetailViewModel(application, this.bbsId);
        }
    }
}
