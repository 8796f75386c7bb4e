/*
 * Wraps one content card from a custom page, with its link, row position, component position and
 * component id, into a CardItem. Its layout code is fixed, its title is a tag label keyed by link
 * type, and isSameItem matches cards by data and slot. equals, hashCode and copy cover exactly the
 * five constructor values. isSameContent is not overridden here, so CardItem's own version
 * applies.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCardItem extends CardItem {
   @NotNull
   public final LinkEntity link1;
   /**
    * The content card shown; together with the slot it drives isSameItem, and together with every
    * other field it drives equality.
    */
   @NotNull
   public final CustomPageModel.ContentCard data;
   public final int position;
   public final int componentPosition;
   @NotNull
   public final String componentId;

   /**
    * Values are handed to CardItem first and then stored again in this class's fields, which
    * equals, hashCode and copy use.
    */
   public ContentCardItem(@NotNull LinkEntity _link, @NotNull CustomPageModel.ContentCard data, int _position, int _componentPosition, @NotNull String _componentId) {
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
   public final CustomPageModel.ContentCard getData() {
      return this.data;
   }

   @Override
   public int getLayoutCode() {
      // Every content card uses layout code 20, whatever its data holds.
      return 20;
   }

   @Override
   @NotNull
   public String getDisplayTitle() {
      // The label is keyed by the type of the link that getLink() returns, not by the card data;
      // an unknown type falls back to an empty string.
      String label = (String)CardItem.Companion.getContentTagLabels().get(this.getLink().getType());
      String title = label;
      if (label == null) {
         title = "";
      }

      return title;
   }

   @Override
   public boolean isSameItem(@NotNull CardItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // A match needs the same class, equal card data, and the same position and column index from
      // CardItem; link and component id take no part.
      return other instanceof ContentCardItem && Intrinsics.areEqual(this.data, ((ContentCardItem)other).data) && this.getPosition() == other.getPosition() && this.getColumnIndex() == other.getColumnIndex();
   }

   // Default-argument bridge for copy(): bits of mask select the fields kept from item
   public static ContentCardItem copy$default(ContentCardItem item, LinkEntity _link, CustomPageModel.ContentCard data, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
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
   public final CustomPageModel.ContentCard component2() {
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
   public final ContentCardItem copy(@NotNull LinkEntity _link, @NotNull CustomPageModel.ContentCard data, int _position, int _componentPosition, @NotNull String _componentId) {
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      // A fresh instance is built, so the arguments pass the null checks twice: here and again in
      // the constructor.
      return new ContentCardItem(_link, data, _position, _componentPosition, _componentId);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentCardItem)) {
         return false;
      } else {
         ContentCardItem that = (ContentCardItem)other;
         // Comparison runs link, data, position, component position, then id, and returns false at
         // the first difference.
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
      // Uses the same field order as equals with multiplier 31, so equal items get equal hash
      // codes.
      result = (result * 31 + this.data.hashCode()) * 31 + this.position;
      result = result * 31 + this.componentPosition;
      return result * 31 + this.componentId.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return "CustomContentCardItem(_link=" + this.link1 + ", data=" + this.data + ", _position=" + this.position + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId + ")";
   }
}
