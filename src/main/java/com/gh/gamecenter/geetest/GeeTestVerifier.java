/*
 * Runs one captcha verification at a time through a process-wide singleton. verify shows a
 * progress dialog, stores the listener and asks the server for captcha parameters. On a successful
 * response it builds a GeetestDialog from the JSON and starts loading it; the dialog is shown only
 * once its load succeeds. A dialog error re-requests the captcha while retryCount is below
 * maxRetry, and a successful result is passed to the stored listener. Because progressDialog and
 * callback are shared fields, verify must run before requestCaptcha, and a new verify call
 * replaces the previous dialog and listener.
 */
package com.gh.gamecenter.geetest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.json.JSONObject;

import core.AppExecutors;

import app.toast.ToastHelper;

public class GeeTestVerifier {

    /**
     * Reset to 0 whenever a captcha dialog is built and on each load result; onError raises it by
     * one per re-request, up to maxRetry.
     */
    public int retryCount;

    /**
     * The JVM initialises INSTANCE only when this holder class is first used, so the verifier is
     * created on first getInstance.
     */
    public static class SingletonHolder {
        public static final GeeTestVerifier INSTANCE = new GeeTestVerifier();

        public static GeeTestVerifier getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
    public final int maxRetry;
    /**
     * True from the moment a captcha request is sent until either of its callbacks runs.
     */
    public boolean verifying;
    public VerifyResultListener callback;
    public ProgressDialog progressDialog;



    public GeeTestVerifier() {
        retryCount = 0;
        maxRetry = 3;
    }

    public static GeeTestVerifier getInstance() {
        return SingletonHolder.getInstance();
    }

    public void verify(Context context, VerifyResultListener listener) {
        // The dialog is indeterminate and cancellable, and it replaces any earlier dialog; the
        // listener also replaces the previous one, so only the latest caller is notified.
        progressDialog = ProgressDialog.show(context, null, "Loading", true, true);
        callback = listener;
        requestCaptcha(context);
    }

    public final void requestCaptcha(final Context context) {
        verifying = true;
        RetrofitManager.getInstance().getApi().postDorsaniaCaptcha()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JSONObjectResponse() {
            @Override
            public void onFailure(retrofit2.HttpException exception) {
                super.onFailure(exception);
                // Relies on progressDialog having been set by verify; calling requestCaptcha
                // before verify would dereference null here.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showToast(context, "服务器返回错误/网络错误");
                verifying = false;
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                super.onResponse(jsonObject);
                verifying = false;
                try {
                    if (jsonObject.toString().length() > 0) {
                        // The server must return success equal to 1. A missing or non-numeric
                        // field makes getInt throw, which lands in the catch block that dismisses
                        // the dialog and shows a toast.
                        if (jsonObject.getInt("success") == 1) {
                            showCaptchaDialog(context, jsonObject);
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showToast(context, "从服务器不接受的验证");
                        }
                    }
                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    showToast(context, "从API接收到无效的JSON参数");
                    e.printStackTrace();
                }
            }
        });

    }

    public final void showCaptchaDialog(final Context context, JSONObject jsonObject) {
        retryCount = 0;
        GeetestDialog geetestDialog = new GeetestDialog(context, jsonObject);
        if (context instanceof Activity) {
            geetestDialog.setOwnerActivity((Activity) context);
        }
        geetestDialog.setDebugMode(false);
        geetestDialog.setCallback(new VerifyCallback() {


            @Override public void onLoadResult(Boolean success) {

                // Each dialog callback moves to the main executor before it touches dialogs or
                // shared fields.
                AppExecutors.mainExecutor().execute(() -> {
                    retryCount = 0;
                    // If the user has already cancelled the progress dialog, the load result is
                    // ignored and the captcha is never shown.
                    if (!progressDialog.isShowing()) {
                        return;
                    }
                    progressDialog.dismiss();
                    if (success) {
                        Activity activity = geetestDialog.getOwnerActivity();
                        // Avoids showing a dialog on a finishing or destroyed activity.
                        // isDestroyed exists only from API 17, hence the version check, and the
                        // user gets a timeout toast instead.
                        if (activity != null && (activity.isFinishing()
                                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()))) {
                            showToast(context, "验证加载超时，请重新尝试");
                        } else {
                            geetestDialog.show();
                        }
                    } else {
                        showToast(context, "验证加载超时，请重新尝试");
                    }
                });
            }

            @Override public void onError() {
                AppExecutors.mainExecutor().execute(() -> {
                    // With maxRetry at 3, errors seen at counts 0, 1 and 2 each trigger a new
                    // request; once the count reaches 3 the progress dialog is only dismissed.
                    if (retryCount < maxRetry) {
                        retryCount++;
                        requestCaptcha(context);
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }


            @Override
            public void onClose() {
                AppExecutors.mainExecutor().execute(() -> {
                    if (geetestDialog != null && geetestDialog.isShowing()) {
                        geetestDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResult(boolean success, String result) {
                AppExecutors.mainExecutor().execute(() -> {
                    // A failed result leaves the captcha dialog open for another try, and the
                    // listener is not called.
                    if (success) {
                        if (geetestDialog != null && geetestDialog.isShowing()) {
                            geetestDialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onVerified(result);
                        }
                    }
                });
            }
        });
        geetestDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Starts loading the captcha page; the outcome comes back through onLoadResult, which
        // decides whether the dialog is shown.
        geetestDialog.setupWebView();
    }

    public final void showToast(Context context, String error) {
        ToastHelper.getInstance().showToast(context, error, android.widget.Toast.LENGTH_SHORT);
    }

    /** Gets the captcha result string once the user passes the check. */
    public interface VerifyResultListener {
        /**
         * Called on the main thread, only after a successful check, with the result string from
         * the dialog.
         */
        void onVerified(String result);
    }

}
