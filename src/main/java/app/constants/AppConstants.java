/*
 * Holds shared string constants for the application: identifier strings for sessions, devices,
 * certification details, module fields and settings switches; Chinese message texts; and the
 * addresses of three legal documents. Every field is public, static and final, so callers read
 * them through the class name. The only constructor is private, and the class makes its one shared
 * instance itself at the bottom.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

/**
 * Class for putting application wide constants
 *
 */

public final class AppConstants {

  /**
   * Private, so no other class can create an instance; the single object in instance is made here
   * inside the class.
   */
  private AppConstants() {
  }

  /**
   * Each field here is a static final String set from a literal, so Java inlines the value into
   * every class that reads it, and changing a value means recompiling those classes too.
   */
  @NotNull public final static String clearOldVaData = "clear_old_Va_data";

  /** 下载完成apk文件后是否自动安装（设置页面开关）
   */
  @NotNull public final static String autoInstallApkWhenDownloaded = "auto_install_apk_when_downloaded";

  /** 保存sessionId  */
  @NotNull public final static String sessionId = "sp_session_id";

  /** 是否首次启动  */
  @NotNull public final static String firstStartup = "first_startup";

  @NotNull public final static String testFlavor = "test_flavor";

  /** 隐藏游戏列表 */
  @NotNull public final static String hiddenGameList = "hidden_game_list";

  /** 插件信息  */
  @NotNull public final static String pluginInfo =  "sp_plugin_info";
  /**
   * 忽略反馈的游戏ID列表
   */
  @NotNull public final static String ignoredFeedbackGameIdList =  "ignored_feedback_game_id_list";

  /**
   * Unlike the other identifiers, this value starts with an underscore, so any code that matches
   * on it must use the value exactly as written, underscore included.
   */
  @NotNull public final static String appTotalTime =  "_appTotalTime";
  @NotNull public final static String emptyD = "";
  @NotNull public final static String emptyE = "";
  @NotNull public final static String emptyF = "";
  @NotNull public final static String emptyG = "";
  /**
   * These three hold Chinese display wording rather than identifiers, so editing them changes the
   * wording wherever they are used, not any stored data.
   */
  @NotNull public final static String networkErrorText = "嗷，网络好像开小差了~";
  @NotNull public final static String emptyContentText = "这里还没有东西哦~";
  @NotNull public final static String noMoreContentText = "没有更多内容了哦~";
  @NotNull public final static String emptyH = "";
  @NotNull public final static String emptyI = "";
  @NotNull public final static String emptyJ = "";
  @NotNull public final static String homeRecentlyPlayedLabel = "首页-最近在玩";
  @NotNull public final static String mineMyGamesLabel = "我的-我的游戏";

  @NotNull public final static String settingsPrefsName= "settings";
  @NotNull public final static String emptyN = "";
  @NotNull public final static String emptyM = "";
  @NotNull public final static String emptyO = "";
  @NotNull public final static String deviceId = "device_id";

  /** VA 游戏会话 ID */
  @NotNull public final static String vaGameSessionId = "va_game_session_id";
  @NotNull public final static String emptyP = "";
  /**
   * Held as the two-character string "-1", not an integer, so comparisons against it must use
   * string equality.
   */
  @NotNull public final static String sentinelQ = "-1";
  @NotNull public final static String emptyR = "";
  @NotNull public final static String isDevEnv = "is_dev_env";
  @NotNull public final static String emptyS = "";
  @NotNull public final static String sentinelT = "-1";
  @NotNull public final static String emptyU = "";

  /**
   * These four share the module prefix in both name and value.
   */
  @NotNull public final static String moduleId = "module_id";
  @NotNull public final static String moduleName = "module_name";
  @NotNull public final static String moduleSequence = "module_sequence";
  @NotNull public final static String moduleStyle = "module_style";
  @NotNull public final static String emptyZ = "";

  @NotNull public final static String imei = "imei";
  @NotNull public final static String androidId = "android_id";
  /**
   * Kept apart from androidId so the plain and the Base64 forms stay separate entries.
   */
  @NotNull public final static String base64AndroidId = "base_64_android_id";
  @NotNull public static final String emptyNValue = "";

  /** 最近预约手机号 */
  @NotNull public final static String lastReservedMobile = "last_reserved_mobile";
  /** 设备信息 */
  @NotNull public final static String deviceInfoFromGh = "device_info_from_gh";

  /**
   * All four certification values share the same prefix, so they can be told apart from the other
   * identifiers.
   */
  @NotNull public final static String personalCertificationId = "sp_personal_certification_id";
  @NotNull public final static String personalCertificationName = "sp_personal_certification_name";
  @NotNull public final static String personalCertificationType = "sp_personal_certification_type";
  @NotNull public final static String personalCertificationRevise = "sp_personal_certification_revise";
  @NotNull public final static  String token = "token";


  /** 用户是否已同意隐私政策 */
  @NotNull public final static String userHasAcceptedPrivacyPolicy = "user_has_accepted_privacy_policy";
  @NotNull public final static String emptyV = "";
  @NotNull public final static String emptyW = "";

  /**
   * Full addresses fixed at build time, so changing a document location needs a new build.
   */
  @NotNull public final static String privacyPolicyUrl = "https://static.appsite.example/legal/privacy.html";
  @NotNull public final static String userAgreementUrl = "https://static.appsite.example/legal/user-agreement.html";
  @NotNull public final static String appPermissionsUrl = "https://static.appsite.example/legal/app-permissions.html";

  /**
   * Created when the class is first initialized; because the class has no instance fields, this
   * object carries no state of its own.
   */
  @NotNull public final static AppConstants instance = new AppConstants();

}
