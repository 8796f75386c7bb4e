/*
 * String constants that name fields for event and crash reports; the class holds only keys, with
 * no values or logic.
 */
package app.log;

public class EventKeys {
   public static final String APP_32_VERSION = "app_32_version";
   public static final String APP_64_VERSION = "app_64_version";
   public static final String APP_TOTAL_TIME = "app_total_time";
   public static final String APP_VERSION = "app_version";
   public static final String ARCHITECTURE = "architecture";
   public static final String CLOUD_SAVE_SETTING = "cloud_save_setting";
   public static final String CODE = "code";
   public static final String CRASH_PROCESS = "crash_process";
   public static final String CRASH_TYPE = "crash_type";
   public static final String DIA = "dia";
   public static final String DURATION = "duration";
   public static final String ENTRANCE = "entrance";
   public static final String ERROR = "error";
   public static final String EVENT = "event";
   /**
    * GameEventReporter writes game_id, game_name, entrance, is_first, duration and package_name as
    * literal strings rather than through these constants, so editing a value here leaves those
    * payloads unchanged.
    */
   public static final String GAME_ID = "game_id";
   public static final String GAME_NAME = "game_name";
   public static final String GAME_PLAY_TIME = "game_play_time";
   public static final String GID = "gid";
   public static final String GID_FROM_GH = "gid_from_gh";
   public static final String GOOGLE_SERVICE_STATUS = "google_service_status";
   public static final String HAS_STORAGE_PERMISSION = "has_storage_permission";
   public static final String HOST_VERSION = "host_version";
   public static final String IS_FIRST = "is_first";
   public static final String IS_INSTALLED_GOOGLE_SERVICE = "is_installed_google_service";
   public static final String LAUNCH_ID = "launch_id";
   public static final String MAC = "mac";
   public static final String MANUFACTURER = "manufacturer";
   /**
    * Unlike the other entries, this value is not the lower-case form of the constant name, so a
    * search for the name will not turn up the key as sent.
    */
   public static final String MISC_KEY = "jnfj";
   public static final String MODEL = "model";
   public static final String NETWORK = "network";
   public static final String OAID = "oaid";
   /**
    * Same value as GameEventReporter.PACKAGE_NAME_KEY, which is declared separately, so changing
    * one does not change the other.
    */
   public static final String PACKAGE_NAME = "package_name";
   public static final String PRIVACY_STATUS = "privacy_status";
   public static final String ROM = "rom";
   public static final String SESSION_ID = "session_id";
   public static final String SINICIZATION_FUNCTION_SETTING = "sinicization_function_setting";
   public static final String TIMESTAMP = "timestamp";
   public static final String VA_VERSION = "va_version";
   /**
    * The entries from here on are appended outside the alphabetical order of the ones above.
    */
   public static final String HOST_CHANNEL = "host_channel";
   public static final String INTERVAL = "interval";
   public static final String ANDROID_VERSION = "android_version";
   public static final String CRASH_MESSAGE = "crash_message";
   public static final String ACCELERATOR_STATUS = "accelerator_status";
   public static final String ACCELERATOR_STATUS_SETTING = "accelerator_status_setting";
}
