/*
 * Turns a failed HTTP call into a toast. The status code picks a table, the numeric "code" in the
 * JSON error body picks the message within it, and Utils.toast shows it. Under 400 and 403 an
 * unknown code falls back to a generic network-error text. Any other status shows nothing, except
 * 404 with 404001. Reading or parsing failures are printed and no toast appears.
 */
package com.gh.common.util;

import android.content.Context;

import com.gh.common.util.Utils;

import org.json.JSONObject;

import retrofit2.HttpException;

public class AskErrorResponseUtils {
    public static void showErrorMessage(Context context, HttpException e) {
        if (e == null) return;

        // The HTTP status chooses the table; for example, status 403 with body code 403003 shows
        // the daily invite-limit message.
        int status = e.code();
        try {
            // errorBody().string() consumes the body, so it can be read only once per response.
            String response = e.response().errorBody().string();
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-numeric "code" throws here, so the catch below runs and no message
            // is shown.
            int code = jsonObject.getInt("code");
            String message;
            if (status == 400) {
                switch (code) {
                    case 400001:
                        message = "提交的参数不符合接口的要求";
                        break;
                    case 400003:
                        message = "客户端提供的expert_id不存在";
                        break;
                    case 400004:
                        message = "缺少参数";
                        break;
                    case 400005:
                        message = "用户的评论被墙（黑名单）";
                        break;
                    // Within 400 the default covers codes such as 400002, which has no case of its
                    // own.
                    default:
                        message = "网络错误";
                        break;
                }
            } else if (status == 403) {
                switch (code) {
                    case 403001:
                        message = "标签名称太长了";
                        break;
                    case 403002:
                        message = "已经被邀请了";
                        break;
                    case 403003:
                        message = "每天最多只能邀请10次";
                        break;
                    case 403004:
                        message = "客户端提供的ID无效（空/无效ID）";
                        break;
                    case 403005:
                        message = "已经回答过了（限制频率）";
                        break;
                    case 403006:
                        message = "图片数量达到限制点";
                        break;
                    case 403007:
                        message = "不合法的用户";
                        break;
                    case 403008:
                        message = "已投票";
                        break;
                    case 403009:
                        message = "已经收藏过了";
                        break;
                    case 403010:
                        message = "无效的标签栏";
                        break;
                    case 403011:
                        message = "标题内容过长";
                        break;
                    case 403012:
                        message = "描述内容过长";
                        break;
                    case 403013:
                        message = "无效的标签";
                        break;
                    case 403014:
                        message = "标签数量太多了";
                        break;
                    case 403015:
                        message = "已经关注过了";
                        break;
                    default:
                        message = "网络错误";
                        break;
                }
            } else {
                // Every other status stays silent; only 404 with code 404001 produces a message.
                if (status != 404 || code != 404001) {
                    return;
                }
                message = "请求的资源不存在";
            }

            // Only reached once message is assigned; the 404 branch returns early for every status
            // it does not cover.
            Utils.toast(context, message);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
