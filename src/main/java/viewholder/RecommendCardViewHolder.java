/*
 * Fills a recommendation card with cover, title, label, prices and copy text, then, in a posted
 * step, fits the price-row text views into the card width. Views are ordered as optional symbol,
 * price, original price, copy, then the label. fitTagsToWidth hides views from the end until the
 * rest fit, so the label goes first and the symbol last.
 */
package viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.RecyclerRecommendCardCommonContentCollectionDetailCustomBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import home.custom.CustomPageModel;

@SourceDebugExtension("SMAP\nViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewHolder.kt\ncom/gh/gamecenter/adapter/viewholder/CustomCollectionDetailRecommendCardViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,89:1\n371#2,2:90\n1855#3,2:92\n*S KotlinDebug\n*F\n+ 1 ViewHolder.kt\ncom/gh/gamecenter/adapter/viewholder/CustomCollectionDetailRecommendCardViewHolder\n*L\n81#1:90,2\n64#1:92,2\n*E\n")
public final class RecommendCardViewHolder extends ItemViewHolder<Object> {
   @NotNull
   public final RecyclerRecommendCardCommonContentCollectionDetailCustomBinding binding;

   public RecommendCardViewHolder(@NotNull RecyclerRecommendCardCommonContentCollectionDetailCustomBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public static final void adjustPriceLabels(RecommendCardViewHolder holder, CustomPageModel.RecommendCardItem item) {
      TextView[] views = new TextView[3];
      views[0] = holder.binding.tvPrice;
      views[1] = holder.binding.tvOriginalPrice;
      views[2] = holder.binding.tvCopy;
      // A mutable list lets the symbol go in at the front and the label at the end; this order
      // decides which views fitTagsToWidth drops first.
      List<TextView> tags = kotlin.collections.CollectionsKt.mutableListOf(views);
      if (item.getPrice().getShowSymbol()) {
         tags.add(0, holder.binding.tvPriceSymbol);
      }

      TextView label = holder.binding.tvLabel;
      // the label only takes part in the width check while it is visible
      ExtensionsKt.setVisibleOrHide(label, kotlin.text.StringsKt.isBlank(item.getLabel()), () -> {
         tags.add(holder.getBinding().tvLabel);
         return Unit.INSTANCE;
      });
      Iterator<TextView> iterator = tags.iterator();

      // Calls goneIf(view, false) on every collected view before the width check, the counterpart
      // of the goneIf(view, true) that fitTagsToWidth applies to dropped views.
      while (iterator.hasNext()) {
         TextView view = iterator.next();
         ExtensionsKt.goneIf(view, false);
      }

      holder.fitTagsToWidth(tags);
   }

   public final void bind(@NotNull CustomPageModel.RecommendCardItem item) {
      ImageUtils.display(this.binding.ivCover, item.getCover());
      this.binding.tvTitle.setText(item.getTitle());
      this.binding.tvLabel.setText(item.getLabel());
      this.binding.tvPrice.setText(item.getPrice().getValue());
      TextView originalPriceView = this.binding.tvOriginalPrice;
      String originalPrice;
      if (item.getOriginalPrice().getShowSymbol()) {
         // With the symbol flag set, the value is formatted through the price_with_symbol string
         // resource; otherwise the raw value is shown.
         originalPrice = this.itemView.getContext().getString(R.string.price_with_symbol, item.getOriginalPrice().getValue());
      } else {
         originalPrice = item.getOriginalPrice().getValue();
      }

      originalPriceView.setText(originalPrice);
      // strike-through flag
      this.binding.tvOriginalPrice.getPaint().setFlags(16);
      this.binding.tvCopy.setText(item.getCopy());
      TextView priceSymbol = this.binding.tvPriceSymbol;
      ExtensionsKt.goneIf(priceSymbol, !item.getPrice().getShowSymbol());
      // Deferred with post so the width check runs after bind returns, once the new texts have
      // been set, instead of inside bind itself.
      this.binding.getRoot().post(() -> adjustPriceLabels(this, item));
   }

   @NotNull
   public final RecyclerRecommendCardCommonContentCollectionDetailCustomBinding getBinding() {
      return this.binding;
   }

   // Hides tags from the end of the list until the rest fit into the item width.
   public final void fitTagsToWidth(List<TextView> tags) {
      // Example: widths 40, 60 and 50 with start margins 0, 4 and 4 in an item 120 wide give 158,
      // so the last view is removed and hidden; the next call sums 104 and stops. An empty list
      // ends the recursion.
      if (!tags.isEmpty()) {
         int totalWidth = 0;
         Iterator<TextView> iterator = tags.iterator();

         while (iterator.hasNext()) {
            TextView view = iterator.next();
            int width = view.getWidth();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int margin;
            // Only MarginLayoutParams supply a margin, and only the start side is counted; other
            // params add zero.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               margin = androidx.core.view.MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) layoutParams);
            } else {
               margin = 0;
            }

            totalWidth += width + margin;
         }

         // Strictly greater: a total equal to the item width still fits. Each call removes one
         // view, so the recursion depth is at most the list size.
         if (totalWidth > this.itemView.getWidth()) {
            ExtensionsKt.goneIf(tags.remove(tags.size() - 1), true);
            this.fitTagsToWidth(tags);
         }
      }
   }
}
