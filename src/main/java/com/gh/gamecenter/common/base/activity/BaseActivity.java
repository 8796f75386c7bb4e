/*
 * Shared base for the app's activities: it ties each page into theming, page-level tracking,
 * EventBus dialogs and task bookkeeping across the activity lifecycle. onCreate installs a layout
 * factory, pulls pending task data from ChannelInfo, restores or derives a PageLevel and registers
 * with EventBus. onResume republishes that level and checks the page's theme against the system
 * dark mode; onConfigurationChanged applies a dark-mode switch at once or defers it through
 * configRecreatePending. A theme refresh walks the view tree, reads the resource tags keyed by
 * LayoutFactory and re-resolves colours and drawables. Saved state is trimmed by size, and a
 * weakly held handler runs delayed work only while the page exists.
 */
package com.gh.gamecenter.common.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LanguageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.gh.gamecenter.common.pagelevel.PageLevel;
import com.fenvifen.BaseAppCompatActivity;
import com.tencent.tauth.Tencent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.BusinessProvider;

import org.jetbrains.annotations.NotNull;

import com.gh.download.DownloadEntity;

import app.fragment.tabs.BaseListFragment;

import app.crash.LayoutFactory;

import pagelevel.PageLevelManager;
import pagelevel.PageLevelProvider;

import com.gh.gamecenter.R;

import com.therouter.TheRouter;

import app.bridge2.ChannelInfo;
import app.bridge2.DocumentLoader;
import app.bridge2.DownloadDialogHandler;
import app.bridge2.EventBridge;
import app.bridge2.LoginManager;
import app.bridge2.PageRouter;

import app.utils.SharedPrefsHelper;
import support.StatusBarCompat;
import com.gh.common.util.StringUtils;

import app.utils.ToastUtils2;

import kotlin.Pair;
import kotlin.Unit;

import app.tracking.ActivityTaskHelper;
import app.tracking.DarkModeManager;
import app.tracking.DialogHelper;
import app.tracking.EnvHelper;
import app.tracking.EventTracker;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.common.util.FileUtils;
import app.tracking.NetworkUtils2;
import app.tracking.SensorsBridge;
import app.tracking.ShareHelper;

import xapk.XapkUnzipActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The lifecycle overrides below consult boolean hooks that subclasses can override:
 * shouldApplyTheme, shouldRegisterEventBus, shouldClearSavedState, isImmersiveStatusBar and
 * handleBackPressed. Those lifecycle methods call through to super and share the fields that
 * follow.
 */
public abstract class BaseActivity extends BaseAppCompatActivity
  implements BusinessProvider, PageLevelProvider {

    /**
     * View id that refreshThemeMode looks up to update a dark or light mode label; if no view
     * carries this id, that step does nothing.
     */
    public static final int MODE_LABEL_ID = 998;
    public static final int NOTICE_VIEW_ID = 999;
    /**
     * Event types compared with EBShowDialog.getType() in onEventMainThread to choose a dialog; an
     * event of any other type is marked used but shows nothing.
     */
    public static final String TYPE_LOGIN_EXCEPTION = "loginException";
    public static final String TYPE_PLUGIN = "plugin";
    public static final String TYPE_HIJACK = "hijack";
    public static final String TYPE_SIGNATURE_CONFLICT = "signature_conflict";

    /**
     * Set by initPageLevel during onCreate, saved under "page_level" in onSaveInstanceState and
     * republished to PageLevelManager on each resume.
     */
    public PageLevel pageLevel;
    /**
     * Read from the "entrance" intent extra; an absent or empty extra is replaced by the fixed
     * default assigned in onCreate.
     */
    @NonNull
    public String entrance;

    /**
     * Dark-mode state this page was last themed for; onConfigurationChanged and onResume compare
     * it with DarkModeManager to detect a switch.
     */
    public boolean nightModeEnabled;
    /**
     * Set when a dark-mode change arrives while the page is below STARTED; onResume then calls
     * recreateForConfig, which clears it again.
     */
    public boolean configRecreatePending;
    /**
     * Last uiMode the page handled, so onConfigurationChanged can tell a uiMode change from any
     * other configuration change.
     */
    public int uiMode;
    public final int RETRY_LIMIT = 300;
    /**
     * Wall-clock time in milliseconds of the most recent onResume.
     */
    public long lastResumeTime = 0L;
    /**
     * Task fields filled by loadTaskInfo only while they are still empty. onStart completes a
     * "visit" task and setContentView wraps the content for a "browse" task, both only when taskId
     * and h5ActivityId are non-empty.
     */
    public String taskType = "";
    public String taskId = "";
    public String h5ActivityId = "";
    public int browsingDuration = 0;
    /**
     * Guard for the login-exception dialog: set when that dialog is shown and cleared 5000 ms
     * later through messageHandler, or at once if building the dialog fails, so repeat events
     * inside that window are dropped.
     */
    public boolean loginDialogShown;
    /**
     * Created in the constructor as an ActivityMessageHandler; onDestroy removes all of its
     * pending callbacks and messages.
     */
    public final Handler messageHandler;

    /**
     * A handler that inspects a received message.
     */
    public static class ActivityMessageHandler extends Handler {

        /**
         * Held weakly so a queued or delayed message does not keep a destroyed activity reachable;
         * once the activity is collected, messages are dropped instead of forwarded.
         */
        public final WeakReference<BaseActivity> activityRef;

        public ActivityMessageHandler(BaseActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessageInternal(message);
            }
        }
    }

    /**
     * The handler is built here so messageHandler can be final and getMessageHandler's cast always
     * holds.
     */
    public BaseActivity() {
        messageHandler = new ActivityMessageHandler(this);
    }


    @Override
    @NotNull
    public PageLevel getPageLevel() {
        return pageLevel;
    }

    /**
     * These three view getters are final and return null.
     */
    @Nullable
    public final View getTitleView() {
        return null;
    }

    @Nullable
    public final View getNavigationView() {
        return null;
    }

    @Nullable
    public final View getCustomView(View parent) {
        return null;
    }

    /**
     * Subclasses should override this method if they need to handle messages.
     * post方式, 也就是 handler 的处理消息
     */
    public void handleMessageInternal(final Message msg) {
        // do nothing here
    }

    /**
     * Order matters: the layout factory must be set before super.onCreate, the class-loader fix
     * must run before super restores state, and task info is loaded before any subclass calls
     * setContentView, which reads taskType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 注入Activity字段
        TheRouter.inject(this);

        if (shouldApplyTheme()) {

            // 必须super.onCreate之前设置
            try {
                // LayoutInflater throws IllegalStateException when a factory is already installed;
                // that case is ignored and the existing factory stays.
                LayoutInflaterCompat.setFactory2(getLayoutInflater(), new LayoutFactory(this));
            } catch (IllegalStateException ignore) {
            }
        }

        // Flushes pending channel data first, so the loadTaskInfo call below reads the cache in
        // its flushed state.
        flushTaskInfo();

        // Must run before super.onCreate so the restored bundles unparcel with the app's class
        // loader.
        fixSavedStateClassLoader(savedInstanceState);
        loadTaskInfo();
        super.onCreate(savedInstanceState);
        // Read after super.onCreate and kept as the baseline that onConfigurationChanged compares
        // against.
        this.uiMode = getResources().getConfiguration().uiMode;
        // Pairs with the unregister in onDestroy; both consult the same hook, so a subclass must
        // return the same value both times.
        if (shouldRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        if (TextUtils.isEmpty(entrance = getIntent().getStringExtra("entrance"))) {
            entrance = "其他";
        }

        // Receives savedInstanceState so a saved level takes priority over deriving a new one.
        initPageLevel(savedInstanceState);

        // An immersive page lays its content under a transparent status bar (its fragment draws its own toolbar).
        if (isImmersiveStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setStatusBarColor(Color.TRANSPARENT);
        }

        // The status bar height is measured only while the stored value is still zero or less.
        if (StatusBarCompat.getStatusBarHeight() <= 0) {
            StatusBarCompat.initStatusBarHeight(this);
        }

        // Only a recreated page, one with non-null saved state, looks at the stored xapk keys.
        if (savedInstanceState != null) {
            String xapkUnzipActivity = SharedPrefsHelper.getString2("xapk_unzip_activity");
            String xapkUrl = SharedPrefsHelper.getString2("xapk_url");
            // The unzip page itself just clears both keys and returns early; nightModeEnabled is
            // set here because that early return skips the last line.
            if (this instanceof XapkUnzipActivity) {
                SharedPrefsHelper.putString2("xapk_unzip_activity", "");
                SharedPrefsHelper.putString2("xapk_url", "");
                this.nightModeEnabled = DarkModeManager.INSTANCE.isSystemDarkMode(this);
                return;
            } else if (this.getClass().getName().equals(xapkUnzipActivity) && !TextUtils.isEmpty(xapkUrl)) {
                DocumentLoader loader = TheRouter.get(DocumentLoader.class);
                DownloadDialogHandler handler = TheRouter.get(DownloadDialogHandler.class);
                final DownloadEntity entity = loader.loadDocument(xapkUrl);
                if (entity != null) {
                    EventTracker.INSTANCE.reportGameInstall(entity.getGameId(), entity.getName(), "自动安装");
                    SensorsBridge.trackGameAction(entity.getGameId(), entity.getName(), "自动安装", false, "", "true".equals(ExtensionsKt.getMetaValue(entity, "is_backup_apk")));
                    handler.handleDownload(this, entity, false);
                    SharedPrefsHelper.putString2("xapk_unzip_activity", "");
                    SharedPrefsHelper.putString2("xapk_url", "");
                }
            }
        }

        this.nightModeEnabled = DarkModeManager.INSTANCE.isSystemDarkMode(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Under the test flag the page uses Locale.TRADITIONAL_CHINESE, applied only if no
        // language has been applied yet, and attaches through LanguageUtils' wrapped context;
        // otherwise the base context is used as given.
        if (EnvHelper.isTestFlagEnabled()) {
            if (!LanguageUtils.isAppliedLanguage()) {
                LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE, false);
            }
            super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    // make our apps fontScale unaffected by user system settings
    @Override
    public Resources getResources() {
        // Runs on every resource lookup. Any fontScale other than 1.0, for example 1.3, is reset
        // to 1.0 and pushed back with updateConfiguration, so sp text sizes keep their 1.0 values
        // whatever the system font setting.
        Resources resource = super.getResources();
        if (resource.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resource.getConfiguration();
            configuration.fontScale = 1.0f;
            resource.updateConfiguration(configuration, resource.getDisplayMetrics());
        }
        return resource;
    }


    @Override
    public Object getSystemService(@NonNull String name) {
        // The audio service comes from the application context, so the AudioManager returned is
        // not tied to this activity's context; every other name uses the default lookup.
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    /**
     * 禁用自动填充
     */
    public final void disableAutofill() {
        // The autofill flag exists only from API 26; on older versions the page is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only uiMode changes get special handling; any other configuration change goes straight
        // to super.
        if (this.uiMode != newConfig.uiMode) {
            // A switch counts as automatic unless DarkModeManager appears on the current call
            // stack, that is, unless the change was raised through it. Only automatic switches are
            // reported.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            boolean autoTrigger = true;
            for (StackTraceElement element : stackTrace) {
                if (element.getClassName().equals(DarkModeManager.class.getName())) {
                    autoTrigger = false;
                    break;
                }
            }

            // If the dark-mode state really differs from the page's state, a started page
            // re-themes now. A page not yet started passes the config to super only for automatic
            // switches and sets configRecreatePending so onResume re-themes it later.
            if (this.nightModeEnabled != DarkModeManager.INSTANCE.isSystemDarkMode(this)) {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (autoTrigger) {
                        EventTracker.INSTANCE.reportNightModeSwitch(true, DarkModeManager.INSTANCE.isSystemDarkMode(this));
                    }

                    recreateForConfig(newConfig);
                } else {
                    if (autoTrigger) {
                        super.onConfigurationChanged(newConfig);
                    }

                    configRecreatePending = true;
                }
            } else {
                // uiMode changed but the dark state did not; super is skipped when the change came
                // through DarkModeManager.
                if (autoTrigger) {
                    super.onConfigurationChanged(newConfig);
                }
            }
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ExtensionsKt.runIgnoringErrors(() -> handleTencentResult(requestCode, resultCode, data));
    }

    private Unit handleTencentResult(int requestCode, int resultCode, Intent data) {
        // Only the two request codes tested here are forwarded to the Tencent SDK together with
        // the share listener; returning a null Unit lets the method serve as the body of a Kotlin
        // lambda.
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance(this).shareListener);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, using the same hook.
        if (shouldRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Removes every pending message and delayed runnable, including the login-flag reset, so
        // none of them runs after destroy.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 去掉"@"、"?"后解析出资源 id
     *
     * @param key 主题标签的值
     * @return 资源 id
     */
    public static int parseResId(String key) {
        // Example: "@17" or "?17" both give 17; text that is still not an integer after stripping
        // makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(key.replace("@", "").replace("?", ""));
    }

    /** 按标签为 View 及其子 View 设置主题资源
     * @param tags 这些控制不需要设置主题
     */
    public static void applyThemeTags(View view, List<Integer> tags) {
        // A view whose id is in tags is skipped together with its whole subtree; otherwise the
        // children are themed before the view itself.
        boolean isFinish = false;
        for (Integer tag : tags) {
            if (tag == view.getId()) {
                isFinish = true;
                break;
            }
        }
        if (isFinish) return;

        Context context = view.getContext();
        if (view instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++){
                applyThemeTags(((ViewGroup) view).getChildAt(i), tags);
            }
        }

        LayoutFactory.Companion companion = LayoutFactory.Companion;
        // Each tag holds the raw attribute text stored under a LayoutFactory key, or null when
        // that attribute was not tagged.
        String background = (String) view.getTag(companion.getBackgroundTagKey());
        String textColor = (String) view.getTag(companion.getTextColorTagKey());
        String textColorHint = (String) view.getTag(companion.getTextColorHintTagKey());
        String src = (String) view.getTag(companion.getSrcTagKey());
        String drawableLeft = (String) view.getTag(companion.getDrawableLeftTagKey());
        String drawableTop = (String) view.getTag(companion.getDrawableTopTagKey());
        String drawableRight = (String) view.getTag(companion.getDrawableRightTagKey());
        String drawableBottom = (String) view.getTag(companion.getDrawableBottomTagKey());

        if (view instanceof SimpleDraweeView) {
            extensions.ExtensionsKt.noOpImage((ImageView) view);
        }

        // A value starting with "#" is a literal colour; it ends the method for this view, so
        // attributes checked after it are not applied.
        if (background != null) {
            if (background.startsWith("#")) {
                return;
            }
            int resId = parseResId(background);
            // A resource id of 0 is skipped.
            if (resId != 0) {
                try {
                    TypedValue outValue = new TypedValue();
                    context.getResources().getValue(resId, outValue, true);
                    // The resolved value type decides the call: a colour resource becomes a flat
                    // background colour, and anything else, such as a drawable file, is loaded as
                    // a Drawable.
                    if (outValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && outValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                        int color = ExtensionsKt.getColorWithContext(resId, context);
                        view.setBackgroundColor(color);
                    } else {
                        Drawable drawable = ExtensionsKt.getDrawableWithContext(resId, context);
                        view.setBackground(drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Text colour is loaded as a ColorStateList, so a colour selector keeps its per-state
        // colours.
        if (textColor != null && view instanceof TextView) {
            if (textColor.startsWith("#")) {
                return;
            }
            int resId = parseResId(textColor);
            if (resId != 0) {
                try {
                    ColorStateList csl = ContextCompat.getColorStateList(context, resId);
                    ((TextView) view).setTextColor(csl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Hint colour applies only to EditText, even when another TextView carries the tag.
        if (textColorHint != null && view instanceof EditText) {
            if (textColorHint.startsWith("#")) {
                return;
            }
            int resId = parseResId(textColorHint);
            if (resId != 0) {
                try {
                    ColorStateList csl = ContextCompat.getColorStateList(context, resId);
                    ((EditText) view).setHintTextColor(csl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // An image source is set by resource id only on ImageView and its subclasses.
        if (view instanceof ImageView && src != null) {
            if (src.startsWith("#")) {
                return;
            }
            int resId = parseResId(src);
            if (resId != 0) {
                ((ImageView) (view)).setImageResource(resId);
            }
        }

        // Compound drawables are collected in left, top, right, bottom order and set only if at
        // least one resolves. The call replaces all four, so a side with no tag ends up with no
        // drawable.
        if (view instanceof TextView) {
            Drawable[] drawables = new Drawable[]{null, null, null, null};

            if (drawableLeft != null) {
                if (drawableLeft.startsWith("#")) {
                    return;
                }
                int resId = parseResId(drawableLeft);
                if (resId != 0) {
                    drawables[0] = ExtensionsKt.getDrawableWithContext(resId, context);
                }
            }

            if (drawableTop != null) {
                if (drawableTop.startsWith("#")) {
                    return;
                }
                int resId = parseResId(drawableTop);
                if (resId != 0) {
                    drawables[1] = ExtensionsKt.getDrawableWithContext(resId, context);
                }
            }

            if (drawableRight != null) {
                if (drawableRight.startsWith("#")) {
                    return;
                }
                int resId = parseResId(drawableRight);
                if (resId != 0) {
                    drawables[2] = ExtensionsKt.getDrawableWithContext(resId, context);
                }
            }

            if (drawableBottom != null) {
                if (drawableBottom.startsWith("#")) {
                    return;
                }
                int resId = parseResId(drawableBottom);
                if (resId != 0) {
                    drawables[3] = ExtensionsKt.getDrawableWithContext(resId, context);
                }
            }

            if (drawables[0] != null || drawables[1] != null || drawables[2] != null || drawables[3] != null) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
        }
    }

    /**
     * 是否为页面设置主题（布局 Factory 与日夜间模式切换时的刷新）
     *
     * @return true设置, false不设置
     */
    public boolean shouldApplyTheme() {
        return true;
    }

    /**
     * Themes the given subtree with no excluded view ids.
     */
    public void applyThemeTo(View view) {
        applyThemeTags(view, new ArrayList<>());
    }

    /** Paints the view's background in the given colour (a page's own theming); a null view is skipped. */
    public static void applyBackgroundColor(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * 在子类里面设置可以完成【保存状态时清除Fragment的状态】
     *
     * @return true清除, false不清除
     */
    public boolean shouldClearSavedState() {
        return false;
    }

    /**
     * 在子类里面设置可以完成【是否注册EventBus】
     *
     * @return true注册, false不注册
     */
    public boolean shouldRegisterEventBus() {
        return true;
    }

    public static void emptyAction() {
    }

    /** Whether the page's content lies under a transparent status bar. */
    public boolean isImmersiveStatusBar() {
        return false;
    }

    private boolean swipeBackEnabled;
    private float swipeBackStartX = -1F;
    private float swipeBackStartY;

    /** Whether a swipe from the left edge to the right closes the page. */
    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A swipe back starts within 24dp of the left edge and ends a third of the page to the
        // right, more across than down.
        if (isSwipeBackEnabled()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Example: at density 3 the edge zone is 72 px. A press further right stores -1,
                // which turns off the check when the finger lifts.
                swipeBackStartX = event.getX() <= 24 * getResources().getDisplayMetrics().density ? event.getX() : -1F;
                swipeBackStartY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipeBackStartX >= 0F) {
                float dx = event.getX() - swipeBackStartX;
                swipeBackStartX = -1F;
                // On a window 1080 px wide the finger must move more than 360 px to the right with
                // less vertical drift than that; the release is then consumed and never reaches
                // the views.
                if (dx > getWindow().getDecorView().getWidth() / 3F && Math.abs(event.getY() - swipeBackStartY) < dx) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 移除 Fragment 缓存
     */
    public final Bundle removeFragmentsState(Bundle savedInstanceState) {
        // Dropping this entry keeps the saved bundle from carrying fragment state into the next
        // restore; a null bundle passes through unchanged.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        return savedInstanceState;
    }

    /**
     * Android 9、10 上为保存状态中的 Bundle 设置 ClassLoader
     */
    public final void fixSavedStateClassLoader(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Applied only on API 28 and 29; other versions skip it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            bundle.setClassLoader(getClassLoader());
            // Each nested bundle in the lifecycle saved-state registry also gets the class loader.
            Bundle registryState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registryState != null) {
                registryState.keySet().forEach(key -> restoreNestedBundleClassLoader(registryState, this, key));
            }
        }
    }

    public static void restoreNestedBundleClassLoader(Bundle registryState, Context context, String key) {
        // Each value under the key is cast to Bundle; null values are skipped.
        Bundle nestedBundle = (Bundle) registryState.get(key);
        if (nestedBundle != null) {
            nestedBundle.setClassLoader(context.getClassLoader());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Completes a "visit" task each time the page starts, once loadTaskInfo has supplied both
        // ids.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(h5ActivityId)) {
            if ("visit".equals(taskType)) {
                ActivityTaskHelper.finishTaskOfType("visit", h5ActivityId, taskId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when the page is really closing: the onPrepareExit hook runs first, then each added
        // BaseListFragment gets onLoadData.
        if (this.isFinishing()) {
            onPrepareExit();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.isAdded() && fragment instanceof BaseListFragment) {
                    ((BaseListFragment) fragment).onLoadData();
                }
            }
        }
    }

    public void onPrepareExit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
        // Republishes this page's level so PageLevelManager reflects the page that is back in the
        // foreground.
        if (pageLevel != null) {
            PageLevelManager.INSTANCE.setPageLevel(pageLevel);
        }

        // A deferred uiMode change is applied in full through recreateForConfig; any other
        // mismatch only re-themes the views.
        if (this.nightModeEnabled != DarkModeManager.INSTANCE.isSystemDarkMode(this)) {
            if (configRecreatePending) {
                recreateForConfig(getResources().getConfiguration());
            } else {
                refreshThemeMode();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super runs first, so the fragment entry already exists when removeFragmentsState may
        // drop it.
        super.onSaveInstanceState(outState);
        outState = shouldClearSavedState()
                ? removeFragmentsState(outState)
                : outState;

        outState.putParcelable("page_level", pageLevel);

        // A bundle larger than 0x4b000 (307200) bytes is emptied completely, page_level included,
        // so the next onCreate derives a fresh level.
        if (getBundleSize(outState) > 0x4b000) {
            outState.clear();
        }
    }

    public final long getBundleSize(Bundle bundle) {
        // Measures the bundle by writing it to a pooled Parcel; the finally block recycles the
        // parcel even if writing throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Adds a hide for every fragment to the caller's transaction; the caller must still commit it.
     */
    public void forEachFragment(FragmentTransaction fun) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fun.hide(fragment);
        }
    }

    @Override
    public Pair<String, String> getBusinessIds() {
        // Default business ids are two empty strings; pages override this to report their own.
        return new Pair<>("", "");
    }


    /**
     * Defaults to the simple class name.
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    /** A page returns true to take the back press itself (e.g. to confirm leaving first). */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super runs only when the page did not consume the press.
        if (!handleBackPressed()) super.onBackPressed();
    }

    public BaseActivity.ActivityMessageHandler getMessageHandler() {
        // The cast holds because the constructor always assigns an ActivityMessageHandler.
        return (BaseActivity.ActivityMessageHandler) this.messageHandler;
    }

    public final void loadTaskInfo() {
        ChannelInfo bridge = TheRouter.get(ChannelInfo.class);
        if (bridge != null) {
            String fromWebBrowser = (String) bridge.getCache("task_type", false);
            // A "download" task type stops here and leaves every task field unchanged.
            if ("download".equals(fromWebBrowser)) {
                return;
            }
            // Each field is filled only while still empty (0 for browsingDuration) and only if the
            // cache holds a value, so values already set take priority.
            if (TextUtils.isEmpty(this.taskType) && !TextUtils.isEmpty(fromWebBrowser)) {
                this.taskType = (String) bridge.getCache("task_type", true);
            }
            String taskId = (String) bridge.getCache("task_id", true);
            if (TextUtils.isEmpty(this.taskId) && !TextUtils.isEmpty(taskId)) {
                this.taskId = taskId;
            }
            String h5Id = (String) bridge.getCache("h5_activity_id", true);
            if (TextUtils.isEmpty(h5ActivityId) && !TextUtils.isEmpty(h5Id)) {
                h5ActivityId = h5Id;
            }
            // browsing_duration is read as an Integer; null keeps the current duration.
            Integer taskDuration = (Integer) bridge.getCache("browsing_duration", true);
            if (browsingDuration == 0 && taskDuration != null) {
                browsingDuration = taskDuration;
            }
        }
    }

    public final void flushTaskInfo() {
        ChannelInfo bridge = TheRouter.get(ChannelInfo.class);
        if (bridge != null) {
            bridge.flushPending();
        }
    }

    public void initPageLevel(@Nullable Bundle savedInstanceState) {
        boolean isFloatEntrance;
        // A floating entrance is assumed only when the intent has extras and PageLevelManager is
        // enabled; the manager is then disabled, so only this page takes the floating level.
        if (getIntent().getExtras() != null) {
            PageLevelManager manager = PageLevelManager.INSTANCE;
            isFloatEntrance = manager.isEnabled();
            if (isFloatEntrance) {
                manager.disable();
            }
        } else {
            isFloatEntrance = false;
        }
        String sidePanelLevel = isFloatEntrance ? "F" : "P";

        // A saved level takes priority over any derived one.
        if (savedInstanceState != null && savedInstanceState.getParcelable("page_level") != null) {
            this.pageLevel = savedInstanceState.getParcelable("page_level");
        }
        if (this.pageLevel == null) {
            // How the level is derived: a floating entrance gives index -1, an empty tab map and
            // no parent; no current level gives index 2 with no parent; a current level with index
            // -1 gives index 2 with that level as parent; a current level with index 3 gives index
            // 4 with that level's parent and its tab map.
            if (isFloatEntrance) {
                this.pageLevel = new PageLevel(
                        sidePanelLevel,
                        -1, -1,
                        new HashMap<>(), -1,
                        null);
            } else {
                PageLevel parentPageLevel = PageLevelManager.INSTANCE.getPageLevel();
                if (parentPageLevel == null) {
                    this.pageLevel = new PageLevel(
                            sidePanelLevel,
                            -1, -1,
                            new HashMap<>(), 2,
                            null);
                } else {
                    if (parentPageLevel.getPageIndex() == -1) {
                        this.pageLevel = new PageLevel(
                                sidePanelLevel,
                                -1, -1,
                                parentPageLevel.getBottomTopTabPositionMap(),
                                2, parentPageLevel);
                    } else {
                        this.pageLevel = new PageLevel(
                                sidePanelLevel,
                                -1, -1,
                                parentPageLevel.getBottomTopTabPositionMap(),
                                parentPageLevel.getPageIndex() + 1,
                                parentPageLevel.getParent());
                    }
                }
            }
        }

        // The level is published even when restored, so pages opened later derive from it.
        PageLevelManager.INSTANCE.setPageLevel(this.pageLevel);
    }

    private boolean sendPageEvent(View v) {
        // Sends this class name and the intent extras through EventBridge and always reports the
        // view event as handled.
        TheRouter.get(EventBridge.class)
                .sendEvent(getClass().getName(), getIntent().getExtras());
        return true;
    }

    public void showToastResId(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String message) {
        ToastUtils2.showToast(this, message);
    }


    public void setStatusBarColor(int color) {
        // Status bar colour needs API 21; the translucent flag is cleared because it keeps
        // setStatusBarColor from taking effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void setContentView(View contentView) {
        // For a "browse" task with both ids present, ActivityTaskHelper returns the view to
        // install, built with browsingDuration.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(h5ActivityId)) {
            if ("browse".equals(taskType)) {
                contentView = ActivityTaskHelper.addBrowsingTask(this, contentView, h5ActivityId, taskId, browsingDuration);
            }
        }
        super.setContentView(contentView);
    }

    public void showNoticeDialog(String title, String content, String leftTitle, String rightTitle, ShareHelper.ShareType shareType, String from) {
        // Uses fixed defaults: no reserve and no listener.
        showDialogWithOptions(title, content, leftTitle, rightTitle, shareType, from, false, null);
    }


    public void showDialogWithOptions(String title, String content, String left, String right, ShareHelper.ShareType shareType, String from, boolean reserve, ShareHelper.ShareListener listener) {
        ShareHelper.getInstance(this).showShareGridWithOptions(this, getWindow().getDecorView(), title, content, left, right, shareType, from, null, reserve, listener);
    }

    public static String combineTitles(String title1, String title2) {
        // Examples: ("A", "B") gives "A+(B)", ("", "B") gives "(B)", ("A", "") gives "A", and two
        // empty titles give "".
        String title = "";
        if (TextUtils.isEmpty(title1) && TextUtils.isEmpty(title2)) {
            title = "";
        } else if (TextUtils.isEmpty(title1) && !TextUtils.isEmpty(title2)) {
            title = StringUtils.buildString("(", title2, ")");
        } else if (!TextUtils.isEmpty(title1) && TextUtils.isEmpty(title2)) {
            title = title1;
        } else {
            title = StringUtils.buildString(title1, "+(", title2, ")");
        }

       return title;
    }

    public final void recreateForConfig(@NonNull Configuration newConfig) {
        // Records the new uiMode so later callbacks treat it as current, passes the config to
        // super, re-reads nightModeEnabled from the system and re-themes; clearing the flag last
        // ends any deferred change.
        this.uiMode = newConfig.uiMode;
        super.onConfigurationChanged(newConfig);
        this.nightModeEnabled = DarkModeManager.INSTANCE.isSystemDarkMode(this);
        refreshThemeMode();
        this.configRecreatePending = false;
    }


    public void refreshThemeMode() {
        // Label text and alpha follow the system dark state: alpha 0.8 when dark, 0.15 when light.
        TextView modeLabel = findViewById(MODE_LABEL_ID);
        if (modeLabel != null) {
            modeLabel.setText(DarkModeManager.INSTANCE.isSystemDarkMode(this) ? "深色模式" : "浅色模式");
            modeLabel.setAlpha(DarkModeManager.INSTANCE.isSystemDarkMode(this) ? 0.8F : 0.15F);
        }

        if (this.shouldApplyTheme()) {
            // Re-applies the theme tags to the whole window from the decor view down.
            applyThemeTo(getWindow().getDecorView());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Decor background and navigation bar colours are read from resources again, so they
            // take the values for the active mode.
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.bgPlaceholder));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EBShowDialog downloadFailEvent) {
        // Every registered page receives the event, but only a resumed page acts on it; marking it
        // used stops other pages from showing it again.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !downloadFailEvent.isUsed()) {
            downloadFailEvent.setUsed(true);
            final DownloadDialogHandler handler = TheRouter.get(DownloadDialogHandler.class);
            if (TYPE_HIJACK.equals(downloadFailEvent.getType())) {
                downloadFailEvent.getDownloadEntity();
                DialogHelper.showNetworkHijackDialog(this);
            } else if (TYPE_PLUGIN.equals(downloadFailEvent.getType())) {
                final DownloadEntity entity = downloadFailEvent.getDownloadEntity();
                DialogHelper.showPluginInstallDialog(
                        this,
                        entity.getPluginDesc(),
                        entity.getGameId(),
                        entity.getName(),
                        ExtensionsKt.getGameCategory(entity),
                        entity.getPlatform(),
                        () -> openDialogPath(downloadFailEvent, handler));
            } else if (TYPE_SIGNATURE_CONFLICT.equals(downloadFailEvent.getType())) {
                final DownloadEntity entity = downloadFailEvent.getDownloadEntity();
                DialogHelper.showSignatureMismatchDialog(
                        this,
                        entity.getGameId(),
                        entity.getName(),
                        ExtensionsKt.getGameCategory(entity),
                        () -> openDialogPathDirect(handler, downloadFailEvent));
            } else if (TYPE_LOGIN_EXCEPTION.equals(downloadFailEvent.getType())) {
                if (!this.loginDialogShown) {
                    this.loginDialogShown = true;
                } else {
                    return;
                }

                try {
                    // The event path holds JSON whose device.model goes into the message; any
                    // parse failure clears the guard so a later event can try again.
                    JSONObject exception = new JSONObject(downloadFailEvent.getPath());
                    DialogHelper.showTwoButtonDialog(
                            this,
                            "你的账号已在另外一台设备登录",
                            StringUtils.buildString("（", exception.getJSONObject("device").getString("model"), "）"),
                            "知道了",
                            "重新登录",
                            () -> emptyAction(),
                            () -> navigateToLogin(),
                            false, "", "");
                    // The PageRouter is enabled only if one is registered.
                    PageRouter pageRouter = TheRouter.get(PageRouter.class);
                    if (pageRouter != null) {
                        pageRouter.setEnabled(true);
                    }
                    // Clears the guard after 5000 ms through the weakly held handler; onDestroy
                    // removes this callback if the page goes first.
                    getMessageHandler().postDelayed(() -> resetLoginDialogFlag(), 5000L);
                } catch (Exception e) {
                    this.loginDialogShown = false;
                    e.printStackTrace();
                }
            }
        }
    }

    private Unit openDialogPath(EBShowDialog downloadFailEvent, DownloadDialogHandler handler) {
        // An empty file at the path shows a download-failed toast instead of opening it.
        if (FileUtils.isEmptyFile(downloadFailEvent.getPath())) {
            showToastResId(R.string.download_fail);
        } else {
            handler.openPath(this, downloadFailEvent.getPath());
        }

        return null;
    }

    private Unit openDialogPathDirect(DownloadDialogHandler handler, EBShowDialog downloadFailEvent) {
        // Opens the path without the empty-file check that the plugin dialog uses.
        handler.openPath(this, downloadFailEvent.getPath());
        return null;
    }

    private void navigateToLogin() {
        // With network, login starts through LoginManager, or is skipped if none is registered;
        // without network, the login page is opened by route with the same entrance.
        if (NetworkUtils2.isAvailable(this)) {
            LoginManager manager = TheRouter.get(LoginManager.class);
            if (manager != null) {
                manager.startLogin(this, "你的账号已在另外一台设备登录多设备-重新登录", null, null);
            }
        } else {
            TheRouter.build("/login/LoginActivity")
                    .withString("entrance", "你的账号已在另外一台设备登录多设备-重新登录")
                    .navigation();
        }
    }

    /**
     * Posted from the login-exception branch so a new dialog can be shown again after the delay.
     */
    private void resetLoginDialogFlag() {
        this.loginDialogShown = false;
    }


}
