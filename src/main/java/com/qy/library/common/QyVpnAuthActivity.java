/*
 * Blank activity that obtains the system VPN permission through VpnService.prepare and reports the
 * outcome. If permission is already granted, it either broadcasts a pass result or, when a profile
 * extra was supplied, starts the service named by the vpnServiceName extra, and then finishes.
 * Otherwise it launches the system consent screen, and a timer checks every second whether that
 * screen is still in front. If the screen is gone and no activity result has arrived, the timer
 * broadcasts a failure and closes the page. onActivityResult sets hasActivityResult under the same
 * lock the timer checks, so the timer never reports failure after a result is recorded.
 */
package com.qy.library.common;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import vpn.VpnProfile;

import unnamed.LoggerProvider;
import unnamed.VpnHost;
import unnamed.AccSdkHelper2;

public class QyVpnAuthActivity
        extends Activity {
    public static boolean created;
    /**
     * Static flag read by the check timer and by startVpnService; while it is true, the timer
     * closes the page and no service is started.
     */
    public static boolean breaking;
    /**
     * True between onPause and onResume; the timer treats a paused page as one still covered by
     * the consent dialog.
     */
    public boolean paused = false;
    /**
     * Written under the instance lock in onActivityResult; the timer reads it under the same lock
     * before reporting failure.
     */
    public boolean hasActivityResult = false;
    public Timer checkTimer;
    public VpnProfile profile;
    public VpnHost moduleService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which follows below.
        if (Build.VERSION.SDK_INT > 23) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        created = true;
        setContentView(new View(this));
        this.profile = (VpnProfile) getIntent().getSerializableExtra("profile");
        this.moduleService = (VpnHost) LoggerProvider.getService(LoggerProvider.moduleService);

        // Fails at once with a NullPointerException carrying this message when LoggerProvider
        // returns no host service.
        Objects.requireNonNull(this.moduleService, "QyVpnAuthActivity iModuleService is empty, Please check whether the implementation class existence!");

        // prepare returns null when this app already holds VPN permission; otherwise it returns
        // the consent intent to launch.
        Intent intent = VpnService.prepare(this);
        if (this.moduleService != null) {
            this.moduleService.debugPrintln("======QyVpnAuthActivity======>intent:" + (intent == null ? false : true));
        }

        if (intent != null) {
            try {
                if (this.moduleService != null) {
                    this.moduleService.debugPrintln("======QyVpnAuthActivity======>startActivityForResult");
                }

                startActivityForResult(intent, 0);

                // The first check runs after 800 ms, then every 1000 ms (at 0.8 s, 1.8 s, 2.8 s
                // and so on) until the timer is cancelled.
                this.checkTimer = new Timer();
                // Watches whether the system VPN confirmation dialog is still showing
                this.checkTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (QyVpnAuthActivity.breaking) {
                            QyVpnAuthActivity.stopCheckTimer(QyVpnAuthActivity.this);
                            QyVpnAuthActivity.closePage(QyVpnAuthActivity.this, "checkPermissionTimer isBreaking");
                        } else {
                            // The dialog counts as still showing if the top activity is the system
                            // ConfirmDialog, if the top activity name contains .vpndialogs., or if
                            // this page is paused; the tests run in that order.
                            boolean isShowVpnAuthDialog = AccSdkHelper2.getInstance2().isTopActivity(QyVpnAuthActivity.this, "com.android.vpndialogs.ConfirmDialog", objStr -> {
                                if (QyVpnAuthActivity.getModuleService(QyVpnAuthActivity.this) != null) {
                                    QyVpnAuthActivity.getModuleService(QyVpnAuthActivity.this).debugPrintln(objStr);
                                }

                                return null;
                            });

                            if (!isShowVpnAuthDialog) {
                                String stmp = AccSdkHelper2.getInstance2().getTopActivityName(QyVpnAuthActivity.this, objStr -> {
                                    if (QyVpnAuthActivity.getModuleService(QyVpnAuthActivity.this) != null) {
                                        QyVpnAuthActivity.getModuleService(QyVpnAuthActivity.this).debugPrintln(objStr);
                                    }

                                    return null;
                                });

                                if (!TextUtils.isEmpty(stmp)) {
                                    if (stmp.contains(".vpndialogs.")) {
                                        isShowVpnAuthDialog = true;
                                    }
                                }
                            }

                            if (!isShowVpnAuthDialog) {
                                isShowVpnAuthDialog = QyVpnAuthActivity.isPaused(QyVpnAuthActivity.this);
                            }

                            if (QyVpnAuthActivity.getModuleService(QyVpnAuthActivity.this) != null) {
                                QyVpnAuthActivity.getModuleService(QyVpnAuthActivity.this).debugPrintln("======QyVpnAuthActivity======>isPagePause:" + QyVpnAuthActivity.isPaused(QyVpnAuthActivity.this) + "===>isShowVpnAuthDialog:" + isShowVpnAuthDialog);
                            }

                            if (!isShowVpnAuthDialog) {
                                // Uses the same lock as onActivityResult, so a result that was
                                // already recorded stops the failure report.
                                synchronized (QyVpnAuthActivity.this) {
                                    if (!QyVpnAuthActivity.isResultReceived(QyVpnAuthActivity.this)) {
                                        QyVpnAuthActivity.stopCheckTimer(QyVpnAuthActivity.this);
                                        QyVpnAuthActivity.reportAuthFailure(QyVpnAuthActivity.this, "notNormalClose");
                                        QyVpnAuthActivity.closePage(QyVpnAuthActivity.this, "checkPermissionTimer notNormalClose");
                                    }
                                }
                            }
                        }
                    }
                }, 800, 1000);
            } catch (Exception e) {
                // If launching the consent screen or scheduling the timer throws, a failure is
                // broadcast with the exception message and the page closes.
                cancelCheckTimer();
                broadcastAuthFailure(e.getMessage());

                closePage("startActivityForResult checkPermissionTimer err:" + e.getMessage());
            }
        } else {
            // Without a profile this is only a permission check, so a pass result is broadcast;
            // with a profile, the VPN service is started directly.
            if (this.profile == null) {
                // The action, extra keys, code and message resource all come from moduleService,
                // and setPackage limits the broadcast to this app.
                Intent permissionOK = new Intent((this.moduleService != null) ? this.moduleService.getAccKeyString("BroadCastAccAction") : "");
                permissionOK.setPackage(getPackageName());
                permissionOK.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrCodeKey") : "", (this.moduleService != null) ? this.moduleService.getAccCodeValue("QyCode_VpnAuthCheckPass") : -1);
                permissionOK.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrMsgKey") : "", getString((this.moduleService != null) ? this.moduleService.getResourceStr("msg_vpn_auth_check_pass") : -1));
                sendBroadcast(permissionOK);
            } else {
                startVpnService();
            }

            closePage("notEmptyIntent");
        }
    }

    public final void startVpnService() {
        // Returns without starting anything when breaking is set or the vpnServiceName extra is
        // empty. Otherwise it notifies the host, then starts that class in this package with the
        // profile extra, as a foreground service on API 26 and later.
        if (breaking) {
            return;
        }
        String serviceName = getIntent().getStringExtra("vpnServiceName");
        if (TextUtils.isEmpty(serviceName)) {
            return;
        }
        if (this.moduleService != null) {
            this.moduleService.execStartVpnService();
        }
        Intent intent = new Intent();
        intent.setClassName(this, serviceName);
        intent.putExtra("profile", this.profile);
        if (Build.VERSION.SDK_INT >= 26)
            startForegroundService(intent);
        else {
            startService(intent);
        }
    }

    public final void broadcastAuthFailure(String errMsg) {
        // Uses the check-fail code when there is no profile and the refused code when there is
        // one. A non-empty errMsg is appended in parentheses; for example, notNormalClose gives
        // the message followed by (notNormalClose).
        Intent permissionRefused = new Intent((this.moduleService != null) ? this.moduleService.getAccKeyString("BroadCastAccAction") : "");
        permissionRefused.setPackage(getPackageName());
        if (this.profile == null) {
            permissionRefused.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrCodeKey") : "", (this.moduleService != null) ? this.moduleService.getAccCodeValue("QyCode_VpnAuthCheckFail") : -1);
            permissionRefused.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrMsgKey") : "", getString((this.moduleService != null) ? this.moduleService.getResourceStr("msg_vpn_auth_check_fail") : -1) + (TextUtils.isEmpty(errMsg) ? "" : ("(" + errMsg + ")")));
        } else {
            permissionRefused.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrCodeKey") : "", (this.moduleService != null) ? this.moduleService.getAccCodeValue("QyCode_VpnAuthRefused") : -1);
            permissionRefused.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrMsgKey") : "", getString((this.moduleService != null) ? this.moduleService.getResourceStr("msg_vpn_auth_refused") : -1) + (TextUtils.isEmpty(errMsg) ? "" : ("(" + errMsg + ")")));
        }
        sendBroadcast(permissionRefused);
    }

    public final void closePage(String closeTip) {
        if (this.moduleService != null) {
            this.moduleService.debugPrintln("======QyVpnAuthActivity======>closePage:" + closeTip);
        }
        finish();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (this.moduleService != null) {
            this.moduleService.debugPrintln("======QyVpnAuthActivity======>onActivityResult:" + result);
        }
        synchronized (this) {
            // Recording the result and stopping the timer inside one lock keeps the timer's check
            // from running between the two steps.
            this.hasActivityResult = true;
            cancelCheckTimer();
        }

        // -1 is Activity.RESULT_OK; any other code, including a cancel, is broadcast as refused.
        if (result == -1) {
            if (this.profile == null) {
                Intent permissionOK = new Intent((this.moduleService != null) ? this.moduleService.getAccKeyString("BroadCastAccAction") : "");
                permissionOK.setPackage(this.getPackageName());
                permissionOK.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrCodeKey") : "", (this.moduleService != null) ? this.moduleService.getAccCodeValue("QyCode_VpnAuthCheckPass") : -1);
                permissionOK.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrMsgKey") : "", getString((this.moduleService != null) ? this.moduleService.getResourceStr("msg_vpn_auth_check_pass") : -1));
                sendBroadcast(permissionOK);
            } else {
                startVpnService();
            }
        } else {
            Intent permissionRefused = new Intent((this.moduleService != null) ? this.moduleService.getAccKeyString("BroadCastAccAction") : "");
            permissionRefused.setPackage(this.getPackageName());
            permissionRefused.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrCodeKey") : "", (this.moduleService != null) ? this.moduleService.getAccCodeValue("QyCode_VpnAuthRefused") : -1);
            permissionRefused.putExtra((this.moduleService != null) ? this.moduleService.getAccKeyString("AccErrMsgKey") : "", getString((this.moduleService != null) ? this.moduleService.getResourceStr("msg_vpn_auth_refused") : -1));
            sendBroadcast(permissionRefused);
        }
        closePage("onActivityResult");
    }

    /**
     * Synchronized, and it sets the field to null, so calls after the first from the timer,
     * onActivityResult or onDestroy do nothing.
     */
    public final synchronized void cancelCheckTimer() {
        try {
            if (this.checkTimer != null) {
                this.checkTimer.cancel();
                this.checkTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the static helpers below let the anonymous TimerTask reach instance members of the
     * activity.
     */
    public static void reportAuthFailure(QyVpnAuthActivity act, String errMsg) {
        act.broadcastAuthFailure(errMsg);
    }

    public static boolean isPaused(QyVpnAuthActivity act) {
        return act.paused;
    }

    public static boolean isResultReceived(QyVpnAuthActivity act) {
        return act.hasActivityResult;
    }

    public static VpnHost getModuleService(QyVpnAuthActivity act) {
        return act.moduleService;
    }

    public static void stopCheckTimer(QyVpnAuthActivity act) {
        act.cancelCheckTimer();
    }

    public static void closePage(QyVpnAuthActivity act, String closeTip) {
        act.closePage(closeTip);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.moduleService != null) {
            this.moduleService.debugPrintln("======QyVpnAuthActivity======>onPause");
        }
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.moduleService != null) {
            this.moduleService.debugPrintln("======QyVpnAuthActivity======>onResume");
        }
        this.paused = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.moduleService != null) {
            this.moduleService.debugPrintln("======QyVpnAuthActivity======>onDestroy:" + this.paused);
        }
        // Stops the polling when the page is destroyed before any result has arrived.
        cancelCheckTimer();
        this.paused = false;
    }
}
