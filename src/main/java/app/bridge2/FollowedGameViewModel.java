package app.bridge2;

/**
 * App settings that the host registers with TheRouter: here the app ids of the QQ and WeChat
 * SDKs that sharing binds to.
 */
public interface FollowedGameViewModel {
    String getQqAppId();

    String getWechatAppId();
}
