/*
 * Comparator that sorts BigEvent items by getTime from latest to earliest; compareValues ranks
 * null below any value, so null times end up last.
 */
package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.feature.entity.BigEvent;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BigEventDescComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Arguments swapped for descending order
      return ComparisonsKt.compareValues(((BigEvent) b).getTime(), ((BigEvent) a).getTime());
   }
}
