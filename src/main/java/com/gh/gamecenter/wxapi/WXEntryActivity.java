/*
 * Receives the callbacks the WeChat SDK routes to this activity, turns them into app behaviour and
 * then closes itself. onCreate and onNewIntent feed the launching intent to IWXAPI.handleIntent,
 * which calls back into onReq for messages opened from WeChat and onResp for share and
 * authorization results. onResp first forwards results to PageRouter or WxShareHelper. It then
 * switches on the error code to report share outcomes from the static state in ShareHelper, start
 * a WXAuthTokenFetcher for successful logins, or report login errors through ThirdPartyLogin. A
 * successful token exchange returns through onAuthSuccess and finishLogin on the UI thread.
 */
package com.gh.gamecenter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.gh.gamecenter.common.eventbus.EBShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.gh.gamecenter.R;
import app.bridge2.ChannelInfo;
import app.bridge2.PageRouter;
import app.bridge2.UrlInterceptor;
import app.bridge2.WeChatConfig;
import app.login.ThirdPartyLogin;
import app.tracking.EventTracker2;
import app.tracking.SensorsBridge;
import app.tracking.ShareHelper;
import app.tracking.ShareReporter;
import app.tracking.WxShareHelper;

import static app.tracking.ShareHelper.ShareType.askNormal;
import static app.tracking.ShareHelper.ShareType.communityArticle;
import static app.tracking.ShareHelper.ShareType.gameCollection;
import static app.tracking.ShareHelper.ShareType.video;

import org.greenrobot.eventbus.EventBus;

import com.therouter.TheRouter;

import org.json.JSONObject;

import app.utils.ToastUtils2;

/**
 * 微信认证、分享、打开 Activity
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXAuthTokenFetcher.AuthCallback {

    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_SHARE = 2;

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from WeChatConfig via TheRouter, and handleIntent dispatches the intent
        // to onReq or onResp with this activity as the handler.
        api = WXAPIFactory.createWXAPI(this, TheRouter.get(WeChatConfig.class).getAppId(), false);
        api.handleIntent(getIntent(), this);
        TextView view = new TextView(this);
        view.setSingleLine(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the share-loading flag whenever the activity is destroyed, whether or not a
        // WeChat response was handled.
        ChannelInfo info = TheRouter.get(ChannelInfo.class);
        if (info != null) {
            info.setShareLoading(false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled. api
        // was created in onCreate, which runs before any new intent arrives.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only ShowMessageFromWX requests with a non-empty messageExt are acted on. The extra goes
        // to UrlInterceptor as a URL, and the activity closes only in that case, staying open for
        // any other request.
        if (baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req concreteReq = (ShowMessageFromWX.Req) baseReq;
            String messageExt = concreteReq.message.messageExt;
            if (!TextUtils.isEmpty(messageExt)) {
                UrlInterceptor interceptor = TheRouter.get(UrlInterceptor.class);
                if (interceptor != null) {
                    interceptor.interceptUrl(this, messageExt, "微信", true, "");
                }
                close();
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String errorText = "";
        PageRouter router = TheRouter.get(PageRouter.class);
        // Share responses are mapped to PageRouter page ids: success opens 1, user cancel -1 and
        // any other code 0. With no PageRouter registered, nothing is opened, but the error-code
        // switch below still runs.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && baseResp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp resp = (SendMessageToWX.Resp) baseResp;
            if (router != null) {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        router.openPageById(getApplicationContext(), 1);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        router.openPageById(getApplicationContext(), -1);
                        break;
                    default:
                        router.openPageById(getApplicationContext(), 0);
                        break;
                }
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp instanceof SendAuth.Resp) {
            // 授权
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            // Authorization results are published through WxShareHelper unless their state is null
            // or contains qqminigame. qqminigame logins are instead answered in finishLogin.
            if (authResp.state != null && !authResp.state.contains("qqminigame")) {
                WxShareHelper.getResponses().setValue(baseResp);
            }
        } else if (baseResp.getType() == 18) {
            // Responses of type 18 are published through WxShareHelper without any state
            // filtering.
            WxShareHelper.getResponses().setValue(baseResp);
        }
        // default is placed before the ERR_AUTH_DENIED case, but Java matches case labels before
        // falling back to default, so denied responses still reach their own case. Every case ends
        // in break.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 2 is treated as a share result and any other type as a login result. The
                // share branches read ShareHelper's static fields, so those must have been filled
                // in when the share was started.
                if (2 == baseResp.getType()) {
                    errorText = "分享成功";
                    ToastUtils2.showToast(this, errorText);
                    // Any channelTag other than wechat_friend, including null, gets the second
                    // channel label.
                    String channelText = "wechat_friend".equals(ShareHelper.channelTag) ? "微信好友" : "朋友圈";
                    EventBus.getDefault().post(new EBShare(ShareHelper.shareType, channelText));
                    ShareReporter.reportShareResult(ShareHelper.channelTag,
                            ShareHelper.shareType.getName(),
                            "success",
                            ShareHelper.shareEntity.getShareUrl(),
                            ShareHelper.shareEntity.getShareTitle(),
                            ShareHelper.shareEntity.getSummary(),
                            ShareHelper.shareId);

                    // Article and video analytics run only when additionalParams is set and the
                    // share type is askNormal, communityArticle or video. gameCollection shares
                    // send their own pair of events instead.
                    if (ShareHelper.additionalParams != null && (ShareHelper.shareType == askNormal || ShareHelper.shareType == communityArticle || ShareHelper.shareType == video)){
                        // 事件 文章/视频分享结果
                        EventTracker2.reportShareResult(ShareHelper.additionalParams, true);

                        SensorsBridge.trackArticleShareResult(ShareHelper.additionalParams.getCustomerType(),
                                ShareHelper.additionalParams.getContentId(),
                                ShareHelper.additionalParams.getBbsId(),
                                ShareHelper.additionalParams.getBbsType(),
                                ShareHelper.additionalParams.getActivityTagName(),
                                ShareHelper.additionalParams.getGameForumType(),
                                ShareHelper.additionalParams.getContentType(),
                                channelText, "分享成功");
                    }else if (ShareHelper.shareType == gameCollection){
                        EventTracker2.reportGameCollect("click_game_collect_detail_favorite_success", ShareHelper.shareEntity.getShareTitle(), ShareHelper.shareId, channelText);

                        SensorsBridge.trackEventArgs("GameCollectDetailShareClickSuccess", "game_collect_title", ShareHelper.shareEntity.getShareTitle(),
                                "game_collect_id", ShareHelper.shareId, "share_type", channelText);
                    }
                } else if (baseResp instanceof SendAuth.Resp) {
                    // 登录成功
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    // The token exchange runs on its own thread because it does network I/O, with
                    // this activity as both callback and context. errorText is set here, so
                    // close() at the end of onResp runs right away, and the result arrives later
                    // through onAuthSuccess or onAuthFailed.
                    WXAuthTokenFetcher fetcher = new WXAuthTokenFetcher(WXEntryActivity.this, authResp, WXEntryActivity.this);
                    fetcher.start();
                    errorText = "登录成功，即将获取用户信息";
                } else {
                    // An ERR_OK response that is neither type 2 nor a SendAuth response is still
                    // reported to ThirdPartyLogin as a login failure.
                    errorText = "登录失败";
                    ThirdPartyLogin.onWeChatError(errorText);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (2 == baseResp.getType()) {
                    errorText = getString(R.string.share_cancel_share);
                    ShareReporter.reportShareResult(ShareHelper.channelTag,
                            ShareHelper.shareType.getName(),
                            "cancel",
                            ShareHelper.shareEntity.getShareUrl(),
                            ShareHelper.shareEntity.getShareTitle(),
                            ShareHelper.shareEntity.getSummary(),
                            ShareHelper.shareId);
                    // A cancelled share is reported as an unsuccessful result to EventTracker2 for
                    // article and video types only.
                    if (ShareHelper.shareType == askNormal || ShareHelper.shareType == communityArticle || ShareHelper.shareType == video){
                        // 事件 文章/视频分享结果
                        EventTracker2.reportShareResult(ShareHelper.additionalParams, false);
                    }
                } else {
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        // Only SendAuth responses with a state that lacks qqminigame are routed to
                        // openUrl with an empty URL and the message. The same check guards the
                        // error and denied cases below.
                        if (authResp.state != null && !authResp.state.contains("qqminigame")) {
                            router.openUrl(this, "", true, "登录已取消");
                        }
                    }
                    errorText = "登录已取消";
                }
                // ThirdPartyLogin receives the message for share cancels as well as login cancels,
                // since this call follows both branches.
                ThirdPartyLogin.onWeChatError(errorText);
                break;
            default:
                if (2 == baseResp.getType()) {
                    ShareReporter.reportShareResult(ShareHelper.channelTag,
                            ShareHelper.shareType.getName(),
                            "fail",
                            ShareHelper.shareEntity.getShareUrl(),
                            ShareHelper.shareEntity.getShareTitle(),
                            ShareHelper.shareEntity.getSummary(),
                            ShareHelper.shareId);
                    if (ShareHelper.shareType == askNormal || ShareHelper.shareType == communityArticle || ShareHelper.shareType == video){
                        // 事件 文章/视频分享结果
                        EventTracker2.reportShareResult(ShareHelper.additionalParams, false);
                    }
                    // Failed article and video shares send the same Sensors event as a successful
                    // share, with the failure label and a channel label derived the same way.
                    if (ShareHelper.additionalParams != null && (ShareHelper.shareType == video || ShareHelper.shareType == communityArticle || ShareHelper.shareType == askNormal)) {
                        String channelText = "wechat_friend".equals(ShareHelper.channelTag) ? "微信好友" : "朋友圈";
                        SensorsBridge.trackArticleShareResult(ShareHelper.additionalParams.getCustomerType(),
                                ShareHelper.additionalParams.getContentId(),
                                ShareHelper.additionalParams.getBbsId(),
                                ShareHelper.additionalParams.getBbsType(),
                                ShareHelper.additionalParams.getActivityTagName(),
                                ShareHelper.additionalParams.getGameForumType(),
                                ShareHelper.additionalParams.getContentType(),
                                channelText, "分享失败");
                    }
                    errorText = "分享错误";
                } else {
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        if (authResp.state != null && !authResp.state.contains("qqminigame")) {
                            router.openUrl(this, "", false, "登录错误");
                        }
                    }
                    errorText = "登录错误";
                }
                ThirdPartyLogin.onWeChatError(errorText);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // A denied share only sets the message; no share analytics are sent for it.
                if (2 == baseResp.getType()) {
                    errorText = "分享被拒绝";
                } else {
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        if (authResp.state != null && !authResp.state.contains("qqminigame")) {
                            router.openUrl(this, "", true, "登录被拒绝");
                        }
                    }
                    errorText = "登录被拒绝";
                }
                ThirdPartyLogin.onWeChatError(errorText);
                break;
        }

        // Every case of the switch assigns errorText, so the activity closes unless the assigned
        // text is empty.
        if (!TextUtils.isEmpty(errorText)) {
            close();
        }
    }

    /**
     * 调用登录接口
     *
     * @param userInfo 用户信息
     */
    private void finishLogin(final JSONObject userInfo, SendAuth.Resp resp) {
        // Runs on the UI thread via onAuthSuccess. ThirdPartyLogin receives the token JSON built
        // by WXAuthTokenFetcher. For qqminigame logins, the same JSON as a string also goes to
        // PageRouter.openUrl, mirroring the state filter in onResp.
        ThirdPartyLogin.onWeChatSuccess(userInfo);
        if (resp.state != null && resp.state.contains("qqminigame")) {
            PageRouter router = TheRouter.get(PageRouter.class);
            if (router != null) {
                router.openUrl(this, userInfo.toString(), false, "登录成功");
            }
        }
        close();
    }

    @Override
    public void onAuthSuccess(SendAuth.Resp baseResp, JSONObject openIdResp) {
        // The fetcher calls back on its worker thread, so finishing the login is posted to the UI
        // thread.
        runOnUiThread(() -> finishLogin(openIdResp, baseResp));
    }

    @Override
    public void onAuthFailed(SendAuth.Resp baseResp) {
        // Called on the fetcher's thread after a non-200 reply, a missing key, an empty token or
        // any other exception during the exchange.
        ThirdPartyLogin.onWeChatError("登录失败");
        close();
    }

    public final void close() {
        // Passing 0 for both animations ends the activity without a transition.
        finish();
        overridePendingTransition(0, 0);
    }
}
