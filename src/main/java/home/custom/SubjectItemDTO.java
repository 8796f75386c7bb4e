/*
 * Holds one subject component's data and its game list together with the component id and link,
 * with data-class equality, hashing, copying and accessors. The subject data and game list can be
 * replaced through setters, while each instance also carries its own PositionHolder for item
 * state.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectItemDTO extends LinkComponentItem {
   @org.jetbrains.annotations.NotNull
   public final String _componentId;
   @org.jetbrains.annotations.NotNull
   public final LinkEntity _link;
   /**
    * Mutable and part of equals and hashCode, so replacing data or originalGames changes the
    * item's hash, which matters if the item sits in a hash-based collection.
    */
   @org.jetbrains.annotations.NotNull
   public SubjectEntity data;
   @org.jetbrains.annotations.NotNull
   public List<GameEntity> originalGames;
   /**
    * Created fresh in the constructor and left out of equals, hashCode, toString and copy, so a
    * copy starts with a new holder and two equal items can hold different state.
    */
   @org.jetbrains.annotations.NotNull
   public final PositionHolder itemState;

   public SubjectItemDTO(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data, @org.jetbrains.annotations.NotNull List<GameEntity> originalGames) {
      // The superclass receives the component id and link, plus null for its third argument.
      super(_componentId, _link, null);
      this._componentId = _componentId;
      this._link = _link;
      this.data = data;
      this.originalGames = originalGames;
      this.itemState = new PositionHolder(0, 1, null);
   }

   @org.jetbrains.annotations.NotNull
   public final SubjectEntity getSubjectData() {
      return this.data;
   }

   @org.jetbrains.annotations.NotNull
   public final List<GameEntity> getOriginalGames() {
      return this.originalGames;
   }

   @org.jetbrains.annotations.NotNull
   public final PositionHolder getItemState() {
      return this.itemState;
   }

   public final void setSubjectData(@org.jetbrains.annotations.NotNull SubjectEntity data) {
      this.data = data;
   }

   public final void setOriginalGames(@org.jetbrains.annotations.NotNull List<GameEntity> originalGames) {
      this.originalGames = originalGames;
   }

   /**
    * Each set bit in mask keeps the item's own value: 1 component id, 2 link, 4 data, 8 original
    * games. With mask 12 the result keeps this item's data and games and takes id and link from
    * the arguments; marker is not read.
    */
   public static SubjectItemDTO copy$default(SubjectItemDTO item, String componentId, LinkEntity link, SubjectEntity data, List originalGames, int mask, Object marker) {
      if ((mask & 1) != 0) {
         componentId = item._componentId;
      }

      if ((mask & 2) != 0) {
         link = item._link;
      }

      if ((mask & 4) != 0) {
         data = item.data;
      }

      if ((mask & 8) != 0) {
         originalGames = item.originalGames;
      }

      return item.copy(componentId, link, data, originalGames);
   }

   /**
    * component1 to component4 return the fields in constructor order for destructuring.
    */
   public final String component1() {
      return this._componentId;
   }

   public final LinkEntity component2() {
      return this._link;
   }

   @org.jetbrains.annotations.NotNull
   public final SubjectEntity component3() {
      return this.data;
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubjectItemDTO)) {
         return false;
      } else {
         SubjectItemDTO that = (SubjectItemDTO)other;
         if (!Intrinsics.areEqual(this._componentId, that._componentId)) {
            return false;
         } else if (!Intrinsics.areEqual(this._link, that._link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.originalGames, that.originalGames);
         }
      }
   }

   @org.jetbrains.annotations.NotNull
   public final List<GameEntity> component4() {
      return this.originalGames;
   }

   @org.jetbrains.annotations.NotNull
   public final SubjectItemDTO copy(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data, @org.jetbrains.annotations.NotNull List<GameEntity> originalGames) {
      return new SubjectItemDTO(_componentId, _link, data, originalGames);
   }

   @Override
   public int hashCode() {
      // Mixes the four fields with multiplier 31 in the order equals compares them.
      return ((this._componentId.hashCode() * 31 + this._link.hashCode()) * 31 + this.data.hashCode()) * 31 + this.originalGames.hashCode();
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "SubjectItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.data + ", originalGames=" + this.originalGames + ")";
   }
}
