/*
 * Holds one subject entry for a component as a LinkComponentItem, with a replaceable subject and a
 * per-instance PositionHolder. equals, hashCode and copy cover component id, link and subject, but
 * not the holder.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DspItem extends LinkComponentItem {
   @NotNull
   public final String componentId;
   @NotNull
   public final LinkEntity link1;
   /**
    * Not final: setSubject swaps it, and because equals and hashCode read it, a swap changes both.
    */
   @NotNull
   public SubjectEntity subject;
   /**
    * A new holder is built in every constructor call, so a copy gets its own holder instead of
    * sharing this one.
    */
   @NotNull
   public final PositionHolder store;

   public DspItem(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull SubjectEntity data) {
      // The parent gets null as its third argument; this class keeps its own component id and link
      // in local fields.
      super(_componentId, _link, null);
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      this.componentId = _componentId;
      this.link1 = _link;
      this.subject = data;
      this.store = new PositionHolder(0, 1, null);
   }

   @NotNull
   public final SubjectEntity getSubjectData() {
      return this.subject;
   }

   @NotNull
   public final PositionHolder getStore() {
      return this.store;
   }

   public final void setSubject(@NotNull SubjectEntity subject) {
      Intrinsics.checkNotNullParameter(subject, "<set-?>");
      this.subject = subject;
   }

   // Default-argument bridge for copy(): bits of mask select the fields kept from item
   public static DspItem copy$default(DspItem item, String _componentId, LinkEntity _link, SubjectEntity data, int mask, Object marker) {
      if ((mask & 1) != 0) {
         _componentId = item.componentId;
      }

      if ((mask & 2) != 0) {
         _link = item.link1;
      }

      if ((mask & 4) != 0) {
         data = item.subject;
      }

      return item.copy(_componentId, _link, data);
   }

   public final String component1() {
      return this.componentId;
   }

   public final LinkEntity component2() {
      return this.link1;
   }

   @NotNull
   public final SubjectEntity component3() {
      return this.subject;
   }

   @NotNull
   public final DspItem copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull SubjectEntity data) {
      Intrinsics.checkNotNullParameter(_componentId, "_componentId");
      Intrinsics.checkNotNullParameter(_link, "_link");
      Intrinsics.checkNotNullParameter(data, "data");
      return new DspItem(_componentId, _link, data);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DspItem)) {
         return false;
      } else {
         DspItem that = (DspItem)other;
         if (!Intrinsics.areEqual(this.componentId, that.componentId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link1, that.link1)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subject, that.subject);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds component id, link and subject with multiplier 31, in the same field order as
      // equals.
      return (this.componentId.hashCode() * 31 + this.link1.hashCode()) * 31 + this.subject.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return "DSPItemDTO(_componentId=" + this.componentId + ", _link=" + this.link1 + ", data=" + this.subject + ")";
   }
}
