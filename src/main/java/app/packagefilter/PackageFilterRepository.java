/*
 * Sends package names to a server check and keeps the names the server returns both in
 * PackageRepository's shared name set and in the Room table, so a later failure can fall back to
 * the table. With fromPending, names waiting in PackageRepository's pending set join the request;
 * on success they leave that set, and on failure every name sent goes back into it. Without
 * fromPending, a success replaces the whole set and table. The callback always receives a new
 * list, and filterResult keeps the hash from the last success. The request is subscribed on the io
 * scheduler, and its Disposable is dropped.
 */
package app.packagefilter;

import android.annotation.SuppressLint;

import app.analytics.PackageUtils;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.PackageFilter;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class PackageFilterRepository {

    @NotNull
    public String filterResult = "";

    @SuppressLint("CheckResult")
    public final void fetchPackageFilter(@NotNull final List<String> packageList, final boolean fromPending, @Nullable final Function1<? super ArrayList<String>, Unit> callback) {
        Intrinsics.checkNotNullParameter(packageList, "packageList");
        // A copy, so the caller's list stays unchanged and onSuccess and onFailure both see the
        // exact set of names that was sent.
        final ArrayList arrayList = new ArrayList(packageList);
        if (fromPending) {
            // Every access to the pending set in this class locks on the set itself.
            synchronized (PackageRepository.INSTANCE.getPendingPkgSet()) {
                arrayList.addAll(PackageRepository.INSTANCE.getPendingPkgSet());
            }
        }
        RetrofitManager.getInstance().getNewApi().checkPackages(ExtensionsKt.toJsonBody(arrayList)).subscribeOn(Schedulers.io()).subscribe(new BiResponse<PackageFilter>() {
            @Override
            public void onSuccess(@NotNull PackageFilter data) {
                Intrinsics.checkNotNullParameter(data, "data");
                String filterResult = data.getHash();
                PackageFilterRepository.this.filterResult = filterResult;
                synchronized (PackageRepository.INSTANCE.getPendingPkgSet()) {
                    // Only names that were sent are removed; names added to the pending set while
                    // the request was in flight stay there.
                    PackageRepository.INSTANCE.getPendingPkgSet().removeAll(arrayList);
                }
                ArrayList<String> arrayList2 = new ArrayList<>();
                // Full refresh: the in-memory set and the table are cleared before the new names
                // go in. A failed delete is ignored, so old rows can remain next to the new ones.
                if (!fromPending) {
                    PackageRepository.INSTANCE.getPackageNameSet().clear();
                    try {
                        AppDatabase.getDatabase().getFilterPackageNameDao().deleteAll();
                    } catch (Throwable unused) {
                    }
                }
                List<String> pkgList = data.getPkgList();
                // A failed insert is ignored, but the name still goes into both the returned list
                // and the shared set.
                for (String packageName : pkgList) {
                    try {
                        Intrinsics.checkNotNull(packageName);
                        AppDatabase.getDatabase().getFilterPackageNameDao().insert(new FilterPackageNameEntity(packageName));
                    } catch (Throwable unused2) {
                    }
                    arrayList2.add(packageName);
                    PackageRepository.INSTANCE.getPackageNameSet().add(packageName);
                }
                // Pending mode reports only this response's names; full mode reports the whole
                // set. For example, with the set {a, b} and a pending request that returns [c],
                // the callback gets [c] and the set becomes {a, b, c}.
                if (fromPending) {
                    Function1<? super ArrayList<String>, Unit> function1 = callback;
                    if (function1 != null) {
                        function1.invoke(new ArrayList<>(arrayList2));
                        return;
                    }
                    return;
                }
                Function1<? super ArrayList<String>, Unit> function12 = callback;
                if (function12 != null) {
                    function12.invoke(new ArrayList<>(PackageRepository.INSTANCE.getPackageNameSet()));
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onFailure(exception);
                // In pending mode every name sent, including those from packageList, goes into the
                // pending set for a later attempt, and the callback gets the set unchanged.
                if (fromPending) {
                    synchronized (PackageRepository.INSTANCE.getPendingPkgSet()) {
                        PackageRepository.INSTANCE.getPendingPkgSet().addAll(arrayList);
                    }
                    Function1<? super ArrayList<String>, Unit> function12 = callback;
                    if (function12 != null) {
                        function12.invoke(new ArrayList<>(PackageRepository.INSTANCE.getPackageNameSet()));
                        return;
                    }
                    return;
                }
                // HTTP 403 gives the callback an empty list and leaves the set and the table
                // untouched.
                if ((exception instanceof HttpException) && ((HttpException) exception).code() == 403) {
                    Function1<? super ArrayList<String>, Unit> function13 = callback;
                    if (function13 != null) {
                        function13.invoke(new ArrayList<>());
                        return;
                    }
                    return;
                }
                // Fall back to the cached filter list, keeping only packages that are still installed
                List<FilterPackageNameEntity> all = AppDatabase.getDatabase().getFilterPackageNameDao().getAll();
                // The set is not cleared first, so names already in it are kept alongside those
                // restored from the table.
                for (FilterPackageNameEntity packageFilterEntity : all) {
                    if (PackageUtils.hasLaunchIntent(HaloApp.getInstance(), packageFilterEntity.getPackageName())) {
                        PackageRepository.INSTANCE.getPackageNameSet().add(packageFilterEntity.getPackageName());
                    }
                }
                Function1<? super ArrayList<String>, Unit> function1 = callback;
                if (function1 != null) {
                    function1.invoke(new ArrayList<>(PackageRepository.INSTANCE.getPackageNameSet()));
                }
            }
        });
    }

    /**
     * Bridge for Kotlin default arguments: bit 2 defaults fromPending to true and bit 4 defaults
     * the callback to null. For example, mask 6 calls fetchPackageFilter(list, true, null).
     */
    public static void fetchPackageFilter$default(PackageFilterRepository packageFilterRepository, List list, boolean fromPending, Function1 function1, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromPending = true;
        }
        if ((mask & 4) != 0) {
            function1 = null;
        }
        packageFilterRepository.fetchPackageFilter(list, fromPending, function1);
    }

    @NotNull
    public final String getFilterResult() {
        return this.filterResult;
    }
}
