/*
 * ARouter service exposing one call to refresh the unread message count.
 */
package com.gh.gamecenter.core.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMessageUnreadRepositoryProvider extends IProvider {
    void refreshUnreadCount();
}
