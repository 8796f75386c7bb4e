/*
 * Holds a component id, a link and a non-null HomeItemTestV2Entity, passing the id and link to
 * LinkComponentItem with null as the third argument. All three fields are final and have no
 * setters, so a changed value needs copy or copy$default, which return new instances. Equality and
 * hashing cover all three fields.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameTestV2ItemDto extends LinkComponentItem {
   @NotNull
   public final String componentId;
   @NotNull
   public final LinkEntity link;
   @NotNull
   public final HomeItemTestV2Entity data;

   public GameTestV2ItemDto(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull HomeItemTestV2Entity data) {
      super(_componentId, _link, null);
      this.componentId = _componentId;
      this.link = _link;
      this.data = data;
   }

   @NotNull
   public final HomeItemTestV2Entity getTestData() {
      return this.data;
   }

   /**
    * The componentN methods return componentId, link and data, in constructor order.
    */
   public final String component1() {
      return this.componentId;
   }

   public final LinkEntity component2() {
      return this.link;
   }

   @NotNull
   public final HomeItemTestV2Entity component3() {
      return this.data;
   }

   @NotNull
   public final GameTestV2ItemDto copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull HomeItemTestV2Entity data) {
      return new GameTestV2ItemDto(_componentId, _link, data);
   }

   // Each set bit in mask keeps the current value of the matching argument
   public static GameTestV2ItemDto copy$default(GameTestV2ItemDto item, String componentId, LinkEntity link, HomeItemTestV2Entity data, int mask, Object marker) {
      // Example: mask 4 keeps the current data and takes componentId and link from the arguments.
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
      return "GameTestV2ItemDTO(_componentId=" + this.componentId + ", _link=" + this.link + ", data=" + this.data + ")";
   }

   @Override
   public int hashCode() {
      // No null checks are needed because all fields are non-null. With id hash 1, link hash 2 and
      // data hash 3, the result is (1*31+2)*31+3 = 1026.
      return (this.componentId.hashCode() * 31 + this.link.hashCode()) * 31 + this.data.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this != o) {
         if (o instanceof GameTestV2ItemDto) {
            GameTestV2ItemDto item = (GameTestV2ItemDto)o;
            // Fields are compared in the same order as the hash, so equal items always hash alike.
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
