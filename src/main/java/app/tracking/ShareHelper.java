/*
 * Shows share sheets and sends one piece of content (url, title, summary, image) to WeChat chats,
 * WeChat Moments, QQ, QQ Zone, Weibo, SMS, e-mail or the clipboard, reporting each step to
 * analytics. A setup call stores the content for the channel methods, which then read it. The
 * setup call is setShareData, shareWithDefaults, showSharePopup, one of the showShareGrid variants
 * or shareByChannelKey. The share type, id, extra params and entity go into static fields, and the
 * content itself into instance fields. The channel methods dereference this state without checks,
 * so a setup call must come before any of them. Popup and grid cells call the channel methods
 * directly, and QQ and QQ Zone results come back through shareListener, which reads the same
 * static state to report cancel, success or failure. One cached instance, from getInstance, holds
 * the application context, a weak reference to the current activity and the popup being shown.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;
import app.bridge2.FollowedGameViewModel;
import com.gh.gamecenter.R;
import app.utils.BravimexItem;
import app.utils.DensityUtils;
import com.gh.gamecenter.common.entity.AdditionalParamsEntity;
import com.gh.gamecenter.common.entity.ShareEntity;
import com.gh.gamecenter.common.eventbus.EBShare;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import com.therouter.TheRouter;
import toast.ToastUtils;
import ui.events.PairListener;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareHelper {

    /**
     * Reporting key of the channel started last, such as "qq_friend" or "copy_link"; each channel
     * method sets it before reporting, and shareListener reads it later when QQ or QQ Zone
     * answers.
     */
    public static String channelTag = "";

    /**
     * Static copy of the share type from the last setup call; reports and result callbacks read
     * this one, while the instance field contentType decides how each channel formats its text.
     */
    public static ShareType shareType;
    /**
     * Channel started last; shareListener.onComplete maps it to a channel label, treating qq as QQ
     * friends and every other value as QQ Zone.
     */
    public static ShareChannel platform;
    public static String shareId = "";
    /**
     * Url, title and summary captured at setup time; result reports read them from here, so they
     * carry the title as given, before any channel appends a suffix to the title field.
     */
    public static ShareEntity shareEntity;

    /**
     * Extra tracking fields for video, article and question shares; when null, the detailed
     * article-share events are skipped in every channel, and the setup calls that do not take
     * params leave the earlier value in place.
     */
    public static AdditionalParamsEntity additionalParams;
    /**
     * Created lazily by getInstance and reused afterwards, so the content fields below carry over
     * from one share to the next until a setup call overwrites them.
     */
    public static ShareHelper instance;

    public Context context;
    public String imageUrl;
    public String url;
    public String title;
    public String summary;
    public ShareType contentType;

    /**
     * Weak so the long-lived helper does not keep a closed screen alive; QQ, QQ Zone and Weibo
     * skip their launch once it has been collected.
     */
    public WeakReference<Activity> activityRef;
    public Tencent tencent;
    public IWXAPI wxApi;

    /**
     * Icons and labels are parallel arrays indexed by grid slot 0 to 7; showShareGridWithOptions
     * rewrites slots 6 and 7 depending on whether the type is shareGh, and the adapter reads both
     * arrays when it binds cells.
     */
    public int[] iconResIds = new int[]{R.drawable.icon_gh_share_wechat, R.drawable.icon_gh_share_moments, R.drawable.icon_gh_share_qq, R.drawable.icon_gh_share_qzone,
            R.drawable.icon_gh_share_weibo, R.drawable.icon_gh_share_sms, R.drawable.icon_share_link, R.drawable.icon_share_cancel};
    public String[] labels = new String[]{"微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博", "短信", "复制链接", "取消"};

    /**
     * Popup most recently shown by this helper; dismissPopup does nothing while it is unset or has
     * been collected.
     */
    public WeakReference<PopupWindow> popupRef;

    /**
     * Obtained through TheRouter; its share-loading flag is switched on before an external app is
     * opened, and switched off when a QQ or QQ Zone result arrives or the SMS launch fails.
     */
    public ChannelInfo loadingDialog = TheRouter.get(ChannelInfo.class);

    /**
     * Content kinds; getName gives the text sent with every report, and game and plugin report the
     * same text.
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

        ShareType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Channel identities; the display text of each is kept alongside the constant.
     */
    public enum ShareChannel {
        qq("qq"),
        qqZone("qq空间"),
        weibo("微博"),
        wechat("微信"),
        wechatMoments("朋友圈");

        private String name;

        ShareChannel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Callback for the popup and grid: onCancel comes from the back key or the cancel cell,
     * onSuccess comes from any other cell, with that cell's label.
     */
    public interface ShareListener {
        void onCancel();
        void onSuccess(String channel);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Not synchronized; the first caller's context fixes the application context, and the context
     * passed in later calls is ignored.
     */
    public static ShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareHelper(context);
        }
        return instance;
    }

    /**
     * Keeps the application context instead of the given one so the cached instance never holds an
     * activity; the QQ and WeChat SDK clients are built with app ids read from the
     * FollowedGameViewModel that TheRouter supplies.
     */
    public ShareHelper(Context context) {
        FollowedGameViewModel appInfo = TheRouter.get(FollowedGameViewModel.class);
        Tencent.setIsPermissionGranted(true);
        this.context = context.getApplicationContext();
        tencent = Tencent.createInstance(appInfo.getQqAppId(), this.context);
        wxApi = WXAPIFactory.createWXAPI(this.context, appInfo.getWechatAppId());
    }

    public final void dismissPopup() {
        if (popupRef != null && popupRef.get() != null) {
            popupRef.get().dismiss();
        }
    }

    /**
     * True when either of two Tencent QQ client packages is installed; the QQ and QQ Zone methods
     * switch the loading state on only in that case.
     */
    public static boolean isShareAppInstalled(Context context) {
        AppVersionInfo appVersion = TheRouter.get(AppVersionInfo.class);
        return appVersion.isAppInstalled(context, "com.tencent.mobileqq") || appVersion.isAppInstalled(context, "com.tencent.tim");
    }

    // Scales the bitmap down until its JPEG encoding fits within 9216 bytes
    public static Bitmap compressThumbnail(final Bitmap bitmap) {
        // The first pass scales by the square root of the size ratio so the pixel count shrinks in
        // proportion to the byte target: an encoding of 36864 bytes gives sqrt(9216 / 36864) =
        // 0.5, halving width and height and quartering the pixels.
        int tag = 9216;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int bytes = baos.toByteArray().length;
        float scale = (float) Math.sqrt(tag / (float) bytes);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        baos.reset();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Each further pass shrinks both sides of the last scaled bitmap to 90 percent, about 81
        // percent of the pixels, and re-encodes at quality 100 until the JPEG is at most 9216
        // bytes.
        while (baos.toByteArray().length > tag) {
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            baos.reset();
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }

        return newBitmap;
    }

    /**
     * Handlers for the five cells of the float popup; each forwards to its channel method, which
     * also dismisses the popup unless the type is shareGh.
     */
    private void onWechatFriendClick(View v) {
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

    /**
     * A tap on the popup background dismisses it; taps on the channel cells go to their own click
     * listeners instead.
     */
    private void onPopupTouched(View v) {
        dismissPopup();
    }

    /**
     * Acts only on the first back-key event, ignoring auto-repeats, and only while the popup is
     * showing: the listener hears onCancel, then the popup is dismissed. Returning false leaves
     * the event unconsumed.
     */
    private boolean onPopupKey(ShareListener shareListener, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (popupRef.get() != null && popupRef.get().isShowing()) {
                    if (shareListener != null) {
                        shareListener.onCancel();
                    }
                    dismissPopup();
                }
            }
        }
        return false;
    }

    /**
     * The last cell reports onCancel, except for shareGh where it is copy link, and every other
     * cell reports its label, so the simple grid cancels on position 4 and the full grid on
     * position 7.
     */
    private void onItemSelected(ShareListener shareListener, ShareAdapter adapter, int position) {
        // labels is read at click time, so the shareGh swap of slots 6 and 7 decides which text
        // onSuccess receives; for example position 2 reports the QQ friends label.
        if (shareListener != null) {
            if (position == adapter.getItemCount() - 1 && shareType != ShareType.shareGh) {
                shareListener.onCancel();
            } else {
                shareListener.onSuccess(labels[position]);
            }
        }
    }

    /**
     * Same background-tap and back-key handling as the float popup, attached only when the grid is
     * shown in a PopupWindow; shareGh grids placed inside the page layout get neither.
     */
    private void onGridTouched(View v) {
        dismissPopup();
    }

    private boolean onGridKey(ShareListener shareListener, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (popupRef.get() != null && popupRef.get().isShowing()) {
                    if (shareListener != null) {
                        shareListener.onCancel();
                    }
                    dismissPopup();
                }
            }
        }
        return false;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Loads the thumbnail asynchronously and sends the WeChat request only from onFirst, so the
     * request leaves after the calling channel method has returned and dismissed the popup;
     * onSecond is empty, so nothing is sent from that path.
     */
    public final void sendWithThumbnail(final String thumbnailUrl, final WXMediaMessage message, final SendMessageToWX.Req req) {
        ImageUtils.loadBitmap(thumbnailUrl, new PairListener<Bitmap, Boolean>() {
            @Override
            public void onFirst(Bitmap bitmap) {
                // Videos are center-cropped to a square of the shorter side; a 1280 x 720 frame
                // becomes 720 x 720.
                if (contentType == ShareType.video) {
                    int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, min, min);
                }
                // The size target of 32 is passed to BitmapUtils before the bitmap is encoded as
                // PNG into thumbData.
                bitmap = BitmapUtils.compressBitmapToKb(bitmap, 32);
                // Question types keep the bitmap as it is; every other type is drawn over white
                // first, so transparent pixels turn white in the PNG.
                if (contentType != ShareType.askNormal && contentType != ShareType.askInvite) {
                    bitmap = blendWithWhite(bitmap);
                }
                message.thumbData = ImageUtils.toPngBytes(bitmap, true);
                wxApi.sendReq(req);
            }

            @Override
            public void onSecond(Boolean aBoolean) {

            }
        });
    }

    /**
     * Shares to QQ Zone through the Tencent SDK, with shareListener receiving the result; it reads
     * shareType and activityRef directly, so a setup call must have run first.
     */
    public void shareToQzone() {
        ToastUtils.showToast(context, R.string.launch_wechat_for_share_tip);
        platform = ShareChannel.qqZone;
        channelTag = "qq_zone";
        ShareReporter.reportShareType(channelTag, shareType.getName(), url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "QQ空间");
        }
        Bundle bundle = new Bundle();
        ArrayList<String> imageList = new ArrayList<>();
        // QQ Zone takes a list of image urls; only the single stored image is put in it.
        imageList.add(this.imageUrl);
        // Question, answer, article and video titles get one brand suffix, game titles another;
        // tools, news, web, plugin and every other type keep the title as given.
        switch (contentType) {
            case askNormal:
            case communityArticle:
            case answerNormal:
            case video:
                title = title + " - 星乐盒";
                break;
            case game:
                title = title + "_星乐盒";
                break;
            case tools:
            case news:
            case web:
            case plugin:
            default:
                break;
        }
        // The summary goes in only when non-empty; title, target url, image list and app name are
        // always set.
        if (!TextUtils.isEmpty(summary)) {
            bundle.putString("summary", summary);
        }
        bundle.putString("title", title);
        bundle.putInt("req_type", 0);
        bundle.putString("targetUrl", url);
        bundle.putStringArrayList("imageUrl", imageList);
        bundle.putString("appName", context.getString(R.string.default_share_text));
        Activity baseActivity = activityRef.get();
        // With no live activity nothing is sent and no loading state is shown, but the popup is
        // still dismissed below.
        if (baseActivity != null) {
            if (loadingDialog != null && isShareAppInstalled(context)) {
                loadingDialog.setShareLoading(true);
            }
            tencent.shareToQzone(baseActivity, bundle, shareListener);
        }
        // shareGh grids are added into the page layout rather than shown in a popup, so they stay
        // visible after a channel is used.
        if (contentType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Shares to a QQ friend; the flow matches shareToQzone, but the bundle takes a single image
     * url string and game and plugin titles get a different suffix from the article types.
     */
    public void shareToQq() {
        ToastUtils.showToast(context, R.string.launch_wechat_for_share_tip);
        platform = ShareChannel.qq;
        channelTag = "qq_friend";
        ShareReporter.reportShareType("qq_friend", shareType.getName(), url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "QQ好友");
        }
        Bundle bundle = new Bundle();
        switch (contentType) {
            case game:
            case plugin:
                title = title + "_要好玩上星乐";
                break;
            case answerNormal:
            case askNormal:
            case communityArticle:
            case video:
                title = title + " - 星乐盒";
                break;
            default:
                break;
        }
        bundle.putString("title", title);
        // Unlike the QQ Zone bundle, the summary is put in even when it is empty or null.
        bundle.putString("summary", summary);
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appName", context.getString(R.string.default_share_text));
        Activity baseActivity = activityRef.get();
        if (baseActivity != null) {
            if (loadingDialog != null && isShareAppInstalled(context)) {
                loadingDialog.setShareLoading(true);
            }
            tencent.shareToQQ(baseActivity, bundle, shareListener);
        }
        if (contentType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Sets up and sends a friend invite in one call: fixed title and summary, the default large
     * icon upgraded to https, both type fields set to inviteFriends and an empty share id.
     * additionalParams keeps its earlier value. Returns at once for a finishing activity, leaving
     * all earlier state. Recognised channel keys are "qq", "qq_zone", "wechat", "wechat_moments"
     * and "weibo"; any other key still reports the entrance but shares nothing.
     */
    public void shareByChannelKey(Activity activity, String link, String channel) {
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        imageUrl = toHttpsUrl(activity.getString(R.string.default_share_big_icon));
        url = link;
        summary = "卡牌神器，海量游戏下载，积分大礼，等你尝鲜";
        title = "推荐一款好玩的游戏下载APP【星乐盒】";
        contentType = ShareType.inviteFriends;
        shareType = ShareType.inviteFriends;
        shareId = "";
        // The entity is captured before any channel method runs, so result reports use this title
        // without suffixes.
        shareEntity = new ShareEntity(link, title, summary);
        ShareReporter.reportEntranceSource(contentType.getName(), url, title, summary, "");
        switch (channel) {
            case "qq":
                platform = ShareChannel.qq;
                shareToQq();
                break;
            case "qq_zone":
                platform = ShareChannel.qqZone;
                shareToQzone();
                break;
            case "wechat":
                platform = ShareChannel.wechat;
                shareToWechat();
                break;
            case "wechat_moments":
                platform = ShareChannel.wechatMoments;
                shareToWechatMoments();
                break;
            case "weibo":
                platform = ShareChannel.weibo;
                shareToWeibo();
                break;
            default:break;
        }
    }

    /**
     * Setup without extra params and without any UI, for callers that invoke a channel method
     * themselves.
     */
    public void shareWithDefaults(Activity activity, String url, String imageUrl, String title, String summary, ShareType shareType, String shareId) {
        setShareData(activity, url, imageUrl, title, summary, shareType, shareId, null);
    }

    /**
     * Stores the content for later channel calls, upgrades the image url to https and reports the
     * share entrance once; a finishing activity returns early and leaves every earlier value
     * untouched.
     */
    public void setShareData(Activity activity, String url, String imageUrl, String title, String summary, ShareType shareType, String shareId, AdditionalParamsEntity params) {
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttpsUrl(imageUrl);
        this.url = url;
        this.summary = summary;
        this.title = title;
        this.contentType = shareType;
        ShareHelper.additionalParams = params;
        ShareHelper.shareType = shareType;
        ShareHelper.shareId = shareId;
        shareEntity = new ShareEntity(url, title, summary);
        ShareReporter.reportEntranceSource(contentType.getName(), this.url, this.title, this.summary, shareId);
    }

    /**
     * SMS share; for video, article and question types with params set, the success event is sent
     * here, before the SMS app is launched, and it is not withdrawn if the launch fails.
     */
    public void shareBySms() {
        if (loadingDialog != null) {
            loadingDialog.setShareLoading(true);
        }
        platform = ShareChannel.weibo;
        channelTag = "sms";
        ShareReporter.reportShareType("sms", shareType.getName(), url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "短信");
            SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "短信", "分享成功");
        }
        Intent intent;
        String content = title;
        // Types not listed here, such as userHome, inviteFriends or gameCollection, keep content
        // equal to the bare title, without the url.
        switch (contentType) {

            case askNormal:
            case answerNormal:
            case communityArticle:
            case video:
            case askInvite:
                content = title + " - 星乐盒" + url;
                break;
            case news:
            case tools:
            case web:
                content = title + url;
                break;
            case game:
            case plugin:
                content = "向你推荐：" + title + "_星乐盒：" + url;
                break;
            case shareGh:
                content = "这个App可以下载各种热门卡牌手游的加速版，绿色安全，超级省心，做日常效率提高3-5倍！星乐盒官网地址：" + url;
                break;
            case qaDetail:
                content = "向你推荐：" + title + " @星乐盒 " + url;
                break;
        }
        // Any exception from building or starting the intent clears the loading state and shows a
        // failure toast; the popup is still dismissed afterwards.
        try {
            intent = BravimexItem.createSmsIntent(content); // content是短信内容
            context.startActivity(intent);
        } catch (Exception e) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, "设备短信服务异常，分享失败");
            e.printStackTrace();
        }
        if (contentType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Shows the five-channel float layout in a full-screen popup; content is stored as in
     * setShareData, except that additionalParams keeps its earlier value, and the listener hears
     * only back-key cancels.
     */
    public void showSharePopup(Activity activity, View root, String url, String imageUrl, String title, String summary, ShareType shareType, String shareId, final ShareListener shareListener) {
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttpsUrl(imageUrl);
        this.url = url;
        this.summary = summary;
        this.title = title;
        this.contentType = shareType;
        ShareHelper.shareType = shareType;
        ShareHelper.shareId = shareId;
        shareEntity = new ShareEntity(url, title, summary);
        ShareReporter.reportEntranceSource(ShareHelper.shareType.getName(), this.url, this.title, this.summary, shareId);

        View popupView = View.inflate(activityRef.get(), R.layout.float_share_layout, null);
        // Focus lets the view receive the back key that onPopupKey handles.
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);

        View wechatLayout = popupView.findViewById(R.id.ll_wechat);
        View wechatMomentsLayout = popupView.findViewById(R.id.ll_friendcircle);
        View qqLayout = popupView.findViewById(R.id.ll_qq);
        View qzoneLayout = popupView.findViewById(R.id.ll_qzone);
        View weiboLayout = popupView.findViewById(R.id.ll_weibo);

        wechatLayout.setOnClickListener(this::onWechatFriendClick);
        wechatMomentsLayout.setOnClickListener(this::onWechatMomentsClick);
        qqLayout.setOnClickListener(this::onQqClick);
        qzoneLayout.setOnClickListener(this::onQzoneClick);
        weiboLayout.setOnClickListener(this::onWeiboClick);

        // Full screen and focusable; with clipping disabled the window may extend past the screen
        // edges, which the negative offset below relies on.
        SharePopupWindow popupWindow = new SharePopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupRef = new WeakReference<>(popupWindow);
        popupWindow.setClippingEnabled(false);
        // The bar height is negated, so when needsStatusBarOffset is true the popup is placed that
        // far above the top, for example a 72-pixel bar gives y = -72; otherwise y stays 0.
        int statusBarHeight = -DensityUtils.getStatusBarHeight(activity);
        int bottomBarHeight = DensityUtils.needsStatusBarOffset(activity) ? statusBarHeight : 0;

        // A failed show is only logged; the click and key listeners below are attached either way.
        try {
            popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, bottomBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupView.setOnClickListener(this::onPopupTouched);
        popupView.setOnKeyListener((v, keyCode, event) -> {
            return ShareHelper.this.onPopupKey(shareListener, v, keyCode, event);
        });
    }

    /**
     * Passes no listener and goes through showShareGrid, which fixes simple to false, so the
     * eight-cell grid is shown.
     */
    public void showShareGridSimple(final Activity activity, final View root, final String url, final String imageUrl, final String title, final String summary, final ShareType shareType, final String shareId) {
        showShareGridWithCallback(activity, root, url, imageUrl, title, summary, shareType, shareId, null);
    }

    /**
     * Always shows the eight-cell grid; only showShareGridWithOptions can request the five-cell
     * one.
     */
    public void showShareGrid(final Activity activity, final View root, final String url, final String imageUrl, final String title, final String summary, final ShareType shareType, final String shareId, final AdditionalParamsEntity params, ShareListener shareListener) {
        showShareGridWithOptions(activity, root, url, imageUrl, title, summary, shareType, shareId, params, false, shareListener);
    }

    /**
     * Stores the content as setShareData does, then builds a grid of 5 or 8 cells. For shareGh the
     * grid view is added straight into root, with no popup and no background or back-key handling;
     * for every other type it slides up from the bottom in a full-screen popup.
     */
    public void showShareGridWithOptions(final Activity activity, final View root, final String url, final String imageUrl, final String title, final String summary, final ShareType shareType, final String shareId, final AdditionalParamsEntity params, boolean simple, final ShareListener shareListener) {
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.imageUrl = toHttpsUrl(imageUrl);
        this.url = url;
        this.summary = summary;
        this.title = title;
        this.contentType = shareType;
        this.shareType = shareType;
        ShareHelper.shareId = shareId;
        shareEntity = new ShareEntity(url, title, summary);
        additionalParams = params;
        ShareReporter.reportEntranceSource(shareType.getName(), this.url, this.title, this.summary, shareId);
        View popupView = View.inflate(activityRef.get(), R.layout.layout_share_more, null);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        RecyclerView recyclerView = (RecyclerView)popupView.findViewById(R.id.rv_share);
        // Horizontal padding of 20 dp and top padding of 10 dp, converted with the application
        // context.
        recyclerView.setPadding(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 20), 0);
        // Four columns with vertical scrolling off: eight cells fill two rows, five cells a row of
        // four plus one.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        final ShareAdapter adapter = new ShareAdapter(simple);
        recyclerView.setAdapter(adapter);
        // The adapter calls this before running the channel action, so the listener hears about
        // the choice first.
        adapter.setOnItemClickListener((position) -> onItemSelected(shareListener, adapter, position));
        if (contentType == ShareType.shareGh) {
            // The cast requires root to be a RelativeLayout; no popup is created, so the grid
            // stays in the layout.
            RelativeLayout relativeLayout = (RelativeLayout)root;
            relativeLayout.addView(popupView);
            // For shareGh slot 6 becomes e-mail and slot 7 copy link; other types restore copy
            // link and cancel, undoing a previous shareGh call on the shared arrays.
            labels[6] = "邮件";
            iconResIds[6] = R.drawable.icon_gh_share_mail;
            labels[7] = "复制链接";
            iconResIds[7] = R.drawable.icon_share_link;
        } else {
            labels[6] = "复制链接";
            iconResIds[6] = R.drawable.icon_share_link;
            labels[7] = "取消";
            iconResIds[7] = R.drawable.icon_share_cancel;

            SharePopupWindow popupWindow = new SharePopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupRef = new WeakReference<>(popupWindow);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            popupWindow.setClippingEnabled(false);
            int statusBarHeight = -DensityUtils.getStatusBarHeight(activity);
            int bottomBarHeight = DensityUtils.needsStatusBarOffset(activity) ? statusBarHeight : 0;

            try {
                popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, bottomBarHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }

            popupView.setOnClickListener(this::onGridTouched);
            popupView.setOnKeyListener((v, keyCode, event) -> {
                return ShareHelper.this.onGridKey(shareListener, v, keyCode, event);
            });
        }
    }

    public void showShareGridWithCallback(final Activity activity, final View root, final String url, final String imageUrl, final String title, final String summary, final ShareType shareType, final String shareId, final ShareListener shareListener) {
        showShareGrid(activity, root, url, imageUrl, title, summary, shareType, shareId, null, shareListener);
    }

    /**
     * Opens the Weibo share activity by route, passing title, icon, summary, url and the type's
     * constant name as extras; no loading state is used, and nothing opens once the activity
     * reference has been collected.
     */
    public void shareToWeibo() {
        platform = ShareChannel.weibo;
        channelTag = "sina_weibo";
        ShareReporter.reportShareType("sina_weibo", shareType.getName(), url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(), "新浪微博");
        }
        // For qaDetail the whole message, url included, goes into the title and the summary is
        // emptied.
        if (contentType == ShareType.qaDetail) {
            title = "向你推荐：" + title + " @星乐盒 " + url;
            summary = "";
        }
        Activity baseActivity = activityRef.get();
        if (baseActivity != null) {
            TheRouter.build("/setting/weiBoShareActivity").withString("shareStyle", "NORMAL").withString("KET_TITLE", title).withString("shareIcon", imageUrl).withString("KET_SUMMARY", summary).withString("shareUrl", url).withString("KET_TYPE", contentType.toString()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        }
        if (contentType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Shares to WeChat Moments; the suffix is set only on the message title, the title field is
     * left unchanged, and no description is sent.
     */
    public void shareToWechatMoments() {
        ToastUtils.showToast(context, R.string.launch_wechat_for_share_tip);
        platform = ShareChannel.wechatMoments;
        channelTag = "wechat_moment";
        ShareReporter.reportShareType("wechat_moment", shareType.getName(), url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "朋友圈");
        }
        // Goes ahead when WeChat is installed or needsInstalledAppsPermission is true; otherwise a
        // toast is shown and the method returns before the popup is dismissed.
        if (wxApi.isWXAppInstalled() || PermissionHelper.needsInstalledAppsPermission(this.context)) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(true);
            }
        } else {
            ToastUtils.showToast(this.context, this.context.getString(R.string.no_wechat_install_tip));
            return;
        }
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        final WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXWebpageObject.webpageUrl = url;
        switch (contentType) {
            case game:
            case plugin:
                localWXMediaMessage.title = title + "_要好玩上星乐";
                break;
            case news:
                localWXMediaMessage.title = title;
                break;
            case video:
            case communityArticle:
            case askNormal:
            case answerNormal:
                localWXMediaMessage.title = title + " - 星乐盒";
                break;
            default:
                localWXMediaMessage.title = title;
                break;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = localWXMediaMessage;
        // WXSceneTimeline posts to Moments; shareToWechat uses WXSceneSession for a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        this.sendWithThumbnail(this.imageUrl, localWXMediaMessage, req);
        if (contentType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    /**
     * Shares to a WeChat chat; same checks and thumbnail path as shareToWechatMoments, but the
     * suffix is written into the title field and a description is sent.
     */
    public void shareToWechat() {
        ToastUtils.showToast(this.context, R.string.launch_wechat_for_share_tip);
        channelTag = "wechat_friend";
        platform = ShareChannel.wechat;
        ShareReporter.reportShareType(channelTag, shareType.getName(), url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "微信好友");
        }
        if (wxApi.isWXAppInstalled() || PermissionHelper.needsInstalledAppsPermission(this.context)) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(true);
            }
        } else {
            ToastUtils.showToast(this.context, this.context.getString(R.string.no_wechat_install_tip));
            return;
        }
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        final WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXWebpageObject.webpageUrl = url;
        switch (contentType) {
            case game:
            case plugin:
                title = title + "_要好玩上星乐";
                break;
            case news:
                break;
            case communityArticle:
            case video:
            case askNormal:
            case answerNormal:
                title = title + " - 星乐盒";
                break;
            default:
                break;
        }
        localWXMediaMessage.title = title;
        // Long summaries are cut to their first 1024 characters, so a 1500-character summary sends
        // characters 0 to 1023; null or empty summaries pass through unchanged.
        if (TextUtils.isEmpty(summary) || summary.length() <= 1024) {
            localWXMediaMessage.description = summary;
        } else {
            localWXMediaMessage.description = summary.substring(0, 1024);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = localWXMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        this.sendWithThumbnail(this.imageUrl, localWXMediaMessage, req);
        if (contentType != ShareType.shareGh) {
            dismissPopup();
        }
    }

    // 把bitmap进行纯白色背景叠加
    public Bitmap blendWithWhite(Bitmap bitmap) {
        // Fills an opaque white bitmap the size of the input and draws the input over it with
        // default source-over blending, returning a new ARGB_8888 bitmap. Fully transparent pixels
        // become white, and black at 50 percent alpha becomes grey around 0x7F per channel.
        int[] whitePixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        for (int i = 0; i < whitePixels.length; i++) {
            whitePixels[i] = 0xFFFFFFFF;
        }
        Bitmap whiteBitmap = Bitmap.createBitmap(whitePixels, bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap blendBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blendBitmap);
        canvas.drawBitmap(whiteBitmap, 0.f, 0.f, null);
        canvas.drawBitmap(bitmap, 0.f, 0.f, null);
        canvas.save();
        canvas.restore();

        return blendBitmap;
    }

    /**
     * Grid adapter over the shared icon and label arrays; clicks are dispatched by adapter
     * position, not by the slot shown.
     */
    public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
        final static int SIMPLE_ICON_COUNT = 5;
        final static int NORMAL_ICON_COUNT = 8;
        public boolean simple;
        public ItemClickListener clickListener;

        public ShareAdapter(boolean simple) {
            this.simple = simple;
        }

        @Override
        public int getItemCount() {
            // Five cells in simple mode, eight otherwise.
            return simple ? SIMPLE_ICON_COUNT : NORMAL_ICON_COUNT;
        }


        @Override
        public void onBindViewHolder(ShareViewHolder holder, int position) {
            // In simple mode the fifth cell shows slot 7, cancel or copy link, in place of the
            // Weibo slot 4.
            if (simple && position == 4) {
                position = 7;
            }
            holder.iconView.setImageResource(iconResIds[position]);
            holder.labelView.setText(labels[position]);
            holder.itemView.setOnClickListener(view -> onChannelClicked(holder, view));
        }

        /**
         * Runs the item listener first, then the action for the adapter position; because
         * positions are not remapped, the fifth simple cell closes the popup rather than opening
         * Weibo.
         */
        private void onChannelClicked(final ShareViewHolder holder, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(holder.getAdapterPosition());
            }
            switch (holder.getAdapterPosition()) {
                case 0:
                    shareToWechat();
                    break;
                case 1:
                    shareToWechatMoments();
                    break;
                case 2:
                    shareToQq();
                    break;
                case 3:
                    shareToQzone();
                    break;
                case 4:
                    // 当前设置为每行四列
                    if (simple) {
                        closePopup(ShareHelper.this);
                    } else {
                        shareToWeibo();
                    }
                    break;
                case 5:
                    shareBySms();
                    break;
                case 6:
                    // Slot 6: askInvite copies the title with a brand suffix followed by the url,
                    // ask and answer details copy the bare url, shareGh opens an e-mail intent,
                    // and every other type copies the stored url.
                    if (getContentType(ShareHelper.this) == ShareType.askInvite) {
                        copyLink(getTitleOf(ShareHelper.this) + " - 星乐盒" + getUrlOf(ShareHelper.this));
                    } else if (getContentType(ShareHelper.this) == ShareType.askNormal || getContentType(ShareHelper.this) == ShareType.answerNormal) {
                        copyLink(getUrlOf(ShareHelper.this));
                    } else if (getContentType(ShareHelper.this) == ShareType.shareGh) {
                        // The e-mail cell is reported under the copy_link key, and its success is
                        // reported before the e-mail app is launched.
                        ShareHelper.channelTag = "copy_link";
                        ShareReporter.reportShareType("copy_link", shareType.getName(), url, title, summary, shareId);
                        ShareReporter.reportShareResult(channelTag, shareType.getName(), "success", url, title, summary, shareId);
                        Intent intent;
                        try {
                            intent = BravimexItem.createEmailIntent();
                            getContext(ShareHelper.this).startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getContext(ShareHelper.this), "设备邮件服务异常，分享失败");
                        }
                    } else {
                        copyLink(url);
                    }
                    break;
                case 7:
                    // Slot 7 copies the link for shareGh and closes the popup for every other
                    // type.
                    if (getContentType(ShareHelper.this) == ShareType.shareGh) {
                        copyLink(getUrlOf(ShareHelper.this));
                    } else {
                        closePopup(ShareHelper.this);
                    }
                    break;
            }
        }

        @Override
        public ShareAdapter.ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item layout must be a LinearLayout whose first child is an ImageView and second
            // a TextView, since the holder casts them in that order.
            View view = LayoutInflater.from(getContext(ShareHelper.this)).inflate(R.layout.item_share_more, parent, false);
            ShareAdapter.ShareViewHolder holder = new ShareAdapter.ShareViewHolder(view);
            return holder;
        }

        public void setOnItemClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public class ShareViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout itemLayout;
            public ImageView iconView;
            public TextView labelView;

            public ShareViewHolder(View itemView) {
                super(itemView);
                itemLayout = (LinearLayout)itemView;
                iconView = (ImageView)itemLayout.getChildAt(0);
                labelView = (TextView)itemLayout.getChildAt(1);
            }
        }
    }

    /**
     * Popup whose dismiss first clears the background of fl_float_refer_layout, when that view
     * exists, and then posts the real dismissal to the content view's queue.
     */
    public static class SharePopupWindow extends PopupWindow {

        public SharePopupWindow(View view, int width, int height, boolean focusable) {
            super(view, width, height, focusable);
        }

        private void dismissSuper() {
            super.dismiss();
        }

        @Override
        public void dismiss() {
            View darkView = getContentView().findViewById(R.id.fl_float_refer_layout);
            if (darkView != null) {
                darkView.setBackgroundColor(Color.TRANSPARENT);
            }

            // With a delay of 0 the real dismissal still runs on a later pass of the main thread's
            // message loop, after the background change has been applied.
            getContentView().postDelayed(this::dismissSuper, 0);
        }
    }

    /**
     * Tencent SDK result callback for QQ and QQ Zone; each result clears the loading state, shows
     * a toast and reports through channelTag, shareType and shareEntity, so it describes whatever
     * the last setup and channel call stored.
     */
    public IUiListener shareListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, R.string.share_cancel_tip);
            ShareReporter.reportShareResult(channelTag, shareType.getName(), "cancel",
                    shareEntity.getShareUrl(),
                    shareEntity.getShareTitle(),
                    shareEntity.getSummary(), shareId);
            // For question, article and video shares the cancel is also reported to EventTracker2
            // as an unsuccessful share.
            if (shareType == ShareType.askNormal || shareType == ShareType.communityArticle || shareType == ShareType.video) {
                EventTracker2.reportShareResult(additionalParams, false);
            }
        }

        @Override
        public void onComplete(Object object) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, R.string.share_ok_tip);
            ShareReporter.reportShareResult(channelTag, shareType.getName(), "success",
                    shareEntity.getShareUrl(), shareEntity.getShareTitle(),
                    shareEntity.getSummary(), shareId);

            String shareChannel;
            // Only qq maps to the QQ friends label; every other platform value gives the QQ Zone
            // label.
            if (getPlatform() == ShareChannel.qq) {
                shareChannel = "QQ好友";
            } else {
                shareChannel = "QQ空间";
            }

            // Article-type shares with params go to both trackers; game collections report their
            // own pair of events with the collection title and share id.
            if (additionalParams != null && (shareType == ShareType.askNormal || shareType == ShareType.communityArticle || shareType == ShareType.video)) {
                EventTracker2.reportShareResult(additionalParams, true);
                SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(),
                        additionalParams.getContentId(), additionalParams.getBbsId(),
                        additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                        additionalParams.getGameForumType(), additionalParams.getContentType(),
                        shareChannel, "分享成功");
            } else if (shareType == ShareType.gameCollection) {
                EventTracker2.reportGameCollect("click_game_collect_detail_favorite_success", shareEntity.getShareTitle(), shareId, shareChannel);
                SensorsBridge.trackEventArgs("GameCollectDetailShareClickSuccess",
                        "game_collect_title", shareEntity.getShareTitle(), "game_collect_id",
                        shareId, "share_type", shareChannel);
            }
            // Posted after every successful QQ or QQ Zone share, with the share type and channel
            // label.
            EventBus.getDefault().post(new EBShare(shareType, shareChannel));
        }

        @Override
        public void onError(UiError uiError) {
            if (loadingDialog != null) {
                loadingDialog.setShareLoading(false);
            }
            ToastUtils.showToast(context, R.string.share_failed_tip);
            ShareReporter.reportShareResult(channelTag, shareType.getName(), "fail",
                    shareEntity.getShareUrl(),
                    shareEntity.getShareTitle(),
                    shareEntity.getSummary(), shareId);
            // The failure event passes the channelTag key, such as "qq_friend", as its channel
            // value.
            if (additionalParams != null && (shareType == ShareType.askNormal || shareType == ShareType.communityArticle || shareType == ShareType.video)) {
                EventTracker2.reportShareResult(additionalParams, false);
                SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(),
                        additionalParams.getContentId(), additionalParams.getBbsId(),
                        additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                        additionalParams.getGameForumType(), additionalParams.getContentType(),
                        channelTag, "分享失败");
            }
        }

        // Warnings from the SDK are ignored.
        @Override
        public void onWarning(int code) {
        }
    };

    /**
     * Static accessors that return the live fields of the given helper; getLabels and
     * getIconResIds hand out the arrays themselves, so writes through them change what the grid
     * shows.
     */
    public static void closePopup(ShareHelper shareHelper) {
        shareHelper.dismissPopup();
        return;
    }

    public static Context getContext(ShareHelper shareHelper) {
        return shareHelper.context;
    }

    public static String[] getLabels(ShareHelper shareHelper) {
        return shareHelper.labels;
    }

    public static ShareChannel getPlatform() {
        return platform;
    }

    public static ShareType getContentType(ShareHelper shareHelper) {
        return shareHelper.contentType;
    }

    public static IWXAPI getWxApi(ShareHelper shareHelper) {
        return shareHelper.wxApi;
    }

    public static String getTitleOf(ShareHelper shareHelper) {
        return shareHelper.title;
    }

    public static String getSummary(ShareHelper shareHelper) {
        return shareHelper.summary;
    }

    public static String getUrlOf(ShareHelper shareHelper) {
        return shareHelper.url;
    }

    public static int[] getIconResIds(ShareHelper shareHelper) {
        return shareHelper.iconResIds;
    }

    public static ChannelInfo getLoadingDialog(ShareHelper shareHelper) {
        return shareHelper.loadingDialog;
    }

    // 'http://'修改成'https://'
    public final String toHttpsUrl(String url) {
        if (url.startsWith("http://")) {
            return url.replace("http://", "https://");
        }
        return url;
    }


    public final String buildTransaction(final String type) {
        // Gives the type followed by the current time in milliseconds, or the milliseconds alone
        // when type is null, so requests built in different milliseconds get different transaction
        // ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reports copy_link with the stored url, while the text copied is the argument, which for
     * askInvite also carries the title. Other types copy and dismiss the popup. shareGh keeps its
     * in-page grid and shows a toast asking the user to paste into WeChat or QQ.
     */
    public void copyLink(String url) {
        ShareHelper.channelTag = "copy_link";
        ShareReporter.reportShareType("copy_link", shareType.getName(), this.url, title, summary, shareId);
        ShareReporter.reportShareResult(channelTag, shareType.getName(), "success", this.url, title, summary, shareId);
        if (additionalParams != null && (shareType == ShareType.video || shareType == ShareType.communityArticle || shareType == ShareType.askNormal)) {
            SensorsBridge.trackArticleShare(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "复制链接");
            SensorsBridge.trackArticleShareResult(additionalParams.getCustomerType(),
                    additionalParams.getContentId(), additionalParams.getBbsId(),
                    additionalParams.getBbsType(), additionalParams.getActivityTagName(),
                    additionalParams.getGameForumType(), additionalParams.getContentType(),
                    "复制链接", "分享成功");
        }

        if (contentType != ShareType.shareGh) {
            app.extensions.ExtensionsKt.copyText(url, "复制成功");
            dismissPopup();
        } else {
            app.extensions.ExtensionsKt.copyText(url, "复制成功，请到微信/QQ粘贴分享");
        }
    }
}
