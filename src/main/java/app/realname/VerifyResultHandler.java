/*
 * Result handler for the local AgeVerifyTask run. On error it shows the exception's message, if
 * there is one, as a tip; it changes nothing and leaves the input dialog open. On success it marks
 * the certificate and adulthood in memory, applies them through handleCertificate and closes the
 * input dialog. It then saves the certificate flag, the adult flag and the birth timestamp, so
 * initialize can restore them on the next start.
 */
package app.realname;

import android.app.Dialog;
import android.content.Context;

import utils.PreferenceHelper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class VerifyResultHandler extends Lambda implements Function2 {
    public final Context $activity;
    public final String $idCard;

    public VerifyResultHandler(Context context, String idCard) {
        super(2);
        this.$activity = context;
        this.$idCard = idCard;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Boolean) o, (Throwable) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool, Throwable th) {
        if (th != null) {
            String message = th.getMessage();
            if (message != null) {
                TipDialog.INSTANCE.showTip(this.$activity, false, message);
                return;
            }
            return;
        }
        RealNameHelper realNameHelper = RealNameHelper.INSTANCE;
        RealNameHelper.setAdult(bool.booleanValue());
        RealNameHelper.setHealthyTimeEnded(true);
        RealNameHelper.setHealthyTime(false);
        // These flags must be set before handleCertificate, which reads isAdult to choose between
        // the success toast and the periodic health check.
        RealNameHelper.setHasLocalCertificate(true);
        RealNameHelper.handleCertificateStatic(realNameHelper, this.$activity);
        try {
            Dialog realNameDialog = RealNameHelper.getRealNameDialog();
            if (realNameDialog != null) {
                realNameDialog.dismiss();
            }
        } catch (Throwable th2) {
        }
        PreferenceHelper.putBoolean("local_certificate", true);
        PreferenceHelper.putBoolean("local_isadult", bool.booleanValue());
        RealNameHelper realNameHelper2 = RealNameHelper.INSTANCE;
        // Parses the ID again and stores birth-date midnight in milliseconds, which
        // isAdultFromTimestamp later shifts by 18 years. The ID has already passed the same date
        // check inside AgeVerifyTask.
        PreferenceHelper.putLong("real_name_birth_timestamp", RealNameHelper.birthDateMillis(realNameHelper2, RealNameHelper.birthDateOf(realNameHelper2, this.$idCard)));
    }
}
