/*
 * Holds a mini-games subject component's SubjectEntity with its component id and link, with
 * data-class equality, hashing, copying and accessors. Only the subject data can be replaced after
 * construction; each instance also owns a PositionHolder for item state.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatMiniGamesCpmSubjectItemDTO extends LinkComponentItem {
   @org.jetbrains.annotations.NotNull
   public final String _componentId;
   @org.jetbrains.annotations.NotNull
   public final LinkEntity _link;
   /**
    * Mutable and included in equals and hashCode, so setSubjectData changes the item's hash.
    */
   @org.jetbrains.annotations.NotNull
   public SubjectEntity data;
   /**
    * Built anew by every constructor call, including copy, and not compared in equals, so copies
    * never share item state.
    */
   @org.jetbrains.annotations.NotNull
   public final PositionHolder itemState;

   public WeChatMiniGamesCpmSubjectItemDTO(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data) {
      // The superclass gets the component id and link, and null for its third argument.
      super(_componentId, _link, null);
      this._componentId = _componentId;
      this._link = _link;
      this.data = data;
      this.itemState = new PositionHolder(0, 1, null);
   }

   @org.jetbrains.annotations.NotNull
   public final SubjectEntity getSubjectData() {
      return this.data;
   }

   @org.jetbrains.annotations.NotNull
   public final PositionHolder getItemState() {
      return this.itemState;
   }

   public final void setSubjectData(@org.jetbrains.annotations.NotNull SubjectEntity data) {
      this.data = data;
   }

   /**
    * Bits 1, 2 and 4 of mask keep the item's component id, link and data. Mask 3 keeps id and link
    * and takes data from the argument; marker is not read.
    */
   public static WeChatMiniGamesCpmSubjectItemDTO copy$default(WeChatMiniGamesCpmSubjectItemDTO item, String componentId, LinkEntity link, SubjectEntity data, int mask, Object marker) {
      if ((mask & 1) != 0) {
         componentId = item._componentId;
      }

      if ((mask & 2) != 0) {
         link = item._link;
      }

      if ((mask & 4) != 0) {
         data = item.data;
      }

      return item.copy(componentId, link, data);
   }

   public final String component1() {
      return this._componentId;
   }

   public final LinkEntity component2$app_officialRelease() {
      return this._link;
   }

   @org.jetbrains.annotations.NotNull
   public final SubjectEntity component3() {
      return this.data;
   }

   @org.jetbrains.annotations.NotNull
   public final WeChatMiniGamesCpmSubjectItemDTO copy(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data) {
      return new WeChatMiniGamesCpmSubjectItemDTO(_componentId, _link, data);
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeChatMiniGamesCpmSubjectItemDTO)) {
         return false;
      } else {
         WeChatMiniGamesCpmSubjectItemDTO that = (WeChatMiniGamesCpmSubjectItemDTO)other;
         if (!Intrinsics.areEqual(this._componentId, that._componentId)) {
            return false;
         } else if (!Intrinsics.areEqual(this._link, that._link)) {
            return false;
         } else {
            // Items with the same id and link but different subject data are unequal.
            return Intrinsics.areEqual(this.data, that.data);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the three fields with multiplier 31 in the order equals compares them.
      return (this._componentId.hashCode() * 31 + this._link.hashCode()) * 31 + this.data.hashCode();
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "WeChatMiniGamesCPMSubjectItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.data + ")";
   }
}
