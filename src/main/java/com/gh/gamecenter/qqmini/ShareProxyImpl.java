/*
 * Tells the mini-game SDK which entries to show in its share menu, and carries out shares through
 * one OpenSdkShareHelper kept for the object's lifetime. share maps the numeric shareTarget to one
 * of four helper methods. Any target that MoreItem reports as a valid extended item id also goes
 * to shareToOther, which branches on shareItemId. The default target depends on the current
 * open-SDK login type, and availability checks and activity results are delegated to the same
 * helper.
 */
package com.gh.gamecenter.qqmini;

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

    private static final String TAG = "ShareProxyImpl";

    /**
     * Extended menu item ids matched in shareToOther. Only OTHER_MORE_ITEM_1 has its own branch;
     * any other id, including 102, falls through to the default toast.
     */
    public static final int OTHER_MORE_ITEM_1 = 101;
    public static final int OTHER_MORE_ITEM_2 = 102;

    /**
     * A single helper per proxy, used by share, by the availability check and by activity-result
     * handling alike.
     */
    private final OpenSdkShareHelper mShareHelper;

    public ShareProxyImpl() {
        mShareHelper = new OpenSdkShareHelper();
    }

    @Override
    public ArrayList<MoreItem> createMoreItems(MoreItemList.Builder builder) {
        // The menu order follows the builder calls: four share entries first, then restart and
        // settings. Each entry pairs a label with a drawable.
        builder.addShareQQ("QQ", R.drawable.mini_sdk_channel_qq)
                .addShareQzone("QQ空间", R.drawable.mini_sdk_channel_qzone)
                .addShareWxFriends("微信好友", R.drawable.mini_sdk_channel_wx_friend)
                .addShareWxMoments("微信朋友圈", R.drawable.mini_sdk_channel_wx_moment)
                .addRestart("重启小程序", R.drawable.mini_sdk_restart_miniapp)
                .addSettings("设置", R.drawable.mini_sdk_about);
        return builder.build();
    }

    @Override
    public int getDefaultShareTarget() {
        // 默认值为0，登录类型为1时为3
        int defaultShareTarget = 0;

        // For login type 1 the default becomes 3, which share routes to shareToWxSession. Any
        // other login type keeps 0, which share sends to shareToQQ.
        if (LoginManager.getInstance().getOpenSdkLoginInfo().getLoginType() == 1) {
            defaultShareTarget = 3;
        }
        return defaultShareTarget;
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
    public void share(Activity activity, final ShareData shareData) {
        // Targets 0, 2, 5 and 6 all go to shareToQQ. Values outside 0 to 6 match no case and only
        // reach the extended-item check below.
        switch (shareData.shareTarget) {
            case 0:
            case 2:
            case 5:
            case 6:
                mShareHelper.shareToQQ(activity, shareData);
                break;
            case 1:
                mShareHelper.shareToQZone(activity, shareData);
                break;
            case 3:
                mShareHelper.shareToWxSession(activity, shareData);
                break;
            case 4:
                mShareHelper.shareToWxTimeline(activity, shareData);
                break;
        }
        // This check runs whether or not a case above matched. MoreItem decides which ids count as
        // extended.
        if (MoreItem.isValidExtendedItemId(shareData.shareTarget)) {
            shareToOther(activity, shareData);
        }
    }

    public void shareToOther(Activity activity, final ShareData shareData) {
        switch (shareData.shareItemId) {
            case OTHER_MORE_ITEM_1: {
                // Outside the mini process this case does nothing. Inside it, the toast is posted
                // to the UI thread while shareToOtherItem1 runs on the calling thread.
                if (shareData.shareInMiniProcess) {
                    activity.runOnUiThread(() ->
                            MiniToast.makeText(activity, "模拟第三方实现", Toast.LENGTH_LONG).show()
                    );
                    shareToOtherItem1(activity, shareData);
                }
                break;
            }
            default:
                MiniToast.makeText(activity, "待第三方实现", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void shareToOtherItem1(Activity activity, ShareData shareData) {
        // 组装分享参数，暂未发出
        Bundle params = new Bundle();
        // req_type 1 is the only fixed value. The other entries are copied from shareData, with
        // the single picture path wrapped in a one-element list under imageUrl.
        params.putInt("req_type", 1);
        // 小游戏标题
        params.putString("title", shareData.title);
        // 小游戏描述
        params.putString("summary", shareData.summary);
        // 小游戏跳转路径
        params.putString("targetUrl", shareData.targetUrl);
        // 分享图片路径
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(shareData.sharePicPath);
        params.putStringArrayList("imageUrl", pathList);
    }
}
