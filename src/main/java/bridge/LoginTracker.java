package bridge;

/**
 * The login statistics service looked up through TheRouter by the login page: each login step
 * ("logging", "success", ...) with the login type ("mobile", "qq", "wechat", ...) and the entrance
 * the login was started from.
 */
public interface LoginTracker {
    void trackLogin(String step, String type, String entrance);
}
