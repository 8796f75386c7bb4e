/*
 * Loads a subject's name and then its column settings, and publishes each through LiveData.
 * Construction starts the chain: a known name is posted at once, a missing one is fetched first,
 * and the settings request always comes after the name step, whether that step succeeds or fails.
 * Both requests run on the io scheduler and call back on the main thread, writing the name,
 * typeList and tagType into the shared SubjectData. A null posted to settingLiveData means either
 * no SubjectData or a failed settings request.
 */
package com.gh.gamecenter.subject.refactor

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.text.TextUtils
import com.gh.common.constant.Config
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.retrofit.JSONObjectResponse
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class SubjectViewModel(application: Application, subjectData: SubjectData?) : AndroidViewModel(application) {
    var subjectData: SubjectData? = subjectData
        /**
         * Only the view model can replace the reference, but its fields are changed in place by
         * the network callbacks.
         */
        private set
    val subjectNameLiveData = MutableLiveData<String>()
    val settingLiveData = MutableLiveData<SubjectSettingEntity>()

    init {
        // Loading starts as soon as the view model is built; initSubject can be called again to
        // reload.
        initSubject()
    }

    fun initSubject() {
        subjectData?.run {
            if (subjectName.isNullOrEmpty()) {
                fetchSubjectName()
            } else {
                subjectNameLiveData.postValue(subjectName)
                fetchColumnSettings()
            }
        } ?: settingLiveData.postValue(null)
    }

    private fun fetchSubjectName() {
        RetrofitManager.getInstance(getApplication())
            .api
            .getColumnName(subjectData?.subjectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : JSONObjectResponse() {
                override fun onResponse(response: JSONObject) {
                    var subjectName = response.getString("name")
                    // The rename runs only for a non-empty name.
                    if (!TextUtils.isEmpty(subjectName) && !Config.isShowPlugin()) {
                        // 将名称里的“插件”换成“游戏”
                        subjectName = subjectName.replace("插件", "游戏")
                    }
                    // The name is saved to subjectData before it is posted and before the settings
                    // request, so later readers see it.
                    subjectData?.subjectName = subjectName
                    subjectNameLiveData.postValue(subjectName)
                    fetchColumnSettings()
                }

                override fun onFailure(e: HttpException?) {
                    super.onFailure(e)
                    // On failure the fallback name 专题 is used and settings are still fetched.
                    val subjectName = "专题"
                    subjectNameLiveData.postValue(subjectName)
                    subjectData?.subjectName = subjectName
                    fetchColumnSettings()
                }
            })
    }

    private fun fetchColumnSettings() {
        RetrofitManager.getInstance(getApplication())
            .api
            .getColumnSetting(subjectData?.subjectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<SubjectSettingEntity>() {
                override fun onResponse(response: SubjectSettingEntity?) {
                    super.onResponse(response)
                    val content: MutableList<String> = response!!.typeEntity.content
                    // The response's own list gets 全部 inserted in place at index 0, e.g. ["A","B"]
                    // becomes ["全部","A","B"].
                    content.add(0, "全部")
                    subjectData?.typeList = content
                    subjectData?.tagType = response.tag
                    // Posted after typeList and tagType are set, so observers read updated
                    // subjectData.
                    settingLiveData.postValue(response)
                }

                override fun onFailure(e: HttpException?) {
                    super.onFailure(e)
                    settingLiveData.postValue(null)
                }
            })
    }

    class Factory(private val application: Application, private val subjectData: SubjectData?) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a SubjectViewModel; a null subjectData is
            // passed through.
            return SubjectViewModel(application, subjectData) as T
        }
    }
}
