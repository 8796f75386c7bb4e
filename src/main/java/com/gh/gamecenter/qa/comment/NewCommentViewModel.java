/*
 * Runs a comment screen for one target (an answer, community article, video, community question or
 * game collection), chosen by commentType; the _CONVERSATION variants load a trace for commentId
 * instead of the full list. fetchObservable feeds the paged list, and together with loadDetail it
 * caches the target's detail entity, which the two tracking methods read for analytics events.
 * Sending goes from submitComment, through the image upload, to postComment, whose outcome lands
 * in apiResult; likes and deletes report through commentResult. Drafts are kept through draftDao,
 * keyed by the replied comment's id or else the target id, and a post that succeeds clears both
 * the draft and the selected images.
 */
package com.gh.gamecenter.qa.comment;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.comment2.CommentType;
import app.paging.BasePagedViewModel;
import app.room.dao.CommentDraftDao;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.UploadImageUtils;

import apiservice.ApiService2;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.entity.CommentDraft;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.google.gson.JsonArray;

import sync.SyncManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.HttpException;

import app.utils.ToastUtils2;

/**
 * One instance serves one target at a time. The id fields and commentType can be changed through
 * setters, and every request method reads them when it is called, so a change only applies to
 * later calls.
 */
public class NewCommentViewModel extends BasePagedViewModel<CommentEntity, CommentEntity> {

    /**
     * 回复的答案 id
     */
    @NotNull
    private String answerId;

    /**
     * 回复的评论 id
     */
    @NotNull
    private String commentId;

    /**
     * Article id for the COMMUNITY_ARTICLE types: it keys comment pages, detail loads, new
     * comments, draft keys and tracking. Replies, votes and hides on article comments use only the
     * comment id.
     */
    @NotNull
    private String articleId;

    @NotNull
    private String communityId;

    /**
     * 视频id
     */
    @NotNull
    private String videoId;

    /**
     * Question id for the COMMUNITY_QUESTION types: detail loads, new comments, replies, votes,
     * hides and draft keys.
     */
    @NotNull
    private String questionId;

    /**
     * Game collection id. Besides selecting the game collection endpoints and draft keys, a
     * non-empty value makes postComment add rootCommentId as "root" to any reply, whatever
     * commentType is.
     */
    @NotNull
    private String gameCollectionId;

    /**
     * Sent only as the "root" field described on gameCollectionId; no other request here reads it.
     */
    @NotNull
    private String rootCommentId;

    /**
     * Selects the endpoint in every request method and the draft key. The plain and _CONVERSATION
     * variants share detail loading, posting, voting, deleting, drafts and tracking, and differ
     * only in the list that fetchObservable loads.
     */
    @NotNull
    private CommentType commentType;

    private boolean tracked;

    /**
     * Outcome of postComment and of failed image uploads. On success, data holds the parsed
     * response body; a failed request sets httpException when one is given; an upload failure
     * posts an ApiResponse on which this class sets neither.
     */
    @NotNull
    private final MutableLiveData<ApiResponse<JSONObject>> apiResult = new MutableLiveData<>();

    /**
     * Shared by likeComment and deleteComment, so a posted entity alone does not tell which action
     * finished. Null is posted only by a failed like.
     */
    @NotNull
    private final MutableLiveData<CommentEntity> commentResult = new MutableLiveData<>();

    /**
     * Images of the comment being written. onPrepared replaces its contents with the prepared
     * list, upload errors remove the failed entries, a post that succeeds clears it, and saveDraft
     * stores it with the text.
     */
    @NotNull
    private final ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * In this class, only handleUploadErrors posts to it, passing the imageUrls list after the
     * failed entries have been removed.
     */
    @NotNull
    private final MutableLiveData<ArrayList<String>> imageUrlsLiveData = new MutableLiveData<>();

    /**
     * The three detail entities below are cached by loadDetail and by fetchObservable's zipped
     * requests. trackCommentResult and trackCommentClick read them and send nothing while the
     * matching one is null.
     */
    @Nullable
    private ArticleDetailEntity articleDetail;

    @Nullable
    private ForumVideoEntity videoDetail;

    @Nullable
    private QuestionsDetailEntity questionDetail;

    /**
     * Taken from the app database at construction and replaceable through setDraftDao; while it is
     * null, the draft methods do nothing or return null.
     */
    @Nullable
    private CommentDraftDao draftDao = AppDatabase.getDatabase().getCommentDraftDao();

    /**
     * Takes commentType before tracked, the reverse of ViewModelFactory's constructor, so
     * positional calls must follow each order.
     */
    public NewCommentViewModel(@NotNull Application application,
                               @NotNull String answerId,
                               @NotNull String commentId,
                               @NotNull String articleId,
                               @NotNull String communityId,
                               @NotNull String videoId,
                               @NotNull String questionId,
                               @NotNull String gameCollectionId,
                               @NotNull String rootCommentId,
                               @NotNull CommentType commentType,
                               boolean tracked) {
        super(application);
        this.answerId = answerId;
        this.commentId = commentId;
        this.articleId = articleId;
        this.communityId = communityId;
        this.videoId = videoId;
        this.questionId = questionId;
        this.gameCollectionId = gameCollectionId;
        this.rootCommentId = rootCommentId;
        this.commentType = commentType;
        this.tracked = tracked;
    }

    @Override
    public void initPaging() {
        // Element and result types are both CommentEntity, so lists from listData go to idList
        // without mapping.
        idList.addSource(listData, list -> idList.postValue(list));
    }

    /**
     * Fetches only the target's detail entity, for the article, video and question types, so
     * tracking can work without a list load; answer and game collection types request nothing. The
     * request runs on the io scheduler and the result is stored on the main thread. Errors go to
     * the matching ignorer and leave the cached detail unchanged.
     */
    @SuppressLint("CheckResult")
    public final void loadDetail() {
        ApiService2 apiService = RetrofitManager.getInstance().getApi();

        switch (commentType) {
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION:
                apiService.getArticleDetailView(articleId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(entity -> setArticleDetail((ArticleDetailEntity) entity),
                                throwable -> ArticleErrorIgnorer.INSTANCE.invoke((Throwable) throwable));
                break;
            case VIDEO:
            case VIDEO_CONVERSATION:
                apiService.getForumVideo(videoId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(entity -> setVideoDetail((ForumVideoEntity) entity),
                                throwable -> VideoErrorIgnorer.INSTANCE.invoke((Throwable) throwable));
                break;
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
                apiService.getQuestionDetail(questionId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(entity -> setQuestionDetail((QuestionsDetailEntity) entity),
                                throwable -> QuestionErrorIgnorer.INSTANCE.invoke((Throwable) throwable));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request for one page. The article and video list cases zip the comment page with
     * a detail request: the page is emitted only when both succeed, an error in either fails the
     * page, and the detail is cached on the way.
     */
    @Override
    @Nullable
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        ApiService2 apiService = RetrofitManager.getInstance().getApi();


        switch (commentType) {
            // Answer pages come back typed from the API and fetch no detail, since tracking sends
            // nothing for answer types.
            case ANSWER:
                return apiService.getAnswerComments(answerId, page);
            case ANSWER_CONVERSATION:
                return apiService.getAnswerCommentTrace(answerId, commentId, page);
            case COMMUNITY_ARTICLE:
                // The article page arrives as a raw Retrofit response with a JSON array body. The
                // sort argument concatenates to "time.create:1", an empty map adds no extra query
                // values, and the map step after the zip parses the array with
                // ArticleCommentsParser.
                Observable<retrofit2.Response<JsonArray>> observable = apiService
                        .getCommunityArticleComments(articleId, "time.create:" + 1, page, kotlin.collections.MapsKt.emptyMap())
                        .zipWith(apiService.getArticleDetailView(articleId),
                                (commentList, commentsDetailEntity) -> {
                                    setArticleDetail(commentsDetailEntity);
                                    return commentList;
                                });
                return observable.map(response -> ArticleCommentsParser.INSTANCE.invoke(response));
            case COMMUNITY_ARTICLE_CONVERSATION:
                // The trace endpoint already yields a typed list, so no parsing step follows the
                // zip.
                return apiService
                        .getCommunityCommentTrace(commentId, page)
                        .zipWith(apiService.getArticleDetailView(articleId),
                                (commentEntities, commentsDetailEntity) -> {
                                    setArticleDetail(commentsDetailEntity);
                                    return commentEntities;
                                });
            case VIDEO:

                // Same shape as the article list: zip with the video detail, then parse the raw
                // array with VideoCommentsParser.
                return apiService
                        .getComments(videoId, page, kotlin.collections.MapsKt.emptyMap())
                        .zipWith(apiService.getForumVideo(videoId),
                                (commentList, videoDetail) -> {
                                    setVideoDetail(videoDetail);
                                    return commentList;
                                })
                        .map(response -> VideoCommentsParser.INSTANCE.invoke(response));
            case VIDEO_CONVERSATION:
                return apiService
                        .getVideoCommentTrace(videoId, commentId, page)
                        .zipWith(apiService.getForumVideo(videoId),
                                (commentEntities, videoDetail) -> {
                                    setVideoDetail(videoDetail);
                                    return commentEntities;
                                });
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
                // Question types load no comments here: each page is an empty list, and the
                // request only caches questionDetail. Unlike the other cases, this chain sets its
                // own schedulers, so the map runs on the main thread.
                return apiService
                        .getQuestionDetail(questionId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .map(questionsDetailEntity -> {
                            setQuestionDetail(questionsDetailEntity);
                            return kotlin.collections.CollectionsKt.emptyList();
                        });
           default:
        }

        // Reached by the game collection types and by any other type without a case above.
        return null;
    }

    /**
     * Builds the JSON body and picks the endpoint for commentType: a new comment when
     * originCommentEntity is null, otherwise a reply to it. The result is reported through
     * apiResult, tracking and sync data. submitComment calls it with the URLs returned by the
     * image upload.
     */
    public final void postComment(@NotNull String content, @Nullable List<String> images, @Nullable CommentEntity originCommentEntity) {
        ApiService2 apiService = RetrofitManager.getInstance().getApi();


        Map<String, Object> body = new HashMap<>();
        body.put("content", content);
        // Images are sent only when the list is non-null and non-empty, so a text-only comment has
        // no images key.
        if (!(images == null || images.isEmpty())) {
            body.put("images", images);
        }

        // Example: with gameCollectionId "g1", a reply to any comment adds root = rootCommentId; a
        // new top-level comment, or an empty gameCollectionId, sends no root.
        if (gameCollectionId.length() > 0 && originCommentEntity != null) {
            body.put("root", rootCommentId);
        }

        // The body built above is used unchanged by whichever endpoint the switch below picks.
        RequestBody requestBody = ExtensionsKt.toRequestBody(body);
        Observable<ResponseBody> responseBodyObservable;
        switch (commentType) {
            case ANSWER:
            case ANSWER_CONVERSATION:
                if (originCommentEntity == null) {
                    responseBodyObservable = apiService.postAnswerComment(answerId, requestBody);
                } else {
                    responseBodyObservable = apiService.replyAnswerComment(answerId, originCommentEntity.getId(), requestBody);
                }

                break;
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION:
                if (originCommentEntity == null) {
                    responseBodyObservable = apiService.postArticleComment(articleId, requestBody);
                } else {
                    responseBodyObservable = apiService.replyCommunityArticleComment(originCommentEntity.getId(), requestBody);
                }

                break;
            case VIDEO:
            case VIDEO_CONVERSATION:
                if (originCommentEntity == null) {
                    responseBodyObservable = apiService.createComment(videoId, requestBody);
                } else {
                    responseBodyObservable = apiService.replyVideoComment(videoId, originCommentEntity.getId(), requestBody);
                }

                break;
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
                if (originCommentEntity == null) {
                    responseBodyObservable = apiService.postQuestionComment(questionId, requestBody);
                } else {
                    responseBodyObservable = apiService.replyQuestionComment(questionId, originCommentEntity.getId(), requestBody);
                }

                break;
            case GAME_COLLECTION:
            case GAME_COLLECTION_CONVERSATION:
                if (originCommentEntity == null) {
                    responseBodyObservable = apiService.postGameListComment(gameCollectionId, requestBody);
                } else {
                    responseBodyObservable = apiService
                            .updateGameListComment(gameCollectionId, originCommentEntity.getId(), requestBody);
                }

                break;
            default:
                // A commentType outside the five pairs above throws here before any request is
                // made, so apiResult is not posted.
                throw new NoWhenBranchMatchedException();
        }

        responseBodyObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        ApiResponse<JSONObject> apiResponse = new ApiResponse<>();
                        if (e != null) {
                            apiResponse.setHttpException(e);
                            apiResult.postValue(apiResponse);
                        } else {
                            apiResult.postValue(apiResponse);
                        }


                        trackCommentResult(originCommentEntity != null, "评论失败");

                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody responseBody) {
                        try {
                            // Images and the draft are cleared before the body is read, so they
                            // are gone even if reading or parsing the body then throws.
                            getImageUrls().clear();
                            clearDraft(originCommentEntity);
                            ApiResponse<JSONObject> apiResponse = new ApiResponse<>();
                            String string = responseBody == null ? null : responseBody.string();
                            boolean empty = string == null || string.length() == 0;
                            // A null or empty body yields an empty JSONObject. A non-empty body
                            // that is not a JSON object makes the constructor throw; that
                            // exception is rethrown below and skips the success tracking.
                            final JSONObject json = empty ? new JSONObject() : new JSONObject(string);
                            apiResponse.setData(json);

                            apiResult.postValue(apiResponse);
                            // For a reply whose comment has an id, its reply count is sent to
                            // SyncManager as the current count plus one (getReply() 4 sends 5). It
                            // is sent under both the article and the answer reply-count keys, and
                            // the two entries differ only in their last flag.
                            if (originCommentEntity != null) {
                                String commentId1 = originCommentEntity.getId();
                                if (commentId1 != null) {
                                    int reply1 = originCommentEntity.getReply() + 1;
                                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(
                                            commentId1, "ARTICLE_COMMENT_REPLY_COUNT", reply1,
                                            true, false, false
                                    ));
                                    SyncManager.INSTANCE.postSyncData(new SyncDataEntity(commentId1,
                                            "ANSWER_COMMENT_REPLY_COUNT", reply1, true, false,
                                            true
                                    ));
                                }
                            }

                            // Success is tracked last, after the result and sync data have been
                            // posted.
                            trackCommentResult(originCommentEntity != null, "评论成功");
                        } catch (Throwable t) {
                            // rethrow always throws; the outer throw only lets Java's flow rules
                            // treat the catch block as ending abruptly.
                            throw rethrow(t);
                        }
                    }

                    // Rethrows checked exceptions from reading the body without wrapping them.
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });


    }

    /**
     * With no selected images it posts at once. Otherwise it starts uploading imageUrls and
     * returns, and onFinished posts later, only if every image uploaded. Any upload error sends no
     * comment and goes to handleUploadErrors.
     */
    public final void submitComment(@NotNull final String content, @Nullable final CommentEntity originCommentEntity) {
        if (!imageUrls.isEmpty()) {
            UploadImageUtils.INSTANCE.uploadImages(
                    UploadImageUtils.UploadType.comment,
                    imageUrls,
                    false,
                    new UploadImageUtils.MultiUploadListener() {
                        @Override
                        public void onFailed(@NotNull Map<String, ? extends Exception> errorMap) {
                            handleUploadErrors(errorMap);
                        }

                        @Override
                        public void onFinished(@NotNull LinkedHashMap<String, String> imageUrlMap, @NotNull Map<String, ? extends Exception> errorMap) {
                            if (!errorMap.isEmpty()) {
                                handleUploadErrors(errorMap);
                            } else {
                                // The uploaded URLs are taken in imageUrlMap's iteration order,
                                // which a LinkedHashMap keeps as insertion order.
                                final List<String> newImageUrls = new ArrayList<>(imageUrlMap.size());
                                for (Map.Entry<String, String> entry : imageUrlMap.entrySet()) {
                                    newImageUrls.add(entry.getValue());
                                }
                                // This runs later from the upload listener, so the post uses
                                // whatever commentType and ids the view model holds at that
                                // moment.
                                postComment(content, kotlin.collections.CollectionsKt.toList(newImageUrls), originCommentEntity);
                            }
                        }

                        @Override
                        public void onPartialResult(@NotNull Map<String, String> imageUrlMap) {

                        }

                        @Override
                        public void onPrepared(@NotNull List<String> imageUrls) {
                            // After the default handling, imageUrls is replaced by the prepared
                            // list, which handleUploadErrors and later drafts then work on.
                            UploadImageUtils.MultiUploadListener.MultiUploadListenerDefaults.onPrepared(this, imageUrls);
                            getImageUrls().clear();
                            getImageUrls().addAll(imageUrls);
                        }

                        @Override
                        public void onProgress(long uploadedBytes, long totalBytes) {

                        }

                    }
            );
            // Returning keeps the text-only post below from also running while the upload is
            // pending.
            return;
        }

        postComment(content, null, originCommentEntity);
    }

    /**
     * Removes each failed key from imageUrls, ignoring keys it does not hold, and republishes the
     * list. It then posts an ApiResponse with no data to apiResult, the same shape onFailure posts
     * for a null exception, and shows a toast.
     */
    private void handleUploadErrors(Map<String, ? extends Exception> errorMap) {
        for (String key : errorMap.keySet()) {
            imageUrls.remove(key);
        }
        imageUrlsLiveData.postValue(imageUrls);
        apiResult.postValue(new ApiResponse<>());
        ToastUtils2.showToast(getApplication(), "图片上传失败");
    }


    /**
     * Holds the constructor arguments until ViewModelProvider asks for an instance; its own
     * constructor takes tracked before commentType.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        private final Application application;
        @NotNull
        private final String answerId;
        @NotNull
        private final String commentId;
        @NotNull
        private final String communityId;
        @NotNull
        private final String articleId;
        @NotNull
        private final String videoId;
        @NotNull
        private final String questionId;
        @NotNull
        private final String gameCollectionId;
        @NotNull
        private final String rootCommentId;

        private final boolean tracked;

        @NotNull
        private final CommentType commentType;


        public ViewModelFactory(@NotNull Application application,
                                @NotNull String answerId,
                                @NotNull String commentId,
                                @NotNull String articleId,
                                @NotNull String communityId,
                                @NotNull String videoId,
                                @NotNull String questionId,
                                @NotNull String gameCollectionId,
                                @NotNull String rootCommentId,
                                boolean tracked,
                                @NotNull CommentType commentType) {
            super();
            this.application = application;
            this.answerId = answerId;
            this.commentId = commentId;
            this.articleId = articleId;
            this.communityId = communityId;
            this.videoId = videoId;
            this.questionId = questionId;
            this.gameCollectionId = gameCollectionId;
            this.rootCommentId = rootCommentId;
            this.tracked = tracked;
            this.commentType = commentType;
        }

        /**
         * modelClass is ignored: each call builds a new NewCommentViewModel and casts it to T.
         */
        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull final Class<T> modelClass) {
            return (T) new NewCommentViewModel(application,
                    answerId,
                    commentId,
                    articleId,
                    communityId,
                    videoId,
                    questionId,
                    gameCollectionId,
                    rootCommentId,
                    commentType,
                    tracked);
        }


    }

    /**
     * The id setters only replace a field; none triggers a reload or clears the cached details.
     */
    public final void setAnswerId(@NotNull String s) {
        this.answerId = s;
    }

    public final void setCommentId(@NotNull String s) {
        commentId = s;
    }

    public final void setArticleId(@NotNull String s) {
        articleId = s;
    }


    public final void setVideoId(@NotNull String s) {
        videoId = s;
    }

    public final void setQuestionId(@NotNull String s) {
        questionId = s;
    }

    public final void setRootCommentId(@NotNull String s) {
        rootCommentId = s;
    }

    /**
     * Switches the endpoints and draft keys for later calls. Cached detail entities are neither
     * cleared nor reloaded, so tracking uses whatever detail is cached until loadDetail or a page
     * load replaces it.
     */
    public final void setCommentType(@NotNull CommentType newCommentType) {
        this.commentType = newCommentType;
    }

    public final boolean getTracked() {
        return tracked;
    }

    public final void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    /**
     * Deletes the draft under the key saveDraft uses: the replied comment's id, or, when there is
     * no comment or its id is null or empty, the target id chosen by commentType. Example: ANSWER
     * with a null entity deletes the draft keyed by answerId, while a reply to comment "c9"
     * deletes "c9".
     */
    public final void clearDraft(@Nullable CommentEntity commentEntity) {
        String tempId = commentEntity == null ? "" : commentEntity.getId();
        if (tempId == null) {
            tempId = "";
        }

        if (tempId.length() == 0) {
            // The type checks are separate ifs, but each type matches at most one of them, so at
            // most one id is picked.
            if (commentType == CommentType.COMMUNITY_ARTICLE || commentType == CommentType.COMMUNITY_ARTICLE_CONVERSATION) {
                tempId = articleId;
            }
            if (commentType == CommentType.ANSWER || commentType == CommentType.ANSWER_CONVERSATION) {
                tempId = answerId;
            }
            if (commentType == CommentType.COMMUNITY_QUESTION || commentType == CommentType.COMMUNITY_QUESTION_CONVERSATION) {
                tempId = questionId;
            }
            if (commentType == CommentType.VIDEO || commentType == CommentType.VIDEO_CONVERSATION) {
                tempId = videoId;
            }
            if (commentType == CommentType.GAME_COLLECTION || commentType == CommentType.GAME_COLLECTION_CONVERSATION) {
                tempId = gameCollectionId;
            }
        }
        if (draftDao != null) {
            draftDao.deleteById(tempId);
        }
    }

    /**
     * Saves the current text and imageUrls as a draft keyed like clearDraft, or deletes that draft
     * when the text is empty and no images are selected.
     */
    public final void saveDraft(@Nullable CommentEntity commentEntity, @NotNull String content) {
        if (draftDao != null) {
            String contentId = commentEntity == null ? "" : commentEntity.getId();
            if (contentId == null) {
                contentId = "";
            }
            if (contentId.length() == 0) {
                if (commentType == CommentType.COMMUNITY_ARTICLE || commentType == CommentType.COMMUNITY_ARTICLE_CONVERSATION) {
                    contentId = articleId;
                }
                if (commentType == CommentType.ANSWER || commentType == CommentType.ANSWER_CONVERSATION) {
                    contentId = answerId;
                }
                if (commentType == CommentType.COMMUNITY_QUESTION || commentType == CommentType.COMMUNITY_QUESTION_CONVERSATION) {
                    contentId = questionId;
                }
                if (commentType == CommentType.VIDEO || commentType == CommentType.VIDEO_CONVERSATION) {
                    contentId = videoId;
                }

                if (commentType == CommentType.GAME_COLLECTION || commentType == CommentType.GAME_COLLECTION_CONVERSATION) {
                    contentId = gameCollectionId;
                }
            }

            if (content.length() > 0 || !imageUrls.isEmpty()) {
                CommentDraft draftEntity = new CommentDraft(contentId, content, imageUrls);
                // Insert only when there was no draft to update.
                if (draftDao.update(draftEntity) <= 0) {
                    // A failing insert is caught and ignored, so the caller gets no signal that
                    // the draft was not saved.
                    try {
                        draftDao.insert(draftEntity);
                    } catch (Throwable t) {

                    }
                }
            } else {
                draftDao.deleteById(contentId);
            }
        }
    }



    /**
     * For a reply it looks up the comment's id, using an empty string for a null id; for a new
     * comment it uses the target id of commentType. It returns null when draftDao is null or the
     * type has no draft key.
     */
    @Nullable
    public final CommentDraft getDraft(@Nullable CommentEntity commentEntity) {
        if (commentEntity != null) {
            if (draftDao != null) {
                String commentEntityId = commentEntity.getId();
                return draftDao.getById(commentEntityId == null ? "" : commentEntityId);
            }
            return null;
        }
        if (commentType == CommentType.ANSWER || commentType == CommentType.ANSWER_CONVERSATION) {
            if (draftDao != null) {
                return draftDao.getById(answerId);
            }
            return null;
        }
        if (commentType == CommentType.COMMUNITY_ARTICLE || commentType == CommentType.COMMUNITY_ARTICLE_CONVERSATION) {
            if (draftDao != null) {
                return draftDao.getById(articleId);
            }
            return null;
        }
        if (commentType == CommentType.COMMUNITY_QUESTION || commentType == CommentType.COMMUNITY_QUESTION_CONVERSATION) {
            if (draftDao != null) {
                return draftDao.getById(questionId);
            }
            return null;

        }
        if (commentType == CommentType.VIDEO || commentType == CommentType.VIDEO_CONVERSATION) {
            if (draftDao != null) {
                return draftDao.getById(videoId);
            }
            return null;
        }
        if (commentType == CommentType.GAME_COLLECTION || commentType == CommentType.GAME_COLLECTION_CONVERSATION) {
            if (draftDao != null) {
                return draftDao.getById(gameCollectionId);
            }
            return null;
        }
        return null;
    }

    /**
     * Success posts the liked entity to commentResult. Failure posts null after the base handling,
     * so observers must read null as a failed like. The vote goes to the endpoint of the comment
     * type.
     */
    @SuppressLint("CheckResult")
    public final void likeComment(@NotNull final CommentEntity entity) {
        ApiService2 apiService = RetrofitManager.getInstance().getApi();
        Observable<ResponseBody> observable;
        switch (commentType) {
            case ANSWER:
            case ANSWER_CONVERSATION:
                observable = apiService.voteAnswerComment(answerId, entity.getId());
                break;
            case VIDEO:
            case VIDEO_CONVERSATION:
                observable = apiService.voteVideoComment(videoId, entity.getId());
                break;
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
                observable = apiService.voteQuestionComment(questionId, entity.getId());
                break;
            case GAME_COLLECTION:
            case GAME_COLLECTION_CONVERSATION:
                observable = apiService.likeGameListComment(gameCollectionId, entity.getId()).toObservable();
                break;
            // The default covers the article types and any type not listed above, and votes by
            // comment id alone.
            default:
                observable = apiService.voteCommunityComment(entity.getId());
        }
        // singleOrError turns the vote stream into a Single for BiResponse, so a stream that
        // completes without an item, or emits more than one, arrives as a failure.
        observable.singleOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        getCommentResult().postValue(entity);
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) throws IOException {
                        super.onFailure(e);
                        getCommentResult().postValue(null);
                    }
                });
    }


    /**
     * Deletes the comment through the endpoint of the comment type. Success posts the entity to
     * commentResult, whose observer removes its row.
     */
    @SuppressLint("CheckResult")
    public final void deleteComment(@NotNull final CommentEntity entity) {
        ApiService2 apiService = RetrofitManager.getInstance().getApi();
        Observable<ResponseBody> observable;
        switch (commentType) {
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION:
                observable = apiService.hideCommunityArticleComment(entity.getId());
                break;
            case VIDEO:
            case VIDEO_CONVERSATION:
                observable = apiService.deactivateVideoComment(entity.getId()).toObservable();
                break;
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
                observable = apiService.hideQuestionComment(questionId, entity.getId()).toObservable();
                break;
            case GAME_COLLECTION:
            case GAME_COLLECTION_CONVERSATION:
                observable = apiService.deleteGameListComment(gameCollectionId, entity.getId());
                break;
            // The default, reached by the answer types and any type not listed above, uses the
            // generic deleteComment endpoint.
            default:
                observable = apiService.deleteComment(entity.getId());
        }
        // Only success is handled here; failures go to the base Response handling and post nothing
        // to commentResult.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        getCommentResult().postValue(entity);
                    }
                });
    }

    /**
     * Reports the outcome of a post to SensorsBridge for article, video and question targets,
     * choosing the reply or comment event by isReply. It reads the cached detail, so it sends
     * nothing while that is null, and answer and game collection types never send. A missing auth
     * text, category label or question id becomes an empty string.
     */
    public final void trackCommentResult(boolean isReply, @NotNull String result) {

        switch (commentType) {
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION: {
                ArticleDetailEntity article = articleDetail;
                if (article == null) {
                    break;
                }
                // A cached article must have a user and a community; only auth and game are
                // checked for null.
                Auth auth = article.getUser().getAuth();
                String authText = auth == null ? null : auth.getText();
                if (authText == null) {
                    authText = "";
                }
                CommunityEntity.CommunityGameEntity game = article.getCommunity().getGame();
                String categoryLabel = game == null ? null : game.getCategoryLabel();
                if (categoryLabel == null) {
                    categoryLabel = "";
                }

                if(isReply) {
                    SensorsBridge.INSTANCE.reportArticleReplyResult(
                            authText,
                            article.getId(),
                            article.getCommunity().getId(),
                            article.getCommunity().getTypeText(),
                            article.getTagActivityName(),
                            categoryLabel,
                            "帖子",
                            result
                    );
                }else {
                    SensorsBridge.INSTANCE.reportArticleCommentResult(
                            authText,
                            article.getId(),
                            article.getCommunity().getId(),
                            article.getCommunity().getTypeText(),
                            article.getTagActivityName(),
                            categoryLabel,
                            "帖子",
                            result
                    );
                }

                break;
            }
            case VIDEO:
            case VIDEO_CONVERSATION: {
                ForumVideoEntity video = videoDetail;
                if (video == null) {
                    break;
                }
                Auth auth = video.getUser().getAuth();
                String authText = auth == null ? null : auth.getText();
                if (authText == null) {
                    authText = "";
                }
                // bbs may be null; its id, type text and game then fall back to empty strings.
                CommunityEntity bbs = video.getBbs();
                String bbsId = bbs == null ? null : bbs.getId();
                if (bbsId == null) {
                    bbsId = "";
                }
                String bbsTypeText = bbs == null ? null : bbs.getTypeText();
                if (bbsTypeText == null) {
                    bbsTypeText = "";
                }
                CommunityEntity.CommunityGameEntity game = bbs == null ? null : bbs.getGame();
                String categoryLabel = game == null ? null : game.getCategoryLabel();
                if (categoryLabel == null) {
                    categoryLabel = "";
                }
                if(isReply) {
                    SensorsBridge.INSTANCE.reportArticleReplyResult(
                            authText,
                            video.getId(),
                            bbsId,
                            bbsTypeText,
                            video.getTagActivityName(),
                            categoryLabel,
                            "视频贴",
                            result
                    );
                }else {
                    SensorsBridge.INSTANCE.reportArticleCommentResult(
                            authText,
                            video.getId(),
                            bbsId,
                            bbsTypeText,
                            video.getTagActivityName(),
                            categoryLabel,
                            "视频贴",
                            result
                    );
                }

                break;
            }
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION: {
                QuestionsDetailEntity questions = questionDetail;
                if (questions == null) {
                    break;
                }
                Auth auth = questions.getUser().getAuth();
                String authText = auth == null ? null : auth.getText();
                if (authText == null) {
                    authText = "";
                }
                CommunityEntity.CommunityGameEntity game = questions.getCommunity().getGame();
                String categoryLabel = game == null ? null : game.getCategoryLabel();
                if (categoryLabel == null) {
                    categoryLabel = "";
                }


                if(isReply) {
                    SensorsBridge.INSTANCE.reportArticleReplyResult(
                            authText,
                            questions.getId() == null ? "" : questions.getId(),
                            questions.getCommunity().getId(),
                            questions.getCommunity().getTypeText(),
                            questions.getTagActivityName(),
                            categoryLabel,
                            "提问帖",
                            result
                    );
                }else {
                    SensorsBridge.INSTANCE.reportArticleCommentResult(
                            authText,
                            questions.getId() == null ? "" : questions.getId(),
                            questions.getCommunity().getId(),
                            questions.getCommunity().getTypeText(),
                            questions.getTagActivityName(),
                            categoryLabel,
                            "提问帖",
                            result
                    );
                }
                break;
            }
            default:
        }
    }

    /**
     * Uses the same lookups and fallbacks as trackCommentResult but sends no result label: a reply
     * goes to reportArticleReply, a new comment to trackArticleComment.
     */
    public final void trackCommentClick(boolean isReply) {

        switch (commentType) {
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION: {
                ArticleDetailEntity article = articleDetail;
                if (article == null) {
                    break;
                }
                Auth auth = article.getUser().getAuth();
                String authText = auth == null ? null : auth.getText();
                if (authText == null) {
                    authText = "";
                }
                CommunityEntity.CommunityGameEntity game = article.getCommunity().getGame();
                String categoryLabel = game == null ? null : game.getCategoryLabel();
                if (categoryLabel == null) {
                    categoryLabel = "";
                }
                if (isReply) {
                    SensorsBridge.INSTANCE.reportArticleReply(
                            authText,
                            article.getId(),
                            article.getCommunity().getId(),
                            article.getCommunity().getTypeText(),
                            article.getTagActivityName(),
                            categoryLabel,
                            "帖子"
                    );

                } else {
                    SensorsBridge.INSTANCE.trackArticleComment(
                            authText,
                            article.getId(),
                            article.getCommunity().getId(),
                            article.getCommunity().getTypeText(),
                            article.getTagActivityName(),
                            categoryLabel,
                            "帖子"
                    );
                }

                break;
            }
            case VIDEO:
            case VIDEO_CONVERSATION: {
                ForumVideoEntity video = videoDetail;
                if (video == null) {
                    break;
                }
                Auth auth = video.getUser().getAuth();
                String authText = auth == null ? null : auth.getText();
                if (authText == null) {
                    authText = "";
                }
                CommunityEntity bbs = video.getBbs();
                String bbsId = bbs == null ? null : bbs.getId();
                if (bbsId == null) {
                    bbsId = "";
                }
                String bbsTypeText = bbs == null ? null : bbs.getTypeText();
                if (bbsTypeText == null) {
                    bbsTypeText = "";
                }
                CommunityEntity.CommunityGameEntity game = bbs == null ? null : bbs.getGame();
                String categoryLabel = game == null ? null : game.getCategoryLabel();
                if (categoryLabel == null) {
                    categoryLabel = "";
                }
                if (isReply) {
                    SensorsBridge.INSTANCE.reportArticleReply(
                            authText,
                            video.getId(),
                            bbsId,
                            bbsTypeText,
                            video.getTagActivityName(),
                            categoryLabel,
                            "视频贴"
                    );
                } else {
                    SensorsBridge.INSTANCE.trackArticleComment(
                            authText,
                            video.getId(),
                            bbsId,
                            bbsTypeText,
                            video.getTagActivityName(),
                            categoryLabel,
                            "视频贴"
                    );
                }

                break;
            }
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION: {
                QuestionsDetailEntity questions = questionDetail;
                if (questions == null) {
                    break;
                }
                Auth auth = questions.getUser().getAuth();
                String authText = auth == null ? null : auth.getText();
                if (authText == null) {
                    authText = "";
                }
                CommunityEntity.CommunityGameEntity game = questions.getCommunity().getGame();
                String categoryLabel = game == null ? null : game.getCategoryLabel();
                if (categoryLabel == null) {
                    categoryLabel = "";
                }
                if (isReply) {
                    SensorsBridge.INSTANCE.reportArticleReply(
                            authText,
                            questions.getId() == null ? "" : questions.getId(),
                            questions.getCommunity().getId(),
                            questions.getCommunity().getTypeText(),
                            questions.getTagActivityName(),
                            categoryLabel,
                            "提问帖"
                    );
                } else {
                    SensorsBridge.INSTANCE.trackArticleComment(
                            authText,
                            questions.getId() == null ? "" : questions.getId(),
                            questions.getCommunity().getId(),
                            questions.getCommunity().getTypeText(),
                            questions.getTagActivityName(),
                            categoryLabel,
                            "提问帖"
                    );
                }
                break;
            }
            default:
        }
    }

    @NotNull
    public final String getAnswerId() {
        return answerId;
    }

    @NotNull
    public final String getCommentId() {
        return commentId;
    }

    @NotNull
    public final String getArticleId() {
        return articleId;
    }

    @NotNull
    public final String getVideoId() {
        return videoId;
    }

    @NotNull
    public final String getQuestionId() {
        return questionId;
    }

    @NotNull
    public final String getRootCommentId() {
        return rootCommentId;
    }

    @NotNull
    public final CommentType getCommentType() {
        return commentType;
    }

    @NotNull
    public final String getCommunityId() {
        return communityId;
    }

    public final void setCommunityId(@NotNull String communityId) {
        this.communityId = communityId;
    }

    @NotNull
    public final MutableLiveData<CommentEntity> getCommentResult() {
        return commentResult;
    }

    @NotNull
    public final String getGameCollectionId() {
        return gameCollectionId;
    }

    public final void setGameCollectionId(@NotNull String s) {
        gameCollectionId = s;
    }

    /**
     * Returns the field itself, so callers that modify it change what submitComment uploads and
     * saveDraft stores.
     */
    @NotNull
    public final ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    @NotNull
    public final MutableLiveData<ArrayList<String>> getImageUrlsLiveData() {
        return imageUrlsLiveData;
    }

    /**
     * Exposed with the read-only LiveData type, while posting stays inside the class.
     */
    @NotNull
    public final LiveData<ApiResponse<JSONObject>> getApiResult() {
        return apiResult;
    }

    @Nullable
    public final ArticleDetailEntity getArticleDetail() {
        return articleDetail;
    }

    /**
     * Called from loadDetail and the zip combiners; a null argument clears the cache, and article
     * tracking stops until a detail is cached again.
     */
    public final void setArticleDetail(@Nullable ArticleDetailEntity articleDetailEntity) {
        articleDetail = articleDetailEntity;
    }

    @Nullable
    public final ForumVideoEntity getVideoDetail() {
        return videoDetail;
    }

    public final void setVideoDetail(@Nullable ForumVideoEntity forumVideoEntity) {
        videoDetail = forumVideoEntity;
    }

    @Nullable
    public final CommentDraftDao getDraftDao() {
        return draftDao;
    }

    /**
     * Passing null turns draft saving, clearing and reading into no-ops.
     */
    public final void setDraftDao(@Nullable CommentDraftDao commentDraftDao) {
        draftDao = commentDraftDao;
    }

    public final void setQuestionDetail(@Nullable QuestionsDetailEntity questionsDetailEntity) {
        questionDetail = questionsDetailEntity;
    }

    @Nullable
    public final QuestionsDetailEntity getQuestionDetail() {
        return questionDetail;
    }

    /**
     * Fetches one page of reply previews for a video comment, using the given ids rather than the
     * fields. Non-null lists are delivered to resultCallback on the main thread through
     * CommentListCallback, and nothing is cached in the view model.
     */
    public final void loadVideoComments(@NotNull String videoId, @NotNull String commentId, int page, @NotNull final Function1<? super ArrayList<CommentEntity>, Unit> resultCallback) {
        RetrofitManager.getInstance().getApi().getVideoCommentReplyPreview(videoId, commentId, page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentListCallback(resultCallback));
    }


}
