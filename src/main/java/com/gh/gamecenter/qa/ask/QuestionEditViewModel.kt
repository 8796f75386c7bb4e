/*
 * Holds the state of a screen for asking or editing a question and sends the result to the server
 * through ApiService. loadCommunityTags sets communityId, which the later title-tag lookup and the
 * POST path both read, so it has to run first. validateTitle normalises the title and then either
 * fetches suggested tags or, when editing, posts null to tagsLiveData. toggleTag builds the
 * selected tag list, and uploadPicture and removePicture keep the image URL list. submitQuestion
 * bundles title, description, tags and images into one JSON body, which it POSTs for a new
 * question or PATCHes for an edited one.
 */
package com.gh.gamecenter.qa.ask

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import com.gh.base.fragment.WaitingDialogFragment.WaitingDialogData
import com.gh.common.util.GsonUtils
import com.gh.common.util.ImageUtils
import com.gh.common.util.UrlFilterUtils
import com.gh.gamecenter.R
import account.UserSession as UserManager
import com.gh.gamecenter.mvvm.NetworkBoundResource
import com.gh.gamecenter.mvvm.Resource
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.retrofit.ApiService
import com.fenvifen.utils.Utils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * One instance serves one ask or edit session, and all of its fields are plain mutable state
 * shared by the methods below.
 */
class QuestionEditViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until loadCommunityTags runs. It is then either the edited question's community
     * or the current user's userId.
     */
    private var communityId: String? = null

    /**
     * 是否正在等待某个请求的结果
     */
    private val waitingLiveData = MediatorLiveData<WaitingDialogData>()

    /**
     * 根据标题拉取到的推荐标签
     */
    private val tagsLiveData = MediatorLiveData<List<String>>()

    /**
     * Built once from the application context and shared by every request in this class.
     */
    private val apiService: ApiService = RetrofitManager.getInstance(getApplication()).api

    /**
     * 拉取到的圈子载用标签
     */
    private var communityTags: MutableList<String> = arrayListOf()

    /**
     * 选择的标签
     */
    private val selectedTags = arrayListOf<String>()

    /**
     * 编辑问题传入的问题实体
     */
    private var questionEntity: QuestionsDetailEntity? = null

    /**
     * 用户输入的标题
     */
    private var title: String? = ""

    /**
     * 用户输入的描述
     */
    private var description: String? = ""

    /**
     * 用户选择上传的图片列表
     */
    private val picListLiveData = MediatorLiveData<MutableList<String>>()

    /**
     * 上传图片的订阅
     */
    private var uploadSubscription: Subscription? = null

    /**
     * Returns the mutable LiveData itself, so the waiting-dialog flag can be observed here and
     * posted from every request callback.
     */
    fun getWaitingData() = waitingLiveData

    fun getTagsLiveData() = tagsLiveData

    fun getCommunityId() = communityId

    fun getUploadSubscription() = uploadSubscription

    fun setTitle(title : String?) {
        this.title = title
    }

    fun getTitle() = title

    fun setDescription(description : String?) {
        this.description = description
    }

    fun getDescription() = description

    fun getPicListLiveData() = picListLiveData

    fun setCommunityTags(tags : MutableList<String>) {
        this.communityTags = tags
    }

    fun getCommunityTags() = communityTags

    fun setQuestionEntity(questionEntity: QuestionsDetailEntity?) {
        this.questionEntity = questionEntity
    }

    fun getQuestionEntity() = questionEntity

    fun getSelectedTags() = selectedTags

    /**
     * 加载社区标签
     */
    fun loadCommunityTags() {
        // In edit mode the existing question decides the community. Otherwise the logged-in user's
        // id is sent as the community id.
        communityId = if (questionEntity != null) questionEntity?.communityId
        else {
            val user = UserManager.getInstance().userInfo
            user.userId
        }
        apiService.getCommunitiesTags(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<String>>() {
                    override fun onResponse(response: List<String>?) {
                        setCommunityTags(response as MutableList<String>)
                    }
                })
    }

    /**
     * 提交检测标题
     */
    fun validateTitle() {
        if (TextUtils.isEmpty(title)) {
            Utils.toast(getApplication(), "标题不能为空")
            return
        }

        // Trimming and then deleting every space means the length check counts only non-space
        // characters. For example, "  ab cd ef  " becomes "abcdef", which has length 6 and passes.
        title = title?.trim()

        title = title?.replace(" ", "")

        // When this returns early, tagsLiveData is not touched, so its observers fire only after a
        // title passes.
        if (title!!.length<6) {
            Utils.toast(getApplication(), "标题至少6个字")
            return
        }

        // A title of at most 50 characters that does not end in an ASCII or full-width question
        // mark gets a full-width one added. "abcdef" becomes "abcdef？". Longer titles are left as
        // they are.
        if (title!!.length <= 50) {
            val end = title?.substring(title!!.length - 1, title!!.length)
            if (end != "?" && end != "？") {
                title += "？"
            }
        }

        // Each new validation starts tag selection from scratch, so tags chosen for an earlier
        // title do not carry over.
        selectedTags.clear()
        if (questionEntity == null) {
            fetchTagsByTitle()
        } else {
            // Editing skips the recommendation request. Posting null still notifies observers that
            // validation passed.
            tagsLiveData.value = null
        }
    }

    /**
     * 请求根据标题推荐的标签
     */
    private fun fetchTagsByTitle() {
        // The dialog is shown before the request and hidden in both onResponse and onFailure, so
        // every outcome closes it.
        waitingLiveData.value = WaitingDialogData("提交中...", true)
        apiService.getQuestionTagsByTitle(communityId, UrlFilterUtils.buildFilter("title", title))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<String>>() {
                    override fun onResponse(response: List<String>?) {
                        tagsLiveData.value = response
                        waitingLiveData.value = WaitingDialogData("提交中...", false)
                    }

                    override fun onFailure(exception: HttpException) {
                        waitingLiveData.value = WaitingDialogData("提交中...", false)
                        Utils.toast(getApplication(), R.string.request_failure_normal_hint)
                    }
                })
    }

    /**
     * 选中或取消选中标签
     *
     * @return true 选中， false 取消选中
     */
    fun toggleTag(tag: String): Boolean {
        // Returns false both when a tag is deselected and when the cap is hit, so the caller
        // cannot tell these two cases apart from the result alone.
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
            return false
        } else {
            // No more than five tags can be selected. Adding a sixth shows a toast and leaves the
            // list unchanged.
            return if (selectedTags.size < 5) {
                selectedTags.add(tag)
                true
            } else {
                Utils.toast(getApplication(), R.string.questionsdetail_max_tag_hint)
                false
            }
        }
    }

    /**
     * 处理图片上传
     */
    fun uploadPicture(data: Intent) {
        val uri = data.data ?: return

        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver = getApplication<Application>().contentResolver
        // Resolves the picked content URI to a filesystem path through the MediaStore DATA column.
        // If the query returns no cursor, the method does nothing.
        val cursor = contentResolver.query(uri, filePathColumn, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()

            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            val picturePath = cursor.getString(columnIndex)
            cursor.close()

            Utils.log("picturePath = $picturePath")

            val file = File(picturePath)
            // The limit is 8 × 1024 × 1024 = 8,388,608 bytes, and anything larger is rejected
            // before any upload starts.
            if (file.length() > 8 /* MB */ * 1024 /* KB */ * 1024 /* B */) {
                Utils.toast(getApplication(), R.string.suggestion_pic_hint)
                return
            }

            /* 前端限制最多只能上传3张图片 */
            val list = picListLiveData.value
            // The count is checked against URLs that have already been uploaded, and the limit is
            // three.
            if (list != null && list.size >= 3) {
                Utils.toast(getApplication(), R.string.questions_edit_maxpic_hint)
                return
            }

            waitingLiveData.value = WaitingDialogData("上传中...", true)
            // The subscription is kept so that getUploadSubscription can give callers the upload
            // that is still running.
            uploadSubscription = ImageUtils.postImage(getApplication(), picturePath, object : ImageUtils.OnPostImageListener {
                override fun postSuccess(response: JSONObject?) {
                    // The dialog is hidden first, so it closes on every branch below, including
                    // the null response.
                    waitingLiveData.setValue(WaitingDialogData("上传中...", false))

                    if (response == null) {
                        Utils.toast(getApplication(), "图片上传失败，请检查网络")
                        return
                    }

                    val statusCode = response.getInt("statusCode")
                    // Only a 200 status appends the returned URL. Reassigning the same list to
                    // value is what notifies observers of the new picture.
                    if (statusCode == 200) {
                        val images = picListLiveData.value ?: arrayListOf()
                        images.add(response.getString("url"))
                        picListLiveData.value = images
                    } else if (statusCode == 403) {
                        Utils.toast(getApplication(), "图片违规")
                    } else {
                        Utils.toast(getApplication(), "图片上传失败，请检查网络")
                    }
                }

                override fun postFailure() {
                    Utils.toast(getApplication(), "图片上传失败，请检查网络")
                    waitingLiveData.setValue(WaitingDialogData("上传中...", false))
                }
            })
        }
    }

    /**
     * 删除上传了的图片
     */
    fun removePicture(oldPath: String) {
        val images = picListLiveData.value
        // The list is republished only when something was actually removed, so an unknown path
        // causes no extra notification.
        if (images != null && images.remove(oldPath)) {
            picListLiveData.value = images
        }
    }

    fun submitQuestion(): LiveData<Resource<ResponseBody>> {
        val submitEntity = QuestionsDetailEntity()
        submitEntity.title = title
        submitEntity.description = description
        submitEntity.tags =  selectedTags
        // An empty list stands in for a missing one, so the serialized body always carries an
        // images array.
        val images = if (picListLiveData.value == null) arrayListOf() else picListLiveData.value
        submitEntity.images = images!!
        val raw = GsonUtils.gson.toJson(submitEntity)
        val body = RequestBody.create(MediaType.parse("application/json"), raw)
        val observable: Observable<ResponseBody>
        // In edit mode the local questionEntity is overwritten with the submitted values, and the
        // PATCH targets its id. A new question is POSTed to communityId instead, which is null
        // unless loadCommunityTags has run.
        if (questionEntity != null) {
            /* PATCH */
            questionEntity?.tags = submitEntity.tags
            questionEntity?.images = submitEntity.images
            questionEntity?.title = submitEntity.title
            questionEntity?.description = submitEntity.description
            observable = apiService.patchQuestions(body, questionEntity?.id)
        } else {
            /* POST */
            observable = apiService.postQuestions(body, communityId)
        }
        // The request is wrapped in NetworkBoundResource, and the caller observes the returned
        // LiveData for the Resource status.
        return NetworkBoundResource(observable).asLiveData()
    }

    companion object {

    }
}
