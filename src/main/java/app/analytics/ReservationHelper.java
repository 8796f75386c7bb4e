/*
 * Reserves and cancels game reservations through the network API and tracks analytics for each
 * outcome. reserveGame sends an AppointmentGameResult event on both success and failure. On
 * success it also records the game as reserved, runs the caller's callback, caches the WeChat
 * configs from the response and shows the reminder dialog. cancelReservation removes the local
 * reserved entry only after the server confirms. Both network calls build their body with
 * buildReserveRequestBody. showCancelDialogWithListeners asks for confirmation first, and each of
 * its three actions tracks a click before running its own callback.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.bridge2.AppLaunchListener;
import app.crash.GlobalActivityState;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.List;

import com.therouter.TheRouter;

import app.reserve.ReserveManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.Callback;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import com.fenvifen.utils.toast.ToastHelper;

import app.utils.ToastUtils2;

import ui.events.CancelListener;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.SpreadBuilder;

/**
 * Has no field besides instance, and every public entry point is static; instance is used only to
 * reach saveWechatConfigs from inside the response handler.
 */
@SourceDebugExtension("SMAP\nReservationHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReservationHelper.kt\ncom/gh/common/util/ReservationHelper\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,228:1\n459#2,5:229\n468#2:234\n459#2,5:235\n468#2:240\n*S KotlinDebug\n*F\n+ 1 ReservationHelper.kt\ncom/gh/common/util/ReservationHelper\n*L\n200#1:229,5\n202#1:234\n206#1:235,5\n208#1:240\n*E\n")
public final class ReservationHelper {
    @NotNull
    public static final ReservationHelper instance = new ReservationHelper();

    /**
     * Static bridge that lets the anonymous response handler call the instance method
     * saveWechatConfigs on the singleton.
     */
    public static final void saveConfigs(ReservationHelper helper, ReserveReminderEntity reserveEntity) {
        helper.saveWechatConfigs(reserveEntity);
    }

    /**
     * callback runs only on success, after the game has been recorded as reserved. It never runs
     * on failure, where the exception message is toasted instead. Both outcomes send one
     * AppointmentGameResult event whose fields are built the same way, apart from the result
     * value.
     */
    @kotlin.jvm.JvmStatic
    @SuppressLint("CheckResult")
    public static final void reserveGame(@NotNull Context context, @Nullable GameEntity source, @NotNull String sourceEntrance, @NotNull Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
        String gameId;
        if (source == null || (gameId = source.getId()) == null) {
            gameId = "";
        }
        // The anonymous BiResponse captures source, sourceEntrance, context and callback and reads
        // them only when the response arrives. A null source still sends a request, with an empty
        // id.
        newApi.reserveGame(gameId, buildReserveRequestBody(source, context)).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ReserveReminderEntity>() {
            @Override
            public void onSuccess(@NotNull ReserveReminderEntity data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // 29 is the capacity hint: the 14 fixed key-value pairs make 28 items, and the
                // spread of custom page params counts as one more.
                SpreadBuilder trackArgs = new SpreadBuilder(29);
                // Items alternate key then value, and trackEventArgs gets them as one flat array.
                // Adding a key without its value would shift every later pair.
                trackArgs.add("game_name");
                String gameName;
                if (source == null || (gameName = source.getName()) == null) {
                    gameName = "";
                }
                trackArgs.add(gameName);
                trackArgs.add("game_id");
                String trackGameId;
                if (source == null || (trackGameId = source.getId()) == null) {
                    trackGameId = "";
                }
                trackArgs.add(trackGameId);
                trackArgs.add("game_type");
                String gameType;
                if (source == null || (gameType = source.getCategory()) == null) {
                    gameType = "";
                }
                trackArgs.add(gameType);
                trackArgs.add("result");
                // This result value marks success; onFailure sends the same keys with its own
                // failure value.
                trackArgs.add("成功");
                trackArgs.add("source_entrance");
                trackArgs.add(sourceEntrance);
                trackArgs.add("page_name");
                // Page fields are read from GlobalActivityState when the response arrives, so they
                // describe whatever pages are top and previous at that moment, not when
                // reserveGame was called.
                trackArgs.add(GlobalActivityState.getTopPage().getPageName());
                trackArgs.add("page_id");
                trackArgs.add(GlobalActivityState.getTopPage().getPageId());
                trackArgs.add("page_business_id");
                trackArgs.add(GlobalActivityState.getTopPage().getPageBusinessId());
                trackArgs.add("last_page_name");
                trackArgs.add(GlobalActivityState.getPreviousPage().getPageName());
                trackArgs.add("last_page_id");
                trackArgs.add(GlobalActivityState.getPreviousPage().getPageId());
                trackArgs.add("last_page_business_id");
                trackArgs.add(GlobalActivityState.getPreviousPage().getPageBusinessId());
                trackArgs.add("source");
                ExposureEvent exposureEvent;
                List<ExposureSource> exposureSources;
                String sourceText;
                // Any null link in this chain gives an empty string. Otherwise the value is the
                // list's toString, which wraps the element strings in square brackets.
                if (source == null || (exposureEvent = source.getExposureEvent()) == null
                        || (exposureSources = exposureEvent.getSource()) == null
                        || (sourceText = exposureSources.toString()) == null) {
                    sourceText = "";
                }
                trackArgs.add(sourceText);
                trackArgs.add("is_ad");
                String adGroupId = source != null ? source.getAdGroupId() : null;
                // is_ad is "true" only for a non-empty ad group id; null and "" both give "false".
                // ad_group_id below still sends the raw id, or "" when it is null.
                trackArgs.add(adGroupId == null || adGroupId.length() == 0 ? "false" : "true");
                trackArgs.add("ad_group_id");
                String adGroupIdValue;
                if (source == null || (adGroupIdValue = source.getAdGroupId()) == null) {
                    adGroupIdValue = "";
                }
                trackArgs.add(adGroupIdValue);
                CustomPageTrackData pageTrackData;
                Object[] pageTrackArgs;
                // The custom page params are spread, so each of their items is appended flat after
                // the fixed pairs; missing params add nothing.
                if (source == null || (pageTrackData = source.getCustomPageTrackData()) == null
                        || (pageTrackArgs = pageTrackData.getTrackParams()) == null) {
                    pageTrackArgs = new Object[0];
                }
                trackArgs.addSpread(pageTrackArgs);
                // The target array is sized to the builder's current count, which includes every
                // spread item.
                SensorsBridge.trackEventArgs("AppointmentGameResult", trackArgs.toArray(new Object[trackArgs.size()]));
                String reservedGameId;
                if (source == null || (reservedGameId = source.getId()) == null) {
                    reservedGameId = "";
                }
                // Order on success: record the reserved game, run callback, cache the configs,
                // then show the dialog. callback therefore runs before the WeChat configs are
                // written.
                ReserveManager.INSTANCE.addReservedGame(reservedGameId);
                callback.call();
                // The WeChat and WeChat Work configs are written to preferences only when they
                // differ from the stored copies.
                ReservationHelper.saveConfigs(ReservationHelper.instance, data);
                GameEntity gameEntity = source;
                if (gameEntity != null) {
                    String name = gameEntity.getName();
                    // The dialog-show event is tracked only for a non-null source. The sms and
                    // wifi flags are sent as null when the response lacks them. The calendar flag
                    // is null when absent and always false when present.
                    SensorsBridge.INSTANCE.trackAppointmentSuccessDialogShow(gameEntity.getId(), name == null ? "" : name,
                            gameEntity.getCategory(), data.getWechatConfig().isNotice(), data.getWechatWorkConfig().isNotice(),
                            data.hasSmsConfig() ? Boolean.valueOf(data.getSmsConfig().getNotice()) : null,
                            data.hasWifiAutoDownload() ? Boolean.valueOf(data.getWifiAutoDownload()) : null,
                            data.hasCalendarConfig() ? Boolean.FALSE : null);
                }
                // The reminder dialog is shown even when source is null; only the tracking above
                // is skipped.
                app.analytics.DialogHelper.showReserveReminderDialog(context, source, data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                // Mirrors the event built in onSuccess with the failure result; the two blocks
                // must be kept in step whenever a field is added or renamed.
                SpreadBuilder trackArgs = new SpreadBuilder(29);
                trackArgs.add("game_name");
                String gameName;
                if (source == null || (gameName = source.getName()) == null) {
                    gameName = "";
                }
                trackArgs.add(gameName);
                trackArgs.add("game_id");
                String trackGameId;
                if (source == null || (trackGameId = source.getId()) == null) {
                    trackGameId = "";
                }
                trackArgs.add(trackGameId);
                trackArgs.add("game_type");
                String gameType;
                if (source == null || (gameType = source.getCategory()) == null) {
                    gameType = "";
                }
                trackArgs.add(gameType);
                trackArgs.add("result");
                trackArgs.add("失败");
                trackArgs.add("source_entrance");
                trackArgs.add(sourceEntrance);
                trackArgs.add("page_name");
                trackArgs.add(GlobalActivityState.getTopPage().getPageName());
                trackArgs.add("page_id");
                trackArgs.add(GlobalActivityState.getTopPage().getPageId());
                trackArgs.add("page_business_id");
                trackArgs.add(GlobalActivityState.getTopPage().getPageBusinessId());
                trackArgs.add("last_page_name");
                trackArgs.add(GlobalActivityState.getPreviousPage().getPageName());
                trackArgs.add("last_page_id");
                trackArgs.add(GlobalActivityState.getPreviousPage().getPageId());
                trackArgs.add("last_page_business_id");
                trackArgs.add(GlobalActivityState.getPreviousPage().getPageBusinessId());
                trackArgs.add("source");
                ExposureEvent exposureEvent;
                List<ExposureSource> exposureSources;
                String sourceText;
                if (source == null || (exposureEvent = source.getExposureEvent()) == null
                        || (exposureSources = exposureEvent.getSource()) == null
                        || (sourceText = exposureSources.toString()) == null) {
                    sourceText = "";
                }
                trackArgs.add(sourceText);
                trackArgs.add("is_ad");
                String adGroupId = source != null ? source.getAdGroupId() : null;
                trackArgs.add(adGroupId == null || adGroupId.length() == 0 ? "false" : "true");
                trackArgs.add("ad_group_id");
                String adGroupIdValue;
                if (source == null || (adGroupIdValue = source.getAdGroupId()) == null) {
                    adGroupIdValue = "";
                }
                trackArgs.add(adGroupIdValue);
                CustomPageTrackData pageTrackData;
                Object[] pageTrackArgs;
                if (source == null || (pageTrackData = source.getCustomPageTrackData()) == null
                        || (pageTrackArgs = pageTrackData.getTrackParams()) == null) {
                    pageTrackArgs = new Object[0];
                }
                trackArgs.addSpread(pageTrackArgs);
                SensorsBridge.trackEventArgs("AppointmentGameResult", trackArgs.toArray(new Object[trackArgs.size()]));
                // A null exception message is toasted as an empty string. The reserved state,
                // callback and dialog are all left untouched on failure.
                String message = exception.getMessage();
                ToastUtils2.toast(message != null ? message : "");
            }
        });
    }

    // Bit 4 of the mask means the source entrance was left out and takes its default
    public static void reserveGame$default(Context context, GameEntity source, String sourceEntrance, Callback callback, int mask, Object marker) {
        // With bit 4 set, the passed sourceEntrance is ignored and the fixed default string is
        // used. For example, mask 4 replaces it and mask 0 keeps it.
        reserveGame(context, source, (mask & 4) != 0 ? "其他" : sourceEntrance, callback);
    }

    /**
     * Sends the cancellation on the io scheduler and handles the result on the Android main
     * thread. The request body is built with the application context because no caller context is
     * passed in.
     */
    @kotlin.jvm.JvmStatic
    @SuppressLint("CheckResult")
    public static final void cancelReservation(@NotNull GameEntity game, @NotNull Callback refreshCallback) {
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(refreshCallback, "refreshCallback");
        ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
        String gameId = game.getId();
        Application appContext = HaloApp.getInstance().asApplication();
        // Throws a NullPointerException before any request is made if the application object is
        // null.
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplication(...)");
        newApi.cancelAppointment(gameId, buildReserveRequestBody(game, appContext)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<okhttp3.ResponseBody>() {
            @Override
            public void onSuccess(@NotNull okhttp3.ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // The local reserved entry is removed only after the server confirms, and
                // refreshCallback runs after it. On failure neither happens; the message is
                // toasted and the stack trace printed.
                ReserveManager.removeReservedGame(game.getId());
                refreshCallback.call();
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                ToastUtils2.showToast(HaloApp.getInstance().asApplication(), exception.getMessage());
                exception.printStackTrace();
            }
        });
    }

    /**
     * Returns true when there is no saved config, or when bind, follow, notice or nickname differ.
     * For example, equal flags with nicknames "a" and "b" give true. newConfig must be non-null
     * whenever oldConfig is present, since its getters are called then.
     */
    public static final boolean isWechatConfigChanged(WechatConfigEntity oldConfig, WechatConfigEntity newConfig) {
        return oldConfig == null || newConfig.isBind() != oldConfig.isBind() || newConfig.isFollow() != oldConfig.isFollow()
                || newConfig.isNotice() != oldConfig.isNotice() || !Intrinsics.areEqual(newConfig.getNickName(), oldConfig.getNickName());
    }

    /**
     * Builds the request body from a two-entry map: the push id from the routed AppLaunchListener
     * and the game's mirror type. The push id is empty if the service or its id is missing. A null
     * entity gives mirror type 0, and -1 is also sent as 0, so 2 stays 2 while -1 becomes 0.
     */
    @kotlin.jvm.JvmStatic
    @NotNull
    public static final okhttp3.RequestBody buildReserveRequestBody(@Nullable GameEntity entity, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppLaunchListener appLaunchListener = TheRouter.get(AppLaunchListener.class);
        String pushId;
        if (appLaunchListener == null || (pushId = appLaunchListener.getPushId(context)) == null) {
            pushId = "";
        }
        int mirrorType;
        if (entity != null) {
            mirrorType = entity.getMirrorType();
        } else {
            mirrorType = 0;
        }
        int requestMirrorType = mirrorType == -1 ? 0 : mirrorType;
        return ExtensionsKt.toRequestBody(MapsKt.mapOf(TuplesKt.to("jpush_id", pushId), TuplesKt.to("mirror_type", requestMirrorType)));
    }

    /**
     * Shows the cancel dialog with no keep listener and no close callback. Mask 16 makes the
     * default-handling method pass null for the close callback, which is null here anyway.
     */
    @kotlin.jvm.JvmStatic
    public static final void showCancelDialog(@NotNull Context context, @Nullable GameEntity game, @NotNull Callback emptyCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(emptyCallback, "emptyCallback");
        showCancelDialogWithListeners$default(context, game, emptyCallback, null, null, 16, null);
    }

    /**
     * Tracks the dialog-show event for a non-null game, then builds a confirm dialog. Its confirm,
     * keep and close actions each track their own click label, then run emptyCallback,
     * cancelListener or dialogCancelCallback respectively. Only emptyCallback is required; the
     * other two are skipped when null.
     */
    @kotlin.jvm.JvmStatic
    public static final void showCancelDialogWithListeners(@NotNull Context context, @Nullable GameEntity game, @NotNull Callback emptyCallback,
            @Nullable CancelListener cancelListener, @Nullable kotlin.jvm.functions.Function0<Unit> dialogCancelCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(emptyCallback, "emptyCallback");
        if (game != null) {
            String name = game.getName();
            SensorsBridge.INSTANCE.trackCancelAppointmentDialogShow(game.getId(), name == null ? "" : name, game.getCategory());
        }
        DialogHelper.DialogConfig dialogConfig = new DialogHelper.DialogConfig("", false, true, true, false, -1);
        // Confirm action: tracks the confirm label when game is non-null, then runs emptyCallback
        // even when game is null.
        final class ConfirmCancelAction extends Lambda implements kotlin.jvm.functions.Function0 {
            public final GameEntity $game;
            public final Callback $emptyCallback;

            public ConfirmCancelAction(GameEntity gameEntity, Callback callback) {
                super(0);
                $game = gameEntity;
                $emptyCallback = callback;
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                GameEntity gameEntity = $game;
                if (gameEntity != null) {
                    String name = $game.getName();
                    SensorsBridge.INSTANCE.trackCancelAppointmentDialogClick(gameEntity.getId(), name == null ? "" : name, $game.getCategory(), "确定取消");
                }
                $emptyCallback.call();
            }
        }
        // Keep action: tracks its label for a non-null game and calls onCancel on cancelListener
        // only if one was given.
        final class KeepReservationAction extends Lambda implements kotlin.jvm.functions.Function0 {
            public final GameEntity $game;
            public final CancelListener $cancelListener;

            public KeepReservationAction(GameEntity gameEntity, CancelListener listener) {
                super(0);
                $game = gameEntity;
                $cancelListener = listener;
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                GameEntity gameEntity = $game;
                if (gameEntity != null) {
                    String name = $game.getName();
                    SensorsBridge.INSTANCE.trackCancelAppointmentDialogClick(gameEntity.getId(), name == null ? "" : name, $game.getCategory(), "暂不取消");
                }
                CancelListener listener = $cancelListener;
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
        // Close action: tracks the close label for a non-null game and invokes
        // dialogCancelCallback only when it is non-null.
        final class CloseDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
            public final GameEntity $game;
            public final kotlin.jvm.functions.Function0<Unit> $dialogCancelCallback;

            public CloseDialogAction(GameEntity gameEntity, kotlin.jvm.functions.Function0<Unit> cancelCallback) {
                super(0);
                $game = gameEntity;
                $dialogCancelCallback = cancelCallback;
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                GameEntity gameEntity = $game;
                if (gameEntity != null) {
                    String name = $game.getName();
                    SensorsBridge.INSTANCE.trackCancelAppointmentDialogClick(gameEntity.getId(), name == null ? "" : name, $game.getCategory(), "关闭弹窗");
                }
                kotlin.jvm.functions.Function0<Unit> cancelCallback = $dialogCancelCallback;
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
            }
        }
        // Sets the confirm button's text colour to the secondary red resource, resolved through
        // the context the dialog was built with.
        final class ConfirmButtonStyler extends Lambda implements kotlin.jvm.functions.Function1 {
            public final Context $context;

            public ConfirmButtonStyler(Context dialogContext) {
                super(1);
                $context = dialogContext;
            }

            @Override
            public Object invoke(Object o) {
                invoke((DialogHelper.AlertDialogHolder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull DialogHelper.AlertDialogHolder it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.getConfirmButton().setTextColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.secondary_red, $context));
            }
        }
        // All three actions are built fresh on each call and capture the same game, so every click
        // event reports the game the dialog was opened for.
        DialogHelper.INSTANCE.buildAlertDialog(context, "取消预约",
                "取消之后你将无法收到游戏上线的通知，确定取消预约吗？", "确定取消", "暂不取消",
                new ConfirmCancelAction(game, emptyCallback), new KeepReservationAction(game, cancelListener),
                new CloseDialogAction(game, dialogCancelCallback), null, dialogConfig, new ConfirmButtonStyler(context),
                false, "", "");
    }

    // Bit 16 of the mask means the dialog cancel callback was left out
    public static void showCancelDialogWithListeners$default(Context context, GameEntity game, Callback emptyCallback,
            CancelListener cancelListener, kotlin.jvm.functions.Function0 dialogCancelCallback, int mask, Object marker) {
        // Bit 16 set gives null; otherwise dialogCancelCallback passes through unchanged.
        // showCancelDialog sends mask 16, so its close action only tracks the click.
        showCancelDialogWithListeners(context, game, emptyCallback, cancelListener, (mask & 0x10) != 0 ? null : dialogCancelCallback);
    }

    /**
     * Compares each config in the response with its cached JSON copy in preferences and rewrites
     * the cache only on a change. A missing or unparsable cached value parses to null, which
     * counts as changed, so the new config is written in that case.
     */
    public final void saveWechatConfigs(ReserveReminderEntity entity) {
        WechatConfigEntity wechatConfig = entity.getWechatConfig();
        String savedWechatConfig = SharedPrefsHelper.getString2("wechat_config");
        // Starts as null so that a parse failure in the second block leaves it null, matching the
        // explicit reset in the first catch.
        Object savedWorkConfig = null;
        Object savedConfig;
        try {
            // A parse error is printed and treated as no saved config, which forces the new config
            // to be written.
            savedConfig = JsonUtils.INSTANCE.getGson().fromJson(savedWechatConfig, new WechatConfigTypeToken().getType());
        } catch (Exception e10) {
            e10.printStackTrace();
            savedConfig = null;
        }
        if (isWechatConfigChanged((WechatConfigEntity) savedConfig, wechatConfig)) {
            SharedPrefsHelper.putString2("wechat_config", JsonUtils.toJson(wechatConfig));
        }
        WechatConfigEntity wechatWorkConfig = entity.getWechatWorkConfig();
        String savedWechatWorkConfig = SharedPrefsHelper.getString2("wechat_work_config");
        try {
            savedWorkConfig = JsonUtils.INSTANCE.getGson().fromJson(savedWechatWorkConfig, new WechatWorkConfigTypeToken().getType());
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        if (isWechatConfigChanged((WechatConfigEntity) savedWorkConfig, wechatWorkConfig)) {
            SharedPrefsHelper.putString2("wechat_work_config", JsonUtils.toJson(wechatWorkConfig));
        }
    }
}
