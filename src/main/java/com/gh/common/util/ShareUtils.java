/*
 * Shares a link with a title, summary and cover image to WeChat chats, WeChat Moments, QQ, Qzone,
 * Weibo, SMS or the clipboard, and shows the picker for it. Every entry point (showSharePopup,
 * showShareGrid, prepareShare, shareByType) first stores the link data in the singleton's fields
 * and in static fields, then reports the entrance. The shareTo methods and the grid adapter read
 * that stored state, so one of those entry points must run before any shareTo call. WeChat
 * requests wait until the cover image has loaded, been shrunk and turned into bytes, while QQ and
 * Qzone results come back through uiListener, which reads the static fields to report and post an
 * event. The picker is either a full-screen popup or, for the app-share entrance, a grid added
 * straight into the given root view, which is why the share methods close the popup for every
 * entrance except that one.
 */
package com.gh.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.WeiBoShareActivity;
import com.gh.gamecenter.common.entity.ShareEntity;
import com.gh.gamecenter.common.eventbus.EBShare;
import com.fenvifen.utils.Utils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.gh.gamecenter.R;
import app.tracking.ShareHelper;
import ui.events.PairListener;
import app.tracking.ShareReporter;
import app.utils.BravimexItem;

public class ShareUtils {

    /**
     * Channel key that the grid's click handler sets before a share starts; uiListener and
     * copyLink report it with the result. The entry points leave it unchanged, so a share started
     * another way reports whatever value was set last.
     */
    public static String shareChannel = ""; //分享渠道
    /**
     * Link, title and summary captured when an entry point runs. uiListener reports from this
     * object rather than from the instance fields, which the share methods may later change by
     * adding suffixes to the title.
     */
    public static ShareEntity shareEntity;
    /**
     * Static copy of the current entrance, read by uiListener and by the report calls; every entry
     * point sets it to the same value as the entrance field.
     */
    public static ShareEntrance shareEntrance;
    public static String shareSource = "";
    private static ShareUtils instance;
    /**
     * The icon and label arrays are indexed together by grid position 0 to 7. showShareGrid
     * rewrites slots 6 and 7 depending on the entrance, and the adapter and dispatchCallback read
     * the arrays afterwards.
     */
    private int[] shareIcons = new int[]{
            R.drawable.ic_share_wechat,
            R.drawable.ic_share_moments,
            R.drawable.ic_share_qq,
            R.drawable.ic_share_qzone,
            R.drawable.ic_share_sina_weibo,
            R.drawable.ic_share_message,
            R.drawable.ic_share_copy_link,
            R.drawable.ic_close};
    private String[] shareLabels = new String[]{"微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博", "短信", "复制链接", "取消"};
    private Context context;
    private Tencent tencent;
    private IWXAPI wxApi;
    /**
     * Weak references, so the singleton does not keep the host Activity or the popup alive; the
     * QQ, Qzone and Weibo paths skip the share when the Activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<PopupWindow> popupWindow;
    private String shareUrl;
    private String imageUrl;
    private String shareTitle;
    private String shareSummary;
    private ShareEntrance entrance;

    /**
     * Keeps the application context rather than the one passed in, and creates the QQ and WeChat
     * API clients once for the lifetime of the singleton.
     */
    private ShareUtils(Context context) {
        this.context = context.getApplicationContext();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.context);
        wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Creates the single instance lazily on the first call; the Context passed on any later call
     * is ignored.
     */
    public static ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils(context);
        }
        return instance;
    }

    /**
     * Returns true when either of the two listed Tencent package names is installed; a null
     * package list gives false.
     */
    public static boolean isQqInstalled(Context activity) {
        final List<PackageInfo> packageInfoList = PackageUtils.getInstalledPackages(activity, 0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                final String packageName = packageInfoList.get(i).packageName;
                if ("com.tencent.mobileqq".equals(packageName) || "com.tencent.tim".equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shares a fixed invitation title and summary, using the image URL from the icon_url string
     * resource, under the inviteFriends entrance. platformName picks the target: wechat, qq,
     * qq_zone, wechat_moments or weibo. Any other value still stores the state and reports the
     * entrance, but shares nothing. Returns at once when the Activity is finishing.
     */
    public void shareByType(Activity activity, String shareUrl, String platformName) {
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        imageUrl = activity.getString(R.string.icon_url);
        this.shareUrl = shareUrl;
        shareSummary = "卡牌神器，海量游戏下载，积分大礼，等你尝鲜";
        shareTitle = "推荐一款好玩的游戏下载APP【光环助手】";
        entrance = ShareUtils.ShareEntrance.inviteFriends;
        shareEntrance = ShareUtils.ShareEntrance.inviteFriends;
        shareSource = "";
        shareEntity = new ShareEntity(this.shareUrl, shareTitle, shareSummary);
        ShareReporter.reportEntranceSource(entrance.getName(), this.shareUrl, shareTitle, shareSummary, shareSource);
        switch (platformName) {
            case "wechat":
                shareToWechat();
                break;
            case "qq":
                shareToQq();
                break;
            case "qq_zone":
                shareToQqZone();
                break;
            case "wechat_moments":
                shareToWechatMoments();
                break;
            case "weibo":
                shareToWeibo();
                break;
        }
    }

    /**
     * Stores the share state and shows the five-button layout as a full-screen focusable popup.
     * Each button calls its shareTo method directly, without setting shareChannel or sending a
     * channel report.
     */
    public void showSharePopup(Activity activity, View rootView, String shareUrl, String imageUrl, String title, final String summary,
                               final ShareEntrance entrance, String source, final ShareCallBack callBack) {
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        this.shareSummary = summary;
        this.shareTitle = title;
        this.entrance = entrance;
        shareEntrance = entrance;
        shareSource = source;

        shareEntity = new ShareEntity(shareUrl, title, summary);

        ShareReporter.reportEntranceSource(this.entrance.getName(), this.shareUrl, shareTitle, shareSummary, source);

        View menuView = View.inflate(activityRef.get(), R.layout.dialog_share, null);
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        View shareWechat = menuView.findViewById(R.id.share_wechat);
        View shareWechatMoment = menuView.findViewById(R.id.share_wechat_moment);
        View shareQq = menuView.findViewById(R.id.share_qq);
        View shareQqZone = menuView.findViewById(R.id.share_qq_zone);
        View shareWeibo = menuView.findViewById(R.id.share_weibo);
        shareWechat.setOnClickListener(this::onWechatClick);
        shareWechatMoment.setOnClickListener(this::onMomentsClick);
        shareQq.setOnClickListener(this::onQqClick);
        shareQqZone.setOnClickListener(this::onQqZoneClick);
        shareWeibo.setOnClickListener(this::onWeiboClick);
        SharePopupWindow popup = new SharePopupWindow(menuView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow = new WeakReference<>(popup);
        // Clipping is turned off so the window may extend past the top of the screen when it is
        // shifted up below.
        popup.setClippingEnabled(false);
        // With a translucent status bar, the popup moves up by the bar height so the overlay also
        // covers the bar; for example, a 72 px bar gives y = -72. Otherwise y stays 0.
        int offset = -DisplayUtils.getStatusBarHeight(activity.getResources());

        boolean hideStatusBar = DisplayUtils.isTranslucentStatusBar(activity);
        if (!hideStatusBar) offset = 0;
        // A failure to show the window is only printed; the listeners below are still set.
        try {
            popup.showAtLocation(rootView, 0, 0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A tap on the menu's own background closes it; taps on the buttons are taken by their own
        // listeners.
        menuView.setOnClickListener(this::onDismissClick);
        // menuView was made focusable above so that this key listener can receive Back.
        menuView.setOnKeyListener((v, keyCode, event) -> onKeyBack(callBack, v, keyCode, event));
    }

    private void onWechatClick(View v) {
        shareToWechat();
    }

    private void onMomentsClick(View v) {
        shareToWechatMoments();
    }

    private void onQqClick(View v) {
        shareToQq();
    }

    private void onQqZoneClick(View v) {
        shareToQqZone();
    }

    private void onWeiboClick(View v) {
        shareToWeibo();
    }

    private void onDismissClick(View v) {
        dismissPopup();
    }

    /**
     * Acts only on the first Back press (repeat count 0) while the popup is showing: it notifies
     * onCancel, then closes the popup. Returns false, so the key event is never marked as
     * consumed.
     */
    private boolean onKeyBack(ShareCallBack callBack, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && popupWindow.get() != null
                && popupWindow.get().isShowing()) {
            if (callBack != null) {
                callBack.onCancel();
            }
            dismissPopup();
        }
        return false;
    }

    /**
     * 兼容性分享弹窗
     *
     * @param activity   承载的 Activity
     * @param rootView   RootView
     * @param shareUrl   分享Url
     * @param imageUrl   imageUrl
     * @param title      标题
     * @param summary    文案描述
     * @param entrance   区别不同入口
     * @param source     来源
     * @param shareCallBack 分享回调
     */
    public void showShareGrid(Activity activity, View rootView, String shareUrl, String imageUrl,
                              String title, final String summary, final ShareEntrance entrance,
                              String source, final ShareCallBack shareCallBack) {
        // Unlike showSharePopup, the picker here is an eight-cell grid, and each click both
        // notifies shareCallBack and starts the share through the adapter.
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        this.shareSummary = summary;
        this.shareTitle = title;
        this.entrance = entrance;
        shareEntrance = entrance;
        shareSource = source;
        shareEntity = new ShareEntity(shareUrl, title, summary);

        ShareReporter.reportEntranceSource(this.entrance.getName(), this.shareUrl, shareTitle, shareSummary, source);

        final View menuView = View.inflate(activityRef.get(), R.layout.popupwindow_share_grid, null);
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);

        final RecyclerView gridView = menuView.findViewById(R.id.share_grid);
        gridView.setPadding(DisplayUtils.dip2px(context, 20), DisplayUtils.dip2px(context, 10), DisplayUtils.dip2px(context, 20), 0);
        // Four columns with vertical scrolling turned off, so the eight cells lay out as two fixed
        // rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridView.setLayoutManager(layoutManager);
        final ShareRecyclerViewAdapter adapter = new ShareRecyclerViewAdapter();
        gridView.setAdapter(adapter);
        // The adapter calls this listener before it runs the share for the clicked cell.
        adapter.setOnItemClickListener(position -> dispatchCallback(shareCallBack, position));

        // For the app-share entrance the grid is added into rootView itself, which must then be a
        // RelativeLayout or the cast throws. No popup is created and no Back handler is set. Slot
        // 6 becomes mail and slot 7 copy-link, instead of copy-link and cancel.
        if (this.entrance == ShareEntrance.shareGh) {
            ((RelativeLayout) rootView).addView(menuView);
            shareLabels[6] = "邮件";
            shareIcons[6] = R.drawable.ic_share_mail;
            shareLabels[7] = "复制链接";
            shareIcons[7] = R.drawable.ic_share_copy_link;
        } else {
            shareLabels[6] = "复制链接";
            shareIcons[6] = R.drawable.ic_share_copy_link;
            shareLabels[7] = "取消";
            shareIcons[7] = R.drawable.ic_close;

            // Other entrances show the grid as a full-screen popup that animates from the bottom,
            // with the same status-bar offset rule as showSharePopup.
            SharePopupWindow popup = new SharePopupWindow(menuView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow = new WeakReference<>(popup);
            popup.setAnimationStyle(R.style.AnimBottomPopup);
            popup.setClippingEnabled(false);

            int offset = -DisplayUtils.getStatusBarHeight(activity.getResources());
            boolean hideStatusBar = DisplayUtils.isTranslucentStatusBar(activity);
            if (!hideStatusBar) {
                offset = 0;
            }
            try {
                popup.showAtLocation(rootView, 0, 0, offset);
            } catch (Exception e) {
                e.printStackTrace();
            }

            menuView.setOnClickListener(this::onMaskClick);
            menuView.setOnKeyListener((v, keyCode, event) -> handleKey(shareCallBack, v, keyCode, event));
        }
    }

    /**
     * Does nothing when there is no callback. Index 7, the last slot, reports onCancel whatever
     * label sits there; any other index reports onSuccess with the label at that index, so index 2
     * gives the QQ friends label.
     */
    private void dispatchCallback(ShareCallBack shareCallBack, int position) {
        if (shareCallBack == null) {
            return;
        }
        if (position == shareLabels.length - 1) {
            shareCallBack.onCancel();
            return;
        }
        shareCallBack.onSuccess(shareLabels[position]);
    }

    private void onMaskClick(View v) {
        ShareUtils.this.dismissPopup();
    }

    /**
     * Same Back handling as onKeyBack, using the grid's callback.
     */
    private boolean handleKey(ShareCallBack shareCallBack, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && popupWindow.get() != null
                && popupWindow.get().isShowing()) {
            if (shareCallBack != null) {
                shareCallBack.onCancel();
            }
            dismissPopup();
        }
        return false;
    }

    /**
     * @param activity   承载的Activity
     * @param shareUrl   分享的内容链接
     * @param imageUrl   封面图的url
     * @param title      标题
     * @param summary    描述文本
     * @param entrance   区别不同的分享区域
     * @param source     来源
     * @param shareCallBack 分享回调
     */
    public void prepareShare(Activity activity, String shareUrl, String imageUrl, String title, final String summary,
                             final ShareEntrance entrance, String source, final ShareCallBack shareCallBack) {
        // Only stores the share state and reports the entrance, without showing a picker; callers
        // can then call a shareTo method directly.
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        this.shareSummary = summary;
        this.shareTitle = title;
        this.entrance = entrance;
        shareEntrance = entrance;
        shareSource = source;
        shareEntity = new ShareEntity(shareUrl, title, summary);

        ShareReporter.reportEntranceSource(this.entrance.getName(), this.shareUrl, shareTitle, shareSummary, source);
    }

    /**
     * 分享入口
     *
     * @param activity   承载的Activity
     * @param rootView   承载弹窗的RootView
     * @param shareUrl   分享的内容链接
     * @param imageUrl   封面图的url
     * @param title      标题
     * @param summary    描述文本
     * @param entrance   区别不同的分享区域
     * @param source     来源
     */
    public void share(Activity activity, View rootView, String shareUrl, String imageUrl, String title, final String summary,
                      final ShareEntrance entrance, String source) {
        // Shows the grid with no callback, so clicks start shares without notifying anyone.
        showShareGrid(activity, rootView, shareUrl, imageUrl, title, summary, entrance, source, null);
    }

    /**
     * Adds a suffix that depends on the entrance to the stored title, then asks the QQ SDK to
     * share a link (req_type 1) with the image URL and app name; the result arrives in uiListener.
     * The suffix is written back into shareTitle, which getShareContent and later share calls
     * read.
     */
    public void shareToQq() {
        Utils.toast(context, R.string.ui_shell_sharing);
        final Bundle params = new Bundle();
        switch (entrance) {
            case plugin:    //插件、游戏详情页
            case game:
                shareTitle += "_要好玩上光环";
                break;
            case video:
            case askNormal: //问题回答详情页
            case answerNormal:
            case communityArticle: //社区文章详情页
                shareTitle = shareTitle + " - " + "光环助手";
                break;
        }
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putInt("req_type", 1);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", context.getString(R.string.app_name));

        // If the Activity has been collected, nothing is sent, but the popup is still closed
        // below.
        Activity activity = activityRef.get();
        if (activity != null) {
            tencent.shareToQQ(activity, params, uiListener);
        }

        // The app-share grid lives inside rootView rather than in a popup, so it is left open.
        if (entrance != ShareEntrance.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Stops with a toast when the WeChat package is absent. Otherwise it builds a webpage message
     * for a chat and hands it to loadThumbnailAndSend, which sends it once the cover is ready; the
     * popup closes right away without waiting for that.
     */
    public void shareToWechat() {
        Utils.toast(context, R.string.ui_shell_sharing);
        if (!PackageHelper.INSTANCE.getInstalledPackages().contains("com.tencent.mm")) {
            Utils.toast(context, "没安装微信，分享失败");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        webpage.webpageUrl = shareUrl;
        switch (entrance) {
            case plugin:    //插件、游戏详情页
            case game:
                shareTitle += "_要好玩上光环";
                break;
            case video:
            case askNormal: //问题回答详情页
            case answerNormal:
            case communityArticle: //社区文章详情页
                shareTitle = shareTitle + " - " + "光环助手";
                break;
        }
        // The title follows the same suffix rule as shareToQq. Below, a summary of 1500 characters
        // is cut to its first 1024, while null or shorter summaries pass through unchanged.
        msg.title = shareTitle;

        // 描述长度截取为 1024
        msg.description = !TextUtils.isEmpty(shareSummary) && shareSummary.length() > 1024
                ? shareSummary.substring(0, 1024) : shareSummary;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createUniqueId("webpage");
        req.message = msg;
        // Scene 0 targets a chat; shareToWechatMoments uses 1 for Moments.
        req.scene = 0;
        loadThumbnailAndSend(imageUrl, msg, req);

        if (entrance != ShareEntrance.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Appends the current time in milliseconds to the type, giving "webpage" followed by that
     * count, or the bare count when the type is null.
     */
    private String createUniqueId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Loads the cover asynchronously. The request is sent only from onFirst, after the bitmap has
     * been cropped, shrunk and turned into bytes; onSecond sends nothing. The request and message
     * captured here are what gets sent, but entrance is read when the image arrives, so a later
     * entry point can change which processing applies.
     */
    private void loadThumbnailAndSend(String thumb, WXMediaMessage message, SendMessageToWX.Req req) {
        ImageUtils.getBitmap(thumb, new PairListener() {
            @Override
            public void onFirst(Object o) {
                Bitmap bitmap = (Bitmap) o;
                if (entrance == ShareEntrance.video) {
                    // Video covers are cropped to a centred square of the shorter side, so
                    // 1280x720 becomes 720x720.
                    int edge = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, edge, edge);
                }
                Bitmap images = compressThumbnail(bitmap);
                // 问答入口以外的缩略图加入白色背景
                if (entrance != ShareEntrance.askNormal && entrance != ShareEntrance.askInvite) {
                    bitmap = addWhiteBackground(images);
                    message.thumbData = ImageUtils.bitmapToBytes(bitmap, true);
                } else {
                    message.thumbData = ImageUtils.bitmapToBytes(images, true);
                }
                wxApi.sendReq(req);
            }

            @Override
            public void onSecond(Object o) {

            }
        });
    }

    /**
     * Shrinks a bitmap until its quality-100 JPEG is at most 9216 bytes. The first pass scales
     * both sides by the square root of 9216 over the current JPEG size, because file size follows
     * area: a 36864-byte image gives a ratio of 0.5, which halves each side. An image already
     * under the limit gets a ratio above 1 and is enlarged first.
     */
    public static Bitmap compressThumbnail(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        float ratio = (float) Math.sqrt(9216.0f / baos.toByteArray().length);

        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        baos.reset();
        result.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // JPEG size does not follow area exactly, so each pass scales both sides by 0.9 (area
        // times 0.81) and re-encodes until the bytes fit.
        while (baos.toByteArray().length > 9216) {
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            baos.reset();
            result.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        }
        return result;
    }

    /**
     * 给一切都是透明的给位图添加一个白色背景
     *
     * @param bitmap 原位图
     * @return 返回前条带白色背景
     */
    public Bitmap addWhiteBackground(Bitmap bitmap) {
        // Builds an opaque white bitmap of the same size as the source and draws the source over
        // it, so transparent pixels show white. The source is offset by half of height minus width
        // on both axes, which is 0 for a square input.
        int[] bitmapArray;
        bitmapArray = new int[bitmap.getWidth() * bitmap.getHeight()];
        for (int i = 0; i < bitmapArray.length; i++) {
            bitmapArray[i] = 0xffffffff;
        }
        Bitmap bitmap1 = Bitmap.createBitmap(bitmapArray, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap, (bitmap.getHeight() - bitmap.getWidth()) / 2, (bitmap.getHeight() - bitmap.getWidth()) / 2, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    /**
     * Works like shareToQq but for Qzone: req_type 0, the image URL wrapped in a list, and the
     * summary added only when it is not empty. Here game gets a different suffix and plugin gets
     * none.
     */
    public void shareToQqZone() {
        Utils.toast(context, R.string.ui_shell_sharing);
        Bundle params = new Bundle();
        switch (entrance) {
            case game:
                shareTitle += "_光环助手";
                break;
            case video:
            case askNormal:  //问题回答详情页
            case answerNormal:
            case communityArticle:  //社区文章详情页
                shareTitle = shareTitle + " - " + "光环助手";
                break;
        }
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        if (!TextUtils.isEmpty(shareSummary)) {
            params.putString("summary", shareSummary);
        }
        params.putString("title", shareTitle);
        params.putInt("req_type", 0);
        params.putString("targetUrl", shareUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", context.getString(R.string.app_name));

        Activity activity = activityRef.get();
        if (activity != null) {
            tencent.shareToQzone(activity, params, uiListener);
        }

        if (entrance != ShareEntrance.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Same as shareToWechat but for Moments (scene 1). The suffixed title goes only into the
     * message, leaving shareTitle untouched, and no description is set.
     */
    public void shareToWechatMoments() {
        Utils.toast(context, R.string.ui_shell_sharing);
        if (!PackageHelper.INSTANCE.getInstalledPackages().contains("com.tencent.mm")) {
            Utils.toast(context, "没安装微信，分享失败");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        webpage.webpageUrl = shareUrl;
        switch (entrance) {
            case plugin:    //插件、游戏
            case game:
                msg.title = shareTitle + "_要好玩上光环";
                break;
            case video:
            case askNormal: //问题回答详情页
            case answerNormal:
            case communityArticle:  //社区文章详情页
                msg.title = shareTitle + " - " + "光环助手";
                break;
            default:
                msg.title = shareTitle;
                break;
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = createUniqueId("webpage");
        request.message = msg;
        request.scene = 1;
        loadThumbnailAndSend(imageUrl, msg, request);

        if (entrance != ShareEntrance.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Registers the Weibo SDK with its app key, redirect URL and scopes on every call, then hands
     * the share to WeiBoShareActivity, passing the enum constant's name as the entrance.
     */
    public void shareToWeibo() {
        WbSdk.install(context, new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.sina.com", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        // For QA detail the link is folded into the title and the summary is cleared, both in the
        // stored fields.
        if (entrance == ShareEntrance.qaDetail) {
            shareTitle = "向你推荐：" + shareTitle + " @光环助手 " + shareUrl;
            shareSummary = "";
        }
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivity(WeiBoShareActivity.getIntent(activity, shareUrl,
                    imageUrl, shareTitle, shareSummary, entrance.toString()));
        }

        if (entrance != ShareEntrance.shareGh) {
            dismissPopup();
        }
    }

    /**
     * 短信分享
     */

    public void shareBySms() {
        // Builds one text per entrance with the link appended. For example, tools, news and web
        // get the title and URL with nothing between them, while the default case, which covers
        // userHome and inviteFriends, sends the title alone without the link.
        String title;
        switch (entrance) {
            case plugin:
            case game:
                title = "向你推荐：" + shareTitle + "_光环助手：" + shareUrl;
                break;
            case askNormal:
            case answerNormal:
            case video:
            case askInvite:
            case communityArticle:
                title = shareTitle + " - " + "光环助手" + shareUrl;
                break;
            case tools:
            case news:
            case web:
                title = shareTitle + shareUrl;
                break;
            case shareGh:
                title = "这个App可以下载各种热门卡牌手游的加速版，绿色安全，超级省心，做日常效率提高3-5倍！光环助手官网地址：" + shareUrl;
                break;
            case qaDetail:
                title = "向你推荐：" + shareTitle + " @光环助手 " + shareUrl;
                break;
            default:
                title = shareTitle;
                break;
        }
        // A missing SMS handler or any other failure is caught and shown as a toast; the popup
        // still closes.
        try {
            final Intent intent = BravimexItem.createSmsIntent(title);
            context.startActivity(intent);
        } catch (Exception e) {
            Utils.toast(context, "设备短信服务异常，分享失败");
            e.printStackTrace();
        }

        if (entrance != ShareEntrance.shareGh) {
            dismissPopup();
        }
    }

    /**
     * 复制链接分享
     */

    public void copyLink(String shareUrl) {
        // The text copied is the argument, which may differ from the stored link, since the grid
        // passes title plus link for askInvite. The report uses the stored link and the static
        // entrance.
        shareChannel = "copy_link";
        ShareReporter.reportShareType("copy_link", shareEntrance.getName(), this.shareUrl, shareTitle, shareSummary, shareSource);

        // For app share the toast asks the user to paste into WeChat or QQ, and the embedded grid
        // stays.
        if (entrance != ShareEntrance.shareGh) {
            com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(shareUrl, "复制成功");
            dismissPopup();
        } else {
            com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(shareUrl, "复制成功，请到微信/QQ粘贴分享");
        }
    }

    /**
     * Returns the stored title, including any suffix the share methods have added.
     */
    public String getShareContent() {
        return shareTitle;
    }

    /**
     * Does nothing when no popup has been shown or the popup has been collected.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.get() != null) {
            popupWindow.get().dismiss();
        }
    }

    /**
     * Reports grid choices: onSuccess receives the clicked cell's label, and onCancel is called
     * for the last cell or a Back press.
     */
    public interface ShareCallBack {
        void onSuccess(String tag);

        void onCancel();
    }

    /**
     * Identifies where a share started. The name is the label sent in reports and energy-task
     * calls; game and plugin share one label.
     */
    public enum ShareEntrance {
        news("资讯文章"),
        game("游戏详情"), // 该类型区分游戏和插件详情页
        plugin("游戏详情"),//同上
        tools("工具箱"),
        askInvite("邀请回答"),
        askNormal("问题详情"),
        answerNormal("回答详情"),
        shareGh("APP分享"),  //该类型为APP分享
        communityArticle("文章详情"), //该类型为社区文章详情页
        video("视频"),
        web("web链接"), // 该类型为网页
        userHome("个人主页"), // 该类型为个人主页
        qaDetail("QA内容详情"),
        inviteFriends("邀请好友"); // 邀请好友

        private String name;

        ShareEntrance(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Binds the eight icon and label slots into grid cells. A click records the channel and
     * reports it, then calls the matching share method.
     */
    private class ShareRecyclerViewAdapter extends RecyclerView.Adapter<ShareRecyclerViewAdapter.ViewHolder> {

        private OnItemClickListener itemClickListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View shareView = LayoutInflater.from(context)
                    .inflate(R.layout.item_share, parent, false);
            return new ViewHolder(shareView);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Reads the shared arrays at bind time, so the slot changes showShareGrid makes are
            // what the cells display.
            holder.icon.setImageResource(shareIcons[position]);
            holder.label.setText(shareLabels[position]);

            holder.itemView.setOnClickListener(view -> handleItemClick(position, holder, view));
        }

        /**
         * The outer listener receives the adapter position, then the switch runs on the holder's
         * position; both come from the same holder.
         */
        private void handleItemClick(int position, ViewHolder holder, View v) {
            if (entrance == ShareEntrance.shareGh) {
                // A click under app share also sends an analytics event that carries the label.
                MtaHelper.onEvent("我的光环_新", new String[]{"分享光环", shareLabels[position]});
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }

            // Positions 0 to 4 each set shareChannel and send an analytics event and a channel
            // report before sharing, so uiListener sees the new channel.
            switch (holder.getPosition()) {
                case 0:
                    shareChannel = "wechat_friend";
                    MtaHelper.onEvent("内容分享", new String[]{"微信好友", shareTitle});
                    ShareReporter.reportShareType(shareChannel, shareEntrance.getName(), shareUrl, shareTitle, shareSummary, shareSource);
                    shareToWechat();
                    break;
                case 1:
                    shareChannel = "wechat_moment";
                    MtaHelper.onEvent("内容分享", new String[]{"微信朋友圈", shareTitle});
                    ShareReporter.reportShareType(shareChannel, shareEntrance.getName(), shareUrl, shareTitle, shareSummary, shareSource);
                    shareToWechatMoments();
                    break;
                case 2:
                    shareChannel = "qq_friend";
                    MtaHelper.onEvent("内容分享", new String[]{"QQ好友", shareTitle});
                    ShareReporter.reportShareType(shareChannel, shareEntrance.getName(), shareUrl, shareTitle, shareSummary, shareSource);
                    shareToQq();
                    break;
                case 3:
                    shareChannel = "qq_zone";
                    MtaHelper.onEvent("内容分享", new String[]{"QQ空间", shareTitle});
                    ShareReporter.reportShareType(shareChannel, shareEntrance.getName(), shareUrl, shareTitle, shareSummary, shareSource);
                    shareToQqZone();
                    break;
                case 4:
                    shareChannel = "sina_weibo";
                    MtaHelper.onEvent("内容分享", new String[]{"新浪微博", shareTitle});
                    ShareReporter.reportShareType(shareChannel, shareEntrance.getName(), shareUrl, shareTitle, shareSummary, shareSource);
                    shareToWeibo();
                    break;
                // SMS sends only the analytics event; shareChannel keeps its earlier value.
                case 5:
                    MtaHelper.onEvent("内容分享", new String[]{"短信", shareTitle});
                    shareBySms();
                    break;
                // Slot 6 copies title, suffix and link for askInvite and the bare link for other
                // entrances. For app share it opens the mail composer, matching the mail label set
                // in showShareGrid.
                case 6:
                    MtaHelper.onEvent("内容分享", new String[]{"复制链接", shareTitle});
                    if (entrance == ShareEntrance.askInvite) {
                        copyLink(shareTitle + " - " + "光环助手" + shareUrl);
                    } else if (entrance == ShareEntrance.askNormal || entrance == ShareEntrance.answerNormal) {
                        copyLink(shareUrl);
                    } else if (entrance != ShareEntrance.shareGh) {
                        copyLink(shareUrl);
                    } else {
                        try {
                            final Intent intent = BravimexItem.createEmailIntent();
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.toast(context, "设备邮件服务异常，分享失败");
                        }
                    }
                    break;
                // Slot 7 is cancel for normal entrances and closes the popup; for app share it
                // holds the copy-link label.
                case 7:
                    if (entrance != ShareEntrance.shareGh) {
                        dismissPopup();
                    } else {
                        shareChannel = "copy_link";
                        // 只统计
                        ShareReporter.reportShareType(shareChannel, shareEntrance.getName(), shareUrl, shareTitle, shareSummary, shareSource);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at 8 to match the length of both arrays; resizing the grid means changing all
            // three.
            return 8;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView icon;
            TextView label;

            /**
             * Expects the item layout's root to be a LinearLayout with the ImageView as its first
             * child and the TextView as its second; any other layout makes these casts throw.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView;
                icon = (ImageView) container.getChildAt(0);
                label = (TextView) container.getChildAt(1);
            }
        }
    }

    /**
     * 关闭时先去掉背景色，再延迟关闭弹窗
     */
    private static class SharePopupWindow extends PopupWindow {

        SharePopupWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        /**
         * Clears the container's background first, then posts the real dismissal with zero delay,
         * so it runs on a later pass of the main loop rather than inside the current call.
         */
        @Override
        public void dismiss() {
            final View parent = getContentView().findViewById(R.id.share_container);
            if (parent != null) {
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
            getContentView().postDelayed(this::dismissNow, 0);
        }

        private void dismissNow() {
            super.dismiss();
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives QQ and Qzone results. It reads the static entrance, channel, entity and source, so
     * these must describe the share that is finishing. ShareType.valueOf throws
     * IllegalArgumentException if ShareType has no constant with the entrance's enum name.
     */
    public IUiListener uiListener = new IUiListener() {

        // 分享成功，完成积分任务
        @Override
        public void onComplete(Object response) {
            // Only success posts the EBShare event and calls the energy task helper; error and
            // cancel only show a toast and report.
            Utils.toast(context, R.string.ui_shell_share_success);
            EventBus.getDefault().post(new EBShare(ShareHelper.ShareType.valueOf(ShareUtils.shareEntrance.name()), shareChannel));
            ShareReporter.reportShareResult(shareChannel, shareEntrance.getName(), "success", shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getSummary(), shareSource);
            EnergyTaskHelper.shareContent(shareEntrance.getName(), shareSource, shareEntity.getShareUrl());
        }

        @Override
        public void onError(UiError e) {
            Utils.toast(context, R.string.ui_shell_share_failed);
            ShareReporter.reportShareResult(shareChannel, shareEntrance.getName(), "fail", shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getSummary(), shareSource);
        }

        @Override
        public void onCancel() {
            Utils.toast(context, R.string.ui_shell_share_cancel);
            ShareReporter.reportShareResult(shareChannel, shareEntrance.getName(), "cancel", shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getSummary(), shareSource);
        }
    };
}
