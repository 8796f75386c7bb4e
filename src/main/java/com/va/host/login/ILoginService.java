/*
 * Contract for reading, clearing and logging out the stored user login.
 */
package com.va.host.login;

public interface ILoginService {

    void logout();

    void addListener(Runnable listener);

    void clearUserInfo();

    void clear();

    PluginAuthorizeEntity getUserInfo();

    String getToken();

}
