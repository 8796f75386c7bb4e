package app.packagefilter;

import java.util.ArrayList;

import za0.m2_2;

import zb0.n0_2;

/**
 * After a batch is filtered, loads game data while keeping the caller's isVGame and
 * updateInstallStatus.
 */
public final class UpdateStatusCallback extends n0_2 implements yb0.l_2 {
    public final PackageFilterRepository packageFilterManager;
    public final ArrayList<String> pkgNameList;
    public final boolean isVGame;
    public final boolean updateInstallStatus;

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 ArrayList<String> arrayList) {
        // Mask 16 defaults only isSilent, to false. The caller's list is used for paging, not the
        // filtered one.
        PackageRepository.loadInstalledGameDigestAndNotifyDataDefault(PackageRepository.INSTANCE, this.packageFilterManager.getFilterResult(), this.pkgNameList, this.isVGame, this.updateInstallStatus, false, 16, null);
    }

    public UpdateStatusCallback(PackageFilterRepository packageFilterRepository, ArrayList<String> arrayList, boolean z, boolean z2) {
        super(1);
        this.packageFilterManager = packageFilterRepository;
        this.pkgNameList = arrayList;
        this.isVGame = z;
        this.updateInstallStatus = z2;
    }
}
