/*
 * Shares an image or text to WeChat, WeChat Moments, QQ, QQ Zone or Weibo, or saves the image to
 * shared storage. One lazily created instance holds the SDK handles and the state of the current
 * share: bitmap, fileName, activityRef, shareChannel, shareMode and popupWindow. shareByChannel
 * decodes a pending Base64 image, writes it to shareDir and then dispatches to a share method.
 * showSharePopup stores a bitmap and file name and shows a grid of targets whose clicks call the
 * same methods. The image share methods read the file at shareDir + fileName, and QQ results
 * arrive in qqShareListener, which reads shareChannel and trackingEnabled.
 */
package com.gh.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.WeiBoShareActivity;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.utils.ShareUtils;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.TDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import helper.AnalyticsTracker;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;

import app.utils.DensityUtils;

import toast.ToastUtils;

import app.tracking.BitmapUtils;

public class MessageShareUtils {
    /**
     * Set by the first getInstance call and reused afterwards, so the Context passed on that first
     * call decides the application context and shareDir.
     */
    public static MessageShareUtils instance;
    /**
     * Always ends with "/ShareImg/", so a file name can be appended directly, as getImageUri and
     * the QQ methods do.
     */
    public String shareDir;
    public final IWXAPI wxApi;
    public final Tencent tencent;
    public Context context;
    public PopupWindow popupWindow;
    /**
     * Held weakly because the instance lives in a static field; shareByChannel and showSharePopup
     * replace it before each share, and share methods skip the platform call when get() returns
     * null.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Parallel to shareLabels and indexed by adapter position; the order must match the cases in
     * onItemClick, where position 4 is save.
     */
    public int[] shareIcons = {R.drawable.ic_wechat_share, R.drawable.ic_share_wechat_friends, R.drawable.ic_qq_share,
            R.drawable.ic_share_qq_zone, R.drawable.share_save};
    public String[] shareLabels = {"微信好友", "朋友圈", "QQ好友", "QQ空间", "保存"};
    public Bitmap bitmap;
    public String fileName;
    /**
     * Mode 2 gives a compact four-item bar without the save entry; modes 0 and 2 embed the grid in
     * the anchor view, and any other value shows a bottom popup.
     */
    public int shareMode;
    /**
     * Sizes from here to textSize are dp or sp values chosen in showSharePopup and read by the
     * adapter when it creates and counts items.
     */
    public int itemHeight;
    public int topPadding;
    public int itemCount;
    public int iconSize;
    public int itemLayoutHeight;
    public int textSize;
    /**
     * Channel of the most recent share; qqShareListener reads its display name when reporting
     * analytics.
     */
    public ShareChannel shareChannel;
    /**
     * Only shareWithTracking sets this, and nothing here resets it, so once set it stays true for
     * every later share by this instance.
     */
    public boolean trackingEnabled = false;

    /**
     * Each constant carries the display name that is sent to analytics as the channel.
     */
    public enum ShareChannel {
        qq("qq"), qqZone("qq空间"), weibo("微博"),
        wechat("微信"), wechatMoments("朋友圈");

        private String name;

        ShareChannel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The application context is kept so the long-lived instance does not hold an activity, while
     * getShareDir receives the context as passed.
     */
    public MessageShareUtils(Context context) {
        // Set before createInstance so the QQ SDK is created with permission already marked as
        // granted.
        Tencent.setIsPermissionGranted(true);
        this.context = context.getApplicationContext();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.context);
        wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID");
        shareDir = getShareDir(context);
    }

    /**
     * Reacts only to the first back press event (repeat count 0) and returns false, so the key
     * event is not consumed.
     */
    private boolean onBackKey(View view, int i, KeyEvent event) {
        if (i == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        return false;
    }

    public static MessageShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MessageShareUtils(context);
        }
        return instance;
    }

    /**
     * On Android 11 and above the public Pictures directory is used; below that, the app's
     * external cache directory, each with "/ShareImg/" appended.
     */
    public static String getShareDir(Context context) {
        String shareDir = "/ShareImg/";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + shareDir;
        } else {
            shareDir = context.getExternalCacheDir().getPath() + shareDir;
        }
        return shareDir;
    }

    /**
     * Tapping the dimmed area around the grid closes the popup.
     */
    private void onOutsideClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Same request as shareToQq except for the cflag value; both send the local file path under
     * imageLocalUrl, so the file must already be written.
     */
    public final void shareToQqZone() {
        ToastUtils.showToast(context, "分享跳转中...");

        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", shareDir + fileName);
        params.putString("appName", context.getString(com.gh.gamecenter.R.string.app_name));
        params.putInt("cflag", 1);
        // If the activity has been collected, no share request is sent, but the popup is still
        // dismissed below.
        Activity activity = activityRef.get();
        if (activity != null) {
            tencent.shareToQQ(activity, params, qqShareListener);
        }
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    public final void shareToQq() {
        ToastUtils.showToast(context, "分享跳转中...");

        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", shareDir + fileName);
        params.putString("appName", context.getString(com.gh.gamecenter.R.string.app_name));
        params.putInt("cflag", 2);
        Activity activity = activityRef.get();
        if (activity != null) {
            tencent.shareToQQ(activity, params, qqShareListener);
        }
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    /**
     * Weibo skips the image work entirely and opens the Weibo activity; every other channel first
     * turns the pending Base64 data into a bitmap and writes it as shareImgPic.jpg.
     */
    public void shareByChannel(Activity activity, String channel) {
        activityRef = new WeakReference<>(activity);
        if ("weibo".equals(channel)) {
            shareChannel = ShareChannel.weibo;
            shareToWeibo();
        } else {
            byte[] decode = Base64.decode(ImageViewerActivity.pendingBase64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // Cleared after decoding so the same image is not picked up again by a later call.
            ImageViewerActivity.pendingBase64Data = "";
            fileName = "shareImgPic.jpg";
            File fileDir = new File(shareDir);
            // If a plain file occupies the path, it is deleted so mkdirs can create a directory
            // there; the following check retries creation if the directory still does not exist.
            if (!fileDir.isDirectory()) {
                fileDir.delete();
                fileDir.mkdirs();
            }
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Written without a toast and as JPEG quality 75, because the name ends in ".jpg"; the
            // QQ and WeChat methods below read this file.
            saveBitmap(fileDir.getPath(), fileName, bitmap, false);
            // An unrecognised channel string still saves the image but sends no share request.
            switch (channel) {
                case "wechat":
                    shareChannel = ShareChannel.wechat;
                    shareImageToWechat();
                    break;
                case "wechat_moments":
                    shareChannel = ShareChannel.wechatMoments;
                    shareImageToMoments();
                    break;
                case "qq":
                    shareChannel = ShareChannel.qq;
                    shareToQq();
                    break;
                case "qq_zone":
                    shareChannel = ShareChannel.qqZone;
                    shareToQqZone();
                    break;
                case "save":
                    // Saves a second copy outside shareDir with a millisecond timestamp name, such
                    // as "gh-12345.jpg", so repeated saves do not overwrite each other; the toast
                    // and media scan are enabled.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/ghzhushou/";
                    String saveFileName = "gh-" + new Date().getTime() + ".jpg";
                    saveBitmap(path, saveFileName, bitmap, true);
                    break;
            }
        }
    }

    /**
     * Turns analytics on for QQ callbacks and then runs the same flow as shareByChannel.
     */
    public void shareWithTracking(Activity activity, String channel) {
        trackingEnabled = true;
        shareByChannel(activity, channel);
    }

    /**
     * Only "qq" and "wechat" are handled; any other channel does nothing. QQ is reached through an
     * explicit send intent, and a failure to start it shows a failure toast.
     */
    public void shareText(Activity activity, String title, String channel) {
        if ("qq".equals(channel)) {
            ToastUtils.showToast(context, "分享跳转中...");

            if (ShareUtils.isQqInstalled(activity)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, title);
                intent.setType("text/plain");
                intent.setPackage("com.tencent.mobileqq");
                intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(context, "分享失败");
                }
            } else {
                ToastUtils.showToast(context, "请安装QQ客户端");
            }
        } else if ("wechat".equals(channel)) {
            ToastUtils.showToast(context, "分享跳转中...");

            // WeChat counts as installed if either the SDK or the package check reports it, so the
            // toast appears only when both say it is absent.
            if (!wxApi.isWXAppInstalled() && !app.analytics.PackageUtils.isPackageInstalled(context, "com.tencent.mm")) {
                ToastUtils.showToast(context, context.getString(R.string.share_wechat_not_installed_tip));
            } else {
                WXTextObject textObject = new WXTextObject();
                textObject.text = title;
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObject;
                msg.description = title;
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("text"); // transaction字段用于唯一标识父请求。
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession; // 分享文本到朋友
                // 调用api接口发送数据到微信
                wxApi.sendReq(req);
            }
        }
    }

    /**
     * Stores the bitmap and file name for the share methods, but does not write the file; those
     * methods expect it to exist already at shareDir + fileName.
     */
    public void showSharePopup(Activity activity, View anchorView, Bitmap bitmap, String fileName, int mode) {
        this.bitmap = bitmap;
        this.fileName = fileName;
        shareMode = mode;
        activityRef = new WeakReference<>(activity);
        // For example, mode 2 gives a 75dp bar with four 30dp icons and 10sp labels; other modes
        // give five 43dp icons with 13sp labels in 100dp.
        if (mode == 2) {
            itemHeight = 75;
            topPadding = 0;
            itemCount = 4;
            iconSize = 30;
            itemLayoutHeight = 75;
            textSize = 10;
        } else {
            itemHeight = 100;
            topPadding = 10;
            itemCount = 5;
            iconSize = 43;
            itemLayoutHeight = 90;
            textSize = 13;
        }

        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(0x8C000000);
        rl.setFocusable(true);
        rl.setFocusableInTouchMode(true);

        RecyclerView rv = new RecyclerView(context);
        rv.setPadding(DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, topPadding),
                DensityUtils.dp2px(context, 10),
                0);
        rv.setBackgroundColor(Color.WHITE);
        // The span count equals the item count, so all targets sit in one row, and vertical
        // scrolling is turned off.
        GridLayoutManager manager = new GridLayoutManager(context, itemCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(manager);
        rv.setAdapter(new ShareRecyclerViewAdapter());
        // In these modes anchorView must be a LinearLayout or the cast throws; its height is set
        // and the grid added to it, and the method returns without assigning popupWindow.
        if (mode == 0 || mode == 2) {
            LinearLayout barLayout = (LinearLayout) anchorView;
            ViewGroup.LayoutParams barParams = barLayout.getLayoutParams();
            barParams.height = DensityUtils.dp2px(context, itemHeight);
            rv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            barLayout.addView(rv);
            return;
        }
        // In the popup modes the grid is a 106dp strip pinned to the bottom of a full-screen
        // layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 106));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(rv, params);
        // The popup is made focusable so its content can receive key events such as back, handled
        // by onBackKey.
        popupWindow = new PopupWindow(rl, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(com.gh.gamecenter.R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        rl.setOnClickListener(v -> onOutsideClick(v));
        rl.setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
    }

    /**
     * Same as shareImageToWechat except that the request targets the timeline scene instead of a
     * chat session.
     */
    public final void shareImageToMoments() {
        ToastUtils.showToast(context, "分享跳转中...");

        if (!wxApi.isWXAppInstalled() && !app.analytics.PackageUtils.isPackageInstalled(context, "com.tencent.mm")) {
            ToastUtils.showToast(context, context.getString(R.string.share_wechat_not_installed_tip));
        } else {
            final WXImageObject imageObject = new WXImageObject();
            // Receives either the plain file path or a FileProvider content URI, depending on the
            // checks in getImageUri.
            imageObject.setImagePath(getImageUri());

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            // The thumbnail is made from the in-memory bitmap, not the saved file, and is shrunk
            // until its JPEG form is at most 10 KB.
            Bitmap thumbBitmap = compressThumb(bitmap);
            msg.thumbData = ImageUtils.toPngBytes(thumbBitmap, true);
            wxApi.sendReq(req);
            if (popupWindow == null) return;
            popupWindow.dismiss();
        }
    }

    public final void shareImageToWechat() {

        ToastUtils.showToast(context, "分享跳转中...");

        if (!wxApi.isWXAppInstalled() && !app.analytics.PackageUtils.isPackageInstalled(context, "com.tencent.mm")) {
            ToastUtils.showToast(context, context.getString(R.string.share_wechat_not_installed_tip));
        } else {
            final WXImageObject imageObject = new WXImageObject();
            imageObject.setImagePath(getImageUri());

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            Bitmap thumbBitmap = compressThumb(bitmap);
            msg.thumbData = ImageUtils.toPngBytes(thumbBitmap, true);
            wxApi.sendReq(req);
            if (popupWindow == null) return;
            popupWindow.dismiss();
        }
    }

    /**
     * No image is written for Weibo; the Weibo activity is only started when the activity
     * reference is still alive.
     */
    public void shareToWeibo() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivity(WeiBoShareActivity.createIntent(activity));
        }

        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    /**
     * One listener serves both QQ methods and reads shareChannel and trackingEnabled when the
     * callback runs, so it reports whatever the latest share set.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtils.showToastRes(context, R.string.share_cancel);
            if (trackingEnabled) {
                AnalyticsTracker.trackShareResult(null, null, null, null, null, null, null, shareChannel.getName(), "取消");
            }
        }

        @Override
        public void onComplete(Object response) {
            ToastUtils.showToast(context, "分享成功");
            if (trackingEnabled) {
                AnalyticsTracker.trackShareResult(null, null, null, null, null, null, null, shareChannel.getName(), "成功");
            }
        }

        @Override
        public void onError(UiError e) {
            if (trackingEnabled) {
                AnalyticsTracker.trackShareResult(null, null, null, null, null, null, null, shareChannel.getName(), "失败");
            }

            // If QQ turns out not to be installed, the SDK's dialog is shown with a download page;
            // in every other case a failure toast is shown instead.
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null && !ShareUtils.isQqInstalled(activity.getApplication())) {
                    //未安装qq客户端弹出下载提示
                    String url = "http://openmobile.qq.com/oauth2.0/m_jump_by_version";
                    TDialog tDialog = new TDialog(activity, "", url, null, new QQToken(""));
                    tDialog.show();
                } else {
                    ToastUtils.showToast(context, "分享失败");
                }
            } else {
                ToastUtils.showToast(context, "分享失败");
            }
        }

        @Override
        public void onWarning(int arg0) {
        }
    };

    /**
     * An inner class, so it reads the outer size fields and arrays each time items are created,
     * bound or counted.
     */
    public class ShareRecyclerViewAdapter extends RecyclerView.Adapter<ShareRecyclerViewAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Views are built in code; ViewHolder relies on the icon being child 0 and the label
            // child 1, so this add order must be kept.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, itemLayoutHeight)));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setBackgroundResource(R.drawable.cardview_item_style);

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, iconSize),
                    DensityUtils.dp2px(context, iconSize));
            imageParams.setMargins(0, DensityUtils.dp2px(context, 10), 0, 0);
            imageView.setLayoutParams(imageParams);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.setMargins(0, DensityUtils.dp2px(context, 10), 0, 0);
            textView.setLayoutParams(textViewParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_3a3a3a));
            textView.setTextSize(textSize);
            linearLayout.addView(imageView);
            linearLayout.addView(textView);
            return new ViewHolder(linearLayout);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions run from 0 to itemCount minus 1, which never exceeds the five entries of
            // the parallel arrays.
            holder.icon.setImageResource(shareIcons[position]);
            holder.label.setText(shareLabels[position]);
            // The click handler reads the holder's position at click time rather than the bound
            // position.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        private void onItemClick(ViewHolder holder, View view) {
            // Cases follow the shareIcons order: WeChat chat, Moments, QQ, QQ Zone, then save.
            switch (holder.getPosition()) {
                case 0:
                    shareImageToWechat();
                    if (shareMode == 2) {

                    } else {

                    }
                    break;
                case 1:
                    shareImageToMoments();
                    if (shareMode == 2) {

                    } else {

                    }
                    break;
                case 2:
                    shareChannel = ShareChannel.qq;
                    shareToQq();
                    break;
                case 3:
                    shareChannel = ShareChannel.qqZone;
                    shareToQqZone();
                    break;
                case 4:
                    // Same timestamped save as in shareByChannel, writing the bitmap passed to
                    // showSharePopup.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/ghzhushou/";
                    String saveFileName = "gh-" + new Date().getTime() + ".jpg";
                    saveBitmap(path, saveFileName, bitmap, true);

                    // After saving, the popup is closed when one exists; the share cases rely on
                    // their share methods for dismissal.
                    if (popupWindow == null) return;
                    popupWindow.dismiss();
                    break;

            }
        }

        /**
         * The casts assume the item view tree built by onCreateViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView label;
            public LinearLayout container;

            public ViewHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView;
                icon = (ImageView) container.getChildAt(0);
                label = (TextView) container.getChildAt(1);
            }
        }
    }

    /**
     * Replaces any existing file of that name, then picks the format from the extension: "png"
     * gives PNG at quality 100, "jpg" or "jpeg" gives JPEG at quality 75, and other extensions
     * compress nothing into the opened file.
     */
    public void saveBitmap(String path, String fileName, Bitmap bitmap, boolean showToast) {

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File newOne = new File(path, fileName);
        if (newOne.exists()) {
            newOne.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The stream is wrapped through Sentry's file instrumentation; the file itself is
            // created by the plain FileOutputStream.
            fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(newOne), newOne);
            if (fileName != null && !"".equals(fileName)) {
                int dotIndex = fileName.lastIndexOf(".");
                if (dotIndex != -1 && dotIndex + 1 < fileName.length()) {
                    String substring = fileName.substring(dotIndex + 1);
                    String lowerCase = substring.toLowerCase();

                    if ("png".equals(lowerCase)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } else if ("jpg".equals(lowerCase) || "jpeg".equals(lowerCase)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                    }

                    // The toast and media scan follow any name with an extension, after the
                    // compress step.
                    if (showToast) {
                        ToastUtils.showToast(context, "图片已保存到/Pictures/ghzhushou/");
                        BitmapUtils.scanMediaFile(context, newOne);
                    }

                }
            }
        } catch (Exception e) {
            // Failures are printed and the user is shown a failure toast. The caller is not told and
            // the share still proceeds with whatever file exists.
            e.printStackTrace();
            ToastUtils.showToast(context, "图片保存失败");
        } finally {
            // Closed in finally so the stream is released whether compression succeeded or threw.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Prefixes the type to the current milliseconds, for example "img" plus 12345 gives
     * "img12345"; a null type gives the bare number.
     */
    public final String createTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes as JPEG at quality 85 to measure the size, then scales each side by the square root
     * of 10240 divided by that size, since byte count roughly tracks area. For example, 40960
     * bytes gives a scale of 0.5 per side; a smaller input gives a scale above 1.
     */
    public final Bitmap compressThumb(Bitmap image) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
        byte[] bytes = outputStream.toByteArray();
        float scale = (float) Math.sqrt((1024f * 10) / bytes.length);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        outputStream.reset();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
        // Each pass scales both sides by 0.9, about 81 percent of the area, and re-encodes until
        // the JPEG is 10240 bytes or less.
        while (outputStream.toByteArray().length > 1024 * 10) {
            System.out.println(outputStream.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            outputStream.reset();
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
        }
        return newBitmap;
    }

    /**
     * Exposes the QQ SDK handle created in the constructor.
     */
    public Tencent getTencent() {
        return tencent;
    }

    /**
     * 获取图片uri地址
     */
    public final String getImageUri() {
        // The default is the plain absolute file path built from shareDir and fileName.
        String imageUri = shareDir + fileName;
        // 微信支持的版本足够高且系统为 Android 7.0 及以上时，通过 FileProvider 提供图片
        if (wxApi.getWXAppSupportAPI() >= 0x27000D00 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "com.gh.gamecenter",
                    new File(shareDir + fileName));
            // Read access is granted to the WeChat package so it can open the content URI that
            // replaces the file path.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = uri.toString();
        }
        return imageUri;
    }
}
