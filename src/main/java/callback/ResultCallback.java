package callback;

/**
 * A result handed back once, e.g. whether the user agreed to the privacy policy dialog
 * (com.gh.common.util.DialogUtils.showPrivacyPolicyDialog).
 */
public interface ResultCallback<T> {
    void onCallback(T result);
}
