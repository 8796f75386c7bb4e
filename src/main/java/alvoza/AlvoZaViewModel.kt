/*
 * Loads the data for a profile-style page into LiveData and turns a sign-in result into
 * navigation. refresh fetches upgrade info and the content card. Before the card's function list
 * is published, reminder flags are cleared for ids kept in shared preferences. requestSign calls
 * the sign-in endpoint and hands the result back to the caller, which can pass it to
 * handleSignResult to open a game, news item, column, generic link or the login screen.
 * Subscriptions from loadContentCard and fetchById are collected and disposed in onCleared.
 */
package alvoza

import account.UserSession
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.GameRouter
import app.analytics.PackageUtils
import app.event.Event
import app.tracking.toMainThreadTransformer
import com.gh.common.util.Utils
import app.utils.SharedPrefsHelper
import toast.ToastUtils
import com.gh.common.history.HistoryDatabase
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.entity.AppEntity
import com.gh.gamecenter.entity.AlvoZaContentCard
import com.gh.gamecenter.entity.SignEntity
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.subject.SubjectActivity
import com.fenrovio.assistant.HaloApp
import okhttp3.ResponseBody
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.HttpException
import kotlinx.coroutines.flow.Flow

class AlvoZaViewModel(application: Application) : AndroidViewModel(application) {
    private val api = RetrofitManager.getInstance().api
    private val newApi = RetrofitManager.getInstance().newApi
    // LiveData
    val appEntity = MutableLiveData<AppEntity>()
    /**
     * Becomes null when clearCardAndReload runs, so observers must handle an empty card.
     */
    val vipCard = MutableLiveData<AlvoZaContentCard.VipCard?>()
    val function = MutableLiveData<AlvoZaContentCard.Function?>()
    val toastMessage = MutableLiveData<Event<String?>?>()
    /**
     * Starts as false, and toggleFlag treats a null value as false before flipping it.
     */
    val flag = MutableLiveData<Boolean?>(false)

    /**
     * Emits the row count from the news DAO of the shared history database.
     */
    val historyCount: Flow<Int?> = HistoryDatabase.Companion.getInstance().getNewsDao().count()

    // Manage mode of the games tabs: a tab enters it, the page (or a tab switch) leaves it.
    private val manageState = MutableLiveData(false)

    // The order label a games tab asks the page to show (posted by the tabs).
    private val orderText = MutableLiveData<Event<String>>()

    fun manageState(): LiveData<Boolean> = manageState

    /**
     * Uses setValue, so enterManage and exitManage must be called on the main thread.
     */
    fun enterManage() {
        manageState.value = true
    }

    fun exitManage() {
        manageState.value = false
    }

    fun orderText(): LiveData<Event<String>> = orderText

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun loadAppEntity() {
        api.getUpgrade(
            PackageUtils.getAppVersionName(),
            PackageUtils.getBuildNumber(),
            HaloApp.getInstance().channel,
            Build.VERSION.SDK_INT
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object: Response<AppEntity?>() {
                // Only non-null data replaces appEntity, so a null response keeps the previous
                // value for observers.
                override fun onResponse(data: AppEntity?) {
                    super.onResponse(data)
                    if (data != null) {
                        appEntity.value = data
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadContentCard() {
        run {
            // The current server time from Utils is sent with the request, and errors are silently
            // dropped by the empty error handler below.
            val disposable = newApi.getAlvoZaContentCard(Utils.getServerTime(getApplication<Application>()))
                .compose(toMainThreadTransformer())
                .subscribe(
                    {
                        it?.let { card ->
                            vipCard.value = card.vipCard
                            // Becomes null when the card has no function section; otherwise the
                            // same object is published after its items are changed in place.
                            function.value = card.function?.let { f ->
                                val haveReadSet = SharedPrefsHelper.getStringSet2("addons_funcs_have_read") as HashSet<String>
                                f.data.forEach {
                                    // 已点开过的功能关闭提醒
                                    if (it.remindSwitch && haveReadSet.contains(it.id)) {
                                        it.remindSwitch = false
                                    }
                                }
                                f
                            }
                        }
                    },
                    {

                    }
                )
            // Collected so that onCleared can cancel a load that is still running.
            disposables.add(disposable)
        }
    }

    fun refresh() {
        loadAppEntity()
        loadContentCard()
    }

    fun clearCardAndReload() {
        // Clearing first lets observers drop the old VIP card while the reload runs; the function
        // list is left as it is.
        vipCard.value = null
        loadContentCard()
    }

    fun requestSign(successCallback: (SignEntity) -> Unit) {
        val context = getApplication<Application>().applicationContext
        api.signIn(UserSession.getInstance().userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Response<SignEntity?>() {
                override fun onResponse(response: SignEntity?) {
                    // A null body is ignored and the callback is not called.
                    response?.let { successCallback(it) }
                }

                override fun onFailure(he: HttpException?) {
                    // Only HTTP 401 is silent. A null exception gives a null code, which is not
                    // 401, so it still shows the network error toast.
                    if (he?.code() == 401) {
                        // 未登录状态下的请求失败不提示
                        return
                    }

                    val msg = context.getString(R.string.loading_network_error)
                    ToastUtils.showToast(msg)
                }
            })
    }

    fun handleSignResult(context: Context, signEntity: SignEntity) {
        // Null data or an empty type both lead to the login screen.
        signEntity.data?.let {
            if (TextUtils.isEmpty(it.type)) {
                GameRouter.openLogin(context)
                return
            }

            // Three types open dedicated screens with the same source label; any other type has
            // its fields copied into a LinkEntity for the generic router.
            when (it.type) {
                "game" -> GameDetailActivity.startGameDetailActivity(context, it.link, "(我的光环)+(签到)")
                "news" -> context.startActivity(NewsDetailActivity.newIntent(context, it.link, "(我的光环)+(签到)"))
                "column" -> SubjectActivity.startSubject(
                    context,
                    it.link,
                    null,
                    false,
                    null,
                    "(我的光环)+(签到)",
                    SubjectData.SubjectType.NORMAL
                )

                else -> GameRouter.openLink(
                    context,
                    LinkEntity().apply {
                        type = it.type
                        link = it.link
                        text = it.text
                        community = it.community
                        display = it.display
                    },
                    "(我的光环)+(签到)",
                    "",
                )
            }
        } ?: GameRouter.openLogin(context)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending content-card and badge subscriptions once the ViewModel is gone.
        disposables.dispose()
    }

    @SuppressLint("CheckResult")
    fun fetchById(id: String, successCallback: (ResponseBody) -> Unit, failureCallback: () -> Unit) {
        val disposable = api.receiveBadge(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object: BiResponse<ResponseBody>() {
                override fun onSuccess(t: ResponseBody) {
                    successCallback(t)
                }

                // The base failure handling runs first, then the caller's callback.
                override fun onFailure(e: Exception) {
                    super.onFailure(e)
                    failureCallback()
                }
            })
        disposables.add(disposable)
    }

    fun toggleFlag() {
        val old = flag.value ?: false
        flag.value = !old
    }

    /**
     * The timestamp and the server time are both in seconds. It reports a new day unless both fall
     * on the same day of the month and are at most 24 hours apart. Example: last at 23:00 on the
     * 5th, server at 01:00 on the 6th gives days 05 and 06, so the result is true. Two times 30
     * days apart with the same day number fail the 24-hour check, so the result is also true.
     */
    fun isNewDay(timestamp: Long): Boolean {
        val context = getApplication<Application>().applicationContext
        val sdf = SimpleDateFormat("dd", Locale.CHINA)
        val lastTimeMillis = timestamp * 1000L
        val serverTimeMillis = Utils.getServerTime(context) * 1000L
        val isToday = sdf.format(lastTimeMillis).toInt() == sdf.format(serverTimeMillis).toInt()
                && serverTimeMillis - lastTimeMillis <= 24 * 60 * 60 * 1000L
        return !isToday
    }

    /**
     * An unknown tag gives an empty title.
     */
    fun getLoginTitle(loginTag: String) = when (loginTag) {
        "qq" -> "我的光环-QQ"
        "wechat" -> "我的光环-微信"
        "weibo" -> "我的光环-新浪微博"
        else -> ""
    }

}
