package com.va.host.login;

/**
 * The signed-in user as the host hands it to a plug-in (ILoginService.getUserInfo).
 */
public class PluginAuthorizeEntity {
    public final String userId;
    public final String token;
    public final String userName;
    public final String userAvatar;

    public PluginAuthorizeEntity(String userId, String token, String userName, String userAvatar) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
