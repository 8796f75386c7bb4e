/*
 * Holds the state of an article editor (title, HTML body, community, game, section, activity label
 * and up to five tags) and turns it into network calls whose results return to the screen through
 * LiveData fields. buildRequestJson assembles the JSON body shared by publish and saveDraft.
 * publish creates a new article or updates an existing one depending on whether articleDetail is
 * set. saveDraft creates or updates a draft depending on whether articleDraft has an id, and
 * stores the id returned by a first save so later saves and publish refer to it. canPublish and
 * validateForm apply the same title, length and community checks, the second with toasts.
 * loadArticle, loadDraft and loadTags fetch existing data on the io scheduler and post it from
 * main-thread callbacks.
 */
package com.gh.gamecenter.qa.article.edit;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import account.UserSession;

import apiservice.ApiService2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.feature.entity.ArticleDraftEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;

import app.fragment.tabs.MessageDialogFragment;

import app.lifecycle2.BaseRichEditorViewModel;
import app.lifecycle2.ContentKind;

import com.gh.common.util.Utils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.SensorsBridge;

import app.utils.HtmlUtils;
import app.utils.ToastUtils2;

import retrofit2.HttpException;

import kotlin.Pair;

/**
 * getApi, getStateLiveData, getBbsType and the three length limits used below are inherited from
 * BaseRichEditorViewModel.
 */
public final class ArticleEditViewModel extends BaseRichEditorViewModel {
    @NotNull
    public final MediatorLiveData<String> postResult = new MediatorLiveData<>();
    @NotNull
    public final MediatorLiveData<Pair<ArticleEditActivity.SaveAction, Boolean>> saveStatus = new MediatorLiveData<>();
    @NotNull
    public final MediatorLiveData<String> draftContent = new MediatorLiveData<>();
    @NotNull
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> communityError = new MutableLiveData<>();
    @NotNull
    public final MediatorLiveData<List<String>> tagsResult = new MediatorLiveData<>();

    @Nullable
    public ArticleDetailEntity articleDetail;
    @Nullable
    public ArticleDraftEntity articleDraft;
    @Nullable
    public String title;
    @Nullable
    public String content;
    public boolean original;
    @Nullable
    public ActivityLabelEntity activityLabel;
    @Nullable
    public ForumDetailEntity.Section section;
    @Nullable
    public GameEntity game;
    @Nullable
    public CommunityEntity community;

    // 标签数据
    @NotNull
    public MediatorLiveData<List<String>> tagList = new MediatorLiveData<>();
    @NotNull
    public final List<String> tags = new ArrayList<>();
    @NotNull
    public MediatorLiveData<Boolean> tagChanged = new MediatorLiveData<>();

    @NotNull
    public MutableLiveData<ArticleDetailEntity> articleDetailResult = new MutableLiveData<>();

    // 保存并退出后是否提示已存入草稿箱
    public boolean showSaveToast = true;

    /**
     * Default-argument entry point: when bit 1 of mask is set the caller omitted original, so it
     * becomes false. For example, mask 1 with original true still publishes with false, and mask 0
     * keeps the passed value.
     */
    public static void publish$default(ArticleEditViewModel viewModel, boolean original, int mask, Object marker) {
        if ((mask & 1) != 0) {
            original = false;
        }
        viewModel.publish(original);
    }

    /**
     * Same default pattern as publish$default. Bit 1 of mask replaces showCentered with false,
     * giving toasts at their default position.
     */
    public static boolean validateForm$default(ArticleEditViewModel viewModel, boolean showCentered, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showCentered = false;
        }
        return viewModel.validateForm(showCentered);
    }

    public ArticleEditViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MediatorLiveData<String> getPostResult() {
        return this.postResult;
    }

    @NotNull
    public final MediatorLiveData<Pair<ArticleEditActivity.SaveAction, Boolean>> getSaveStatus() {
        return this.saveStatus;
    }

    @NotNull
    public final MediatorLiveData<String> getDraftContent() {
        return this.draftContent;
    }

    @NotNull
    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCommunityError() {
        return this.communityError;
    }

    @NotNull
    public final MediatorLiveData<List<String>> getTagsResult() {
        return this.tagsResult;
    }

    @Nullable
    public final ActivityLabelEntity getActivityLabel() {
        return this.activityLabel;
    }

    @Nullable
    public final ForumDetailEntity.Section getSection() {
        return this.section;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    public final boolean isShowSaveToast() {
        return this.showSaveToast;
    }

    public final boolean isOriginal() {
        return this.original;
    }

    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getTagChanged() {
        return this.tagChanged;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @NotNull
    public final MediatorLiveData<List<String>> getTagList() {
        return this.tagList;
    }

    /**
     * Replacing the LiveData instance leaves observers already attached to the old one without
     * updates, so observers must be attached after any replacement. The same holds for
     * setArticleDetailResult and setTagChanged.
     */
    public final void setTagList(@NotNull MediatorLiveData<List<String>> tagList) {
        this.tagList = tagList;
    }

    @Nullable
    public final ArticleDetailEntity getArticleDetail() {
        return this.articleDetail;
    }

    public final void setArticleDetail(@Nullable ArticleDetailEntity articleDetailEntity) {
        this.articleDetail = articleDetailEntity;
    }

    @NotNull
    public final MutableLiveData<ArticleDetailEntity> getArticleDetailResult() {
        return this.articleDetailResult;
    }

    public final void setArticleDetailResult(@NotNull MutableLiveData<ArticleDetailEntity> articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    @Nullable
    public final ArticleDraftEntity getArticleDraft() {
        return this.articleDraft;
    }

    public final void setArticleDraft(@Nullable ArticleDraftEntity articleDraftEntity) {
        this.articleDraft = articleDraftEntity;
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    public final void setCommunity(@Nullable CommunityEntity communityEntity) {
        this.community = communityEntity;
    }

    public final void setOriginal(boolean original) {
        this.original = original;
    }

    public final void setActivityLabel(@Nullable ActivityLabelEntity activityLabelEntity) {
        this.activityLabel = activityLabelEntity;
    }

    public final void setSection(@Nullable ForumDetailEntity.Section section2) {
        this.section = section2;
    }

    public final void setTagChanged(@NotNull MediatorLiveData<Boolean> tagChanged) {
        this.tagChanged = tagChanged;
    }

    @Override
    @NotNull
    public ContentKind getPostType() {
        // Tells the base editor that this screen edits an article.
        return ContentKind.ARTICLE;
    }

    /**
     * Silent form of validateForm. It returns false at the first failing check: no community,
     * empty title, title too short, body too short, body too long, or an edit that changes
     * nothing. Like validateForm, it rewrites title as a side effect.
     */
    public final boolean canPublish() {
        if (this.community == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.title)) {
            return false;
        }
        String rawTitle = this.title;
        // Newlines are removed before counting, so a line break never counts toward the minimum.
        // For example, "ab\ncd" becomes "abcd" and is measured as 4 characters.
        String newTitle = rawTitle != null ? StringsKt.replace(rawTitle, "\n", "", false) : null;
        this.title = newTitle;
        if (newTitle.length() < getMaxImageCount()) {
            return false;
        }
        // Only visible text counts. "<p>hi</p>" measures 2, and that value is checked against both
        // the lower and the upper limit.
        int length = HtmlUtils.stripHtml(this.content).length();
        if (length < getMaxVideoCount()) {
            return false;
        }
        if (length > getMaxImageSize()) {
            return false;
        }
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        // When editing, a title and body both equal to the loaded article mean nothing changed, so
        // publishing is refused.
        if (articleDetailEntity != null && Objects.equals(articleDetailEntity != null ? articleDetailEntity.getTitle() : null, this.title)) {
            ArticleDetailEntity articleDetailEntity2 = this.articleDetail;
            if (Objects.equals(articleDetailEntity2 != null ? articleDetailEntity2.getContent() : null, this.content)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the canPublish checks in a different order, with the community check last, and shows
     * one toast for the first failure. That toast is centred when showCentered is true. An
     * unchanged edit returns false without any toast.
     */
    public final boolean validateForm(boolean showCentered) {
        // -1 keeps the default toast position
        if (TextUtils.isEmpty(this.title)) {
            ToastUtils2.showToast("标题不能为空", showCentered ? Gravity.CENTER : -1);
            return false;
        }
        // The trimmed string is not stored. Only the newline removal below changes title.
        String title = this.title;
        if (title != null) {
            StringsKt.trim((CharSequence) title).toString();
        }
        String rawTitle = this.title;
        String newTitle = rawTitle != null ? StringsKt.replace(rawTitle, "\n", "", false) : null;
        this.title = newTitle;
        if (newTitle.length() < getMaxImageCount()) {
            // The message embeds the current limit, so it follows whatever getMaxImageCount
            // returns.
            ToastUtils2.showToast("标题至少" + getMaxImageCount() + "个字", showCentered ? Gravity.CENTER : -1);
            return false;
        }
        int length = HtmlUtils.stripHtml(this.content).length();
        if (length < getMaxVideoCount()) {
            ToastUtils2.showToast("正文至少" + getMaxVideoCount() + "个字", showCentered ? Gravity.CENTER : -1);
            return false;
        }
        // Upper bound on stripped body length. It is checked after the minimum, so an empty body
        // reports the minimum first.
        if (length > getMaxImageSize()) {
            ToastUtils2.showToast("帖子最多输入" + getMaxImageSize() + "个字", showCentered ? Gravity.CENTER : -1);
            return false;
        }
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        if (articleDetailEntity != null && Objects.equals(articleDetailEntity != null ? articleDetailEntity.getTitle() : null, this.title)) {
            ArticleDetailEntity articleDetailEntity2 = this.articleDetail;
            if (Objects.equals(articleDetailEntity2 != null ? articleDetailEntity2.getContent() : null, this.content)) {
                return false;
            }
        }
        // Reached only when all text checks pass. The communityError post lets the screen mark the
        // community picker in addition to the toast.
        if (this.community != null) {
            return true;
        }
        ToastUtils2.showToast("请选择论坛", showCentered ? Gravity.CENTER : -1);
        this.communityError.postValue(true);
        return false;
    }

    /**
     * Posts a blocking progress dialog, sends the built JSON, then reports the outcome through
     * postResult or errorMessage plus a tracking event. Callers are expected to validate first,
     * since nothing here checks the form.
     */
    public final void publish(boolean original) {
        try {
            getStateLiveData().postValue(new MessageDialogFragment.MessageConfig("提交中...", true));
            JSONObject buildRequestJson = buildRequestJson();
            // The flag is sent as a string: true gives "yes" and false gives an empty string. For
            // example, publish(false) sends "original":"".
            buildRequestJson.put("original", original ? "yes" : "");
            ArticleDraftEntity articleDraftEntity = this.articleDraft;
            // draft_id is added only when the draft has an id, meaning it was saved at least once.
            // A draft entity without an id is ignored.
            if ((articleDraftEntity != null ? articleDraftEntity.getId() : null) != null) {
                ArticleDraftEntity articleDraftEntity2 = this.articleDraft;
                buildRequestJson.put("draft_id", articleDraftEntity2 != null ? articleDraftEntity2.getId() : null);
            }
            RequestBody body = RequestBody.Companion.create(buildRequestJson.toString(), MediaType.Companion.get("application/json"));
            CommunityEntity communityEntity = this.community;
            ArticleDetailEntity articleDetailEntity = this.articleDetail;
            // With no articleDetail a new article is posted under the community id. Otherwise the
            // same body updates that article id in that community.
            Observable<ResponseBody> request = articleDetailEntity == null
                    ? getApi().postCommunityArticle(communityEntity != null ? communityEntity.getId() : null, body)
                    : getApi().updateCommunityArticle(communityEntity != null ? communityEntity.getId() : null, articleDetailEntity != null ? articleDetailEntity.getId() : null, body);
            // The request runs on the io scheduler and both callbacks run on the main thread.
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException exception) {
                    // Posting the config with false closes the dialog opened at the start of
                    // publish.
                    ArticleEditViewModel.this.getStateLiveData().postValue(new MessageDialogFragment.MessageConfig("上传中...", false));
                    // Reading the error body can throw. The exception is printed, and errorMessage
                    // still receives null so observers are always told about the failure.
                    String errorBody = null;
                    if (exception != null) {
                        try {
                            retrofit2.Response response = exception.response();
                            if (response != null) {
                                ResponseBody responseBody = response.errorBody();
                                if (responseBody != null) {
                                    errorBody = responseBody.string();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ArticleEditViewModel.this.getErrorMessage().postValue(errorBody);
                    CommunityEntity communityEntity = ArticleEditViewModel.this.getCommunity();
                    String communityId;
                    // Each tracking field falls back to an empty string when any link of its chain
                    // is null, so the event always has all seven values.
                    if (communityEntity == null || (communityId = communityEntity.getId()) == null) {
                        communityId = "";
                    }
                    // Only the bbs type "official_bbs" maps to the first forum name. Every other
                    // value, including an empty one, maps to the second.
                    String bbsName = Objects.equals(ArticleEditViewModel.this.getBbsType(), "official_bbs") ? "综合论坛"
                            : "游戏论坛";
                    ActivityLabelEntity activityLabelEntity = ArticleEditViewModel.this.getActivityLabel();
                    String activityName;
                    if (activityLabelEntity == null || (activityName = activityLabelEntity.getLabelName()) == null) {
                        activityName = "";
                    }
                    UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                    Auth auth;
                    String authText;
                    if (userInfo == null || (auth = userInfo.getAuth()) == null || (authText = auth.getText()) == null) {
                        authText = "";
                    }
                    CommunityEntity communityEntity2 = ArticleEditViewModel.this.getCommunity();
                    CommunityEntity.CommunityGameEntity communityGame;
                    String gameId;
                    if (communityEntity2 == null || (communityGame = communityEntity2.getGame()) == null || (gameId = communityGame.getId()) == null) {
                        gameId = "";
                    }
                    SensorsBridge.trackArticlePostResult("失败", communityId, bbsName, activityName, gameId, "帖子", authText);
                }

                @Override
                public void onResponse(@Nullable ResponseBody responseBody) {
                    // When editing, the new content, title, tags and edit time are written into
                    // articleDetail, so holders of that object see the edited article without
                    // reloading. requireNonNull throws if content or title is null, and that
                    // exception is rethrown below.
                    try {
                        ArticleDetailEntity detail = ArticleEditViewModel.this.getArticleDetail();
                        if (detail != null) {
                            ArticleDetailEntity detail1 = ArticleEditViewModel.this.getArticleDetail();
                            if (detail1 != null) {
                                String newContent = ArticleEditViewModel.this.getContent();
                                Objects.requireNonNull(newContent);
                                detail1.setContent(newContent);
                            }
                            ArticleDetailEntity detail2 = ArticleEditViewModel.this.getArticleDetail();
                            if (detail2 != null) {
                                String newTitle = ArticleEditViewModel.this.getTitle();
                                Objects.requireNonNull(newTitle);
                                detail2.setTitle(newTitle);
                            }
                            ArticleDetailEntity detail3 = ArticleEditViewModel.this.getArticleDetail();
                            if (detail3 != null) {
                                detail3.setTags(ArticleEditViewModel.this.getTags());
                            }
                            ArticleDetailEntity detail4 = ArticleEditViewModel.this.getArticleDetail();
                            TimeEntity time;
                            if (detail4 != null) {
                                time = detail4.getTime();
                            } else {
                                time = null;
                            }
                            if (time != null) {
                                // The edit time uses server time from Utils rather than the device
                                // clock, and it is set only when the article already has a time
                                // entity.
                                time.setEdit(Utils.getServerTime(ArticleEditViewModel.this.getApplication()));
                            }
                        }
                        ArticleEditViewModel.this.getStateLiveData().postValue(new MessageDialogFragment.MessageConfig("上传中...", false));
                        // The response body is read once here and forwarded as a string.
                        String result = responseBody != null ? responseBody.string() : null;
                        ArticleEditViewModel.this.getPostResult().postValue(result);
                        // Announces the new or updated article on the default EventBus to any
                        // subscriber of ARTICLE_POSTED_TAG.
                        EventBus.getDefault().post(new EBReuse("ARTICLE_POSTED_TAG"));
                        ArticleDraftEntity draft = ArticleEditViewModel.this.getArticleDraft();
                        // The draft-change event fires only when the publish came from a saved
                        // draft, which the server received as draft_id.
                        if ((draft != null ? draft.getId() : null) != null) {
                            EventBus.getDefault().post(new EBReuse("ANSWER_DRAFT_CHANGE_TAG"));
                        }
                        CommunityEntity communityEntity = ArticleEditViewModel.this.getCommunity();
                        String communityId;
                        if (communityEntity == null || (communityId = communityEntity.getId()) == null) {
                            communityId = "";
                        }
                        String bbsName = Objects.equals(ArticleEditViewModel.this.getBbsType(), "official_bbs") ? "综合论坛"
                                : "游戏论坛";
                        ActivityLabelEntity activityLabelEntity = ArticleEditViewModel.this.getActivityLabel();
                        String activityName;
                        if (activityLabelEntity == null || (activityName = activityLabelEntity.getLabelName()) == null) {
                            activityName = "";
                        }
                        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                        Auth auth;
                        String authText;
                        if (userInfo == null || (auth = userInfo.getAuth()) == null || (authText = auth.getText()) == null) {
                            authText = "";
                        }
                        CommunityEntity communityEntity2 = ArticleEditViewModel.this.getCommunity();
                        CommunityEntity.CommunityGameEntity communityGame;
                        String gameId;
                        if (communityEntity2 == null || (communityGame = communityEntity2.getGame()) == null || (gameId = communityGame.getId()) == null) {
                            gameId = "";
                        }
                        SensorsBridge.trackArticlePostResult("成功", communityId, bbsName, activityName, gameId, "帖子", authText);
                    } catch (Throwable t) {
                        // Checked exceptions from body reading or JSON handling escape the
                        // callback unchanged through sneakyThrow.
                        throw sneakyThrow(t);
                    }
                }
            });
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true only when the tag was added. Removing a selected tag and refusing a sixth both
     * return false, and only the refusal shows the hint. For example, with five tags selected,
     * toggling a selected one leaves four, while toggling a new one leaves five.
     */
    public final boolean toggleTag(@NotNull String tag) {
        // The contains check means a tag can never be stored twice.
        if (this.tags.contains(tag)) {
            this.tags.remove(tag);
            this.tagChanged.postValue(Boolean.TRUE);
            return false;
        } else if (this.tags.size() < 5) {
            this.tags.add(tag);
            this.tagChanged.postValue(Boolean.TRUE);
            return true;
        } else {
            ToastUtils.toast(getApplication(), R.string.questionsdetail_max_tag_hint);
            return false;
        }
    }

    /**
     * Sends the same JSON as publish plus community_id, reports the result on saveStatus tagged
     * with saveType, and records the new draft id after the first successful save.
     */
    public final void saveDraft(@NotNull ArticleEditActivity.SaveAction saveType) {
        try {
            JSONObject buildRequestJson = buildRequestJson();
            CommunityEntity communityEntity = this.community;
            if (communityEntity != null) {
                // community_id is added only for a non-empty id, so a draft can be saved before a
                // community is chosen.
                if (communityEntity.getId().length() > 0) {
                    CommunityEntity communityEntity2 = this.community;
                    buildRequestJson.put("community_id", communityEntity2.getId());
                }
            }
            RequestBody body = RequestBody.Companion.create(buildRequestJson.toString(), MediaType.Companion.get("application/json"));
            ArticleDraftEntity articleDraftEntity = this.articleDraft;
            ArticleDraftEntity articleDraftEntity2 = this.articleDraft;
            // A draft with an id is updated for the current user id. Otherwise a new draft is
            // posted, and its id is taken from the response below.
            Observable<ResponseBody> request = (articleDraftEntity != null ? articleDraftEntity.getId() : null) != null
                    ? getApi().updateArticleDraft(UserSession.getInstance().getUserId(), articleDraftEntity2 != null ? articleDraftEntity2.getId() : null, body)
                    : getApi().postArticleDraft(UserSession.getInstance().getUserId(), body);
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException exception) {
                    // Failure reports only false for this action. The draft id stays as it was.
                    ArticleEditViewModel.this.getSaveStatus().postValue(new Pair<>(saveType, Boolean.FALSE));
                }

                @Override
                public void onResponse(@Nullable ResponseBody responseBody) {
                    try {
                        String result;
                        if (responseBody != null) {
                            result = responseBody.string();
                        } else {
                            result = null;
                        }
                        // An empty or missing body skips the id step but still counts as success.
                        // When the draft has no id yet, an empty entity is created if needed so
                        // the returned "_id" can be kept. The next saveDraft then takes the update
                        // path, and publish sends draft_id.
                        if (result != null && result.length() != 0) {
                            ArticleDraftEntity draft = ArticleEditViewModel.this.getArticleDraft();
                            if ((draft != null ? draft.getId() : null) == null) {
                                if (ArticleEditViewModel.this.getArticleDraft() == null) {
                                    ArticleEditViewModel.this.setArticleDraft(new ArticleDraftEntity(null, null, null, null, null, null, null, null,
                                            null, null, null, 2047, null));
                                }
                                ArticleDraftEntity draft2 = ArticleEditViewModel.this.getArticleDraft();
                                if (draft2 != null) {
                                    // getString throws if "_id" is absent. The exception is
                                    // rethrown, so saveStatus is not posted for that response.
                                    String id = new JSONObject(result).getString("_id");
                                    draft2.setId(id);
                                }
                            }
                        }
                        // Success is reported whether or not a new id was recorded.
                        ArticleEditViewModel.this.getSaveStatus().postValue(new Pair<>(saveType, Boolean.TRUE));
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            });
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the request body shared by publish and saveDraft. title, content and tags are always
     * put, while the other keys are added only when their source is set. With org.json, putting a
     * null value removes the key, so a null title or id leaves that key out.
     */
    public final JSONObject buildRequestJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("title", this.title);
        jSONObject.put("content", this.content);
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        if (articleDetailEntity != null) {
            jSONObject.put("article_id", articleDetailEntity != null ? articleDetailEntity.getId() : null);
        }
        ActivityLabelEntity activityLabelEntity = this.activityLabel;
        if (activityLabelEntity != null) {
            jSONObject.put("tag_activity_id", activityLabelEntity != null ? activityLabelEntity.getIdentifier() : null);
            ActivityLabelEntity activityLabelEntity2 = this.activityLabel;
            jSONObject.put("tag_activity_name", activityLabelEntity2 != null ? activityLabelEntity2.getLabelName() : null);
        }
        // type is sent only when the inherited bbs type is non-empty.
        if (getBbsType().length() > 0) {
            jSONObject.put("type", getBbsType());
        }
        GameEntity gameEntity = this.game;
        if (gameEntity != null) {
            jSONObject.put("game_id", gameEntity != null ? gameEntity.getId() : null);
        }
        ForumDetailEntity.Section section2 = this.section;
        if (section2 != null) {
            jSONObject.put("section_id", section2 != null ? section2.getId() : null);
        }
        // tags is sent as an array built from the tags list.
        jSONObject.put("tags", new JSONArray(this.tags));
        return jSONObject;
    }

    public final void loadArticle(@NotNull String articleId) {
        getApi().getArticleDetailView(articleId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ArticleDetailEntity>() {
            // Both handlers call the Response base behaviour first. The observer then receives the
            // article, or null on failure, so a null value signals that the load failed.
            @Override
            public void onResponse(@Nullable ArticleDetailEntity entity) {
                super.onResponse(entity);
                ArticleEditViewModel.this.getArticleDetailResult().postValue(entity);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ArticleEditViewModel.this.getArticleDetailResult().postValue(null);
            }
        });
    }

    /**
     * Opens a loading dialog, fetches the user's draft by id and posts its "content" string to
     * draftContent. Both paths post a config with false, which closes the dialog.
     */
    public final void loadDraft(@NotNull String draftId) {
        getStateLiveData().postValue(new MessageDialogFragment.MessageConfig("加载中...", true));
        getApi().getArticleDraftStatus(UserSession.getInstance().getUserId(), draftId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                ArticleEditViewModel.this.getStateLiveData().postValue(new MessageDialogFragment.MessageConfig("加载中...", false));
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                try {
                    String result;
                    if (responseBody != null) {
                        result = responseBody.string();
                    } else {
                        result = null;
                    }
                    // A null body posts nothing to draftContent, but the dialog is still closed.
                    if (result != null) {
                        String draft = new JSONObject(result).getString("content");
                        ArticleEditViewModel.this.getDraftContent().postValue(draft);
                    }
                    ArticleEditViewModel.this.getStateLiveData().postValue(new MessageDialogFragment.MessageConfig("加载中...", false));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }

    /**
     * The query uses the current community id, or null when no community is set. Only the success
     * path is overridden, so failures get the base Response handling and tagList keeps its old
     * value.
     */
    public final void loadTags() {
        ApiService2 api4 = getApi();
        CommunityEntity communityEntity = this.community;
        api4.getCommunityTags(communityEntity != null ? communityEntity.getId() : null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<String>>() {
            @Override
            public void onResponse(@Nullable List<String> list) {
                // The list is posted as received, so a null list reaches observers as null.
                ArticleEditViewModel.this.getTagList().postValue(list);
            }
        });
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable, checked or not, propagates unchanged.
        // The declared RuntimeException return type only lets callers write "throw
        // sneakyThrow(t)"; the method itself never returns.
        throw (T) thrown;
    }
}
