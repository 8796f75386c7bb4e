/*
 * Runs once the view model has delivered the archive config string after an upload tap. It asks
 * VHelper whether the game's package has local archive data for that config; if not, it shows a
 * toast and stops. When data exists, it logs the upload-dialog-shown event to both EventLogUtils
 * and SensorsBridge and then asks the view model to load archives. This callback does not open any
 * dialog itself.
 */
package com.gh.gamecenter.fenrirex;

import app.analytics.EventLogUtils;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.vspace.VHelper;

import app.tracking.SensorsBridge;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UploadCheckCallback extends Lambda implements Function1 {
    public final FenriRexManagerActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        VHelper helper = VHelper.INSTANCE;
        GameEntity entity = activity.gameEntity;
        String gameName = "";
        String packageName;
        if (entity == null || (packageName = entity.getPackageName()) == null) {
            packageName = "";
        }
        // A null game or package name is checked as an empty package name.
        if (!helper.hasLocalArchive(packageName, it)) {
            activity.showToast("\u6682\u672a\u68c0\u6d4b\u5230\u672c\u5730\u7684\u5b58\u6863\u6570\u636e\uff0c\u8bf7\u73a9\u4f1a\u513f\u6e38\u620f\u518d\u8bd5~");
        } else {
            EventLogUtils eventLog = EventLogUtils.INSTANCE;
            GameEntity entity1 = activity.gameEntity;
            String gameId;
            if (entity1 == null || (gameId = entity1.getId()) == null) {
                gameId = "";
            }
            GameEntity entity2 = activity.gameEntity;
            String name;
            if (entity2 == null || (name = entity2.getName()) == null) {
                name = "";
            }
            eventLog.logFenriRexUploadDialogShow(gameId, name);
            // Four slots hold two key-value pairs, game_id and game_name, each falling back to an
            // empty string when the game or field is missing.
            Object[] os = new Object[4];
            os[0] = "game_id";
            GameEntity entity3 = activity.gameEntity;
            String gameId1;
            if (entity3 == null || (gameId1 = entity3.getId()) == null) {
                gameId1 = "";
            }
            os[1] = gameId1;
            os[2] = "game_name";
            GameEntity entity4 = activity.gameEntity;
            if (entity4 != null) {
                String name1 = entity4.getName();
                if (name1 != null) {
                    gameName = name1;
                }
            }
            os[3] = gameName;
            SensorsBridge.trackEventArgs("CloudSaveUploadDialogShow", os);
            // Loading is requested only after both log calls, and only when local data was found.
            activity.getViewModel().loadArchives();
        }
    }

    public UploadCheckCallback(FenriRexManagerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
