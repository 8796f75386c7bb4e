/*
 * Loads the total number of a user's games and exposes it as LiveData, and passes delete counts to
 * collectors through a shared flow. The count is requested once when the view model is created,
 * and it can be loaded again by calling loadTotalCount. The factory builds the view model for a
 * given user id.
 */
package personalhome.game

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import gamehelper.ToastUtils2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class UserGameViewModel(application: Application, private val mUserId: String) : AndroidViewModel(application) {

    var totalCount: MutableLiveData<Int> = MutableLiveData<Int>()

    private val _deleteEvents = MutableSharedFlow<Int>()
    val deleteEventsFlow = _deleteEvents.asSharedFlow()

    init {
        loadTotalCount()
    }

    fun deleteComment(count: Int) {
        // The flow has no replay, so a count emitted while nothing is collecting is lost.
        viewModelScope.launch { _deleteEvents.emit(count) }
    }

    @SuppressLint("CheckResult")
    fun loadTotalCount() {
        RetrofitManager.getInstance().api
            .fetchTotalCount(mUserId, ToastUtils2.sign(getApplication<Application>()))
            .subscribeOn(oa0.b_2.d())
            .observeOn(o90.a_2.c())
            .subscribe(object : BiResponse<Response<ResponseBody>>() {
                override fun onSuccess(data: Response<ResponseBody>) {
                    // 总数由响应头 Total 给出
                    val countStr = data.headers()["Total"]
                    // The count comes from the response's Total header; a missing or empty header
                    // gives 0, and "12" gives 12.
                    totalCount.value = if (!TextUtils.isEmpty(countStr) && countStr != null) countStr.toInt() else 0
                }
            })
    }

    class UserGameViewModelFactory(private val userId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this factory always builds a UserGameViewModel and casts it
            // to T.
            return UserGameViewModel(HaloApp.getInstance().application, userId) as T
        }
    }
}
