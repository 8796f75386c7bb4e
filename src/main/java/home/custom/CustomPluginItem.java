/*
 * Holds one card's game list for a plugin component, together with its link and positions, and
 * gives it data-class behaviour: value equality, hashing, copying and positional accessors. The
 * constructor passes link, position, component position and component id up to CardItem and also
 * keeps its own copies, which equals, hashCode, copy and toString use.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomPluginItem extends CardItem {
   /**
    * The underscored fields hold the same values passed to CardItem; copy$default reads them to
    * fill omitted arguments.
    */
   public final int _componentPosition;
   @org.jetbrains.annotations.NotNull
   public final String _componentId;
   @org.jetbrains.annotations.NotNull
   public final LinkEntity _link;
   @org.jetbrains.annotations.NotNull
   public final List<GameEntity> data;
   public final int _position;

   public CustomPluginItem(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull List<GameEntity> data, int _position, int _componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
      super(_link, _position, _componentPosition, _componentId);
      this._link = _link;
      this.data = data;
      this._position = _position;
      this._componentPosition = _componentPosition;
      this._componentId = _componentId;
   }

   @org.jetbrains.annotations.NotNull
   public final List<GameEntity> getGameList() {
      return this.data;
   }

   @Override
   public boolean isSameItem(@org.jetbrains.annotations.NotNull CardItem other) {
      // Looser than equals: ignores link and component id and compares the game list with the
      // inherited getPosition and getColumnIndex, so items with equal games at the same position
      // and column count as the same item.
      return other instanceof CustomPluginItem && Intrinsics.areEqual(this.data, ((CustomPluginItem)other).data) && this.getPosition() == other.getPosition() && this.getColumnIndex() == other.getColumnIndex();
   }

   @Override
   public int getLayoutCode() {
      // Every instance reports 17, whatever its data.
      return 17;
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public List<GameEntity> getGames() {
      return this.data;
   }

   /**
    * Each set bit in mask keeps the item's own value: 1 link, 2 data, 4 position, 8 component
    * position, 16 component id. With mask 6 the result keeps this item's data and position and
    * takes the other three from the arguments; marker is not read.
    */
   public static CustomPluginItem copy$default(CustomPluginItem item, LinkEntity link, List data, int position, int componentPosition, String componentId, int mask, Object marker) {
      if ((mask & 1) != 0) {
         link = item._link;
      }

      if ((mask & 2) != 0) {
         data = item.data;
      }

      if ((mask & 4) != 0) {
         position = item._position;
      }

      if ((mask & 8) != 0) {
         componentPosition = item._componentPosition;
      }

      if ((mask & 16) != 0) {
         componentId = item._componentId;
      }

      return item.copy(link, data, position, componentPosition, componentId);
   }

   public final LinkEntity component1() {
      return this._link;
   }

   @org.jetbrains.annotations.NotNull
   public final List<GameEntity> component2() {
      return this.data;
   }

   public final int component3() {
      return this._position;
   }

   public final int component4() {
      return this._componentPosition;
   }

   public final String component5() {
      return this._componentId;
   }

   @org.jetbrains.annotations.NotNull
   public final CustomPluginItem copy(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull List<GameEntity> data, int _position, int _componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
      return new CustomPluginItem(_link, data, _position, _componentPosition, _componentId);
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomPluginItem)) {
         return false;
      } else {
         CustomPluginItem that = (CustomPluginItem)other;
         // List equality compares the games element by element in order.
         if (!Intrinsics.areEqual(this._link, that._link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
         } else if (this._position != that._position) {
            return false;
         } else if (this._componentPosition != that._componentPosition) {
            return false;
         } else {
            return Intrinsics.areEqual(this._componentId, that._componentId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the five fields with multiplier 31 in the order equals compares them, so equal
      // items hash alike.
      return (((this._link.hashCode() * 31 + this.data.hashCode()) * 31 + this._position) * 31 + this._componentPosition) * 31 + this._componentId.hashCode();
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "CustomPluginItem(_link=" + this._link + ", data=" + this.data + ", _position=" + this._position + ", _componentPosition=" + this._componentPosition + ", _componentId=" + this._componentId + ")";
   }
}
