/*
 * Starts a Weibo share of either a link card or a picture that another screen left waiting, then
 * shows the outcome in a toast and finishes. onCreate reads the intent extras and picks a path.
 * The picture path decodes ImageViewerActivity.pendingBase64Data and sends an image-only message
 * at once. The link path loads the icon through ImageUtils.display and builds and sends the
 * message in the bitmap callback. Weibo reports back through onNewIntent, which relies on
 * mWeiboShareAPI already being created and registered by either path, and then onResponse.
 */
package com.gh.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import app.login.WeiboTokenStore;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.ShareUtils;
import com.gh.common.util.Utils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Implements IWeiboHandler.Response so that handleWeiboResponse in onNewIntent can hand the parsed
 * result to onResponse on this activity.
 */
public class WeiBoShareActivity extends Activity implements IWeiboHandler.Response {
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * Assigned in onCreate on the link path or in shareImage on the picture path, and used again
     * in onNewIntent to parse the reply.
     */
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Filled from the extras on the link path and read later inside the bitmap callback, after
     * onCreate has returned.
     */
    private String shareUrl, shareIcon, shareGameName, shareNewsTitle;
    /**
     * Only matters when shareNewsTitle is null; it then chooses between the two recommendation
     * texts.
     */
    private boolean isPlugin;
    /**
     * The intent that shares a link on Weibo, with the extras onCreate reads: the link, the icon and
     * the title (sent as the message text, under shareNewsTitle); the summary and the entrance go
     * along under their own names.
     */
    public static Intent getIntent(Context context, String shareUrl, String shareIcon, String shareTitle, String shareSummary, String entrance) {
        Intent intent = new Intent(context, WeiBoShareActivity.class);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("shareIcon", shareIcon);
        intent.putExtra("shareNewsTitle", shareTitle);
        intent.putExtra("shareSummary", shareSummary);
        intent.putExtra("entrance", entrance);
        return intent;
    }

    /**
     * The intent that shares the picture MessageShareUtils shares (the Base64 image waiting in
     * ImageViewerActivity.pendingBase64Data) on Weibo.
     */
    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, WeiBoShareActivity.class);
        // The only extra this intent needs, because the picture itself travels in the static field
        // rather than in the intent.
        intent.putExtra("shareImage", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle shareBundle = getIntent().getExtras();
        // getBoolean returns false when the key is absent, so intents built by getIntent take the
        // link path; the early return skips reading the link extras.
        if (shareBundle.getBoolean("shareImage")) {
            shareImage();
            return;
        }
        shareUrl = shareBundle.getString("shareUrl");
        shareGameName = shareBundle.getString("shareGameName");
        shareIcon = shareBundle.getString("shareIcon");
        shareNewsTitle = shareBundle.getString("shareNewsTitle");
        isPlugin = shareBundle.getBoolean("isPlugin");
        Utils.toast(this, "分享跳转中...");

        // The API is created and registered before the icon load starts, so sendRequest in the
        // callback and a later onNewIntent both find it ready.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(WeiBoShareActivity.this, WEIBO_APP_KEY);
        mWeiboShareAPI.registerApp();
        // Sharing starts only after the bitmap arrives. If the load fails, a log line is written,
        // nothing is sent and the activity finishes.
        weiboLoadBitMap(shareIcon);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo returns the share result as a new intent to this activity; handleWeiboResponse
        // reads it and calls onResponse.
        mWeiboShareAPI.handleWeiboResponse(intent, WeiBoShareActivity.this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // 0: success, 1: cancelled, 2: failed
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(WeiBoShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(WeiBoShareActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(WeiBoShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                break;
        }
        // Runs for every result code, so a code other than 0, 1 or 2 closes the activity without a
        // toast.
        finish();
    }

    /** Sends the waiting Base64 picture as an image message (the picture is shared once, then cleared). */
    private void shareImage() {
        byte[] decode = android.util.Base64.decode(ImageViewerActivity.pendingBase64Data, android.util.Base64.DEFAULT);
        ImageViewerActivity.pendingBase64Data = "";
        Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(decode, 0, decode.length);
        Utils.toast(this, "分享跳转中...");
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(WeiBoShareActivity.this, WEIBO_APP_KEY);
        mWeiboShareAPI.registerApp();

        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = imageObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds labels this request's transaction.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // Passes the redirect address and an empty scope, for sendRequest to use when it needs to
        // authorize.
        AuthInfo authInfo = new AuthInfo(WeiBoShareActivity.this, WEIBO_APP_KEY, "https://api.weibo.com/oauth2/default.html", "");
        Oauth2AccessToken accessToken = WeiboTokenStore.readToken(WeiBoShareActivity.this);
        // With no stored token an empty string is sent instead.
        String token = accessToken != null ? accessToken.getAccessToken() : "";
        // Every listener callback is empty; the user-visible result comes only through onNewIntent
        // and onResponse.
        mWeiboShareAPI.sendRequest(WeiBoShareActivity.this, request, authInfo, token, new WeiboAuthListener() {
            public void onCancel() {
            }

            public void onComplete(Bundle bundle) {
            }

            public void onWeiboException(WeiboException e) {
            }
        });
    }

    private void weiboLoadBitMap(String url) {
        ImageUtils.display(this, url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Utils.log("分享获取bitmap成功，准备分享");

                // The white-backed bitmap feeds both the image object and the webpage thumbnail
                // below.
                Bitmap sourceBitmap = ShareUtils.getInstance(getApplication()).addWhiteBackground(bitmap);

                TextObject textObject = new TextObject();
                // A title wins whenever present: title "News" gives "News@光环助手". Without one,
                // shareGameName "X" with isPlugin true gives "向你推荐：X（光环加速版） @光环助手 ", and with
                // false the same text without the bracketed part.
                if (shareNewsTitle != null) {
                    textObject.text = shareNewsTitle + "@光环助手";
                } else if (isPlugin) {
                    textObject.text = "向你推荐：" + shareGameName + "（光环加速版） @光环助手 ";
                } else {
                    textObject.text = "向你推荐：" + shareGameName + " @光环助手 ";
                }

                ImageObject imageObject = new ImageObject();
                imageObject.setImageData(sourceBitmap);

                WebpageObject mediaObject = new WebpageObject();
                // A fresh GUID per share identifies the webpage object.
                mediaObject.identify = Utility.generateGUID();
                mediaObject.title = "";
                mediaObject.description = "光环助手";
                mediaObject.defaultText = "光环助手";
                // The link the shared card opens is the shareUrl extra read in onCreate.
                mediaObject.actionUrl = shareUrl;
                mediaObject.thumbData = ImageUtils.bitmapToBytes(sourceBitmap, false);

                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                weiboMessage.mediaObject = mediaObject;

                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // Labelled by the current time, like the picture request in shareImage.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;

                AuthInfo authInfo = new AuthInfo(WeiBoShareActivity.this, WEIBO_APP_KEY, "https://api.weibo.com/oauth2/default.html", "");
                Oauth2AccessToken accessToken = WeiboTokenStore.readToken(WeiBoShareActivity.this);
                String token = "";
                if (accessToken != null) {
                    token = accessToken.getAccessToken();
                }
                // As on the picture path, the listener does nothing; the outcome arrives in
                // onResponse.
                mWeiboShareAPI.sendRequest(WeiBoShareActivity.this, request, authInfo, token, new WeiboAuthListener() {
                    public void onCancel() {
                    }

                    public void onComplete(Bundle bundle) {
                    }

                    public void onWeiboException(WeiboException e) {
                    }
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Utils.log("分享获取bitmap失败");
                // Ending here means nothing is sent and no result toast appears for a failed icon
                // load.
                finish();
            }
        });
    }
}
