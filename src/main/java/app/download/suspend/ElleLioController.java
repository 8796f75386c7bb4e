/*
 * Shows a guide over one activity that asks the user to allow drawing over other apps, together
 * with a small icon that follows one download entity. A caller may hand over the entity with
 * setPendingEntity() and then calls attach(activity). attach() creates both views, binds the
 * entity to the icon, subscribes to NDataChanger through a lazily built ForwardingDownloadListener
 * and registers for activity lifecycle callbacks. Download changes then update or close the icon.
 * hide() undoes all of this, and the `attached` flag makes attach() and hide() no-ops when
 * repeated.
 */
package app.download.suspend;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import app.ellelio.DownloadIconPresenter;
import app.ellelio.IconView;
import app.ellelio.OverlayWindow;

import ellelio.NDownloadElleLioHelper;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import download.bridge.NDataChanger;

import kotlin.jvm.functions.Function0;

import androidx.core.view.ViewCompat;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import state.DisplayState;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * ndownload 拉起系统悬浮窗，引导用户授权
 */
@SourceDebugExtension("SMAP\nNDownloadDrawOverlayPermissionWindowController.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NDownloadDrawOverlayPermissionWindowController.kt\ncom/gh/ndownload/ellelio/NDownloadDrawOverlayPermissionWindowController\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,208:1\n1#2:209\n*E\n")
public final class ElleLioController implements Application.ActivityLifecycleCallbacks {

    /**
     * Kept so hide() can unregister the lifecycle callbacks that attach() registered on the same
     * application object.
     */
    @NotNull
    public final Application application;
    /**
     * The entity the views follow. Set by setPendingEntity() before attach(), read by bindEntity()
     * and trackDownloadShown(), and cleared by hide().
     */
    @Nullable
    public DownloadEntity downloadEntity;


    @Nullable
    public DownloadIconPresenter tipView;            // 系统悬浮窗引导界面
    @Nullable
    public IconView suspendIconView;        // 自定义悬浮窗

    @Nullable
    public DismissCallback dismissCallback;

    /**
     * Held weakly so the controller does not keep a finished activity alive. A cleared reference
     * makes onDownloadChanged() skip hide() and makes onActivityDestroyed() match nothing.
     */
    @Nullable
    public WeakReference<Activity> activityRef;

    /**
     * Created on the first getListener() call. That keeps one listener instance per controller, so
     * removeObserver() in hide() gets the same object that addObserver() in attach() registered.
     */
    @NotNull
    public final Lazy<ForwardingDownloadListener> listener;
    /**
     * True between a successful attach() and the next hide(). It guards both methods against
     * running twice.
     */
    public boolean attached;

    public ElleLioController(@NotNull Application application) {
        this.application = application;
        class ListenerFactory extends Lambda<ForwardingDownloadListener> implements Function0<ForwardingDownloadListener> {
            ListenerFactory() {
                super(0);
            }

            @Override
            @NotNull
            public final ForwardingDownloadListener invoke() {
                return new ForwardingDownloadListener(ElleLioController.this);
            }
        }
        this.listener = LazyKt.lazy(new ListenerFactory());
    }

    // Entry point used by the download listener.
    public static final void forwardDownload(ElleLioController controller, DownloadEntity entity) {
        controller.onDownloadChanged(entity);
    }

    /**
     * Returns early unless attached, so calls from the close button, a finished download, the
     * permission check or a destroyed activity can overlap without unregistering twice.
     */
    public final void hide() {
        if (!this.attached) {
            return;
        }
        this.downloadEntity = null;
        this.activityRef = null;
        removeViews();
        NDataChanger.INSTANCE.removeObserver(this.getListener());
        this.application.unregisterActivityLifecycleCallbacks(this);
        this.attached = false;
    }

    @NotNull
    public final Application getApplication() {
        return this.application;
    }

    public final ForwardingDownloadListener getListener() {
        return (ForwardingDownloadListener)this.listener.getValue();
    }

    /**
     * Works only with the entity given before attach(). When the helper yields no display state,
     * the icon keeps whatever it showed and the method returns false. attach() ignores the result,
     * so the views stay up either way.
     */
    public final boolean bindEntity() {
        boolean bound = false;
        DownloadEntity entity = this.downloadEntity;
        if (entity != null) {
            DisplayState state = NDownloadElleLioHelper.getDownloadState(entity);
            if (state != null) {
                this.setEntity(entity);
                String icon = entity.getIcon();
                // The icon view is never given null. A missing icon URL becomes an empty string.
                if (icon == null) {
                    icon = "";
                }
                this.updateIcon(icon, state);
                bound = true;
            }
        }
        return bound;
    }

    public final void setEntity(DownloadEntity entity) {
        this.downloadEntity = entity;
    }

    /**
     * Both updates are skipped while no icon view exists, that is before createViews() or after
     * removeViews().
     */
    public final void updateIcon(String iconUrl, DisplayState state) {
        IconView iconView = this.suspendIconView;
        if (iconView != null) {
            iconView.setIcon(iconUrl);
        }

        iconView = this.suspendIconView;
        if (iconView != null) {
            iconView.setState(state);
        }

    }

    /**
     * Matches by equality or by equal game id. A different entity object for the same game, for
     * example one rebuilt by the download layer, still counts as the followed download.
     */
    public final boolean isSameEntity(DownloadEntity entity) {
        return Intrinsics.areEqual(this.downloadEntity, entity) || Intrinsics.areEqual(this.downloadEntity != null ? this.downloadEntity.getGameId() : null, entity.getGameId());
    }

    /**
     * Only changes to the followed entity matter. done, cancel and delete close everything,
     * downloading updates the progress, and pause sets the Hidden state on the icon. Every other
     * status, or any other entity, is ignored.
     */
    public final void onDownloadChanged(DownloadEntity entity) {
        DownloadStatus status = entity.getStatus();
        if (isSameEntity(entity) && (status == DownloadStatus.done || status == DownloadStatus.cancel || status == DownloadStatus.delete)) {
            WeakReference<Activity> ref = this.activityRef;
            // hide() runs only while the attached activity is still alive. Otherwise the method
            // returns without closing, and onActivityDestroyed() is the path that closes it.
            if (ref != null && ref.get() != null) {
                hide();
            }
            return;
        }
        if (status == DownloadStatus.downloading && isSameEntity(entity)) {
            IconView iconView = this.suspendIconView;
            if (iconView != null) {
                // The percent is cut to an int, so 42.7 is shown as 42.
                iconView.setState(new DisplayState.DownloadProgressState((int) entity.getPercent()));
            }
            return;
        }
        if (status == DownloadStatus.pause && isSameEntity(entity)) {
            IconView iconView = this.suspendIconView;
            if (iconView != null) {
                iconView.setState(DisplayState.Hidden.INSTANCE);
            }
        }
    }

    /**
     * Ignored while attached, so the entity shown on screen cannot be swapped underneath the
     * views. It takes effect at the next attach().
     */
    public final void setPendingEntity(@NotNull DownloadEntity downloadEntity) {
        if (!this.attached) {
            this.downloadEntity = downloadEntity;
        }
    }

    public final void setDismissCallback(@Nullable ElleLioController.DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Both references are cleared after detaching, so updateIcon() and onDownloadChanged() stop
     * touching removed views.
     */
    public final void removeViews() {
        OverlayWindow view = this.tipView;
        if (view != null) {
            view.detach();
        }

        view = this.suspendIconView;
        if (view != null) {
            view.detach();
        }

        this.tipView = null;
        this.suspendIconView = null;
    }

    /**
     * Both views use the given activity. The close button dismisses everything. The confirm button
     * starts the overlay permission request and then reports the click. The outcome of the request
     * is checked in onActivityStarted().
     */
    public final void createViews(Activity activity) {
        IconView iconView = new IconView(activity, false);
        iconView.attach();
        this.suspendIconView = iconView;
        DownloadIconPresenter presenter = new DownloadIconPresenter(activity, false);
        presenter.attach();
        presenter.setOnCloseClickListener((v) -> {
            hide();
        });
        presenter.setOnConfirmClickListener((v) -> {
            // The activity, the request code 0 and the source label are passed to the helper. The
            // helper marks the request as pending, which onActivityStarted() checks later.
            NDownloadElleLioHelper.requestOverlayPermission(activity, 0, "悬浮窗引导图");
            openDownloadPage();
        });
        this.tipView = presenter;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs when any activity starts, which includes the return from the system permission screen.
     * When a request is pending and the permission is now granted, the dismiss callback fires
     * first and then everything is hidden.
     */
    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        if (NDownloadElleLioHelper.isOverlayPermissionPending()) {
            if (NDownloadElleLioHelper.canDrawOverlays(activity)) {
                if (this.dismissCallback != null) {
                    this.dismissCallback.onDismissed();
                }

                this.hide();
            }

            // The pending mark is cleared whether or not the permission was granted. A denial
            // therefore leaves the guide on screen, and later starts do not check again.
            NDownloadElleLioHelper.resetOverlayPermissionPending();
        }
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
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

    /**
     * Only the destruction of the attached activity closes the views. Other activities being
     * destroyed leave it untouched.
     */
    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        if (Intrinsics.areEqual(activity, this.activityRef != null ? (Activity) this.activityRef.get() : null)) {
            this.hide();
        }

    }

    /**
     * Does nothing until the activity's decor view is attached to a window. A caller that attaches
     * too early gets a silent no-op and must call again.
     */
    public final void attach(@NotNull Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        boolean windowAttached = ViewCompat.isAttachedToWindow(decorView);

        if(!this.attached && windowAttached) {
            this.attached = true;
            this.activityRef = new WeakReference(activity);
            // The views must exist before bindEntity(), because updateIcon() writes only to an
            // existing icon view.
            this.createViews(activity);
            this.bindEntity();
            NDataChanger.INSTANCE.addObserver(this.getListener());
            this.application.registerActivityLifecycleCallbacks(this);
            // Runs last, after binding, and reports nothing when no entity was set.
            this.trackDownloadShown();
        }

    }

    public final void openDownloadPage() {
        SensorsBridge.reportDownloadSuspendedWindowGuideClick();
    }

    /**
     * Sends one show event with the entity's game id, name, bitness label, status text, category
     * and play type. Without an entity it does nothing.
     */
    public final void trackDownloadShown() {
        DownloadEntity entity = this.downloadEntity;
        if (entity != null) {
            String gameId = entity.getGameId();
            String name = entity.getName();
            String bit;
            // Only the metadata value "32" selects the 32-bit label. Any other value, including a
            // missing one, selects the 64-bit label.
            if (Intrinsics.areEqual(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "bit"), "32")) {
                bit = "32位";
            } else {
                bit = "64位";
            }

            String category = ExtensionsKt.translateGameCategory(entity);
            String statusInChinese = com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "download_status_in_chinese");
            String playType;
            if (ExtensionsKt.isSmoothGame(entity)) {
                playType = "畅玩下载";
            } else {
                playType = "本地下载";
            }
            SensorsBridge bridge = SensorsBridge.INSTANCE;
            bridge.trackDownloadSuspendedWindowGuideShow(gameId, name, bit, statusInChinese, category, playType);
        }

    }

    /**
     * Notified from onActivityStarted() just before hide(), and only when the overlay permission
     * turned out to be granted.
     */
    public interface DismissCallback {
        void onDismissed();
    }
}
