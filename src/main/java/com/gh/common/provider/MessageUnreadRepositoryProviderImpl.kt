/*
 * Routed service that exposes MessageUnreadRepository's unread state to other modules: LiveData
 * for the messages, the count and a has-unread flag, plus calls that refresh the count and switch
 * automatic refresh. All state lives in the repository.
 */
package com.gh.common.provider

import message.MessageUnreadRepository

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.IMessageUnreadRepositoryProvider

/**
 * MessageUnreadRepository暴露服务实现类
 */
@Route(path = "/services/messageUnreadRepository", name = "MessageUnreadRepository暴露服务")
class MessageUnreadRepositoryProviderImpl : IMessageUnreadRepositoryProvider {

    /**
     * The return types of these getters are inferred from the repository methods.
     */
    override fun getUnreadMessagesLiveData() = MessageUnreadRepository.getUnreadMessagesLiveData()

    override fun refreshUnreadCount() {
        MessageUnreadRepository.refreshUnreadCount()
    }

    override fun setAutoRefresh(autoRefresh: Boolean) {
        MessageUnreadRepository.setAutoRefresh(autoRefresh)
    }

    override fun getUnreadCountLiveData() = MessageUnreadRepository.getUnreadCountLiveData()

    override fun getHasUnreadLiveData() = MessageUnreadRepository.getHasUnreadLiveData()

    override fun init(context: Context?) {
    }
}
