/*
 * Entry activity that the Douyin SDK opens with its result. onCreate hands the intent to the open
 * API, which calls back onResp or onErrorIntent. A successful response of type 2 starts
 * DouYinUserInfoThread with the auth code, and that thread later calls onSucceeded or onFailed,
 * which report to ThirdPartyLogin and finish.
 */
package com.gh.gamecenter.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import app.login.ThirdPartyLogin;

import org.json.JSONObject;

public class DouYinEntryActivity extends Activity implements IApiEventHandler, 
                 DouYinUserInfoThread.OnUserInfoCallBackListener{

    DouYinOpenApi openApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires DouYinOpenApiFactory.init to have run earlier in the process, because create
        // reads the stored client key.
        openApi = DouYinOpenApiFactory.create(this);
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 处理不同类型的respond
        int type = baseResp.getType();
        switch (type) {
                // 针对授权登录的respond，返回授权码code
            case 2:
                Authorization.Response response = (Authorization.Response) baseResp;
                if (baseResp.isSuccess()) {
                    // The thread takes this activity as both listener and context, so the
                    // activity's callbacks can still fire after the finish below.
                    DouYinUserInfoThread infoThread = new DouYinUserInfoThread(DouYinEntryActivity.this, response.authCode, DouYinEntryActivity.this);
                    infoThread.start();
                    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                }
                // Finishes on both success and failure, without waiting for the token thread.
                finish();
                break;
               
            default:
                break;
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {

        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onSucceeded(JSONObject userInfoJson) {
        // 在子线程中获取access_token后回调此处，需切回主线程处理
        runOnUiThread(() -> loginWithUserInfo(userInfoJson));
    }

    /**
     * Runs on the main thread. It passes the JSON built by DouYinUserInfoThread (openid,
     * access_token, access_token_expire, refresh_token, unionid) to the login flow.
     */
    private void loginWithUserInfo(JSONObject jsonObject) {
        ThirdPartyLogin.onDouyinSuccess(jsonObject);
        finishWithoutTransition();
    }

    @Override
    public void onFailed() {
        ThirdPartyLogin.onDouyinError("登录失败");
        finishWithoutTransition();
    }
    
    private void finishWithoutTransition() {
        finish();

        // 清除转场动画
        overridePendingTransition(0, 0);
    }

}
