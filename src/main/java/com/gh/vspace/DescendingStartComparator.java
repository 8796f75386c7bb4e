/*
 * Orders VGameItemData items by the start value of their download entity, largest first, because
 * the second argument is compared against the first; for example, starts 100 and 200 sort as 200,
 * 100.
 */
package com.gh.vspace;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 VHelper.kt\ncom/gh/vspace/VHelper\n*L\n1#1,328:1\n2252#2:329\n*E\n"})
public final class DescendingStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((VGameItemData) t2).getDownloadEntity().getStart(), ((VGameItemData) t).getDownloadEntity().getStart());
    }
}
