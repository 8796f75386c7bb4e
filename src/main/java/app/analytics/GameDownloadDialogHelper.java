/*
 * Decides whether a game download must first pass through a confirmation dialog configured on the
 * game, and logs each step to analytics. showDownloadDialog asks findMatchingDialog for the first
 * configured dialog whose channel, package, model and system-version rule fits this build, apk and
 * device. When none fits, it runs the callback at once. Otherwise it logs a show event and opens
 * an alert wired to the three nested action classes. The continue action logs its click and then
 * runs the callback, while the cancel and close actions only log, so the download does not go
 * ahead. The callback is run only by the no-dialog path and by the continue handler.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.Callback;

import java.util.ArrayList;
import java.util.Objects;

public final class GameDownloadDialogHelper {
    /**
     * Shared instance through which the static showDownloadDialog reaches findMatchingDialog; the
     * class keeps no other state.
     */
    public static final app.analytics.GameDownloadDialogHelper INSTANCE = new GameDownloadDialogHelper();
    
    public GameDownloadDialogHelper() {
        super();
    }
    
    /**
     * 显示游戏下载弹窗
     */
    public static final void showDownloadDialog(
    android.content.Context context,
    com.gh.gamecenter.feature.entity.GameEntity gameEntity,
    com.gh.gamecenter.feature.entity.ApkEntity apkEntity,
    app.utils.Callback callback) {
        GameEntity.Dialog dialog = INSTANCE.findMatchingDialog(gameEntity, apkEntity);
        if (dialog != null) {
            String gameId = gameEntity.getId();
            String gameName = gameEntity.getName();
            // The show event is logged before the dialog is built, and a missing game name is sent
            // as an empty string.
            SensorsBridge.trackGameDownloadDialogShow(gameId, gameName == null ? "" : gameName, gameEntity.getCategory());
            // The content is rendered from HTML. Only the continue action holds the callback, so
            // cancelling or closing ends the flow without a download. Each action is a Kotlin
            // Function0 so the dialog helper can invoke it.
            DialogHelper.INSTANCE.buildAlertDialog(context, dialog.getTitle(), ExtensionsKt.fromHtmlSpanned(dialog.getContent()),
                    "\u7ee7\u7eed\u4e0b\u8f7d", "\u53d6\u6d88",
                    new ContinueDownloadAction(gameEntity, callback), new CancelDownloadAction(gameEntity),
                    new CloseDialogAction(gameEntity), null,
                    new DialogHelper.DialogConfig("", false, true, false, false, -1), null, false, "", "");
        } else {
            // No dialog fits, so the download proceeds straight through the callback.
            callback.call();
        }
    }
    
    /**
     * 查找匹配的弹窗配置
     */
    public final com.gh.gamecenter.feature.entity.GameEntity.Dialog findMatchingDialog(com.gh.gamecenter.feature.entity.GameEntity entity, com.gh.gamecenter.feature.entity.ApkEntity apkEntity) {
        // The dialog list comes from the mirror data when the game uses a mirror, and from the
        // game itself otherwise. A mirrored game without mirror data has no dialogs.
        ArrayList<GameEntity.Dialog> dialogs;
        if (entity.isUsingMirror()) {
            GameEntity linkedGame = entity.getMirrorData();
            if (linkedGame != null) {
                dialogs = linkedGame.getDownloadDialog();
            } else {
                dialogs = null;
            }
        } else {
            dialogs = entity.getDownloadDialog();
        }
        // A null or empty list leaves nothing to match, so the caller downloads directly.
        if (dialogs == null || dialogs.isEmpty()) {
            return null;
        }
        // Dialogs are tried in list order and the first whose rule fits wins. The eight checks
        // below cover every mix of set and unset conditions among package name (set when
        // non-empty), model list and system version list. A rule fits when each set condition
        // holds for this apk and device and every unset one is empty.
        for (GameEntity.Dialog dialog : dialogs) {
            // The channel is looked up again for every dialog. An empty channel list on a rule
            // matches any channel.
            String channel = com.fenrovio.assistant.HaloApp.getInstance().getChannel();
            ArrayList<String> channels = dialog.getRule().getChannels();
            // A non-empty channel list that lacks the current channel skips this dialog, and the
            // later dialogs are still tried.
            if (!channels.isEmpty() && !channels.contains(channel)) {
                continue;
            }
            // No package, model or version condition: once the channel has passed, the rule fits
            // every device.
            if (dialog.getRule().getPackageName().length() == 0 && dialog.getRule().getModels().isEmpty()
                    && dialog.getRule().getSystemVersions().isEmpty()) {
                return dialog;
            }
            // Package only: the apk's package name must equal the rule's.
            if (Objects.equals(dialog.getRule().getPackageName(), apkEntity.getPackageName())
                    && dialog.getRule().getModels().isEmpty() && dialog.getRule().getSystemVersions().isEmpty()) {
                return dialog;
            }
            ArrayList<String> models = dialog.getRule().getModels();
            String model = Build.MODEL;
            // Model only: Build.MODEL must be one of the listed models, compared exactly.
            if (models.contains(model) && dialog.getRule().getPackageName().length() == 0
                    && dialog.getRule().getSystemVersions().isEmpty()) {
                return dialog;
            }
            ArrayList<String> systemVersions = dialog.getRule().getSystemVersions();
            String release = Build.VERSION.RELEASE;
            // Version only: Build.VERSION.RELEASE must appear verbatim, so a rule listing "13"
            // does not match a release string "13.0".
            if (systemVersions.contains(release) && dialog.getRule().getPackageName().length() == 0
                    && dialog.getRule().getModels().isEmpty()) {
                return dialog;
            }
            // Package and model set, no versions.
            if (Objects.equals(dialog.getRule().getPackageName(), apkEntity.getPackageName())
                    && dialog.getRule().getModels().contains(model) && dialog.getRule().getSystemVersions().isEmpty()) {
                return dialog;
            }
            // Package and versions set, no models.
            if (Objects.equals(dialog.getRule().getPackageName(), apkEntity.getPackageName())
                    && dialog.getRule().getSystemVersions().contains(release) && dialog.getRule().getModels().isEmpty()) {
                return dialog;
            }
            // Versions and models set, no package.
            if (dialog.getRule().getSystemVersions().contains(release) && dialog.getRule().getModels().contains(model)
                    && dialog.getRule().getPackageName().length() == 0) {
                return dialog;
            }
            // All three set. For example, rule package a.b.c, models [M1] and versions [14] fits
            // only that apk on model M1 running release 14. If any one differs, no earlier check
            // matches either, so the next dialog is tried.
            if (Objects.equals(dialog.getRule().getPackageName(), apkEntity.getPackageName())
                    && dialog.getRule().getModels().contains(model)
                    && dialog.getRule().getSystemVersions().contains(release)) {
                return dialog;
            }
        }
        // No dialog fitted.
        return null;
    }
    
    /**
     * Cancel handler: it logs a click tagged with the same text as the cancel button and does
     * nothing more, so the callback is not run.
     */
    static final class CancelDownloadAction implements kotlin.jvm.functions.Function0 {
        final com.gh.gamecenter.feature.entity.GameEntity gameEntity;
        
        public CancelDownloadAction(
        com.gh.gamecenter.feature.entity.GameEntity gameEntity) {
            this.gameEntity = gameEntity;
        }
        
        @Override
        public Object invoke() {
            invokeAction();
            // Function0 must return an object, and Kotlin's Unit stands for no result.
            return kotlin.Unit.INSTANCE;
        }
        
        private final void invokeAction() {
            String gameId = gameEntity.getId();
            String gameName = gameEntity.getName();
            SensorsBridge.trackGameDownloadDialogClick("\u53d6\u6d88", gameId, gameName == null ? "" : gameName,
                    gameEntity.getCategory());
        }
    }
    
    /**
     * Continue handler: it keeps the callback from showDownloadDialog and runs it after logging
     * the click.
     */
    static final class ContinueDownloadAction implements kotlin.jvm.functions.Function0 {
        final com.gh.gamecenter.feature.entity.GameEntity gameEntity;
        final app.utils.Callback callback;
        
        public ContinueDownloadAction(
        com.gh.gamecenter.feature.entity.GameEntity gameEntity, app.utils.Callback callback) {
            this.gameEntity = gameEntity;
            this.callback = callback;
        }
        
        @Override
        public Object invoke() {
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }
        
        private final void invokeAction() {
            String gameId = gameEntity.getId();
            String gameName = gameEntity.getName();
            SensorsBridge.trackGameDownloadDialogClick("\u7ee7\u7eed\u4e0b\u8f7d", gameId,
                    gameName == null ? "" : gameName, gameEntity.getCategory());
            // Logging happens first, so the click is recorded even if the callback throws.
            callback.call();
        }
    }
    
    /**
     * Close handler: it logs a label that differs from both button texts and, like cancel, never
     * runs the callback.
     */
    static final class CloseDialogAction implements kotlin.jvm.functions.Function0 {
        final com.gh.gamecenter.feature.entity.GameEntity gameEntity;
        
        public CloseDialogAction(
        com.gh.gamecenter.feature.entity.GameEntity gameEntity) {
            this.gameEntity = gameEntity;
        }
        
        @Override
        public Object invoke() {
            invokeAction();
            return kotlin.Unit.INSTANCE;
        }
        
        private final void invokeAction() {
            String gameId = gameEntity.getId();
            String gameName = gameEntity.getName();
            SensorsBridge.trackGameDownloadDialogClick("\u5173\u95ed\u5f39\u7a97", gameId,
                    gameName == null ? "" : gameName, gameEntity.getCategory());
        }
    }
}
