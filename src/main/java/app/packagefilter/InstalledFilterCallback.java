/*
 * Completion callback used by addInstalledPackage when no game is supplied. After filtering, it
 * loads game details for the original single-name list using the manager's filter result, and
 * ignores the list it is handed.
 */
package app.packagefilter;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class InstalledFilterCallback extends Lambda implements kotlin.jvm.functions.Function1 {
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
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull ArrayList<String> arrayList) {
        // Mask 20 forces isVGame and isSilent to false; because updateInstallStatus is also false,
        // no install event is posted.
        PackageRepository.loadInstalledGameDigestAndNotifyDataDefault(PackageRepository.INSTANCE, this.packageFilterManager.getFilterResult(), this.list, false, false, false, 20, null);
    }
}
