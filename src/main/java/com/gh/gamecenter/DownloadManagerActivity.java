/*
 * Hosts the download manager screen, a toolbar activity whose content is DownloadFragment, and
 * handles automatic-install requests sent to it. The static factories build launch intents that
 * differ only in the extras they bundle. Each time an intent arrives, through onCreate or
 * onNewIntent, handleIntentAction checks it for the install action. handleInstallIntent then looks
 * up the download task, flags and reports it, and either installs the package here or posts an
 * EBMiPush event that names which follow-up action subscribers should take.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.download.DownloadFragment;

import app.analytics.DownloadNotificationHelper;
import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import app.analytics.InstallHelper;
import app.analytics.PackageUtils;

import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.gh.vspace.VDownloadManagerActivity;
import com.gh.vspace.VHelper;

import java.util.ArrayList;
import java.util.Objects;

import com.gh.download.DownloadEntity;
import app.download4.DownloadManager;

public class DownloadManagerActivity extends ToolBarActivity {
    public static final String TAG = "DownloadManagerActivity";

    public static final int TAB_DOWNLOAD = 0;

    public static final int TAB_INSTALLED = 2;

    /**
     * Only the entrance extra is set, so the fragment receives no page index, package name or url.
     */
    public static Intent newEntranceIntent(Context context, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        return createIntentWithBundle(context, DownloadManagerActivity.class, DownloadFragment.class, bundle);
    }

    /**
     * The index is stored as given, with no range check; TAB_DOWNLOAD (0) and TAB_INSTALLED (2)
     * are the tab values this class declares.
     */
    public static Intent newPageIntent(Context context, String packageName, int position, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        bundle.putInt("PAGE_INDEX", position);
        bundle.putString("packageName", packageName);
        return createIntentWithBundle(context, DownloadManagerActivity.class, DownloadFragment.class, bundle);
    }

    /**
     * Carries a url and an entrance but no page index, unlike newPageIntent.
     */
    public static Intent newUrlIntent(Context context, String url, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("entrance", entrance);
        return createIntentWithBundle(context, DownloadManagerActivity.class, DownloadFragment.class, bundle);
    }

    /**
     * Action names carried by the EBMiPush events that handleInstallIntent posts; subscribers
     * match on these strings.
     */
    public static final String SWITCH_TAB_DOWNLOAD_ACTION = "switch_tab_download";
    public static final String PLUGIN_INSTALL_ACTION = "plugin_install";

    @Override
    public Intent getFallbackIntent() {
        return createIntent(this, DownloadManagerActivity.class, DownloadFragment.class);
    }

    /**
     * The action is cleared before handling, so a second call on the same Intent object skips the
     * install.
     */
    public final void handleIntentAction() {
        Intent intent = getIntent();
        if ("com.gh.gamecenter.INSTALL".equals(intent.getAction())) {
            intent.setAction(null);
            handleInstallIntent(this, intent);
        }
    }

    /**
     * A null entity does nothing. Any exception from setting the meta flag or refreshing the
     * notification is printed and swallowed, so the install flow in handleInstallIntent carries
     * on.
     */
    public static void markTriggeredInstallation(DownloadEntity entity) {
        if (entity != null) {
            try {
                entity.getMeta().put("triggered_installation", "YES");
                DownloadNotificationHelper.showDownloadNotification(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Reports the automatic install, then installs the package or hands it to the plugin install flow.
    public static void handleInstallIntent(Context context, Intent intent) {
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("downloaded_path");
        // Null when no task matches the url extra; the reports below then use empty game id and
        // name.
        DownloadEntity entity = DownloadManager.getManager().getTaskByUrl(url);
        markTriggeredInstallation(entity);
        if (entity != null) {
            EventTracker.INSTANCE.reportGameInstall(entity.getGameId(), entity.getName(), "自动安装");
            // dsp_game and is_backup_apk count as true only when their meta value is exactly
            // "true"; a missing dsp_ad_id becomes "".
            SensorsBridge.trackGameAction(entity.getGameId(), entity.getName(), "自动安装", "true".equals(ExtensionsKt.getMetaValue(entity, "dsp_game")), Objects.toString(ExtensionsKt.getMetaValue(entity, "dsp_ad_id"), ""), "true".equals(ExtensionsKt.getMetaValue(entity, "is_backup_apk")));
        } else {
            EventTracker.INSTANCE.reportGameInstall("", "", "自动安装");
            SensorsBridge.trackGameAction("", "", "自动安装", false, "", false);
        }
        // When isSignatureConflict returns true, the package is installed here, from the entity if
        // one was found and otherwise from the raw path, and then switch_tab_download is posted.
        // Otherwise nothing is installed here and plugin_install is posted, with an entity that
        // may be null.
        if (PackageUtils.isSignatureConflict(context, path)) {
            if (entity != null) {
                InstallHelper.installEntity(context, entity);
            } else {
                InstallHelper.installPackage(context, false, path, null);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new EBMiPush(SWITCH_TAB_DOWNLOAD_ACTION, entity));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EBMiPush(PLUGIN_INSTALL_ACTION, entity));
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in refreshThemeMode, so a theme change reapplies the surface colour.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        // The menu exists only when the virtual space is enabled. onMenuItemClick does not check
        // which item was tapped, so any item opens the virtual-space download manager.
        if (VHelper.INSTANCE.isVSpaceEnabled()) {
            inflateMenu(R.menu.menu_download_manager);
        }
        handleIntentAction();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        EventLogUtils.logManageShow("下载管理");
        startActivity(VDownloadManagerActivity.createIntentWithEntrance(this, "下载管理", null));
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntentAction reads getIntent, so the new intent must replace the old one before
        // that call.
        setIntent(intent);
        handleIntentAction();
    }

    @Override
    public void applyThemeTo(View root) {
        // Only the tab title view id is passed for theme tags.
        ArrayList<Integer> resIds = new ArrayList<>();
        resIds.add(R.id.tab_title);
        BaseActivity.applyThemeTags(root, resIds);
    }
}
