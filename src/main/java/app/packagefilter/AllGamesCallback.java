/*
 * Completion callback for filtering the VGame package names during init. It first signals the init
 * Single that is waiting on it, then loads game details through PackageRepository. The list it
 * receives is ignored: the request uses the per-run PackageFilterRepository's result and the
 * original name list.
 */
package app.packagefilter;

import java.util.ArrayList;

import io.reactivex.SingleEmitter;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AllGamesCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleEmitter<Object> emitter;
    public final PackageFilterRepository packageFilterManager;
    public final ArrayList<String> allGamePkgNames;

    @Override
    public Object invoke(Object o) {
        invoke((ArrayList) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull ArrayList<String> arrayList) {
        SingleEmitter<Object> resultEmitter = this.emitter;
        resultEmitter.onSuccess(Unit.INSTANCE);
        // Mask 24 sets bits 8 and 16, so updateInstallStatus and isSilent become false while
        // isVGame stays true.
        PackageRepository.loadInstalledGameDigestAndNotifyDataDefault(PackageRepository.INSTANCE, this.packageFilterManager.getFilterResult(), this.allGamePkgNames, true, false, false, 24, null);
    }

    public AllGamesCallback(SingleEmitter<Object> emitter, PackageFilterRepository packageFilterRepository, ArrayList<String> arrayList) {
        super(1);
        this.emitter = emitter;
        this.packageFilterManager = packageFilterRepository;
        this.allGamePkgNames = arrayList;
    }
}
