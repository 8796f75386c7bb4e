/*
 * Backs a forum detail screen for one forum id, sending each server result to a LiveData field
 * that the screen observes. The constructor fills every LiveData field first and then starts four
 * requests: log the visit, load the detail, load the moderator-application status and load the
 * section list. A successful detail load is also saved through the Room DAO and announced on the
 * EventBus. The video, article and question loaders turn three different server entities into one
 * AnswerEntity shape and post it to the shared answer LiveData. The nested Factory builds the
 * model from the application singleton and the forum id.
 */
package com.gh.gamecenter.forum.detail;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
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

import app.room.dao.ForumDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;

import retrofit2.HttpException;

import org.greenrobot.eventbus.EventBus;

public final class ForumDetailViewModel extends AndroidViewModel {

    /**
     * Forum id that every forum-level request in this class sends.
     */
    @NotNull
    public final String bbsId;
    /**
     * Client used for all requests here except the section list, which goes through newApi.
     */
    public final ApiService2 api;
    public final ApiService2 newApi;
    /**
     * Room DAO that receives a local forum record each time a detail load returns a non-null
     * entity.
     */
    public final ForumDao dao;

    /**
     * Holds a Resource that is a success or an error. It is not final, so setDetailLiveData can
     * swap it out, and loadDetail always posts to whichever instance is current when its response
     * arrives.
     */
    @NotNull
    public MutableLiveData<Resource<ForumDetailEntity>> detailLiveData;

    /**
     * Shared by loadVideo, loadArticle and loadQuestion. A response that arrives later overwrites
     * the one before it, whatever its content type.
     */
    @NotNull
    public final MediatorLiveData<AnswerEntity> answerLiveData;

    /**
     * Receives null when the status request fails, so observers must handle a null value.
     */
    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> moderatorStatusLiveData;

    @NotNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> sectionsLiveData;

    /**
     * Section chosen on the screen. It starts as a placeholder built with the same arguments as
     * the entry that loadSections puts in front of the server list.
     */
    @NotNull
    public ForumDetailEntity.Section section;

    /**
     * Every LiveData field is created before the load calls below, because their callbacks post
     * into those fields.
     */
    public ForumDetailViewModel(@NotNull Application application, @NotNull String bbsId) {
        super(application);
        this.bbsId = bbsId;
        this.api = RetrofitManager.getInstance().getApi();
        this.newApi = RetrofitManager.getInstance().getNewApi();
        this.dao = AppDatabase.getDatabase().getForumDao();
        this.detailLiveData = new MutableLiveData<>();
        this.answerLiveData = new MediatorLiveData<>();
        this.moderatorStatusLiveData = new MutableLiveData<>();
        this.sectionsLiveData = new MutableLiveData<>();
        this.section = new ForumDetailEntity.Section("", "全部", "", "", "");
        recordView();
        // Passing mask 1 sets bit 0, so the first detail load runs with refresh false.
        loadDetail$default(this, false, 1, null);
        loadModeratorStatus();
        loadSections();
    }

    /**
     * Sends the visit log and ignores the result. EmptyResponse handles the outcome, and the
     * discarded subscription is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    public final void recordView() {
        this.api.postBbsEnterLog(this.bbsId).compose(ExtensionsKt.singleToMain()).subscribe(new EmptyResponse<>());
    }

    // Uses false for refresh when bit 0 of mask is set.
    public static void loadDetail$default(ForumDetailViewModel model, boolean refresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        model.loadDetail(refresh);
    }

    /**
     * Forwards the refresh flag to the detail request. The callbacks run on the main thread and
     * post either a success or an error Resource.
     */
    public final void loadDetail(boolean refresh) {
        this.api.getBbsDetail(this.bbsId, refresh).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ForumDetailEntity>() {
            @Override
            public void onResponse(@Nullable ForumDetailEntity forumDetailEntity) {
                super.onResponse(forumDetailEntity);
                // A success Resource is posted even when the entity is null; only the storage and
                // broadcast steps below depend on a non-null entity.
                ForumDetailViewModel.this.getDetailLiveData().postValue(Resource.success(forumDetailEntity));
                if (forumDetailEntity != null) {
                    // The record is stored locally before the change event is posted, so listeners
                    // that react to the event can already find it in the database.
                    ForumDetailViewModel.this.dao.insert(forumDetailEntity.toForumEntity());
                    EventBus.getDefault().post(new EBForumRecordChange(forumDetailEntity.toForumEntity()));
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                // The HTTP exception goes into the error Resource, so observers can read the
                // failure from the same LiveData that carries successes.
                ForumDetailViewModel.this.getDetailLiveData().postValue(Resource.error(httpException));
            }
        });
    }

    /**
     * Maps a forum video into the shared AnswerEntity shape and tags it with type "video".
     */
    @NotNull
    public final AnswerEntity convertVideo(@NotNull ForumVideoEntity forumVideoEntity) {
        AnswerEntity answerEntity = new AnswerEntity();
        answerEntity.setId(forumVideoEntity.getId());
        answerEntity.setTitle(forumVideoEntity.getTitle());
        answerEntity.setPoster(forumVideoEntity.getPoster());
        answerEntity.setUrl(forumVideoEntity.getUrl());
        answerEntity.setStatus(forumVideoEntity.getStatus());
        answerEntity.setLength(forumVideoEntity.getLength());
        answerEntity.setVideoInfo(forumVideoEntity.getVideoInfo());
        answerEntity.setCount(forumVideoEntity.getCount());
        answerEntity.setImages(forumVideoEntity.getImages());
        CommunityEntity community = forumVideoEntity.getBbs();
        // A video with no forum attached gets a fresh CommunityEntity, so the answer's community
        // is never null here.
        if (community == null) {
            community = new CommunityEntity(null, null, 3, null);
        }
        answerEntity.setCommunity(community);
        // Uses the upload time, whereas the article and question converters use the creation time.
        answerEntity.setTime(forumVideoEntity.getTime().getUpload());
        UserEntity user = forumVideoEntity.getUser();
        // Builds a new user from the video's user. It copies id, name, icon, auth, badge and
        // border, and passes null in the remaining argument slots.
        answerEntity.setUser(new UserEntity(user.getId(), user.getName(), user.getIcon(), null, user.getAuth(), user.getBadge(), user.getBorder(), null, null, 392, null));
        answerEntity.setType("video");
        return answerEntity;
    }

    /**
     * Maps an article into AnswerEntity with type "community_article", copying counts, the current
     * user's state and the activity tag.
     */
    @NotNull
    public final AnswerEntity convertArticle(@NotNull ArticleDetailEntity articleDetailEntity) {
        AnswerEntity answerEntity = new AnswerEntity();
        answerEntity.setId(articleDetailEntity.getId());
        answerEntity.setTitle(articleDetailEntity.getTitle());
        // Video containers are removed first and the HTML is stripped after, so the brief is plain
        // text without embedded video markup.
        answerEntity.setBrief(app.extensions.ExtensionsKt.stripHtml(app.extensions.ExtensionsKt.removeVideoContainer(articleDetailEntity.getContent())));
        answerEntity.setImages(articleDetailEntity.getImages());
        // Changes the article's own community object: if it has a game, its icon becomes the
        // game's display icon, and otherwise the icon stays as it was.
        articleDetailEntity.getCommunity().setIcon(articleDetailEntity.getCommunity().getGame() != null ? articleDetailEntity.getCommunity().getGame().getDisplayIcon() : articleDetailEntity.getCommunity().getIcon());
        answerEntity.setCommunity(articleDetailEntity.getCommunity());
        answerEntity.setTime(articleDetailEntity.getTime().getCreate());
        answerEntity.setUser(articleDetailEntity.getUser());
        answerEntity.setCommentCount(articleDetailEntity.getCount().getComment());
        answerEntity.setMe(articleDetailEntity.getMe());
        answerEntity.setVote(articleDetailEntity.getCount().getVote());
        // A null status becomes an empty string before it is stored.
        String status = articleDetailEntity.getStatus();
        if (status == null) {
            status = "";
        }
        answerEntity.setStatus(status);
        answerEntity.setType("community_article");
        answerEntity.setActivityTag(articleDetailEntity.getActivityTag());
        return answerEntity;
    }

    /**
     * Maps a question into AnswerEntity with type "question". A null id, title or description
     * becomes an empty string.
     */
    @NotNull
    public final AnswerEntity convertQuestion(@NotNull QuestionsDetailEntity questionsDetailEntity) {
        AnswerEntity answerEntity = new AnswerEntity();
        String id = questionsDetailEntity.getId();
        if (id == null) {
            id = "";
        }
        answerEntity.setId(id);
        String title = questionsDetailEntity.getTitle();
        if (title == null) {
            title = "";
        }
        answerEntity.setTitle(title);
        String description = questionsDetailEntity.getDescription();
        String cleaned;
        String brief;
        // Short-circuit chain: a null description, or a null result from either helper, stops the
        // chain and leaves the brief empty. For example, a null description gives an empty brief
        // and skips both helpers.
        if (description == null || (cleaned = app.extensions.ExtensionsKt.removeVideoContainer(description)) == null || (brief = app.extensions.ExtensionsKt.stripHtml(cleaned)) == null) {
            brief = "";
        }
        answerEntity.setBrief(brief);
        // Repeats the brief's steps on the same source text, so the description holds the same
        // text as the brief.
        String descriptionAgain = questionsDetailEntity.getDescription();
        String cleanedAgain;
        String descriptionText;
        if (descriptionAgain == null || (cleanedAgain = app.extensions.ExtensionsKt.removeVideoContainer(descriptionAgain)) == null || (descriptionText = app.extensions.ExtensionsKt.stripHtml(cleanedAgain)) == null) {
            descriptionText = "";
        }
        answerEntity.setDescription(descriptionText);
        answerEntity.setImages(questionsDetailEntity.getImages());
        answerEntity.setCommunity(questionsDetailEntity.getCommunity());
        answerEntity.setTime(questionsDetailEntity.getTime().getCreate());
        answerEntity.setUser(questionsDetailEntity.getUser());
        answerEntity.setCommentCount(questionsDetailEntity.getCount().getComment());
        answerEntity.setMe(questionsDetailEntity.getMe());
        answerEntity.setVote(questionsDetailEntity.getCount().getVote());
        // Unlike the article converter, the status is passed through with no empty-string default.
        answerEntity.setStatus(questionsDetailEntity.getStatus());
        answerEntity.setType("question");
        return answerEntity;
    }

    @NotNull
    public final MediatorLiveData<AnswerEntity> getAnswerLiveData() {
        return this.answerLiveData;
    }

    /**
     * Posts the converted video only when the body is non-null. There is no failure handler here,
     * so a failed request leaves the answer LiveData unchanged.
     */
    public final void loadVideo(@NotNull String videoId) {
        this.api.getForumVideo(videoId).compose(ExtensionsKt.observableToMain()).subscribe(new Response<ForumVideoEntity>() {
            @Override
            public void onResponse(@Nullable ForumVideoEntity forumVideoEntity) {
                if (forumVideoEntity != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    forumDetailViewModel.getAnswerLiveData().postValue(forumDetailViewModel.convertVideo(forumVideoEntity));
                }
            }
        });
    }

    /**
     * Same flow as loadVideo, but for an article id, using convertArticle.
     */
    public final void loadArticle(@NotNull String articleId) {
        this.api.getArticleDetailView(articleId).compose(ExtensionsKt.observableToMain()).subscribe(new Response<ArticleDetailEntity>() {
            @Override
            public void onResponse(@Nullable ArticleDetailEntity articleDetailEntity) {
                if (articleDetailEntity != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    forumDetailViewModel.getAnswerLiveData().postValue(forumDetailViewModel.convertArticle(articleDetailEntity));
                }
            }
        });
    }

    /**
     * Same flow as loadVideo, but for a question id, using convertQuestion.
     */
    public final void loadQuestion(@NotNull String questionId) {
        this.api.getQuestionDetail(questionId).compose(ExtensionsKt.observableToMain()).subscribe(new Response<QuestionsDetailEntity>() {
            @Override
            public void onResponse(@Nullable QuestionsDetailEntity questionsDetailEntity) {
                if (questionsDetailEntity != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    forumDetailViewModel.getAnswerLiveData().postValue(forumDetailViewModel.convertQuestion(questionsDetailEntity));
                }
            }
        });
    }

    /**
     * Fetches the forum's sections through newApi and posts a list only when the body is non-null.
     */
    public final void loadSections() {
        this.newApi.getBbsSections(this.bbsId).compose(ExtensionsKt.observableToMain()).subscribe(new Response<List<? extends ForumDetailEntity.Section>>() {
            @Override
            public void onResponse(@Nullable List<? extends ForumDetailEntity.Section> list) {
                if (list != null) {
                    ForumDetailViewModel forumDetailViewModel = ForumDetailViewModel.this;
                    // The server list goes into a new ArrayList, so the placeholder can be
                    // inserted without touching the list that was received.
                    ArrayList arrayList = new ArrayList(list);
                    // Puts the placeholder first. If the server returns sections A and B, the
                    // posted list is placeholder, A, B.
                    arrayList.add(0, new ForumDetailEntity.Section("", "全部", "", "", ""));
                    forumDetailViewModel.getSectionsLiveData().postValue(arrayList);
                }
            }
        });
    }

    /**
     * Gets its client from RetrofitManager on each call instead of from the api field, and posts
     * the status entity or null.
     */
    public final void loadModeratorStatus() {
        RetrofitManager.getInstance().getApi().getModeratorApplyStatus(this.bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ApplyModeratorStatusEntity>() {
            @Override
            public void onResponse(@Nullable ApplyModeratorStatusEntity applyModeratorStatusEntity) {
                super.onResponse(applyModeratorStatusEntity);
                ForumDetailViewModel.this.getModeratorStatusLiveData().postValue(applyModeratorStatusEntity);
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                ForumDetailViewModel.this.getModeratorStatusLiveData().postValue(null);
            }
        });
    }

    /**
     * Calls onSuccess only after the follow request succeeds. Failures go to BiResponse's own
     * handling and never reach the callback.
     */
    @SuppressLint("CheckResult")
    public final void followForum(@NotNull Function0<Unit> onSuccess) {
        RetrofitManager.getInstance().getApi().followBbs(this.bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                onSuccess.invoke();
            }
        });
    }

    /**
     * Mirror of followForum for unfollowing the forum. The callback likewise runs only on success.
     */
    @SuppressLint("CheckResult")
    public final void unfollowForum(@NotNull Function0<Unit> onSuccess) {
        RetrofitManager.getInstance().getApi().unfollowBbs(this.bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                onSuccess.invoke();
            }
        });
    }

    /**
     * After this call, observers of the old LiveData get no further detail results, because
     * loadDetail posts to the new one.
     */
    public final void setDetailLiveData(@NotNull MutableLiveData<Resource<ForumDetailEntity>> mutableLiveData) {
        this.detailLiveData = mutableLiveData;
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @NotNull
    public final MutableLiveData<Resource<ForumDetailEntity>> getDetailLiveData() {
        return this.detailLiveData;
    }

    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> getModeratorStatusLiveData() {
        return this.moderatorStatusLiveData;
    }

    @NotNull
    public final MutableLiveData<List<ForumDetailEntity.Section>> getSectionsLiveData() {
        return this.sectionsLiveData;
    }

    @NotNull
    public final ForumDetailEntity.Section getSection() {
        return this.section;
    }

    public final void setSection(@NotNull ForumDetailEntity.Section section) {
        this.section = section;
    }

    /**
     * Provider factory that carries the forum id, which the default no-argument construction
     * cannot supply.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String bbsId;

        public Factory(@NotNull String bbsId) {
            this.bbsId = bbsId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The Application comes from the HaloApp singleton rather than from a parameter.
            Application application = HaloApp.getInstance().getApplication();
            return (T) new ForumDetailViewModel(application, this.bbsId);
        }
    }
}
