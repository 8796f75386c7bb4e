/*
 * Wraps one collection block from a custom page, with its link, row position, component position
 * and component id, into a CardItem. getLayoutCode and getDisplayTitle both key off the
 * collection's layout value. isSameItem and isSameContent give two levels of identity for
 * comparing cards: same slot, and same collection. equals, hashCode, copy and the componentN
 * accessors cover the five constructor values and nothing else.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card for a collection. Its layout and title depend on data.getLayout(). The mark field is mutable
 * state kept outside equals(), hashCode() and copy().
 */
public final class CollectionItem extends CardItem {
   @NotNull
   public final LinkEntity link1;
   @NotNull
   public final CustomPageModel.CollectionData data;
   public final int position;
   public final int componentPosition;
   @NotNull
   public final String componentId;
   public int mark;

   /**
    * The link, position, component position and id go to CardItem first and are then stored again
    * in this class's own fields, which equals, hashCode and copy read.
    */
   public CollectionItem(@NotNull LinkEntity _link, @NotNull CustomPageModel.CollectionData data, int _position, int _componentPosition, @NotNull String _componentId) {
      super(_link, _position, _componentPosition, _componentId);
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      this.link1 = _link;
      this.data = data;
      this.position = _position;
      this.componentPosition = _componentPosition;
      this.componentId = _componentId;
   }

   @NotNull
   public final CustomPageModel.CollectionData getData() {
      return this.data;
   }

   public final int getMark() {
      return this.mark;
   }

   public final void setMark(int mark) {
      this.mark = mark;
   }

   @Override
   public int getLayoutCode() {
      int layoutCode;
      // Layout 0 picks by entry count: an empty or one-entry list gives 22, and two or more
      // entries give 23; for example size 1 gives 22 and size 3 gives 23.
      if (this.data.getLayout() == 0) {
         layoutCode = this.data.getData().size() < 2 ? 22 : 23;
      } else {
         // Any other layout is looked up in the shared layout-by-type map, and a layout with no
         // entry falls back to -2 instead of null.
         Integer mapped = (Integer)CardItem.Companion.getLayoutCodeByType().get(this.data.getLayout());
         layoutCode = mapped != null ? mapped : -2;
      }

      return layoutCode;
   }

   @Override
   @NotNull
   public String getDisplayTitle() {
      // The title comes from the shared banner-label map keyed by layout; an unmapped layout
      // yields an empty string, so callers never get null.
      String label = (String)CardItem.Companion.getBannerLabels().get(this.data.getLayout());
      String title = label;
      if (label == null) {
         title = "";
      }

      return title;
   }

   @Override
   public boolean isSameItem(@NotNull CardItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Same slot means the same class, equal data, and equal position and column index as
      // reported by CardItem; link and component id are not compared.
      return other instanceof CollectionItem && Intrinsics.areEqual(this.data, ((CollectionItem)other).data) && this.getPosition() == other.getPosition() && this.getColumnIndex() == other.getColumnIndex();
   }

   @Override
   public boolean isSameContent(@NotNull CardItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      boolean same;
      // Content is judged by collection id alone, so two cards whose data differ elsewhere but
      // share an id count as the same content; areEqual also treats two null ids as equal.
      if (other instanceof CollectionItem && Intrinsics.areEqual(this.data.getId(), ((CollectionItem)other).data.getId())) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   // Default-argument bridge for copy(): bits of mask select the fields kept from item
   public static CollectionItem copy$default(CollectionItem item, LinkEntity _link, CustomPageModel.CollectionData data, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
      if ((mask & 1) != 0) {
         _link = item.link1;
      }

      if ((mask & 2) != 0) {
         data = item.data;
      }

      if ((mask & 4) != 0) {
         _position = item.position;
      }

      if ((mask & 8) != 0) {
         _componentPosition = item.componentPosition;
      }

      if ((mask & 16) != 0) {
         _componentId = item.componentId;
      }

      return item.copy(_link, data, _position, _componentPosition, _componentId);
   }

   public final LinkEntity component1() {
      return this.link1;
   }

   @NotNull
   public final CustomPageModel.CollectionData component2() {
      return this.data;
   }

   public final int component3() {
      return this.position;
   }

   public final int component4() {
      return this.componentPosition;
   }

   public final String component5() {
      return this.componentId;
   }

   @NotNull
   public final CollectionItem copy(@NotNull LinkEntity _link, @NotNull CustomPageModel.CollectionData data, int _position, int _componentPosition, @NotNull String _componentId) {
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      // The new card's mark is 0 whatever value this card's mark holds.
      return new CollectionItem(_link, data, _position, _componentPosition, _componentId);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CollectionItem)) {
         return false;
      } else {
         CollectionItem that = (CollectionItem)other;
         // Fields are compared in constructor order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.link1, that.link1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else if (this.position != that.position) {
            return false;
         } else if (this.componentPosition != that.componentPosition) {
            return false;
         } else {
            return Intrinsics.areEqual(this.componentId, that.componentId);
         }
      }
   }

   @Override
   public int hashCode() {
      var result = this.link1.hashCode();
      // Each field is folded in with multiplier 31 in the same order equals uses, so equal cards
      // hash alike; int overflow simply wraps.
      result = (result * 31 + this.data.hashCode()) * 31 + this.position;
      result = result * 31 + this.componentPosition;
      return result * 31 + this.componentId.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return "CustomCommonContentCollectionItem(_link=" + this.link1 + ", data=" + this.data + ", _position=" + this.position + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId + ")";
   }
}
