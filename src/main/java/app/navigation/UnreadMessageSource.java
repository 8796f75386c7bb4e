/*
 * Exposes unread message state as LiveData (an unread entity, a count and a flag, each possibly
 * null), plus calls to clear unread messages and toggle unread visibility.
 */
package app.navigation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.MessageUnreadCount;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;

public interface UnreadMessageSource {
    @org.jetbrains.annotations.Nullable
    MediatorLiveData<MessageUnreadEntity> getUnreadMessages();

    void clearUnread();

    @org.jetbrains.annotations.Nullable
    MutableLiveData<MessageUnreadCount> getUnreadCount();

    @org.jetbrains.annotations.Nullable
    MutableLiveData<Boolean> getUnreadFlag();

    void setUnreadVisible(boolean visible);
}
