/*
 * Shares a piece of content (URL, image, title, summary, type and entity id) to chat and social
 * channels through one process-wide instance. One of the prepare, show or invite methods stores
 * the content in instance and static fields and reports an entrance event; the show methods also
 * display a share grid or a button sheet. A channel action then runs a shareTo* method, which
 * records shareTag and shareChannel, reports the attempt, adjusts the title per ShareType and
 * hands off to the WeChat or QQ SDK, a routed Weibo screen, or an SMS or mail intent. QQ results
 * return through uiListener, which reads the same fields, so content must be set before any
 * channel method runs.
 */
package com.gh.gamecenter.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.entity.AdditionalParamsEntity;
import com.gh.gamecenter.common.entity.ShareEntity;
import com.gh.gamecenter.common.eventbus.EBShare;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.bridge2.ChannelInfo;
import com.gh.gamecenter.core.provider.IConfigProvider;
import com.gh.gamecenter.core.provider.IPackageUtilsProvider;

import com.gh.common.util.DisplayUtils;
import app.utils.BravimexItem;

import com.therouter.TheRouter;

import app.tracking.BitmapUtils;
import app.tracking.SensorsBridge;
import app.tracking.ShareReporter;
import app.tracking.ShareHelper;
import app.tracking.EventTracker2;

import ui.events.PairListener;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ShareUtils {
    /**
     * Channel key of the latest share, such as "wechat_friend", "qq_zone", "sms" or "copy_link";
     * each channel method overwrites it, and uiListener and the copy-link reports read it
     * afterwards.
     */
    public static String shareTag = "";
    /**
     * Static. prepareShare and showShareGrid overwrite it, with null when the caller passes none,
     * while showSharePopup and shareInvite leave it alone, so they keep a value from an earlier
     * share. Article tracking runs only when it is non-null and the type is video,
     * communityArticle or askNormal.
     */
    public static AdditionalParamsEntity additionalParams;

    /**
     * The label held by each constant is a display name; uiListener uses shareChannel to choose
     * between the QQ friend and QQ zone labels.
     */
    public enum ShareChannel {
        qq("qq"),
        qqZone("qq空间"),
        weibo("微博"),
        wechat("微信"),
        wechatMoments("朋友圈");

        private String name;

        public String getName() {
            return this.name;
        }

        ShareChannel(String name) {
            this.name = name;
        }
    }

    /**
     * getName() supplies the label that goes into every report, and game and plugin share one
     * label. On QQ success uiListener maps a constant by name() into
     * ShareHelper.ShareType.valueOf, so a constant added here needs the same name there or valueOf
     * throws IllegalArgumentException.
     */
    public enum ShareType {
        news("资讯文章"),
        game("游戏详情"),
        plugin("游戏详情"),
        tools("工具箱"),
        askInvite("邀请回答"),
        askNormal("问题详情"),
        answerNormal("回答详情"),
        shareGh("APP分享"),
        communityArticle("文章详情"),
        video("视频"),
        web("web链接"),
        userHome("个人主页"),
        qaDetail("QA内容详情"),
        inviteFriends("邀请好友"),
        gameCollection("游戏单");

        private String name;

        public String getName() {
            return this.name;
        }

        ShareType(String name) {
            this.name = name;
        }
    }

    /**
     * Snapshot of URL, title and summary taken when the content is set, before any channel method
     * appends a suffix to title; uiListener reads its result reports from this snapshot.
     */
    public static ShareEntity shareEntity;
    public static ShareChannel shareChannel;

    /**
     * Static, yet the instance methods assign it through this, so a single value is shared by all
     * callers and the latest content setter wins.
     */
    public static String entityId = "";

    /**
     * Static copy of shareType. The channel methods call getName() on it without a null check, so
     * a content setter has to run first or they throw NullPointerException.
     */
    public static ShareType currentShareType;

    /**
     * Both SDK clients are created once in the constructor, from app ids read through
     * IConfigProvider, and are reused for every share.
     */
    public IWXAPI wxApi;
    public Tencent tencent;

    public Context context;
    public static ShareUtils instance;

    /**
     * Weak references keep the singleton from holding an activity or popup alive; after collection
     * get() returns null, which the QQ and Weibo paths and dismissPopup check for.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<PopupWindow> popupWindowRef;

    public String title;
    public String targetUrl;
    public String summary;
    public String imageUrl;
    public ShareType shareType;
    /**
     * Share-loading switch resolved through TheRouter; channel methods turn it on before handing
     * off, and uiListener or a failed SMS launch turns it off.
     */
    public ChannelInfo loadingDialog = TheRouter.get(ChannelInfo.class);


    /**
     * Creates the instance on the first call only; later calls ignore their context argument and
     * return the same object.
     */
    public static ShareUtils getInstance(Context context) {

        if (instance == null) {
            instance = new ShareUtils(context);
        }

        return instance;
    }

    /**
     * Keeps the application context rather than the caller's, since the instance lives as long as
     * the process. The QQ SDK permission flag is set before the Tencent instance is created.
     */
    public ShareUtils(Context context) {
        IConfigProvider jsonUtils = TheRouter.get(IConfigProvider.class);
        Tencent.setIsPermissionGranted(true);
        this.context = context.getApplicationContext();
        tencent = Tencent.createInstance(jsonUtils.getQQAppId(), this.context);
        wxApi = WXAPIFactory.createWXAPI(this.context, jsonUtils.getWechatAppId());
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * True when either of two QQ client packages is installed; it only decides whether the QQ
     * paths show the loading state, as the share call itself runs either way.
     */
    public static boolean isQqInstalled(Context context) {
        IPackageUtilsProvider packageChecker = TheRouter.get(IPackageUtilsProvider.class);
        return packageChecker.isPackageInstalled(context, "com.tencent.mobileqq")
                || packageChecker.isPackageInstalled(context, "com.tencent.tim");
    }

    /**
     * Stores the content and reports the entrance without showing any UI or picking a channel; the
     * caller then invokes a shareTo* method directly. A finishing activity returns early and
     * leaves the previous content in place. imageUrl must be non-null, because toHttps calls
     * startsWith on it.
     */
    public void prepareShare(Activity activity, String targetUrl, String imageUrl, String title, String summary, ShareType shareType, String entityId, AdditionalParamsEntity additionalParams) {
        if (activity.isFinishing()) return;
        this.activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttps(imageUrl);
        this.targetUrl = targetUrl;
        this.summary = summary;
        this.title = title;
        this.shareType = shareType;

        ShareUtils.additionalParams = additionalParams;

        // Writes the static field through this, so the value is visible to uiListener and to any
        // other caller.
        this.currentShareType = this.shareType;
        this.entityId = entityId;

        // Built from the raw arguments, so the suffixes appended later by the channel methods
        // never reach the result reports.
        shareEntity = new ShareEntity(targetUrl, title, summary);

        // 分享事件统计
        ShareReporter.reportEntranceSource(this.shareType.getName(), this.targetUrl, this.title, this.summary, entityId);
    }

    /**
     * Passes null additionalParams, which clears any value left from an earlier share.
     */
    public void shareWithDefaults(Activity activity, String targetUrl, String imageUrl, String title, String summary, ShareType shareType, String entityId) {
        prepareShare(activity, targetUrl, imageUrl, title, summary, shareType, entityId, null);
    }

    /**
     * Stores the content as prepareShare does, then builds an eight-slot grid. For shareGh the
     * grid is added to the given view, which must be a RelativeLayout or the cast throws
     * ClassCastException, and no popup or back-key handling is set up; every other type shows it
     * in a full-screen SharePopupWindow.
     */
    public void showShareGrid(Activity activity, View view, String targetUrl, String imageUrl, String title, String summary, ShareType shareType, String entityId, AdditionalParamsEntity additionalParams, final ShareListener listener) {
        if (activity.isFinishing()) return;
        this.activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttps(imageUrl);
        this.targetUrl = targetUrl;
        this.summary = summary;
        this.title = title;
        this.shareType = shareType;

        this.currentShareType = this.shareType;
        this.entityId = entityId;

        shareEntity = new ShareEntity(targetUrl, title, summary);
        ShareUtils.additionalParams = additionalParams;

        // 分享事件统计
        ShareReporter.reportEntranceSource(this.shareType.getName(), this.targetUrl, this.title, this.summary, entityId);

        // Inflated with the activity just wrapped in activityRef, so the layout uses that
        // activity's theme.
        View shareViewRoot = View.inflate(activityRef.get(), R.layout.share_popup_layout, null);
        shareViewRoot.setFocusable(true);
        shareViewRoot.setFocusableInTouchMode(true);


        RecyclerView rv = shareViewRoot.findViewById(R.id.share_rv);

        // 20dp left and right padding and 10dp top padding, converted to pixels for this device.
        rv.setPadding(DisplayUtils.dp2px(context, 20),DisplayUtils.dp2px(context, 10),DisplayUtils.dp2px(context, 20),0);
        // Four columns fit the eight slots into two rows; vertical scrolling is disabled so the
        // grid stays fixed inside the sheet.
        rv.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        });
        ShareRecyclerViewAdapter shareRecyclerViewAdapter = new ShareRecyclerViewAdapter();
        rv.setAdapter(shareRecyclerViewAdapter);
        shareRecyclerViewAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null) {
                    // The listener treats the last slot as cancel, except for shareGh where it is
                    // copy link, and every other slot as success with its label. It is called
                    // before the adapter runs the channel action.
                    if (position == shareLabels.length - 1 && shareType != ShareType.shareGh) {
                        listener.onCancel();
                    } else {
                        listener.onSuccess(shareLabels[position]);
                    }
                }
            }
        });
        // Slots 6 and 7 are rewritten on the shared arrays on every call; the adapter reads the
        // arrays when it binds, which happens after these assignments.
        if (this.shareType == ShareType.shareGh) {
            ((RelativeLayout) view).addView(shareViewRoot);

            // shareGh layout: slot 6 opens mail and slot 7 copies the link, matching handleClick
            // cases 6 and 7.
            shareLabels[6] = "邮件";
            shareIcons[6] = R.drawable.share_email_logo;
            shareLabels[7] = "复制链接";
            shareIcons[7] = R.drawable.share_copyfont_logo;
        } else {
            // Every other type: slot 6 copies the link and slot 7 closes the popup.
            shareLabels[6] = "复制链接";
            shareIcons[6] = R.drawable.share_copyfont_logo;
            shareLabels[7] = "取消";
            shareIcons[7] = R.drawable.share_cancel_logo;

            popupWindowRef = new WeakReference<>(new SharePopupWindow(shareViewRoot,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true));

            // Exit-only animation style for the popup window.
            popupWindowRef.get().setAnimationStyle(R.style.popwindow_exit_only_anim_style);
            // Clipping is disabled so the full-screen window may extend past the screen bounds
            // when shown.
            popupWindowRef.get().setClippingEnabled(false);

            /*
             * 如果虚拟按键存在，调用popupwindow的showAtLocation会被虚拟按键顶起来
             * 为了避免顶起来，可以将虚拟按键的高度在Y上进行扣除
             */
            int extraHeight = -DisplayUtils.getNavigationBarHeight(activity);
            int extraWidth = 0;

            // With the navigation bar hidden the y offset is 0; with it shown and, say, 48 px
            // tall, the popup is shown at y = -48.
            if (!DisplayUtils.isNavigationBarShown(activity)) extraHeight = 0;

            // Any exception from showing the window is printed and swallowed, leaving the stored
            // content and the reported entrance in place.
            try {
                popupWindowRef.get().showAtLocation(view, Gravity.NO_GRAVITY, extraWidth, extraHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tapping the grid's root closes the popup without calling the listener; only the back
            // key reports a cancel.
            shareViewRoot.setOnClickListener(v -> dismissPopup());
            shareViewRoot.setOnKeyListener((v, keyCode, event) -> onShareGhKey(listener, v, keyCode, event));
        }
    }

    /**
     * Same as showShareGrid with null additionalParams, so any earlier value is cleared.
     */
    public void shareGridWithDefaults(Activity activity, View view, String targetUrl, String imageUrl, String title, String summary, ShareType shareType, String entityId, final ShareListener listener) {
        showShareGrid(activity, view, targetUrl, imageUrl, title, summary, shareType, entityId, null, listener);
    }

    /**
     * Shows a sheet with five fixed channel buttons, with no SMS, copy or cancel slot. Unlike the
     * grid it does not touch additionalParams, and the listener hears only the back key, as a
     * cancel.
     */
    public void showSharePopup(Activity activity, View view, String targetUrl, String imageUrl, String title, String summary, ShareType shareType, String entityId, final ShareListener listener) {
        if (activity.isFinishing()) return;
        this.activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttps(imageUrl);
        this.targetUrl = targetUrl;
        this.summary = summary;
        this.title = title;
        this.shareType = shareType;

        this.currentShareType = this.shareType;
        this.entityId = entityId;

        shareEntity = new ShareEntity(targetUrl, title, summary);

        // 分享事件统计
        ShareReporter.reportEntranceSource(this.shareType.getName(), this.targetUrl, this.title, this.summary, entityId);

        View shareViewRoot = View.inflate(activityRef.get(), R.layout.popup_share_dialog, null);
        shareViewRoot.setFocusable(true);
        shareViewRoot.setFocusableInTouchMode(true);

        View wechatLayout = shareViewRoot.findViewById(R.id.item_wechat);
        View wechatMomentsLayout = shareViewRoot.findViewById(R.id.item_wechat_moments);

        View qqLayout = shareViewRoot.findViewById(R.id.item_qq);
        View qzoneLayout = shareViewRoot.findViewById(R.id.item_qq_zone);

        View weiboLayout = shareViewRoot.findViewById(R.id.item_weibo);

        // Each button goes straight to its channel method, and that method closes the popup itself
        // since shareType is never shareGh on this path unless the caller passes it.
        wechatLayout.setOnClickListener(v -> onWechatClick(v));
        wechatMomentsLayout.setOnClickListener(v -> onWechatMomentsClick(v));

        qqLayout.setOnClickListener(v -> onQqClick(v));
        qzoneLayout.setOnClickListener(v -> onQzoneClick(v));

        weiboLayout.setOnClickListener(v -> onWeiboClick(v));

        popupWindowRef = new WeakReference<PopupWindow>(new SharePopupWindow(shareViewRoot,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true));

        popupWindowRef.get().setClippingEnabled(false);

        /*
		 * 如果虚拟按键存在，调用popupwindow的showAtLocation会被虚拟按键顶起来
		 * 为了避免顶起来，可以将虚拟按键的高度在Y上进行扣除
		 */
        int extraHeight = -DisplayUtils.getNavigationBarHeight(activity);
        int extraWidth = 0;

        if (!DisplayUtils.isNavigationBarShown(activity)) extraHeight = 0;

        try {
            popupWindowRef.get().showAtLocation(view, Gravity.NO_GRAVITY, extraWidth, extraHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A tap on the root outside the buttons closes the popup without telling the listener.
        shareViewRoot.setOnClickListener(v -> onPopupClick(v));

        shareViewRoot.setOnKeyListener((v, keyCode, event) -> onPopupKey(listener, v, keyCode, event));
    }

    /**
     * Delegates to the grid, not to showSharePopup, with a null listener and null
     * additionalParams.
     */
    public void shareWithDefaultsPopup(Activity activity, View view, String targetUrl, String imageUrl, String title, String summary, ShareType shareType, String entityId) {
        shareGridWithDefaults(activity, view, targetUrl, imageUrl, title, summary, shareType, entityId, null);
    }

    /**
     * Index i of shareIcons and shareLabels is slot i in handleClick cases 0 to 7, and the length
     * of 8 is the grid's item count. showShareGrid overwrites slots 6 and 7 on each call.
     */
    public int[] shareIcons = {R.drawable.share_wechat_logo,
            R.drawable.share_wechatmoments_logo,
            R.drawable.share_qq_logo,
            R.drawable.share_qzone_logo,
            R.drawable.share_sinaweibo_logo,
            R.drawable.share_shortmessage_logo,
            R.drawable.share_copyfont_logo,
            R.drawable.share_cancel_logo};
    public String[] shareLabels = {"微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博", "短信", "复制链接", "取消"};

    /**
     * Does nothing when no popup was created or it has been collected; the channel methods call it
     * after handing off unless the type is shareGh.
     */
    public final void dismissPopup() {
        if (popupWindowRef != null && popupWindowRef.get() != null) {
            popupWindowRef.get().dismiss();
        }
    }

    /**
     * Popup whose dismiss first clears the share_container background to transparent when that
     * view exists, then performs the real dismissal on a later pass of the content view's message
     * queue.
     */
    public static class SharePopupWindow extends PopupWindow {

        public SharePopupWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        @Override
        public void dismiss() {
            View shareRootView = getContentView().findViewById(R.id.share_container);
            if (shareRootView != null) {
                shareRootView.setBackgroundColor(0);
            }
            // A zero delay still queues the call, so the real dismissal runs after the current
            // call returns.
            getContentView().postDelayed(this::dismissSuper, 0);
        }

        /**
         * A separate method is needed because a method reference to dismiss would call the
         * override again instead of PopupWindow's version.
         */
        private void dismissSuper() {
            super.dismiss();
        }
    }

    private void onWechatClick(View v) {
        shareToWechat();
    }

    private void onWechatMomentsClick(View v) {
        shareToWechatMoments();
    }

    private void onQqClick(View v) {
        shareToQq();
    }

    private void onQzoneClick(View v) {
        shareToQzone();
    }

    private void onWeiboClick(View v) {
        shareToWeibo();
    }

    private void onPopupClick(View v) {
        dismissPopup();
    }

    /**
     * Acts only on the first back-key event, with a repeat count of 0, and only while the popup is
     * showing; it then notifies the listener and closes the popup. Returning false lets the key
     * event continue to other handlers.
     */
    private boolean onPopupKey(ShareListener listener, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 取消分享，点击返回键
            if (popupWindowRef.get() != null && popupWindowRef.get().isShowing()) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismissPopup();
            }
        }
        return false;
    }


    /**
     * Sets fixed invite content, using the icon URL from a string resource, type inviteFriends and
     * an empty entity id, then runs the channel that share_Tag names. additionalParams is left as
     * it was. An unknown tag stores the content and reports the entrance but shares nothing.
     */
    public void shareInvite(Activity activity, String targetUrl, String share_Tag) {
        if (activity.isFinishing()) return;
        this.activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttps(activity.getString(R.string.gh_icon_url));
        this.targetUrl = targetUrl;
        this.summary = "卡牌神器，海量游戏下载，积分大礼，等你尝鲜";
        this.title = "推荐一款好玩的游戏下载APP【悦游盒子】";

        this.shareType = ShareType.inviteFriends;
        this.currentShareType = this.shareType;

        this.entityId = "";

        shareEntity = new ShareEntity(targetUrl, title, summary);

        // 分享事件统计
        ShareReporter.reportEntranceSource(this.shareType.getName(), this.targetUrl, this.title, this.summary, "");

        // A switch on a String throws NullPointerException when share_Tag is null.
        switch (share_Tag) {
            case "wechat": {
                shareChannel = ShareChannel.wechat;
                shareToWechat();
                break;
            }
            case "wechat_moments": {
                shareChannel = ShareChannel.wechatMoments;
                shareToWechatMoments();
                break;
            }
            case "qq": {
                shareChannel = ShareChannel.qq;
                shareToQq();
                break;
            }
            case "qq_zone": {
                shareChannel = ShareChannel.qqZone;
                shareToQzone();
                break;
            }
            case "weibo": {
                shareChannel = ShareChannel.weibo;
                shareToWeibo();
                break;
            }
        }
    }


    /// 分享至微信好友
    public void shareToWechat() {
        // The attempt report and article tracking run before the install check, so they are
        // recorded even when WeChat turns out to be missing.
        ToastUtils.showToast(context, R.string.share_skip);

        shareTag = "wechat_friend";
        shareChannel = ShareChannel.wechat;

        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                targetUrl, title, summary, entityId);

        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "朋友圈");


        }

        // Continues when either the SDK or the package check finds WeChat; only when both fail
        // does it show the hint and return, before the loading state is turned on.
        if (!wxApi.isWXAppInstalled() && !TheRouter.get(IPackageUtilsProvider.class).isPackageInstalled(context, "com.tencent.mm")) {
            ToastUtils.showToastText(context, context.getString(R.string.share_no_wechat_hint));
            return;
        }



        // uiListener is passed only to the QQ calls, so WeChat results do not come back through
        // it.
        if (loadingDialog != null) {
            loadingDialog.setShareLoading(true);
        }

        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);

        webpage.webpageUrl = targetUrl;

        // Appends a fixed suffix to the title field itself, one suffix for game and plugin and
        // another for the article-like types; other types keep their title. shareEntity still
        // holds the title without the suffix.
        switch (shareType) {
            case game:
            case plugin: {
                title += "_要好玩上悦游";
                break;
            }

            case askNormal:
            case answerNormal:
            case video:
            case communityArticle: {
                title += " - 悦游盒子";
                break;
            }
        }

        msg.title = title;

        // Caps the description at 1024 characters, for example taking the first 1024 of a
        // 1500-character summary; the isEmpty check also keeps a null summary from reaching
        // length().
        if (!TextUtils.isEmpty(summary) && summary.length() > 1024) {
            msg.description = summary.substring(0, 1024);
        } else {
            msg.description = summary;
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unique per millisecond: "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends to a chat, where shareToWechatMoments uses the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // Asynchronous: the request is sent only after the image loads, so the popup below is
        // closed before the request goes out.
        sendWxMessage(imageUrl, msg, req);

        // A shareGh grid sits inside the caller's layout with no popup, so it stays open.
        if (shareType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /// 分享至微信朋友圈
    public void shareToWechatMoments() {
        // Same flow as shareToWechat, except the suffix goes into msg.title without changing the
        // title field, no description is set and the scene is the timeline.
        ToastUtils.showToast(context, R.string.share_skip);

        shareChannel = ShareChannel.wechatMoments;
        shareTag = "wechat_moment";

        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                targetUrl, title, summary, entityId);

        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "朋友圈");
        }

        if (!wxApi.isWXAppInstalled() && !TheRouter.get(IPackageUtilsProvider.class).isPackageInstalled(context, "com.tencent.mm")) {
            ToastUtils.showToastText(context, context.getString(R.string.share_no_wechat_hint));
            return;
        }



        if (loadingDialog != null) {
            loadingDialog.setShareLoading(true);
        }

        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);

        webpage.webpageUrl = targetUrl;

        switch (shareType) {
            case game:
            case plugin: {
                msg.title = title + "_要好玩上悦游";
                break;
            }

            case askNormal:
            case answerNormal:
            case video:
            case communityArticle: {
                msg.title = title + " - 悦游盒子";
                break;
            }
            // Types without a suffix send the title unchanged.
            default: {
                msg.title = title;
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        sendWxMessage(imageUrl, msg, req);

        if (shareType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    public void shareToQq() {
        // There is no install check on the QQ paths; the SDK receives the request either way, and
        // its result arrives through uiListener.
        ToastUtils.showToast(context, R.string.share_skip);

        shareChannel = ShareChannel.qq;
        shareTag = "qq_friend";

        // The literal tag matches the shareTag value set just above.
        ShareReporter.reportShareType("qq_friend", currentShareType.getName(),
                targetUrl, title, summary, entityId);

        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "QQ好友");
        }

        Bundle params = new Bundle();

        // Appends the suffix to the title field, as shareToWechat does, before the title is put
        // into the bundle.
        switch (shareType) {
            case game:
            case plugin: {
                title += "_要好玩上悦游";
                break;
            }

            case askNormal:
            case answerNormal:
            case video:
            case communityArticle: {
                title += " - 悦游盒子";
                break;
            }
        }

        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        // The default share type sends a web link made of title, summary, target URL and image
        // URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));

        // When the activity has been collected nothing is shared, but the popup is still closed
        // below.
        Activity activity = activityRef.get();

        if (activity != null) {
            // The loading state is shown only when a QQ client is installed, the only case where a
            // result callback is expected.
            if (loadingDialog != null && isQqInstalled(context)) {
                loadingDialog.setShareLoading(true);
            }

            tencent.shareToQQ(activity, params, uiListener);
        }

        if (shareType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    public void shareToQzone() {
        // Same flow as shareToQq with a Qzone bundle. Here the suffix is applied to game alone,
        // and plugin keeps its title.
        ToastUtils.showToast(context, R.string.share_skip);

        shareChannel = ShareChannel.qqZone;
        shareTag = "qq_zone";

        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                targetUrl, title, summary, entityId);

        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "QQ空间");
        }

        Bundle params = new Bundle();

        switch (shareType) {
            case game: {
                title += "_悦游盒子";
                break;
            }

            case askNormal:
            case answerNormal:
            case video:
            case communityArticle: {
                title += " - 悦游盒子";
                break;
            }
        }

        // The Qzone bundle takes a list of image URLs; this one always has the single stored URL.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);

        // The summary key is left out when the summary is null or empty.
        if (!TextUtils.isEmpty(summary)) {
            params.putString("summary", summary);
        }

        params.putString("title", title);
        params.putInt("req_type", 0);
        params.putString("targetUrl", targetUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", context.getString(R.string.app_name));

        Activity activity = activityRef.get();

        if (activity != null) {
            if (loadingDialog != null && isQqInstalled(context)) {
                loadingDialog.setShareLoading(true);
            }

            tencent.shareToQzone(activity, params, uiListener);
        }


        if (shareType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    public void shareToWeibo() {
        // Sets no toast and no loading state; it opens a routed screen with the content as string
        // extras, and nothing here tracks that screen's result.
        shareChannel = ShareChannel.weibo;
        shareTag = "sina_weibo";

        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                targetUrl, title, summary, entityId);

        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "新浪微博");
        }

        // For qaDetail the title becomes a recommendation sentence that ends with targetUrl, and
        // the summary is cleared; both fields are changed in place.
        if(shareType == ShareType.qaDetail) {
            title = "向你推荐：" + title + " @悦游盒子 " + targetUrl;
            summary = "";
        }
        Activity activity = activityRef.get();
        // The activity serves only as a null check here; it is not passed to the navigation call.
        if (activity != null)
            TheRouter
                    .build("/setting/weiBoShareActivity")
                    .withString("shareStyle", "NORMAL")
                    .withString("KET_TITLE", title)
                    .withString("shareIcon", imageUrl)
                    .withString("KET_SUMMARY", summary)
                    .withString("shareUrl", targetUrl)
                    .withString("KET_TYPE", shareType.toString())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();

        if (shareType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    public void shareBySms() {
        // The loading state goes on before anything else, and only a failed launch below turns it
        // off.
        if (loadingDialog != null) {
            loadingDialog.setShareLoading(true);
        }
        shareChannel = ShareChannel.weibo;
        shareTag = "sms";

        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                targetUrl, title, summary, entityId);

        // For article types both the attempt and a success result are tracked before the intent is
        // started, so success is recorded even if the launch then fails.
        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "短信");

            SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "短信", "分享成功");

        }

        String content = title;

        switch (shareType) {
            case game:
            case plugin: {
                content = "向你推荐：" + title + "_悦游盒子：" + targetUrl;
                break;
            }

            case news:
            case tools:
            case web: {
                content = title + targetUrl;
                break;
            }

            case shareGh: {
                content = "这个App可以下载各种热门卡牌手游的加速版，绿色安全，超级省心，做日常效率提高3-5倍！悦游盒子官网地址：" + targetUrl;
                break;
            }

            case askNormal:
            case askInvite:
            case answerNormal:
            case video:
            case communityArticle: {
                content = title + " - 悦游盒子" + targetUrl;
                break;
            }

            case qaDetail: {
                content = "向你推荐：" + title + " @悦游盒子 " + targetUrl;
                break;
            }
        }

        // Any exception from building or starting the intent turns off the loading state and shows
        // a failure toast.
        try {
            Intent smsIntent = BravimexItem.createSmsIntent(content);
            context.startActivity(smsIntent);
        } catch (Exception e) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToastText(context, "设备短信服务异常，分享失败");
            e.printStackTrace();
        }

        if (shareType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Same behavior as onPopupKey; the popup branch of showShareGrid uses it.
     */
    private boolean onShareGhKey(ShareListener listener, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 取消分享，点击返回键
            if (popupWindowRef.get() != null && popupWindowRef.get().isShowing()) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismissPopup();
            }
        }
        return false;
    }

    /**
     * One listener serves both QQ calls and reads the static fields when the callback arrives, so
     * content set again before a result arrives changes what gets reported.
     */
    public IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, R.string.share_success_hint);
            // 分享成功事件
            ShareReporter.reportShareResult(shareTag, currentShareType.getName(),
                    "success", shareEntity.getShareUrl(), shareEntity.getShareTitle(),
                    shareEntity.getSummary(), entityId);

            // QQ maps to the friend label, and any other value, including a stale one, maps to the
            // zone label.
            String channelName;

            if (shareChannel == ShareChannel.qq) {
                channelName = "QQ好友";
            } else {
                channelName = "QQ空间";
            }

            // Article types get both a generic result event and a tracked success; gameCollection
            // gets its own success events keyed by the snapshot title and entityId.
            if (additionalParams != null && (currentShareType == ShareType.askNormal || currentShareType == ShareType.communityArticle || currentShareType == ShareType.video)) {
                EventTracker2.reportShareResult(additionalParams, true);

                SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), channelName, "分享成功");

            } else if (currentShareType == ShareType.gameCollection) {
                EventTracker2.reportGameCollect("click_game_collect_detail_favorite_success", shareEntity.getShareTitle(), entityId, channelName);
                SensorsBridge.trackEventArgs("GameCollectDetailShareClickSuccess", "game_collect_title", shareEntity.getShareTitle(), "game_collect_id", entityId, "share_type", channelName);
            }

            // Posted only on success; valueOf needs a ShareHelper.ShareType constant with the same
            // name as currentShareType.
            EventBus.getDefault().post(new EBShare(ShareHelper.ShareType.valueOf(currentShareType.name()), channelName));
        }

        @Override
        public void onError(UiError e) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, R.string.share_fail_hint);
            // 分享失败事件
            ShareReporter.reportShareResult(shareTag, currentShareType.getName(),
                    "fail", shareEntity.getShareUrl(), shareEntity.getShareTitle(),
                    shareEntity.getSummary(), entityId);

            if (additionalParams != null && (currentShareType == ShareType.askNormal || currentShareType == ShareType.communityArticle || currentShareType == ShareType.video)) {
                EventTracker2.reportShareResult(additionalParams, false);

                SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), shareTag, "分享失败");
            }
        }

        @Override
        public void onCancel() {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, R.string.share_cancel_hint);
            // 分享取消事件
            ShareReporter.reportShareResult(shareTag, currentShareType.getName(),
                    "cancel", shareEntity.getShareUrl(), shareEntity.getShareTitle(),
                    shareEntity.getSummary(), entityId);

            // Cancel is reported as a false result for the three article types.
            if (currentShareType == ShareType.askNormal || currentShareType == ShareType.communityArticle || currentShareType == ShareType.video) {
                EventTracker2.reportShareResult(additionalParams, false);
            }
        }

        @Override
        public void onWarning(int i) {
        }
    };


    /**
     * Loads the image, builds a thumbnail from it and sends the request; the request is sent only
     * from onFirst, and onSecond does nothing.
     */
    public final void sendWxMessage(String imageUrl, final WXMediaMessage msg, final SendMessageToWX.Req req) {
        ImageUtils.loadBitmap(imageUrl, new PairListener<Bitmap, Boolean>() {
            @Override
            public void onFirst(Bitmap bitmap) {
                // Video covers are center-cropped to a square whose side is the shorter edge, so
                // 1280×720 becomes 720×720.
                if (shareType == ShareType.video) {
                    int dimension = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, dimension, dimension);
                }

                // 32 is passed as the target size in kilobytes for the thumbnail.
                Bitmap thumbBmp = BitmapUtils.compressBitmapToKb(bitmap, 32);

                // 问答以外的类型给缩略图加上白色背景
                if (shareType == ShareType.askNormal || shareType == ShareType.askInvite) {
                    msg.thumbData = ImageUtils.toPngBytes(thumbBmp, true);
                } else {
                    // Paints the thumbnail over opaque white, so transparent pixels come out white
                    // in the PNG bytes.
                    Bitmap transformBitmap = addWhiteBackground(thumbBmp);
                    msg.thumbData = ImageUtils.toPngBytes(transformBitmap, true);
                }

                wxApi.sendReq(req);
            }

            @Override
            public void onSecond(Boolean aBoolean) {

            }
        });
    }

    /**
     * For example, type "webpage" at time 123 gives "webpage123"; a null type gives the time
     * alone.
     */
    public final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }


    /**
     * Inner class that reads the outer label and icon arrays and calls the outer channel methods
     * directly.
     */
    public class ShareRecyclerViewAdapter extends RecyclerView.Adapter<ShareRecyclerViewAdapter.ViewHolder> {

        public ItemClickListener listener;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public ImageView icon;
            public TextView label;

            public ViewHolder(View itemView) {
                super(itemView);

                // Expects the item layout's root to be a LinearLayout with the icon as child 0 and
                // the label as child 1; any other structure throws ClassCastException.
                container = (LinearLayout) itemView;
                icon = (ImageView) container.getChildAt(0);
                label = (TextView) container.getChildAt(1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.icon.setImageResource(shareIcons[position]);
            holder.label.setText(shareLabels[position]);
            // A new click handler is attached on every bind, replacing the previous one for a
            // recycled holder.
            holder.itemView.setOnClickListener(v -> handleClick(holder, v));
        }

        private void handleClick(ViewHolder holder, View v) {
            // The outer listener is notified first with the adapter position; the switch then runs
            // the slot's action, and in this fixed list both position calls give the same index.
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }

            switch (holder.getPosition()) {
                case 0: {
                    shareToWechat();
                    break;
                }
                case 1: {
                    shareToWechatMoments();
                    break;
                }
                case 2: {
                    shareToQq();
                    break;
                }
                case 3: {
                    shareToQzone();
                    break;
                }
                case 4: {
                    shareToWeibo();
                    break;
                }
                case 5: {
                    shareBySms();
                    break;
                }
                case 6: {
                    // For shareGh, slot 6 reports its attempt and success here and then opens
                    // mail; every other type goes through copyLink, which sends its own reports.
                    shareTag = "copy_link";
                    // 点击复制链接
                    if (shareType == ShareType.shareGh) {
                        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                                targetUrl, title, summary, entityId);

                        ShareReporter.reportShareResult(shareTag, currentShareType.getName(),
                                "success", targetUrl, title, summary, entityId);
                    }

                    // askInvite copies the title, a fixed separator with the app name, and the URL
                    // with no space before it.
                    if (shareType == ShareType.askInvite) {
                        String text = title + " - 悦游盒子" + targetUrl;  // 分享文本格式：【问题标题】 - 应用名【链接】
                        copyLink(text);
                    } else if (shareType == ShareType.askNormal || shareType == ShareType.answerNormal) {
                        copyLink(targetUrl);
                    } else if (shareType != ShareType.shareGh) {
                        copyLink(targetUrl);
                    } else {
                        // Any exception from building or starting the mail intent is printed and
                        // shown as a failure toast.
                        try {
                            Intent mailIntent = BravimexItem.createEmailIntent();
                            context.startActivity(mailIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastText(context, "设备邮件服务异常，分享失败");
                        }
                    }
                    break;
                }
                case 7: {
                    // Slot 7 closes the popup for normal types; for shareGh it is the copy-link
                    // slot.
                    if (shareType != ShareType.shareGh) {
                        dismissPopup();
                    } else {
                        copyLink(targetUrl);
                    }
                    break;
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

            // Inflated with the outer class's application context, not the activity's.
            View v = LayoutInflater.from(context).inflate(R.layout.share_popup_item, viewGroup, false);

            return new ViewHolder(v);
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // Always eight, the length of the label array.
            return shareLabels.length;
        }
    }

    /**
     * Receives the adapter position of the tapped slot, from 0 to 7.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * onSuccess receives the tapped slot's label rather than a ShareType; only grid clicks and the
     * back key call this listener.
     */
    public interface ShareListener {
        void onCancel();

        void onSuccess(String shareType);
    }


    public final String toHttps(String url) {
        if (url.startsWith("http://")) {
            url = url.replace("http://", "https://");
        }
        return url;
    }

    /**
     * Creates an opaque white ARGB_8888 bitmap of the same size and draws the original over it;
     * for 100×100 the fill loop writes 10000 ints. The save and restore with nothing between them
     * do not change the result.
     */
    public Bitmap addWhiteBackground(Bitmap origin) {
        int[] pixels = new int[origin.getWidth() * origin.getHeight()];

        for (int i = 0; i < origin.getWidth() * origin.getHeight(); i++) {
            pixels[i] = 0xFFFFFFFF;
        }

        Bitmap bgBitmap = Bitmap.createBitmap(pixels, origin.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap finalBitmap = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_8888);

        // 白色背景，前景图片
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.drawBitmap(origin, 0, 0, null);
        canvas.save();
        canvas.restore();

        return finalBitmap;
    }

    // 按比例缩放到约 9KB，超出时继续按 0.9 倍缩小
    public static Bitmap compressImage(Bitmap bitmap) {
        // The first pass encodes at JPEG quality 100 to size S and scales both sides by
        // sqrt(9216/S), since byte size roughly follows pixel area: S = 36864 gives a scale of
        // 0.5. When S is under 9216 the scale is above 1 and the bitmap grows.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        float scale = (float) Math.sqrt(9216.0F / output.toByteArray().length);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        output.reset();
        result.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Each pass cuts the pixel area to 0.81 of the previous one and re-encodes, until the JPEG
        // is at most 9216 bytes.
        while (output.toByteArray().length > 9216) {
            System.out.println(output.toByteArray().length);
            matrix.setScale(0.9F, 0.9F);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            output.reset();
            result.compress(Bitmap.CompressFormat.JPEG, 100, output);
        }
        return result;
    }

    /**
     * Sets the copy tag and reports both the attempt and success at once, since copying has no
     * later result. Non-shareGh types copy, toast and close the popup; shareGh copies with a
     * longer hint and keeps its embedded grid.
     */
    public void copyLink(String link) {
        shareTag = "copy_link";

        // 点击复制链接
        ShareReporter.reportShareType(shareTag, currentShareType.getName(),
                targetUrl, title, summary, entityId);
        ShareReporter.reportShareResult(shareTag, currentShareType.getName(),
                "success", targetUrl, title, summary, entityId);

        if (additionalParams != null && (currentShareType == ShareType.video || currentShareType == ShareType.communityArticle || currentShareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "复制链接");

            SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(), additionalParams.getContentId(),
                    additionalParams.getBbsId(), additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "复制链接", "分享成功");
        }

        if (shareType != ShareType.shareGh) {
            ExtensionsKt.copyTextAndToast(link, "复制成功");
            dismissPopup();
        } else {
            ExtensionsKt.copyTextAndToast(link, "复制成功，请到微信/QQ粘贴分享");
        }
    }

}
