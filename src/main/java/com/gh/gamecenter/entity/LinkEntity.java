/*
 * Holds one link record that Gson parses from JSON and that Android passes between components as a
 * Parcelable. Gson builds each object through the no-argument constructor, so a key missing from
 * the JSON keeps the default that the mask constructor assigned. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with each nested entity
 * preceded by an int presence flag, so a change to one needs the same change to the other. Six
 * strings, icon, closeButton, activityId, style, blockId and blockName, are checked against null
 * by their setters and by the full constructor.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import com.gh.gamecenter.common.entity.ToolBoxEntity;

public class LinkEntity implements Parcelable {
   @SerializedName("activity_id")
   private String activityId;
   /**
    * Filled from either the "link_community" or the "community" JSON key. If both keys appear,
    * Gson keeps the one read last.
    */
   @SerializedName(
      alternate = {"community"},
      value = "link_community"
   )
   private CommunityEntity community;
   @SerializedName("community_id")
   private String communityId;
   private String blockName;
   private ExposureEvent exposureEvent;
   private String style;
   private Display display;
   private String blockId;
   private String name;
   @SerializedName("button_link")
   private boolean buttonLink;
   @SerializedName("link_text")
   private String linkText;
   @SerializedName("game_icon_subscript")
   private String gameIconSubscript;
   /**
    * Parcelable lookup point used by Android to rebuild instances. It must be public, static and
    * named CREATOR.
    */
   public static final Parcelable.Creator<LinkEntity> CREATOR = new Creator();
   /**
    * Filled from "type" or "link_type".
    */
   @SerializedName(
      alternate = {"link_type"},
      value = "type"
   )
   private String type;
   private String icon;
   @SerializedName("close_button")
   private String closeButton;
   private String text;
   @SerializedName("game_icon")
   private String gameIcon;
   private String title;
   private String value;
   private ToolBoxEntity toolkit;
   /**
    * Any of "target", "link" or "link_id" fills this field, so feeds that use different key names
    * all land in one value.
    */
   @SerializedName(
      alternate = {"link", "link_id"},
      value = "target"
   )
   private String link;
   private String image;

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final String getImage() {
      return this.image;
   }

   public final void setImage(String image) {
      this.image = image;
   }

   public final String getLink() {
      return this.link;
   }

   public final void setLink(String link) {
      this.link = link;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final void setIcon(String icon) {
      // Throws when given null, so a caller cannot clear icon through this setter. The same holds
      // for closeButton, activityId, style, blockId and blockName.
      Intrinsics.checkNotNullParameter(icon, "<set-?>");
      this.icon = icon;
   }

   public final String getGameIcon() {
      return this.gameIcon;
   }

   public final void setGameIcon(String gameIcon) {
      this.gameIcon = gameIcon;
   }

   public final String getGameIconSubscript() {
      return this.gameIconSubscript;
   }

   public final void setGameIconSubscript(String gameIconSubscript) {
      this.gameIconSubscript = gameIconSubscript;
   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final String getLinkText() {
      return this.linkText;
   }

   public final void setLinkText(String linkText) {
      this.linkText = linkText;
   }

   public final String getValue() {
      return this.value;
   }

   public final void setValue(String value) {
      this.value = value;
   }

   public final String getCommunityId() {
      return this.communityId;
   }

   public final void setCommunityId(String communityId) {
      this.communityId = communityId;
   }

   public final CommunityEntity getCommunity() {
      return this.community;
   }

   public final void setCommunity(CommunityEntity community) {
      this.community = community;
   }

   public final Display getDisplay() {
      return this.display;
   }

   public final void setDisplay(Display display) {
      this.display = display;
   }

   public final String getCloseButton() {
      return this.closeButton;
   }

   public final void setCloseButton(String closeButton) {
      Intrinsics.checkNotNullParameter(closeButton, "<set-?>");
      this.closeButton = closeButton;
   }

   public final boolean getButtonLink() {
      return this.buttonLink;
   }

   public final void setButtonLink(boolean buttonLink) {
      this.buttonLink = buttonLink;
   }

   public final ToolBoxEntity getToolkit() {
      return this.toolkit;
   }

   public final void setToolkit(ToolBoxEntity toolkit) {
      this.toolkit = toolkit;
   }

   public final String getActivityId() {
      return this.activityId;
   }

   public final void setActivityId(String activityId) {
      Intrinsics.checkNotNullParameter(activityId, "<set-?>");
      this.activityId = activityId;
   }

   public final String getStyle() {
      return this.style;
   }

   public final void setStyle(String style) {
      Intrinsics.checkNotNullParameter(style, "<set-?>");
      this.style = style;
   }

   public final String getBlockId() {
      return this.blockId;
   }

   public final void setBlockId(String blockId) {
      Intrinsics.checkNotNullParameter(blockId, "<set-?>");
      this.blockId = blockId;
   }

   public final String getBlockName() {
      return this.blockName;
   }

   public final void setBlockName(String blockName) {
      Intrinsics.checkNotNullParameter(blockName, "<set-?>");
      this.blockName = blockName;
   }

   public final ExposureEvent getExposureEvent() {
      return this.exposureEvent;
   }

   public final void setExposureEvent(ExposureEvent exposureEvent) {
      this.exposureEvent = exposureEvent;
   }

   /**
    * The six null checks run before any field is assigned, so a null in one of those parameters
    * aborts construction. Every other parameter may be null.
    */
   public LinkEntity(String name, String title, String image, String link, String type, String icon, String gameIcon, String gameIconSubscript, String text, String linkText, String value, String communityId, CommunityEntity community, Display display, String closeButton, boolean buttonLink, ToolBoxEntity toolkit, String activityId, String style, String blockId, String blockName, ExposureEvent exposureEvent) {
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(closeButton, "closeButton");
      Intrinsics.checkNotNullParameter(activityId, "activityId");
      Intrinsics.checkNotNullParameter(style, "style");
      Intrinsics.checkNotNullParameter(blockId, "blockId");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      this.name = name;
      this.title = title;
      this.image = image;
      this.link = link;
      this.type = type;
      this.icon = icon;
      this.gameIcon = gameIcon;
      this.gameIconSubscript = gameIconSubscript;
      this.text = text;
      this.linkText = linkText;
      this.value = value;
      this.communityId = communityId;
      this.community = community;
      this.display = display;
      this.closeButton = closeButton;
      this.buttonLink = buttonLink;
      this.toolkit = toolkit;
      this.activityId = activityId;
      this.style = style;
      this.blockId = blockId;
      this.blockName = blockName;
      this.exposureEvent = exposureEvent;
   }

   // Default-arguments constructor: each set bit of mask replaces the matching argument with its default value.
   public LinkEntity(String name, String title, String image, String link, String type, String icon, String gameIcon, String gameIconSubscript, String text, String linkText, String value, String communityId, CommunityEntity community, Display display, String closeButton, boolean buttonLink, ToolBoxEntity toolkit, String activityId, String style, String blockId, String blockName, ExposureEvent exposureEvent, int mask, DefaultConstructorMarker marker) {
      // Bit n of mask matches the n-th parameter, counting from 0. Example: mask 16384 (bit 14)
      // replaces only closeButton, with "open". mask 4096 gives community a new
      // CommunityEntity("", ""), and bit 13 or bit 21 leave display or exposureEvent null.
      this((mask & 1) != 0 ? "" : name,
            (mask & 2) != 0 ? "" : title,
            (mask & 4) != 0 ? "" : image,
            (mask & 8) != 0 ? "" : link,
            (mask & 16) != 0 ? "" : type,
            (mask & 32) != 0 ? "" : icon,
            (mask & 64) != 0 ? "" : gameIcon,
            (mask & 128) != 0 ? "" : gameIconSubscript,
            (mask & 256) != 0 ? "" : text,
            (mask & 512) != 0 ? "" : linkText,
            (mask & 1024) != 0 ? "" : value,
            (mask & 2048) != 0 ? "" : communityId,
            (mask & 4096) != 0 ? new CommunityEntity("", "") : community,
            (mask & 8192) != 0 ? (Display)null : display,
            (mask & 16384) != 0 ? "open" : closeButton,
            (mask & 32768) != 0 ? false : buttonLink,
            (mask & 65536) != 0 ? new ToolBoxEntity() : toolkit,
            (mask & 131072) != 0 ? "" : activityId,
            (mask & 262144) != 0 ? "" : style,
            (mask & 524288) != 0 ? "" : blockId,
            (mask & 1048576) != 0 ? "" : blockName,
            (mask & 2097152) != 0 ? (ExposureEvent)null : exposureEvent);
   }

   /**
    * 4194303 is 2^22 - 1, so all 22 bits are set and every argument takes its default. The result
    * has every string empty except closeButton "open", buttonLink false, an empty CommunityEntity
    * and ToolBoxEntity, and display and exposureEvent null. The null arguments passed here are
    * therefore never stored.
    */
   public LinkEntity() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (CommunityEntity)null, (Display)null, (String)null, false, (ToolBoxEntity)null, (String)null, (String)null, (String)null, (String)null, (ExposureEvent)null, 4194303, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      // Returns 0, declaring no special contents such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name);
      out.writeString(this.title);
      out.writeString(this.image);
      out.writeString(this.link);
      out.writeString(this.type);
      out.writeString(this.icon);
      out.writeString(this.gameIcon);
      out.writeString(this.gameIconSubscript);
      out.writeString(this.text);
      out.writeString(this.linkText);
      out.writeString(this.value);
      out.writeString(this.communityId);
      // Read into a local once, so the null check and the write use the same reference.
      CommunityEntity community = this.community;
      // A 0 or 1 flag comes before each nullable nested entity, so the reader knows whether entity
      // data follows. Without the flag, a null entity would shift every later read.
      if (community == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         community.writeToParcel(out, flags);
      }

      Display display = this.display;
      if (display == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         display.writeToParcel(out, flags);
      }

      out.writeString(this.closeButton);
      // Parcel has no plain boolean writer used here, so the flag travels as 1 or 0.
      out.writeInt(this.buttonLink ? 1 : 0);
      ToolBoxEntity toolkit = this.toolkit;
      if (toolkit == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         toolkit.writeToParcel(out, flags);
      }

      out.writeString(this.activityId);
      out.writeString(this.style);
      out.writeString(this.blockId);
      out.writeString(this.blockName);
      ExposureEvent exposureEvent = this.exposureEvent;
      if (exposureEvent == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         exposureEvent.writeToParcel(out, flags);
      }

   }

   /**
    * Rebuilds a LinkEntity from a Parcel, reading values back in the order writeToParcel wrote
    * them.
    */
   public static final class Creator implements android.os.Parcelable.Creator<LinkEntity> {
      @Override
      public final LinkEntity createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // readString returns null where null was written. A null icon, closeButton, activityId,
         // style, blockId or blockName (an explicit null in the parsed JSON) is read back as "",
         // as the constructor call at the end requires them non-null.
         String name = parcel.readString();
         String title = parcel.readString();
         String image = parcel.readString();
         String link = parcel.readString();
         String type = parcel.readString();
         String icon = Objects.toString(parcel.readString(), "");
         String gameIcon = parcel.readString();
         String gameIconSubscript = parcel.readString();
         String text = parcel.readString();
         String linkText = parcel.readString();
         String value = parcel.readString();
         String communityId = parcel.readString();
         CommunityEntity community;
         // Flag 0 means writeToParcel found no community, and no community data follows in the
         // parcel.
         if (parcel.readInt() == 0) {
            community = (CommunityEntity)null;
         } else {
            community = (CommunityEntity)CommunityEntity.CREATOR.createFromParcel(parcel);
         }

         Display display;
         if (parcel.readInt() == 0) {
            display = (Display)null;
         } else {
            display = (Display)Display.CREATOR.createFromParcel(parcel);
         }

         String closeButton = Objects.toString(parcel.readString(), "");
         boolean buttonLink;
         // Any non-zero int counts as true, although writeToParcel only writes 1 or 0.
         if (parcel.readInt() != 0) {
            buttonLink = true;
         } else {
            buttonLink = false;
         }

         ToolBoxEntity toolkit;
         if (parcel.readInt() == 0) {
            toolkit = (ToolBoxEntity)null;
         } else {
            toolkit = (ToolBoxEntity)ToolBoxEntity.CREATOR.createFromParcel(parcel);
         }

         String activityId = Objects.toString(parcel.readString(), "");
         String style = Objects.toString(parcel.readString(), "");
         String blockId = Objects.toString(parcel.readString(), "");
         String blockName = Objects.toString(parcel.readString(), "");
         ExposureEvent exposureEvent;
         if (parcel.readInt() == 0) {
            exposureEvent = (ExposureEvent)null;
         } else {
            exposureEvent = (ExposureEvent)ExposureEvent.CREATOR.createFromParcel(parcel);
         }

         // Goes through the full constructor, not the mask one, so values read as null stay null
         // instead of taking the defaults. The exceptions are the six strings already turned into
         // "".
         return new LinkEntity(name, title, image, link, type, icon, gameIcon, gameIconSubscript, text, linkText, value, communityId, community, display, closeButton, buttonLink, toolkit, activityId, style, blockId, blockName, exposureEvent);
      }

      @Override
      public final LinkEntity[] newArray(int size) {
         return new LinkEntity[size];
      }
   }
}
