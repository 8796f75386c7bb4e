package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.Order;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders detail items by one Order key. Primary is used when getHasUpdate is true. Otherwise
 * secondary is used when isHasUpdate is true, else default.
 */
public final class GameDetailOrderComparator<T> implements Comparator {
   public final GameDetailViewModel this$0;

   public GameDetailOrderComparator(GameDetailViewModel viewModel) {
      this.this$0 = viewModel;
   }

   @Override
   public final int compare(Object a, Object b) {
      // The sort key depends on the view model's update state
      GameDetailData first = (GameDetailData) a;
      int firstOrder;
      if (GameDetailViewModel.getHasUpdate(this.this$0)) {
         firstOrder = first.getOrder().getPrimaryOrder();
      } else {
         boolean hasUpdate = this.this$0.isHasUpdate();
         Order order = first.getOrder();
         firstOrder = hasUpdate ? order.getSecondaryOrder() : order.getDefaultOrder();
      }

      // The view model state is read again for the second item. It must not change during a sort,
      // or two items may be compared by different keys.
      Integer firstKey = firstOrder;
      GameDetailData second = (GameDetailData) b;
      int secondOrder;
      if (GameDetailViewModel.getHasUpdate(this.this$0)) {
         secondOrder = second.getOrder().getPrimaryOrder();
      } else {
         boolean hasUpdate = this.this$0.isHasUpdate();
         Order order = second.getOrder();
         secondOrder = hasUpdate ? order.getSecondaryOrder() : order.getDefaultOrder();
      }

      return ComparisonsKt.compareValues(firstKey, secondOrder);
   }
}
