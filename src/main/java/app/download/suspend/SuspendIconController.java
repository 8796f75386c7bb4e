/*
 * Keeps one floating icon over the app for the most relevant download, showing its icon, a
 * progress or install state, and a badge with the active download count. show() attaches the views
 * and subscribes to three event sources: download changes through StatusDownloadListener, installs
 * through InstallHelper, and package events through EventBus. It also registers for lifecycle
 * callbacks. Each event may switch the shown entity in currentEntity, change its state, update the
 * badge or hide everything. Dragging the icon onto the close area calls hide(), which unregisters
 * everything in reverse. The `attached` flag turns repeated show() or hide() calls into no-ops.
 */
package app.download.suspend;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.ndownload.ellelio.view.NDownloadSuspendIconLayout;
import com.gh.ndownload.ellelio.view.NDownloadSuspendIconView;

import app.analytics.GameRouter;
import app.analytics.InstallHelper;

import app.crash.GlobalActivityState;

import app.data.GameInstallCache;

import app.download4.DownloadManager;

import ellelio.NDownloadElleLioHelper;

import app.ellelio.IconView;
import app.ellelio.SuspendCloseWindow;

import app.tracking.SensorsBridge;

import download.bridge.NDataChanger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.ThreadMode;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import state.DisplayState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ndownload 下载全局悬浮窗
 */
public final class SuspendIconController implements NDownloadSuspendIconLayout.DragCallback, Application.ActivityLifecycleCallbacks, InstallHelper.InstallListener, NDownloadSuspendIconView.OnIconClickListener {

    @NotNull
    public final Application application;
    /**
     * Built once with the application context and reused across show/hide cycles. It is attached
     * and detached, never recreated.
     */
    @NotNull
    public final SuspendCloseWindow dragLayout;          // 关闭区域特效视图
    @NotNull
    public final IconView iconLayout;        // 图标视图

    /**
     * The last count pushed to the icon view. setBadgeCount() skips the view when the count is
     * unchanged.
     */
    public int badgeCount;
    /**
     * Set on every drag move to whether the point is inside the close area. onDragEnd() reads it
     * to decide between hiding everything and only hiding the close area.
     */
    public boolean nearEdge;
    @NotNull
    public final Lazy<StatusDownloadListener> listener;
    /**
     * The entity the icon currently shows. It is null before the first showEntity() and after
     * hide(), and many event handlers return early on null.
     */
    @Nullable
    public DownloadEntity currentEntity;

    public boolean attached;

    public SuspendIconController(@NotNull Application application) {
        this.application = application;
        this.dragLayout = new SuspendCloseWindow(application, true);
        this.iconLayout = new IconView(application);
        class ListenerFactory extends Lambda<StatusDownloadListener> implements Function0<StatusDownloadListener> {
            ListenerFactory() {
                super(0);
            }

            @Override
            @NotNull
            public final StatusDownloadListener invoke() {
                return new StatusDownloadListener(SuspendIconController.this);
            }
        }

        this.listener = LazyKt.lazy(new ListenerFactory());
    }

    // Entry point used by the download listener.
    public static final void forwardDownload(SuspendIconController controller, DownloadEntity entity) {
        controller.onDownloadStatus(entity);
    }

    /**
     * The close-area view is shown during the drag and hidden again by onDragEnd(), together with
     * the whole window if the icon was dropped on it.
     */
    @Override
    public void onDragStart(@NotNull View v) {
        dragLayout.show();
    }


    @Override
    public void onDrag(@NotNull View v, float x, float y) {
        // The assignment records the result for onDragEnd() while it also picks the effect. The
        // close area pulses only while the point is inside it.
        if ((this.nearEdge = dragLayout.isPointInClose(x, y))) {
            dragLayout.startPulse();
        } else {
            dragLayout.stopPulse();
        }
    }

    @Override
    public void onInstalled2(@Nullable String packageName, @NotNull String packagePath) {
        // Null or empty package names are ignored, as is a package with no matching download task.
        if (packageName == null || packageName.length() == 0) {
            return;
        }

        DownloadEntity entity = DownloadManager.getManager().getTaskByPackage(packageName);
        if (entity == null) {
            return;
        }
        // The shown entity just switches to the installed state. Another entity takes over the
        // icon only when it is not skipped and the helper ranks it above the current one.
        if (isCurrentEntity(entity)) {
            this.iconLayout.setState(DisplayState.InstalledState.INSTANCE);
        } else if (!this.isHidden(entity) && this.isTracked(entity)) {
            this.showEntity(entity, DisplayState.InstalledState.INSTANCE);
        }
    }

    @Override
    public void onDragEnd(@NotNull View v, float x, float y) {
        // Dropped on the close area: hide() detaches every view, including the close area.
        // nearEdge is then reset so the next drag starts from false.
        if (this.nearEdge) {
            this.hide();
            this.nearEdge = false;
        } else {
            this.dragLayout.hide();
        }

    }

    @Override
    public void onIconClick(@NotNull View v, @Nullable DisplayState displayState) {

        // Empty leads to installPackage(). Installed hides the window and opens the download
        // manager. Hidden, DownloadProgressState and InstalledState only open the manager. Any
        // other state, including null, does nothing.
        if (Intrinsics.areEqual(displayState, DisplayState.Empty.INSTANCE)) {
            Context context = v.getContext();
            this.installPackage(context);
        } else if (Intrinsics.areEqual(displayState, DisplayState.Installed.INSTANCE)) {
            this.hide();
            Context context = v.getContext();
            this.showToast(context);

        } else if (!(Intrinsics.areEqual(displayState, DisplayState.Hidden.INSTANCE))
                && !(displayState instanceof DisplayState.DownloadProgressState)
                ? Intrinsics.areEqual(displayState, DisplayState.InstalledState.INSTANCE) : true) {
            Context context = v.getContext();
            this.showToast(context);
        }
    }

    public final int getRunningCount() {
        // Returns the helper's count of all downloads. onInstalled() compares it with 1.
        return NDownloadElleLioHelper.INSTANCE.countAllDownloads(application);
    }

    public final int getTotalCount() {
        // Returns the helper's count of active downloads, which is used for the badge.
        return NDownloadElleLioHelper.INSTANCE.countActiveDownloads(application);
    }

    /**
     * Clears the badge cache and the entity, then unregisters every source registered in show()
     * before detaching the views. Because of this order, no event reaches views that are already
     * gone.
     */
    public final void hide() {
        if (!this.attached) {
            return;
        }
        badgeCount = 0;
        this.currentEntity = null;
        NDataChanger.INSTANCE.removeObserver(this.getListener());
        InstallHelper.instance.removeListener(this);
        EventBus.getDefault().unregister(this);
        application.unregisterActivityLifecycleCallbacks(this);
        this.unbindViews();
        this.attached = false;
    }

    public final DownloadEntity getDownloadEntity() {
        return NDownloadElleLioHelper.INSTANCE.findNextDownload(application);
    }

    public final StatusDownloadListener getListener() {
        return (StatusDownloadListener) this.listener.getValue();
    }

    public final DisplayState getStatusInfo(DownloadEntity entity) {
        return NDownloadElleLioHelper.getDownloadState(entity);
    }

    /**
     * Picks the helper's next download and shows it when a display state exists. It returns false
     * when there is no next download or no state, and in that case the previous display stays as
     * it is.
     */
    public final boolean showActiveEntity() {
        boolean shown = false;

        DownloadEntity entity = this.getDownloadEntity();
        if (entity != null) {
            DisplayState state = this.getStatusInfo(entity);
            Boolean result = null;
            if (state != null) {
                this.showEntity(entity, state);
                result = true;
            }

            shown = result != null;
        }

        return shown;
    }

    public final void refreshBadge() {
        this.setBadgeCount(this.getTotalCount());
    }

    public final boolean isCurrentEntity(DownloadEntity entity) {
        // Matches by equality or by equal game id, so a fresh entity object for the same game
        // counts as the shown one.
        return Intrinsics.areEqual(this.currentEntity, entity) || Intrinsics.areEqual(this.currentEntity != null ? this.currentEntity.getGameId() : null, entity.getGameId());
    }

    public final boolean isTracked(DownloadEntity entity) {
        // A null currentEntity is passed to the helper as is. The helper decides whether any
        // entity outranks an empty display.
        return NDownloadElleLioHelper.INSTANCE.isHigherPriority(entity, this.currentEntity);
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
    }

    /**
     * When any activity resumes, a finished download whose package is still not installed switches
     * to Empty. onIconClick() maps that state to installPackage().
     */
    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        if (!this.attached) {
            return;
        }
        DownloadEntity entity = this.currentEntity;
        if (entity == null) {
            return;
        }
        if (entity.getStatus() == DownloadStatus.done && !GameInstallCache.isInstalled(entity.getPackageName())) {
            this.iconLayout.setState(DisplayState.Empty.INSTANCE);
        }

    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPostResumed(@NotNull Activity activity) {
    }

    /**
     * EventBus delivers this on the main thread, and it is handled only while attached and an
     * entity is shown. Events whose type equals the fixed string compared below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInstalled(@NotNull EBPackage event) {
        DownloadEntity entity;

        if (!attached) {
            return;
        }
        if (Intrinsics.areEqual(event.getType(), "卸载")) {
            return;
        }

        entity = currentEntity;
        if (entity == null) {
            return;
        }
        // If at most one download exists and the event names the shown package, the icon switches
        // to Installed. Otherwise the next active download is shown, and the window hides only
        // when there is none. For example, with three downloads the next one takes over.
        if (getRunningCount() <= 1 && Intrinsics.areEqual(event.getPackageName(), (String) entity.getPackageName())) {
            iconLayout.setState(DisplayState.Installed.INSTANCE);
        } else if (!showActiveEntity()) {
            hide();
        }
    }

    /**
     * Opens the download manager unless the app is in the foreground and that manager activity is
     * already current, which avoids opening it twice.
     */
    public final void showToast(Context context) {
        if (!GlobalActivityState.isForeground()) {
            GameRouter.openDownloadManager(context, "下载悬浮窗");
        } else if (!(GlobalActivityState.INSTANCE.getCurrentActivity() instanceof DownloadManagerActivity)) {
            GameRouter.openDownloadManager(context, "下载悬浮窗");
        }
    }

    /**
     * Does nothing without a shown entity. In the foreground the install helper runs directly. In
     * the background a VIEW intent carries the package name instead.
     */
    public final void installPackage(Context context) {
        if (currentEntity != null) {
            if (GlobalActivityState.isForeground()) {
                InstallHelper.installEntity(context, currentEntity);
            } else {
                Uri uri = Uri.parse("exampleapp://install?package_name=" + currentEntity.getPackageName());
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addCategory("android.intent.category.BROWSABLE");
                // The context comes from the clicked view, which was built with the application
                // context. Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

    }

    /**
     * The close area is attached here but only shown when a drag starts. The icon reports drags
     * and clicks back to this controller.
     */
    public final void bindViews() {
        this.dragLayout.attach();
        this.iconLayout.attach();
        this.iconLayout.setDragCallback(this);
        this.iconLayout.setOnIconClickListener(this);
    }

    public final void unbindViews() {
        // The callbacks are cleared before detaching, so late touches on a detached view do not
        // call back into the controller.
        iconLayout.setDragCallback(null);
        iconLayout.setOnIconClickListener(null);
        this.dragLayout.detach();
        this.iconLayout.detach();
    }

    /**
     * Entities the helper says to skip are ignored entirely. Each status then updates the shown
     * entity, the badge, or both.
     */
    public final void onDownloadStatus(DownloadEntity entity) {
        if (this.isHidden(entity)) {
            return;
        }
        DownloadStatus status = entity.getStatus();
        if(status == DownloadStatus.add || status == DownloadStatus.subscribe || status == DownloadStatus.download) {
            if(currentEntity == null) {
                this.showEntity(entity, new DisplayState.DownloadProgressState(0));
            }
            // The badge is set to the active count plus one. For example, two active downloads
            // show a badge of 3.
            this.setBadgeCount(this.getTotalCount() + 1);
        } else if(status == DownloadStatus.waiting) {
            refreshBadge();
        } else if(status == DownloadStatus.done) {
            // A finished download takes over the icon when it outranks the current one or already
            // is the current one. It gets the helper's installed state.
            if(isTracked(entity) || isCurrentEntity(entity)) {
                showEntity(entity, NDownloadElleLioHelper.getInstalledState(entity));
            }
            refreshBadge();
        } else if(status == DownloadStatus.cancel) {
            if (this.isCurrentEntity(entity)) {
                // A cancelled shown download keeps the icon when its package is installed.
                // Otherwise the next active download replaces it, and when there is none the
                // window hides.
                if (!GameInstallCache.isInstalled(entity.getPackageName())
                        && !this.showActiveEntity()) {
                    this.hide();
                }

            }
            refreshBadge();
        } else if(status == DownloadStatus.delete) {
            // The showActiveEntity() call runs only for the shown entity and may switch the
            // display. The badge refreshes only when the window did not hide.
            if (this.isCurrentEntity(entity) && !showActiveEntity()) {
                hide();
            } else {
                refreshBadge();
            }
        } else if (status == DownloadStatus.downloading && (isTracked(entity) || isCurrentEntity(entity))) {
            // The percent is cut to an int, so 99.9 is shown as 99.
            showEntity(entity, new DisplayState.DownloadProgressState((int) entity.getPercent()));
        } else if (status == DownloadStatus.pause && isCurrentEntity(entity)) {
            // Pausing the shown download moves to the next active one. When there is none, the
            // paused display stays.
            showActiveEntity();
        }

    }

    public final boolean isHidden(DownloadEntity entity) {
        return NDownloadElleLioHelper.shouldSkip(application, entity);
    }

    public final void setBadgeCount(int count) {
        if (this.badgeCount != count) {
            this.badgeCount = count;
            this.iconLayout.setBadgeCount(count);
        }

    }

    /**
     * The views are attached before restoreState() and showActiveEntity() so the first entity has
     * a target. The event sources are registered last.
     */
    public final void show() {
        if (this.attached) {
            return;
        }
        this.attached = true;
        this.bindViews();
        this.restoreState();
        this.showActiveEntity();

        NDataChanger.INSTANCE.addObserver(this.getListener());
        InstallHelper.instance.addListener(this);
        EventBus.getDefault().register(this);
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public final void restoreState() {
        NDownloadElleLioHelper helper = NDownloadElleLioHelper.INSTANCE;
        // The first-show event is logged once with its source and then marked. Later shows skip it
        // for as long as the helper keeps the mark.
        if (!helper.isFirstShown()) {
            String source = helper.getFirstShownSource();
            SensorsBridge.INSTANCE.logSuspendIconFirstShow(source);
            helper.markFirstShown();
        }
    }

    public final void showEntity(DownloadEntity entity, DisplayState state) {
        this.currentEntity = entity;
        String iconUrl = entity.getIcon();
        // A null icon URL becomes an empty string before it reaches the view.
        this.iconLayout.setIcon(iconUrl == null ? "" : iconUrl);
        this.iconLayout.setState(state);
    }
}
