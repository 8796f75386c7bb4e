/*
 * Fixed settings for analytics. SensorsHelper.init hands SENSORS_SERVER_URL to the SDK options,
 * and logging is turned off there as well.
 */
package analytics.sensors;

public final class SensorsConfig {

    public static final String SENSORS_PACKAGE = "com.gh.gamecenter.sensorsdata";

    public static final String BUILD_TYPE = "release";

    public static final String BUILD_FLAVOR = "publish";
    public static final boolean DEBUG = false;

    public static final String SENSORS_SERVER_URL = "https://sensors-data-api.example/sa?project=produciton_2";

    /**
     * Holds the same string as SENSORS_SERVER_URL.
     */
    public static final String SENSORS_SERVER_URL_BACKUP = "https://sensors-data-api.example/sa?project=produciton_2";
}
