package app.packagefilter;

import java.util.ArrayList;

import l90.m0_2;

import za0.d1_2;
import za0.m2_2;

import zb0.n0_2;

/**
 * First source of the init zip. It emits before the game data loads, so the zip waits only for
 * package filtering.
 */
public final class FilteredListCallback extends n0_2 implements yb0.l_2 {
    public final m0_2<d1_2<Object>> emitter;

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 ArrayList<String> arrayList) {
        m0_2<d1_2<Object>> resultEmitter = this.emitter;
        resultEmitter.onSuccess(d1_2.box_impl(d1_2.constructor_impl(null)));
        // Only filtered names are recorded, synced, and loaded, with updateInstallStatus and
        // isSilent both true.
        PackageRepository.getInstalledPkgSet().addAll(arrayList);
        PackageRepository packageRepository = PackageRepository.INSTANCE;
        PackageRepository.syncInstalledPkgsOn(packageRepository);
        PackageRepository.loadInstalledGameDigestAndNotifyDataOn(packageRepository, packageRepository.getFilterManager().getFilterResult(), arrayList, false, true, true);
    }

    public FilteredListCallback(m0_2<d1_2<Object>> emitter) {
        super(1);
        this.emitter = emitter;
    }
}
