package config;

/**
 * The app's settings service, looked up through TheRouter: the channel the build was made for and
 * the values of the remote config.
 */
public interface ConfigService {

    String getChannel();

    /**
     * The value stored under the key, or null when the config holds none.
     */
    Object getValue(String key, boolean refresh);
}
