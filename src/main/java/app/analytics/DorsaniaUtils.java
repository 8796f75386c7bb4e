/*
 * Drives gift buttons: it works out the status a gift shows, styles and wires the button, and
 * sends the draw ("ling") and tao requests behind it. bindGiftButton styles a TextView through
 * applyGiftButtonStyle and sets its click handler. Copy-method gifts copy their code; other gifts
 * go through onGiftButtonClicked, a login check and handleDrawAction, which dispatches on the
 * button's text to drawGift or taoGift. Those requests run on the RxJava io scheduler and deliver
 * results on the Android main thread to a ResponseCallback. On success the handler updates the
 * shared DorsaniaEntity (status, available count, appended record), posts an EventBus event and
 * calls DrawCallback. applyGiftStatus and applyGiftStatuses merge server statuses back into
 * entities, and the last local record overrides the server's status.
 */
package app.analytics;

import android.app.Dialog;
import com.gh.common.util.PackageHelper;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.NotificationUgc;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.geetest.GeeTestVerifier;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.NotificationPermissionHelper;
import app.tracking.SensorsBridge;

import account.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import gamehelper.PlatformManager;

import app.adapter3.DorsaniaDetailAdapter;

import com.gh.common.util.Utils;

import app.utils.KeyValueJoiner;
import app.utils.ToastUtils2;

import kotlin.Unit;

/**
 * Helpers for gift (dorsania) buttons: deriving the shown status, the draw ("ling") and tao requests,
 * and their tracking. Statuses are plain strings such as "ling", "linged", "tao", "taoed",
 * "used_up" and the "repeat*" forms produced by resolveGiftStatus.
 */
public class DorsaniaUtils {

    /**
     * Same text as the tag drawGift posts with EBUISwitch when a "fetched" answer carries a short
     * countdown, so receivers can match against this constant.
     */
    public static final String refreshDorsaniaTimeKey = "refreshDorsaNiaTime";

    /**
     * Linear scan of installed package names with exact equals. A null list gives false, and a
     * null pkg matches nothing because equals on a non-null name returns false.
     */
    public static boolean isAppInstalled(Context context, String pkg) {
        List<String> packageNames = PackageHelper.INSTANCE.getInstalledPackageNames(context, 0);
        if (packageNames != null)
            for (int i = 0; i < packageNames.size(); i++)
                if (packageNames.get(i).equals(pkg))
                    return true;
        return false;
    }

    /**
     * Precondition: getMe() and its record list are non-null and the list is non-empty; otherwise
     * the lookup of the last element fails. Only the newest record counts. Example: last record on
     * the 14th at 23:50 and server time on the 15th at 00:10 gives different day numbers, so the
     * result is true even though only 20 minutes passed.
     */
    public static boolean isAfterDayBoundary(DorsaniaEntity dorsaniaEntity) {
        List<UserDataDorsaniaEntity> list = dorsaniaEntity.getMe().getUserDataDorsaniaList();
        UserDataDorsaniaEntity d = list.get(list.size() - 1);
        // "dd" yields the day of the month in the device's default time zone. The locale only
        // affects formatting symbols, not the zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.CHINA);
        // Record and server times are in seconds. The 1000L factor makes the product a long in
        // milliseconds.
        long lastTime = d.getTime() * 1000L;
        long now = Utils.getServerTime(HaloApp.getInstance()) * 1000L;
        int dayLast = Integer.parseInt(simpleDateFormat.format(lastTime));
        int dayNow = Integer.parseInt(simpleDateFormat.format(now));
        // The elapsed-time check catches gaps longer than a day that land on the same day number,
        // for example exactly one month later.
        return dayNow != dayLast || now - lastTime > 86400000;
    }

    /**
     * Derives the status to display from the stored status, the server's beforeStatus and the
     * repeat limit. It counts the records whose type equals beforeStatus and rewrites the status
     * only when that count lies strictly between 0 and getRepeat(). Example: repeat 3,
     * beforeStatus "ling", two "ling" records, status "linged" and the newest record from
     * yesterday gives "repeatLinged". The rewritten value is also stored on the entity.
     */
    public static String resolveGiftStatus(DorsaniaEntity dorsaniaEntity) {
        String status = dorsaniaEntity.getStatus();
        String p = dorsaniaEntity.getBeforeStatus();
        // A repeat of zero, or missing me or records, skips all logic and returns the stored
        // status unchanged.
        if (dorsaniaEntity.getRepeat() > 0 && dorsaniaEntity.getMe() != null && dorsaniaEntity.getMe().getUserDataDorsaniaList() != null) {
            List<UserDataDorsaniaEntity> userDataList = dorsaniaEntity.getMe().getUserDataDorsaniaList();
            int total = dorsaniaEntity.getRepeat();
            int same = 0;

            for (UserDataDorsaniaEntity d : userDataList) {
                // A null beforeStatus matches no record, so same stays 0.
                if (p != null && p.equals(d.getType())) {
                    same++;
                }
            }

            // Limit reached (total <= same) or no matching record: the status stays. The exception
            // is a "ling"/"tao" gift with no match past the day boundary, or with no record at all,
            // which returns the raw type without storing it.
            if (total <= same || same == 0) {
                // The isEmpty check must come first. Its short-circuit keeps isAfterDayBoundary,
                // which reads the last element, from running on an empty list.
                if (same == 0 && ("ling".equals(p) || "tao".equals(p)) && (userDataList.isEmpty() || isAfterDayBoundary(dorsaniaEntity))) {
                    return p;
                }
            } else if (("linged".equals(status) || "taoed".equals(status)) && ("ling".equals(p) || "tao".equals(p))) {
                // Reached only when 0 < same < total, so the list is non-empty. Example: repeat 2
                // with one "ling" record gives 1 < 2. After the day boundary the gift can be drawn
                // again; within the same day the "repeatLing"/"repeatTao" forms block it.
                if (isAfterDayBoundary(dorsaniaEntity)) {
                    if ("ling".equals(p)) {
                        status = "repeatLinged";
                    } else {
                        status = "repeatTaoed";
                    }
                } else {
                    if ("ling".equals(p)) {
                        status = "repeatLing";
                    } else {
                        status = "repeatTao";
                    }
                }
                // Stored so bindGiftButton, which reads getStatus() right after styling, captures
                // the repeat form. handleDrawAction and taoGift then check that captured value.
                dorsaniaEntity.setStatus(status);
            }
        }

        // Returns the stored status, which may have just been replaced by a repeat form.
        return status;
    }

    /**
     * Creates me and its record list on demand, so a fresh entity can take its first record. The
     * record goes to the end, which makes it the "last record" that isAfterDayBoundary and the
     * status merges read. Duplicates are not checked.
     */
    public static void addUserGiftRecord(DorsaniaEntity dorsaniaEntity, UserDataDorsaniaEntity ul) {
        MeEntity me = dorsaniaEntity.getMe();
        if (me == null) {
            me = new MeEntity();
            dorsaniaEntity.setMe(me);
        }

        List<UserDataDorsaniaEntity> list = me.getUserDataDorsaniaList();
        if (list == null) {
            list = new ArrayList<>();
            me.setUserDataDorsaniaList(list);
        }

        list.add(ul);
    }

    /**
     * Opens the activity URL as a web page with a fixed source label for this dialog.
     */
    public static void openGiftDetailPage(View v, String activityURL) {
        GameRouter.openWebPage(v.getContext(), activityURL, "查看礼包码弹窗-查看活动详情");
    }

    /**
     * Empty handler used as the left button action of the usage-instructions dialog in
     * handleDrawAction.
     */
    public static void ignoreLeftClick() {
    }

    /**
     * Empty handler used as the right button action of the same usage dialog.
     */
    public static void ignoreRightClick() {
    }

    /**
     * handleDrawAction passes whether the game's apk list contains the gift's platform, and only
     * then is the adapter's clickWithTag called with that platform. It returns null so it can be
     * the body of a Unit-returning lambda.
     */
    public static Unit clearGiftCode(boolean isInstalledGift, DorsaniaDetailAdapter adapter, DorsaniaEntity entity) {
        if (isInstalledGift) {
            adapter.clickWithTag(entity.getPlatform());
        }
        return null;
    }

    /**
     * Reports the copy event with a fixed page label, sends the GameGiftDraw and
     * GameGiftDrawResult events with pageName as source, then copies the code with the entity's
     * own toast text. The button name comes from the TextView's current text.
     */
    public static void onCopyCodeClick(DorsaniaEntity entity, String pageName, TextView giftStatus, View v) {
        CommonMeta.reportGiftEvent("game_gift_code_successful", entity.getId(), entity.getName(), "游戏详情", entity.getGame().getId(), entity.getGame().getName());
        SensorsBridge.trackEventArgs("GameGiftDraw", "gift_type", "兑换码", "game_name", entity.getGame().getName(), "game_id", entity.getGame().getId(), "gift_id", entity.getId(), "gift_name", entity.getName(), "source_entrance", pageName, "button_name", giftStatus.getText().toString());
        SensorsBridge.trackEventArgs("GameGiftDrawResult", "gift_type", "兑换码", "game_name", entity.getGame().getName(), "game_id", entity.getGame().getId(), "gift_id", entity.getId(), "gift_name", entity.getName(), "source_entrance", pageName);
        com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(entity.getCode(), entity.getToast());
    }

    /**
     * For a finished copy gift only the GameGiftDraw event is sent, with no result event.
     */
    public static void onFinishedCopyClick(DorsaniaEntity entity, String pageName, TextView giftBtn, View v) {
        ToastUtils2.showToast("兑换码领取已结束");
        SensorsBridge.trackEventArgs("GameGiftDraw", "gift_type", "兑换码", "game_name", entity.getGame().getName(), "game_id", entity.getGame().getId(), "gift_id", entity.getId(), "gift_name", entity.getName(), "source_entrance", pageName, "button_name", giftBtn.getText().toString());
    }

    /**
     * A "repeatTao" status only shows the daily-refresh toast and sends no request. Any other
     * status shows a wait dialog and calls requestTaoGift; both callbacks run on the main thread
     * and dismiss the dialog first.
     */
    public static void taoGift(final Context mContext, final TextView giftStatus, final DorsaniaEntity dorsaniaEntity, final boolean isInstalledGift, final DorsaniaDetailAdapter menuAdapter, String status, final String fromItem, final String pageName, final DrawCallback callback) {
        if ("repeatTao".equals(status)) {
            Utils.showToast(mContext, "没到重复淘号时间, 礼包每天0点刷新");
        } else {
            // The dialog is dismissed at the start of each callback, guarded for null.
            final Dialog progressDialog = app.analytics.DialogHelper.createWaitDialog(mContext, "淘号中...");
            requestTaoGift(dorsaniaEntity.getId(), new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // The cast relies on requestTaoGift delivering the JSONObject response.
                    JSONObject jsonObjectDorsaNia = (JSONObject) data;
                    boolean hasSame = false;
                    String code = null;

                    // has_same is read first, so if it is missing the JSONException skips reading
                    // code. code then stays null and the failure branch runs.
                    try {
                        hasSame = jsonObjectDorsaNia.getBoolean("has_same");
                        code = jsonObjectDorsaNia.getString("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The entity and adapter are updated before the "dorsania_changed" event is
                    // posted and onDrawn runs, so handlers of either already find the new status
                    // and record on the entity.
                    if (!TextUtils.isEmpty(code)) {
                        dorsaniaEntity.setStatus("taoed");
                        // The record uses server time and type "tao". resolveGiftStatus counts
                        // such records, and isAfterDayBoundary compares against their time.
                        UserDataDorsaniaEntity ul = new UserDataDorsaniaEntity(code, "tao", Utils.getServerTime(mContext));
                        DorsaniaUtils.addUserGiftRecord(dorsaniaEntity, ul);
                        if (menuAdapter != null) {
                            menuAdapter.addUserData(ul);
                        }

                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("dorsania_changed"));
                        if (callback != null) {
                            callback.onDrawn();
                        }

                        // Reported with success true for a tao; trackGiftResult picks the event
                        // name from that flag.
                        DorsaniaUtils.reportGiftResult(dorsaniaEntity, true, fromItem);

                        // hasSame stays false if the key was missing, which selects the plain
                        // success message.
                        ToastUtils2.showToast(!hasSame ? "淘号成功，请进入礼包详情查看兑换方法" : "您已领取过相同的礼包，可能无法成功兑换");
                        SensorsBridge.trackEventArgs("GameGiftDrawResult", "draw_result", "成功", "gift_type", "淘号礼包", "game_name", dorsaniaEntity.getGame().getName(), "game_id", dorsaniaEntity.getGame().getId(), "gift_id", dorsaniaEntity.getId(), "gift_name", dorsaniaEntity.getName(), "source_entrance", pageName);
                    } else {
                        try {
                            // Without a code the detail key decides the toast. If detail is
                            // missing, the exception is only logged and the user sees no message.
                            String detail = jsonObjectDorsaNia.getString("detail");
                            switch (detail.toLowerCase()) {
                                case "maintaining":
                                    Utils.showToast(mContext, "网络状态异常，请稍后再试");
                                    break;
                                case "fail to compete":
                                    Utils.showToast(mContext, "淘号失败，稍后重试");
                                    break;
                                default:
                                    Utils.showToast(mContext, "淘号异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Only a retrofit2.HttpException with 403 or 401 is handled here. Anything else, including a
                    // null throwable, gets the generic message and a failure tracking event.
                    if (t instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) t;
                        if (httpException.code() == 403) {
                            JSONObject jsonObject;
                            try {
                                // A null response or error body throws inside the try. The catch
                                // below handles that, along with IO and JSON errors, by showing
                                // the exception text in a toast.
                                String body = httpException.response().errorBody().string();
                                jsonObject = new JSONObject(body);
                                // code is read before detail, so a body without a numeric code
                                // goes straight to the catch. The number is consulted only when
                                // detail matches no case.
                                int code = jsonObject.getInt("code");
                                String detail = jsonObject.getString("detail");
                                switch (detail.toLowerCase()) {
                                    case "coming":
                                        Utils.showToast(mContext, "礼包领取时间未开始");
                                        break;
                                    case "finish":
                                        Utils.showToast(mContext, "礼包领取时间已结束");
                                        break;
                                    case "used up":
                                    case "try tao":
                                        // Unlike drawGift, this path leaves the entity's status
                                        // and button unchanged.
                                        DialogHelper.showTwoButtonDialog(mContext, "礼包已领光", "手速不够快，礼包已经被抢光了，十分抱歉", "知道了", "", () -> {
                                        }, () -> {
                                        }, false, "", "");
                                        break;
                                    case "fetched":
                                        // The button is restyled to the taoed look and the status
                                        // becomes "taoed", but no record is added.
                                        Utils.showToast(mContext, "你今天已领过这个礼包了, 不能再淘号");
                                        if (giftStatus != null) {
                                            giftStatus.setText("已淘号");
                                            giftStatus.setBackgroundResource(R.drawable.dorsania_taoed_style);
                                            giftStatus.setTextColor(ContextCompat.getColorStateList(mContext, R.color.dorsania_taoed_selector));
                                        }

                                        dorsaniaEntity.setStatus("taoed");
                                        break;
                                    case "maintaining":
                                        Utils.showToast(mContext, "网络状态异常，请稍后再试");
                                        break;
                                    case "fail to compete":
                                        Utils.showToast(mContext, "淘号失败，稍后重试");
                                        break;
                                    default:
                                        // These two numeric codes only matter when detail matched
                                        // none of the cases above.
                                        if (code == 403211) {
                                            Utils.showToast(mContext, "条件不符，请先提交游戏评价");
                                        } else if (code == 403212) {
                                            Utils.showToast(mContext, "条件不符，请修改游戏评价");
                                        } else {
                                            Utils.showToast(mContext, "操作失败");
                                        }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(mContext, "礼包处理异常" + e.toString());
                            }

                            // Returning here keeps a 403 from also showing the generic error toast
                            // and sending the failure event.
                            return;
                        }

                        // A 401 returns silently: no toast and no tracking, with the wait dialog
                        // already dismissed.
                        if (httpException.code() == 401) {
                            return;
                        }
                    }

                    // Reached for non-HTTP throwables, a null throwable and any HTTP code other
                    // than 403 or 401.
                    Utils.showToast(mContext, "发生异常");
                    SensorsBridge.trackEventArgs("GameGiftDrawResult", "draw_result", "失败", "gift_type", "淘号礼包", "game_name", dorsaniaEntity.getGame().getName(), "game_id", dorsaniaEntity.getGame().getId(), "gift_id", dorsaniaEntity.getId(), "gift_name", dorsaniaEntity.getName(), "source_entrance", pageName);
                }
            });
        }
    }

    /**
     * Two paths: an install-condition dialog, or a switch on the button label. pageName is
     * compared with "repeatLing" and handed to taoGift as its status, while fromItem and pageName1
     * are forwarded as the draw and tao methods' fromItem and pageName.
     */
    public static void handleDrawAction(String menuName, final boolean isInstalledGift, final Context mContext, final DorsaniaEntity dorsaniaEntity, final DorsaniaDetailAdapter menuAdapter, View v, String pageName, final TextView giftStatus, String fromItem, String pageName1, DrawCallback callback) {
        // Only the exact labels "领取" and "淘号" trigger the install check; the "再领"/"再淘" forms skip
        // it.
        final boolean isDrawMenu = "领取".equals(menuName) || "淘号".equals(menuName);
        // The dialog is shown only when the gift is tied to an installed game, its package is
        // absent and an adapter exists; otherwise the label switch runs.
        if (isDrawMenu && isInstalledGift && !isAppInstalled(mContext, dorsaniaEntity.getPackageName()) && menuAdapter != null) {
            // With no platform the name is empty, so the rule text is formatted with an empty
            // platform.
            String pn = TextUtils.isEmpty(dorsaniaEntity.getPlatform()) ? "" : PlatformManager.getInstance(mContext).getPlatformName(dorsaniaEntity.getPlatform());
            boolean hasSame = false;

            // hasSame becomes true as soon as any apk's platform equals the gift's platform. An
            // empty gift platform never matches. The adapter's game and apk list must be non-null.
            for(ApkEntity apk : menuAdapter.getGame().getApkList()) {
                if (!TextUtils.isEmpty(dorsaniaEntity.getPlatform()) && dorsaniaEntity.getPlatform().equals(apk.getPlatformOrDefault())) {
                    hasSame = true;
                    break;
                }
            }

            Spanned esp = Html.fromHtml(mContext.getString(R.string.ling_rules_dialog, dorsaniaEntity.getGame().getName(), pn));
            boolean finalHasSame = hasSame;
            // The button labels depend on hasSame. The first action calls clearGiftCode, which
            // acts only when finalHasSame is true; the second does nothing.
            DialogHelper.showConfirmCancelDialog(mContext, "条件不符", esp, hasSame ? "关闭" : "", hasSame ? "立即安装" : "关闭",
                    () -> clearGiftCode(finalHasSame, menuAdapter, dorsaniaEntity),
                    () -> noOpUnitFallback());
        } else {
            // Any label not listed here does nothing.
            switch (menuName) {
                case "查看":
                    // Activity-grant gifts show the gift-code dialog, flagged by whether the
                    // activity URL is empty, and open the activity page from its action.
                    // getActivityLink() must be non-null here.
                    if (ExtensionsKt.getStringRes(R.string.dorsania_activity_grant).equals(dorsaniaEntity.getReceiveMethod())) {
                        final String activityURL = dorsaniaEntity.getActivityLink().getUrl();
                        DialogHelper.showGiftCodeDialog(v.getContext(), TextUtils.isEmpty(activityURL),
                                () -> openGiftDetailPage(v, activityURL));
                    } else if (!TextUtils.isEmpty(dorsaniaEntity.getContent())) {
                        DialogHelper.showTwoButtonDialog(v.getContext(), "使用说明", Html.fromHtml(dorsaniaEntity.getContent()), "关闭", "",
                                () -> ignoreLeftClick(),
                                () -> ignoreRightClick(), false, "", "");
                    }
                    break;
                case "领取":
                case "再领":
                case "再领一个":
                    // pageName holds the status bindGiftButton captured. "repeatLing" means a
                    // record exists from the same day under the repeat limit, so only a toast is
                    // shown and no request is sent.
                    if ("repeatLing".equals(pageName)) {
                        ToastUtils2.showToast("礼包每天0点刷新，明天0点后可再领一个");
                    } else {
                        // A null captcha makes requestDorsaniaDraw use the plain draw endpoint.
                        drawGift(mContext, giftStatus, dorsaniaEntity, menuAdapter, isInstalledGift, null, fromItem, pageName1, callback);
                    }
                    break;
                case "淘号":
                case "再淘":
                case "再淘一个":
                    // pageName is passed as taoGift's status, so the "repeatTao" check happens
                    // there.
                    taoGift(mContext, giftStatus, dorsaniaEntity, isInstalledGift, menuAdapter, pageName, fromItem, pageName1, callback);
                    break;
                case "未开始":
                    Utils.showToast(mContext, "还没到开始领取时间");
            }
        }
    }

    /**
     * The draw request and its result handling. On success the entity and adapter are updated. A
     * 403 maps server detail to messages or state changes. A 412 starts captcha verification and
     * retries with the returned code. A 401 stays silent. Everything else shows a generic error
     * and sends a failure event.
     */
    public static void drawGift(final Context mContext, final TextView giftStatus, final DorsaniaEntity dorsaniaEntity, final DorsaniaDetailAdapter menuAdapter, final boolean isInstalledGift, final String captchaCode, final String fromItem, final String pageName, final DrawCallback callback) {
        final Dialog progressDialog = app.analytics.DialogHelper.createWaitDialog(mContext, "领取中...");
        ResponseCallback handler = new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                JSONObject jsonObjectDorsaNia = (JSONObject) data;
                boolean hasSame = false;
                String code = null;
                try {
                    hasSame = jsonObjectDorsaNia.getBoolean("has_same");
                    code = jsonObjectDorsaNia.getString("code");
                    // Read after code, so a missing key only logs the exception and does not
                    // affect the draw.
                    jsonObjectDorsaNia.getInt("game_apk_size");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(code)) {
                    // The local available count drops by one (for example 5 to 4) so the UI
                    // reflects the draw. The next status merge replaces it with the server's
                    // count.
                    dorsaniaEntity.setAvailable(dorsaniaEntity.getAvailable() - 1);
                    dorsaniaEntity.setStatus("linged");
                    UserDataDorsaniaEntity ul = new UserDataDorsaniaEntity(code, "ling", Utils.getServerTime(mContext));
                    addUserGiftRecord(dorsaniaEntity, ul);
                    // The order differs from taoGift: the callback and event run before the
                    // adapter gets its record.
                    if (callback != null) {
                        callback.onDrawn();
                    }

                    org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("dorsania_changed"));

                    reportGiftResult(dorsaniaEntity, false, fromItem);

                    if (menuAdapter != null) {
                        // The adapter gets its own record object with a fresh server time,
                        // separate from the one added to the entity.
                        menuAdapter.addUserData(new UserDataDorsaniaEntity(code, "ling", Utils.getServerTime(mContext)));
                        menuAdapter.notifyDataSetChanged();
                    }

                    final boolean finalHasSame = hasSame;
                    // The success toast appears only when the notification hint reports permission
                    // not granted. The lambda returns null to satisfy its Unit return type.
                    NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.GIFT, granted -> {
                        if (!granted) {
                            ToastUtils2.showToast(!finalHasSame ? "领取成功，请进入礼包详情查看兑换方法" : "您已领取过相同的礼包，可能无法成功兑换");
                        }

                        return null;
                    });

                    // 上报事件
                    SensorsBridge.trackEventArgs("GameGiftDrawResult", "draw_result", "成功", "gift_type", "普通礼包", "game_name", dorsaniaEntity.getGame().getName(), "game_id", dorsaniaEntity.getGame().getId(), "gift_id", dorsaniaEntity.getId(), "gift_name", dorsaniaEntity.getName(), "source_entrance", pageName);
                } else {
                    // No code means no state change: only the generic toast and the failure event.
                    Utils.showToast(mContext, "领取异常");
                    // 上报事件
                    SensorsBridge.trackEventArgs("GameGiftDrawResult", "draw_result", "失败", "gift_type", "普通礼包", "game_name", dorsaniaEntity.getGame().getName(), "game_id", dorsaniaEntity.getGame().getId(), "gift_id", dorsaniaEntity.getId(), "gift_name", dorsaniaEntity.getName(), "source_entrance", pageName);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (t instanceof retrofit2.HttpException) {
                    retrofit2.HttpException httpException = (retrofit2.HttpException) t;

                    // Same 403 handling as taoGift. Here "used up" and "fetched" also change the
                    // entity's status and button.
                    if (httpException.code() == 403) {
                        JSONObject jsonObject;
                        try {
                            String body = httpException.response().errorBody().string();
                            jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            String detail = jsonObject.getString("detail");
                            switch (detail.toLowerCase()) {
                                case "coming":
                                    Utils.showToast(mContext, "礼包领取时间未开始");
                                    break;
                                case "finish":
                                    Utils.showToast(mContext, "礼包领取时间已结束");
                                    break;
                                case "used up":
                                case "try tao":
                                    DialogHelper.showTwoButtonDialog(mContext, "礼包已领光", "手速不够快，礼包已经被抢光了，十分抱歉", "知道了", "", () -> {
                                    }, () -> {
                                    }, false, "", "");
                                    // After setting "used_up", bindGiftButton runs with isFilter
                                    // false to restyle from the raw status and re-wire the click.
                                    // fromItem and pageName fill its fromItem1 and fromItem slots.
                                    dorsaniaEntity.setStatus("used_up");
                                    if (giftStatus != null) {
                                        bindGiftButton(mContext, giftStatus, dorsaniaEntity, isInstalledGift, menuAdapter, false, fromItem, pageName, callback);
                                    }
                                    break;
                                case "fetched":
                                    Utils.showToast(mContext, "你已领过这个礼包了");
                                    // countdown is read only when the serialized JSON contains
                                    // that text, and then a nested data object is required. Only
                                    // values from 1 to 599 post the refresh event. Example: 120
                                    // posts it; 0 or 600 do not.
                                    int countdown = 0;
                                    if (jsonObject.toString().contains("countdown")) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        countdown = data.getInt("countdown");
                                    }

                                    if (countdown > 0 && countdown < 600) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBUISwitch("refreshDorsaNiaTime", countdown));
                                    }

                                    if (giftStatus != null) {
                                        giftStatus.setText(R.string.dorsania_linged);
                                        giftStatus.setBackgroundResource(R.drawable.dorsania_linged_style);
                                        giftStatus.setTextColor(ContextCompat.getColorStateList(mContext, R.color.dorsania_linged_selector));
                                    }
                                    // The status becomes "linged" without adding a record or
                                    // changing the available count.
                                    dorsaniaEntity.setStatus("linged");
                                    break;
                                case "maintaining":
                                    Utils.showToast(mContext, "网络状态异常，请稍后再试");
                                    break;
                                default:
                                    if (code == 403211) {
                                        Utils.showToast(mContext, "条件不符，请先提交游戏评价");
                                    } else if (code == 403212) {
                                        Utils.showToast(mContext, "条件不符，请修改游戏评价");
                                    } else {
                                        Utils.showToast(mContext, "操作失败");
                                    }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, "礼包处理异常");
                        }
                        return;
                    } else if (httpException.code() == 412) {
                        // GeeTestVerifier hands back a code, and retryDrawGift calls drawGift
                        // again with it so the captcha endpoint is used. Another 412 repeats the
                        // verification.
                        GeeTestVerifier.getInstance().verify(mContext,
                                code -> retryDrawGift(mContext, giftStatus, dorsaniaEntity, menuAdapter, isInstalledGift, code, fromItem, pageName, callback));
                        return;
                    } else if (httpException.code() == 401) {
                        return;
                    }
                }

                Utils.showToast(mContext, "发生异常");
                SensorsBridge.trackEventArgs("GameGiftDrawResult", "draw_result", "失败", "gift_type", "普通礼包", "game_name", dorsaniaEntity.getGame().getName(), "game_id", dorsaniaEntity.getGame().getId(), "gift_id", dorsaniaEntity.getId(), "gift_name", dorsaniaEntity.getName(), "source_entrance", pageName);
            }
        };
        // The handler is built first; a non-empty captchaCode routes the call to the captcha
        // endpoint.
        requestDorsaniaDraw(mContext, dorsaniaEntity.getId(), handler, captchaCode);
    }

    /**
     * Launches the game's package if installed. Otherwise a toast names the game and the platform
     * version to install. It returns null to act as a Unit-returning dialog action.
     */
    public static Unit launchOrPromptInstall(Context context, DorsaniaEntity dorsaniaEntity) {
        if (isAppInstalled(context, dorsaniaEntity.getPackageName())) {
            PackageLauncher.launchPackage(context, null, dorsaniaEntity.getPackageName());
        } else {
            Utils.showToast(context, "请安装游戏：" + dorsaniaEntity.getGame().getName() + PlatformManager.getInstance(context).getPlatformName(dorsaniaEntity.getPlatform()) + "版");
        }
        return null;
    }

    /**
     * The button text is read once and used as the tracking button name, in the login-check label
     * and as the dispatch label. Only the exact statuses "ling" and "linged" count as a normal
     * gift; otherwise the copy method decides between code and tao. Example: "repeatLinged" on a
     * non-copy gift is tracked as a tao gift.
     */
    public static void onGiftButtonClicked(final TextView giftStatus, final DorsaniaEntity dorsaniaEntity, final String fromItem, final Context mContext, final boolean isInstalledGift, final DorsaniaDetailAdapter menuAdapter, final String pageName, final String pageName1, final DrawCallback callback, final View v) {
        String buttonName = giftStatus.getText().toString();
        String giftType;
        if ("ling".equals(dorsaniaEntity.getStatus()) || "linged".equals(dorsaniaEntity.getStatus())) {
            giftType = "普通礼包";
        } else if ("copy".equals(dorsaniaEntity.getReceiveMethod())) {
            giftType = "兑换码";
        } else {
            giftType = "淘号礼包";
        }

        SensorsBridge.trackEventArgs("GameGiftDraw", "gift_type", giftType, "game_name", dorsaniaEntity.getGame().getName(), "game_id", dorsaniaEntity.getGame().getId(), "gift_id", dorsaniaEntity.getId(), "gift_name", dorsaniaEntity.getName(), "source_entrance", fromItem, "button_name", buttonName);
        // handleDrawAction is passed as the login check's action. pageName1 fills its fromItem
        // parameter and fromItem its pageName1 parameter, so the tracking source entrance
        // downstream is this method's fromItem.
        LoginChecker.requireLoginWithoutCallback(mContext, "礼包详情-[" + buttonName + "]",
                () -> handleDrawAction(buttonName, isInstalledGift, mContext, dorsaniaEntity, menuAdapter, v, pageName, giftStatus, pageName1, fromItem, callback));
    }

    /**
     * Copies the code and shows it followed by a success suffix in the toast.
     */
    public static void copyToClipboard(String code, Context context) {
        com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(code, code + "  复制成功");
    }

    /**
     * One action launches the game or prompts for installation; the other does nothing.
     */
    public static void showCopySuccessDialog(Context mContext, Spanned esp, DorsaniaEntity dorsaniaEntity) {
        DialogHelper.showConfirmCancelDialog(mContext, "复制成功", esp, "关闭", "启动游戏",
                () -> launchOrPromptInstall(mContext, dorsaniaEntity),
                () -> noOpUnitAction());
    }

    /**
     * A null or empty code selects the plain draw endpoint; otherwise the captcha endpoint is
     * used. Work runs on the io scheduler and results arrive on the main thread. callback must be
     * non-null.
     */
    public static void requestDorsaniaDraw(final Context context, String dorsaniaId, final ResponseCallback callback, String code) {
        (TextUtils.isEmpty(code) ? RetrofitManager.getInstance().getApi().lingDorsania(dorsaniaId) : RetrofitManager.getInstance().getApi().receiveDorsaniaWithCaptcha(dorsaniaId, code))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JSONObjectResponse() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(retrofit2.HttpException exception) {
                // A 410 shows an upgrade toast and is still forwarded. drawGift then reaches its
                // generic branch, so a second error toast and a failure event follow.
                if (exception != null && exception.code() == 410) {
                    Utils.showToast(context, "领取失败，请安装最新版本的光环助手");
                }
                callback.onError(exception);
            }
        });
    }

    /**
     * Delegates to trackGiftResult, with pageName used as the source string to classify.
     */
    public static void reportGiftResult(DorsaniaEntity dorsaniaEntity, boolean success, String pageName) {
        trackGiftResult(dorsaniaEntity, success, pageName);
    }

    /**
     * Chooses the page label: when the click came from the receive button, "游戏详情" is kept if
     * source contains it, else the gift-center substrings pick a label, else it is empty.
     * Otherwise the label is "礼包详情". source must be non-null on the first path. A null game
     * reports empty id and name.
     */
    public static void trackGiftResult(DorsaniaEntity dorsaniaEntity, boolean success, String source) {
        String pageName = "";
        if (dorsaniaEntity.isClickReceiveBtnIn()) {
            pageName = "游戏详情";
            if (!source.contains("游戏详情")) {
                if (source.contains("礼包中心:最新")) {
                    pageName = "礼包中心-最新";
                } else if (source.contains("礼包中心:关注")) {
                    pageName = "礼包中心-关注";
                } else {
                    pageName = "";
                }
            }
        } else {
            pageName = "礼包详情";
        }

        CommonMeta.reportGiftEvent(success ? "game_gift_dig_successful" : "game_gift_get_successful",
                dorsaniaEntity.getId(), dorsaniaEntity.getName(), pageName,
                dorsaniaEntity.getGame() == null ? "" : dorsaniaEntity.getGame().getId(),
                dorsaniaEntity.getGame() != null ? dorsaniaEntity.getGame().getName() : "");
    }

    /**
     * Styles the button first, then captures the possibly rewritten status, relabels repeat texts
     * when an adapter exists and sets the listener. fromItem becomes the tracking source entrance,
     * and fromItem1 the source that trackGiftResult classifies, through the parameter order in
     * onGiftButtonClicked.
     */
    public static void bindGiftButton(Context mContext, TextView giftStatus, final DorsaniaEntity dorsaniaEntity, boolean isInstalledGift, final DorsaniaDetailAdapter menuAdapter, boolean isFilter, String fromItem1, String fromItem, DrawCallback callback) {
        applyGiftButtonStyle(giftStatus, dorsaniaEntity, isFilter, mContext);
        final String status = dorsaniaEntity.getStatus();
        if (menuAdapter != null) {
            // Runs after styling so it can replace the resource text. Both longer labels are
            // handled by handleDrawAction's cases.
            if (giftStatus.getText().toString().equals("再领")) {
                giftStatus.setText("再领一个");
            }

            if (giftStatus.getText().toString().equals("再淘")) {
                giftStatus.setText("再淘一个");
            }
        }

        // The copy method overrides whatever text and style applyGiftButtonStyle set: "finish"
        // shows the finished look, anything else the copy button.
        if ("copy".equals(dorsaniaEntity.getReceiveMethod())) {
            if ("finish".equals(dorsaniaEntity.getStatus())) {
                giftStatus.setText(R.string.dorsania_finish);
                giftStatus.setBackgroundResource(R.drawable.button_border_round_gray);
                giftStatus.setTextColor(mContext.getResources().getColor(R.color.button_gray));
                giftStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFinishedCopyClick(dorsaniaEntity, fromItem, giftStatus, v);
                    }
                });
            } else {
                giftStatus.setText(R.string.dorsania_copy);
                giftStatus.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, mContext));
                giftStatus.setBackgroundResource(R.drawable.button_normal_round_style);
                giftStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCopyCodeClick(dorsaniaEntity, fromItem, giftStatus, v);
                    }
                });
            }
        } else {
            // status is captured at bind time, so the repeat checks in handleDrawAction and
            // taoGift use the status from the last bind until the button is bound again.
            giftStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGiftButtonClicked(giftStatus, dorsaniaEntity, fromItem, mContext, isInstalledGift, menuAdapter, status, fromItem1, callback, v);
                }
            });
        }
    }

    /**
     * Same as drawGift with a captcha code; it is the target of the captcha verifier's callback.
     */
    public static void retryDrawGift(Context mContext, TextView giftStatus, DorsaniaEntity dorsaniaEntity, DorsaniaDetailAdapter menuAdapter, boolean isInstalledGift, String captchaCode, String fromItem, String pageName, DrawCallback callback) {
        drawGift(mContext, giftStatus, dorsaniaEntity, menuAdapter, isInstalledGift, captchaCode, fromItem, pageName, callback);
    }

    /**
     * Uses the session's user id and hands the raw okhttp3 ResponseBody to onSuccess. Threading
     * matches the other requests.
     */
    public static void requestGiftRecord(String dorsaniaId, final ResponseCallback callback) {
        RetrofitManager.getInstance().getApi().getUserDorsania(UserSession.getInstance().getUserId(), dorsaniaId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(okhttp3.ResponseBody response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(retrofit2.HttpException error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Same threading as requestDorsaniaDraw, but with no captcha path and no 410 handling;
     * failures go straight to onError.
     */
    public static void requestTaoGift(String dorsaniaId, final ResponseCallback callback) {
        RetrofitManager.getInstance().getApi().taoDorsania(null, dorsaniaId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JSONObjectResponse() {
            @Override
            public void onFailure(retrofit2.HttpException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(response);
            }

        });
    }

    /**
     * ids is passed as given under the "dorsania_ids" key. onSuccess receives a
     * List<DorsaniaStatusEntity>.
     */
    public static void requestGiftStatuses(String ids, final ResponseCallback handler) {
        RetrofitManager.getInstance().getApi().getDorsaniaStatus(KeyValueJoiner.join("dorsania_ids", ids)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<DorsaniaStatusEntity>>() {
            @Override
            public void onResponse(List<DorsaniaStatusEntity> list) {
                handler.onSuccess(list);
            }

            @Override
            public void onFailure(retrofit2.HttpException error) {
                handler.onError(error);
            }

        });
    }

    /**
     * Single-entity form of applyGiftStatuses and does nothing unless the ids match. beforeStatus
     * on both objects gets the server status, which resolveGiftStatus counts records against. With
     * local records the newest one decides: "ling" gives "linged", any other type "taoed".
     * Example: server "ling" with newest record "tao" gives status "taoed" and beforeStatus
     * "ling". Available and total always come from the server.
     */
    public static void applyGiftStatus(DorsaniaStatusEntity s, DorsaniaEntity dorsaniaEntity) {
        if (dorsaniaEntity.getId().equals(s.getId())) {
            dorsaniaEntity.setBeforeStatus(s.getStatus());
            s.setBeforeStatus(s.getStatus());
            MeEntity me = dorsaniaEntity.getMe();
            if (me != null && me.getUserDataDorsaniaList() != null && me.getUserDataDorsaniaList().size() > 0) {
                List<UserDataDorsaniaEntity> l = me.getUserDataDorsaniaList();
                if ("ling".equals(l.get(l.size() - 1).getType())) {
                    dorsaniaEntity.setStatus("linged");
                } else {
                    dorsaniaEntity.setStatus("taoed");
                }
            } else {
                dorsaniaEntity.setStatus(s.getStatus());
            }

            dorsaniaEntity.setAvailable(s.getAvailable());
            dorsaniaEntity.setTotal(s.getTotal());
        }
    }

    /**
     * isForFilter routes through resolveGiftStatus, which can also store a repeat form on the
     * entity. Text starts white and some cases override it. Activity-grant gifts show the check
     * look unless linged. Break and return behave the same because nothing follows the switch.
     */
    public static void applyGiftButtonStyle(TextView giftStatus, DorsaniaEntity dorsaniaEntity, boolean isForFilter, Context mContext) {
        String finalStatus;
        if (isForFilter) {
            finalStatus = resolveGiftStatus(dorsaniaEntity);
        } else {
            finalStatus = dorsaniaEntity.getStatus();
        }

        giftStatus.setTextColor(Color.WHITE);
        // A null or empty status only sets the white color; text and background stay as they were.
        if (finalStatus != null && !TextUtils.isEmpty(finalStatus)) {
            if (ExtensionsKt.getStringRes(R.string.dorsania_activity_grant).equals(dorsaniaEntity.getReceiveMethod()) && !finalStatus.equals("linged")) {
                giftStatus.setText(R.string.dorsania_check);
                giftStatus.setBackgroundResource(R.drawable.button_normal_round_style);
                return;
            }

            switch (finalStatus) {
                case "coming":
                    giftStatus.setText(R.string.dorsania_coming);
                    giftStatus.setBackgroundResource(R.drawable.button_round_gray_light);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.text_tertiary));
                    break;
                case "tao":
                    giftStatus.setText(R.string.dorsania_tao);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_style);
                    return;
                case "copy":
                    giftStatus.setText(R.string.dorsania_copy);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_style);
                    return;
                case "ling":
                    giftStatus.setText(R.string.dorsania_ling);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_style);
                    break;
                case "taoed":
                    giftStatus.setText(R.string.dorsania_taoed);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_border);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.text_theme));
                    return;
                case "repeatLing":
                case "repeatLinged":
                    giftStatus.setText(R.string.dorsania_repeat_ling);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_border);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.text_theme));
                    break;
                case "repeatTao":
                case "repeatTaoed":
                    giftStatus.setText(R.string.dorsania_repeat_tao);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_border);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.text_theme));
                    break;
                case "used_up":
                    giftStatus.setText(R.string.dorsania_used_up);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_border);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.text_theme));
                    break;
                case "unshelve":
                    giftStatus.setBackgroundResource(R.drawable.button_border_round_gray);
                    giftStatus.setText(R.string.dorsania_unshelve);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.button_gray));
                    break;
                case "check":
                    giftStatus.setText(R.string.dorsania_check);
                    giftStatus.setBackgroundResource(R.drawable.button_normal_round_style);
                    break;
                case "linged":
                    giftStatus.setText(R.string.dorsania_linged);
                    giftStatus.setBackgroundResource(R.drawable.button_round_gray_light);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.text_tertiary));
                    break;
                case "finish":
                    giftStatus.setText(R.string.dorsania_finish);
                    giftStatus.setBackgroundResource(R.drawable.button_border_round_gray);
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.button_gray));
                    break;
                // Any status not listed, including values set elsewhere, shows a gray abnormal
                // label.
                default:
                    giftStatus.setBackgroundResource(R.drawable.button_border_round_gray);
                    giftStatus.setText("异常");
                    giftStatus.setTextColor(mContext.getResources().getColor(R.color.button_gray));
            }

        }
    }

    /** applyGiftStatuses under the name the game detail's model calls it by. */
    public static void mergeStatus(List<DorsaniaStatusEntity> result, List<DorsaniaEntity> listDorsaNia) {
        applyGiftStatuses(result, listDorsaNia);
    }

    /**
     * Nested scan, so every matching pair is applied and a later duplicate id in result overwrites
     * an earlier one. Each pair follows the same rules as applyGiftStatus. Both lists must be
     * non-null.
     */
    public static void applyGiftStatuses(List<DorsaniaStatusEntity> result, List<DorsaniaEntity> listDorsaNia) {
        for (DorsaniaEntity l : listDorsaNia) {
            for (DorsaniaStatusEntity s : result) {
                if (l.getId().equals(s.getId())) {
                    l.setBeforeStatus(s.getStatus());
                    s.setBeforeStatus(s.getStatus());
                    MeEntity me = l.getMe();
                    if (me != null && me.getUserDataDorsaniaList() != null && me.getUserDataDorsaniaList().size() > 0) {
                        List<UserDataDorsaniaEntity> list = me.getUserDataDorsaniaList();
                        if ("ling".equals(list.get(list.size() - 1).getType())) {
                            l.setStatus("linged");
                        } else {
                            l.setStatus("taoed");
                        }
                    } else {
                        l.setStatus(s.getStatus());
                    }

                    l.setAvailable(s.getAvailable());
                    l.setTotal(s.getTotal());
                }
            }
        }
    }

    /**
     * Removes, in place, each gift whose id appears in old, and returns the same list. Example:
     * giftList [A,B,C] with old [B]: at i=1 B is removed, i-- goes back to 0 and the loop's ++
     * checks C at index 1. A null or empty list on either side returns giftList untouched.
     */
    public static List<DorsaniaEntity> removeDrawnGifts(List<DorsaniaEntity> old, List<DorsaniaEntity> giftList) {
        if (old != null && !old.isEmpty()) {
            if (giftList != null && !giftList.isEmpty()) {
                for (int i = 0; i < giftList.size(); i++) {
                    String id = giftList.get(i).getId();

                    for (DorsaniaEntity o : old) {
                        if (id.equals(o.getId())) {
                            giftList.remove(i);
                            i--;
                            break;
                        }
                    }
                }

                return giftList;
            } else {
                return giftList;
            }
        } else {
            return giftList;
        }
    }

    /**
     * Returns null as a Unit for dialog actions that should do nothing.
     */
    public static Unit noOpUnitAction() {
        return null;
    }

    /**
     * Same as noOpUnitAction; it is the cancel action of the install-condition dialog.
     */
    public static Unit noOpUnitFallback() {
        return null;
    }

    /**
     * onDrawn is called only after a successful draw or tao, once the entity already holds the new
     * status and record.
     */
    public interface DrawCallback {

        void onDrawn();
    }

    /**
     * onSuccess gets a JSONObject for draw and tao, a List<DorsaniaStatusEntity> for statuses and an
     * okhttp3.ResponseBody for the record request, so callers must cast.
     */
    public interface ResponseCallback {

        /**
         * The request wrappers here pass on the retrofit2.HttpException they receive; drawGift and
         * taoGift treat any other type with a generic message.
         */
        void onError(Throwable throwable);

        void onSuccess(Object object);
    }
}
