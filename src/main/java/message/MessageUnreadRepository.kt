package message

import account.UserSession
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.feature.entity.MessageUnreadCount
import com.gh.gamecenter.feature.entity.MessageUnreadEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in user's unread counts, shared by the whole app: the per-kind message counts
 * (users/{user_id}/messages:unread_count) and the message list's unread total
 * (messages/count/unread). Nothing is fetched while no one is signed in.
 */
object MessageUnreadRepository {

    private val unreadMessagesLiveData = MediatorLiveData<MessageUnreadEntity?>()
    private val unreadCountLiveData = MutableLiveData<MessageUnreadCount>()
    private val hasUnreadLiveData = MutableLiveData<Boolean>()

    /** Whether screens may refresh the counts by themselves (set through the provider service). */
    @JvmStatic
    var isAutoRefreshing = true
        private set

    @JvmStatic
    fun getUnreadMessagesLiveData(): MediatorLiveData<MessageUnreadEntity?> = unreadMessagesLiveData

    @JvmStatic
    fun getUnreadCountLiveData(): MutableLiveData<MessageUnreadCount> = unreadCountLiveData

    /** True while the per-kind counts hold any unread message. */
    @JvmStatic
    fun getHasUnreadLiveData(): MutableLiveData<Boolean> = hasUnreadLiveData

    @JvmStatic
    fun setAutoRefresh(isAutoRefreshing: Boolean) {
        this.isAutoRefreshing = isAutoRefreshing
    }

    /** Fetches the per-kind message counts. */
    @JvmStatic
    fun refreshUnreadCount() {
        val session = UserSession.getInstance()
        if (!session.isLoggedIn()) return
        RetrofitManager.getInstance().getApi().getMessagesUnreadCount(session.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<MessageUnreadEntity>() {
                override fun onResponse(response: MessageUnreadEntity?) {
                    unreadMessagesLiveData.value = response
                    hasUnreadLiveData.value = (response?.total ?: 0) > 0
                }
            })
    }

    /**
     * Fetches the message list's unread total, and with [includeMessages] the per-kind counts too
     * (a caller that has just fetched those passes false).
     */
    @JvmStatic
    fun refreshAllCounts(includeMessages: Boolean) {
        if (!UserSession.getInstance().isLoggedIn()) return
        if (includeMessages) refreshUnreadCount()
        RetrofitManager.getInstance().getApi().getUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ unreadCountLiveData.value = it }, { })
    }
}
