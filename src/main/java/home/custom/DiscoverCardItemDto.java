/*
 * Holds a component id, a link and a discovery card that may be null, passing the id and link to
 * LinkComponentItem with null as the third argument. The card is the only mutable field, settable
 * through setData, and it takes part in equals and hashCode together with the id and link.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.DiscoveryCardEntity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscoverCardItemDto extends LinkComponentItem {
   @NotNull
   public final String componentId;
   @NotNull
   public final LinkEntity link;
   /**
    * Not final, so setData can replace it after construction.
    */
   @Nullable
   public DiscoveryCardEntity data;

   public DiscoverCardItemDto(@NotNull String _componentId, @NotNull LinkEntity _link, @Nullable DiscoveryCardEntity data) {
      super(_componentId, _link, null);
      this.componentId = _componentId;
      this.link = _link;
      this.data = data;
   }

   @Nullable
   public final DiscoveryCardEntity getCardData() {
      return this.data;
   }

   /**
    * Because data feeds equals and hashCode, changing it changes both results for this instance.
    */
   public final void setData(@Nullable DiscoveryCardEntity data) {
      this.data = data;
   }

   public final String component1() {
      return this.componentId;
   }

   public final LinkEntity component2() {
      return this.link;
   }

   @Nullable
   public final DiscoveryCardEntity component3() {
      return this.data;
   }

   @NotNull
   public final DiscoverCardItemDto copy(@NotNull String _componentId, @NotNull LinkEntity _link, @Nullable DiscoveryCardEntity data) {
       return new DiscoverCardItemDto( _componentId,  _link,  data);
   }

   // Each set bit in mask keeps the current value of the matching argument
   public static DiscoverCardItemDto copy$default(DiscoverCardItemDto item, String componentId, LinkEntity link, DiscoveryCardEntity data, int mask, Object marker) {
      // Bits 1, 2 and 4 stand for componentId, link and data; mask 0 uses every argument as given.
      if ((mask & 1) != 0) {
         componentId = item.componentId;
      }

      if ((mask & 2) != 0) {
         link = item.link;
      }

      if ((mask & 4) != 0) {
         data = item.data;
      }

      return item.copy(componentId, link, data);
   }

   @NotNull
   @Override
   public String toString() {
      return "DiscoverCardItemDTO(_componentId=" + this.componentId + ", _link=" + this.link + ", data=" + this.data + ")";
   }

   @Override
   public int hashCode() {
      // A null card contributes 0. For example, id hash 1, link hash 2 and a null card give
      // (1*31+2)*31+0 = 1023.
      int result = (this.componentId.hashCode() * 31 + this.link.hashCode()) * 31;
      DiscoveryCardEntity data = this.data;
      return result + (data == null ? 0 : data.hashCode());
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this != o) {
         if (o instanceof DiscoverCardItemDto) {
            DiscoverCardItemDto item = (DiscoverCardItemDto)o;
            // The null-safe comparison lets two items with no card be equal if their id and link
            // match.
            if (Intrinsics.areEqual(this.componentId, item.componentId) && Intrinsics.areEqual(this.link, item.link) && Intrinsics.areEqual(this.data, item.data)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
