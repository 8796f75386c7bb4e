package message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.gh.gamecenter.feature.entity.MessageUnreadEntity

/**
 * The signed-in user's unread message counts as the "me" screen and the fans list read them,
 * held by [MessageUnreadRepository] and shared by every screen.
 */
class MessageViewModel(application: Application) : AndroidViewModel(application) {

    enum class UnreadType { FANS }

    private val unread = MessageUnreadRepository.getUnreadMessagesLiveData()

    fun refreshUnreadCount() = MessageUnreadRepository.refreshUnreadCount()

    fun unreadCount(): LiveData<MessageUnreadEntity?> = unread

    fun hasFansUnread(): LiveData<Boolean> = unread.map { (it?.fans ?: 0) > 0 }

    /** Forgets the counts (no one is signed in). */
    fun clearUnread() {
        unread.value = null
    }

    /**
     * null: no counts; the unread count of the kinds other than fans where there is one; else -1
     * (a dot) while new fans are unread; else 0.
     */
    fun redPointCount(): LiveData<Int?> = unread.map { entity ->
        entity?.let { e -> (e.total - e.fans).takeIf { it > 0 } ?: if (e.fans > 0) -1 else 0 }
    }

    /** Marks the unread messages of [type] as read here, taking them off the counts. */
    fun markRead(type: UnreadType) {
        val entity = unread.value ?: return
        unread.value = when (type) {
            UnreadType.FANS -> entity.copy(total = entity.total - entity.fans, fans = 0)
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MessageViewModel(application) as T
    }
}
