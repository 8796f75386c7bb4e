/*
 * Orders VGameItemData items by VHelper's last-played time for their download entity, most recent
 * first, since the second item's time is compared against the first's. compareValues ranks null
 * below any value, so games with no recorded time sort last; for example, times 500, null and 900
 * sort as 900, 500, null.
 */
package com.gh.vspace;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VHelper.kt\ncom/gh/vspace/VHelper\n*L\n1#1,328:1\n2253#2:329\n*E\n"})
public final class PackageLastUsedComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        VGameItemData vGameItemData = (VGameItemData) t2;
        VHelper vHelper = VHelper.INSTANCE;

        String packageName = vGameItemData.getDownloadEntity().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        // Each comparison queries VHelper twice, so sorting n items costs on the order of n log n
        // lookups.
        Long lastUsed = vHelper.getLastPlayedTime(vGameItemData.getDownloadEntity());
        String packageName2 = ((VGameItemData) t).getDownloadEntity().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
        return ComparisonsKt.compareValues(lastUsed, vHelper.getLastPlayedTime(((VGameItemData) t).getDownloadEntity()));
    }
}
