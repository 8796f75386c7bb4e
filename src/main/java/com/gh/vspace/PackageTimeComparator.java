/*
 * Orders VGameItem entries by the value VHelper.getPackageTime returns for each download's package
 * name, latest first.
 */
package com.gh.vspace;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VHelper.kt\ncom/gh/vspace/VHelper\n*L\n1#1,328:1\n2243#2:329\n*E\n"})
public final class PackageTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Second's time is compared against first's, which reverses the order. For example, times
        // 5 for first and 9 for second give compareValues(9, 5) > 0, so first sorts after second.
        // A null time ranks below any value and lands last. A null package name fails its check
        // before any lookup.
        VGameItem item = (VGameItem) second;
        VHelper vHelper = VHelper.INSTANCE;
        String packageName = item.getDownload().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        Long time = VHelper.getPackageTime(vHelper, packageName);
        String packageName2 = ((VGameItem) first).getDownload().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
        return ComparisonsKt.compareValues(time, VHelper.getPackageTime(vHelper, packageName2));
    }
}
