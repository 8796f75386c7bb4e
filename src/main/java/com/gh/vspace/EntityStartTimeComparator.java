package com.gh.vspace;

import b40.g_2;

import java.util.Comparator;

import u40.r1_2;

@r1_2({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VHelper.kt\ncom/gh/vspace/VHelper\n*L\n1#1,328:1\n2242#2:329\n*E\n"})
public final class EntityStartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second item's download start is passed before the first's.
        VGameItem item = (VGameItem) second;
        return g_2.l(item.getDownload().getStart(), ((VGameItem) first).getDownload().getStart());
    }
}
