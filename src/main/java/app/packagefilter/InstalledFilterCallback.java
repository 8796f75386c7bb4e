package app.packagefilter;

import java.util.ArrayList;

import za0.m2_2;

import zb0.n0_2;

/**
 * Handles the filter result for a single newly installed package whose game is not yet known.
 */
public final class InstalledFilterCallback extends n0_2 implements yb0.l_2 {
    public final ArrayList<String> list;
    public final PackageFilterRepository packageFilterManager;

    public InstalledFilterCallback(PackageFilterRepository packageFilterRepository, ArrayList<String> arrayList) {
        super(1);
        this.packageFilterManager = packageFilterRepository;
        this.list = arrayList;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 ArrayList<String> arrayList) {
        // Mask 20 = 4 + 16, so isVGame and isSilent are false. The original list is passed, not
        // the filtered one.
        PackageRepository.loadInstalledGameDigestAndNotifyDataDefault(PackageRepository.INSTANCE, this.packageFilterManager.getFilterResult(), this.list, false, false, false, 20, null);
    }
}
