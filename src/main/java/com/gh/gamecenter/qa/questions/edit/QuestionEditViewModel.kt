/*
 * Backs the question editor screen. It holds the title, body, forum, section, game, activity
 * label, tags and draft being edited, and sends them to the server to post a new question, update
 * an existing one, change only its tags, or load and save a draft. Each request shows or hides a
 * progress dialog through stateLiveData, then reports back through postResult, tagResult,
 * draftResult or saveResult. Call validate before postQuestion, because validate trims the title
 * and may append a question mark to it. saveDraft stores the id of a newly created draft, so later
 * saves and the final post refer to that same draft.
 */
package com.gh.gamecenter.qa.questions.edit

import account.UserSession
import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.entity.ActivityLabelEntity
import com.gh.gamecenter.entity.ForumDetailEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.CalbeTorEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import app.fragment.tabs.MessageDialogFragment
import app.lifecycle2.BaseRichEditorViewModel
import app.lifecycle2.ContentKind
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import resource.Resource
import retrofit2.HttpException
import toast.ToastUtils
import app.tracking.SensorsBridge
import app.tracking.toJsonBody
import app.tracking.toMainThreadTransformer
import app.utils.HtmlUtils
import app.utils.JsonUtils
import app.utils.ToastUtils2

class QuestionEditViewModel(application: Application) : BaseRichEditorViewModel(application) {

    companion object {
        /**
         * validate appends a Chinese question mark only to titles of at most this many characters.
         */
        const val MAX_TITLE_LENGTH = 50
        const val DRAFT_KEY = "calbeTorKey"
        const val FROM_SEARCH_KEY = "fromSearch"
        /**
         * Upper limit on selectedTags, enforced in toggleTag.
         */
        const val MAX_TAG_COUNT = 5
    }

    var community: CommunityEntity? = null
        set(value) {
            field = value
        }
    var isEditMode = false // 编辑旧的问题，而不是提新的问题
    var fromSearch = false
    var showDraftToast = true // 保存并退出后是否提示已存入草稿箱
    var questionsDetailEntity: QuestionsDetailEntity? = null

    /**
     * A null draft or empty id makes saveDraft create a new draft. That id is also sent as
     * draft_id when posting.
     */
    var draft: CalbeTorEntity? = null
    var activityLabel: ActivityLabelEntity? = null

    var section: ForumDetailEntity.Section? = null
    var game: GameEntity? = null
    /**
     * On success this carries the response body as a string; on failure it carries the
     * HttpException.
     */
    val postResult = MediatorLiveData<Resource<String>>()
    val tagResult = MediatorLiveData<Resource<String>>()

    /**
     * Set to true when validate finds no forum, so the screen can prompt the user to pick one.
     */
    val forumRequiredEvent = MutableLiveData<Boolean>()
    /**
     * Pairs the action passed to saveDraft with whether the save succeeded, so the screen knows
     * what to do next.
     */
    val saveResult = MediatorLiveData<Pair<QuestionEditActivity.DraftAction, Boolean>>()
    val draftResult = MutableLiveData<CalbeTorEntity>()

    override fun getPostType() = ContentKind.QUESTION

    var title: String? = ""
    var content: String? = ""

    /**
     * Replaced by loadSuggestedTags. selectedTags holds the user's picks and tagChanged fires on
     * each add or remove.
     */
    var suggestedTags: List<String> = ArrayList()
    val selectedTags = mutableListOf<String>()
    val tagChanged = MediatorLiveData<Boolean>()

    /**
     * onLoaded runs after both success and failure, so callers can continue either way. On
     * failure, suggestedTags keeps its previous list.
     */
    fun loadSuggestedTags(onLoaded: (() -> Unit)?) {
        api.getCommunityTags(community?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<String>>() {
                override fun onResponse(response: List<String>?) {
                    suggestedTags = response as MutableList<String>
                    onLoaded?.invoke()
                }

                override fun onFailure(exception: HttpException?) {
                    onLoaded?.invoke()
                }
            })
    }

    /**
     * Returns true only when the tag was newly added. Removing a tag, or trying to add one with
     * five already selected (which shows a toast), returns false.
     */
    fun toggleTag(tag: String): Boolean {
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
            tagChanged.postValue(true)
        } else if (selectedTags.size < MAX_TAG_COUNT) {
            selectedTags.add(tag)
            tagChanged.postValue(true)
            return true
        } else {
            ToastUtils.toast(getApplication(), R.string.questionsdetail_max_tag_hint)
        }
        return false
    }

    /**
     * Every value is non-null, with missing fields sent as "". section_id is present only when a
     * section is set. Each call builds a new map, so callers can add their own keys without
     * affecting one another.
     */
    fun buildParams(): HashMap<String, Any> =
        hashMapOf<String, Any>().apply {
            this["title"] = title ?: ""
            this["content"] = content ?: ""
            this["type"] = bbsType
            this["tag_activity_id"] = activityLabel?.identifier ?: ""
            this["bbs_id"] = community?.id ?: ""
            this["game_id"] = game?.id ?: ""
            this["draft_id"] = draft?.id ?: ""
            section?.let {
                this["section_id"] = it.id ?: ""
            }
        }

    /**
     * 更新问题（isSelectTagOnly 时仅提交标签）
     */
    fun submitTags(isSelectTagOnly: Boolean) {
        val requestJson: String?
        if (isSelectTagOnly) {
            val jsonObject = JSONObject()
            val jsonArray = JSONArray(selectedTags)
            jsonObject.put("tags", jsonArray)
            requestJson = jsonObject.toString()
        } else {
            requestJson = JsonUtils.toJson(buildParams())
        }

        stateLiveData.postValue(MessageDialogFragment.MessageConfig("提交中...", true))
        val request = requestJson!!.toRequestBody("application/json".toMediaTypeOrNull())
        api.updateQuestion(request, questionsDetailEntity?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<ResponseBody>() {
                override fun onFailure(exception: HttpException?) {
                    tagResult.postValue(Resource.error(exception))
                    stateLiveData.postValue(MessageDialogFragment.MessageConfig("提交中...", false))
                }

                override fun onResponse(response: ResponseBody?) {
                    // The cached question takes the new title and body only when the user has
                    // update permission and the full form was sent. Later "unchanged" checks
                    // compare against these values.
                    if (questionsDetailEntity!!.me.permissions.updateQuestion > 0 && !isSelectTagOnly) {
                        questionsDetailEntity?.title = title
                        questionsDetailEntity?.description = content
                    }
                    tagResult.postValue(Resource.success(""))
                    stateLiveData.postValue(MessageDialogFragment.MessageConfig("提交中...", false))
                }
            })
    }

    /**
     * With no loaded question this creates one, and isForce adds again=true. With a loaded
     * question it updates that question, and isForce has no effect.
     */
    fun postQuestion(isForce: Boolean) {
        val requestBody: Observable<ResponseBody>

        val params = buildParams()

        if (questionsDetailEntity == null) {
            if (isForce) {
                params["again"] = true
            }
            requestBody = api.postQuestion(toJsonBody(params))
        } else {
            requestBody = api.updateQuestion(toJsonBody(params), questionsDetailEntity?.id)
        }
        stateLiveData.postValue(MessageDialogFragment.MessageConfig("提交中...", true))
        requestBody
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onFailure(exception: HttpException?) {
                        stateLiveData.postValue(MessageDialogFragment.MessageConfig("提交中...", false))
                        postResult.postValue(Resource.error(exception))
                        community?.name

                        // The forum type label depends only on whether bbsType equals
                        // "official_bbs".
                        SensorsBridge.trackArticlePostResult("失败",
                                community?.id ?: "", if (bbsType == "official_bbs") "综合论坛" else "游戏论坛",
                                activityLabel?.labelName ?: "",
                                community?.game?.categoryLabel ?: "", "提问帖",
                                UserSession.getInstance().userInfo?.auth?.text ?: "")

                    }

                    override fun onResponse(response: ResponseBody?) {
                        stateLiveData.postValue(MessageDialogFragment.MessageConfig("提交中...", false))
                        community?.name
                        postResult.postValue(Resource.success(response?.string() ?: ""))

                        EventBus.getDefault().post(EBReuse("QUESTION_POSTED_TAG"))  // 发送提问成功通知
                        // Sends the draft-change notice only when the post came from a saved
                        // draft.
                        if (!draft?.id.isNullOrEmpty()) {
                            EventBus.getDefault().post(EBReuse("ANSWER_DRAFT_CHANGE_TAG"))  // 发送草稿箱变化通知
                        }

                        SensorsBridge.trackArticlePostResult("成功",
                                community?.id ?: "", if (bbsType == "official_bbs") "综合论坛" else "游戏论坛",
                                activityLabel?.labelName ?: "",
                                community?.game?.categoryLabel ?: "", "提问帖",
                                UserSession.getInstance().userInfo?.auth?.text ?: "")
                    }
                })
    }

    /**
     * Only forwards to submitTags.
     */
    fun submitTagsFlow(isSelectTagOnly: Boolean) {
        submitTags(isSelectTagOnly)
    }

    /**
     * Only forwards to postQuestion.
     */
    fun postQuestionFlow(isForce: Boolean) {
        postQuestion(isForce)
    }

    /**
     * Runs the same checks as validate, but shows no toast and leaves title unchanged. It also
     * checks the forum first. It returns false when the title and body both match the loaded
     * question.
     */
    fun isValidForTags(): Boolean {
        if (TextUtils.isEmpty(community?.id) || TextUtils.isEmpty(community?.name)) {
            return false
        }
        if (TextUtils.isEmpty(title)) {
            return false
        }
        val trimmedTitle = title?.trim()
        // The trimmed title must have at least maxImageCount characters. The HTML-stripped body
        // must have between maxVideoCount and maxImageSize characters, inclusive.
        if (trimmedTitle?.length!! < maxImageCount) {
            return false
        }
        val text = HtmlUtils.stripHtml(content)
        if (text.length < maxVideoCount) {
            return false
        }
        if (text.length > maxImageSize) {
            return false
        }
        if (questionsDetailEntity?.title == title && questionsDetailEntity?.description == content) {
            return false
        }
        return true
    }

    /**
     * isToast true shows centered toasts; otherwise gravity -1 is passed. Side effect: title is
     * trimmed here even when a later check fails.
     */
    fun validate(isToast: Boolean = false): Boolean {
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.showToast("标题不能为空", if (!isToast) -1 else Gravity.CENTER)
            return false
        }
        title = title?.trim()
        if (title?.length!! < maxImageCount) {
            ToastUtils2.showToast("标题至少${maxImageCount}个字", if (!isToast) -1 else Gravity.CENTER)
            return false
        }
        val text = HtmlUtils.stripHtml(content)
        if (text.length < maxVideoCount) {
            ToastUtils2.showToast("正文至少${maxVideoCount}个字", if (!isToast) -1 else Gravity.CENTER)
            return false
        }
        if (text.length > maxImageSize) {
            ToastUtils2.showToast("帖子最多输入${maxImageSize}个字", if (!isToast) -1 else Gravity.CENTER)
            return false
        }
        // An edit with no change fails silently, without a toast.
        if (questionsDetailEntity?.title == title && questionsDetailEntity?.description == content) {
            return false
        }
        // 提交空的论坛
        if (TextUtils.isEmpty(community?.id) || TextUtils.isEmpty(community?.name)) {
            ToastUtils2.showToast("论坛不能为空", if (!isToast) -1 else Gravity.CENTER)
            forumRequiredEvent.postValue(true)
            return false
        }

        // Example: the 4-character title 怎么下载 becomes 怎么下载？. A title already ending in ? or ？, or
        // one longer than 50 characters, is left as is.
        if (title!!.length <= MAX_TITLE_LENGTH) {
            val lastWord = title?.substring(title!!.length - 1, title!!.length)
            if ("?" != lastWord && "？" != lastWord) {
                // 如果标题长度不超过50，且末尾没有问号或者中文问号，则在标题末尾添加中文问号
                title = "$title？"
            }
        }

        return true
    }

    @SuppressLint("CheckResult")
    fun loadDraft(draftId: String) {
        // The loaded draft arrives through draftResult. On failure the base handler runs and the
        // dialog is only hidden.
        stateLiveData.postValue(MessageDialogFragment.MessageConfig("加载中...", true))
        api.getCalbeTor(UserSession.getInstance().userId, draftId)
            .compose(toMainThreadTransformer())
            .subscribe(object : BiResponse<CalbeTorEntity>() {
                override fun onSuccess(data: CalbeTorEntity) {
                    draftResult.postValue(data)
                    stateLiveData.postValue(MessageDialogFragment.MessageConfig("加载中...", false))
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    stateLiveData.postValue(MessageDialogFragment.MessageConfig("加载中...", false))
                }
            })
    }


    /**
     * Unlike buildParams, this includes the selected tags. The question id is set only when an
     * existing question is being edited.
     */
    fun buildDraftEntity(): RequestBody {
        val draftEntity = CalbeTorEntity(
            "", community?.id ?: "", null, title ?: "", content ?: "", arrayListOf(), arrayListOf(), selectedTags.toList(),
            "", game?.id ?: "", activityLabel?.identifier ?: "",
            activityLabel?.labelName ?: "", bbsType, null
        )
        if (questionsDetailEntity != null) {
            draftEntity.questionId = questionsDetailEntity?.id ?: ""
        }
        return app.tracking.toRequestBody(draftEntity)
    }


    fun shouldShowDraftToast() = showDraftToast

    /**
     * Does nothing when no question is loaded.
     */
    fun loadCommunityFromDetail() {
        questionsDetailEntity?.let { communityReceived ->
            community = communityReceived.community
        }
    }

    /**
     * 存草稿接口
     */
    @SuppressLint("CheckResult")
    fun saveDraft(saveType: QuestionEditActivity.DraftAction) {
        // question_id ties the draft to the question being edited.
        val params = buildParams()
        if (questionsDetailEntity != null) {
            val id = questionsDetailEntity?.id ?: ""
            params["question_id"] = id
        }
        val body = toJsonBody(params)

        // draftId 为空时新增草稿，否则直接更新草稿
        val response = if (draft?.id.isNullOrEmpty()) {
            api.postCalbeTor(
                UserSession.getInstance().userId,
                body
            )
        } else {
            api.updateCalbeTor(
                UserSession.getInstance().userId,
                draft?.id,
                body
            )
        }

        response.compose(toMainThreadTransformer())
            .subscribe(object : BiResponse<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    val responseString = data.string()

                    // Only on first creation: the new draft id is read from "_id" in the JSON
                    // body. Later saves then take the update branch. An empty body leaves draft
                    // unchanged.
                    if (responseString.isNotEmpty() && (draft?.id.isNullOrEmpty())) {  // 新增草稿
                        // A blank entity is created just to hold the returned id.
                        if (draft == null) {
                            draft = CalbeTorEntity()
                        }
                        draft?.apply {
                            val responseJson = JSONObject(responseString)
                            id = responseJson.getString("_id")
                        }
                    }
                    // Success is reported even when the body was empty and no id was stored.
                    saveResult.postValue(Pair(saveType, true))
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    saveResult.postValue(Pair(saveType, false))
                }
            })
    }
}
