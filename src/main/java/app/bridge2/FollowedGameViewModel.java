package app.bridge2;

/**
 * App settings that the host registers with TheRouter: here the app ids of the QQ and WeChat
 * SDKs that sharing binds to, and the image-compression limits of uploads.
 */
public interface FollowedGameViewModel {
    String getQqAppId();

    String getWechatAppId();

    /** Files smaller than this many bytes are uploaded as they are. */
    long getSizeThreshold();

    /** JPEG quality (0-100) of a compressed image. */
    int getJpegQuality();

    /** The side limit in pixels of a compressed image. */
    int getSize();

    /** The long/short side ratio above which the short side is limited instead of the long one. */
    int getRatioThreshold();
}
