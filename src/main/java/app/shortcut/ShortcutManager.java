/*
 * Creates, removes and requests pinned launcher shortcuts that open a game through MainActivity,
 * and reports each outcome to one stored ShortcutListener. requestShortcut stores the listener and
 * asks for the shortcut permission when pinning is supported; on grant it runs createShortcut.
 * addShortcutForDownload first turns a download record into a game and then takes the same path.
 * createShortcut either reports an existing pinned shortcut or loads the icon, scales it on the
 * main thread and hands the shortcut to ShortcutPublisher with the lazily built
 * ShortcutNotifierCallback, which later reads the same listener. Companion.init registers the
 * no-op notifier as the publisher's publish callback and returns the shared INSTANCE.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import com.gh.download.DownloadEntity;
import app.resources2.RemoteInstallerClient;
import core.ThreadUtils;
import app.tracking.PermissionHelper;

import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.vspace.VHelper;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shortcut.ActionCallback;
import shortcut.ShortcutHandler;
import shortcut.ShortcutPublisher;

import ui.events.PairListener;

public final class ShortcutManager {

    @NotNull
    public static final Companion companion = new Companion();

    /**
     * Holds a NoOpCallback that is built on the first getNotifier call. Companion.init passes it
     * to the publisher.
     */
    @NotNull
    public final Lazy notifierLazy;

    /**
     * Holds one ShortcutNotifierCallback bound to this manager. It is built on the first
     * getCallback call and reused for every publish.
     */
    @NotNull
    public final Lazy callbackLazy;

    /**
     * Set by requestShortcut and replaced by each later call. The notifier callback reads it
     * through getResultListenerOf, so results of an earlier request go to whichever listener was
     * stored last. When it is null, results are dropped.
     */
    @Nullable
    public ShortcutListener resultListener;

    /**
     * Shared instance returned by getInstance and by Companion.init.
     */
    @NotNull
    public static final ShortcutManager INSTANCE = new ShortcutManager();

    public ShortcutManager() {
        // Both lazies only capture this manager, and nothing is built until first use.
        this.callbackLazy = LazyKt.lazy(() -> {
            return new ShortcutNotifierCallback(this);
        });
        this.notifierLazy = LazyKt.lazy(() -> {
            return new NoOpCallback();
        });
    }

    @NotNull
    public final Lazy downloadManagerLazy = LazyKt.lazy(() -> {
        return RemoteInstallerClient.getInstance();
    });

    // Static accessors used by the callback classes
    public static final Bitmap scaleIconOf(ShortcutManager shortcutManager, Bitmap bitmap) {
        return shortcutManager.scaleBitmap(bitmap);
    }

    public static final Intent buildLaunchIntentOf(ShortcutManager shortcutManager, Context context, GameEntity gameEntity) {
        return shortcutManager.createLaunchIntent(context, gameEntity);
    }

    public static final ShortcutPublisher.PublishCallback getNotifierOf(ShortcutManager shortcutManager) {
        return shortcutManager.getNotifier();
    }

    public static final ShortcutListener getResultListenerOf(ShortcutManager shortcutManager) {
        return shortcutManager.resultListener;
    }

    public static final ShortcutHandler getCallbackOf(ShortcutManager shortcutManager) {
        return shortcutManager.getCallback();
    }

    public static final ShortcutManager getInstance() {
        return INSTANCE;
    }

    public final void createShortcut(Context context, GameEntity gameEntity) {
        String gameId = gameEntity.getId();
        String gameName = gameEntity.getName();
        // A null name or icon becomes an empty string. The game id becomes the shortcut id, so
        // each game has at most one pinned shortcut.
        String name = gameName == null ? "" : gameName;
        String icon = gameEntity.getIcon();
        String iconUrl = icon == null ? "" : icon;

        // 4 matches pinned shortcuts
        Iterable shortcuts = ShortcutManagerCompat.getShortcuts(context, 4);

        Iterator iterator = shortcuts.iterator();

        // Linear search for the first pinned shortcut whose id equals the game id. Objects.equals
        // also matches when both ids are null.
        Object found = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ShortcutInfoCompat info = (ShortcutInfoCompat) element;
            if (Objects.equals(info.getId(), gameId)) {
                found = info;
                break;
            }
        }

        ShortcutInfoCompat existing = (ShortcutInfoCompat) found;
        // If the shortcut already exists, it is passed to updateShortcuts and onAlreadyExists is reported. No
        // icon is loaded and nothing is published.
        if (existing != null) {
            ShortcutManagerCompat.updateShortcuts(context, CollectionsKt.listOf(existing));
            if (resultListener != null) {
                resultListener.onAlreadyExists();
            }
            return;
        }

        // The first method gets the loaded bitmap. The second is taken as failure: it reports
        // onCancel, and no shortcut is built.
        ImageUtils.loadBitmap(iconUrl, new PairListener<Bitmap, Boolean>() {
            @Override
            public void onFirst(@NotNull Bitmap first) {
                // Scaling, intent building and publishing are posted to the main thread. The
                // result then arrives through the ShortcutHandler passed to publish.
                ThreadUtils.runOnMainThread(() -> {
                    Bitmap bitmap = scaleIconOf(ShortcutManager.this, first);
                    Intent intent = buildLaunchIntentOf(ShortcutManager.this, context, gameEntity);

                    ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, gameId)
                            .setIcon(IconCompat.createWithBitmap(bitmap))
                            .setShortLabel(name)
                            .setIntent(intent)
                            .build();

                    // The two boolean flags are passed as they stand. Outcomes come back to
                    // ShortcutNotifierCallback, which forwards them to resultListener.
                    ShortcutPublisher.Companion.getInstance().publish(context, shortcutInfo,
                            false, true, ShortcutManager.getCallbackOf(ShortcutManager.this));
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onSecond(Boolean second) {
                ThreadUtils.runOnMainThread(() -> {
                    if (resultListener != null) {
                        resultListener.onCancel();
                    }
                    return Unit.INSTANCE;
                });
            }
        });
    }

    /**
     * Only the game's package name is used. The extras ask MainActivity to redirect to launching
     * that game.
     */
    public final Intent createLaunchIntent(Context context, GameEntity gameEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("require_redirect", true);
        intent.putExtra("to", "launch_vm_game");
        intent.putExtra("game_pkg", gameEntity.getPackageName());
        return intent;
    }

    // Shrinks large icons to 300x300
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        // 360000 equals 300 x 300 x 4, the size of a 300x300 bitmap at four bytes per pixel.
        // Example: a 512x512 ARGB_8888 icon has 1048576 bytes, so it is scaled by 300/512 on each
        // axis to 300x300. A 200x200 icon has 160000 bytes and is returned unchanged.
        if (bitmap.getByteCount() > 360000) {
            float rawWidthF = (float) bitmap.getWidth();
            float rawHeightF = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float targetSize = 300;
            // Each axis is scaled on its own, so a 600x300 icon becomes 300x300 and does not keep
            // its aspect ratio.
            matrix.postScale(targetSize / rawWidthF, targetSize / rawHeightF);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) rawWidthF, (int) rawHeightF, matrix, true);
            return createBitmap;
        } else {
            return bitmap;
        }
    }

    public final ShortcutPublisher.PublishCallback getNotifier() {
        return (ShortcutPublisher.PublishCallback) this.notifierLazy.getValue();
    }

    public final RemoteInstallerClient getDownloadManager() {
        return (RemoteInstallerClient) this.downloadManagerLazy.getValue();
    }

    public final ShortcutHandler getCallback() {
        return (ShortcutHandler) this.callbackLazy.getValue();
    }

    /**
     * Runs on the grant path of requestShortcut.
     */
    private static void runCreateShortcut(ShortcutManager shortcutManager, Context context, GameEntity gameEntity) {
        shortcutManager.createShortcut(context, gameEntity);
    }

    /**
     * A denied permission is reported as onPermissionRequired with a null executor, the same as
     * when pinning is unsupported.
     */
    private static void onPermissionDenied(ShortcutManager shortcutManager) {
        if (shortcutManager.resultListener != null) {
            shortcutManager.resultListener.onPermissionRequired((ActionCallback) null);
        }
    }

    public final void removeShortcut(@NotNull Context context, @NotNull GameEntity gameEntity) {
        // Ids are matched the same way as in createShortcut.
        String gameId = gameEntity.getId();

        Iterable shortcuts = ShortcutManagerCompat.getShortcuts(context, 4);

        Object found = null;
        for (Iterator iterator = shortcuts.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            ShortcutInfoCompat info = (ShortcutInfoCompat) element;
            if (Objects.equals(info.getId(), gameId)) {
                found = element;
                break;
            }
        }

        ShortcutInfoCompat existing = (ShortcutInfoCompat) found;
        // The shortcut is removed and disabled by game id, and only when a pinned shortcut with that id exists.
        if (existing != null) {
            ShortcutManagerCompat.removeDynamicShortcuts(context, CollectionsKt.listOf(gameId));
            ShortcutManagerCompat.disableShortcuts(context, CollectionsKt.listOf(gameId), null);
        }
    }

    /**
     * The listener is stored before the activity check. When the context is not a
     * FragmentActivity, the method returns with no callback, but the earlier listener has still
     * been replaced.
     */
    public final void requestShortcut(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull ShortcutListener result) {
        this.resultListener = result;
        FragmentActivity activity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
        if (activity == null) {
            return;
        }
        final FragmentActivity fragmentActivity = activity;
        // When pinning is unsupported, no permission is requested. The listener gets onPermissionRequired with
        // a null executor instead.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The first lambda runs on grant and the second on denial.
            PermissionHelper.requestShortcutPermission(fragmentActivity, () -> {
                runCreateShortcut(ShortcutManager.this, context, gameEntity);
            }, () -> {
                onPermissionDenied(ShortcutManager.this);
            });
        } else {
            if (this.resultListener != null) {
                this.resultListener.onPermissionRequired((ActionCallback) null);
            }
        }
    }

    public final void addShortcutForDownload(@NotNull final Context context, @NotNull final String gameId, @NotNull final String gamePkg, @NotNull final ShortcutListener result) {
        // The download record is looked up at call time, before waiting for the connection. A null
        // record ends in onCancel instead of a shortcut request.
        final DownloadEntity downloadEntity = VHelper.INSTANCE.getDownloadEntity(gameId, gamePkg);
        Function0<Unit> onReady = () -> {
            ThreadUtils.runOnMainThread(() -> {
                if (downloadEntity == null) {
                    result.onCancel();
                } else {
                    GameEntity gameEntity = VHelper.INSTANCE.convertToGameEntity(downloadEntity);
                    // requestShortcut stores result as resultListener, so later outcomes go there.
                    // Only the null-record case calls result directly.
                    requestShortcut(context, gameEntity, result);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        // If the V space is connected, this runs now. Otherwise it is deferred until it connects.
        // Either way the work continues on the main thread.
        VHelper.runWithVaConnected(onReady);
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final ShortcutManager init() {
            // Registers the lazily built NoOpCallback as the publisher's publish callback. Calling
            // this again registers the same object.
            ShortcutPublisher.Companion.getInstance().setPublishCallback(ShortcutManager.getNotifierOf(ShortcutManager.getInstance()));
            return ShortcutManager.getInstance();
        }
    }
}
