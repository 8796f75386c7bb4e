package cg;

/**
 * When the package that a download URL installed was last launched, looked up through TheRouter.
 */
public interface LaunchTimeUtils {

    long getLastUsedTime(String url);
}
