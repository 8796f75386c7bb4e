package app.packagefilter;

import java.util.ArrayList;

import l90.m0_2;

import za0.d1_2;
import za0.m2_2;

import zb0.n0_2;

/**
 * Second source of the init zip, for the virtual-space packages.
 */
public final class AllGamesCallback extends n0_2 implements yb0.l_2 {
    public final m0_2<d1_2<Object>> emitter;
    public final PackageFilterRepository packageFilterManager;
    public final ArrayList<String> allGamePkgNames;

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 ArrayList<String> arrayList) {
        m0_2<d1_2<Object>> resultEmitter = this.emitter;
        // Emits before loading, so completing the zip does not wait for the digest pages.
        resultEmitter.onSuccess(d1_2.box_impl(d1_2.constructor_impl(null)));
        // Mask 24 = 8 + 16, so updateInstallStatus and isSilent are false. isVGame is true and
        // uses the unfiltered list.
        PackageRepository.loadInstalledGameDigestAndNotifyDataDefault(PackageRepository.INSTANCE, this.packageFilterManager.getFilterResult(), this.allGamePkgNames, true, false, false, 24, null);
    }

    public AllGamesCallback(m0_2<d1_2<Object>> emitter, PackageFilterRepository packageFilterRepository, ArrayList<String> arrayList) {
        super(1);
        this.emitter = emitter;
        this.packageFilterManager = packageFilterRepository;
        this.allGamePkgNames = arrayList;
    }
}
