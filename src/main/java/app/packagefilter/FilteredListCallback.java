/*
 * Completion callback for filtering the device's installed package names during init. It signals
 * the init Single first, adds the filtered names to the shared installed set and syncs that set to
 * the server and PackagesManager. It then loads game details for those names as non-VGame, with
 * install-status updates on and silent install events.
 */
package app.packagefilter;

import java.util.ArrayList;

import io.reactivex.SingleEmitter;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FilteredListCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleEmitter<Object> emitter;

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull ArrayList<String> arrayList) {
        SingleEmitter<Object> resultEmitter = this.emitter;
        resultEmitter.onSuccess(Unit.INSTANCE);
        PackageRepository.getInstalledPkgSet().addAll(arrayList);
        PackageRepository packageRepository = PackageRepository.INSTANCE;
        PackageRepository.syncInstalledPkgsOn(packageRepository);
        PackageRepository.loadInstalledGameDigestAndNotifyDataOn(packageRepository, packageRepository.getFilterManager().getFilterResult(), arrayList, false, true, true);
    }

    public FilteredListCallback(SingleEmitter<Object> emitter) {
        super(1);
        this.emitter = emitter;
    }
}
