package com.gh.gamecenter.dorsania;

import androidx.annotation.Keep;

import kotlin.jvm.JvmStatic;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills the route parameters of {@link DorsaniaDetailActivity} into its fields.
 **/
@Keep
public final class DorsaniaDetailActivity__TheRouter__Autowired {

  private DorsaniaDetailActivity__TheRouter__Autowired() {}

  public static final DorsaniaDetailActivity__TheRouter__Autowired INSTANCE = new DorsaniaDetailActivity__TheRouter__Autowired();

  private static final String TAG = "Created by sampledev, and KSP Version is 1.2.4.";

  private static final String THEROUTER_APT_VERSION = "1.2.4";

  public static final String getTAG() {
    return TAG;
  }

  public static final String getTHEROUTER_APT_VERSION() {
    return THEROUTER_APT_VERSION;
  }

  /**
   * Lets every registered parser try to supply "entrance" and "dorsania_id"; "dorsania_id" is required.
   **/
  @JvmStatic
  public static final void autowiredInject(Object obj) {
    // Objects of any other type are left untouched.
    if (obj instanceof DorsaniaDetailActivity) {
      DorsaniaDetailActivity objConvert = (DorsaniaDetailActivity) obj;
      // Every item gets a turn at both fields. A non-null result overwrites the field, so the last
      // item to return non-null wins; null keeps the earlier value.
      for (AutowiredParser item : TheRouter.getParserList()) {
        // Each field has its own try, so a failure on "entrance" does not stop "dorsania_id". Stack
        // traces print only when TheRouter.isDebug() is true.
        try {
          String inject_entrance = (String) item.parse("kotlin.String", objConvert, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.dorsania.DorsaniaDetailActivity", "entrance", false, "\u5165\u53e3\u57cb\u70b9\u5b57\u6bb5\uff08\u5f00\u53d1\u5185\u90e8\u4f7f\u7528\uff09"));
          if (inject_entrance != null) {
            objConvert.entrance = inject_entrance;
          }
        } catch (java.lang.Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          String inject_dorsaniaId = (String) item.parse("kotlin.String", objConvert, new AutowiredItem("kotlin.String", "dorsania_id", 0, "", "com.gh.gamecenter.dorsania.DorsaniaDetailActivity", "dorsaniaId", true, "\u793c\u5305ID"));
          if (inject_dorsaniaId != null) {
            objConvert.dorsaniaId = inject_dorsaniaId;
          }
        } catch (java.lang.Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
      // Throws only when TheRouter.isDebug() is also true. Otherwise dorsaniaId may stay null, and getBusinessIds
      // falls through to the superclass value.
      if (((objConvert.dorsaniaId) == null) && TheRouter.isDebug()) {
        throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.dorsania.DorsaniaDetailActivity.dorsaniaId is null");
      }
    }
  }
}
