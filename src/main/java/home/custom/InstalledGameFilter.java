/*
 * Predicate that topGames passes to removeAll. A game matches when it has at least one apk and the
 * package of its first apk has a launch intent on the device, so games with no apk are kept.
 */
package home.custom;

import app.analytics.PackageUtils;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class InstalledGameFilter extends Lambda<Boolean> implements Function1<GameEntity, Boolean> {
    public static final InstalledGameFilter INSTANCE = new InstalledGameFilter();

    @Override
    @NotNull
    public final Boolean invoke(@NotNull GameEntity it) {
        return !it.getApk().isEmpty()
                && PackageUtils.hasLaunchIntent(HaloApp.getInstance().asApplication(), ((ApkEntity) it.getApk().get(0)).getPackageNameText());
    }

    public InstalledGameFilter() {
        super(1);
    }
}
