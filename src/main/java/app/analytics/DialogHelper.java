/*
 * Builds and shows the app's modal dialogs: confirmations, download and mobile-data prompts,
 * badge, report, reservation and notice screens. Each one is a static factory that resolves a host
 * context, inflates a layout, wires its buttons to the caller's callbacks and shows the window.
 * Nearly every factory first passes its context through ctx, which swaps a non-activity context
 * for the top activity. It then requests a title-less window before setting the content, and then
 * calls show. Download gating runs from handleDownloadPermission through checkTrafficLimit to
 * either showDownloadTrafficDialog or a toast, and the "总是允许" choice is stored in shared
 * preferences under a key tied to the app version name. Several dialogs report shows and clicks to
 * analytics, using a flag so that closing without a button logs one event.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.filter.RegionSetting;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.MaxHeightLinearLayout;
import com.gh.gamecenter.common.view.MaxHeightNestedScrollView;
import com.gh.gamecenter.databinding.DialogAddressConfirmationBinding;
import com.gh.gamecenter.databinding.DialogBindPhoneBinding;
import com.gh.gamecenter.databinding.DialogPackageParseErrorBinding;
import com.gh.gamecenter.databinding.DialogRelievePhoneBinding;
import com.gh.gamecenter.databinding.DialogReportReasonBinding;
import com.gh.gamecenter.databinding.DialogWechatReserveSuccessBinding;
import com.gh.gamecenter.databinding.ImprintContentItemBinding;
import com.gh.gamecenter.entity.BadgeEntity;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.entity.TrackableEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import com.gh.gamecenter.setting.view.security.BindPhoneActivity;
import app.adapter3.ReportReasonAdapter;
import kotlin.collections.CollectionsKt;
import app.utils.ActivityStack;
import keyboard.KeyboardUtils;
import toast.ToastUtils;
import app.crash.ConfirmDialog;
import com.gh.download.DownloadEntity;
import androidx.annotation.NonNull;
import app.reserve.ReserveReminderHelper;
import core.AppExecutors;
import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils2;
import app.tracking.SensorsBridge;
import app.ui.widget.DrawableFactory;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import app.utils.Callback;
import app.utils.ColoredSpanBuilder;
import app.utils.DensityUtils;
import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;
import app.xapk2.XapkDialogHelper;
import settings.AppSettings;
import suggest.SuggestRouter;
import ui.events.CancelListener;
import ui.events.SimpleCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static methods and has no fields, so each dialog's state lives in local variables
 * captured by its listeners.
 */
public class DialogHelper {
    /**
     * The positive button dismisses first and then runs callback.onDone; the close icon only
     * dismisses. The dialog is already showing when returned, so callers can keep it and dismiss
     * it later.
     */
    public static Dialog createBindPhoneDialog(Context context, SimpleCallback callback) {
        // A Dialog needs an activity window to attach to, so the context is resolved first; ctx
        // replaces a non-activity context with the top activity.
        context = ctx(context);
        final Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        final DialogBindPhoneBinding binding = DialogBindPhoneBinding.inflate(LayoutInflater.from(context));
        binding.positiveTv.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onDone();
        });
        binding.closeIv.setOnClickListener(e -> dialog.dismiss());
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content has been added; every dialog below keeps this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    /**
     * Always uses the square-cornered layout, because it passes false for isRoundCorner.
     */
    public static Dialog showTrackableDialog(Context context, String title, CharSequence content, String confirm, String cancel,
                                             SimpleCallback confirmCallback, CancelListener cancelCallback, TrackableEntity trackableEntity) {
        return createTrackableDialog(context, false, title, content, confirm, cancel, confirmCallback, cancelCallback, trackableEntity);
    }

    /**
     * ConfirmDialog handles the show and click analytics using the event, key, value, cancel value
     * and back-key value of trackableEntity, so that argument must be non-null. content must also
     * be non-null, because its toString is read. Each button runs its callback, if one is given,
     * before dismissing.
     */
    public static Dialog createTrackableDialog(Context context, boolean isRoundCorner, String title, CharSequence content, String confirm, String cancel,
                                               SimpleCallback confirmCallback, CancelListener cancelCallback, TrackableEntity trackableEntity) {
        context = ctx(context);
        ConfirmDialog dialog = new ConfirmDialog(context, R.style.GhAlertDialog, trackableEntity.getEvent(), trackableEntity.getKey(),
                trackableEntity.getValue(), trackableEntity.getCancelValue(), trackableEntity.getKeyBackValue(), trackableEntity.isLogShowEvent());
        View container;
        // The rounded layout gets a fully transparent window background (color 0), so only the
        // layout's own rounded shape is drawn; the plain layout keeps the theme's background.
        if (isRoundCorner) {
            container = LayoutInflater.from(context).inflate(R.layout.dialog_alert_with_rounded_corner, null);

            final Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        } else {
            container = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        }

        TextView contentTv = container.findViewById(R.id.dialog_content);
        TextView titleTv = container.findViewById(R.id.dialog_title);
        TextView cancelTv = container.findViewById(R.id.dialog_negative);
        TextView confirmTv = container.findViewById(R.id.dialog_positive);

        // When the content contains the reward keyword, only the text before its first occurrence
        // is kept. That text is parsed as HTML and the keyword is appended in red; any text after
        // the keyword is not shown. Example: "领取红包奖励吧" gives "领取" followed by a red "红包奖励", and
        // "吧" is dropped. Any other content is set as given, spans included.
        if (content.toString().contains("红包奖励")) {
            String strContent = content.toString();
            int subPosition = strContent.indexOf("红包奖励");
            String substring = strContent.substring(0, subPosition);
            contentTv.setText(Html.fromHtml(substring + "<font color='#FF0000'>红包奖励</font>"));
        } else {
            contentTv.setText(content);
        }


        titleTv.setText(title);

        cancelTv.setText(cancel);
        confirmTv.setText(confirm);

        // Both callbacks are optional; with a null callback the button only dismisses. The
        // callback runs before dismiss, so the dialog is still showing while it executes.
        cancelTv.setOnClickListener(v -> {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (confirmCallback != null) {
                confirmCallback.onDone();
            }
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.show();

        return dialog;
    }

    /**
     * Shows the dialog_usage_stats layout with two buttons on a transparent window. Both buttons
     * run their optional callback and then dismiss.
     */
    public static Dialog showUsageStatsDialog(Context context, SimpleCallback confirmClick, CancelListener cancelClick) {

        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        View container = LayoutInflater.from(context).inflate(R.layout.dialog_usage_stats, null);

        TextView cancelTv = container.findViewById(R.id.dialog_negative);
        TextView confirmTv = container.findViewById(R.id.dialog_positive);

        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        cancelTv.setOnClickListener(v -> {
            if (cancelClick != null) {
                cancelClick.onCancel();
            }
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (confirmClick != null) {
                confirmClick.onDone();
            }
            dialog.dismiss();
        });

        // Back presses and outside taps cancel the dialog, and they reach cancelClick only through
        // this listener. The buttons call dismiss, which does not fire the cancel listener, so
        // cancelClick is not run twice for one close.
        dialog.setOnCancelListener(dialog1 -> {
            if (cancelClick != null) {
                cancelClick.onCancel();
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.show();

        return dialog;
    }

    /**
     * Returns a dialog that has not been shown. Its content is a bare view that dismisses the
     * dialog when tapped. The task posted on that view with a 500 ms delay shows and then
     * immediately dismisses the dialog, and does nothing if the activity is finishing.
     */
    public static Dialog createTransparentDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.TransparentDialog);
        final View view = new View(activity);
        view.setOnClickListener(v -> dialog.dismiss());
        view.postDelayed(() -> {
            if (!activity.isFinishing()) {
                dialog.show();
                dialog.dismiss();
            }
        }, 500);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Shows a card with a title, a resource line and a description. Tapping the content container
     * acts like the confirm button, so confirmCallback can run from either place.
     */
    public static Dialog createCommunityDialog(Context context, String title, String resource, String content, String cancel, String confirm,
                                               CancelListener cancelCallback, SimpleCallback confirmCallback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        View container = LayoutInflater.from(context).inflate(R.layout.dialog_community, null);

        View clickView = container.findViewById(R.id.content_container);
        TextView titleTv = container.findViewById(com.gh.gamecenter.R.id.title);
        TextView resourceTv = container.findViewById(R.id.content_title);
        TextView contentTv = container.findViewById(R.id.content_des);
        TextView cancelTv = container.findViewById(R.id.negative);
        TextView confirmTv = container.findViewById(R.id.positive);

        titleTv.setText(title);
        resourceTv.setText(resource);
        contentTv.setText(content);

        // TextUtils.isEmpty treats null and "" alike, so either one hides that button completely
        // (GONE) instead of leaving an empty label.
        if (TextUtils.isEmpty(cancel)) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(cancel);
        }
        if (TextUtils.isEmpty(confirm)) {
            confirmTv.setVisibility(View.GONE);
        } else {
            confirmTv.setText(confirm);
            confirmTv.setVisibility(View.VISIBLE);
        }

        cancelTv.setOnClickListener(v -> {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (confirmCallback != null) {
                confirmCallback.onDone();
            }
            dialog.dismiss();
        });
        clickView.setOnClickListener(v -> {
            if (confirmCallback != null) {
                confirmCallback.onDone();
            }
            dialog.dismiss();
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();

        return dialog;
    }

    /**
     * Shows the same two-button pattern with its own layout. Each button runs its optional
     * callback and then dismisses.
     */
    public static Dialog createCancelReservationDialog(Context context, String title, String content, String confirm, String cancel,
                                                       SimpleCallback confirmCallback, CancelListener cancelLister) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        View container = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_reservation, null);

        TextView contentTv = container.findViewById(R.id.dialog_content);
        TextView titleTv = container.findViewById(R.id.dialog_title);
        TextView cancelTv = container.findViewById(R.id.dialog_negative);
        TextView confirmTv = container.findViewById(R.id.dialog_positive);

        contentTv.setText(content);
        titleTv.setText(title);
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);

        cancelTv.setOnClickListener(v -> {
            if (cancelLister != null) {
                cancelLister.onCancel();
            }
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (confirmCallback != null) {
                confirmCallback.onDone();
            }
            dialog.dismiss();
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();

        // The window attributes are applied after show. The width is the screen width in pixels
        // minus 60dp converted to pixels. For example, a 1080px screen where 60dp converts to
        // 180px gives 900px.
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(60);

            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    /**
     * The body text is the string resource video_upload_draft_dialog_content parsed as HTML, so
     * markup in that resource is rendered. Cancel runs lister and confirm runs callback; both are
     * optional.
     */
    public static Dialog showVideoUploadDraftDialog(Context context, CancelListener lister, SimpleCallback callback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        View container = LayoutInflater.from(context).inflate(R.layout.dialog_video_upload_draft, null);


        TextView cancelTv = container.findViewById(R.id.negative);
        TextView confirmTv = container.findViewById(R.id.positive);
        TextView contentTv = container.findViewById(com.gh.gamecenter.R.id.content);


        // The button backgrounds are set in code with ui_background for confirm and primary_theme
        // for cancel, replacing whatever the layout defined.
        confirmTv.setBackground(DrawableFactory.createSolidColorResDrawable(R.color.ui_background, 999));
        cancelTv.setBackground(DrawableFactory.createSolidColorResDrawable(R.color.primary_theme, 999));
        contentTv.setText(Html.fromHtml(context.getString(R.string.video_upload_draft_dialog_content)));

        cancelTv.setOnClickListener(v -> {
            if (lister != null) {
                lister.onCancel();
            }
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDone();
            }
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.show();

        return dialog;
    }


    /**
     * Shows a 160dp-wide wait message on a white rounded background. Outside taps do not close it,
     * but setCancelable is left untouched, so the back key still can. Callers keep the returned
     * dialog and dismiss it when their work ends.
     */
    public static Dialog createWaitDialog(Context context, String msg) {
        context = ctx(context);

        Dialog dialog = new Dialog(context);
        final View container = View.inflate(context, R.layout.set_wait_dialog, null);
        ((TextView) container.findViewById(R.id.set_wait_message)).setText(msg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.background_shape_white_radius_8);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtils.dp2px(160);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a notice that closes itself when the countdown ends or when its button is pressed.
     */
    public static void showMutexDownloadDialog(Context context) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_downlaod_mutex, null);
        TextView confirm = container.findViewById(R.id.dialog_positive);
        final Context host = context;
        // The dialog lasts 6 s in total, with a label refresh every second. Integer division
        // floors the remaining time, so 5999 ms left reads "我知道了（5）". onFinish dismisses the
        // dialog if it is still open.
        final CountDownTimer timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer stops itself once the host activity is finishing, and leaves the label
                // unchanged. This check only applies when host is an Activity.
                if (host instanceof Activity && ((Activity) host).isFinishing()) {
                    cancel();
                    return;
                }
                confirm.setText("我知道了（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };
        timer.start();
        // Cancelling in the dismiss listener stops the timer however the dialog closes (button,
        // back key or onFinish), so no later tick writes to the label of a closed dialog.
        dialog.setOnDismissListener(d -> timer.cancel());
        confirm.setOnClickListener(v -> dialog.dismiss());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Asks whether a download may use mobile data, and sends analytics on show and on each choice.
     * Both allow choices run allowCallback. "WiFi自动下载" runs cancelCallback instead.
     */
    public static void showDownloadTrafficDialog(Context rawContext, SimpleCallback allowCallback, CancelListener cancelCallback,
                                                 String gameId, String gameName, String from) {
        SensorsBridge.trackDownloadMobileDataDialogShow(gameId, gameName, from);
        final Context context = ctx(rawContext);
        EventLogUtils.logDownloadDataDialogShow(gameId, gameName);
        final Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        final View container = LayoutInflater.from(context).inflate(R.layout.dialog_download_traffic, null);


        final View allowOnce = container.findViewById(R.id.allow_once);
        final View allowAlways = container.findViewById(R.id.allow_always);
        final View wifiAuto = container.findViewById(R.id.wifi_auto);

        allowOnce.setOnClickListener(v -> {
            EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "允许一次");
            SensorsBridge.trackDownloadMobileDataDialogClick("允许一次", gameId, gameName, from);
            // The used-data toast is posted 500 ms later on the main executor, so it runs after
            // allowCallback has returned and the dialog has been dismissed.
            AppExecutors.mainExecutor().postDelayed(() -> showUsedDataToast(context), 500);
            allowCallback.onDone();
            dialog.dismiss();
        });

        wifiAuto.setOnClickListener(v -> {
            EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "WiFi自动下载");
            SensorsBridge.trackDownloadMobileDataDialogClick("WiFi自动下载", gameId, gameName, from);
            cancelCallback.onCancel();
            dialog.dismiss();
        });

        allowAlways.setOnClickListener(v -> {
            EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "总是允许");
            SensorsBridge.trackDownloadMobileDataDialogClick("总是允许", gameId, gameName, from);
            // Storing false under the version-scoped key makes handleDownloadPermission skip this
            // dialog from now on and show only the mobile-data toast. This lasts until the app
            // version name changes; a new key is then read with its default of true.
            SharedPrefsHelper.putBoolean2(getTrafficHintKey(), false);
            AppExecutors.mainExecutor().postDelayed(() -> showUsedDataToast(context), 500);
            allowCallback.onDone();
            dialog.dismiss();
        });

        // Back presses and outside taps only log a close event here and call neither callback. The
        // buttons dismiss, which does not fire this listener, so each close logs one event.
        dialog.setOnCancelListener(dialog1 -> {
            EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "关闭弹窗");
            SensorsBridge.trackDownloadMobileDataDialogClick("关闭弹窗", gameId, gameName, from);
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialog.show();
    }

    /**
     * Shows the landing-page address confirmation with the game icon, a name hint, the link and a
     * button that runs confirmCallback. One click event is logged per dialog: "取消" from the close
     * icon, the download label from the button, or "关闭弹窗" from the dismiss listener when neither
     * was pressed.
     */
    public static void showLandPageDialog(Context context, GameEntity entity, @NonNull SimpleCallback confirmCallback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        DialogAddressConfirmationBinding dialogBinding = DialogAddressConfirmationBinding.inflate(LayoutInflater.from(context), null, false);

        View container = dialogBinding.getRoot();
        dialogBinding.gameIcon.displayGameIcon(entity);
        dialogBinding.gameNameTv.setText(context.getString(R.string.dialog_land_page_address_hint, entity.getName()));
        // Java lambdas can only capture effectively final locals, so an AtomicBoolean serves as
        // the mutable flag. It records that a button already logged its own click, so the dismiss
        // listener does not log a second event.
        final AtomicBoolean confirm = new AtomicBoolean(false);
        dialogBinding.closeIv.setOnClickListener(e -> {
            confirm.set(true);
            SensorsBridge.INSTANCE.trackJumpLandPageAddressDialogClick("取消", entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
            dialog.dismiss();
        });
        dialogBinding.urlTv.setText(entity.getLandPageAddressDialog().getLink());

        // When the game is downloadable, the label shows the first apk's size, so the apk list
        // must have at least one entry. Otherwise the dialog_land_page_address_confirm string is
        // used.
        String text = entity.isDownloadable()
                ? "下载（" + entity.getApkList().get(0).getSizeValue() + "）"
                : context.getString(R.string.dialog_land_page_address_confirm);

        dialogBinding.downloadBtn.setText(text);
        dialogBinding.downloadBtn.setOnClickListener(v -> {
            confirm.set(true);
            SensorsBridge.INSTANCE.trackJumpLandPageAddressDialogClick("前往第三方网站下载游戏", entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
            confirmCallback.onDone();
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
            if (!confirm.get()) {
                SensorsBridge.INSTANCE.trackJumpLandPageAddressDialogClick("关闭弹窗", entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.show();

        // The show event is sent after show() returns; a null game name is sent as "".
        SensorsBridge.INSTANCE.trackJumpLandPageAddressDialogShow(entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
    }

    /**
     * Warns that the history version picked is older than the installed one; the confirm button runs
     * onConfirm (the download or install the pick asked for), cancel does nothing.
     */
    public static void showDowngradeDialog(Context context, kotlin.jvm.functions.Function0<?> onConfirm) {
        app.tracking.DialogHelper.showTwoButtonDialog(context, "温馨提示", "所选的历史版本低于已安装的版本，确定继续吗？", "继续", "取消", onConfirm::invoke, () -> {
        }, false, "", "");
    }

    public static void showDownloadNetworkErrorDialog(Context context, SimpleCallback allowCallback, CancelListener cancelCallback) {
        app.tracking.DialogHelper.showTwoButtonDialog(context, "下载提示", "网络异常，请检查手机网络状态", "知道了", "WiFi自动下载", allowCallback::onDone, cancelCallback::onCancel, false, "", "");
    }

    /**
     * Reuses the confirmation layout for an overseas address and tracks it with the overseas
     * events. Unless getShowOnly() is Boolean.TRUE (null counts as not true), the first apk's url
     * is overwritten with the overseas link before the dialog appears, so the entity changes even
     * if the user closes the dialog. As in showLandPageDialog, one click event is logged per
     * dialog.
     */
    public static void showDownloadConfirmDialog(Context context, GameEntity entity, @NonNull SimpleCallback confirmCallback) {
        String gameId = entity.getId();
        String gameName = entity.getName();
        String sizeText = "";
        SensorsBridge.trackOverseasAddressDialogShow(gameId, gameName == null ? "" : entity.getName(), entity.getPackageName());

        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        DialogAddressConfirmationBinding dialogBinding = DialogAddressConfirmationBinding.inflate(LayoutInflater.from(context), null, false);

        View container = dialogBinding.getRoot();
        dialogBinding.gameIcon.displayGameIcon(entity);
        final AtomicBoolean confirm = new AtomicBoolean(false);
        dialogBinding.closeIv.setOnClickListener(e -> {
            confirm.set(true);
            SensorsBridge.trackOverseasAddressDialogClick("取消", entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
            dialog.dismiss();
        });
        // firstOrNull makes an empty apk list safe here: the label becomes "下载（）" and no url is
        // replaced.
        ApkEntity gameApk = CollectionsKt.firstOrNull(entity.getApkList());
        if (gameApk != null) {
            sizeText = gameApk.getSizeValue();
        }
        if (!Boolean.TRUE.equals(entity.getOverseasAddressDialog().getShowOnly())) {
            if (gameApk != null) {
                gameApk.setUrl(entity.getOverseasAddressDialog().getLink());
            }
        }
        dialogBinding.urlTv.setText(entity.getOverseasAddressDialog().getLink());

        String text = "下载（"
                + sizeText
                + "）";

        dialogBinding.downloadBtn.setText(text);
        dialogBinding.downloadBtn.setOnClickListener(v -> {
            confirm.set(true);
            SensorsBridge.trackOverseasAddressDialogClick("下载", entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
            confirmCallback.onDone();
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setOnDismissListener(dialog1 -> {
            if (!confirm.get()) {
                SensorsBridge.trackOverseasAddressDialogClick("关闭弹窗", entity.getId(), entity.getName() != null ? entity.getName() : "", entity.getPackageName());
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.show();
    }

    /**
     * The button opens download.getH5Link() through GameRouter, while the text under the icon
     * shows download.getDownloadLink(). The close icon only dismisses, and no analytics are sent.
     */
    public static void showOverseaAddressDialog(Context rawContext, GameEntity entity, RegionSetting.GameH5Download download) {
        final Context context = ctx(rawContext);

        Dialog dialog = new Dialog(context, R.style.GhAlertDialog);

        DialogAddressConfirmationBinding dialogBinding = DialogAddressConfirmationBinding.inflate(LayoutInflater.from(context), null, false);

        View container = dialogBinding.getRoot();
        dialogBinding.gameIcon.displayGameIcon(entity);
        dialogBinding.gameNameTv.setText(context.getString(R.string.dialog_oversea_hint, entity.getName()));
        dialogBinding.closeIv.setOnClickListener(e -> dialog.dismiss());
        dialogBinding.urlTv.setText(download.getDownloadLink());
        dialogBinding.downloadBtn.setText(download.getButtonText());
        dialogBinding.downloadBtn.setOnClickListener(v -> {
            GameRouter.openLink(context, download.getH5Link());
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        dialog.show();
    }

    /**
     * Shows the image loaded from promoteImageUrl with one button that only dismisses.
     */
    public static void showPassRegulationDialog(Context context, String promoteImageUrl) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        final View container = LayoutInflater.from(context).inflate(R.layout.dialog_pass_regulation, null);
        SimpleDraweeView iconView = container.findViewById(R.id.dialog_icon);
        View confirm = container.findViewById(R.id.dialog_ok);

        ImageUtils.loadImage(iconView, promoteImageUrl);
        confirm.setOnClickListener(v -> dialog.dismiss());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Only the confirm button has an effect, through confirmCallback. The cancel lambda is empty,
     * and the trailing false and empty strings are passed through to showTwoButtonDialog.
     */
    public static void showPluginWarningDialog(Context context, String pluginName, @NonNull SimpleCallback confirmCallback) {
        app.tracking.DialogHelper.showTwoButtonDialog(context, "温馨提醒", "助手首页将不再提示《" + pluginName + "》的所有插件化消息，确定吗？",
                "确定", "取消", confirmCallback::onDone, () -> {
                    // do nothing
                }, false, "", "");
    }

    /**
     * The back button dismisses and then exits the app through ActivityStack. The review button
     * runs callback and then dismisses.
     */
    public static void showDisallowPrivacyPolicyDialog(Context rawContext, Callback callback) {
        final Context context = ctx(rawContext);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_disallow_privacy_policy, null);
        View backButton = container.findViewById(R.id.back_button);
        View reviewButton = container.findViewById(R.id.review_button);

        backButton.setOnClickListener(v -> {
            dialog.dismiss();
            ActivityStack.getInstance().exitApp(context);
        });
        reviewButton.setOnClickListener(v -> {
            callback.call();
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so the back key and outside taps do nothing and one of
        // the two buttons must be used.
        dialog.setCancelable(false);
        dialog.setContentView(container);
        // Any exception thrown by show is swallowed. The method then returns normally with no
        // dialog on screen.
        try {
            dialog.show();
        } catch (Exception ignored) {
            // failures to show the dialog are ignored
        }
    }

    /**
     * The single OK button runs confirmCallback and then dismisses. A null title hides the title
     * view; an empty string keeps it visible with no text.
     */
    public static void showNoticeDialog(Context context, String title, String content, @NonNull SimpleCallback confirmCallback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        TextView titleView = container.findViewById(R.id.dialog_title);
        TextView contentView = container.findViewById(R.id.dialog_content);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        contentView.setText(content);

        container.findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            confirmCallback.onDone();
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * ConfirmDialog tracks this dialog under fixed event and key names, with data as the value.
     * The window width is set after show, in the same way as in createCancelReservationDialog.
     */
    public static void showStopServiceDialog(Context context, String content, String data) {
        context = ctx(context);

        ConfirmDialog dialog = new ConfirmDialog(context, R.style.GhAlertDialog, "评论说明弹窗", "弹窗", data, null, null, true);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_stop_service_explanation, null);
        TextView contentTv = container.findViewById(R.id.contentTv);
        MaxHeightNestedScrollView scrollView = container.findViewById(com.gh.gamecenter.R.id.scrollView);
        // A null or empty content falls back to the rating_protection string resource.
        if (TextUtils.isEmpty(content)) {
            contentTv.setText(context.getString(R.string.rating_protection));
        } else {
            contentTv.setText(content);
        }
        TextView ok = container.findViewById(R.id.dialog_ok);

        scrollView.setScrollChangedListener((oldl, oldt, l, t) -> {
        });
        ok.setOnClickListener(v -> dialog.dismiss());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();

        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(60);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Renders data as HTML inside the scrolling view; ConfirmDialog tracks the dialog with item as
     * the value. The OK button only dismisses.
     */
    public static void showServiceNoticeDialog(Context context, String data, String item) {
        context = ctx(context);

        ConfirmDialog dialog = new ConfirmDialog(context, R.style.GhAlertDialog, "开服说明弹窗", "弹窗", item, null, null, true);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_kaifu_remind, null);

        TextView contentTv = container.findViewById(R.id.contentTv);
        MaxHeightNestedScrollView scrollView = container.findViewById(com.gh.gamecenter.R.id.scrollView);
        contentTv.setText(Html.fromHtml(data));
        TextView ok = container.findViewById(R.id.dialog_ok);

        scrollView.setScrollChangedListener((oldl, oldt, l, t) -> {
        });
        ok.setOnClickListener(v -> dialog.dismiss());

        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * The confirm button runs callback and then dismisses, and cancel only dismisses. A link
     * inside the explanatory text opens the game feedback flow with a fixed type and message and
     * then closes the dialog.
     */
    public static void showPackageParseErrorDialog(final Context context, String gameId, String gameName, SimpleCallback callback) {
        final Context finalContext = ctx(context);

        final Dialog dialog = new Dialog(finalContext, R.style.GhAlertDialog);
        final DialogPackageParseErrorBinding binding = DialogPackageParseErrorBinding.inflate(LayoutInflater.from(finalContext), null, false);

        ColoredSpanBuilder spanBuilder = new ColoredSpanBuilder("您也可以点击提交反馈跟我们联系");
        // The span bounds 6 and 10 are indices into the phrase above, and index 6 is the first
        // character of "提交反馈", so changing the phrase means recomputing them. The Kotlin Function0
        // returns null in place of Unit, which Java callers may do.
        SpannableStringBuilder spannableStringBuilder = spanBuilder.addClickableSpan(finalContext, 6, 10, R.color.text_theme, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SimpleGameEntity simpleGame = new SimpleGameEntity(gameId, gameName, "", "");
                SuggestRouter.reportGameSuggest(finalContext, SuggestType.GAME, "notfound", "模拟器安装包解析错误", simpleGame);
                dialog.dismiss();
                return null;
            }
        }).build();


        binding.feedbackTv.setText(spannableStringBuilder);
        // A TextView only passes taps to a ClickableSpan when it has a LinkMovementMethod, so
        // without this line the link would do nothing.
        binding.feedbackTv.setMovementMethod(new LinkMovementMethod());

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDone();
                dialog.dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = finalContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(60);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Offers two routes, and each one dismisses first and then starts an activity: real-name info
     * through ShellActivity, or the change-phone screen through BindPhoneActivity. Cancel only
     * dismisses.
     */
    public static void showRelievePhoneDialog(Context rawContext) {
        final Context context = ctx(rawContext);

        final Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        final DialogRelievePhoneBinding binding = DialogRelievePhoneBinding.inflate(LayoutInflater.from(context));
        binding.realNameBtn.setOnClickListener(e -> {
            dialog.dismiss();
            context.startActivity(ShellActivity.getIntent(context, ShellActivity.Type.REAL_NAME_INFO));
        });
        binding.bindPhoneBtn.setOnClickListener(e -> {
            dialog.dismiss();
            context.startActivity(BindPhoneActivity.buildChangePhoneIntent(context, false));
        });
        binding.cancelBtn.setOnClickListener(e -> dialog.dismiss());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * All three text fields go through Html.fromHtml, so markup in them is rendered. content and
     * content2 must be non-null, because toString is called on them. The confirm label is plain
     * text. This dialog uses the default dialog theme with a transparent window.
     */
    public static void showSignDialog(Context context, String title, CharSequence content, CharSequence content2, String confirm, SimpleCallback confirmCallback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        TextView contentTV = container.findViewById(R.id.dialog_content);
        TextView titleTV = container.findViewById(R.id.dialog_title);
        TextView cancelTV = container.findViewById(R.id.dialog_negative);
        TextView confirmTV = container.findViewById(R.id.dialog_positive);
        TextView content2TV = container.findViewById(R.id.dialog_content2);

        contentTV.setText(Html.fromHtml(content.toString()));
        content2TV.setText(Html.fromHtml(content2.toString()));
        titleTV.setText(Html.fromHtml(title));
        confirmTV.setText(confirm);
        cancelTV.setOnClickListener(mView -> dialog.dismiss());
        confirmTV.setOnClickListener(mView -> {
            if (confirmCallback != null) {
                confirmCallback.onDone();
            }
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * The positive button dismisses and then opens the system app-details settings for this app,
     * addressed with the "package:" scheme plus getPackageName(). The negative button only
     * dismisses.
     */
    public static void showShortcutPermissionDialog(Context rawContext) {
        final Context context = ctx(rawContext);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_shortcut_permission, null);
        container.findViewById(R.id.dialog_positive).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        });
        container.findViewById(R.id.dialog_negative).setOnClickListener(v -> dialog.dismiss());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Tracks a show event and then offers two choices: skip runs cancelCallback and enter runs
     * confirmCallback, each tracked with its button name before dismissing. The link view opens
     * the test page through openEtiquetteTest.
     */
    public static void showEtiquetteTestDialog(Context rawContext, @NonNull SimpleCallback confirmCallback, @NonNull CancelListener
            cancelCallback) {
        final Context context = ctx(rawContext);

        SensorsBridge.trackEventArgs("EtiquetteTestDialogShow");
        Dialog dialog = new ConfirmDialog(context, R.style.GhAlertDialog, "礼仪考试", "礼仪考试弹窗", null, null, null, true);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_regulation_test, null);

        View cancelTv = container.findViewById(R.id.cancel);
        View confirmTv = container.findViewById(R.id.confirm);

        container.findViewById(R.id.link).setOnClickListener(v -> openEtiquetteTest(context, v));
        cancelTv.setOnClickListener(v -> {
            cancelCallback.onCancel();
            SensorsBridge.trackEventArgs("EtiquetteTestDialogClick", "button_name", "跳过");
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            // Hiding the keyboard casts the resolved context to Activity, so this relies on ctx
            // yielding an activity.
            KeyboardUtils.hideKeyboard((Activity) context);
            SensorsBridge.trackEventArgs("EtiquetteTestDialogClick", "button_name", "进入考试");
            confirmCallback.onDone();
            dialog.dismiss();
        });

        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Opens a web page through GameRouter using a fixed id and label; the view argument is not
     * read.
     */
    public static void openEtiquetteTest(Context context, View v) {
        GameRouter.openWebPage(context, "5f4477be25e07e19be4e2a22", "(礼仪测试弹窗)");
    }

    /**
     * Has two states: a list of reasons, and a free-text state reached by picking "其他原因". Picking
     * any other reason dismisses and reports it with "" as the second value. extraInfo must be
     * non-null, and when it is non-empty it replaces the title.
     */
    @SuppressLint("SetTextI18n")
    public static void showReportReasonDialog(Context rawContext, ArrayList<String> reasons, String extraInfo, final ReportCallback callback) {
        final Context context = ctx(rawContext);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        DialogReportReasonBinding binding = DialogReportReasonBinding.inflate(LayoutInflater.from(context));
        if (!extraInfo.isEmpty()) {
            binding.reasonTitle.setText(extraInfo);
        }

        ReportReasonAdapter adapter = new ReportReasonAdapter(context, reasons, reason -> {
            if (reason.equals("其他原因")) {
                binding.reasonTitle.setText(R.string.report_reason_other_title);
                binding.normalReasonContainer.setVisibility(View.GONE);
                binding.otherReasonContainer.setVisibility(View.VISIBLE);
            } else {
                dialog.dismiss();
                callback.onReport(reason, "");
            }
            return null;
        });
        binding.reasonRv.setLayoutManager(new LinearLayoutManager(context));
        binding.reasonRv.addItemDecoration(new VerticalItemDecoration(context, 1f, false, R.color.ui_background));
        binding.reasonRv.setAdapter(adapter);

        // The negative button does not close the dialog. It returns from the free-text state to
        // the reason list and restores the default title.
        binding.negativeBtn.setOnClickListener(v -> {
            binding.reasonTitle.setText(R.string.report_reason_title);
            binding.normalReasonContainer.setVisibility(View.VISIBLE);
            binding.otherReasonContainer.setVisibility(View.GONE);
        });

        binding.positiveBtn.setOnClickListener(v -> {
            // Emptiness is judged on the trimmed text, so whitespace-only input only shows a
            // toast. Non-empty input is reported as "其他原因" plus the text exactly as typed, without
            // trimming.
            String reason = binding.otherReasonEt.getText().toString().trim();
            boolean empty = TextUtils.isEmpty(reason);
            if (empty) {
                ToastUtils2.show("请填写举报原因");
            } else {
                dialog.dismiss();
                callback.onReport("其他原因", binding.otherReasonEt.getText().toString());
            }
        });

        // The layout's color is captured once, before any edit, so the counter can return to it
        // after turning red.
        final int defaultCountColor = binding.tvCount.getCurrentTextColor();
        androidx.core.widget.TextViewKt.doOnTextChanged(binding.otherReasonEt,
                (text, start, before, count) -> {
                    // The counter shows len/500 and turns red at 500 or more characters. For
                    // example, 499 gives "499/500" in the default color and 500 gives "500/500" in
                    // red. This listener itself does not cap the length.
                    int len = text.length();
                    if (len >= 500) {
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.secondary_red));
                    } else {
                        binding.tvCount.setTextColor(defaultCountColor);
                    }
                    binding.tvCount.setText(len + "/500");
                    return null;
                });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * isGame is a boxed Boolean that the ternaries unbox, so it must not be null; it picks the
     * title image and the text. Close runs onCancelClick and open runs onConfirmClick, each before
     * dismissing. The width is fixed to 300dp after show.
     */
    public static void showWechatReserveDialog(Context context, Boolean isGame, SimpleCallback onConfirmClick, CancelListener onCancelClick) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        DialogWechatReserveSuccessBinding binding = DialogWechatReserveSuccessBinding.inflate(LayoutInflater.from(context));
        binding.titleImage.setImageResource(isGame ? R.drawable.bg_reserve_success : R.drawable.bg_vote_success);
        binding.contentText.setText(isGame ?
                "游戏上线时，您将在消息中心收到通知。为了避免错过通知，建议您开启微信公众号提醒" :
                "版本上线时，您将在消息中心收到通知。为了避免错过通知，亦建议您开启微信公众号提醒");
        binding.closeButton.setOnClickListener(view -> {
            onCancelClick.onCancel();
            dialog.dismiss();
        });
        binding.openButton.setOnClickListener(view -> {
            onConfirmClick.onDone();
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.dp2px(300);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Shows a one-button notice built on the shared default alert binding, with the cancel button
     * and the divider hidden. The title, text and icon depend on isGame, which must be non-null.
     */
    public static void showReserveSuccessDialog(Context context, Boolean isGame) {


        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        DialogAlertDefaultBinding binding = DialogAlertDefaultBinding.inflate(LayoutInflater.from(context), null, false);
        binding.titleTv.setText(isGame ? "游戏预约成功" : "版本投票成功");
        binding.contentTv.setText(isGame ?
                "游戏上线时，您将在消息中心和微信公众号收到通知，不会错过任何预约的游戏" :
                "版本上线时，您将在消息中心和微信公众号收到通知，不会错过任何投票的版本");
        binding.confirmTv.setText("我知道了");
        binding.centerDivider.setVisibility(View.GONE);
        binding.cancelTv.setVisibility(View.GONE);
        ExtensionsKt.setDrawableStart(binding.titleTv, R.drawable.ic_reserve_success);
        binding.confirmTv.setOnClickListener(view -> dialog.dismiss());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.dp2px(300);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Delegates only when the reminder has any config; otherwise nothing is shown.
     */
    public static void showReserveReminderDialog(Context context, GameEntity entity, ReserveReminderEntity reminder) {
        if (reminder.hasAnyConfig()) {
            ReserveReminderHelper.showReminderDialog(context, entity, reminder);
        }
    }

    /**
     * Shows the game's apk versions as a table. A 30dp header row comes first, then one 40dp row
     * for each apk whose package is not on the download blacklist, then a 1dp line. The width is
     * 90% of the screen, for example 972px on a 1080px screen. The content container is capped at
     * 80% of the screen height.
     */
    public static void showImprintDialog(Context context, GameEntity entity, String gameName) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.full_dialog);

        View container = LayoutInflater.from(context).inflate(R.layout.imprint_dialog, null);
        dialog.setContentView(container);

        // The dialog is shown before its rows are added; the rows appear as they are added to the
        // visible layout.
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.drawable.textview_white_up);
        }

        View closeImprint = container.findViewById(R.id.imprint_close);
        LinearLayout imprintLayout = container.findViewById(R.id.imprint_content);
        TextView titleTv = container.findViewById(R.id.imprint_title);

        titleTv.setText(gameName);

        closeImprint.setOnClickListener(v -> dialog.dismiss());

        // The header is the item layout left without bound data, so its own default texts serve as
        // column titles.
        View description = LayoutInflater.from(context).inflate(R.layout.imprint_content_item, null);

        imprintLayout.addView(description, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30));

        MaxHeightLinearLayout contentContainer = container.findViewById(R.id.imprint_container);
        contentContainer.setMaxHeight((int) ((context.getResources().getDisplayMetrics().heightPixels) * 0.8));


        ArrayList<ApkEntity> apkList = entity.getApkList();
        SettingsEntity settingsEntity = AppSettings.loadSettings();

        // When no settings are loaded (null), no apk is filtered out.
        for (int i = 0; i < apkList.size(); i++) {
            ApkEntity apkEntity = entity.getApkList().get(i);
            if (settingsEntity == null || !settingsEntity.getGameDownloadBlackList().contains(apkEntity.getPackageNameText())) {
                View contentItem = LayoutInflater.from(context).inflate(R.layout.imprint_content_item, null);
                ImprintContentItemBinding binding = ImprintContentItemBinding.bind(contentItem);
                // The platform cell is the platform name, with the remark on a second line when
                // the remark is non-empty.
                String platform = TextUtils.isEmpty(apkEntity.getRemarkText())
                        ? apkEntity.getPlatformNameOrDefault()
                        : apkEntity.getPlatformNameOrDefault() + '\n' + apkEntity.getRemarkText();
                binding.imprintPlatform.setText(platform);
                binding.imprintVersion.setText(apkEntity.getVersionString());
                // A null time value is formatted as 0L.
                binding.imprintTime.setText(ArticleUiUtils.formatRelativeTime(
                        apkEntity.getTimeValue() != null ? apkEntity.getTimeValue() : 0L
                ));
                imprintLayout.addView(contentItem, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40));
            }
        }

        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(context.getResources().getColor(R.color.text_5d5d5d));
        bottomLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1)));

        imprintLayout.addView(bottomLine);
    }

    /**
     * A null context fails at once with a message. An Activity is returned as-is. Any other
     * context is replaced by ActivityStack's top activity, so the dialog attaches to whichever
     * activity is on top.
     */
    public static Context ctx(Context context) {
        Objects.requireNonNull(context, "dialog context is null");
        return context instanceof Activity ? context : ActivityStack.getInstance().getTopActivity();
    }



    /**
     * Receives the picked reason and, for the free-text case, the typed text; for list picks the
     * second value is "".
     */
    public interface ReportCallback {
        void onReport(String reason, String otherReason);
    }

    /**
     * Delegates to the XAPK helper's unzip-failure dialog, passing false as its third argument.
     */
    public static void showPermissionDialog(Context context, DownloadEntity entity) {
        XapkDialogHelper.INSTANCE.showUnzipFailureDialog(context, entity, false);
    }

    /**
     * The key is the app version name followed by a fixed suffix, so each version name has its own
     * stored flag. For example, a version name V gives "Vtraffic_download_hint".
     */
    public static String getTrafficHintKey() {
        return PackageUtils.getAppVersionName() + "traffic_download_hint";
    }

    /**
     * Decides whether a download may go ahead on the current network and reports the result
     * through callback.onResult. With no network, an error dialog appears: its "WiFi自动下载" button
     * reports true and "知道了" reports nothing. On Wi-Fi, or on mobile data with a size of 50 or
     * less, false is reported at once. Otherwise, while the hint flag is true (its default), the
     * traffic dialog reports false for either allow choice and true for "WiFi自动下载". After "总是允许"
     * has stored false, a toast is posted and false is reported.
     */
    public static void handleDownloadPermission(Context context, String size, String gameId, String gameName, String from, final BooleanCallback callback) {
        final boolean hasNetwork = NetworkUtils2.isNetworkConnected(context);
        if (!hasNetwork) {
            showDownloadNetworkErrorDialog(context, () -> {
            }, () -> callback.onResult(true));
            return;
        }
        final boolean isWifi = NetworkUtils2.isWifi(context);
        // Because of the short-circuit, checkTrafficLimit and the toast it posts only run when the
        // device is not on Wi-Fi.
        if (isWifi || checkTrafficLimit(context, size)) {
            callback.onResult(false);
        } else if (SharedPrefsHelper.getBooleanOrDefault(getTrafficHintKey(), true)) {
            showDownloadTrafficDialog(context, () -> callback.onResult(false),
                    () -> callback.onResult(true),
                    gameId,
                    gameName,
                    from);
        } else {
            AppExecutors.mainExecutor().postDelayed(() -> showMobileDataToast(context), 500);
            callback.onResult(false);
        }
    }

    /**
     * Returns true only for a parseable size of at most 50 while on a mobile network, and in that
     * case also posts a toast after 500 ms. The size is upper-cased and "MB" is removed before
     * parsing. For example, "30mb" becomes "30", which parses to 30.0 and returns true. "1.2GB"
     * fails to parse; the exception is caught and false is returned. A null or empty size gives
     * false without parsing.
     */
    public static boolean checkTrafficLimit(Context context, String size) {
        try {
            if (TextUtils.isEmpty(size)) {
                return false;
            }
            final float sizeOfMb = Float.parseFloat(size.toUpperCase().replace("MB", "").trim());
            if (NetworkUtils2.isMobileNetwork(context) && sizeOfMb <= 50) {
                AppExecutors.mainExecutor().postDelayed(() -> showMobileDataToast(context), 500);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // ------ helpers ------

    private static void showMobileDataToast(Context context) {
        ToastUtils.show(context, "当前使用移动网络下载，请注意流量消耗");
    }

    private static void showUsedDataToast(Context context) {
        ToastUtils.show(context, "已使用移动网络下载，请注意流量消耗");
    }

    /**
     * Shows the badge icon and name over an animated light background. The action text is shown
     * only when the badge has exactly one action and that text fits on one line. Null, zero or
     * several actions leave the content INVISIBLE, so it still takes up its space.
     */
    public static void showViewBadgeDialog(Context context, Badge badge, SimpleCallback callback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_view_badge, null);
        TextView titleTv = container.findViewById(R.id.dialog_title);
        TextView contentTv = container.findViewById(R.id.dialog_content);
        SimpleDraweeView badgeView = container.findViewById(R.id.dialog_badge);
        ImageView lightBgView = container.findViewById(R.id.dialog_badge_light_bg);

        ImageUtils.loadImage(badgeView, badge.getMIcon());
        titleTv.setText(badge.getName());

        if (badge.getActions() == null
                || badge.getActions().isEmpty()
                || badge.getActions().size() > 1) {
            contentTv.setVisibility(View.INVISIBLE);
        } else {
            contentTv.setText(badge.getActions().get(0).getText());
            // The line count is only known after layout, so the check is posted to run once the
            // text has been measured; wrapped text is hidden rather than truncated.
            contentTv.post(() -> {
                if (contentTv.getLineCount() > 1) {
                    contentTv.setVisibility(View.INVISIBLE);
                }
            });
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_badge_light_bg);
        lightBgView.startAnimation(animation);

        View confirm = container.findViewById(R.id.dialog_ok);
        // The OK button runs callback.onDone, then stops the light animation, then dismisses.
        confirm.setOnClickListener(v -> {
            callback.onDone();
            lightBgView.clearAnimation();
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Follows the same layout logic as showViewBadgeDialog for a BadgeEntity. It also picks the
     * button label from badge.getReceive().getType(), so getReceive() must be non-null. Any type
     * other than "self" or "auto", including a null type, selects apply_badge.
     */
    public static void showReceiveBadgeDialog(Context context, BadgeEntity badge, SimpleCallback callback) {
        context = ctx(context);

        Dialog dialog = new Dialog(context, R.style.DialogWindowTransparent);
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_receive_badge, null);
        TextView titleTv = container.findViewById(R.id.dialog_title);
        TextView contentTv = container.findViewById(R.id.dialog_content);
        SimpleDraweeView badgeView = container.findViewById(R.id.dialog_badge);
        ImageView lightBgView = container.findViewById(R.id.dialog_badge_light_bg);
        TextView confirmTv = container.findViewById(R.id.dialog_ok);

        ImageUtils.loadImage(badgeView, badge.getIcon());
        titleTv.setText(badge.getName());

        if (badge.getActions() == null || badge.getActions().isEmpty() || badge.getActions().size() > 1) {
            contentTv.setVisibility(View.INVISIBLE);
        } else {
            contentTv.setText(badge.getActions().get(0).getText());
            contentTv.post(() -> {
                if (contentTv.getLineCount() > 1) {
                    contentTv.setVisibility(View.INVISIBLE);
                }
            });
        }

        if ("self".equals(badge.getReceive().getType())) { // 手动点击领取
            confirmTv.setText(R.string.receive_badge);
        } else if ("auto".equals(badge.getReceive().getType())) { // 自动领取
            confirmTv.setText(R.string.view_badge);
        } else { // 需要申请
            confirmTv.setText(R.string.apply_badge);
        }

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_badge_light_bg);
        lightBgView.startAnimation(animation);

        container.findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            callback.onDone();
            lightBgView.clearAnimation();
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Opens the report dialog with the default title by passing "" as extraInfo.
     */
    public static void showReportReasonDefault(Context context, ArrayList<String> reasons, ReportCallback callback) {
        showReportReasonDialog(context, reasons, "", callback);
    }

    public interface StringCallback {
        void onValue(String value);
    }

    /**
     * Receives handleDownloadPermission's result; true is reported only from the "WiFi自动下载"
     * choices.
     */
    public interface BooleanCallback {
        void onResult(boolean result);
    }
}
