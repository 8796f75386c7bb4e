/*
 * Orders VGameItem entries by their download start value, latest first.
 */
package com.gh.vspace;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VHelper.kt\ncom/gh/vspace/VHelper\n*L\n1#1,328:1\n2242#2:329\n*E\n"})
public final class EntityStartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped, so the sort is descending. For example, with starts 100 for first
        // and 200 for second the call is compareValues(200, 100), which is positive, so the 200
        // item sorts first. compareValues ranks null below any value, so null starts land last.
        VGameItem item = (VGameItem) second;
        return ComparisonsKt.compareValues(item.getDownload().getStart(), ((VGameItem) first).getDownload().getStart());
    }
}
