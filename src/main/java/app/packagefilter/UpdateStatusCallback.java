/*
 * Completion callback used by addInstalledPackages. After the given manager filters the names, it
 * loads game details for the original name list with the stored isVGame and updateInstallStatus
 * flags, and ignores the list it is handed.
 */
package app.packagefilter;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UpdateStatusCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final PackageFilterRepository packageFilterManager;
    public final ArrayList<String> pkgNameList;
    public final boolean isVGame;
    public final boolean updateInstallStatus;

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull ArrayList<String> arrayList) {
        // Mask 16 forces isSilent to false; the other two flags pass through as stored.
        PackageRepository.loadInstalledGameDigestAndNotifyDataDefault(PackageRepository.INSTANCE, this.packageFilterManager.getFilterResult(), this.pkgNameList, this.isVGame, this.updateInstallStatus, false, 16, null);
    }

    public UpdateStatusCallback(PackageFilterRepository packageFilterRepository, ArrayList<String> pkgNameList, boolean isVGame, boolean updateInstallStatus) {
        super(1);
        this.packageFilterManager = packageFilterRepository;
        this.pkgNameList = pkgNameList;
        this.isVGame = isVGame;
        this.updateInstallStatus = updateInstallStatus;
    }
}
