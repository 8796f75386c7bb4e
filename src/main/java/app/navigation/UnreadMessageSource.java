package app.navigation;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;

import com.gh.gamecenter.feature.entity.MessageUnreadCount;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;

/**
 * Provides unread messages, an unread count and a flag; clearUnread and setUnreadVisible change
 * that state.
 */
public interface UnreadMessageSource {
    @sj0.m_2
    o0_2<MessageUnreadEntity> getUnreadMessages();

    void clearUnread();

    @sj0.m_2
    q0_2<MessageUnreadCount> getUnreadCount();

    @sj0.m_2
    q0_2<Boolean> getUnreadFlag();

    void setUnreadVisible(boolean visible);
}
