/*
 * Connects the app's sharing to the mini-game SDK by supplying the "more" menu entries, picking a
 * default share target from the login type, and routing each share request to an
 * OpenSdkShareHelper method by its numeric target. The single helper created in the constructor
 * serves availability checks, the share calls, and the activity results forwarded through
 * onShareActivityResult. Targets that are valid extended item ids also go to shareToOther, which
 * branches on shareItemId.
 */
package com.gh.gamecenter.jaltalor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.tencent.qqmini.minigame.opensdk.share.OpenSdkShareHelper;
import com.gh.gamecenter.R;
import com.tencent.qqmini.sdk.annotation.ProxyService;
import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;
import com.tencent.qqmini.sdk.launcher.model.ShareData;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;
import com.tencent.qqmini.sdk.manager.LoginManager;
import com.tencent.qqmini.sdk.widget.MiniToast;

import java.util.ArrayList;

@ProxyService(proxy = ShareProxy.class)
@Keep
public class ShareProxyImpl extends ShareProxy {

    /**
     * Custom item ids compared with ShareData.shareItemId in shareToOther, where only
     * OTHER_MORE_ITEM_1 gets its own path.
     */
    public static final int OTHER_MORE_ITEM_1 = 101;
    public static final int OTHER_MORE_ITEM_2 = 102;
    private static final String TAG = "ShareProxyImpl";

    private final OpenSdkShareHelper mShareHelper;

    public ShareProxyImpl() {
        mShareHelper = new OpenSdkShareHelper();
    }

    @Override
    public ArrayList<MoreItem> createMoreItems(MoreItemList.Builder builder) {
        // Entries appear in the order added: four share channels (QQ, Qzone, WeChat friends,
        // WeChat Moments), then restart and settings.
        return builder
                .addShareQQ("QQ", R.drawable.mini_sdk_channel_qq)
                .addShareQzone("QQ空间", R.drawable.mini_sdk_channel_qzone)
                .addShareWxFriends("微信好友", R.drawable.mini_sdk_channel_wx_friend)
                .addShareWxMoments("微信朋友圈", R.drawable.mini_sdk_channel_wx_moment)
                .addRestart("重启小程序", R.drawable.mini_sdk_restart_miniapp)
                .addSettings("设置", R.drawable.mini_sdk_about)
                .build();
    }

    @Override
    public int getDefaultShareTarget() {
        // login type 1 shares to the WeChat session (3) by default, everything else to QQ (0)
        if (LoginManager.getInstance().getOpenSdkLoginInfo().getLoginType() == 1) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isShareTargetAvailable(Context context, int shareTarget) {
        return mShareHelper.isShareTargetAvailable(context, shareTarget);
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        mShareHelper.onShareActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void share(Activity activity, ShareData shareData) {
        // Target 1 goes to Qzone, 3 to a WeChat chat, 4 to WeChat Moments, and 0, 2, 5 and 6 all
        // go to QQ. For example, shareTarget 4 calls shareToWxTimeline, while any other value does
        // nothing in the switch.
        switch (shareData.shareTarget) {
            case 1:
                mShareHelper.shareToQZone(activity, shareData);
                break;
            case 3:
                mShareHelper.shareToWxSession(activity, shareData);
                break;
            case 4:
                mShareHelper.shareToWxTimeline(activity, shareData);
                break;
            case 0:
            case 2:
            case 5:
            case 6:
                mShareHelper.shareToQQ(activity, shareData);
                break;
            default:
                break;
        }
        // This check is independent of the switch, so an extended item id reaches shareToOther
        // whatever the switch did.
        if (MoreItem.isValidExtendedItemId(shareData.shareTarget)) {
            shareToOther(activity, shareData);
        }
    }

    public void shareToOther(Activity activity, ShareData shareData) {
        // Item 101 is acted on only inside the mini process, and its toast goes through
        // runOnUiThread. Any other item id shows its toast directly on the calling thread.
        if (shareData.shareItemId == OTHER_MORE_ITEM_1) {
            if (shareData.shareInMiniProcess) {
                activity.runOnUiThread(() -> MiniToast.makeText(activity, "模拟第三方实现", Toast.LENGTH_LONG).show());
                shareToOtherItem1(activity, shareData);
            }
        } else {
            MiniToast.makeText(activity, "待第三方实现", Toast.LENGTH_LONG).show();
        }
    }

    private void shareToOtherItem1(Activity activity, ShareData shareData) {
        // Packs the title, summary, target URL and the single picture path, the last wrapped in a
        // one-element list, under the keys the code names.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.title);
        params.putString("summary", shareData.summary);
        params.putString("targetUrl", shareData.targetUrl);
        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(shareData.sharePicPath);
        params.putStringArrayList("imageUrl", imageUrlList);
    }
}
