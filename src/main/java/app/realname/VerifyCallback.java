/*
 * Receives the six values submitted from the real-name input dialog and picks one of three paths
 * by its flags. With the last flag set, it verifies locally on an IO thread through AgeVerifyTask
 * and passes the outcome to VerifyResultHandler. With the fifth flag set, it closes the input
 * dialog and shows the reminder dialog. Otherwise it takes the dialog's own verdict: it records
 * adulthood, stores the birth timestamp, syncs the certificate to the host and applies it.
 */
package app.realname;

import android.app.Dialog;
import android.content.Context;

import com.lg.core.common.log.NewFlatLogUtils;

import utils.PreferenceHelper;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class VerifyCallback extends Lambda implements Function6 {
    public final Context $activity;

    public VerifyCallback(Context context) {
        super(6);
        this.$activity = context;
    }

    private static final void invoke$lambda$0(Function2 function2, Object obj, Object obj2) {
        function2.invoke(obj, obj2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        // The fourth argument is only cast, so it may be null; the three boolean arguments must
        // not be null.
        invoke((String) o, (String) o1, ((Boolean) o2).booleanValue(), (Long) o3, ((Boolean) o4).booleanValue(), ((Boolean) o5).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String realName, @NotNull String idCard, boolean z, @Nullable Long l, boolean z2, boolean z3) {
        if (z3) {
            // fromCallable runs AgeVerifyTask off the main thread because that task reads files.
            // The result comes back on the main thread, where dialogs can be touched.
            Single request = Single.fromCallable(new AgeVerifyTask(idCard, realName)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            Function2 verifyResultHandler = new VerifyResultHandler(this.$activity, idCard);
            // The BiConsumer receives either a Boolean or a Throwable, with the other one null.
            request.subscribe((obj1, obj2) -> {
                invoke$lambda$0(verifyResultHandler, obj1, obj2);
            });
            return;
        }
        if (z2) {
            try {
                Dialog realNameDialog = RealNameHelper.getRealNameDialog();
                if (realNameDialog != null) {
                    realNameDialog.dismiss();
                }
            } catch (Throwable th2) {
            }
            RealNameHelper.showHealthTipStatic(RealNameHelper.INSTANCE, this.$activity);
            return;
        }
        RealNameHelper realNameHelper = RealNameHelper.INSTANCE;
        // isAdult is set to the inverse of the third flag, so true in that flag marks a minor.
        RealNameHelper.setAdult(!z);
        RealNameHelper.setHealthyTimeEnded(true);
        RealNameHelper.setHealthyTime(false);
        RealNameHelper.setHasLocalCertificate(true);
        if (l != null) {
            // The value is multiplied by 1000, so it is taken as seconds and stored as the
            // milliseconds that isAdultFromTimestamp reads; 1000000000 becomes 1000000000000.
            PreferenceHelper.putLong("real_name_birth_timestamp", l.longValue() * 1000L);
        }
        NewFlatLogUtils.reportVerificationResult(z ? "" : "");
        // The sync runs before handleCertificate, so the host receives the certificate even when
        // the user is a minor and polling starts.
        RealNameHelper.syncCertificateStatic(realNameHelper, realName, idCard);
        RealNameHelper.handleCertificateStatic(realNameHelper, this.$activity);
    }
}
