package com.gh.gamecenter.feature.provider

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.MessageUnreadCount
import com.gh.gamecenter.feature.entity.MessageUnreadEntity

/**
 * 消息未读数 Repository Provider 接口
 */
interface IMessageUnreadRepositoryProvider : IProvider {
    
    /**
     * 获取未读数量的 LiveData
     */
    fun getUnreadCountLiveData(): MutableLiveData<MessageUnreadCount>?
    
    /**
     * 获取未读消息数据的 LiveData
     */
    fun getUnreadMessagesLiveData(): MediatorLiveData<MessageUnreadEntity?>?
    
    /**
     * 获取是否有未读消息的布尔状态 LiveData
     */
    fun getHasUnreadLiveData(): MutableLiveData<Boolean>?
    
    /**
     * 手动刷新未读消息数据
     */
    fun refreshUnreadCount()
    
    /**
     * 设置是否自动刷新状态
     */
    fun setAutoRefresh(isAutoRefreshing: Boolean)
}
