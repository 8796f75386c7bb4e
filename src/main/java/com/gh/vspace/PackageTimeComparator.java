package com.gh.vspace;

import b40.g_2;

import java.util.Comparator;

import u40.l0_2;
import u40.r1_2;

@r1_2({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VHelper.kt\ncom/gh/vspace/VHelper\n*L\n1#1,328:1\n2243#2:329\n*E\n"})
public final class PackageTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // As in the start-time comparator, the second item's value goes first.
        VGameItem item = (VGameItem) second;
        VHelper vHelper = VHelper.INSTANCE;
        String packageName = item.getDownload().getPackageName();
        l0_2.o(packageName, "getPackageName(...)");
        Long time = VHelper.getPackageTime(vHelper, packageName);
        String packageName2 = ((VGameItem) first).getDownload().getPackageName();
        l0_2.o(packageName2, "getPackageName(...)");
        return g_2.l(time, VHelper.getPackageTime(vHelper, packageName2));
    }
}
