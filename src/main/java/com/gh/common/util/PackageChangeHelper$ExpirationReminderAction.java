/*
 * Callback, shared through one static instance, that may show an accelerator expiration reminder.
 * It reads the current VIP entity from the accelerator data holder. It shows the dialog only for a
 * lapsed user and only when an activity is available.
 */
package com.gh.common.util;

import android.app.Activity;

import accelerator2.AcceleratorDataHolder;

import app.utils.ActivityStack;

import com.gh.common.dialog.AccelerateExpirationDialogFragment;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.fenrovio.assistant.HaloApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PackageChangeHelper$ExpirationReminderAction extends Lambda implements Function0 {
    public static final PackageChangeHelper$ExpirationReminderAction INSTANCE = new PackageChangeHelper$ExpirationReminderAction();

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public PackageChangeHelper$ExpirationReminderAction() {
        super(0);
    }

    public final void execute() {
        VipEntity vipEntity = AcceleratorDataHolder.Companion.getInstance().getVipEntity();
        // Nothing is shown when no VIP data is loaded, when the user is still a VIP or is new, or
        // when the user had a VIP or duration refund.
        if (vipEntity != null && !vipEntity.isVipStatus() && !vipEntity.isNewUser() && !vipEntity.isVipRefundUser() && !vipEntity.isDurationRefundUser()) {
            Activity activity = ActivityStack.getCurrentActivity();
            AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut timeRunsOut = new AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut("");
            // The reminder needs a current activity, and it is shown only while the app's
            // pendingInit flag is true; in any other case the reminder object built above is
            // dropped.
            if (activity != null && HaloApp.getInstance().pendingInit) {
                AccelerateExpirationDialogFragment.Companion.showReminder(activity, timeRunsOut, null);
            }
        }
    }
}
