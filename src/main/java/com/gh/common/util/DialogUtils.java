/*
 * Builds and shows the app's Android dialogs: download-over-mobile-data prompts, confirm and alert
 * boxes, badge, report-reason, privacy, address, option and share dialogs. Most show methods first
 * resolve an activity through getDialogContext, inflate a layout or view binding, wire each button
 * to a small static handler, and then show the dialog. A handler usually calls the caller's
 * listener and then dismisses. There are no fields, so state for one dialog lives in locals that
 * the lambdas capture, such as AtomicBoolean flags or the checked array of the checkable list. The
 * plain alerts all go through showAlertDialog or showTrackableDialog into buildTrackableDialog,
 * and checkDownloadPermission picks between a network-error dialog, the mobile-data choice dialog
 * and an immediate callback.
 */
package com.gh.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.ReportReasonAdapter;

import app.utils.ActivityStack;
import app.analytics.GameRouter;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import ui.events.CancelListener;
import listener.RealNameConfirmListener;
import callback.ResultCallback;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.filter.RegionSetting;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.MaxHeightLinearLayout;
import com.gh.gamecenter.common.view.MaxHeightNestedScrollView;
import com.gh.gamecenter.databinding.DialogAddressConfirmationBinding;
import com.gh.gamecenter.databinding.DialogBindPhoneBinding;
import com.gh.gamecenter.databinding.DialogPackageParseErrorBinding;
import com.gh.gamecenter.databinding.DialogRelievePhoneBinding;
import com.gh.gamecenter.databinding.DialogReportReasonBinding;
import com.gh.gamecenter.databinding.DialogWechatReserveSuccessBinding;
import com.gh.gamecenter.databinding.ImprintContentItemBinding;
import com.gh.gamecenter.databinding.PrivacyItemBinding;
import com.gh.gamecenter.entity.BadgeEntity;
import com.gh.gamecenter.entity.PermissionsEntity;
import com.gh.gamecenter.entity.PrivacyPolicyEntity;
import com.gh.gamecenter.entity.TrackableEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.entity.BadgeAction;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import app.tracking.DialogHelper;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.common.util.NetworkUtils;

import settings.AppSettings;

import com.gh.common.dialog.TrackableDialog;

import com.gh.common.AppExecutor;

import app.analytics.EventLogUtils;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.common.util.NumberUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.DialogListener;

import com.gh.gamecenter.setting.view.security.BindPhoneActivity;

import suggest.SuggestRouter;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.SPUtils;
import app.utils.ColoredSpanBuilder;
import toast.ToastUtils;

import com.gh.gamecenter.adapter.viewholder.PrivacyPolicyItemViewHolder;

import app.ui.widget.ClickThroughMovementMethod;
import app.ui.widget.DrawableFactory;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.download.DownloadEntity;
import app.xapk2.XapkDialogHelper;

public class DialogUtils {

    /**
     * Receives the outcome of checkDownloadPermission. It gets false with no dialog on Wi-Fi, for
     * a small enough package, or after "always allow" was stored, and false again from either
     * allow button of the choice dialog. It gets true from the Wi-Fi auto-download choice of
     * either dialog. The network-error dialog's other button and a back or outside close of the
     * choice dialog never call it.
     */
    public interface DownloadCallback {

        void onResult(boolean result);
    }

    /**
     * reportReason is the picked list entry, or "其他原因" for a typed reason. reportTitle is "" for a
     * list entry and the user's typed text otherwise.
     */
    public interface ReportCallback {

        void onReport(String reportReason, String reportTitle);
    }

    /**
     * The confirm listener that callers name after this class; it is the RealNameConfirmListener
     * the dialogs here take.
     */
    public interface ConfirmListener extends RealNameConfirmListener {
    }

    /**
     * Receives every scroll change of the service-agreement dialog's text. The body is empty, so
     * scrolling only reaches this hook.
     */
    public static void onServiceScrolled(String entrance, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    /**
     * The same empty scroll hook, fed by the comment-notice dialog's scroll view.
     */
    public static void onCommentScrolled(String entrance, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    /**
     * Runs on each text change of the free-text report field and keeps the counter in step. For
     * example, 12 characters show "12/500" in the field's own colours, and 500 or more switch to
     * the colour resource. It returns null in place of Unit for the Kotlin doOnTextChanged lambda.
     * start, before and count are not used.
     */
    public static Unit updateTextCounter(
            DialogReportReasonBinding dialogReportReasonBinding,
            Context context,
            CharSequence charSequence,
            Integer start,
            Integer before,
            Integer count) {
        int length = charSequence.length();
        // The first call stores the counter's original ColorStateList in its tag before any colour
        // change. Later calls under 500 characters can then put the original colours back. Without
        // the tag they would have nothing to restore.
        if (dialogReportReasonBinding.tvCount.getTag() == null) {
            dialogReportReasonBinding.tvCount.setTag(dialogReportReasonBinding.tvCount.getTextColors());
        }
        // 500 is both the limit shown after the slash and the point where the colour changes.
        // Exactly 500 already counts as reached.
        if (length >= 500) {
            dialogReportReasonBinding.tvCount.setTextColor(ContextCompat.getColor(context, 2131100675));
        } else {
            dialogReportReasonBinding.tvCount.setTextColor((ColorStateList) dialogReportReasonBinding.tvCount.getTag());
        }
        dialogReportReasonBinding.tvCount.setText(length + "/500");
        return null;
    }

    /**
     * The item callback of ReportReasonAdapter. "其他原因" does not report anything: it swaps the list
     * pane for the free-text pane and changes the title resource, and the dialog stays open. Any
     * other reason dismisses the dialog first and then reports with an empty title.
     */
    public static Unit handleReportReason(
            DialogReportReasonBinding dialogReportReasonBinding,
            Dialog dialog,
            ReportCallback reportCallback,
            String reason) {
        if (reason.equals("其他原因")) {
            dialogReportReasonBinding.reasonTitle.setText(2131886829);
            dialogReportReasonBinding.normalReasonContainer.setVisibility(View.GONE);
            dialogReportReasonBinding.otherReasonContainer.setVisibility(View.VISIBLE);
        } else {
            dialog.dismiss();
            reportCallback.onReport(reason, "");
        }
        return null;
    }

    /**
     * The back button of the free-text pane. It restores the list title resource and pane. Any
     * text already typed stays in the field, so returning to the free-text pane shows it again.
     */
    public static void selectOtherReason(DialogReportReasonBinding dialogReportReasonBinding, View view) {
        dialogReportReasonBinding.reasonTitle.setText(2131886831);
        dialogReportReasonBinding.normalReasonContainer.setVisibility(View.VISIBLE);
        dialogReportReasonBinding.otherReasonContainer.setVisibility(View.GONE);
    }

    /**
     * Trims only for the emptiness check. Input made only of spaces shows a "please fill in a
     * report reason" toast and keeps the dialog open. Otherwise the dialog is dismissed and the
     * untrimmed text goes to onReport as the title, with "其他原因" as the reason.
     */
    public static void submitCustomReason(
            DialogReportReasonBinding dialogReportReasonBinding,
            Dialog dialog,
            ReportCallback reportCallback,
            View view) {
        if (TextUtils.isEmpty(dialogReportReasonBinding.otherReasonEt.getText().toString().trim())) {
            ToastUtils.show("请填写举报原因");
        } else {
            dialog.dismiss();
            reportCallback.onReport("其他原因", dialogReportReasonBinding.otherReasonEt.getText().toString());
        }
    }

    /**
     * Decides in three steps how a download starts, and the callback's value encodes the branch
     * (see DownloadCallback). No connection shows the network-error dialog. A mobile connection
     * with a package too big, or of unknown size, either returns at once when "always allow" was
     * chosen for this version, or shows the choice dialog. Every other case returns false at once.
     */
    public static void checkDownloadPermission(
            Context context, String size, String location, String gameName, String gameId, DownloadCallback downloadCallback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNetworkErrorDialog(context, () -> noOpConfirm(), () -> allowDownload(downloadCallback));
        } else if (!NetworkUtils.isWifiConnected(context) && !isSmallEnoughForMobile(context, size)) {
            // The key's default is true, meaning "ask". allowAlwaysDownload writes false, and
            // after that this branch skips the dialog and only reminds the user with a toast.
            if (!SPUtils.getBoolean(getTrafficHintKey(), true)) {
                // The toast is scheduled 500 ms after the callback runs, on the UI executor,
                // rather than shown at once.
                AppExecutor.getUiExecutor().executeDelayed(() -> showMobileDataHint(context), 500L);
                downloadCallback.onResult(false);
            } else {
                showDownloadChoiceDialog(
                        context,
                        () -> confirmDownloadChoice(downloadCallback),
                        () -> cancelDownloadChoice(downloadCallback),
                        location,
                        gameName,
                        gameId);
            }
        } else {
            downloadCallback.onResult(false);
        }
    }

    /**
     * Used as the first ("知道了") button of the network-error dialog. Tapping it just closes the
     * dialog without calling the DownloadCallback.
     */
    public static void noOpConfirm() {
    }

    /**
     * Wired as the cancel listener of the choice dialog, which its Wi-Fi auto-download button
     * calls. It answers true.
     */
    public static void cancelDownloadChoice(DownloadCallback downloadCallback) {
        downloadCallback.onResult(true);
    }

    /**
     * Wired as the confirm listener of the choice dialog, which both allow buttons call. It
     * answers false, the same value as the no-dialog path.
     */
    public static void confirmDownloadChoice(DownloadCallback downloadCallback) {
        downloadCallback.onResult(false);
    }

    // The size is given in megabytes, e.g. "12.5MB"; small packages on a fast mobile network skip the prompt.
    public static boolean isSmallEnoughForMobile(Context context, String size) {
        // Null or empty sizes, and any text that does not parse as a float after "MB" is removed,
        // give false. The parse exception is caught and printed, so "1.2GB" gives false as well.
        try {
            if (TextUtils.isEmpty(size)) {
                return false;
            }
            // For example, "12.5mb" becomes "12.5MB" in upper case, then "12.5", then 12.5f. Only
            // an MB suffix is stripped, so other units fall through to the exception.
            Float sizeMb = Float.valueOf(size.toUpperCase().replace("MB", "").trim());
            // True needs both a fast mobile network and at most 50 MB. Exactly 50.0 still passes,
            // while 50.1 or a slow network returns false with no toast.
            if (!NetworkUtils.isFastMobileNetwork(context) || sizeMb.floatValue() > 50.0f) {
                return false;
            }
            // The true result also schedules the mobile-data toast 500 ms later. So each true
            // answer from this check shows the toast once.
            AppExecutor.getUiExecutor().executeDelayed(() -> showMobileDataToast(context), 500L);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The key starts with the app version name (as the other copies of this key do), so an
     * "always allow" choice holds until the next version.
     */
    public static String getTrafficHintKey() {
        return app.analytics.PackageUtils.getAppVersionName() + "traffic_download_hint";
    }

    /**
     * Logs the show to two trackers, then builds the three-choice dialog. "Only this time" and
     * "always allow" both end in confirmListener, and Wi-Fi auto-download ends in cancelListener.
     * A back press or outside tap only logs the close and calls neither listener, so the caller
     * gets no answer in that case.
     */
    public static void showDownloadChoiceDialog(
            Context context, RealNameConfirmListener confirmListener, CancelListener cancelListener, String location, String gameName, String gameId) {
        SensorsBridge.trackDownloadMobileDataDialogShow(gameId, gameName, location);
        // Every dialog in this class is built on the context from getDialogContext, not on the
        // argument. A non-activity context is swapped for the current activity before the Dialog
        // is created.
        Context dialogContext = getDialogContext(context);
        EventLogUtils.logDownloadDataDialogShow(gameId, gameName);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558570, null);
        View onlyCurrentView = inflate.findViewById(2131361965);
        View alwaysView = inflate.findViewById(2131361963);
        View wifiAutoView = inflate.findViewById(2131365591);
        onlyCurrentView.setOnClickListener(
                view -> allowOnceDownload(location, gameName, gameId, dialogContext, confirmListener, dialog, view));
        wifiAutoView.setOnClickListener(view -> cancelWifiDownload(location, gameName, gameId, cancelListener, dialog, view));
        alwaysView.setOnClickListener(
                view -> allowAlwaysDownload(location, gameName, gameId, dialogContext, confirmListener, dialog, view));
        dialog.setOnCancelListener(dialogInterface -> logDialogClose(location, gameName, gameId, dialogInterface));
        // 1 is Window.FEATURE_NO_TITLE. Android accepts window features only before content is
        // added, so this call must stay ahead of setContentView or it throws. The same order is
        // kept in every builder here.
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        // ColorDrawable(0) is a fully transparent colour. It takes away the window's default
        // background so only the shape drawn by the layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    public static void noOpCancel() {
    }

    /**
     * Delegates to DialogHelper's Kotlin alert builder. Each Java listener is wrapped in a lambda
     * that returns Unit.INSTANCE, as Kotlin's function type requires. The first button text is
     * "知道了" and the second is "WiFi自动下载".
     */
    public static void showNetworkErrorDialog(Context context, RealNameConfirmListener confirmListener, CancelListener cancelListener) {
        DialogHelper.INSTANCE.buildAlertDialog(
                context,
                "下载提示",
                "网络异常，请检查手机网络状态",
                "知道了",
                "WiFi自动下载",
                () -> { confirmListener.onConfirm(); return Unit.INSTANCE; },
                () -> { cancelListener.onCancel(); return Unit.INSTANCE; });
    }

    /**
     * showMobileDataHint and showMobileDataToast show the same "currently downloading over mobile
     * data" text. The two methods let each caller have its own lambda target for the delayed post.
     */
    public static void showMobileDataHint(Context context) {
        ToastUtils.showToast(context, "当前使用移动网络下载，请注意流量消耗");
    }

    /**
     * The "already downloading over mobile data" text, shown 500 ms after the user picks "allow
     * once". showDownloadedDataToast shows the same text after "always allow".
     */
    public static void showDownloadedDataHint(Context context) {
        ToastUtils.showToast(context, "已使用移动网络下载，请注意流量消耗");
    }

    public static void showMobileDataToast(Context context) {
        ToastUtils.showToast(context, "当前使用移动网络下载，请注意流量消耗");
    }

    public static void showDownloadedDataToast(Context context) {
        ToastUtils.showToast(context, "已使用移动网络下载，请注意流量消耗");
    }

    /**
     * The game name is placed inside 《》 in the question. Only the confirm button reaches the
     * listener, since cancel runs noOpCancel.
     */
    public static void showPluginTipDialog(Context context, String gameName, @NonNull RealNameConfirmListener confirmListener) {
        DialogHelper.INSTANCE.buildAlertDialog(
                context,
                "温馨提醒",
                "助手首页将不再提示《" + gameName + "》的所有插件化消息，确定吗？",
                "确定",
                "取消",
                () -> { confirmListener.onConfirm(); return Unit.INSTANCE; },
                () -> { noOpCancel(); return Unit.INSTANCE; });
    }

    /**
     * The second ("WiFi自动下载") button of the network-error dialog leads here and answers true.
     */
    public static void allowDownload(DownloadCallback downloadCallback) {
        downloadCallback.onResult(true);
    }

    /**
     * Returns the dialog so the caller can dismiss it. Both listeners may be null. A button tap
     * calls its listener and then dismiss, and dismiss does not fire the cancel listener, so
     * cancel is reported once per close.
     */
    public static Dialog showConfirmDialog(Context context, RealNameConfirmListener confirmListener, CancelListener cancelListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558635, null);
        TextView cancelTv = (TextView) inflate.findViewById(2131362661);
        TextView confirmTv = (TextView) inflate.findViewById(2131362667);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Cancel and confirm use separate handlers. Both handlers check their listener for null
        // because this method allows null for either one.
        cancelTv.setOnClickListener(view -> cancelConfirmDialog(cancelListener, dialog, view));
        confirmTv.setOnClickListener(view -> acceptConfirmDialog(confirmListener, dialog, view));
        // This runs only on back or outside taps; the buttons call their own listeners.
        dialog.setOnCancelListener(dialogInterface -> onConfirmDialogDismiss(cancelListener, dialogInterface));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * The null check lets callers pass no cancel action. The listener runs before dismiss, so it
     * can still use the dialog's views if it needs to.
     */
    public static void cancelConfirmDialog(CancelListener cancelListener, Dialog dialog, View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dialog.dismiss();
    }

    public static void acceptConfirmDialog(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Cancel path of showConfirmDialog. Back and outside taps arrive here and report the same
     * cancel as the cancel button, but without a second dismiss, because the system already closes
     * a cancelled dialog.
     */
    public static void onConfirmDialogDismiss(CancelListener cancelListener, DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Shows an earned badge with its icon, its name, a one-line description and a looping shine
     * animation on the second image. Only the confirm view closes the dialog, calling the listener
     * and stopping the animation.
     */
    public static void showBadgeDialog(Context context, Badge badge, RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558639, null);
        TextView titleTv = (TextView) inflate.findViewById(2131362681);
        TextView descTv = (TextView) inflate.findViewById(2131362657);
        SimpleDraweeView imageView = (SimpleDraweeView) inflate.findViewById(2131362651);
        ImageView shineView = (ImageView) inflate.findViewById(2131362652);
        ImageUtils.display(imageView, badge.getIcon());
        titleTv.setText(badge.getName());
        // The description shows only when the badge has exactly one action. For null, empty or two
        // or more actions it is made INVISIBLE rather than GONE, so the layout keeps its height.
        if (badge.getActions() == null || badge.getActions().isEmpty() || badge.getActions().size() > 1) {
            descTv.setVisibility(View.INVISIBLE);
        } else {
            descTv.setText(((BadgeAction) badge.getActions().get(0)).getName());
            // getLineCount is not reliable until the text has been laid out. Posting to the view's
            // queue runs the check after layout, so a name that wraps onto two lines gets hidden.
            descTv.post(() -> hideBadgeDescIfMultiline(descTv));
        }
        shineView.startAnimation(AnimationUtils.loadAnimation(dialogContext, 2130771980));
        inflate.findViewById(2131362666).setOnClickListener(view -> confirmBadgeAnimation(confirmListener, shineView, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Hides, but keeps the space of, a badge description that needed more than one line. This
     * matches the INVISIBLE used when there is no single action.
     */
    public static void hideBadgeDescIfMultiline(TextView textView) {
        if (textView.getLineCount() > 1) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The confirm button of showTwoChoiceDialog. A null listener, as passed by showCancelDialog
     * and showDownloadDialog for cancel, is skipped and the dialog still closes.
     */
    public static void confirmOptionalTap(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Logs the "always allow" click to both trackers. It then stores false under the versioned
     * traffic key, so later checkDownloadPermission calls on mobile data skip the dialog until the
     * app version name changes. The toast is delayed 500 ms, and the listener runs before the
     * dialog is dismissed.
     */
    public static void allowAlwaysDownload(
            String location, String gameName, String gameId, Context context, RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "总是允许");
        SensorsBridge.trackDownloadMobileDataDialogClick("总是允许", gameId, gameName, location);
        SPUtils.setBoolean(getTrafficHintKey(), false);
        AppExecutor.getUiExecutor().executeDelayed(() -> showDownloadedDataToast(context), 500L);
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Logs and confirms like allowAlwaysDownload but leaves the stored key alone. The next large
     * download on mobile data asks again.
     */
    public static void allowOnceDownload(
            String location, String gameName, String gameId, Context context, RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "允许一次");
        SensorsBridge.trackDownloadMobileDataDialogClick("允许一次", gameId, gameName, location);
        AppExecutor.getUiExecutor().executeDelayed(() -> showDownloadedDataHint(context), 500L);
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Both trackers record the Wi-Fi choice. The cancel listener is required here because it is
     * called without a null check, and it makes checkDownloadPermission answer true.
     */
    public static void cancelWifiDownload(
            String location, String gameName, String gameId, CancelListener cancelListener, Dialog dialog, View view) {
        EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "WiFi自动下载");
        SensorsBridge.trackDownloadMobileDataDialogClick("WiFi自动下载", gameId, gameName, location);
        cancelListener.onCancel();
        dialog.dismiss();
    }

    /**
     * Only a back press or outside tap reaches this, through the cancel listener. The button paths
     * dismiss without cancelling, so a button tap is never logged as a close as well.
     */
    public static void logDialogClose(String location, String gameName, String gameId, DialogInterface dialogInterface) {
        EventLogUtils.logDownloadDataDialogClick(gameId, gameName, "关闭弹窗");
        SensorsBridge.trackDownloadMobileDataDialogClick("关闭弹窗", gameId, gameName, location);
    }

    /**
     * A small untitled progress dialog with the message text, fixed at 160 dp wide. Outside taps
     * do not close it, but the back key still cancels it because setCancelable is left at its
     * default. The caller gets the dialog and must dismiss it.
     */
    public static Dialog showLoadingDialog(Context context, String message) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext);
        View inflate = View.inflate(dialogContext, 2131559426, null);
        ((TextView) inflate.findViewById(2131364781)).setText(message);
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(2131230850);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DisplayUtils.dip2px(160.0f);
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    /**
     * A TrackableDialog, which takes an event name, type and entrance, shows the comment rules. An
     * empty or null content falls back to a string resource. Size and transparency are applied
     * after show(). For example, a 1080 px wide screen at density 3 gives 1080 - 180 = 900 px.
     */
    public static void showCommentNoticeDialog(Context context, String content, String entrance) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new TrackableDialog(
                dialogContext,
                2131951957,
                "评论说明弹窗",
                "弹窗",
                entrance,
                null,
                null,
                true);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558627, null);
        TextView textView = (TextView) inflate.findViewById(2131362520);
        MaxHeightNestedScrollView maxHeightNestedScrollView =
                (MaxHeightNestedScrollView) inflate.findViewById(androidx.constraintlayout.widget.R.id.scrollView);
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the resource
        // text rather than a blank body.
        textView.setText(TextUtils.isEmpty(content) ? dialogContext.getString(2131886807) : content);
        TextView confirmTv = (TextView) inflate.findViewById(2131362666);
        maxHeightNestedScrollView.setScrollChangedListener(
                (scrollX, scrollY, oldScrollX, oldScrollY) -> onCommentScrolled(entrance, scrollX, scrollY, oldScrollX, oldScrollY));
        confirmTv.setOnClickListener(view -> confirmCommentNotice(entrance, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = dialogContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(60.0f);
            window.setAttributes(attributes);
        }
    }

    public static void confirmCommentNotice(String entrance, Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Same pattern as showCommentNoticeDialog, but the content is read as HTML and the window size
     * is left to the layout. The transparent background is set before show() here, while the
     * window already exists from the dialog's constructor.
     */
    public static void showServiceAgreementDialog(Context context, String content, String entrance) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new TrackableDialog(
                dialogContext,
                2131951957,
                "开服说明弹窗",
                "弹窗",
                entrance,
                null,
                null,
                true);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558588, null);
        TextView textView = (TextView) inflate.findViewById(2131362520);
        MaxHeightNestedScrollView maxHeightNestedScrollView =
                (MaxHeightNestedScrollView) inflate.findViewById(androidx.constraintlayout.widget.R.id.scrollView);
        // Html.fromHtml turns tags in the server text into spans. Plain text passes through with
        // its line breaks folded, as HTML folds whitespace.
        textView.setText(Html.fromHtml(content));
        TextView confirmTv = (TextView) inflate.findViewById(2131362666);
        maxHeightNestedScrollView.setScrollChangedListener(
                (scrollX, scrollY, oldScrollX, oldScrollY) -> onServiceScrolled(entrance, scrollX, scrollY, oldScrollX, oldScrollY));
        confirmTv.setOnClickListener(view -> confirmServiceNotice(entrance, dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    public static void confirmServiceNotice(String entrance, Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows and at once dismisses the dialog, unless the activity is already finishing. On a
     * finishing activity nothing happens. Called by the delayed runnable of
     * showDelayedDismissDialog.
     */
    public static void showAndDismiss(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.dismiss();
        }
    }

    public static void cancelOptionalClick(CancelListener cancelListener, Dialog dialog, View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dialog.dismiss();
    }

    /**
     * Fixed text dialog: the content comes from a string resource read as HTML. Both buttons get
     * solid backgrounds with a 999 corner radius, which rounds the ends of any button shorter than
     * that. Note the parameter order: cancel listener first, then confirm.
     */
    public static Dialog showDoubleButtonDialog(Context context, CancelListener cancelListener, RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558638, null);
        TextView cancelTv = (TextView) inflate.findViewById(2131364054);
        TextView confirmTv = (TextView) inflate.findViewById(2131364295);
        TextView contentTv = (TextView) inflate.findViewById(androidx.constraintlayout.widget.R.id.content);
        confirmTv.setBackground(DrawableFactory.createSolidColorResDrawable(2131099690, 999.0f));
        cancelTv.setBackground(DrawableFactory.createSolidColorResDrawable(2131100665, 999.0f));
        contentTv.setText(Html.fromHtml(dialogContext.getString(2131887308)));
        // Either listener may be null. Both handlers check before calling and always dismiss.
        cancelTv.setOnClickListener(view -> cancelOptional(cancelListener, dialog, view));
        confirmTv.setOnClickListener(view -> confirmOptionalPress(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    public static void confirmOptionalPress(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Generic title, message and two-button dialog, and the base of showCancelDialog,
     * showCancelConcernDialog and showDownloadDialog. Texts are set as plain strings. Either
     * listener may be null. The width is the screen width minus 60 dp, set after show().
     */
    public static Dialog showTwoChoiceDialog(
            Context context, String title, String message, String confirmText, String cancelText, RealNameConfirmListener confirmListener, CancelListener cancelListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558555, null);
        TextView messageTv = (TextView) inflate.findViewById(2131362657);
        TextView titleTv = (TextView) inflate.findViewById(2131362681);
        TextView cancelTv = (TextView) inflate.findViewById(2131362661);
        TextView confirmTv = (TextView) inflate.findViewById(2131362667);
        messageTv.setText(message);
        titleTv.setText(title);
        cancelTv.setText(cancelText);
        confirmTv.setText(confirmText);
        cancelTv.setOnClickListener(view -> cancelOptionalClick(cancelListener, dialog, view));
        confirmTv.setOnClickListener(view -> confirmOptionalTap(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = dialogContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(60.0f);
            window.setAttributes(attributes);
        }
        return dialog;
    }

    /**
     * Up to three buttons. The first always shows and is inside buttonLayout, which confirms. The
     * second cancels and the third also confirms. A null or empty second or third text hides that
     * button with GONE, so it takes no space and cannot be tapped.
     */
    public static Dialog showMultiButtonDialog(
            Context context,
            String title,
            String content,
            String firstText,
            String secondText,
            String thirdText,
            CancelListener cancelListener,
            RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558563, null);
        View buttonLayout = inflate.findViewById(2131362528);
        TextView titleTv = (TextView) inflate.findViewById(androidx.constraintlayout.widget.R.id.title);
        TextView contentTv = (TextView) inflate.findViewById(2131362534);
        TextView firstTv = (TextView) inflate.findViewById(2131362529);
        TextView secondTv = (TextView) inflate.findViewById(2131364054);
        TextView thirdTv = (TextView) inflate.findViewById(2131364295);
        titleTv.setText(title);
        contentTv.setText(content);
        firstTv.setText(firstText);
        // secondTv's visibility is set in both branches. A view reused from the layout with a
        // different default still ends up matching its text.
        if (TextUtils.isEmpty(secondText)) {
            secondTv.setVisibility(View.GONE);
        } else {
            secondTv.setVisibility(View.VISIBLE);
            secondTv.setText(secondText);
        }
        if (TextUtils.isEmpty(thirdText)) {
            thirdTv.setVisibility(View.GONE);
        } else {
            thirdTv.setText(thirdText);
            thirdTv.setVisibility(View.VISIBLE);
        }
        secondTv.setOnClickListener(view -> cancelMultiButton(cancelListener, dialog, view));
        thirdTv.setOnClickListener(view -> confirmNullable(confirmListener, dialog, view));
        // The click listener is on the whole button row, not on firstTv. A tap anywhere in the row
        // outside the second and third buttons confirms.
        buttonLayout.setOnClickListener(view -> confirmMultiButtonLayout(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Null-safe cancel for showMultiButtonDialog, followed by dismiss.
     */
    public static void cancelMultiButton(CancelListener cancelListener, Dialog dialog, View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dialog.dismiss();
    }

    /**
     * Confirm handler for the whole button row of showMultiButtonDialog. A null listener is
     * skipped and the dialog still closes.
     */
    public static void confirmMultiButtonLayout(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dialog.dismiss();
    }

    public static void dismissWindow(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Confirm handler for the third button of showMultiButtonDialog, with the same null check as
     * the row handler.
     */
    public static void confirmNullable(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * The button label counts down and the dialog closes itself after 6 seconds. The timer starts
     * before the dialog is shown and is not tied to it: closing early by tapping still leaves
     * onFinish to call dismiss on a dialog that is already gone.
     */
    public static void showCountdownDialog(Context context) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558567, null);
        TextView confirmTv = (TextView) inflate.findViewById(2131362667);
        new CountDownTimer(6000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds shown are whole seconds rounded down by long division. For example,
                // 4998 ms left gives "我知道了（4）".
                confirmTv.setText("我知道了（" + millisUntilFinished / 1000L + "）");
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }.start();
        confirmTv.setOnClickListener(view -> dismissCountdown(dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    public static void dismissCountdown(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the game icon, a formatted name, and the landing-page link from
     * getLandPageAddressDialog as text. The download button calls the required listener and
     * dismisses. The close icon only dismisses.
     */
    public static void showAddressConfirmDialog(Context context, GameEntity gameEntity, @NonNull RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        DialogAddressConfirmationBinding inflate = DialogAddressConfirmationBinding.inflate(LayoutInflater.from(dialogContext), null, false);
        ConstraintLayout root = inflate.getRoot();
        inflate.gameIcon.displayGameIcon(gameEntity);
        inflate.gameNameTv.setText(dialogContext.getString(2131886285, gameEntity.getName()));
        inflate.closeIv.setOnClickListener(view -> dismissPrompt(dialog, view));
        // getLandPageAddressDialog() is called without a null check, so this dialog expects the
        // game to carry that entry.
        inflate.urlTv.setText(gameEntity.getLandPageAddressDialog().getLink());
        inflate.downloadBtn.setText(dialogContext.getString(2131886284));
        inflate.downloadBtn.setOnClickListener(view -> confirmDialogTap(confirmListener, dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(1);
        dialog.setContentView(root);
        dialog.show();
    }

    public static void dismissPrompt(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void confirmDialogTap(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Reuses the address-confirmation layout for an H5 download. The text shows the download link
     * and the button label comes from the setting. The button opens getH5Link in the web page
     * router, which is a different field from the link displayed.
     */
    public static void showH5DownloadDialog(Context context, GameEntity gameEntity, RegionSetting.GameH5Download download) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        DialogAddressConfirmationBinding binding = DialogAddressConfirmationBinding.inflate(LayoutInflater.from(dialogContext), null, false);
        ConstraintLayout root = binding.getRoot();
        binding.gameIcon.displayGameIcon(gameEntity);
        binding.gameNameTv.setText(dialogContext.getString(2131886292, gameEntity.getName()));
        binding.closeIv.setOnClickListener(view -> dismissH5Download(dialog, view));
        binding.urlTv.setText(download.getDownloadLink());
        binding.downloadBtn.setText(download.getButtonText());
        binding.downloadBtn.setOnClickListener(view -> openH5Download(dialogContext, download, dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(1);
        dialog.setContentView(root);
        dialog.show();
    }

    public static void dismissH5Download(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the web page before dismissing. The dialog context is passed on, so the router starts
     * from an activity.
     */
    public static void openH5Download(Context context, RegionSetting.GameH5Download download, Dialog dialog, View view) {
        GameRouter.openWebPage(context, download.getH5Link());
        dialog.dismiss();
    }

    /**
     * Shows the overseas download address and logs the show, a download tap, a cancel tap or a
     * plain close. The shared isHandled flag makes each close logged once: button handlers set it
     * before dismissing, and the dismiss listener logs a close only when it is still false. The
     * first APK entry must exist, because its size is read for the button text.
     */
    public static void showDownloadAddressDialog(Context context, GameEntity gameEntity, @NonNull RealNameConfirmListener confirmListener) {
        SensorsBridge.trackOverseasAddressDialogShow(
                gameEntity.getId(), gameEntity.getName() != null ? gameEntity.getName() : "", gameEntity.getCategory());
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        DialogAddressConfirmationBinding binding = DialogAddressConfirmationBinding.inflate(LayoutInflater.from(dialogContext), null, false);
        ConstraintLayout root = binding.getRoot();
        binding.gameIcon.displayGameIcon(gameEntity);
        // Set once a button was tapped, so closing the dialog is not tracked again.
        AtomicBoolean isHandled = new AtomicBoolean(false);
        binding.closeIv.setOnClickListener(view -> cancelDownloadAddress(isHandled, gameEntity, dialog, view));
        // With status "show&download", the first APK's URL is overwritten with the overseas link
        // before anything is shown. This changes the GameEntity the caller passed, so a download
        // the caller later starts from that entity uses this link.
        if ("show&download".equals(gameEntity.getOverseasAddressDialog().getStatus())) {
            ((ApkEntity) gameEntity.getApk().get(0)).setUrl(gameEntity.getOverseasAddressDialog().getLink());
        }
        binding.urlTv.setText(gameEntity.getOverseasAddressDialog().getLink());
        binding.downloadBtn.setText("下载（" + ((ApkEntity) gameEntity.getApk().get(0)).getSize() + "）");
        binding.downloadBtn.setOnClickListener(view -> confirmDownloadAddress(isHandled, gameEntity, confirmListener, dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // A dismiss listener, unlike a cancel listener, fires on every close, including the
        // dismiss calls of both buttons. That is why the flag check in onDownloadAddressDismiss is
        // needed to avoid a second log.
        dialog.setOnDismissListener(dialogInterface -> onDownloadAddressDismiss(isHandled, gameEntity, dialogInterface));
        dialog.requestWindowFeature(1);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Sets the flag before dismissing. The dismiss listener, which runs during dismiss, then sees
     * true and skips the close log.
     */
    public static void cancelDownloadAddress(AtomicBoolean isHandled, GameEntity gameEntity, Dialog dialog, View view) {
        isHandled.set(true);
        SensorsBridge.trackOverseasAddressDialogClick(
                "取消", gameEntity.getId(), gameEntity.getName() != null ? gameEntity.getName() : "", gameEntity.getCategory());
        dialog.dismiss();
    }

    public static void confirmDownloadAddress(
            AtomicBoolean isHandled, GameEntity gameEntity, RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        isHandled.set(true);
        SensorsBridge.trackOverseasAddressDialogClick(
                "下载", gameEntity.getId(), gameEntity.getName() != null ? gameEntity.getName() : "", gameEntity.getCategory());
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Logs "关闭弹窗" only for closes not caused by a button, such as back or an outside tap. A null
     * game name is logged as "".
     */
    public static void onDownloadAddressDismiss(AtomicBoolean isHandled, GameEntity gameEntity, DialogInterface dialogInterface) {
        if (!isHandled.get()) {
            SensorsBridge.trackOverseasAddressDialogClick(
                    "关闭弹窗", gameEntity.getId(), gameEntity.getName() != null ? gameEntity.getName() : "", gameEntity.getCategory());
        }
    }

    /**
     * Single-button message dialog. A null title hides the title view, while an empty string still
     * shows an empty title. The listener is required and runs on confirm before dismiss.
     */
    public static void showSimpleConfirmDialog(
            Context context, String title, String message, @NonNull RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558592, null);
        TextView titleTv = (TextView) inflate.findViewById(2131362681);
        TextView messageTv = (TextView) inflate.findViewById(2131362657);
        if (title == null) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        messageTv.setText(message);
        inflate.findViewById(2131362666).setOnClickListener(view -> confirmSimpleDialog(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Null-safe cancel used by showDoubleButtonDialog.
     */
    public static void cancelOptional(CancelListener cancelListener, Dialog dialog, View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dialog.dismiss();
    }

    /**
     * The WeChat reserve dialog calls its listeners without null checks, so both must be supplied.
     */
    public static void cancelWechatReserve(CancelListener cancelListener, Dialog dialog, View view) {
        cancelListener.onCancel();
        dialog.dismiss();
    }

    public static void confirmWechatReserve(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * bool picks between game and version wording and title image. A null Boolean would throw when
     * unboxed. The close button reports cancel and the open button reports confirm. The width is
     * fixed at 300 dp after show().
     */
    public static void showWechatReserveDialog(Context context, Boolean bool, RealNameConfirmListener confirmListener, CancelListener cancelListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        DialogWechatReserveSuccessBinding inflate = DialogWechatReserveSuccessBinding.inflate(LayoutInflater.from(dialogContext));
        inflate.titleImage.setImageResource(bool.booleanValue() ? 2131231013 : 2131231113);
        inflate.contentText.setText(bool.booleanValue() ? "游戏上线时，您将在消息中心收到通知。为了避免错过通知，建议您开启微信公众号提醒" : "版本上线时，您将在消息中心收到通知。为了避免错过通知，亦建议您开启微信公众号提醒");
        inflate.closeButton.setOnClickListener(view -> cancelWechatReserve(cancelListener, dialog, view));
        inflate.openButton.setOnClickListener(view -> confirmWechatReserve(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DisplayUtils.dip2px(300.0f);
            window.setAttributes(attributes);
        }
    }

    /**
     * The WeChat-reminder dialog for a user whose WeChat is bound already: the layout of
     * showWechatReserveDialog, saying the notice also comes through the WeChat account; both its
     * buttons only close it.
     */
    public static void showWechatBoundDialog(Context context, Boolean isGame) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        DialogWechatReserveSuccessBinding inflate = DialogWechatReserveSuccessBinding.inflate(LayoutInflater.from(dialogContext));
        inflate.titleImage.setImageResource(isGame.booleanValue() ? 2131231013 : 2131231113);
        inflate.contentText.setText(isGame.booleanValue() ? "游戏上线时，您将在消息中心和微信公众号收到通知" : "版本上线时，您将在消息中心和微信公众号收到通知");
        inflate.openButton.setText("我知道了");
        inflate.closeButton.setOnClickListener(view -> dialog.dismiss());
        inflate.openButton.setOnClickListener(view -> dialog.dismiss());
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DisplayUtils.dip2px(300.0f);
            window.setAttributes(attributes);
        }
    }

    /** Asks before a game is unfollowed; confirm runs the listener, cancel only closes. */
    public static Dialog showCancelDialog(Context context, ConfirmListener confirmListener) {
        return showTwoChoiceDialog(context, "取消关注", "取消关注后，将不再收到该游戏的动态，确定取消关注吗？", "确定", "取消", confirmListener, null);
    }

    /** The unfollow question of showCancelDialog, with an action for cancel as well (both may be Kotlin lambdas). */
    public static Dialog showCancelConcernDialog(Context context, Function0<?> confirm, Function0<?> cancel) {
        return showTwoChoiceDialog(context, "取消关注", "取消关注后，将不再收到该游戏的动态，确定取消关注吗？", "确定", "取消", confirm::invoke, cancel::invoke);
    }

    /** Asks before a download starts off Wi-Fi (over mobile data); confirm runs the listener. */
    public static Dialog showDownloadDialog(Context context, ConfirmListener confirmListener) {
        return showTwoChoiceDialog(context, "下载提示", "当前不是Wi-Fi网络，下载将消耗移动数据流量，是否继续下载？", "继续下载", "取消", confirmListener, null);
    }

    /**
     * Clears the shine animation started by showBadgeDialog as the dialog closes. The listener
     * runs first.
     */
    public static void confirmBadgeAnimation(RealNameConfirmListener confirmListener, ImageView imageView, Dialog dialog, View view) {
        confirmListener.onConfirm();
        imageView.clearAnimation();
        dialog.dismiss();
    }

    public static void confirmSimpleDialog(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Null-safe cancel for buildTrackableDialog. It dismisses the TrackableDialog itself.
     */
    public static void cancelCustomDialog(CancelListener cancelListener, TrackableDialog trackableDialog, View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        trackableDialog.dismiss();
    }

    /**
     * Null-safe confirm for buildTrackableDialog.
     */
    public static void confirmCustomDialog(RealNameConfirmListener confirmListener, TrackableDialog trackableDialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        trackableDialog.dismiss();
    }

    /**
     * Shared builder behind showTrackableDialog, showAlertDialog and showCustomAlertDialog.
     * trackableEntity must not be null, because its event and key are read at once. fullScreen
     * picks the layout and only that layout gets a transparent window. Both buttons dismiss after
     * calling their listener if there is one. The dialog is shown and returned.
     */
    public static Dialog buildTrackableDialog(
            Context context,
            boolean fullScreen,
            String title,
            CharSequence message,
            String confirmText,
            String cancelText,
            RealNameConfirmListener confirmCallback,
            CancelListener cancelCallback,
            TrackableEntity trackableEntity
    ) {
        Context dialogContext = getDialogContext(context);
        TrackableDialog customDialog = new TrackableDialog(
                dialogContext,
                2131951957,
                trackableEntity.getEvent(),
                trackableEntity.getKey());
        View inflate;
        if (fullScreen) {
            inflate = LayoutInflater.from(dialogContext).inflate(2131558549, null);
            Window window = customDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        } else {
            inflate = LayoutInflater.from(dialogContext).inflate(2131558547, null);
        }
        TextView messageTv = (TextView) inflate.findViewById(2131362657);
        TextView titleTv = (TextView) inflate.findViewById(2131362681);
        TextView cancelTv = (TextView) inflate.findViewById(2131362661);
        TextView confirmTv = (TextView) inflate.findViewById(2131362667);
        // Text containing "红包奖励" is rebuilt as HTML: everything before the first occurrence,
        // followed by that phrase in red. For example, "完成任务领取红包奖励哦" shows "完成任务领取" and then a red
        // "红包奖励"; the trailing "哦" is not included. Going through toString also drops any spans
        // the message carried.
        if (message.toString().contains("红包奖励")) {
            messageTv.setText(Html.fromHtml(message.toString().substring(0, message.toString().indexOf("红包奖励")) + "<font color='#FF0000'>红包奖励</font>"));
        } else {
            messageTv.setText(message);
        }
        titleTv.setText(title);
        cancelTv.setText(cancelText);
        confirmTv.setText(confirmText);
        cancelTv.setOnClickListener(view -> cancelCustomDialog(cancelCallback, customDialog, view));
        confirmTv.setOnClickListener(view -> confirmCustomDialog(confirmCallback, customDialog, view));
        customDialog.requestWindowFeature(1);
        customDialog.setContentView(inflate);
        customDialog.show();
        return customDialog;
    }

    public static Dialog showTrackableDialog(Context context, String title, CharSequence message, String confirmText, String cancelText, RealNameConfirmListener confirmListener, CancelListener cancelListener, TrackableEntity trackableEntity) {
        return buildTrackableDialog(context, false, title, message, confirmText, cancelText, confirmListener, cancelListener, trackableEntity);
    }

    /** A confirmation of one message ("提示", confirm "确定", cancel "取消"); confirming runs the listener. */
    /** The simulator's downloaded package cannot be read: offers to download the simulator again. */
    public static Dialog showRedownloadSimulatorDialog(Context context, String gameId, String name, ConfirmListener confirmListener) {
        return showAlertDialog(context, "模拟器安装包已损坏", name + "的安装包无法解析，是否重新下载？", "重新下载", "取消", confirmListener, null);
    }

    public static Dialog showConfirmDialog(Context context, String content, RealNameConfirmListener confirmListener) {
        return showAlertDialog(context, "提示", content, "确定", "取消", confirmListener, null);
    }

    /** The network-hijack warning: the one app.tracking.DialogHelper shows. */
    public static void showHijackDialog(Context context) {
        app.tracking.DialogHelper.showNetworkHijackDialog(context);
    }

    /** The plugin-install confirmation (app.tracking.DialogHelper's); confirming runs the listener. */
    public static void showPluginDialog(Context context, RealNameConfirmListener confirmListener) {
        app.tracking.DialogHelper.showPluginInstallDialog(context, null, "", "", "", "", () -> {
            confirmListener.onConfirm();
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The plain two-button alert: the trackable dialog with an entity that logs nothing. Either
     * listener may be null; both buttons dismiss the dialog.
     */
    public static Dialog showAlertDialog(Context context, String title, CharSequence message, String confirmText, String cancelText, RealNameConfirmListener confirmListener, CancelListener cancelListener) {
        return showTrackableDialog(context, title, message, confirmText, cancelText, confirmListener, cancelListener, new TrackableEntity());
    }

    /**
     * The save-draft question (the text of the video publish page's): confirming saves the draft,
     * cancelling leaves the page as it is.
     */
    public static Dialog showSaveDraftDialog(Context context, CancelListener cancelListener, RealNameConfirmListener confirmListener) {
        return showAlertDialog(context, "提示", "是否保存修改内容用于下次编辑？", "保存", "取消", confirmListener, cancelListener);
    }

    /**
     * The two-button alert with its button texts in screen order (cancel, confirm), the message laid
     * out with messageGravity (17: centred) and the full-screen layout when fullScreen is set; a null
     * trackableEntity logs nothing. Either listener may be null; both buttons dismiss the dialog.
     */
    public static Dialog showCustomAlertDialog(Context context, String title, CharSequence message, String cancelText, String confirmText, TrackableEntity trackableEntity, int messageGravity, boolean fullScreen, CancelListener cancelListener, RealNameConfirmListener confirmListener) {
        // A null entity is swapped for an empty TrackableEntity. The builder reads its fields, so
        // it cannot take null directly.
        Dialog dialog = buildTrackableDialog(context, fullScreen, title, message, confirmText, cancelText, confirmListener, cancelListener, trackableEntity != null ? trackableEntity : new TrackableEntity());
        // The message view is found on the dialog after build, once its content is set. The null
        // check covers a layout without that id.
        TextView messageTv = dialog.findViewById(2131362657);
        if (messageTv != null) {
            messageTv.setGravity(messageGravity);
        }
        return dialog;
    }

    /**
     * Returns the dialog unshown, with a blank View as content that dismisses on tap. The runnable
     * posted on that view 500 ms later shows and at once dismisses the dialog through
     * showAndDismiss, and does nothing if the activity is finishing.
     */
    public static Dialog showDelayedDismissDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, 2131952390);
        View view = new View(activity);
        view.setOnClickListener(clickedView -> dismissPopup(dialog, clickedView));
        view.postDelayed(() -> showAndDismiss(activity, dialog), 500L);
        dialog.requestWindowFeature(1);
        dialog.setContentView(view);
        return dialog;
    }

    public static void dismissPopup(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Offers a redownload when the simulator package cannot be parsed. In the content text,
     * characters 6 to 10 of "您也可以点击提交反馈跟我们联系" are "提交反馈" ("submit feedback"). That part becomes a
     * clickable span that files a game suggestion with the id and name and closes the dialog.
     */
    public static void showPackageParseError(
            Context context, final String gameId, final String gameName, final RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        final Dialog dialog = new Dialog(dialogContext, 2131951957);
        DialogPackageParseErrorBinding inflate = DialogPackageParseErrorBinding.inflate(LayoutInflater.from(dialogContext), null, false);
        SpannableStringBuilder builder = new ColoredSpanBuilder("您也可以点击提交反馈跟我们联系")
                .addClickableSpan(dialogContext, 6, 10, 2131100672, true, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        SimpleGameEntity entity = new SimpleGameEntity(gameId, gameName, "", "");
                        SuggestRouter.reportGameSuggest(dialogContext, SuggestType.GAME, "notfound", "模拟器安装包解析错误", entity);
                        dialog.dismiss();
                        return null;
                    }
                }).build();
        inflate.content.setText(builder);
        // Clickable spans only receive taps when a LinkMovementMethod is set on the TextView.
        // Without this line the feedback text would show but do nothing.
        inflate.content.setMovementMethod(new LinkMovementMethod());
        inflate.cancel.setOnClickListener(view -> dismissParseError(dialog, view));
        inflate.confirm.setOnClickListener(view -> confirmParseError(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = dialogContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(60.0f);
            window.setAttributes(attributes);
        }
    }

    public static void dismissParseError(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void confirmParseError(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Explains that a permission is needed. Confirm opens this app's details page in the system
     * settings and cancel only dismisses.
     */
    public static void showPermissionSettingDialog(Context context) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558622, null);
        inflate.findViewById(2131362667).setOnClickListener(view -> openAppSettings(dialog, dialogContext, view));
        inflate.findViewById(2131362661).setOnClickListener(view -> dismissPermissionDialog(dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * The dialog closes before the settings page starts. The "package:" URI with this app's
     * package name selects its own details screen.
     */
    public static void openAppSettings(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void dismissPermissionDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Title, message and sub-message are all read as HTML. message and subMessage must not be
     * null, because toString is called on them. Cancel only dismisses, and confirm calls the
     * listener if one is given. No theme is passed, so the default dialog theme applies.
     */
    public static void showHtmlMessageDialog(Context context, String title, CharSequence message, CharSequence subMessage, String confirmText,
            RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558624, null);
        TextView messageTv = (TextView) inflate.findViewById(2131362657);
        TextView titleTv = (TextView) inflate.findViewById(2131362681);
        TextView cancelTv = (TextView) inflate.findViewById(2131362661);
        TextView confirmTv = (TextView) inflate.findViewById(2131362667);
        TextView subMessageTv = (TextView) inflate.findViewById(2131362658);
        messageTv.setText(Html.fromHtml(message.toString()));
        subMessageTv.setText(Html.fromHtml(subMessage.toString()));
        titleTv.setText(Html.fromHtml(title));
        confirmTv.setText(confirmText);
        cancelTv.setOnClickListener(view -> dismissHtmlDialog(dialog, view));
        confirmTv.setOnClickListener(view -> confirmHtmlDialog(confirmListener, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    public static void dismissHtmlDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void confirmHtmlDialog(RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dialog.dismiss();
    }

    /**
     * Prompts the user to bind a phone and returns the dialog. confirmBindPhone dismisses before
     * calling the listener, so the listener may open another screen or dialog with this one
     * already closed.
     */
    public static Dialog showBindPhoneDialog(Context context, RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        DialogBindPhoneBinding binding = DialogBindPhoneBinding.inflate(LayoutInflater.from(dialogContext));
        binding.positiveTv.setOnClickListener(view -> confirmBindPhone(dialog, confirmListener, view));
        binding.closeIv.setOnClickListener(view -> dismissBindPhone(dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    public static void confirmBindPhone(Dialog dialog, RealNameConfirmListener confirmListener, View view) {
        dialog.dismiss();
        confirmListener.onConfirm();
    }

    public static void dismissBindPhone(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Lists each platform's version and size for the game. The dialog is shown first and its rows
     * are added afterwards. The width is 90 % of the screen and the list is capped at 80 % of the
     * screen height. For example, a 1080×2340 px screen gives 972 px wide and at most 1872 px
     * tall.
     */
    public static void showImprintDialog(Context context, GameEntity gameEntity, String title) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131952754);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558957, null);
        dialog.setContentView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            double screenWidth = dialogContext.getResources().getDisplayMetrics().widthPixels;
            attributes.width = (int) (screenWidth * 0.9);
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(2131232621);
        }
        inflate.findViewById(2131363360).setOnClickListener(view -> dismissImprint(dialog, view));
        LinearLayout contentLayout = (LinearLayout) inflate.findViewById(2131363362);
        ((TextView) inflate.findViewById(2131363365)).setText(title);
        // The first row is the same item layout with no data bound, which leaves the layout's own
        // texts as the column header row. It is 30 dp high, against 40 dp for data rows.
        contentLayout.addView(LayoutInflater.from(dialogContext).inflate(2131558956, null), -1, DisplayUtils.dip2px(30.0F));
        MaxHeightLinearLayout maxHeightLayout = (MaxHeightLinearLayout) inflate.findViewById(2131363361);
        double screenHeight = dialogContext.getResources().getDisplayMetrics().heightPixels;
        maxHeightLayout.setMaxHeight((int) (screenHeight * 0.8));
        ArrayList<ApkEntity> apkList = gameEntity.getApk();
        SettingsEntity settings = AppSettings.getSettings();
        for (int i = 0; i < apkList.size(); i++) {
            ApkEntity apkEntity = (ApkEntity) gameEntity.getApk().get(i);
            // APKs whose platform is in the settings' hidden list are skipped. When no settings
            // are loaded, every APK gets a row.
            if (settings == null || !settings.getHiddenPlatforms().contains(apkEntity.getPlatform())) {
                View itemView = LayoutInflater.from(dialogContext).inflate(2131558956, null);
                ImprintContentItemBinding binding = ImprintContentItemBinding.bind(itemView);
                // A remark, when present, goes on a second line under the platform name. For
                // example, "Android" with remark "国服" shows two lines.
                String name = TextUtils.isEmpty(apkEntity.getRemark())
                        ? apkEntity.getPlatformName()
                        : apkEntity.getPlatformName() + "\n" + apkEntity.getRemark();
                binding.nameTv.setText(name);
                binding.imprintVersion.setText(apkEntity.getVersion());
                // The size as the apk entry gives it (already formatted text, e.g. "52.3MB").
                binding.sizeTv.setText(apkEntity.getSize());
                contentLayout.addView(itemView, -1, DisplayUtils.dip2px(40.0F));
            }
        }
        // A 1 dp divider in a colour resource closes the list after the last row.
        View divider = new View(dialogContext);
        divider.setBackgroundColor(dialogContext.getResources().getColor(2131100580));
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtils.dip2px(1.0F)));
        contentLayout.addView(divider);
    }

    public static void dismissImprint(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows one image from a URL. The confirm view only dismisses.
     */
    public static void showImageDialog(Context context, String imageUrl) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558595, null);
        ImageUtils.display((SimpleDraweeView) inflate.findViewById(2131362659), imageUrl);
        inflate.findViewById(2131362666).setOnClickListener(view -> dismissImageDialog(dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    public static void dismissImageDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The privacy consent dialog. It shows a title, HTML intro text, a permission list, a link
     * line and a bottom tip. setCancelable(false) means neither back nor outside taps can close
     * it, so only agree or disagree end it, each dismissing and passing TRUE or FALSE to the
     * callback. If show() throws, the exception is caught and nothing is reported.
     */
    public static void showPrivacyPolicyDialog(Context context, @NonNull PrivacyPolicyEntity policyEntity, ResultCallback<Boolean> callback) {
        Context dialogContext = getDialogContext(context);
        AtomicBoolean cancelFlag = new AtomicBoolean(true);
        Dialog dialog = new Dialog(dialogContext, 2131951957);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558596, null);
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.horizontalMargin = 0.0F;
            attributes.width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(40.0F);
            window.setAttributes(attributes);
        }
        TextView titleTv = (TextView) inflate.findViewById(androidx.constraintlayout.widget.R.id.title);
        TextView contentTv = (TextView) inflate.findViewById(2131362206);
        TextView bottomTipTv = (TextView) inflate.findViewById(2131365187);
        TextView agreeTv = (TextView) inflate.findViewById(2131361964);
        TextView disagreeTv = (TextView) inflate.findViewById(2131362691);
        TextView policyLinkTv = (TextView) inflate.findViewById(2131363630);
        RecyclerView permissionRv = (RecyclerView) inflate.findViewById(2131364237);
        permissionRv.setLayoutManager(new FixLinearLayoutManager(context));
        permissionRv.setAdapter(new BaseRecyclerAdapter(context) {
            @Override
            public int getItemCount() {
                // The list shows one row per permission entry. getPermissions() is read on each
                // call, so the entity must keep a non-null list while the dialog lives.
                return policyEntity.getPermissions().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof PrivacyPolicyItemViewHolder) {
                    PrivacyItemBinding binding = ((PrivacyPolicyItemViewHolder) holder).getBinding();
                    PermissionsEntity entity = (PermissionsEntity) policyEntity.getPermissions().get(position);
                    ImageUtils.display(binding.icon, entity.getIcon());
                    binding.name.setText(entity.getName());
                    binding.intro.setText(entity.getIntro());
                    GenericDraweeHierarchy hierarchy = binding.icon.getHierarchy();
                    if (hierarchy != null) {
                        // Only the first two rows get their own placeholder image while the icon
                        // loads. Later rows keep the hierarchy's default placeholder.
                        if (position == 0) {
                            hierarchy.setPlaceholderImage(2131232409);
                        } else if (position == 1) {
                            hierarchy.setPlaceholderImage(2131232408);
                        }
                    }
                }
            }

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
                // inflater is a field of BaseRecyclerAdapter, which this anonymous subclass uses.
                // Passing the parent with attachToRoot false gives the row the RecyclerView's
                // layout params without adding it twice.
                View itemView = inflater.inflate(2131559395, group, false);
                return new PrivacyPolicyItemViewHolder(PrivacyItemBinding.bind(itemView));
            }
        });
        // The link line is 15 characters long. The first span covers length-9 to length-5, which
        // is characters 6 to 10, "隐私政策" ("privacy policy"). The second covers length-4 to the end,
        // characters 11 to 15, "用户协议" ("user agreement"). Changing the text means changing these
        // offsets as well.
        SpannableStringBuilder builder = new SpannableStringBuilder("查看完整版的隐私政策和用户协议");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                // Each link is drawn in the link colour resource with no underline, overriding the
                // default look of a ClickableSpan.
                paint.setColor(ContextCompat.getColor(dialogContext, 2131100672));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                GameRouter.openWebPage(context, context.getString(2131886800));
            }
        }, builder.length() - 9, builder.length() - 5, 33);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(ContextCompat.getColor(dialogContext, 2131100672));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                GameRouter.openWebPage(context, context.getString(2131886301));
            }
        }, builder.length() - 4, builder.length(), 33);
        titleTv.setText(policyEntity.getTitle());
        policyLinkTv.setText(builder);
        // LinkMovementMethod is what routes taps to the two ClickableSpans.
        policyLinkTv.setMovementMethod(LinkMovementMethod.getInstance());
        bottomTipTv.setText(policyEntity.getBottomContent());
        contentTv.setText(com.gh.gamecenter.common.utils.ExtensionsKt.htmlToSpanned(policyEntity.getTopContent()));
        // The movement method is set before the text is read back. With a movement method TextView
        // keeps its text as a Spannable, which is what lets the cast below and the added spans
        // work.
        contentTv.setMovementMethod(ClickThroughMovementMethod.getInstance());
        // Hide the underline of links inside the policy content.
        Spannable text = (Spannable) contentTv.getText();
        // Each URLSpan in the intro gets an UnderlineSpan over the same range, and that span turns
        // underlining off. The links still open, but are drawn without a line.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            text.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setUnderlineText(false);
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), 0);
        }
        agreeTv.setOnClickListener(view -> agreePrivacy(dialog, callback, view));
        disagreeTv.setOnClickListener(view -> disagreePrivacy(dialog, callback, view));
        dialog.setOnCancelListener(dialogInterface -> onPrivacyDialogCancel(cancelFlag, dialogInterface));
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onPrivacyDialogKey(cancelFlag, dialogInterface, keyCode, event));
        try {
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {}
    }

    /**
     * Agree: the dialog closes first, then the callback receives TRUE.
     */
    public static void agreePrivacy(Dialog dialog, ResultCallback callback, View view) {
        dialog.dismiss();
        callback.onCallback(Boolean.TRUE);
    }

    /**
     * Disagree: the dialog closes, then the callback receives FALSE, for the caller to decide what
     * happens next.
     */
    public static void disagreePrivacy(Dialog dialog, ResultCallback callback, View view) {
        dialog.dismiss();
        callback.onCallback(Boolean.FALSE);
    }

    public static void onPrivacyDialogCancel(AtomicBoolean cancelFlag, DialogInterface dialogInterface) {
        cancelFlag.get();
    }

    /**
     * 4 is KeyEvent.KEYCODE_BACK and 1 is ACTION_UP, so the flag is cleared when back is released.
     * Returning false leaves the key event unconsumed for the dialog's usual handling.
     */
    public static boolean onPrivacyDialogKey(AtomicBoolean cancelFlag, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == 4 && event.getAction() == 1) {
            cancelFlag.set(false);
        }
        return false;
    }

    /**
     * Shown when the policy was refused. The dialog cannot be cancelled, so the user must pick
     * exit, which closes every activity through ActivityStack, or review, which runs the callback.
     * If show() throws, the exception is caught and nothing is shown.
     */
    public static void showPrivacyRejectDialog(Context context, @NonNull PrivacyPolicyEntity policyEntity, EmptyCallback callback) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558566, null);
        View exitView = inflate.findViewById(2131362116);
        View reviewView = inflate.findViewById(2131364591);
        exitView.setOnClickListener(view -> exitApp(dialog, dialogContext, view));
        reviewView.setOnClickListener(view -> reviewPrivacyPolicy(callback, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        try {
            dialog.show();
        } catch (Exception e) {}
    }

    /**
     * Dismisses first, so the dialog does not stay attached to an activity that exitApp is
     * closing.
     */
    public static void exitApp(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        ActivityStack.getInstance().exitApp(context);
    }

    /**
     * Runs the caller's callback before dismissing, so the caller acts while this dialog is still
     * up.
     */
    public static void reviewPrivacyPolicy(EmptyCallback callback, Dialog dialog, View view) {
        callback.onCallback();
        dialog.dismiss();
    }

    /**
     * Same layout logic as showBadgeDialog for a BadgeEntity. It adds a receive button whose label
     * depends on getReceive().getType(): "self", "auto", or any other value including null each
     * pick a different string resource. getReceive() itself must not be null.
     */
    public static void showBadgeReceiveDialog(Context context, BadgeEntity badgeEntity, RealNameConfirmListener confirmListener) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558602, null);
        TextView titleTv = (TextView) inflate.findViewById(2131362681);
        TextView descTv = (TextView) inflate.findViewById(2131362657);
        SimpleDraweeView imageView = (SimpleDraweeView) inflate.findViewById(2131362651);
        ImageView shineView = (ImageView) inflate.findViewById(2131362652);
        TextView receiveTv = (TextView) inflate.findViewById(2131362666);
        ImageUtils.display(imageView, badgeEntity.getIcon());
        titleTv.setText(badgeEntity.getName());
        // The condition is inverted compared with showBadgeDialog but the rule is the same:
        // exactly one action shows its name, anything else hides the description and keeps its
        // space.
        if (badgeEntity.getActions() != null && !badgeEntity.getActions().isEmpty() && badgeEntity.getActions().size() <= 1) {
            descTv.setText(((BadgeAction) badgeEntity.getActions().get(0)).getName());
            descTv.post(() -> hideBadgeEntityDescIfMultiline(descTv));
        } else {
            descTv.setVisibility(View.INVISIBLE);
        }
        if ("self".equals(badgeEntity.getReceive().getType())) {
            receiveTv.setText(2131886818);
        } else if ("auto".equals(badgeEntity.getReceive().getType())) {
            receiveTv.setText(2131887310);
        } else {
            receiveTv.setText(2131886128);
        }
        shineView.startAnimation(AnimationUtils.loadAnimation(dialogContext, 2130771980));
        inflate.findViewById(2131362666).setOnClickListener(view -> confirmBadgeReceive(confirmListener, shineView, dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    public static void hideBadgeEntityDescIfMultiline(TextView textView) {
        if (textView.getLineCount() > 1) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public static void confirmBadgeReceive(RealNameConfirmListener confirmListener, ImageView imageView, Dialog dialog, View view) {
        confirmListener.onConfirm();
        imageView.clearAnimation();
        dialog.dismiss();
    }

    /**
     * Logs the show, then offers the etiquette exam. The article link opens a news detail page and
     * leaves the dialog open. Skip calls the cancel listener and exam calls the confirm listener,
     * and both dismiss. Both listeners are required.
     */
    public static void showEtiquetteTestDialog(Context context, @NonNull RealNameConfirmListener confirmListener, @NonNull CancelListener cancelListener) {
        Context dialogContext = getDialogContext(context);
        SensorsBridge.trackEventArgs("EtiquetteTestDialogShow");
        Dialog dialog = new TrackableDialog(dialogContext, 2131951957, "礼仪考试", "礼仪考试弹窗", null, null, null, true);
        View inflate = LayoutInflater.from(dialogContext).inflate(2131558603, null);
        View skipView = inflate.findViewById(2131362250);
        View examView = inflate.findViewById(2131362474);
        inflate.findViewById(2131363619).setOnClickListener(view -> openEtiquetteArticle(dialogContext, view));
        skipView.setOnClickListener(view -> skipEtiquetteTest(cancelListener, dialog, view));
        examView.setOnClickListener(view -> startEtiquetteTest(dialogContext, confirmListener, dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.requestWindowFeature(1);
        dialog.setContentView(inflate);
        dialog.show();
    }

    public static void openEtiquetteArticle(Context context, View view) {
        // Opens the news detail screen for a fixed article id, with the entrance text "(礼仪测试弹窗)".
        // The dialog context is used to start it.
        context.startActivity(NewsDetailActivity.newIntent(context, "5f4477be25e07e19be4e2a22", "(礼仪测试弹窗)"));
    }

    public static void skipEtiquetteTest(CancelListener cancelListener, Dialog dialog, View view) {
        cancelListener.onCancel();
        SensorsBridge.trackEventArgs("EtiquetteTestDialogClick", "button_name", "跳过");
        dialog.dismiss();
    }

    public static void startEtiquetteTest(Context context, RealNameConfirmListener confirmListener, Dialog dialog, View view) {
        // Casts the context to Activity for the exam route. The dialog context passed in is the
        // one getDialogContext returned.
        GameRouter.openEtiquetteExam((Activity) context);
        SensorsBridge.trackEventArgs("EtiquetteTestDialogClick", "button_name", "进入考试");
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    /**
     * Three choices: real-name info, change phone, or cancel. Each navigation handler dismisses
     * before starting its activity.
     */
    public static void showRelievePhoneDialog(Context context) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        DialogRelievePhoneBinding binding = DialogRelievePhoneBinding.inflate(LayoutInflater.from(dialogContext));
        binding.realNameBtn.setOnClickListener(view -> openRealNameInfo(dialog, dialogContext, view));
        binding.bindPhoneBtn.setOnClickListener(view -> openChangePhone(dialog, dialogContext, view));
        binding.cancelBtn.setOnClickListener(view -> dismissRelievePhone(dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public static void openRealNameInfo(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        context.startActivity(ShellActivity.getIntent(context, ShellActivity.Type.REAL_NAME_INFO));
    }

    public static void openChangePhone(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        // false is passed as buildChangePhoneIntent's only flag. The meaning of that flag is set
        // by BindPhoneActivity.
        context.startActivity(BindPhoneActivity.buildChangePhoneIntent(context, false));
    }

    public static void dismissRelievePhone(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The unzip failure dialog of a download, shown by a download status callback (not triggered
     * by the user); XapkDialogHelper holds it.
     */
    public static void showUnzipFailureDialog(Context context, DownloadEntity downloadEntity) {
        XapkDialogHelper.INSTANCE.showUnzipFailureDialog(context, downloadEntity, false);
    }

    /**
     * An empty title keeps the title defined in the layout, because the overload below only sets a
     * non-empty one.
     */
    public static void showReportReasonDialog(Context context, ArrayList<String> reasons, ReportCallback reportCallback) {
        showReportReasonDialog(context, reasons, "", reportCallback);
    }

    /**
     * Wires the two panes of the report dialog. List taps go to handleReportReason, the back link
     * to selectOtherReason, submit to submitCustomReason, and text changes to the counter. title
     * must not be null, since isEmpty is called on it.
     */
    @SuppressLint("SetTextI18n")
    public static void showReportReasonDialog(Context context, ArrayList<String> reasons, String title, ReportCallback reportCallback) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        DialogReportReasonBinding binding = DialogReportReasonBinding.inflate(LayoutInflater.from(dialogContext));
        if (!title.isEmpty()) {
            binding.reasonTitle.setText(title);
        }
        ReportReasonAdapter adapter = new ReportReasonAdapter(dialogContext, reasons,
                reason -> handleReportReason(binding, dialog, reportCallback, reason));
        binding.reasonRv.setLayoutManager(new LinearLayoutManager(dialogContext));
        // A 1 dp vertical divider in a colour resource between reasons. false is passed as the
        // decoration's boolean option.
        binding.reasonRv.addItemDecoration(new VerticalItemDecoration(dialogContext, 1.0F, false, 2131099690));
        binding.reasonRv.setAdapter(adapter);
        binding.backTv.setOnClickListener(view -> selectOtherReason(binding, view));
        binding.positiveBtn.setOnClickListener(view -> submitCustomReason(binding, dialog, reportCallback, view));
        // TextViewKt.doOnTextChanged is the androidx Kotlin extension called from Java. It adds a
        // TextWatcher that forwards each change to updateTextCounter.
        androidx.core.widget.TextViewKt.doOnTextChanged(binding.otherReasonEt,
                (text, start, before, count) -> updateTextCounter(binding, dialogContext, text, start, before, count));
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * One-button success notice. The boolean picks game-reserve or version-vote wording. The
     * cancel button and centre divider are hidden so only "我知道了" remains, and it only dismisses. A
     * drawable is added at the start of the title and the width is fixed at 300 dp after show().
     */
    public static void showReserveSuccessDialog(Context context, Boolean isGame) {
        Context dialogContext = getDialogContext(context);
        Dialog dialog = new Dialog(dialogContext, 2131951913);
        DialogAlertDefaultBinding binding = DialogAlertDefaultBinding.inflate(LayoutInflater.from(dialogContext), null, false);
        binding.titleTv.setText(isGame.booleanValue() ? "游戏预约成功" : "版本投票成功");
        binding.contentTv.setText(isGame.booleanValue()
                ? "游戏上线时，您将在消息中心和微信公众号收到通知，不会错过任何预约的游戏"
                : "版本上线时，您将在消息中心和微信公众号收到通知，不会错过任何投票的版本");
        binding.confirmTv.setText("我知道了");
        binding.cancelTv.setVisibility(View.GONE);
        binding.centerDivider.setVisibility(View.GONE);
        com.gh.gamecenter.common.utils.ExtensionsKt.setDrawableStart(binding.titleTv, 2131231886);
        binding.confirmTv.setOnClickListener(view -> dismissWindow(dialog, view));
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DisplayUtils.dip2px(300.0F);
            window.setAttributes(attributes);
        }
    }

    // Non-activity contexts are replaced by the current activity, since dialogs need an activity window.
    public static Context getDialogContext(Context context) {
        // A null context fails at once with a named exception instead of failing later inside
        // Dialog.
        if (context == null) {
            throw new NullPointerException("dialog context is null");
        }
        if (context instanceof Activity) {
            return context;
        }
        // Any non-activity context, such as the application, is replaced with the activity
        // ActivityStack reports as current.
        return ActivityStack.getInstance().getCurrentActivity();
    }

    /** Callback of the option dialogs: onClick on any tap of an option, onYes with the chosen options, onNo on cancel. */
    public interface OptionCallback {
        void onClick(Dialog dialog);

        void onYes(Dialog dialog, ArrayList<String> checkedList);

        void onNo(Dialog dialog);
    }

    /** A list of options, one to pick; checked ones are shown marked. Picking one hands it to onYes and closes the dialog. */
    public static Dialog showOptionDialog(Context context, java.util.List<String> options, java.util.List<String> checkedList, OptionCallback callback) {
        String[] items = options.toArray(new String[0]);
        int checked = checkedList == null || checkedList.isEmpty() ? -1 : options.indexOf(checkedList.get(0));
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getDialogContext(context))
                .setSingleChoiceItems(items, checked, (d, which) -> {
                    ArrayList<String> chosen = new ArrayList<>();
                    chosen.add(items[which]);
                    callback.onClick((Dialog) d);
                    callback.onYes((Dialog) d, chosen);
                    d.dismiss();
                })
                .setOnCancelListener(d -> callback.onNo((Dialog) d))
                .create();
        dialog.show();
        return dialog;
    }

    /** A list of options, any number to check; confirming hands the checked ones, in list order, to onYes. */
    public static Dialog showCheckableDialog(Context context, java.util.List<String> options, java.util.List<String> checkedList, OptionCallback callback) {
        // Builds the initial checks by membership. For example, options [A, B, C] with checkedList
        // [C] start as [false, false, true]. A null checkedList starts with all unchecked.
        String[] items = options.toArray(new String[0]);
        boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            checked[i] = checkedList != null && checkedList.contains(items[i]);
        }
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getDialogContext(context))
                .setMultiChoiceItems(items, checked, (d, which, isChecked) -> {
                    // The lambda updates the same checked array the dialog was built with, so the
                    // positive button reads the latest state. Ticking A in the example gives
                    // [true, false, true].
                    checked[which] = isChecked;
                    callback.onClick((Dialog) d);
                })
                .setPositiveButton("确定", (d, which) -> {
                    // Collects in option order, not tap order. The example gives [A, C].
                    // AlertDialog buttons close the dialog by themselves, so no dismiss is needed
                    // here.
                    ArrayList<String> chosen = new ArrayList<>();
                    for (int i = 0; i < items.length; i++) {
                        if (checked[i]) chosen.add(items[i]);
                    }
                    callback.onYes((Dialog) d, chosen);
                })
                .setNegativeButton("取消", (d, which) -> callback.onNo((Dialog) d))
                .setOnCancelListener(d -> callback.onNo((Dialog) d))
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * The share grid over the screen the activity shows, sharing a picture of that screen under
     * picName (MessageShareUtils' share modes: 2 is the compact bar). It is posted on the handler,
     * so the screen is drawn after it has laid out again.
     */
    public static void showShareDialog(Activity activity, Handler handler, int mode, String picName) {
        handler.post(() -> {
            View screen = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects zero or negative sizes. Math.max(…, 1) keeps a view that
            // has not been measured from throwing, at the cost of a 1-pixel bitmap.
            Bitmap bitmap = Bitmap.createBitmap(
                    Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
            // Drawing the decor view into a canvas on the bitmap copies the whole window as it is
            // now, including the status and navigation areas that the decor view covers.
            screen.draw(new Canvas(bitmap));
            MessageShareUtils.getInstance(activity).showSharePopup(activity, screen, bitmap, picName, mode);
        });
    }
}
