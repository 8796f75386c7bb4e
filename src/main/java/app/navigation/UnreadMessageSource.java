package app.navigation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.MessageUnreadCount;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;

/**
 * Provides unread messages, an unread count and a flag; clearUnread and setUnreadVisible change
 * that state.
 */
public interface UnreadMessageSource {
    @sj0.m_2
    MediatorLiveData<MessageUnreadEntity> getUnreadMessages();

    void clearUnread();

    @sj0.m_2
    MutableLiveData<MessageUnreadCount> getUnreadCount();

    @sj0.m_2
    MutableLiveData<Boolean> getUnreadFlag();

    void setUnreadVisible(boolean visible);
}
