/*
 * For games that require certification, runs the access check and then a landing-page dialog whose
 * confirm branches by game type. Plugin games continue the chain. Other games mark their first
 * APK's package as pending and open the overseas address link, so neither the next handler nor the
 * final callback is called. Games without the requirement are forwarded immediately.
 */
package app.gamecenter.action;

import android.app.Activity;
import android.content.Context;

import app.analytics.DialogHelper;
import app.analytics.GameRouter;
import app.analytics.TempCertificationUtils;

import kotlin.collections.CollectionsKt;

import com.gh.common.util.PackageChangeHelper;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VersionCheckHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        if (gameEntity.isCertificationRequired()) {
            TempCertificationUtils.instance.checkApkAccess(gameEntity, () -> {
                // A finishing activity stops here, before any dialog, so nothing further runs.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return Unit.INSTANCE;
                }
                
                DialogHelper.showLandPageDialog(context, gameEntity, () -> {
                    // Only plugin games move along the chain; the else branch hands off to the
                    // opened link instead.
                    if (gameEntity.isPluginGame()) {
                        if (hasNext()) {
                            ActionHandler next = getNext();
                            if (next != null) {
                                next.handle(context, gameEntity, asVGame);
                            }
                        } else {
                            Function2<Boolean, Object, Unit> finalCallback = getCallback();
                            if (finalCallback != null) {
                                finalCallback.invoke(asVGame, null);
                            }
                        }
                    } else {
                        ApkEntity apk = CollectionsKt.firstOrNull(gameEntity.getApkList());
                        String packageName = apk != null ? apk.getPackageNameText() : null;
                        
                        // Missing or empty package names are not marked; for a game with no APK,
                        // packageName is null and the link still opens.
                        if (packageName != null && packageName.length() > 0) {
                            PackageChangeHelper.INSTANCE.markPackagePending(packageName);
                        }
                        
                        String url = gameEntity.getOverseasAddressDialog().getLink();
                        // checkNotNull throws NullPointerException when the dialog entry has no
                        // link, so non-plugin games need that link to be present.
                        Intrinsics.checkNotNull(url);
                        GameRouter.openLink(context, url);
                    }
                });
                return Unit.INSTANCE;
            });
        } else {
            if (hasNext()) {
                ActionHandler next = getNext();
                if (next != null) {
                    next.handle(context, gameEntity, asVGame);
                }
            } else {
                Function2<Boolean, Object, Unit> finalCallback = getCallback();
                if (finalCallback != null) {
                    finalCallback.invoke(asVGame, null);
                }
            }
        }
    }
}
