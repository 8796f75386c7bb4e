package app.constants;

import annotations3.l_2;

/**
 * Class for putting application wide constants
 *
 */

public final class AppConstants {

  private AppConstants() {
  }

  @l_2 public final static String clearOldVaData = "clear_old_Va_data";

  /** 下载完成apk文件后是否自动安装（设置页面开关）
   */
  @l_2 public final static String autoInstallApkWhenDownloaded = "auto_install_apk_when_downloaded";

  /** 保存sessionId  */
  @l_2 public final static String sessionId = "sp_session_id";

  /** 是否首次启动  */
  @l_2 public final static String firstStartup = "first_startup";

  @l_2 public final static String testFlavor = "test_flavor";

  /** 隐藏游戏列表 */
  @l_2 public final static String hiddenGameList = "hidden_game_list";

  /** 插件信息  */
  @l_2 public final static String pluginInfo =  "sp_plugin_info";
  /**
   * 忽略反馈的游戏ID列表
   */
  @l_2 public final static String ignoredFeedbackGameIdList =  "ignored_feedback_game_id_list";

  @l_2 public final static String appTotalTime =  "_appTotalTime";
  @l_2 public final static String emptyD = "";
  @l_2 public final static String emptyE = "";
  @l_2 public final static String emptyF = "";
  @l_2 public final static String emptyG = "";
  @l_2 public final static String networkErrorText = "嗷，网络好像开小差了~";
  @l_2 public final static String emptyContentText = "这里还没有东西哦~";
  @l_2 public final static String noMoreContentText = "没有更多内容了哦~";
  @l_2 public final static String emptyH = "";
  @l_2 public final static String emptyI = "";
  @l_2 public final static String emptyJ = "";
  @l_2 public final static String homeRecentlyPlayedLabel = "首页-最近在玩";
  @l_2 public final static String mineMyGamesLabel = "我的-我的游戏";

  @l_2 public final static String settingsPrefsName= "settings";
  @l_2 public final static String emptyN = "";
  @l_2 public final static String emptyM = "";
  @l_2 public final static String emptyO = "";
  @l_2 public final static String deviceId = "device_id";

  /** VA 游戏会话 ID */
  @l_2 public final static String vaGameSessionId = "va_game_session_id";
  @l_2 public final static String emptyP = "";
  @l_2 public final static String sentinelQ = "-1";
  @l_2 public final static String emptyR = "";
  @l_2 public final static String isDevEnv = "is_dev_env";
  @l_2 public final static String emptyS = "";
  @l_2 public final static String sentinelT = "-1";
  @l_2 public final static String emptyU = "";

  @l_2 public final static String moduleId = "module_id";
  @l_2 public final static String moduleName = "module_name";
  @l_2 public final static String moduleSequence = "module_sequence";
  @l_2 public final static String moduleStyle = "module_style";
  @l_2 public final static String emptyZ = "";

  @l_2 public final static String imei = "imei";
  @l_2 public final static String androidId = "android_id";
  @l_2 public final static String base64AndroidId = "base_64_android_id";
  @l_2 public static final String emptyNValue = "";

  /** 最近预约手机号 */
  @l_2 public final static String lastReservedMobile = "last_reserved_mobile";
  /** 设备信息 */
  @l_2 public final static String deviceInfoFromGh = "device_info_from_gh";

  @l_2 public final static String personalCertificationId = "sp_personal_certification_id";
  @l_2 public final static String personalCertificationName = "sp_personal_certification_name";
  @l_2 public final static String personalCertificationType = "sp_personal_certification_type";
  @l_2 public final static String personalCertificationRevise = "sp_personal_certification_revise";
  @l_2 public final static  String token = "token";


  /** 用户是否已同意隐私政策 */
  @l_2 public final static String userHasAcceptedPrivacyPolicy = "user_has_accepted_privacy_policy";
  @l_2 public final static String emptyV = "";
  @l_2 public final static String emptyW = "";

  @l_2 public final static String privacyPolicyUrl = "https://static.appsite.example/legal/privacy.html";
  @l_2 public final static String userAgreementUrl = "https://static.appsite.example/legal/user-agreement.html";
  @l_2 public final static String appPermissionsUrl = "https://static.appsite.example/legal/app-permissions.html";

  @l_2 public final static AppConstants instance = new AppConstants();

}
