/*
 * Implements login access over two stores: the auth session, which holds the access token, and
 * AuthorizeStore, which persists the authorization record in the host runtime's context.
 * getUserInfo and logout act only on the persisted record, while getToken and clearUserInfo act
 * only on the session, so logging out does not by itself clear the session token. Listener
 * handling is passed on to the shared PendingTask singleton.
 */
package com.va.host.login;

import app.auth.AuthSession;
import auth.AuthorizeStore;
import app.threading.PendingTask;

import com.lg.vspace.login.db.AuthorizeEntity;

import runtime.HostRuntime;

/**
 * 登录相关的服务
 */
public class LoginService implements ILoginService {


    @Override
    public void addListener(Runnable listener) {
        // The listener is kept as PendingTask's pending task; clear() drops it through the same
        // singleton.
        PendingTask.INSTANCE.setPending(listener);
    }

    @Override
    public void clear() {
        PendingTask.INSTANCE.clearPending();
    }

    @Override
    public void clearUserInfo() {
        AuthSession.Companion.clearSession();
    }

    @Override
    public String getToken() {
        return AuthSession.Companion.getAccessToken();
    }

    @Override
    public PluginAuthorizeEntity getUserInfo() {
        AuthorizeEntity authorizeEntity = AuthorizeStore.INSTANCE.query(HostRuntime.getInstance().getContext());
        // With no stored record, such as after logout() deleted it, callers get null rather than
        // an empty entity.
        if (authorizeEntity != null) {
            return new PluginAuthorizeEntity(authorizeEntity.getUserId(), authorizeEntity.getToken(), authorizeEntity.getUserName(), authorizeEntity.getUserAvatar());
        } else {
            return null;
        }
    }

    @Override
    public void logout() {
        // 清空数据库中的授权数据
        AuthorizeStore.INSTANCE.delete(HostRuntime.getInstance().getContext());
    }
}
