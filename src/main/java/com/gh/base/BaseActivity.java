/*
 * Base screen for the app's activities. On creation it registers with EventBus, binds ButterKnife
 * and reads the entrance extra, and after the page is rebuilt it resumes an interrupted package
 * install; on destroy it unregisters and clears its handler. While resumed and on top, it answers
 * EBShowDialog events with hijack, plugin or logged-in-elsewhere dialogs. It also carries helpers
 * for subclasses: toasts, sharing, action bar and toolbar set-up, status bar colour, a fixed font
 * scale and a cap on saved state. Subclasses customise it by overriding getLayoutId, useEventBus,
 * useButterKnife, onFinish and handleMessage.
 */
package com.gh.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.EntranceUtils;
import com.lg.common.extensions.ExtensionsKt;
import com.gh.common.util.MtaHelper;
import com.gh.common.util.PackageInstaller;
import com.gh.common.util.RunningUtils;
import com.gh.common.util.SPUtils;
import com.gh.common.util.ShareUtils;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.LoginActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.fenvifen.BaseAppCompatActivity;
import com.gh.common.util.FileUtils;
import com.fenvifen.utils.Utils;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基类Activity
 */
@SuppressWarnings("deprecation")
public abstract class BaseActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * These event type strings are compared with EBShowDialog.getType in onEventMainThread to
     * choose which dialog to show.
     */
    public static final String DOWNLOAD_HIJACK = "hijack";
    public static final String PLUGGABLE = "plugin";
    public static final String LOGIN_EXCEPTION = "loginException";
    /**
     * Limit on saved state in kilobytes; onSaveInstanceState compares the bundle against 300 *
     * 1024 = 307200 bytes.
     */
    public final int MAX_BUNDLE_SIZE = 300;

    public static final int ID_ROOT_INDICATOR = 999;  // 环境标识 View 的 id, 用于找到 indicator
    /**
     * Holds the caller's "entrance" extra, or "(unknown)" when it is absent or empty; set in
     * onCreate.
     */
    protected String mEntrance;

    private SystemBarTintManager tintManager;

    /**
     * Messages posted here reach handleMessage only while this activity is still reachable;
     * onDestroy removes every pending one.
     */
    protected final Handler mBaseHandler = new BaseHandler(BaseActivity.this);

    /**
     * Holds the activity through a WeakReference so queued messages do not keep a destroyed
     * activity in memory; once it has been collected, messages are dropped.
     */
    protected static class BaseHandler extends Handler {

        private final WeakReference<BaseActivity> activityRef;

        BaseHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }

    }

    /**
     * BaseAppCompatActivity inflates the layout this returns; screens of this base name it in
     * getLayoutId, and those that build their content view themselves keep 0.
     */
    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * Zero means there is no layout to inflate; onCreate then also skips ButterKnife binding,
     * since there are no views to bind.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ExtensionsKt.runSafely(() -> {
            // Only request codes 10103 and 10104 are passed to the Tencent SDK, with ShareUtils'
            // listener receiving the result; the lambda returns null to satisfy runSafely's return
            // type.
            if (requestCode == 10103 || requestCode == 10104) {
                Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.getInstance(BaseActivity.this).uiListener);
            }
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration depends on useEventBus, which onDestroy checks again, so an override must
        // return the same value for the whole life of the activity.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Binding needs the views, so it only happens when super.onCreate has inflated a layout
        // from getLayoutId.
        if (useButterKnife() && getLayoutId() != 0) {
            ButterKnife.bind(this);
        }
        mEntrance = getIntent().getStringExtra("entrance");
        if (TextUtils.isEmpty(mEntrance)) {
            mEntrance = "(unknown)";
        }

        // Non-null state means the page is being recreated. Two preferences record an install in
        // progress: the activity class that started it and the download url.
        if (savedInstanceState != null) {
            // 重建的时候删除数据
            String xapkActivity = SPUtils.getString("xapk_unzip_activity");
            String xapkUrl = SPUtils.getString("xapk_url");
            Utils.log("页面重建了--" + xapkActivity + "--" + xapkUrl);
            // The splash screen only clears both keys and returns, so a pending install is
            // abandoned when the app restarts from there.
            if (getClass().getName().equals(SplashScreenActivity.class.getName())) {
                SPUtils.setString("xapk_unzip_activity", "");
                SPUtils.setString("xapk_url", "");
                return;
            }
            // When this class is the one recorded and a url is stored, the install of that
            // download entity is started again; both keys are then cleared so it runs once.
            if (getClass().getName().equals(xapkActivity) && !TextUtils.isEmpty(xapkUrl)) {
                PackageInstaller.installDownloadEntity(BaseActivity.this, DownloadManager.getInstance(this).findEntity(xapkUrl), false);
                SPUtils.setString("xapk_unzip_activity", "");
                SPUtils.setString("xapk_url", "");
            }
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @SuppressWarnings("SameParameterValue")
    protected boolean useEventBus() {
        return true;
    }

    @SuppressWarnings("SameParameterValue")
    protected boolean useButterKnife() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when useEventBus is true, matching onCreate. Clearing the handler also
        // drops the 5-second logout-dialog reset posted in onEventMainThread.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mBaseHandler.removeCallbacksAndMessages(null);  // 移除所有 callback 和 message
        super.onDestroy();
    }

    /**
     * Toast
     */
    public void toast(String msg) {
        Utils.toast(this, msg);
    }

    public void toast(int msgId) {
        toast(getString(msgId));
    }


    public void showShare(String title, String content, String url, String imgUrl, ShareUtils.ShareEntrance entrance, String resId) {
        ShareUtils.getInstance(this).share(BaseActivity.this, getWindow().getDecorView(), title, content, url, imgUrl, entrance, resId);
        // Game and plugin shares report url and imgUrl joined with no separator, so "a/x" and
        // "b.png" give "a/xb.png"; other entrances report url alone.
        if(entrance == ShareUtils.ShareEntrance.game || entrance == ShareUtils.ShareEntrance.plugin) {
            MtaHelper.onEvent("内容分享", new String[]{"内容分享", url + imgUrl});
        } else {
            MtaHelper.onEvent("内容分享", new String[]{"内容分享", url});
        }
    }

    /**
     * 用一个 RelativeLayout 把 rootView 包起来, 再在右上方加一个"环境标签"
     *
     * @param realView 未包装的 rootView
     */
    private View getRootViewWithEnvIndicator(View realView) {

        RelativeLayout wrapperRootView = new RelativeLayout(BaseActivity.this);
        wrapperRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        LinearLayout indicatorLayout = new LinearLayout(BaseActivity.this);
        TextView indicatorView = new TextView(BaseActivity.this);
        indicatorView.setBackground(ContextCompat.getDrawable(BaseActivity.this, R.drawable.sp_bg_fc8631));
        indicatorView.setText("正式环境");
        indicatorView.setGravity(Gravity.CENTER);
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // measure(0, 0) uses UNSPECIFIED specs, so the measured size is the text's natural size
        // before the 20dp side padding below is added.
        indicatorView.measure(0, 0);
        indicatorView.setAlpha(0.15f);
        indicatorView.setId(ID_ROOT_INDICATOR);
        int indicatorHeight = indicatorView.getMeasuredHeight();
        int indicatorWith = indicatorView.getMeasuredWidth();
        indicatorView.setPadding(DisplayUtils.dip2px(20), 0, DisplayUtils.dip2px(20), 0);
        // Shifted 20dp to the right and turned 45 degrees, the label crosses the top-right corner.
        indicatorLayout.setTranslationX(DisplayUtils.dip2px(20));
        indicatorLayout.setRotation(45);
        indicatorLayout.addView(indicatorView);

        // Vertical padding of half of width minus height makes room for the rotated label; a width
        // of 120 and a height of 40 give p = 40.
        int p = (int) ((indicatorWith - indicatorHeight) / 2.0f);
        indicatorLayout.setPadding(0, p, 0, p);

        // The indicator is added after the real view so it is drawn on top of it.
        wrapperRootView.addView(realView);
        wrapperRootView.addView(indicatorLayout);
        ((RelativeLayout.LayoutParams) indicatorLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Set after adding, these params replace the ones addView gave, so the real view fills the
        // wrapper.
        realView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        return wrapperRootView;
    }

    /**
     * 环境标签长按事件的处理器
     */
    private boolean onEnvIndicatorLongClick(View view) {
        // Restarts the current activity class with the same extras; returning true consumes the
        // long press.
        EntranceUtils.jumpActivity(getClass().getName(), getIntent().getExtras());
        return true;
    }

    /**
     * 只处理当前处于前台的本页面的事件
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBShowDialog event) {
        // 仅在页面处于 RESUMED 状态且为栈顶页面时处理
        final boolean enableToShow = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // The event reaches every registered screen, and together these two checks let only the
        // resumed top screen show a dialog.
        final boolean isOnResume = getClass().getName().equals(RunningUtils.getTopActivity(BaseActivity.this));

        if (enableToShow && isOnResume) {
            if (DOWNLOAD_HIJACK.equals(event.getType())) {
                DialogUtils.showHijackDialog(this);
            } else if (PLUGGABLE.equals(event.getType())) {
                DialogUtils.showPluginDialog(this, () -> {
                    // For plugin events getPath is a file path. A path that FileUtils reports as
                    // an empty file shows a toast; otherwise the package at that path is
                    // uninstalled.
                    if (FileUtils.isEmptyFile(event.getPath())) {
                        toast(R.string.toast_file_not_exists);
                    } else {
                        PackageInstaller.uninstallByPath(BaseActivity.this, event.getPath());
                    }
                });
            } else if (LOGIN_EXCEPTION.equals(event.getType())) {
                // The flag keeps repeated login-exception events from stacking up dialogs.
                if (mIsExistLogoutDialog) return;
                else mIsExistLogoutDialog = true;
                try {
                    // Here getPath carries JSON, so a payload like {"device":{"model":"X1"}} shows
                    // the subtitle "（X1）" and a second button that opens LoginActivity. If parsing
                    // fails, the flag is reset and nothing is shown.
                    JSONObject jsonObject = new JSONObject(event.getPath());
                    String deviceName = jsonObject.getJSONObject("device").getString("model");
                    DialogUtils.showAlertDialog(BaseActivity.this, "你的账号已在另外一台设备登录",
                            StringUtils.buildString("（", deviceName, "）"), "知道了", "重新登录", null,
                            () -> startActivity(LoginActivity.createIntent(BaseActivity.this, "你的账号已在另外一台设备登录多设备-重新登录")));

                    // Further login-exception events are ignored for 5 seconds after a dialog is
                    // shown.
                    mBaseHandler.postDelayed(() -> mIsExistLogoutDialog = false, 5000);
                } catch (Exception e) {
                    mIsExistLogoutDialog = false;
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean mIsExistLogoutDialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing is detected at pause, earlier than onDestroy, so onFinish and the fragments'
        // onParentActivityFinish run before the page is stopped.
        if (isFinishing()) {
            onFinish();
            FragmentManager manager = getSupportFragmentManager();
            //noinspection ConstantConditions
            for (Fragment fragment : manager.getFragments()) {
                // Only fragments that are still added and extend BaseFragment are told.
                if (fragment.isAdded() && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onParentActivityFinish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 子类实现处理活动被销毁前的逻辑
     */
    protected void onFinish() {
    }

    /**
     * 子类实现这个方法, 以便处理发给 mBaseHandler 的事件
     */
    protected void handleMessage(Message msg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity; both do nothing unless a subclass overrides them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Sets the content view with the shared action bar (see init(View)), then the bar's title.
     * contentView must contain actionbar_tv_title.
     */
    public void init(View contentView, String title) {
        init(contentView);
        TextView actionbar_tv_title = (TextView) findViewById(R.id.actionbar_tv_title);
        actionbar_tv_title.setText(title);
    }

    /**
     * The content set-up of the older screens, as com.gh.base.BaseFragmentActivity.init does it:
     * the content view, the shared action bar reuse_actionbar (its height from "actionbar_height"
     * in "ghzhushou", 48dp by default; back closes the page), then each view field
     * the subclass declares under the name of a view id gets that view.
     */
    public void init(View contentView) {
        setContentView(contentView);
        // The height is in pixels; without a stored value it is 48dp converted for this device.
        int actionbar_height = getSharedPreferences("ghzhushou", MODE_PRIVATE).getInt("actionbar_height", DisplayUtils.dip2px(getApplicationContext(), 48));

        RelativeLayout reuse_actionbar = (RelativeLayout) findViewById(R.id.reuse_actionbar);
        // LinearLayout params assume that reuse_actionbar sits inside a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionbar_height);
        reuse_actionbar.setLayoutParams(params);

        findViewById(R.id.actionbar_rl_back).setOnClickListener(v -> finish());
        try {
            // Only fields declared by the concrete subclass are scanned, not inherited ones. A
            // field is filled when its name resolves to a view id (getId returns -1 otherwise) and
            // its type is a View. A view of a different type makes cast throw ClassCastException,
            // which is not caught here.
            for (java.lang.reflect.Field field : this.getClass().getDeclaredFields()) {
                int id = com.gh.common.util.Utils.getId(field.getName());
                if (id == -1 || !View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(this, field.getType().cast(this.findViewById(id)));
                field.setAccessible(false);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title of the older toolbar screens, shown in the layout's normal_title when it has one.
     */
    public void setNavigationTitle(String title) {
        TextView titleView = findViewById(R.id.normal_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Resolves the string resource and delegates to setNavigationTitle(String);
     * setNavigationTitleRes does the same.
     */
    public void setNavigationTitle(int titleRes) {
        setNavigationTitle(getString(titleRes));
    }

    public void setNavigationTitleRes(int titleRes) {
        setNavigationTitle(getString(titleRes));
    }

    /**
     * The menu of the layout's normal_toolbar, when it has one, with the back icon of
     * getNavigationIconRes; menu clicks go to handleMenuItemClick and back closes the page.
     */
    public void setToolbarMenu(int menuRes) {
        Toolbar toolbar = findViewById(R.id.normal_toolbar);
        if (toolbar != null) {
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(this::handleMenuItemClick);
            toolbar.setNavigationIcon(getNavigationIconRes());
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    /**
     * Returning false leaves the click unhandled; subclasses override this to act on their menu
     * items.
     */
    public boolean handleMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Subclasses override this to change the back icon that setToolbarMenu puts on the toolbar.
     */
    public int getNavigationIconRes() {
        return R.drawable.ic_bar_back;
    }

    /**
     * The status bar tint of this screen, made with tinting on at the first call (after the
     * content view is set); callers give it the bar colour.
     */
    public SystemBarTintManager getTintManager() {
        if (tintManager == null) {
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
        }
        return tintManager;
    }

    @TargetApi(21)
    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
// 5.0 以上直接使用windows原生的方法
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A translucent status bar flag would override the colour, so it is cleared before the
            // colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(color);
        }
    }

    public String getActivityNameInChinese() {
        // Defaults to the class's simple name; subclasses may return another label.
        return getClass().getSimpleName();
    }

    public static String mergeEntranceAndPath(String entrance, String path) {
        // Null and empty count the same. For example, ("", "") gives "", (null, "p") gives "(p)",
        // ("e", "") gives "e", and ("e", "p") gives "e+(p)".
        if (TextUtils.isEmpty(entrance) && TextUtils.isEmpty(path)) {
            return "";
        } else if (TextUtils.isEmpty(entrance) && !TextUtils.isEmpty(path)) {
            return StringUtils.buildString("(", path, ")");
        } else if (!TextUtils.isEmpty(entrance) && TextUtils.isEmpty(path)) {
            return entrance;
        }
        return StringUtils.buildString(entrance, "+(", path, ")");
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Pins the font scale to 1.0 so sp sizes ignore the system font-size setting. The update
        // changes the Configuration held by these Resources and runs only when the scale differs,
        // so later calls return at once.
        if (res.getConfiguration().fontScale != 1.0f) {
            //非默认值  
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Measured after super has written view and fragment state, so the whole bundle counts;
        // past 307200 bytes everything is dropped and the page restores with no saved state.
        long size = getBundleSize(outState);
        if (size > MAX_BUNDLE_SIZE * 1024) {
            // 超出大小，直接全部清空
            outState.clear();
        }
    }

    private long getBundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            // The parcel's data size after writing the bundle is the bundle's size in bytes;
            // recycle runs in finally, so the pooled parcel is returned even if writing throws.
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle(); // Parcel池，可以复用内存
        }
    }
}
