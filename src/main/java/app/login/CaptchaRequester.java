/*
 * Sends the SMS verification-code request for phone login, turns server error codes into toasts,
 * and calls the logout endpoint. sendCaptcha builds a JSON body from the mobile number (encrypted
 * when possible) and device info. It posts the body through the shared Retrofit API on an IO
 * thread and handles the reply on the Android main thread. On success the returned service_id goes
 * to CaptchaCallback. On HTTP failure the callback gets null and the error body's code is passed
 * to showDetailError or showErrorCode. logout2 reports completion through LogoutCallback whether
 * the request succeeds or fails.
 */
package app.login;

import android.content.Context;

import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.login.retrofit.RetrofitManager;

import app.tracking.NetworkUtils3;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.ToastUtils2;

import security.RsaEncryptionManager;

import retrofit2.HttpException;

public class CaptchaRequester {

    /**
     * Receives the service_id from sendCaptcha; a null value means the HTTP request failed.
     */
    public interface CaptchaCallback {
        void onServiceId(String serviceId);
    }

    /**
     * Notified once logout2's request ends, with no indication of whether it succeeded.
     */
    public interface LogoutCallback {
        void onFinished();
    }

    /**
     * Reads the "detail" object of an error response: a sub_code of isv.BUSINESS_LIMIT_CONTROL
     * gets a fixed rate-limit text, and any other sub_code shows the server's sub_msg. A missing
     * detail, sub_code or sub_msg throws JSONException, which is only printed, so no toast
     * appears.
     */
    public static void showDetailError(Context context, JSONObject object) {
        try {
            JSONObject detailObject = object.getJSONObject("detail");
            if ("isv.BUSINESS_LIMIT_CONTROL".equals(detailObject.getString("sub_code"))) {
                ToastUtils2.showToast(context, "获取验证码太频繁，请稍后再试");
            } else {
                ToastUtils2.showToast(context, detailObject.getString("sub_msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a server error code to a fixed toast text, and several codes share one text, such as
     * 403204 and 403801. Any unlisted code reaches default and shows the bare number, so 500 shows
     * "500".
     */
    public static void showErrorCode(Context context, int error) {
        switch (error) {
            case 40000: // 参数不全
                ToastUtils2.showToast(context, "参数不全");
                break;
            case 42000: // 无效的app_id
                ToastUtils2.showToast(context, "无效的app_id");
                break;
            case 42001: // 无效的app_secret
                ToastUtils2.showToast(context, "无效的app_secret");
                break;
            case 42002: // 无效的Union_id
                ToastUtils2.showToast(context, "无效的Union_id");
                break;
            case 42003: // 无效的设备信息
                ToastUtils2.showToast(context, "无效的设备信息");
                break;
            case 42004: // 无效的请求
                ToastUtils2.showToast(context, "无效的请求");
                break;
            case 400001: // 验证码获取过快，请稍后重试
                ToastUtils2.showToast(context, "验证码获取过快，请稍后重试");
                break;
            case 400002: // 请求第三方开放平台时发生错误
                ToastUtils2.showToast(context, "请求第三方开放平台时发生错误");
                break;
            case 400003: // 上传用户头像时发生错误
                ToastUtils2.showToast(context, "上传用户头像时发生错误");
                break;
            case 400010: // 身份证无效，请重新输入
                ToastUtils2.showToast(context, "身份证无效，请重新输入");
                break;
            case 400011: // 请输入正确的身份信息
                ToastUtils2.showToast(context, "请输入正确的身份信息");
                break;
            case 400101: // 缺少参数 app_id
                ToastUtils2.showToast(context, "缺少参数 app_id");
                break;
            case 400102: // 缺少签名验证的头信息
                ToastUtils2.showToast(context, "缺少签名验证的头信息");
                break;
            case 400104: // 缺少token
                ToastUtils2.showToast(context, "缺少token");
                // Returns instead of breaking; nothing follows the switch, so the effect is the
                // same as break.
                return;
            case 400105: // 缺少手机号码
                ToastUtils2.showToast(context, "缺少手机号码");
                break;
            case 400106: // 缺少用户名
                ToastUtils2.showToast(context, "缺少用户名");
                break;
            case 400107: // 缺少密码参数
                ToastUtils2.showToast(context, "缺少密码参数");
                break;
            case 400202: // 无效的手机号码
                ToastUtils2.showToast(context, "无效的手机号码");
                break;
            case 400203: // 无效的用户名
                ToastUtils2.showToast(context, "无效的用户名");
                break;
            case 400204: // 无效的头像地址
                ToastUtils2.showToast(context, "无效的头像地址");
                break;
            case 400205: // 无效的性别参数
                ToastUtils2.showToast(context, "无效的性别参数");
                break;
            case 400206: // 无效的地区参数
                ToastUtils2.showToast(context, "无效的地区参数");
                break;
            case 400208: // 无效的密码
                ToastUtils2.showToast(context, "无效的密码");
                break;
            case 400209: // 无效的URL 地址
                ToastUtils2.showToast(context, "无效的URL 地址");
                break;
            case 400212: // 请输入正确的手机号
                ToastUtils2.showToast(context, "请输入正确的手机号");
                break;
            case 400213: // 内容违规，请修改后再保存
                ToastUtils2.showToast(context, "内容违规，请修改后再保存");
                break;
            case 400301: // 签名验证失败
                ToastUtils2.showToast(context, "签名验证失败");
                break;
            case 400302: // 验证码错误
                ToastUtils2.showToast(context, "验证码错误");
                break;
            case 400303: // 密码错误
                ToastUtils2.showToast(context, "密码错误");
                break;
            case 400304: // 不支持该种方式登录
                ToastUtils2.showToast(context, "不支持该种方式登录");
                break;
            case 400305: // 错误的状态值(应用只有两种状态: working / stop)
                ToastUtils2.showToast(context, "错误的状态值(应用只有两种状态: working / stop)");
                break;
            case 400306: // 传递了无法识别的参数
                ToastUtils2.showToast(context, "传递了无法识别的参数");
                break;
            case 400401: // token过期
                ToastUtils2.showToast(context, "token过期");
                break;
            case 400402: // Service_id过期,主要原因是:收到手机短信验证码后长时间没有进行登录操作
                ToastUtils2.showToast(context, "Service_id过期,主要原因是:收到手机短信验证码后长时间没有进行登录操作");
                break;
            case 400403: // 验证码已过期
                ToastUtils2.showToast(context, "验证码已过期");
                break;
            case 400501: // 同名应用已经存在
                ToastUtils2.showToast(context, "同名应用已经存在");
                break;
            case 400502: // 昵称已存在
                ToastUtils2.showToast(context, "昵称已存在");
                break;
            case 400503: // 名称已经存在
                ToastUtils2.showToast(context, "名称已经存在");
                break;
            case 400601: // 应用不存在
                ToastUtils2.showToast(context, "应用不存在");
                break;
            case 400602: // 用户不存在
                ToastUtils2.showToast(context, "用户不存在");
                break;
            case 400603: // 用户系统不存在
                ToastUtils2.showToast(context, "用户系统不存在");
                break;
            case 400604: // 用户已被冻结
                ToastUtils2.showToast(context, "用户已被冻结");
                break;
            case 400605: // 用户没有冻结
                ToastUtils2.showToast(context, "用户没有冻结");
                break;
            case 400606: // 该应用被停止运行了
                ToastUtils2.showToast(context, "该应用被停止运行了");
                break;
            case 400801: // 访问过于频繁
                ToastUtils2.showToast(context, "访问过于频繁");
                break;
            case 403007: // 设备异常，获取验证码失败，请更换登陆方式或明天再试
                ToastUtils2.showToast(context, "设备异常，获取验证码失败，请更换登陆方式或明天再试");
                break;
            case 403021: // 内容可能包含敏感信息，请修改后再提交
                ToastUtils2.showToast(context, "内容可能包含敏感信息，请修改后再提交");
                break;
            case 403202: // 403202
                ToastUtils2.showToast(context, "403202");
                break;
            case 403204: // 获取验证码太频繁，请稍后再试
                ToastUtils2.showToast(context, "获取验证码太频繁，请稍后再试");
                break;
            case 403016: // 内容违规，请修改后再保存
                ToastUtils2.showToast(context, "内容违规，请修改后再保存");
                break;
            case 403801: // 获取验证码太频繁，请稍后再试
                ToastUtils2.showToast(context, "获取验证码太频繁，请稍后再试");
                break;
            default:
                // Concatenating with an empty string turns the int into its decimal text.
                ToastUtils2.showToast(context, "" + error);
                break;
        }
    }

    /**
     * Requests an SMS code for mobile; callback.onServiceId runs on the main thread with the
     * service_id on success or null on HTTP failure.
     */
    public static void sendCaptcha(Context context, String mobile, CaptchaCallback callback) {
        // When encryption yields null, the branch below sends the plain number under "mobile"
        // instead of "encrypted_mobile", so only one of the two keys is sent.
        String encryptedMobile = RsaEncryptionManager.INSTANCE.encryptToBase64(mobile);
        JSONObject params = new JSONObject();
        try {
            if (encryptedMobile != null) {
                params.put("encrypted_mobile", encryptedMobile);
            } else {
                params.put("mobile", mobile);
            }
            params.put("device", NetworkUtils3.buildDeviceInfo(context.getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.get("application/json"), params.toString());

        // The request runs on the IO scheduler and results are observed on the main thread, so the
        // toasts and the callback run on the UI thread.
        RetrofitManager.getInstance().getApi()
                .loginByCaptcha(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        // The callback gets null before any toast or parsing, so the caller is
                        // told of the failure even when the error body cannot be read.
                        callback.onServiceId(null);
                        if (exception != null) {
                            try {
                                // A missing response or error body, non-JSON text, or an absent
                                // integer "code" is caught below and shown as the generic network
                                // message.
                                String errorBody = exception.response().errorBody().string();
                                JSONObject errorObject = new JSONObject(errorBody);
                                int error = errorObject.getInt("code");
                                // 403202 的错误详情放在 detail 字段中
                                if (error == 403202) {
                                    showDetailError(context, errorObject);
                                } else {
                                    // Every other code, including unknown ones, is shown through
                                    // showErrorCode's table or its numeric default.
                                    showErrorCode(context, error);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils2.showToast(context, "无法获取验证码，请检查你的网络状态");
                            }
                        } else {
                            // A null exception leads to the same generic network message.
                            ToastUtils2.showToast(context, "无法获取验证码，请检查你的网络状态");
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        super.onResponse(response);
                        try {
                            // If the response has no service_id, getString throws before the
                            // callback and the success toast run, and the exception is only
                            // printed.
                            callback.onServiceId(response.getString("service_id"));
                            ToastUtils2.showToast(context, "验证码短信已发送，请注意查收");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Calls the logout endpoint without reading the response body; callback.onFinished runs on the
     * main thread after both success and failure.
     */
    public static void logout2(LogoutCallback callback) {
        RetrofitManager.getInstance()
                .getApi()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        callback.onFinished();
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                        callback.onFinished();
                    }
                });
    }
}
