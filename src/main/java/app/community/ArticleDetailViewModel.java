/*
 * Holds the state of a community detail screen. The three load methods each fetch an article, a
 * forum video or a question and convert it into one common ArticleEntity, which they post to
 * articleLiveData, so observers handle every content type through one shape. mergedIntegerLiveData
 * combines flagLiveData with integerData: it carries the integer while the flag is true and null
 * while it is false. FlagObserver reacts to flag changes and IntegerSync reacts to integer
 * changes. selectTab records a tracking call and then emits the chosen index as an Event through
 * tabEventLiveData.
 */
package app.community;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import apiservice.ApiService2;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.event.Event;

import java.util.Objects;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

public final class ArticleDetailViewModel extends AndroidViewModel {
    /**
     * Retrofit API from the shared RetrofitManager, used by all three load methods.
     */
    public final ApiService2 api;
    public final MediatorLiveData<ArticleEntity> articleLiveData;
    /**
     * Output of the flag/integer combination built in the constructor; nothing else writes to it.
     */
    public final MediatorLiveData<Integer> mergedIntegerLiveData;
    public final MutableLiveData<Event<Integer>> tabEvent;
    public final LiveData<Event<Integer>> tabEventLiveData;
    public final MutableLiveData<Boolean> flagData = new MutableLiveData<>();
    /**
     * Same object as flagData, exposed under the read-only LiveData type.
     */
    public final LiveData<Boolean> flagLiveData = this.flagData;
    public final MutableLiveData<Integer> integerData = new MutableLiveData<>();

    public ArticleDetailViewModel(final Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        this.articleLiveData = new MediatorLiveData<>();
        MediatorLiveData<Integer> outputLiveData = new MediatorLiveData<>();
        // Flag changes re-emit the current integerData value, or null when the flag turns false,
        // so toggling the flag back on restores the last integer without a new setIntegerValue
        // call.
        Observer<Boolean> flagObserver = new FlagObserver(outputLiveData, this);
        outputLiveData.addSource(this.flagLiveData, flagObserver);

        // Passes the integer value on only while the flag is set, otherwise clears it.
        final class IntegerSync implements Observer<Integer> {
            /**
             * Captures the local mediator, which the constructor then stores as
             * mergedIntegerLiveData.
             */
            final MediatorLiveData<Integer> target = outputLiveData;

            @Override
            public void onChanged(Integer value) {
                // Net effect of both blocks: with flag true the value, null included, is passed
                // on; with flag false the target becomes null. While the flag has never been set,
                // a non-null value is not passed on and only null clears the target. Example: flag
                // unset, setIntegerValue(7) leaves the target unchanged, and a later
                // setFlagValue(true) makes FlagObserver emit 7.
                Boolean flagValue = ArticleDetailViewModel.this.getFlagLiveData().getValue();
                Boolean trueValue = Boolean.TRUE;
                if (Objects.equals(flagValue, trueValue)) {
                    target.setValue(value);
                } else if (Objects.equals(ArticleDetailViewModel.this.getFlagLiveData().getValue(), Boolean.FALSE)) {
                    target.setValue(null);
                }
                if (value != null) {
                    if (Objects.equals(ArticleDetailViewModel.this.getFlagLiveData().getValue(), Boolean.FALSE)) {
                        target.setValue(null);
                    } else if (Objects.equals(ArticleDetailViewModel.this.getFlagLiveData().getValue(), trueValue)) {
                        target.setValue(value);
                    }
                } else {
                    target.setValue(null);
                }
            }
        }

        Observer<Integer> onMerge = new IntegerSync();
        outputLiveData.addSource(this.integerData, onMerge);
        this.mergedIntegerLiveData = outputLiveData;
        this.tabEvent = new MutableLiveData<>();
        this.tabEventLiveData = this.tabEvent;
    }

    /**
     * Static accessor FlagObserver uses to read the current integer when the flag changes.
     */
    public static final MutableLiveData<Integer> getIntegerData(ArticleDetailViewModel viewModel) {
        return viewModel.integerData;
    }

    public final MediatorLiveData<ArticleEntity> getArticleLiveData() {
        return this.articleLiveData;
    }

    public final LiveData<Boolean> getFlagLiveData() {
        return this.flagLiveData;
    }

    public final LiveData<Event<Integer>> getTabEventLiveData() {
        return this.tabEventLiveData;
    }

    public final MediatorLiveData<Integer> getMergedIntegerLiveData() {
        return this.mergedIntegerLiveData;
    }

    /**
     * A null body is ignored, so articleLiveData keeps its previous value.
     */
    public final void loadArticleDetail(String articleId) {
        api.getArticleDetailView(articleId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ArticleDetailEntity>() {

            @Override
            public void onResponse(ArticleDetailEntity articleDetailEntity) {
                if (articleDetailEntity != null) {
                    articleLiveData.postValue(convertArticleDetail(articleDetailEntity));
                }
            }
        });
    }


    /**
     * Video results go through convertVideoDetail, so observers of articleLiveData receive the
     * same entity type as for articles.
     */
    public final void loadVideoDetail(String videoId) {
        api.getForumVideo(videoId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ForumVideoEntity>() {

            @Override
            public void onResponse(ForumVideoEntity forumVideoEntity) {
                ArticleEntity article;
                if (forumVideoEntity != null) {
                    article = convertVideoDetail(forumVideoEntity);
                    articleLiveData.postValue(article);
                }
            }
        });
    }

    /**
     * A null result is dropped without posting, as in the other two loaders.
     */
    public final void loadQuestionDetail(String questionId) {
        api.getQuestionDetail(questionId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<QuestionsDetailEntity>() {

            @Override
            public void onResponse(QuestionsDetailEntity questionsDetailEntity) {
                ArticleEntity article;
                if (questionsDetailEntity != null) {
                    article = convertQuestionDetail(questionsDetailEntity);
                    articleLiveData.postValue(article);
                }
            }
        });
    }

    /**
     * Uses setValue, so this must run on the main thread; IntegerSync then runs synchronously.
     */
    public final void setIntegerValue(Integer value) {
        integerData.setValue(value);
    }

    /**
     * Main-thread only, like setIntegerValue; FlagObserver updates the merged output right away.
     */
    public final void setFlagValue(boolean value) {
        flagData.setValue(value);
    }

    public final ArticleEntity convertArticleDetail(ArticleDetailEntity articleDetailEntity) {
        ArticleEntity article = new ArticleEntity();
        article.setId(articleDetailEntity.getId());
        // The brief is built in three steps: remove video containers, then internal content, then
        // all HTML, which leaves plain text from the body.
        article.setBrief(app.extensions.ExtensionsKt.stripHtml(app.extensions.ExtensionsKt.removeInternalContent(app.extensions.ExtensionsKt.removeVideoContainer(articleDetailEntity.getContent()))));
        article.setCount(articleDetailEntity.getCount());
        // Writes communityId into the source entity's own community object, so the input is
        // changed as well as the result.
        articleDetailEntity.getCommunity().setId(articleDetailEntity.getCommunityId());
        article.setCommunity(articleDetailEntity.getCommunity());
        article.setCommunity(articleDetailEntity.getCommunity());
        article.setTime(articleDetailEntity.getTime());
        article.setTitle(articleDetailEntity.getTitle());
        article.setUser(articleDetailEntity.getUser());
        article.setImages(articleDetailEntity.getImages());
        article.setImagesInfo(articleDetailEntity.getImagesInfo());
        article.setVideos(articleDetailEntity.getVideos());
        String status = articleDetailEntity.getStatus();
        // A null status becomes an empty string here, while the question converter passes status
        // through unchanged.
        article.setStatus(status == null ? "" : status);
        article.setType("community_article");
        return article;
    }

    /**
     * Each nullable text field falls back to an empty string, so the result's id, brief and title
     * are never null.
     */
    public final ArticleEntity convertQuestionDetail(QuestionsDetailEntity questionDetailEntity) {
        ArticleEntity article = new ArticleEntity();
        String id = questionDetailEntity.getId();
        if (id == null) {
            id = "";
        }
        article.setId(id);
        String description = questionDetailEntity.getDescription();
        String empty = "";
        String stripped;
        String content;
        // If the description or any cleaning step returns null, the chain stops and the brief is
        // empty.
        if (description == null
                || (stripped = app.extensions.ExtensionsKt.removeVideoContainer(description)) == null
                || (stripped = app.extensions.ExtensionsKt.removeInternalContent(stripped)) == null
                || (content = app.extensions.ExtensionsKt.stripHtml(stripped)) == null) {
            content = empty;
        }
        article.setBrief(content);
        article.setCount(questionDetailEntity.getCount());
        article.setCommunity(questionDetailEntity.getCommunity());
        article.setCommunity(questionDetailEntity.getCommunity());
        article.setTime(questionDetailEntity.getTime());
        String title = questionDetailEntity.getTitle();
        String name = title != null ? title : empty;
        article.setTitle(name);
        article.setUser(questionDetailEntity.getUser());
        article.setImages(questionDetailEntity.getImages());
        article.setImagesInfo(questionDetailEntity.getImagesInfo());
        article.setVideos(questionDetailEntity.getVideos());
        article.setStatus(questionDetailEntity.getStatus());
        article.setType("question");
        return article;
    }

    /**
     * Expects the video's time and user to be non-null, since both are dereferenced without a
     * check.
     */
    public final ArticleEntity convertVideoDetail(ForumVideoEntity forumVideoEntity) {
        ArticleEntity article = new ArticleEntity();
        article.setId(forumVideoEntity.getId());
        article.setTitle(forumVideoEntity.getTitle());
        article.setDes(forumVideoEntity.getDes());
        article.setUrl(forumVideoEntity.getUrl());
        article.setStatus(forumVideoEntity.getStatus());
        article.setPoster(forumVideoEntity.getPoster());
        article.setLength(forumVideoEntity.getLength());
        article.setVideoInfo(forumVideoEntity.getVideoInfo());
        article.setCount(forumVideoEntity.getCount());
        CommunityEntity bbs = forumVideoEntity.getBbs();
        // A video with no forum gets a CommunityEntity built with null fields instead of null.
        if (bbs == null) {
            bbs = new CommunityEntity(null, null, 3, null);
        }
        article.setCommunity(bbs);
        // Only the upload time is carried over; the other time fields are passed as null.
        article.setTime(new TimeEntity(null, null, null, null, Long.valueOf(forumVideoEntity.getTime().getUpload()), null, 47, null));
        article.setTitle(forumVideoEntity.getTitle());
        UserEntity user = forumVideoEntity.getUser();
        // Copies only id, name, icon, auth, badge and border into a new UserEntity, passing null
        // for the remaining fields.
        user = new UserEntity(user.getId(), user.getName(), user.getIcon(), null, user.getAuth(), user.getBadge(), user.getBorder(), null, null, 392, null);
        article.setUser(user);
        article.setType("video");
        return article;
    }

    public final void selectTab(int index) {
        // Index 1 and index 0 each get their own label, and any other index gets a third label;
        // the event below still carries the raw index.
        String tabText = index == 1 ? "\u5173\u6ce8\u7684\u4eba" : (index == 0 ? "\u5168\u90e8" : "\u5173\u6ce8\u7684\u6e38\u620f");
        SensorsBridge.INSTANCE.trackFollowTabFilterOptionClick(tabText);
        tabEvent.setValue(new Event(Integer.valueOf(index)));
    }
}
