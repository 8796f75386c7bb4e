package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.Order;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders detail items by one Order key: updatable when an update is available (isHasUpdate),
 * otherwise installed when the game is installed (getHasUpdateFlag), else beforeDownload.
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
      if (this.this$0.isHasUpdate()) {
         firstOrder = first.getOrder().getUpdatable();
      } else {
         boolean hasUpdate = this.this$0.getHasUpdateFlag();
         Order order = first.getOrder();
         firstOrder = hasUpdate ? order.getInstalled() : order.getBeforeDownload();
      }

      // The view model state is read again for the second item. It must not change during a sort,
      // or two items may be compared by different keys.
      Integer firstKey = firstOrder;
      GameDetailData second = (GameDetailData) b;
      int secondOrder;
      if (this.this$0.isHasUpdate()) {
         secondOrder = second.getOrder().getUpdatable();
      } else {
         boolean hasUpdate = this.this$0.getHasUpdateFlag();
         Order order = second.getOrder();
         secondOrder = hasUpdate ? order.getInstalled() : order.getBeforeDownload();
      }

      return ComparisonsKt.compareValues(firstKey, secondOrder);
   }
}
