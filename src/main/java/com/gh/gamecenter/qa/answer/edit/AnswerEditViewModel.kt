/*
 * Backs the answer editor for one question: it submits a new or edited answer, keeps a server-side
 * draft in step with the editor, and uploads picked images. Every network call runs on the io
 * scheduler and reports back on the main thread through LiveData fields the screen observes, with
 * waitingDialog shown and hidden around submit and delete. answerId and draftId are mutable state
 * shared across calls: loadDraft can fill both in, and submitAnswer, saveDraft and deleteDrafts
 * then read them. Image uploads are tracked in two steps, a pending batch created in onPrepared
 * and completed in onFinished.
 */
package com.gh.gamecenter.qa.answer.edit

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment
import com.gh.common.syncpage.SyncDataEntity
import com.gh.common.syncpage.SyncPageRepository
import com.gh.common.util.EnergyTaskHelper
import com.gh.common.util.ImageUtils
import com.gh.common.util.MD5Utils
import app.tracking.UploadImageUtils
import com.gh.common.util.UrlFilterUtils
import app.extensions.rawPathOf
import com.gh.gamecenter.R
import com.gh.gamecenter.common.eventbus.EBReuse
import account.UserSession as UserManager
import com.gh.gamecenter.mvvm.Resource
import com.gh.gamecenter.qa.entity.AnswerDraftEntity
import com.gh.gamecenter.feature.entity.Questions
import app.lifecycle2.BaseRichEditorViewModel
import app.lifecycle2.ContentKind
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenvifen.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.utils.PathUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * An empty or null answerId means a new answer is being written; a non-empty one makes
 * submitAnswer update that answer and saveDraft attach it to the draft.
 */
class AnswerEditViewModel(application: Application,
                          var answerId: String?,
                          val originalContent: String?,
                          var draftId: String?,
                          val question: Questions)
    : BaseRichEditorViewModel(application) {

    private val api = RetrofitManager.getInstance(getApplication()).api

    /**
     * Each posted value carries the dialog text and whether the dialog should be shown (true) or
     * hidden (false); every request posts a show value and then a matching hide value.
     */
    val waitingDialog = MediatorLiveData<WaitingDialogFragment.Params>()
    /**
     * Holds the raw response body of a submit on success, or the HttpException on failure.
     */
    val contentResult = MediatorLiveData<Resource<String>>()

    private val imageUploadResult = MediatorLiveData<Resource<LinkedHashMap<String, String>>>()
    val deleteSuccess = MediatorLiveData<Boolean>()
    val draftContentLive = MediatorLiveData<String>()
    val saveSuccess = MediatorLiveData<Boolean>()

    /**
     * Pending upload batches, each keyed by the MD5 of an image URL; onPrepared adds a batch and
     * onFinished fills it in and removes it.
     */
    val uploadedImageMaps = arrayListOf<HashMap<String, String>>()
    var uploadDisposable: Disposable? = null
        private set
    /**
     * Last draft text known to be on the server, set by loadDraft and by automatic draft saves,
     * but not by manual saves.
     */
    var lastContent: String? = null
    val uploadedImagesLive = MutableLiveData<HashMap<String, String>>()
    val failedImagesLive = MutableLiveData<HashMap<String, String>>()
    /**
     * Keyed by the HTML-encoded raw path of each finished upload, with the value the uploader
     * returned for it.
     */
    val failedImageUrls = HashMap<String, String>()

    override fun getPostType(): ContentKind = ContentKind.ANSWER

    /**
     * An unchanged edit of an existing answer sends nothing, so it reports no "published" toast.
     */
    fun shouldShowPostToast(): Boolean = !unchangedEdit

    /**
     * Set only when an existing answer is submitted; for a new answer it keeps its earlier value,
     * which starts as false.
     */
    private var unchangedEdit = false

    fun submitAnswer(editContent: String) {
        waitingDialog.postValue(WaitingDialogFragment.Params("提交中...", true))

        val json = JSONObject()
        try {
            json.put("content", editContent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
        // A non-empty answerId selects the update endpoint, otherwise the answer is posted as new
        // under question.id.
        val single = if (!TextUtils.isEmpty(answerId)) {
            // Unchanged content of an existing answer is not sent again
            unchangedEdit = editContent == originalContent
            if (unchangedEdit) {
                // An empty body stands in for the response, so onResponse still runs, hides the
                // dialog and posts an empty success result without any network call.
                Single.just(ResponseBody.create(null, "")).toObservable()
            } else {
                api.updateAnswer(requestBody, answerId)
            }
        } else {
            api.postAnswer(requestBody, question.id)
        }

        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<ResponseBody>() {
                override fun onResponse(response: ResponseBody?) {
                    waitingDialog.postValue(WaitingDialogFragment.Params("提交中...", false))

                    // For an unchanged edit this is an empty string; the JSON parse below only
                    // runs for new answers, so it never sees that empty body.
                    val body = response?.string()
                    contentResult.postValue(Resource.success(body))

                    EventBus.getDefault().post(EBReuse("ANSWER_DRAFT_CHANGE_TAG"))

                    // Only a newly posted answer raises the question's answer count and reports
                    // the post_answer action with the new answer's _id from the response.
                    if (TextUtils.isEmpty(answerId)) {
                        syncAnswerCount()

                        try {
                            val answerId = JSONObject(body).optString("_id")
                            EnergyTaskHelper.sendActionWithId("post_answer", answerId)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(exception: HttpException?) {
                    waitingDialog.postValue(WaitingDialogFragment.Params("提交中...", false))
                    contentResult.postValue(Resource.error(exception))
                }
            })
    }

    fun deleteDrafts() {
        // Without a draft there is nothing to delete on the server, so success is reported at once
        // and no dialog is shown.
        if (draftId.isNullOrEmpty()) {
            deleteSuccess.postValue(true)
            return
        }
        waitingDialog.postValue(WaitingDialogFragment.Params("删除中...", true))
        val userId = UserManager.getInstance().userId
        api.deleteAnswerDrafts(userId, draftId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<ResponseBody>() {
                override fun onResponse(response: ResponseBody?) {
                    waitingDialog.postValue(WaitingDialogFragment.Params("删除中...", false))
                    deleteSuccess.postValue(true)
                    EventBus.getDefault().post(EBReuse("ANSWER_DRAFT_CHANGE_TAG"))

                }

                override fun onFailure(exception: HttpException?) {
                    waitingDialog.postValue(WaitingDialogFragment.Params("删除中...", false))
                    deleteSuccess.postValue(false)
                    // Failure both posts false and shows a network error toast, so observers need
                    // not show their own message.
                    Utils.toast(getApplication(), R.string.network_error_tip)
                }
            })
    }

    fun uploadImages(data: Intent) {
        val mSelected = Matisse.obtainResult(data)
        val imagePaths = ArrayList<String>()
        mSelected.forEach { uri ->
            val picturePath = PathUtils.getPath(getApplication(), uri)
            if (picturePath != null) {
                val file = File(picturePath)
                // Files over the limit are skipped one by one with a toast that gives the limit in
                // whole megabytes, so a 10485760-byte limit reads as 10.
                if (file.length() > ImageUtils.getUploadLimitSize()) {
                    val uploadLimit = ImageUtils.getUploadLimitSize() / 1024 / 1024
                    Utils.toast(getApplication(), getApplication<Application>().getString(R.string.upload_limit_tip, uploadLimit))
                    return@forEach
                }
                Utils.log("picturePath = $picturePath")
                imagePaths.add(picturePath)
            } else Utils.log("picturePath is null")
        }
        // If every pick was oversized or had no path, no upload starts and uploadDisposable keeps
        // its earlier value.
        if (imagePaths.size == 0) return

        uploadDisposable = UploadImageUtils.INSTANCE.uploadImages(UploadImageUtils.UploadType.answer, imagePaths, false,
            object : UploadImageUtils.MultiUploadListener {
                override fun onProgress(total: Long, uploaded: Long) {}

                override fun onPartialResult(resultMap: Map<String, String>) {}

                // Creates the pending batch with empty values so the editor can show placeholders
                // before any upload completes.
                override fun onPrepared(uploadedImageUrls: List<String>) {
                    val maps = HashMap<String, String>()
                    uploadedImageUrls.forEach {
                        maps[MD5Utils.getUrlMD5(it)] = ""
                    }
                    uploadedImageMaps.add(maps)
                    uploadedImagesLive.postValue(maps)
                }

                override fun onFinished(map: LinkedHashMap<String, String>, errorMap: Map<String, Exception>) {
                    // The batch is found by the MD5 of the first finished URL, which works only if
                    // onFinished reports the same URLs that onPrepared did.
                    val maps = uploadedImageMaps.firstOrNull {
                        it.containsKey(MD5Utils.getUrlMD5(map.entries.iterator().next().key))
                    }
                    maps?.let {
                        map.keys.forEach { uploadedImageUrl ->
                            it[MD5Utils.getUrlMD5(uploadedImageUrl)] = "file:///${uploadedImageUrl.rawPathOf()}"
                            failedImageUrls[TextUtils.htmlEncode(uploadedImageUrl).rawPathOf()] = map[uploadedImageUrl] ?: ""
                        }
                        failedImagesLive.postValue(it)
                        uploadedImageMaps.remove(maps)
                    }

                    // Failures are counted as picked paths minus finished results: 5 picked with 3
                    // finished gives 2.
                    val errorCount = imagePaths.size - map.size
                    if (errorCount > 0) {
                        errorMap.values.forEach {
                            if (it is HttpException && it.code() == 403) {
                                Utils.toast(getApplication(), "${errorCount}张违规图片上传失败")
                                // A 403 on any failed image counts the whole shortfall as rejected
                                // content, and the return ends onFinished so the generic toast is
                                // skipped.
                                return
                            }
                        }
                        Utils.toast(getApplication(), "${errorCount}张图片上传失败")
                    }
                }

                override fun onFailed(errorMap: Map<String, Exception>) {
                    // Here every picked image counts as failed, because the whole batch failed.
                    val errorCount = imagePaths.size
                    errorMap.values.forEach {
                        if (it is HttpException && it.code() == 403) {
                            Utils.toast(getApplication(), "${errorCount}张违规图片上传失败")
                            return
                        }
                    }
                    if (errorCount == 1) {
                        Utils.toast(getApplication(), "图片上传失败")
                    } else {
                        Utils.toast(getApplication(), "${errorCount}张图片上传失败")
                    }
                }

            })
    }

    fun loadDraft() {
        // The draft is looked up by question and filtered by answer_id, so editing an existing
        // answer loads that answer's draft rather than a new-answer draft.
        api.getUserAnswerDrafts(question.id, UrlFilterUtils.getFilterQuery("answer_id", answerId), Utils.getTime(getApplication()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<AnswerDraftEntity>() {
                override fun onResponse(response: AnswerDraftEntity?) {
                    val content = response?.content
                    if (content != null) {
                        draftContentLive.postValue(content)
                        lastContent = content
                    }
                    // draftId is always replaced, becoming null when the server returns no draft,
                    // while answerId is only replaced by a non-empty value so a known answer is
                    // never cleared.
                    draftId = response?.id
                    val newAnswerId = response?.answerId
                    if (!TextUtils.isEmpty(newAnswerId)) {
                        answerId = newAnswerId
                    }
                }
            })
    }

    /**
     * Counts automatic saves since the last toast; manual saves neither read nor reset it.
     */
    private var draftSaveCount = 0

    fun saveDraft(editContent: String, isManualSave: Boolean) {
        val json = JSONObject()
        try {
            json.put("content", editContent)
            json.put("question_id", question.id)
            // answer_id is sent only for an existing answer, so drafts of new answers carry just
            // the content and question_id.
            if (!answerId.isNullOrEmpty()) {
                json.put("answer_id", answerId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
        val userId = UserManager.getInstance().userId

        api.postAnswerDrafts(requestBody, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<ResponseBody>() {
                override fun onResponse(response: ResponseBody?) {
                    super.onResponse(response)
                    // A manual save reports its result and tells other screens the drafts changed;
                    // an automatic save only updates lastContent and the counter.
                    if (isManualSave) {
                        saveSuccess.postValue(true)
                        Utils.toast(getApplication(), "回答已保存到草稿箱")
                        EventBus.getDefault().post(EBReuse("ANSWER_DRAFT_CHANGE_TAG"))
                    } else {
                        // Automatic saves only show the toast every few saves
                        if (draftSaveCount >= 3) {
                            draftSaveCount = 0
                            Utils.toast(getApplication(), "回答已保存到草稿箱")
                        } else {
                            draftSaveCount++
                        }
                        lastContent = editContent
                    }
                }

                override fun onFailure(exception: HttpException?) {
                    super.onFailure(exception)
                    // A failed automatic save posts nothing, so only manual saves can report
                    // false.
                    if (isManualSave) saveSuccess.postValue(false)
                }
            })
    }

    private fun syncAnswerCount() {
        // The pre-increment changes the shared question object itself before the sync is posted,
        // so an answerCount of 7 becomes 8 both locally and in the synced data.
        SyncPageRepository.postSyncData(SyncDataEntity(question.id,
            "ANSWER_COUNT", ++question.answerCount, checkFieldEntity = true))
    }

    /**
     * Passes its constructor values unchanged to the view model, so the screen can supply the
     * answer, draft and question at creation.
     */
    class Factory(private val application: Application,
                  private val answerId: String?,
                  private val originalContent: String?,
                  private val draftId: String?,
                  private val question: Questions) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked and assumes the requested class is AnswerEditViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AnswerEditViewModel(application, answerId, originalContent, draftId, question) as T

    }

}
