/*
 * Holds a mini-games component's SubjectEntity together with its component id and link, in three
 * final fields with data-class equality, hashing, copying and accessors; each instance also owns a
 * PositionHolder for item state.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;

import kotlin.jvm.internal.Intrinsics;

public final class WechatMiniGamesItemDTO extends LinkComponentItem {
   @org.jetbrains.annotations.NotNull
   public final String _componentId;
   @org.jetbrains.annotations.NotNull
   public final LinkEntity _link;
   /**
    * Final with no setter, so changing the subject means building a new item with copy.
    */
   @org.jetbrains.annotations.NotNull
   public final SubjectEntity subjectData;
   /**
    * Created by every constructor call, including copy, and left out of equals, hashCode and
    * toString, so equal items may hold different state.
    */
   @org.jetbrains.annotations.NotNull
   public final PositionHolder itemState;

   public WechatMiniGamesItemDTO(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data) {
      // The superclass gets the component id and link, and null for its third argument.
      super(_componentId, _link, null);
      this._componentId = _componentId;
      this._link = _link;
      this.subjectData = data;
      this.itemState = new PositionHolder(0, 1, null);
   }

   @org.jetbrains.annotations.NotNull
   public final SubjectEntity getSubjectData() {
      return this.subjectData;
   }

   @org.jetbrains.annotations.NotNull
   public final PositionHolder getItemState() {
      return this.itemState;
   }

   /**
    * Bits 1, 2 and 4 of mask keep the item's component id, link and subject data; with mask 6 only
    * the component id comes from the argument. The marker is not read.
    */
   public static WechatMiniGamesItemDTO copy$default(WechatMiniGamesItemDTO item, String componentId, LinkEntity link, SubjectEntity data, int mask, Object marker) {
      if ((mask & 1) != 0) {
         componentId = item._componentId;
      }

      if ((mask & 2) != 0) {
         link = item._link;
      }

      if ((mask & 4) != 0) {
         data = item.subjectData;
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
      return this.subjectData;
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WechatMiniGamesItemDTO)) {
         return false;
      } else {
         WechatMiniGamesItemDTO that = (WechatMiniGamesItemDTO)other;
         if (!Intrinsics.areEqual(this._componentId, that._componentId)) {
            return false;
         } else if (!Intrinsics.areEqual(this._link, that._link)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subjectData, that.subjectData);
         }
      }
   }

   @org.jetbrains.annotations.NotNull
   public final WechatMiniGamesItemDTO copy(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data) {
      return new WechatMiniGamesItemDTO(_componentId, _link, data);
   }

   @Override
   public int hashCode() {
      // Combines id, link and subject data with multiplier 31 so equal items hash alike.
      return (this._componentId.hashCode() * 31 + this._link.hashCode()) * 31 + this.subjectData.hashCode();
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      // The text labels the subject field as data, not subjectData.
      return "WechatMiniGamesItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.subjectData + ")";
   }
}
