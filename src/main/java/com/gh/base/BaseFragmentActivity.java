/*
 * Base activity for the app's screens: each instance is registered with AppController and the
 * EventBus for its lifetime. init() builds a shared title bar, tints the status bar on KitKat and
 * later, and fills view fields by reflection. Subclasses must call init() after onCreate, because
 * init sets the content view and the field filling needs those views to exist. onPause and
 * onResume keep isPause current, and the EBShowDialog handler reads it so that only the resumed,
 * top-most activity shows reminder dialogs. showShare opens the share window and records a share
 * event.
 */
package com.gh.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.RunningUtils;
import com.gh.common.util.ShareUtils;
import com.gh.common.util.Utils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BaseFragmentActivity extends FragmentActivity {

  /**
   * True between onPause and onResume; the dialog event handler reads it to ignore events while
   * this screen is paused.
   */
  private boolean isPause;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Utils.log(getClass().getSimpleName());
    // The matching removeActivity calls are in finish() and onDestroy(), so an instance destroyed
    // without finish() also leaves AppController's list.
    AppController.getInstance().addActivity(this);
    EventBus.getDefault().register(this);
  }

  /**
   * 设置内容视图并初始化通用标题栏，同时设置标题文字
   */
  public void init(View contentView, String title) {
    init(contentView);
    // Relies on init(View) having set a content view that contains actionbar_tv_title; otherwise
    // findViewById returns null and setText throws.
    TextView actionbar_tv_title = (TextView) findViewById(R.id.actionbar_tv_title);
    actionbar_tv_title.setText(title);
  }

  /**
   * 设置内容视图并初始化通用标题栏
   */
  public void init(View contentView) {
    // Before KitKat none of this runs, so the content gets no status bar padding and no tint.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      setTheme(R.style.AppTheme);
      setTranslucentStatus(true);
      SystemBarTintManager tintManager = new SystemBarTintManager(this);
      tintManager.setStatusBarTintEnabled(true);
      tintManager.setStatusBarTintResource(R.color.theme);

      SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
      // Pads the content by the top inset and the bottom inset so the layout is not drawn under
      // the translucent bars.
      contentView.setPadding(0, config.getPixelInsetTop(false), 0, config.getPixelInsetBottom());
    }
    setContentView(contentView);
    // The shared bar's height comes from the saved "actionbar_height" preference, falling back to
    // 48 passed through dip2px when nothing is stored.
    int actionbar_height = getSharedPreferences("ghzhushou", MODE_PRIVATE).getInt("actionbar_height", DisplayUtils.dip2px(getApplicationContext(), 48));

    RelativeLayout reuse_actionbar = (RelativeLayout) findViewById(R.id.reuse_actionbar);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionbar_height);
    reuse_actionbar.setLayoutParams(params);

    findViewById(R.id.actionbar_rl_back).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    //通过反射初始化变量
    try {
      // getDeclaredFields only sees fields declared on the runtime subclass, not inherited ones; a
      // field is filled only when Utils.getId maps its name to an id other than -1.
      Field[] fields = this.getClass().getDeclaredFields();
      for (Field field : fields) {
        int id = Utils.getId(field.getName());
        if (id == -1) {
          continue;
        }
        Utils.log("reflect name = " + field.getName());
        field.setAccessible(true);
        Class<?> type = field.getType();
        // If the found view is not of the field's type, cast throws ClassCastException, which the
        // catch below does not handle; an id with no matching view sets the field to null.
        @SuppressWarnings("unchecked")
        Object injectedValue = (type.cast(this.findViewById(id)));
        field.set(this, injectedValue);
        field.setAccessible(false);
      }
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  @Override public void finish() {
    super.finish();
    AppController.getInstance().removeActivity(this);
  }

  public void toast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  public void toast(int msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Sets or clears only the translucent status flag and leaves other window flags unchanged; init
   * calls it only on API 19 and above.
   */
  @TargetApi(19) protected void setTranslucentStatus(boolean status) {
    Window window = getWindow();
    WindowManager.LayoutParams winParams = window.getAttributes();
    if (status) {
      winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    } else {
      winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
    window.setAttributes(winParams);
  }

  public void showShare(String url, String gameName, String icon, String newsTitle, ArrayList<String> tag, String entrance, String type) {
    // isPlugin becomes true when any tag differs from "官方版": tags ["官方版", "破解"] give true, and a
    // null list or an all-"官方版" list gives false. The event label is the news title when one is
    // given, else the game name.
    boolean isPlugin = false;
    if (tag != null) {
      for (String s : tag) {
        if (!"官方版".equals(s)) {
          isPlugin = true;
        }
      }
    }
    ShareUtils.getInstance(BaseFragmentActivity.this).showShareWindows(new View(BaseFragmentActivity.this), url, gameName, icon, newsTitle, isPlugin);
    if (newsTitle == null) {
      DataUtils.onEvent(this, "内容分享", gameName);
    } else {
      DataUtils.onEvent(this, "内容分享", newsTitle);
    }
  }

  //显示提醒用户的对话框，目前只包括安全提醒的对话框和插件检测的对话框
  public void onEventMainThread(final EBShowDialog showDialog) {
    // Every registered activity receives the event, so this check lets only the resumed activity
    // that is also the top activity show the dialog.
    if (this.isPause || !this.getClass().getName().equals(RunningUtils.getTopActivity(this))) {
      return;
    }
    if ("hijack".equals(showDialog.getType())) {
      DialogUtils.showQqSessionDialog(this, null);
    } else if ("plugin".equals(showDialog.getType())) {
      DialogUtils.showPluginDialog(this, new DialogUtils.ConfiremListener() {
        @Override public void onConfirem() {
          // On confirm, an empty package file at the event's path shows an error toast instead of
          // starting the uninstall intent.
          if (FileUtils.isEmptyFile(showDialog.getPath())) {
            Toast.makeText(BaseFragmentActivity.this, "解析包出错（可能被误删了），请重新下载", Toast.LENGTH_SHORT).show();
          } else {
            startActivity(PackageUtils.getUninstallIntent(BaseFragmentActivity.this, showDialog.getPath()));
          }
        }
      });
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    AppController.getInstance().removeActivity(this);
    EventBus.getDefault().unregister(this);
  }

  @Override protected void onPause() {
    super.onPause();
    DataUtils.onPause(this);
    this.isPause = true;
  }

  @Override protected void onResume() {
    super.onResume();
    DataUtils.onResume(this);
    this.isPause = false;
    // initGameMap runs on every resume, not only on creation.
    DownloadManager.getInstance(BaseFragmentActivity.this).initGameMap();
  }
}
