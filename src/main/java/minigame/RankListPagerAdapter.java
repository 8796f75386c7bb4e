/*
 * Feeds a ViewPager with one page per rank list, and each page is a RecyclerView that lists that
 * rank list's entries through MiniGameSearchDefaultRankAdapter. Views are inflated and sized only
 * when no recycled view is handed in. The layout manager and adapter are set on every call, so a
 * reused view shows the requested list. Page titles come from the rank list titles.
 */
package minigame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.RecyclingPagerAdapter;

import com.gh.gamecenter.minigame.MiniGameSearchDefaultRankAdapter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.SettingsEntity.Search.RankList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

public final class RankListPagerAdapter extends RecyclingPagerAdapter {
   @NotNull
   public final Context context;
   @NotNull
   public final List<RankList> rankLists;
   /**
    * Returned as every page's width, which ViewPager reads as a fraction of its own width; a value
    * of 0.8 lets the next page peek in.
    */
   public final float itemHeight;

   public RankListPagerAdapter(@NotNull Context mContext, @NotNull List<RankList> mRankList, float itemHeight) {
      this.context = mContext;
      this.rankLists = mRankList;
      this.itemHeight = itemHeight;
   }

   @Override
   public int getCount() {
      return this.rankLists.size();
   }

   @Override
   public float getPageWidth(int position) {
      return this.itemHeight;
   }

   @Override
   @NotNull
   public View createView(int position, @Nullable View view, @Nullable ViewGroup container) {
      if (view == null) {
         ViewGroup.LayoutParams params = null;
         view = View.inflate(this.context, R.layout.search_default_rank_list_item, null);
         ((RecyclerView) view.findViewById(R.id.rankContainer)).setPadding(ExtensionsKt.dpToPxFloat(16.0F), ExtensionsKt.dpToPxFloat(16.0F), ExtensionsKt.dpToPxFloat(16.0F), ExtensionsKt.dpToPxFloat(16.0F));
         if (container != null) {
            params = container.getLayoutParams();
         }

         if (params != null) {
            // Changes the container's layout params, not the page's, setting the container height
            // to 432 dp converted to pixels.
            params.height = ExtensionsKt.dpToPxFloat(432.0F);
         }
      }

      RecyclerView rankContainer = (RecyclerView) view.findViewById(R.id.rankContainer);
      // Replaced on every call, including for recycled views, so a page never keeps the previous
      // list's adapter.
      rankContainer.setLayoutManager(new LinearLayoutManager(this.context));
      rankContainer.setAdapter(new MiniGameSearchDefaultRankAdapter(this.context, this.rankLists.get(position)));
      return view;
   }

   @Override
   @NotNull
   public String getPageTitle(int position) {
      return this.rankLists.get(position).getTitle();
   }
}
