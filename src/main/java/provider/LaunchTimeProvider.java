package provider;

/**
 * Last launch time of an installed package that GameInstall reads; looked up through TheRouter.
 */
public interface LaunchTimeProvider {
    long getLastLaunchTime(String packageName);
}
