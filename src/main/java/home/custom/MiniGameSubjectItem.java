/*
 * Wraps one subject entity, with its link, row position, component position and component id, into
 * a CardItem with a fixed layout. isSameItem matches cards by subject and slot. equals, hashCode
 * and copy cover exactly the five constructor values. It overrides neither getDisplayTitle nor
 * isSameContent, so CardItem decides both.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MiniGameSubjectItem extends CardItem {
   @NotNull
   public final LinkEntity link1;
   /**
    * The subject is the only data payload, and it takes part in both isSameItem and equals.
    */
   @NotNull
   public final SubjectEntity subject;
   public final int position;
   public final int componentPosition;
   @NotNull
   public final String componentId;

   public MiniGameSubjectItem(@NotNull LinkEntity _link, @NotNull SubjectEntity data, int _position, int _componentPosition, @NotNull String _componentId) {
      super(_link, _position, _componentPosition, _componentId);
      // Null arguments fail here, naming the parameter, before any field sees them.
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      this.link1 = _link;
      this.subject = data;
      this.position = _position;
      this.componentPosition = _componentPosition;
      this.componentId = _componentId;
   }

   @NotNull
   public final SubjectEntity getSubjectData() {
      return this.subject;
   }

   @Override
   public int getLayoutCode() {
      // The layout code is always 35, whatever the subject holds.
      return 35;
   }

   @Override
   public boolean isSameItem(@NotNull CardItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // A match needs the same class, an equal subject, and equal position and column index as
      // reported by CardItem; link and component id are ignored.
      return other instanceof MiniGameSubjectItem && Intrinsics.areEqual(this.subject, ((MiniGameSubjectItem)other).subject) && this.getPosition() == other.getPosition() && this.getColumnIndex() == other.getColumnIndex();
   }

   // Default-argument bridge for copy(): bits of mask select the fields kept from item
   public static MiniGameSubjectItem copy$default(MiniGameSubjectItem item, LinkEntity _link, SubjectEntity data, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
      if ((mask & 1) != 0) {
         _link = item.link1;
      }

      if ((mask & 2) != 0) {
         data = item.subject;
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
   public final SubjectEntity component2() {
      return this.subject;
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
   public final MiniGameSubjectItem copy(@NotNull LinkEntity _link, @NotNull SubjectEntity data, int _position, int _componentPosition, @NotNull String _componentId) {
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      // Copying goes through the constructor, so CardItem receives the same values it would get
      // for a freshly built card.
      return new MiniGameSubjectItem(_link, data, _position, _componentPosition, _componentId);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiniGameSubjectItem)) {
         return false;
      } else {
         MiniGameSubjectItem that = (MiniGameSubjectItem)other;
         // Fields are compared in constructor order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.link1, that.link1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subject, that.subject)) {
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
      // Folding with 31 in the same order as equals gives equal cards equal hash codes; int
      // overflow simply wraps.
      result = (result * 31 + this.subject.hashCode()) * 31 + this.position;
      result = result * 31 + this.componentPosition;
      return result * 31 + this.componentId.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return "CustomWeChatMiniGamesCPMSubjectItem(_link=" + this.link1 + ", data=" + this.subject + ", _position=" + this.position + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId + ")";
   }
}
