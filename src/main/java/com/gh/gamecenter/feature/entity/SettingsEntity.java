/*
 * Holds app settings read from JSON into a tree of mutable holder classes. The top-level entity
 * owns optional sections for suggestions, search, images, support contacts, ads and video ads,
 * plus package lists and string switches. Gson @SerializedName annotations tie fields to JSON
 * keys. Fields that no constructor takes are filled only when JSON is read into the object. Most
 * holders, apart from HotSearch and Oss, have a no-argument constructor that selects every
 * default, so fresh instances carry empty lists, empty strings or "off"/"on" markers where the
 * main constructor demands non-null values. A few holders turn themselves into LinkEntity,
 * GameEntity or RankContent objects, copying only some of their fields.
 */
package com.gh.gamecenter.feature.entity;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level settings object. Several fields, such as dspReplaceScene, permissionPopupSwitch and
 * those no constructor takes, have getters but no setters. After construction, only
 * deserialization can change them.
 */
public final class SettingsEntity {
   private @Nullable SettingsEntity.Suggestion suggestion;
   private @Nullable SettingsEntity.Search search;
   private @Nullable CommunityEntity community;
   private @Nullable SettingsEntity.Image image;
   private @Nullable SettingsEntity.Support support;
   @SerializedName("game_comment_blacklist")
   private @Nullable List<String> gameCommentBlackList;
   /**
    * Declared non-null and guarded by the main constructor and the setter. The default path stores
    * a read-only empty list, so callers that want to add names must set a new list instead.
    */
   @SerializedName("game_download_blacklist")
   private @NotNull List<String> gameDownloadBlackList;
   /**
    * Not a constructor parameter, so it stays null unless the JSON supplies it.
    */
   @SerializedName("warning_url")
   private @Nullable String warningUrl;
   /**
    * Also outside every constructor: null until read from JSON, and the getter passes that null
    * through.
    */
   @SerializedName("no_launch_packages")
   private @Nullable List<String> noLaunchPackages;
   /**
    * Each entry ties one game id to a list of package names. Built through the default path, the
    * whole list starts as a read-only empty list.
    */
   @SerializedName("game_package_match")
   private @Nullable List<SettingsEntity.GameWithPackages> gamePackageMatch;
   /**
    * Read from the JSON key "ad". Each AD in it can be turned into a LinkEntity through
    * toLinkEntity.
    */
   @SerializedName("ad")
   private @Nullable List<SettingsEntity.AD> adList;
   /**
    * Non-null and "" when built through the default path.
    */
   @SerializedName("article_entrance")
   private @NotNull String articleEntrance;
   /**
    * Nullable section. The default path leaves it null, unlike the list fields around it, so
    * readers must check for null.
    */
   @SerializedName("video_advertisement")
   private @Nullable SettingsEntity.VideoAds videoAdvertisement;
   /**
    * Non-null. The default path builds a holder with two new empty ArrayLists, so each settings
    * instance gets lists of its own.
    */
   @SerializedName("permission_popup_applied_versions")
   private @NotNull SettingsEntity.PermissionPopupAppliedVersions permissionPopupAppliedVersions;
   /**
    * 系统权限请求提示弹窗开关: "on" lets the permission prompts show (as the older settings entity
    * held it).
    */
   @SerializedName("permission_popup_switch")
   private @NotNull String permissionPopupSwitch = "off";
   /**
    * Non-null switch string. It becomes "off" when the default path supplies it, and the setter
    * rejects null.
    */
   @SerializedName("game_smooth")
   private @NotNull String gameSmooth;
   /**
    * Non-null and "" by default. setWebviewDownloadUrl fails on null instead of storing it.
    */
   @SerializedName("webview_download_url")
   private @NotNull String webviewDownloadUrl;
   /**
    * Non-null. The default path supplies a ColumnTestV2Setting whose default_view is "on".
    */
   @SerializedName("column_test_v2_setting")
   private @NotNull SettingsEntity.ColumnTestV2Setting columnTestV2Setting;
   /**
    * Final with no setter: the constructor writes it once and the getter only reads it.
    */
   @SerializedName("dsp_replace_scene")
   private final @Nullable String dspReplaceScene;

   /**
    * Checks the six non-null parameters first and fails, naming the parameter, before any field is
    * written. It then stores each argument by reference, so lists passed in are shared, not
    * copied. permissionPopupSwitch is not a parameter; its initializer has already set "off" by
    * the time these assignments run. warningUrl, noLaunchPackages and the three package lists
    * further down are left null.
    */
   public SettingsEntity(@Nullable SettingsEntity.Suggestion suggestion, @Nullable SettingsEntity.Search search, @Nullable CommunityEntity community, @Nullable SettingsEntity.Image image, @Nullable SettingsEntity.Support support, @Nullable List<String> gameCommentBlackList, @NotNull List<String> gameDownloadBlackList, @Nullable List<SettingsEntity.GameWithPackages> gamePackageMatch, @Nullable List<SettingsEntity.AD> adList, @NotNull String articleEntrance, @Nullable SettingsEntity.VideoAds videoAdvertisement, @NotNull SettingsEntity.PermissionPopupAppliedVersions permissionPopupAppliedVersions, @NotNull String gameSmooth, @NotNull String webviewDownloadUrl, @NotNull SettingsEntity.ColumnTestV2Setting columnTestV2Setting, @Nullable String dspReplaceScene) {
      super();
      Intrinsics.checkNotNullParameter(gameDownloadBlackList, "gameDownloadBlackList");
      Intrinsics.checkNotNullParameter(articleEntrance, "articleEntrance");
      Intrinsics.checkNotNullParameter(permissionPopupAppliedVersions, "permissionPopupAppliedVersions");
      Intrinsics.checkNotNullParameter(gameSmooth, "gameSmooth");
      Intrinsics.checkNotNullParameter(webviewDownloadUrl, "webviewDownloadUrl");
      Intrinsics.checkNotNullParameter(columnTestV2Setting, "columnTestV2Setting");
      this.suggestion = suggestion;
      this.search = search;
      this.community = community;
      this.image = image;
      this.support = support;
      this.gameCommentBlackList = gameCommentBlackList;
      this.gameDownloadBlackList = gameDownloadBlackList;
      this.gamePackageMatch = gamePackageMatch;
      this.adList = adList;
      this.articleEntrance = articleEntrance;
      this.videoAdvertisement = videoAdvertisement;
      this.permissionPopupAppliedVersions = permissionPopupAppliedVersions;
      this.gameSmooth = gameSmooth;
      this.webviewDownloadUrl = webviewDownloadUrl;
      this.columnTestV2Setting = columnTestV2Setting;
      this.dspReplaceScene = dspReplaceScene;
   }

   public final void setSupport(@Nullable SettingsEntity.Support support) {
      this.support = support;
   }

   public final void setVideoAdvertisement(@Nullable SettingsEntity.VideoAds videoAdvertisement) {
      this.videoAdvertisement = videoAdvertisement;
   }

   /**
    * Unlike setSupport or setVideoAdvertisement, this setter throws on null because its field is
    * declared non-null.
    */
   public final void setWebviewDownloadUrl(@NotNull String webviewDownloadUrl) {
      Intrinsics.checkNotNullParameter(webviewDownloadUrl, "<set-?>");
      this.webviewDownloadUrl = webviewDownloadUrl;
   }

   public final @Nullable List<SettingsEntity.AD> getAdList() {
      return this.adList;
   }

   public final @NotNull SettingsEntity.ColumnTestV2Setting getColumnTestV2Setting() {
      return this.columnTestV2Setting;
   }

   public final @Nullable CommunityEntity getCommunity() {
      return this.community;
   }

   public final @Nullable String getDspReplaceScene() {
      return this.dspReplaceScene;
   }

   public final @Nullable List<String> getGameCommentBlackList() {
      return this.gameCommentBlackList;
   }

   /**
    * Returns the stored list itself, so changes made through it are shared. When the default path
    * supplied the list, it is read-only.
    */
   public final @NotNull List<String> getGameDownloadBlackList() {
      return this.gameDownloadBlackList;
   }

   // The page the web warning row opens.
   public final @Nullable String getWarningUrl() {
      return this.warningUrl;
   }

   // Packages the download dialog offers no launch for.
   public final @Nullable List<String> getNoLaunchPackages() {
      return this.noLaunchPackages;
   }

   // Platforms the imprint dialog leaves out, packages left out of the installed list and of a
   // multi-apk game's install state: no file gives their keys (guessed in the style of the others).
   @SerializedName("hidden_platforms")
   private @Nullable List<String> hiddenPlatforms;
   /**
    * Same lifecycle as the fields declared just above it: no constructor or setter touches it, so
    * it is null until deserialized.
    */
   @SerializedName("filter_packages")
   private @Nullable List<String> filterPackages;
   @SerializedName("ignored_installed_packages")
   private @Nullable List<String> ignoredInstalledPackageList;

   /**
    * Never returns null. While the field is null, every call builds a new empty ArrayList that is
    * not stored, so items added to it are lost. Once the field holds a list, that list itself is
    * returned.
    */
   public final @NotNull List<String> getHiddenPlatforms() {
      return this.hiddenPlatforms == null ? new ArrayList<>() : this.hiddenPlatforms;
   }

   /**
    * Unlike the two getters beside it, this one passes null through, so callers must check the
    * result.
    */
   public final @Nullable List<String> getFilterPackages() {
      return this.filterPackages;
   }

   /**
    * Same null handling as getHiddenPlatforms: a new, unstored empty list on every call while the
    * field is null, else the stored list.
    */
   public final @NotNull List<String> getIgnoredInstalledPackageList() {
      return this.ignoredInstalledPackageList == null ? new ArrayList<>() : this.ignoredInstalledPackageList;
   }

   public final @Nullable List<SettingsEntity.GameWithPackages> getGamePackageMatch() {
      return this.gamePackageMatch;
   }

   public final @NotNull String getGameSmooth() {
      return this.gameSmooth;
   }

   public final @Nullable SettingsEntity.Image getImage() {
      return this.image;
   }

   /**
    * Returns the shared holder. Its lists are mutable ArrayLists, so edits through it change these
    * settings in place.
    */
   public final @NotNull SettingsEntity.PermissionPopupAppliedVersions getPermissionPopupAppliedVersions() {
      return this.permissionPopupAppliedVersions;
   }

   /**
    * After construction this is "off", and with no setter only deserialization can write another
    * value.
    */
   public final @NotNull String getPermissionPopupSwitch() {
      return this.permissionPopupSwitch;
   }

   public final @Nullable SettingsEntity.Search getSearch() {
      return this.search;
   }

   public final @Nullable SettingsEntity.Suggestion getSuggestion() {
      return this.suggestion;
   }

   public final @Nullable SettingsEntity.Support getSupport() {
      return this.support;
   }

   public final @Nullable SettingsEntity.VideoAds getVideoAdvertisement() {
      return this.videoAdvertisement;
   }

   public final @NotNull String getWebviewDownloadUrl() {
      return this.webviewDownloadUrl;
   }

   public final void setAdList(@Nullable List<SettingsEntity.AD> adList) {
      this.adList = adList;
   }

   public final void setColumnTestV2Setting(@NotNull SettingsEntity.ColumnTestV2Setting columnTestV2Setting) {
      Intrinsics.checkNotNullParameter(columnTestV2Setting, "<set-?>");
      this.columnTestV2Setting = columnTestV2Setting;
   }

   public final void setCommunity(@Nullable CommunityEntity community) {
      this.community = community;
   }

   public final void setGameCommentBlackList(@Nullable List<String> gameCommentBlackList) {
      this.gameCommentBlackList = gameCommentBlackList;
   }

   public final void setGameDownloadBlackList(@NotNull List<String> gameDownloadBlackList) {
      Intrinsics.checkNotNullParameter(gameDownloadBlackList, "<set-?>");
      this.gameDownloadBlackList = gameDownloadBlackList;
   }

   public final void setGamePackageMatch(@Nullable List<SettingsEntity.GameWithPackages> gamePackageMatch) {
      this.gamePackageMatch = gamePackageMatch;
   }

   public final void setGameSmooth(@NotNull String gameSmooth) {
      Intrinsics.checkNotNullParameter(gameSmooth, "<set-?>");
      this.gameSmooth = gameSmooth;
   }

   public final void setImage(@Nullable SettingsEntity.Image image) {
      this.image = image;
   }

   public final void setPermissionPopupAppliedVersions(@NotNull SettingsEntity.PermissionPopupAppliedVersions permissionPopupAppliedVersions) {
      Intrinsics.checkNotNullParameter(permissionPopupAppliedVersions, "<set-?>");
      this.permissionPopupAppliedVersions = permissionPopupAppliedVersions;
   }

   public final void setSearch(@Nullable SettingsEntity.Search search) {
      this.search = search;
   }

   public final void setSuggestion(@Nullable SettingsEntity.Suggestion suggestion) {
      this.suggestion = suggestion;
   }

   // Default-argument constructor: every bit set in mask selects that parameter's default.
   public SettingsEntity(SettingsEntity.Suggestion suggestion, SettingsEntity.Search search, CommunityEntity community, SettingsEntity.Image image, SettingsEntity.Support support, List gameCommentBlackList, List gameDownloadBlackList, List gamePackageMatch, List adList, String articleEntrance, SettingsEntity.VideoAds videoAdvertisement, SettingsEntity.PermissionPopupAppliedVersions permissionPopupAppliedVersions, String gameSmooth, String webviewDownloadUrl, SettingsEntity.ColumnTestV2Setting columnTestV2Setting, String dspReplaceScene, int mask, DefaultConstructorMarker marker) {
      // Mask bits follow parameter order, from 1 for suggestion up to 32768 for dspReplaceScene.
      // Nullable sections default to null, the four lists to read-only empty lists,
      // articleEntrance and webviewDownloadUrl to "", gameSmooth to "off", and the two holders to
      // new instances. Example: mask 4096 + 8192 = 12288 replaces only gameSmooth and
      // webviewDownloadUrl, giving "off" and "", while every other argument passes through as
      // given. The marker argument is never read.
      this((mask & 1) != 0 ? null : suggestion,
         (mask & 2) != 0 ? null : search,
         (mask & 4) != 0 ? null : community,
         (mask & 8) != 0 ? null : image,
         (mask & 16) != 0 ? null : support,
         (mask & 32) != 0 ? CollectionsKt.emptyList() : gameCommentBlackList,
         (mask & 64) != 0 ? CollectionsKt.emptyList() : gameDownloadBlackList,
         (mask & 128) != 0 ? CollectionsKt.emptyList() : gamePackageMatch,
         (mask & 256) != 0 ? CollectionsKt.emptyList() : adList,
         (mask & 512) != 0 ? "" : articleEntrance,
         (mask & 1024) != 0 ? null : videoAdvertisement,
         (mask & 2048) != 0 ? new SettingsEntity.PermissionPopupAppliedVersions((ArrayList)null, (ArrayList)null, 3, (DefaultConstructorMarker)null) : permissionPopupAppliedVersions,
         (mask & 4096) != 0 ? "off" : gameSmooth,
         (mask & 8192) != 0 ? "" : webviewDownloadUrl,
         (mask & 16384) != 0 ? new SettingsEntity.ColumnTestV2Setting((String)null, 1, (DefaultConstructorMarker)null) : columnTestV2Setting,
         (mask & 32768) != 0 ? null : dspReplaceScene);
   }

   /**
    * 65535 has all sixteen bits set, one per parameter. Every null passed here is replaced by its
    * default before the main constructor's null checks run, so none of them fails.
    */
   public SettingsEntity() {
      this((SettingsEntity.Suggestion)null, (SettingsEntity.Search)null, (CommunityEntity)null, (SettingsEntity.Image)null, (SettingsEntity.Support)null, (List)null, (List)null, (List)null, (List)null, (String)null, (SettingsEntity.VideoAds)null, (SettingsEntity.PermissionPopupAppliedVersions)null, (String)null, (String)null, (SettingsEntity.ColumnTestV2Setting)null, (String)null, 65535, (DefaultConstructorMarker)null);
   }

   /**
    * One ad entry whose seven fields are all nullable. The main constructor keeps nulls, while the
    * default path turns each string into "".
    */
   public static final class AD {
      private @Nullable String location;
      private @Nullable String image;
      private @Nullable String title;
      private @Nullable String type;
      private @Nullable String text;
      private @Nullable String link;
      /**
       * Gson accepts either "link_community" or the alternate key "community" when reading, and
       * writes only "link_community".
       */
      @SerializedName(
         value = "link_community",
         alternate = {"community"}
      )
      private @Nullable CommunityEntity community;

      /**
       * Stores the arguments exactly as given: nulls stay null here, unlike the default-argument
       * path.
       */
      public AD(@Nullable String location, @Nullable String image, @Nullable String title, @Nullable String type, @Nullable String text, @Nullable String link, @Nullable CommunityEntity community) {
         super();
         this.location = location;
         this.image = image;
         this.title = title;
         this.type = type;
         this.text = text;
         this.link = link;
         this.community = community;
      }

      public final @Nullable CommunityEntity getCommunity() {
         return this.community;
      }

      public final @Nullable String getImage() {
         return this.image;
      }

      public final @Nullable String getLink() {
         return this.link;
      }

      public final @Nullable String getLocation() {
         return this.location;
      }

      public final @Nullable String getText() {
         return this.text;
      }

      public final @Nullable String getTitle() {
         return this.title;
      }

      public final @Nullable String getType() {
         return this.type;
      }

      public final void setCommunity(@Nullable CommunityEntity community) {
         this.community = community;
      }

      public final void setImage(@Nullable String image) {
         this.image = image;
      }

      public final void setLink(@Nullable String link) {
         this.link = link;
      }

      public final void setLocation(@Nullable String location) {
         this.location = location;
      }

      public final void setText(@Nullable String text) {
         this.text = text;
      }

      public final void setTitle(@Nullable String title) {
         this.title = title;
      }

      public final void setType(@Nullable String type) {
         this.type = type;
      }

      /**
       * Builds a new LinkEntity on each call, so edits to the result never reach this ad.
       */
      public final @NotNull LinkEntity toLinkEntity() {
         // Only title, image, link, type, text and community come from this ad; every other field
         // takes its default.
         LinkEntity linkEntity = new LinkEntity();
         linkEntity.setTitle(this.title);
         linkEntity.setImage(this.image);
         linkEntity.setLink(this.link);
         linkEntity.setType(this.type);
         linkEntity.setText(this.text);
         linkEntity.setCommunity(this.community);
         return linkEntity;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public AD(String location, String image, String title, String type, String text, String link, CommunityEntity community, int mask, DefaultConstructorMarker marker) {
         // Each string defaults to "" rather than null. community defaults to a CommunityEntity
         // built through its own default-argument constructor with mask 3. Example: mask 1 + 32 =
         // 33 replaces only location and link with "" and keeps the other five arguments.
         this((mask & 1) != 0 ? "" : location,
            (mask & 2) != 0 ? "" : image,
            (mask & 4) != 0 ? "" : title,
            (mask & 8) != 0 ? "" : type,
            (mask & 16) != 0 ? "" : text,
            (mask & 32) != 0 ? "" : link,
            (mask & 64) != 0 ? new CommunityEntity(null, null, 3, (DefaultConstructorMarker)null) : community);
      }

      /**
       * 127 sets all seven bits, so a fresh AD has six empty strings and a non-null community.
       */
      public AD() {
         this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (CommunityEntity)null, 127, (DefaultConstructorMarker)null);
      }
   }

   /**
    * One video ad entry. id ("_id") and position are not constructor parameters and have no
    * setters. When JSON omits them, id stays null and position stays 0.
    */
   public static final class Advertisement {
      /**
       * Becomes -1 through the no-argument constructor: that constructor passes 0, but its mask
       * replaces the 0 with the default.
       */
      private int duration;
      private int frequency;
      private @NotNull String image;
      private @NotNull String link;
      @SerializedName("link_community")
      private @Nullable CommunityEntity linkCommunity;
      @SerializedName("link_type")
      private @NotNull String linkType;
      private @NotNull String title;
      private @NotNull String type;
      @SerializedName("link_text")
      private @NotNull String text;
      private @Nullable Display display;
      @SerializedName("_id")
      private @Nullable String id;
      private int position;

      /**
       * Null-checks the six non-null strings in parameter order before assigning any field.
       * linkCommunity and display may be null.
       */
      public Advertisement(int duration, int frequency, @NotNull String image, @NotNull String link, @Nullable CommunityEntity linkCommunity, @NotNull String linkType, @NotNull String title, @NotNull String type, @NotNull String text, @Nullable Display display) {
         super();
         Intrinsics.checkNotNullParameter(image, "image");
         Intrinsics.checkNotNullParameter(link, "link");
         Intrinsics.checkNotNullParameter(linkType, "linkType");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(text, "text");
         this.duration = duration;
         this.frequency = frequency;
         this.image = image;
         this.link = link;
         this.linkCommunity = linkCommunity;
         this.linkType = linkType;
         this.title = title;
         this.type = type;
         this.text = text;
         this.display = display;
      }

      public final @Nullable Display getDisplay() {
         return this.display;
      }

      public final int getDuration() {
         return this.duration;
      }

      public final @Nullable String getId() {
         return this.id;
      }

      public final int getPosition() {
         return this.position;
      }

      public final int getFrequency() {
         return this.frequency;
      }

      public final @NotNull String getImage() {
         return this.image;
      }

      public final @NotNull String getLink() {
         return this.link;
      }

      public final @Nullable CommunityEntity getLinkCommunity() {
         return this.linkCommunity;
      }

      public final @NotNull String getLinkType() {
         return this.linkType;
      }

      public final @NotNull String getText() {
         return this.text;
      }

      public final @NotNull String getTitle() {
         return this.title;
      }

      public final @NotNull String getType() {
         return this.type;
      }

      /**
       * Matches type against exactly "revolving" and returns the first label. Any other value,
       * including the "" default, gets the second label.
       */
      public final @NotNull String getTypeLabel() {
         return Intrinsics.areEqual(this.type, "revolving") ? "走马灯" : "图片";
      }

      public final void setDisplay(@Nullable Display display) {
         this.display = display;
      }

      public final void setDuration(int duration) {
         this.duration = duration;
      }

      public final void setFrequency(int frequency) {
         this.frequency = frequency;
      }

      public final void setImage(@NotNull String image) {
         Intrinsics.checkNotNullParameter(image, "<set-?>");
         this.image = image;
      }

      public final void setLink(@NotNull String link) {
         Intrinsics.checkNotNullParameter(link, "<set-?>");
         this.link = link;
      }

      public final void setLinkCommunity(@Nullable CommunityEntity linkCommunity) {
         this.linkCommunity = linkCommunity;
      }

      public final void setLinkType(@NotNull String linkType) {
         Intrinsics.checkNotNullParameter(linkType, "<set-?>");
         this.linkType = linkType;
      }

      public final void setText(@NotNull String text) {
         Intrinsics.checkNotNullParameter(text, "<set-?>");
         this.text = text;
      }

      public final void setTitle(@NotNull String title) {
         Intrinsics.checkNotNullParameter(title, "<set-?>");
         this.title = title;
      }

      public final void setType(@NotNull String type) {
         Intrinsics.checkNotNullParameter(type, "<set-?>");
         this.type = type;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Advertisement(int duration, int frequency, String image, String link, CommunityEntity linkCommunity, String linkType, String title, String type, String text, Display display, int mask, DefaultConstructorMarker marker) {
         // duration and frequency default to -1, the six strings to "", linkCommunity to null, and
         // display to a Display built with its own mask 15. Example: the no-argument constructor
         // passes 0 and 0, but bits 1 and 2 of its mask 1023 are set, so both numbers end up -1.
         this((mask & 1) != 0 ? -1 : duration,
            (mask & 2) != 0 ? -1 : frequency,
            (mask & 4) != 0 ? "" : image,
            (mask & 8) != 0 ? "" : link,
            (mask & 16) != 0 ? null : linkCommunity,
            (mask & 32) != 0 ? "" : linkType,
            (mask & 64) != 0 ? "" : title,
            (mask & 128) != 0 ? "" : type,
            (mask & 256) != 0 ? "" : text,
            (mask & 512) != 0 ? new Display(null, null, null, null, 15, (DefaultConstructorMarker)null) : display);
      }

      /**
       * 1023 has all ten bits set, one per parameter, so every null here is replaced before the
       * null checks.
       */
      public Advertisement() {
         this(0, 0, (String)null, (String)null, (CommunityEntity)null, (String)null, (String)null, (String)null, (String)null, (Display)null, 1023, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Pairs two dialog configurations read from "with_mobile" and "without_mobile". Both are
    * non-null, and the constructor and setters enforce that.
    */
   public static final class Appointment {
      @SerializedName("with_mobile")
      private @NotNull SettingsEntity.Appointment.DialogConfig withMobile;
      @SerializedName("without_mobile")
      private @NotNull SettingsEntity.Appointment.DialogConfig withoutMobile;

      public Appointment(@NotNull SettingsEntity.Appointment.DialogConfig withMobile, @NotNull SettingsEntity.Appointment.DialogConfig withoutMobile) {
         super();
         Intrinsics.checkNotNullParameter(withMobile, "withMobile");
         Intrinsics.checkNotNullParameter(withoutMobile, "withoutMobile");
         this.withMobile = withMobile;
         this.withoutMobile = withoutMobile;
      }

      public final @NotNull SettingsEntity.Appointment.DialogConfig getWithMobile() {
         return this.withMobile;
      }

      public final @NotNull SettingsEntity.Appointment.DialogConfig getWithoutMobile() {
         return this.withoutMobile;
      }

      public final void setWithMobile(@NotNull SettingsEntity.Appointment.DialogConfig withMobile) {
         Intrinsics.checkNotNullParameter(withMobile, "<set-?>");
         this.withMobile = withMobile;
      }

      public final void setWithoutMobile(@NotNull SettingsEntity.Appointment.DialogConfig withoutMobile) {
         Intrinsics.checkNotNullParameter(withoutMobile, "<set-?>");
         this.withoutMobile = withoutMobile;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Appointment(SettingsEntity.Appointment.DialogConfig withMobile, SettingsEntity.Appointment.DialogConfig withoutMobile, int mask, DefaultConstructorMarker marker) {
         // Each default is its own new DialogConfig, so the two fields never share one instance
         // after default construction.
         this((mask & 1) != 0 ? new SettingsEntity.Appointment.DialogConfig() : withMobile,
            (mask & 2) != 0 ? new SettingsEntity.Appointment.DialogConfig() : withoutMobile);
      }

      /**
       * Mask 3 sets both bits, giving two separate all-empty configs.
       */
      public Appointment() {
         this((SettingsEntity.Appointment.DialogConfig)null, (SettingsEntity.Appointment.DialogConfig)null, 3, (DefaultConstructorMarker)null);
      }

      /**
       * Four non-null strings, each "" right after construction. There is no constructor taking
       * values, so content comes from the setters or from JSON.
       */
      public static final class DialogConfig {
         @SerializedName("html_content")
         private @NotNull String htmlContent;
         private @NotNull String link;
         private @NotNull String text;
         private @NotNull String type;

         public DialogConfig() {
            super();
            this.htmlContent = "";
            this.text = "";
            this.type = "";
            this.link = "";
         }

         public final @NotNull String getHtmlContent() {
            return this.htmlContent;
         }

         public final @NotNull String getLink() {
            return this.link;
         }

         public final @NotNull String getText() {
            return this.text;
         }

         public final @NotNull String getType() {
            return this.type;
         }

         public final void setHtmlContent(@NotNull String htmlContent) {
            Intrinsics.checkNotNullParameter(htmlContent, "<set-?>");
            this.htmlContent = htmlContent;
         }

         public final void setLink(@NotNull String link) {
            Intrinsics.checkNotNullParameter(link, "<set-?>");
            this.link = link;
         }

         public final void setText(@NotNull String text) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            this.text = text;
         }

         public final void setType(@NotNull String type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
         }

         /**
          * Creates a new LinkEntity on each call. htmlContent is never carried into it.
          */
         public final @NotNull LinkEntity toLinkEntity() {
            // Title, image and text are forced to "" and only link and type come from this config.
            // Community is not among them and takes its default.
            LinkEntity linkEntity = new LinkEntity();
            linkEntity.setTitle("");
            linkEntity.setImage("");
            linkEntity.setLink(this.link);
            linkEntity.setType(this.type);
            linkEntity.setText("");
            return linkEntity;
         }
      }
   }

   /**
    * Holds the single string read from "default_view", which is kept non-null by the constructor
    * and setter.
    */
   public static final class ColumnTestV2Setting {
      @SerializedName("default_view")
      private @NotNull String defaultView;

      public ColumnTestV2Setting(@NotNull String defaultView) {
         super();
         Intrinsics.checkNotNullParameter(defaultView, "defaultView");
         this.defaultView = defaultView;
      }

      public final @NotNull String getDefaultView() {
         return this.defaultView;
      }

      public final void setDefaultView(@NotNull String defaultView) {
         Intrinsics.checkNotNullParameter(defaultView, "<set-?>");
         this.defaultView = defaultView;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public ColumnTestV2Setting(String defaultView, int mask, DefaultConstructorMarker marker) {
         // The only default is "on", and mask bit 1 selects it.
         this((mask & 1) != 0 ? "on" : defaultView);
      }

      public ColumnTestV2Setting() {
         // Mask 1 replaces the null argument with "on" before the null check, so this never fails.
         this((String)null, 1, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Mutable holder with two nullable strings, a pluginfy flag and an optional time window.
    */
   public static final class Download {
      private @Nullable String game;
      private @Nullable String policy;
      private boolean pluginfy;
      private @Nullable SettingsEntity.Download.TimeEntity time;

      public Download(@Nullable String game, @Nullable String policy, boolean pluginfy, @Nullable SettingsEntity.Download.TimeEntity time) {
         super();
         this.game = game;
         this.policy = policy;
         this.pluginfy = pluginfy;
         this.time = time;
      }

      public final @Nullable String getGame() {
         return this.game;
      }

      public final boolean isPluginfy() {
         return this.pluginfy;
      }

      public final @Nullable String getPolicy() {
         return this.policy;
      }

      public final @Nullable SettingsEntity.Download.TimeEntity getTime() {
         return this.time;
      }

      public final void setGame(@Nullable String game) {
         this.game = game;
      }

      public final void setPluginfy(boolean pluginfy) {
         this.pluginfy = pluginfy;
      }

      public final void setPolicy(@Nullable String policy) {
         this.policy = policy;
      }

      public final void setTime(@Nullable SettingsEntity.Download.TimeEntity time) {
         this.time = time;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Download(String game, String policy, boolean pluginfy, SettingsEntity.Download.TimeEntity time, int mask, DefaultConstructorMarker marker) {
         // game and policy default to "", pluginfy to false and time to null. The no-argument
         // constructor's mask 15 selects all four.
         this((mask & 1) != 0 ? "" : game,
            (mask & 2) != 0 ? "" : policy,
            (mask & 4) != 0 ? false : pluginfy,
            (mask & 8) != 0 ? null : time);
      }

      public Download() {
         this((String)null, (String)null, false, (SettingsEntity.Download.TimeEntity)null, 15, (DefaultConstructorMarker)null);
      }

      /**
       * Two longs with no constructor of its own; both stay 0 until a setter or JSON writes them.
       */
      public static final class TimeEntity {
         private long end;
         private long start;

         public final long getEnd() {
            return this.end;
         }

         public final long getStart() {
            return this.start;
         }

         public final void setEnd(long end) {
            this.end = end;
         }

         public final void setStart(long start) {
            this.start = start;
         }
      }
   }

   /**
    * Pairs a game id read from "game_id" with a list of package names. The main constructor
    * accepts null for both.
    */
   public static final class GameWithPackages {
      @SerializedName("game_id")
      private @Nullable String gameId;
      private @Nullable List<String> packages;

      public GameWithPackages(@Nullable String gameId, @Nullable List<String> packages) {
         super();
         this.gameId = gameId;
         this.packages = packages;
      }

      public final @Nullable String getGameId() {
         return this.gameId;
      }

      public final @Nullable List<String> getPackages() {
         return this.packages;
      }

      public final void setGameId(@Nullable String gameId) {
         this.gameId = gameId;
      }

      public final void setPackages(@Nullable List<String> packages) {
         this.packages = packages;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public GameWithPackages(String gameId, List packages, int mask, DefaultConstructorMarker marker) {
         // Defaults are "" for the id and a read-only empty list for the packages, and mask 3 in
         // the no-argument constructor selects both.
         this((mask & 1) != 0 ? "" : gameId,
            (mask & 2) != 0 ? CollectionsKt.emptyList() : packages);
      }

      public GameWithPackages() {
         this((String)null, (List)null, 3, (DefaultConstructorMarker)null);
      }
   }

   /**
    * A hot search entry. Unlike most holders here it has no no-argument constructor, so id, name
    * and icon must always be supplied. icon is final with no setter, and exposureEvent is outside
    * every constructor and starts null.
    */
   public static final class HotSearch {
      @SerializedName("_id")
      private @NotNull String id;
      private @NotNull String name;
      private final @NotNull String icon;
      @SerializedName("ori_icon")
      private @Nullable String rawIcon;
      @SerializedName("icon_subscript")
      private @Nullable String iconSubscript;
      @SerializedName("recommend_type")
      private @Nullable String recommendType;
      private @Nullable String type;
      private @Nullable ExposureEvent exposureEvent;

      /**
       * Fails on a null id, name or icon before storing anything; the four nullable values are
       * stored as given.
       */
      public HotSearch(@NotNull String id, @NotNull String name, @NotNull String icon, @Nullable String rawIcon, @Nullable String iconSubscript, @Nullable String recommendType, @Nullable String type) {
         super();
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(icon, "icon");
         this.id = id;
         this.name = name;
         this.icon = icon;
         this.rawIcon = rawIcon;
         this.iconSubscript = iconSubscript;
         this.recommendType = recommendType;
         this.type = type;
      }

      public final @Nullable ExposureEvent getExposureEvent() {
         return this.exposureEvent;
      }

      public final @NotNull String getIcon() {
         return this.icon;
      }

      public final @Nullable String getIconSubscript() {
         return this.iconSubscript;
      }

      public final @NotNull String getId() {
         return this.id;
      }

      public final @NotNull String getName() {
         return this.name;
      }

      public final @Nullable String getRawIcon() {
         return this.rawIcon;
      }

      public final @Nullable String getRecommendType() {
         return this.recommendType;
      }

      public final @Nullable String getType() {
         return this.type;
      }

      public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
         this.exposureEvent = exposureEvent;
      }

      public final void setIconSubscript(@Nullable String iconSubscript) {
         this.iconSubscript = iconSubscript;
      }

      public final void setId(@NotNull String id) {
         Intrinsics.checkNotNullParameter(id, "<set-?>");
         this.id = id;
      }

      public final void setName(@NotNull String name) {
         Intrinsics.checkNotNullParameter(name, "<set-?>");
         this.name = name;
      }

      public final void setRawIcon(@Nullable String rawIcon) {
         this.rawIcon = rawIcon;
      }

      public final void setRecommendType(@Nullable String recommendType) {
         this.recommendType = recommendType;
      }

      public final void setType(@Nullable String type) {
         this.type = type;
      }

      /**
       * Only id and name reach the new GameEntity; icons, types, recommendType and the exposure
       * event are not passed on.
       */
      public final @NotNull GameEntity toGameEntity() {
         GameEntity gameEntity = new GameEntity(this.id, this.name);
         return gameEntity;
      }

      /**
       * Builds a rank row from this entry. A null recommendType or type becomes "". The id serves
       * as link target, community id and row id, and the name is used as both name and title.
       */
      public final @NotNull Search.RankList.RankContent toRankContent() {
         String id = this.id;
         String name = this.name;
         String recommend = this.recommendType;
         if (recommend == null) {
            recommend = "";
         }

         String communityId = this.id;
         String communityType = this.type;
         if (communityType == null) {
            communityType = "";
         }

         // Mask 94 is 2 + 4 + 8 + 16 + 64, the bits of the second to fifth and the seventh
         // positions, which are exactly the arguments passed as null. Under the mask rule used
         // throughout this file, only the id and the type are taken from the arguments.
         CommunityEntity community = new CommunityEntity(communityId, null, null, null, null, communityType, null, 94, (DefaultConstructorMarker)null);
         // Only link (the id), type ("bbs_detail") and community are taken from the arguments;
         // every other field takes its default.
         // taken from the arguments; every other position takes its default.
         LinkEntity link = new LinkEntity();
         link.setLink(id);
         link.setType("bbs_detail");
         link.setCommunity(community);
         // Mask 3988 is 4 + 16 + 128 + 256 + 512 + 1024 + 2048, so icon, order, linkGame, brief,
         // appid, type and usage take defaults. The row gets icon "", order 0, linkGame null,
         // brief, appid and type "", and usage 0. This entry's own icon is therefore not carried.
         // id, name (as name and title), recommend and link are used as passed.
         Search.RankList.RankContent content = new Search.RankList.RankContent(id, name, (String)null, name, 0, recommend, link, (SimpleGame)null, (String)null, (String)null, (String)null, (Integer)null, 3988, (DefaultConstructorMarker)null);
         return content;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public HotSearch(String id, String name, String icon, String rawIcon, String iconSubscript, String recommendType, String type, int mask, DefaultConstructorMarker marker) {
         // id, name and icon have no defaults, so mask bits 1, 2 and 4 change nothing. Bits 8 and
         // 16 make rawIcon and iconSubscript null, bit 32 makes recommendType "none" and bit 64
         // makes type "". Example: mask 8 + 32 = 40 gives rawIcon null and recommendType "none"
         // and keeps the rest.
         this(id, name, icon,
            (mask & 8) != 0 ? null : rawIcon,
            (mask & 16) != 0 ? null : iconSubscript,
            (mask & 32) != 0 ? "none" : recommendType,
            (mask & 64) != 0 ? "" : type);
      }
   }

   /**
    * Numeric image settings plus an optional Oss section. This code fixes no units for the
    * numbers, and each of them defaults to 0.
    */
   public static final class Image {
      @SerializedName("upload_limit_size")
      private long uploadLimitSize;
      private int size;
      private int quality;
      private int ratio;
      private @Nullable SettingsEntity.Oss oss;

      public Image(long uploadLimitSize, int size, int quality, int ratio, @Nullable SettingsEntity.Oss oss) {
         super();
         this.uploadLimitSize = uploadLimitSize;
         this.size = size;
         this.quality = quality;
         this.ratio = ratio;
         this.oss = oss;
      }

      public final @Nullable SettingsEntity.Oss getOss() {
         return this.oss;
      }

      public final int getQuality() {
         return this.quality;
      }

      public final int getRatio() {
         return this.ratio;
      }

      public final int getSize() {
         return this.size;
      }

      public final long getUploadLimitSize() {
         return this.uploadLimitSize;
      }

      public final void setOss(@Nullable SettingsEntity.Oss oss) {
         this.oss = oss;
      }

      public final void setQuality(int quality) {
         this.quality = quality;
      }

      public final void setRatio(int ratio) {
         this.ratio = ratio;
      }

      public final void setSize(int size) {
         this.size = size;
      }

      public final void setUploadLimitSize(long uploadLimitSize) {
         this.uploadLimitSize = uploadLimitSize;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Image(long uploadLimitSize, int size, int quality, int ratio, SettingsEntity.Oss oss, int mask, DefaultConstructorMarker marker) {
         // All four numbers default to 0 and oss to null. The no-argument constructor sets all
         // five bits with 31.
         this((mask & 1) != 0 ? 0L : uploadLimitSize,
            (mask & 2) != 0 ? 0 : size,
            (mask & 4) != 0 ? 0 : quality,
            (mask & 8) != 0 ? 0 : ratio,
            (mask & 16) != 0 ? null : oss);
      }

      public Image() {
         this(0L, 0, 0, 0, (SettingsEntity.Oss)null, 31, (DefaultConstructorMarker)null);
      }
   }

   /**
    * String settings read under keys such as "gif_thumb" and "gif_watermark". It has no
    * no-argument constructor. original is outside every constructor and has no setter, so it stays
    * null until deserialized.
    */
   public static final class Oss {
      private @Nullable String jpeg;
      private @Nullable String gif;
      private @Nullable String webp;
      @SerializedName("gif_thumb")
      private @Nullable String gitThumb;
      @SerializedName("gif_watermark")
      private @Nullable String gifWaterMark;
      private @NotNull String snapshot;
      private @NotNull String crop;
      private @NotNull String info;
      private @NotNull String resize;
      private @Nullable String original;

      /**
       * snapshot, crop, info and resize are checked first, so a null in any of them fails before
       * the five nullable values are stored.
       */
      public Oss(@Nullable String jpeg, @Nullable String gif, @Nullable String webp, @Nullable String gitThumb, @Nullable String gifWaterMark, @NotNull String snapshot, @NotNull String crop, @NotNull String info, @NotNull String resize) {
         super();
         Intrinsics.checkNotNullParameter(snapshot, "snapshot");
         Intrinsics.checkNotNullParameter(crop, "crop");
         Intrinsics.checkNotNullParameter(info, "info");
         Intrinsics.checkNotNullParameter(resize, "resize");
         this.jpeg = jpeg;
         this.gif = gif;
         this.webp = webp;
         this.gitThumb = gitThumb;
         this.gifWaterMark = gifWaterMark;
         this.snapshot = snapshot;
         this.crop = crop;
         this.info = info;
         this.resize = resize;
      }

      public final @NotNull String getCrop() {
         return this.crop;
      }

      public final @Nullable String getGif() {
         return this.gif;
      }

      public final @Nullable String getGifWaterMark() {
         return this.gifWaterMark;
      }

      public final @Nullable String getGitThumb() {
         return this.gitThumb;
      }

      public final @NotNull String getInfo() {
         return this.info;
      }

      // The process suffix that asks OSS for the original image.
      public final @Nullable String getOriginal() {
         return this.original;
      }

      public final @Nullable String getJpeg() {
         return this.jpeg;
      }

      public final @NotNull String getResize() {
         return this.resize;
      }

      public final @NotNull String getSnapshot() {
         return this.snapshot;
      }

      public final @Nullable String getWebp() {
         return this.webp;
      }

      public final void setCrop(@NotNull String crop) {
         Intrinsics.checkNotNullParameter(crop, "<set-?>");
         this.crop = crop;
      }

      public final void setGif(@Nullable String gif) {
         this.gif = gif;
      }

      public final void setGifWaterMark(@Nullable String gifWaterMark) {
         this.gifWaterMark = gifWaterMark;
      }

      public final void setGitThumb(@Nullable String gitThumb) {
         this.gitThumb = gitThumb;
      }

      public final void setInfo(@NotNull String info) {
         Intrinsics.checkNotNullParameter(info, "<set-?>");
         this.info = info;
      }

      public final void setJpeg(@Nullable String jpeg) {
         this.jpeg = jpeg;
      }

      public final void setResize(@NotNull String resize) {
         Intrinsics.checkNotNullParameter(resize, "<set-?>");
         this.resize = resize;
      }

      public final void setSnapshot(@NotNull String snapshot) {
         Intrinsics.checkNotNullParameter(snapshot, "<set-?>");
         this.snapshot = snapshot;
      }

      public final void setWebp(@Nullable String webp) {
         this.webp = webp;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Oss(String jpeg, String gif, String webp, String gitThumb, String gifWaterMark, String snapshot, String crop, String info, String resize, int mask, DefaultConstructorMarker marker) {
         // Only the first five parameters have defaults, "" each, under bits 1 to 16. snapshot,
         // crop, info and resize pass straight through and still meet the main constructor's null
         // checks. Example: mask 31 turns the first five into "", but a null snapshot still fails.
         this((mask & 1) != 0 ? "" : jpeg,
            (mask & 2) != 0 ? "" : gif,
            (mask & 4) != 0 ? "" : webp,
            (mask & 8) != 0 ? "" : gitThumb,
            (mask & 16) != 0 ? "" : gifWaterMark,
            snapshot, crop, info, resize);
      }
   }

   /**
    * Two final, non-null ArrayLists read from "install" and "xapk_unzip". The references cannot be
    * replaced, but the lists stay mutable through the getters.
    */
   public static final class PermissionPopupAppliedVersions {
      private final @NotNull ArrayList<String> install;
      @SerializedName("xapk_unzip")
      private final @NotNull ArrayList<String> xapkUnzip;

      public PermissionPopupAppliedVersions(@NotNull ArrayList<String> install, @NotNull ArrayList<String> xapkUnzip) {
         super();
         Intrinsics.checkNotNullParameter(install, "install");
         Intrinsics.checkNotNullParameter(xapkUnzip, "xapkUnzip");
         this.install = install;
         this.xapkUnzip = xapkUnzip;
      }

      public final @NotNull ArrayList<String> getInstall() {
         return this.install;
      }

      public final @NotNull ArrayList<String> getXapkUnzip() {
         return this.xapkUnzip;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public PermissionPopupAppliedVersions(ArrayList install, ArrayList xapkUnzip, int mask, DefaultConstructorMarker marker) {
         // Each default is a new ArrayList, so no two instances share a list, and mask 3 selects
         // both.
         this((mask & 1) != 0 ? new ArrayList() : install,
            (mask & 2) != 0 ? new ArrayList() : xapkUnzip);
      }

      public PermissionPopupAppliedVersions() {
         this((ArrayList)null, (ArrayList)null, 3, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Search section with default entries, hot entries, tags, rank lists and navigations, each
    * under the JSON key shown. _navigations is final with no setter and is read only through
    * getNavigations.
    */
   public static final class Search {
      @SerializedName("default")
      private @Nullable List<String> defaultData;
      @SerializedName("remen")
      private @Nullable List<SettingsEntity.HotSearch> hotSearch;
      @SerializedName("tag")
      private @Nullable List<HotTagEntity> hotTag;
      @SerializedName("discover_tag")
      private @Nullable List<DiscoveryTagEntity> discoveryTag;
      @SerializedName("hot_list")
      private @Nullable List<SettingsEntity.Search.RankList> rankList;
      /**
       * Uses the same RankList type as rankList, so its rows follow the same RankContent rules.
       */
      @SerializedName("wechat_game_search_list")
      private @Nullable List<SettingsEntity.Search.RankList> wechatGameSearchList;
      @SerializedName("navigations")
      private final @Nullable List<SettingsEntity.Search.Navigation> _navigations;

      public Search(@Nullable List<String> defaultData, @Nullable List<SettingsEntity.HotSearch> hotSearch, @Nullable List<HotTagEntity> hotTag, @Nullable List<DiscoveryTagEntity> discoveryTag, @Nullable List<SettingsEntity.Search.RankList> rankList, @Nullable List<SettingsEntity.Search.RankList> wechatGameSearchList, @Nullable List<SettingsEntity.Search.Navigation> _navigations) {
         super();
         this.defaultData = defaultData;
         this.hotSearch = hotSearch;
         this.hotTag = hotTag;
         this.discoveryTag = discoveryTag;
         this.rankList = rankList;
         this.wechatGameSearchList = wechatGameSearchList;
         this._navigations = _navigations;
      }

      public final @Nullable List<String> getDefaultData() {
         return this.defaultData;
      }

      public final @Nullable List<DiscoveryTagEntity> getDiscoveryTag() {
         return this.discoveryTag;
      }

      public final @Nullable List<SettingsEntity.HotSearch> getHotSearch() {
         return this.hotSearch;
      }

      public final @Nullable List<HotTagEntity> getHotTag() {
         return this.hotTag;
      }

      /**
       * Returns a read-only empty list when the field is null, so callers never see null but
       * cannot add to that fallback.
       */
      public final @NotNull List<SettingsEntity.Search.Navigation> getNavigations() {
         List<SettingsEntity.Search.Navigation> navigations = this._navigations;
         return navigations != null ? navigations : CollectionsKt.emptyList();
      }

      public final @Nullable List<SettingsEntity.Search.RankList> getRankList() {
         return this.rankList;
      }

      public final @Nullable List<SettingsEntity.Search.RankList> getWechatGameSearchList() {
         return this.wechatGameSearchList;
      }

      public final void setDefaultData(@Nullable List<String> defaultData) {
         this.defaultData = defaultData;
      }

      public final void setDiscoveryTag(@Nullable List<DiscoveryTagEntity> discoveryTag) {
         this.discoveryTag = discoveryTag;
      }

      public final void setHotSearch(@Nullable List<SettingsEntity.HotSearch> hotSearch) {
         this.hotSearch = hotSearch;
      }

      public final void setHotTag(@Nullable List<HotTagEntity> hotTag) {
         this.hotTag = hotTag;
      }

      public final void setRankList(@Nullable List<SettingsEntity.Search.RankList> rankList) {
         this.rankList = rankList;
      }

      public final void setWechatGameSearchList(@Nullable List<SettingsEntity.Search.RankList> wechatGameSearchList) {
         this.wechatGameSearchList = wechatGameSearchList;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Search(List defaultData, List hotSearch, List hotTag, List discoveryTag, List rankList, List wechatGameSearchList, List navigations, int mask, DefaultConstructorMarker marker) {
         // The first six lists default to read-only empty lists, while navigations defaults to
         // null, which getNavigations then reports as empty. The no-argument constructor's mask
         // 127 sets all seven bits.
         this((mask & 1) != 0 ? CollectionsKt.emptyList() : defaultData,
            (mask & 2) != 0 ? CollectionsKt.emptyList() : hotSearch,
            (mask & 4) != 0 ? CollectionsKt.emptyList() : hotTag,
            (mask & 8) != 0 ? CollectionsKt.emptyList() : discoveryTag,
            (mask & 16) != 0 ? CollectionsKt.emptyList() : rankList,
            (mask & 32) != 0 ? CollectionsKt.emptyList() : wechatGameSearchList,
            (mask & 64) != 0 ? null : navigations);
      }

      public Search() {
         this((List)null, (List)null, (List)null, (List)null, (List)null, (List)null, (List)null, 127, (DefaultConstructorMarker)null);
      }

      /**
       * Immutable pair of a nullable type and title. Callers read them through the OrEmpty getters
       * or the component accessors, and instances compare by value.
       */
      public static final class Navigation {
         @SerializedName("type")
         private final @Nullable String _type;
         @SerializedName("title")
         private final @Nullable String _title;

         public Navigation(@Nullable String type, @Nullable String title) {
            super();
            this._type = type;
            this._title = title;
         }

         /**
          * Turns a null title into "" and returns any other value unchanged, so callers never
          * handle null.
          */
         public final @NotNull String getTitleOrEmpty() {
            String title = this._title;
            if (title == null) {
               title = "";
            }

            return title;
         }

         /**
          * Same null-to-"" rule, applied to the type.
          */
         public final @NotNull String getTypeOrEmpty() {
            String type = this._type;
            if (type == null) {
               type = "";
            }

            return type;
         }

         // Default-argument constructor: every bit set in mask selects that parameter's default.
         public Navigation(String type, String title, int mask, DefaultConstructorMarker marker) {
            // Both defaults are null, so the no-argument constructor's mask 3 gives the same
            // result as passing two nulls.
            this((mask & 1) != 0 ? null : type,
               (mask & 2) != 0 ? null : title);
         }

         public Navigation() {
            this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
         }

         // Copies this navigation, keeping the current value of every parameter whose bit is set in mask.
         public static SettingsEntity.Search.Navigation copy$default(SettingsEntity.Search.Navigation navigation, String type, String title, int mask, Object unused) {
            if ((mask & 1) != 0) {
               type = navigation._type;
            }

            if ((mask & 2) != 0) {
               title = navigation._title;
            }

            return navigation.copy(type, title);
         }

         /**
          * Positional accessors in constructor order: component1 returns the raw type and
          * component2 the raw title, nulls included.
          */
         @Nullable
         public final String component1() {
            return this._type;
         }

         public final @Nullable String component2() {
            return this._title;
         }

         /**
          * Returns a new instance built from the arguments; the receiver is left unchanged.
          */
         public final @NotNull SettingsEntity.Search.Navigation copy(@Nullable String type, @Nullable String title) {
            return new SettingsEntity.Search.Navigation(type, title);
         }

         /**
          * Equal when both type and title match, where two nulls count as equal.
          */
         @Override
         public boolean equals(@Nullable Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof SettingsEntity.Search.Navigation)) {
               return false;
            } else {
               SettingsEntity.Search.Navigation navigation = (SettingsEntity.Search.Navigation)other;
               if (!Intrinsics.areEqual(this._type, navigation._type)) {
                  return false;
               } else {
                  return Intrinsics.areEqual(this._title, navigation._title);
               }
            }
         }

         /**
          * Combines the hashes as 31 * typeHash + titleHash, with 0 for null. Example: type "a"
          * (hash 97) and a null title give 97 * 31 + 0 = 3007, and two nulls give 0.
          */
         @Override
         public int hashCode() {
            String value = this._type;
            int result;
            if (value != null) {
               result = value.hashCode();
            } else {
               result = 0;
            }

            result *= 31;
            value = this._title;
            int titleHash = 0;
            if (value != null) {
               titleHash = value.hashCode();
            }

            return result + titleHash;
         }

         @Override
         public @NotNull String toString() {
            return "Navigation(_type=" + this._type + ", _title=" + this._title + ")";
         }
      }

      /**
       * One titled rank list with its rows and an isShowIcon flag. Its getter is isShowIcon and
       * its setter setShowIcon.
       */
      public static final class RankList {
         private @NotNull String title;
         private @NotNull ArrayList<SettingsEntity.Search.RankList.RankContent> content;
         private boolean isShowIcon;
         /**
          * transient, so Gson skips it when reading and writing. It starts false on every instance
          * and holds whatever setAllHaveIcon last stored.
          */
         private transient boolean allHaveIcon;

         /**
          * title and content are checked non-null, and the list is stored by reference, not
          * copied.
          */
         public RankList(@NotNull String title, @NotNull ArrayList<SettingsEntity.Search.RankList.RankContent> content, boolean isShowIcon) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            this.title = title;
            this.content = content;
            this.isShowIcon = isShowIcon;
         }

         public final @NotNull ArrayList<SettingsEntity.Search.RankList.RankContent> getContent() {
            return this.content;
         }

         public final @NotNull String getTitle() {
            return this.title;
         }

         public final boolean isShowIcon() {
            return this.isShowIcon;
         }

         // Set on the client: every row of the list has an icon to show.
         public final boolean getAllHaveIcon() {
            return this.allHaveIcon;
         }

         public final void setAllHaveIcon(boolean allHaveIcon) {
            this.allHaveIcon = allHaveIcon;
         }

         public final void setContent(@NotNull ArrayList<SettingsEntity.Search.RankList.RankContent> content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
         }

         public final void setShowIcon(boolean isShowIcon) {
            this.isShowIcon = isShowIcon;
         }

         public final void setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
         }

         // Default-argument constructor: every bit set in mask selects that parameter's default.
         public RankList(String title, ArrayList content, boolean isShowIcon, int mask, DefaultConstructorMarker marker) {
            // Defaults are "", a new ArrayList and false. The no-argument constructor's mask 7
            // selects all three.
            this((mask & 1) != 0 ? "" : title,
               (mask & 2) != 0 ? new ArrayList() : content,
               (mask & 4) != 0 ? false : isShowIcon);
         }

         public RankList() {
            this((String)null, (ArrayList)null, false, 7, (DefaultConstructorMarker)null);
         }

         /**
          * One row of a rank list. The twelve constructor fields take part in equals, hashCode,
          * toString and copy. useGameIcon, exposureEvent and dspGame sit outside the constructors,
          * so all four of those methods leave them out, and every copy resets them to false and
          * null.
          */
         public static final class RankContent {
            @SerializedName("_id")
            private @NotNull String id;
            private @NotNull String name;
            private @NotNull String icon;
            private @NotNull String title;
            private int order;
            @SerializedName("recommend_type")
            private @NotNull String recommendType;
            private @NotNull LinkEntity link;
            @SerializedName("link_game")
            private @Nullable SimpleGame linkGame;
            private @Nullable String brief;
            // The row shows its linked game's icon.
            @SerializedName("use_game_icon")
            private boolean useGameIcon;
            private @Nullable String appid;
            private @Nullable String type;
            private @Nullable Integer usage;
            private @Nullable ExposureEvent exposureEvent;
            /**
             * Written only through setDspGame; no constructor touches it.
             */
            private @Nullable GameEntity dspGame;

            /**
             * Checks id, name, icon, title, recommendType and link before storing anything. The
             * boxed usage may stay null here, while the default path gives 0.
             */
            public RankContent(@NotNull String id, @NotNull String name, @NotNull String icon, @NotNull String title, int order, @NotNull String recommendType, @NotNull LinkEntity link, @Nullable SimpleGame linkGame, @Nullable String brief, @Nullable String appid, @Nullable String type, @Nullable Integer usage) {
               super();
               Intrinsics.checkNotNullParameter(id, "id");
               Intrinsics.checkNotNullParameter(name, "name");
               Intrinsics.checkNotNullParameter(icon, "icon");
               Intrinsics.checkNotNullParameter(title, "title");
               Intrinsics.checkNotNullParameter(recommendType, "recommendType");
               Intrinsics.checkNotNullParameter(link, "link");
               this.id = id;
               this.name = name;
               this.icon = icon;
               this.title = title;
               this.order = order;
               this.recommendType = recommendType;
               this.link = link;
               this.linkGame = linkGame;
               this.brief = brief;
               this.appid = appid;
               this.type = type;
               this.usage = usage;
            }

            public final @Nullable String getAppid() {
               return this.appid;
            }

            /**
             * Like the other getters ending in Value, this returns the stored field as is, null
             * included.
             */
            public final @Nullable String getBriefValue() {
               return this.brief;
            }

            public final boolean getUseGameIcon() {
               return this.useGameIcon;
            }

            public final @Nullable GameEntity getDspGame() {
               return this.dspGame;
            }

            public final @Nullable ExposureEvent getExposureEvent() {
               return this.exposureEvent;
            }

            public final @NotNull String getIcon() {
               return this.icon;
            }

            public final @NotNull String getContentId() {
               return this.id;
            }

            public final @NotNull LinkEntity getLinkValue() {
               return this.link;
            }

            public final @Nullable SimpleGame getLinkGameValue() {
               return this.linkGame;
            }

            public final @NotNull String getContentName() {
               return this.name;
            }

            public final int getOrderValue() {
               return this.order;
            }

            public final @NotNull String getRecommendTypeValue() {
               return this.recommendType;
            }

            public final @NotNull String getTitleValue() {
               return this.title;
            }

            public final @Nullable String getTypeValue() {
               return this.type;
            }

            public final @Nullable Integer getUsageValue() {
               return this.usage;
            }

            /**
             * Returns link.isDspGame(). The constructor and setLink keep link non-null, so no null
             * check is made first.
             */
            public final boolean isLinkEnabled() {
               return this.link.isDspGame();
            }

            /**
             * False when no linkGame is set; otherwise the linked game's isReplaceDspOn() result.
             */
            public final boolean isLinkGameEnabled() {
               SimpleGame linkGame = this.linkGame;
               boolean result;
               if (linkGame != null) {
                  result = linkGame.isReplaceDspOn();
               } else {
                  result = false;
               }

               return result;
            }

            public final void setAppid(@Nullable String appid) {
               this.appid = appid;
            }

            public final void setBrief(@Nullable String brief) {
               this.brief = brief;
            }

            public final void setDspGame(@Nullable GameEntity dspGame) {
               this.dspGame = dspGame;
            }

            public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
               this.exposureEvent = exposureEvent;
            }

            public final void setIcon(@NotNull String icon) {
               Intrinsics.checkNotNullParameter(icon, "<set-?>");
               this.icon = icon;
            }

            public final void setId(@NotNull String id) {
               Intrinsics.checkNotNullParameter(id, "<set-?>");
               this.id = id;
            }

            public final void setLink(@NotNull LinkEntity link) {
               Intrinsics.checkNotNullParameter(link, "<set-?>");
               this.link = link;
            }

            public final void setLinkGame(@Nullable SimpleGame linkGame) {
               this.linkGame = linkGame;
            }

            public final void setName(@NotNull String name) {
               Intrinsics.checkNotNullParameter(name, "<set-?>");
               this.name = name;
            }

            public final void setOrder(int order) {
               this.order = order;
            }

            public final void setRecommendType(@NotNull String recommendType) {
               Intrinsics.checkNotNullParameter(recommendType, "<set-?>");
               this.recommendType = recommendType;
            }

            public final void setTitle(@NotNull String title) {
               Intrinsics.checkNotNullParameter(title, "<set-?>");
               this.title = title;
            }

            public final void setType(@Nullable String type) {
               this.type = type;
            }

            public final void setUsage(@Nullable Integer usage) {
               this.usage = usage;
            }

            // Default-argument constructor: every bit set in mask selects that parameter's default.
            public RankContent(String id, String name, String icon, String title, int order, String recommendType, LinkEntity link, SimpleGame linkGame, String brief, String appid, String type, Integer usage, int mask, DefaultConstructorMarker marker) {
               // Strings default to "", order and usage to 0, link to a new LinkEntity and
               // linkGame to null. Example: the mask 3988 from HotSearch.toRankContent keeps id,
               // name, title, recommendType and link and replaces the other seven.
               this((mask & 1) != 0 ? "" : id,
                  (mask & 2) != 0 ? "" : name,
                  (mask & 4) != 0 ? "" : icon,
                  (mask & 8) != 0 ? "" : title,
                  (mask & 16) != 0 ? 0 : order,
                  (mask & 32) != 0 ? "" : recommendType,
                  (mask & 64) != 0 ? new LinkEntity() : link,
                  (mask & 128) != 0 ? null : linkGame,
                  (mask & 256) != 0 ? "" : brief,
                  (mask & 512) != 0 ? "" : appid,
                  (mask & 1024) != 0 ? "" : type,
                  (mask & 2048) != 0 ? (Integer)0 : usage);
            }

            /**
             * 4095 sets all twelve bits, so a fresh row is all defaults with a new LinkEntity and
             * usage 0.
             */
            public RankContent() {
               this((String)null, (String)null, (String)null, (String)null, 0, (String)null, (LinkEntity)null, (SimpleGame)null, (String)null, (String)null, (String)null, (Integer)null, 4095, (DefaultConstructorMarker)null);
            }

            // Copies this content, keeping the current value of every parameter whose bit is set in mask.
            public static SettingsEntity.Search.RankList.RankContent copy$default(SettingsEntity.Search.RankList.RankContent content, String id, String name, String icon, String title, int order, String recommendType, LinkEntity link, SimpleGame linkGame, String brief, String appid, String type, Integer usage, int mask, Object unused) {
               // Example: mask 4094 sets every bit except 1, so the copy keeps every current field
               // but takes the passed id.
               if ((mask & 1) != 0) {
                  id = content.id;
               }

               if ((mask & 2) != 0) {
                  name = content.name;
               }

               if ((mask & 4) != 0) {
                  icon = content.icon;
               }

               if ((mask & 8) != 0) {
                  title = content.title;
               }

               if ((mask & 16) != 0) {
                  order = content.order;
               }

               if ((mask & 32) != 0) {
                  recommendType = content.recommendType;
               }

               if ((mask & 64) != 0) {
                  link = content.link;
               }

               if ((mask & 128) != 0) {
                  linkGame = content.linkGame;
               }

               if ((mask & 256) != 0) {
                  brief = content.brief;
               }

               if ((mask & 512) != 0) {
                  appid = content.appid;
               }

               if ((mask & 1024) != 0) {
                  type = content.type;
               }

               if ((mask & 2048) != 0) {
                  usage = content.usage;
               }

               // Goes through copy and so through the main constructor, so useGameIcon,
               // exposureEvent and dspGame are not carried over.
               return content.copy(id, name, icon, title, order, recommendType, link, linkGame, brief, appid, type, usage);
            }

            /**
             * Positional accessors in constructor order; component10 to component12 return appid,
             * type and usage.
             */
            public final @NotNull String component1() {
               return this.id;
            }

            public final @Nullable String component10() {
               return this.appid;
            }

            public final @Nullable String component11() {
               return this.type;
            }

            public final @Nullable Integer component12() {
               return this.usage;
            }

            public final @NotNull String component2() {
               return this.name;
            }

            public final @NotNull String component3() {
               return this.icon;
            }

            public final @NotNull String component4() {
               return this.title;
            }

            public final int component5() {
               return this.order;
            }

            public final @NotNull String component6() {
               return this.recommendType;
            }

            public final @NotNull LinkEntity component7() {
               return this.link;
            }

            public final @Nullable SimpleGame component8() {
               return this.linkGame;
            }

            public final @Nullable String component9() {
               return this.brief;
            }

            /**
             * Runs the same six null checks as the main constructor, then builds a new row.
             */
            public final @NotNull SettingsEntity.Search.RankList.RankContent copy(@NotNull String id, @NotNull String name, @NotNull String icon, @NotNull String title, int order, @NotNull String recommendType, @NotNull LinkEntity link, @Nullable SimpleGame linkGame, @Nullable String brief, @Nullable String appid, @Nullable String type, @Nullable Integer usage) {
               Intrinsics.checkNotNullParameter(id, "id");
               Intrinsics.checkNotNullParameter(name, "name");
               Intrinsics.checkNotNullParameter(icon, "icon");
               Intrinsics.checkNotNullParameter(title, "title");
               Intrinsics.checkNotNullParameter(recommendType, "recommendType");
               Intrinsics.checkNotNullParameter(link, "link");
               return new SettingsEntity.Search.RankList.RankContent(id, name, icon, title, order, recommendType, link, linkGame, brief, appid, type, usage);
            }

            /**
             * Prints the twelve constructor fields in order; useGameIcon, exposureEvent and
             * dspGame do not appear.
             */
            @Override
            @NotNull
            public String toString() {
               return "RankContent(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", title=" + this.title + ", order=" + this.order + ", recommendType=" + this.recommendType + ", link=" + this.link + ", linkGame=" + this.linkGame + ", brief=" + this.brief + ", appid=" + this.appid + ", type=" + this.type + ", usage=" + this.usage + ")";
            }

            /**
             * Folds the twelve fields in constructor order as result * 31 + next hash. order adds
             * its int value directly, and a null field adds 0.
             */
            @Override
            public int hashCode() {
               int result = ((((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.title.hashCode()) * 31 + this.order) * 31 + this.recommendType.hashCode()) * 31 + this.link.hashCode()) * 31;
               SimpleGame linkGame = this.linkGame;
               result = (result + (linkGame != null ? linkGame.hashCode() : 0)) * 31;
               String brief = this.brief;
               result = (result + (brief != null ? brief.hashCode() : 0)) * 31;
               String appid = this.appid;
               result = (result + (appid != null ? appid.hashCode() : 0)) * 31;
               String type = this.type;
               result = (result + (type != null ? type.hashCode() : 0)) * 31;
               Integer usage = this.usage;
               return result + (usage != null ? usage.hashCode() : 0);
            }

            /**
             * Compares the twelve fields in constructor order with null-safe equality and stops at
             * the first mismatch. link and linkGame compare through their own equals.
             */
            @Override
            public boolean equals(@Nullable Object other) {
               if (this == other) {
                  return true;
               } else if (!(other instanceof SettingsEntity.Search.RankList.RankContent)) {
                  return false;
               } else {
                  SettingsEntity.Search.RankList.RankContent content = (SettingsEntity.Search.RankList.RankContent)other;
                  if (!Intrinsics.areEqual(this.id, content.id)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.name, content.name)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.icon, content.icon)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.title, content.title)) {
                     return false;
                  } else if (this.order != content.order) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.recommendType, content.recommendType)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.link, content.link)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.linkGame, content.linkGame)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.brief, content.brief)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.appid, content.appid)) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.type, content.type)) {
                     return false;
                  } else {
                     return Intrinsics.areEqual(this.usage, content.usage);
                  }
               }
            }
         }
      }
   }

   /**
    * Eleven nullable string lists, one per JSON key. Keys such as "gjlocal_game" and
    * "gjonline_game" map onto the international fields.
    */
   public static final class Suggestion {
      private @Nullable List<String> plugin;
      private @Nullable List<String> game;
      private @Nullable List<String> dorsania;
      private @Nullable List<String> service;
      private @Nullable List<String> report;
      @SerializedName("online_game")
      private @Nullable List<String> onlineGame;
      @SerializedName("local_game")
      private @Nullable List<String> localGame;
      @SerializedName("welfare_game")
      private @Nullable List<String> welfareGame;
      @SerializedName("gjlocal_game")
      private @Nullable List<String> internationalLocalGame;
      @SerializedName("gjonline_game")
      private @Nullable List<String> internationalOnlineGame;
      private @Nullable List<String> video;

      public Suggestion(@Nullable List<String> plugin, @Nullable List<String> game, @Nullable List<String> dorsania, @Nullable List<String> service, @Nullable List<String> report, @Nullable List<String> onlineGame, @Nullable List<String> localGame, @Nullable List<String> welfareGame, @Nullable List<String> internationalLocalGame, @Nullable List<String> internationalOnlineGame, @Nullable List<String> video) {
         super();
         this.plugin = plugin;
         this.game = game;
         this.dorsania = dorsania;
         this.service = service;
         this.report = report;
         this.onlineGame = onlineGame;
         this.localGame = localGame;
         this.welfareGame = welfareGame;
         this.internationalLocalGame = internationalLocalGame;
         this.internationalOnlineGame = internationalOnlineGame;
         this.video = video;
      }

      public final @Nullable List<String> getGame() {
         return this.game;
      }

      public final @Nullable List<String> getInternationalLocalGame() {
         return this.internationalLocalGame;
      }

      public final @Nullable List<String> getInternationalOnlineGame() {
         return this.internationalOnlineGame;
      }

      public final @Nullable List<String> getDorsania() {
         return this.dorsania;
      }

      public final @Nullable List<String> getLocalGame() {
         return this.localGame;
      }

      public final @Nullable List<String> getOnlineGame() {
         return this.onlineGame;
      }

      public final @Nullable List<String> getPlugin() {
         return this.plugin;
      }

      public final @Nullable List<String> getReport() {
         return this.report;
      }

      public final @Nullable List<String> getService() {
         return this.service;
      }

      public final @Nullable List<String> getVideo() {
         return this.video;
      }

      public final @Nullable List<String> getWelfareGame() {
         return this.welfareGame;
      }

      public final void setGame(@Nullable List<String> game) {
         this.game = game;
      }

      public final void setInternationalLocalGame(@Nullable List<String> internationalLocalGame) {
         this.internationalLocalGame = internationalLocalGame;
      }

      public final void setInternationalOnlineGame(@Nullable List<String> internationalOnlineGame) {
         this.internationalOnlineGame = internationalOnlineGame;
      }

      public final void setDorsania(@Nullable List<String> dorsania) {
         this.dorsania = dorsania;
      }

      public final void setLocalGame(@Nullable List<String> localGame) {
         this.localGame = localGame;
      }

      public final void setOnlineGame(@Nullable List<String> onlineGame) {
         this.onlineGame = onlineGame;
      }

      public final void setPlugin(@Nullable List<String> plugin) {
         this.plugin = plugin;
      }

      public final void setReport(@Nullable List<String> report) {
         this.report = report;
      }

      public final void setService(@Nullable List<String> service) {
         this.service = service;
      }

      public final void setVideo(@Nullable List<String> video) {
         this.video = video;
      }

      public final void setWelfareGame(@Nullable List<String> welfareGame) {
         this.welfareGame = welfareGame;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Suggestion(List plugin, List game, List dorsania, List service, List report, List onlineGame, List localGame, List welfareGame, List internationalLocalGame, List internationalOnlineGame, List video, int mask, DefaultConstructorMarker marker) {
         // Every default is a read-only empty list. The no-argument constructor's mask 2047 sets
         // all eleven bits.
         this((mask & 1) != 0 ? CollectionsKt.emptyList() : plugin,
            (mask & 2) != 0 ? CollectionsKt.emptyList() : game,
            (mask & 4) != 0 ? CollectionsKt.emptyList() : dorsania,
            (mask & 8) != 0 ? CollectionsKt.emptyList() : service,
            (mask & 16) != 0 ? CollectionsKt.emptyList() : report,
            (mask & 32) != 0 ? CollectionsKt.emptyList() : onlineGame,
            (mask & 64) != 0 ? CollectionsKt.emptyList() : localGame,
            (mask & 128) != 0 ? CollectionsKt.emptyList() : welfareGame,
            (mask & 256) != 0 ? CollectionsKt.emptyList() : internationalLocalGame,
            (mask & 512) != 0 ? CollectionsKt.emptyList() : internationalOnlineGame,
            (mask & 1024) != 0 ? CollectionsKt.emptyList() : video);
      }

      public Suggestion() {
         this((List)null, (List)null, (List)null, (List)null, (List)null, (List)null, (List)null, (List)null, (List)null, (List)null, (List)null, 2047, (DefaultConstructorMarker)null);
      }
   }

   public static final class Support {
      private @Nullable String qq;
      @SerializedName("qq-group")
      private @Nullable String qQun;
      @SerializedName("qq-group-key")
      private @Nullable String qQunKey;

      public Support(@Nullable String qq, @Nullable String qQun, @Nullable String qQunKey) {
         super();
         this.qq = qq;
         this.qQun = qQun;
         this.qQunKey = qQunKey;
      }

      public final @Nullable String getQQun() {
         return this.qQun;
      }

      public final @Nullable String getQQunKey() {
         return this.qQunKey;
      }

      public final @Nullable String getQq() {
         return this.qq;
      }

      public final void setQQun(@Nullable String qQun) {
         this.qQun = qQun;
      }

      public final void setQQunKey(@Nullable String qQunKey) {
         this.qQunKey = qQunKey;
      }

      public final void setQq(@Nullable String qq) {
         this.qq = qq;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public Support(String qq, String qQun, String qQunKey, int mask, DefaultConstructorMarker marker) {
         // All three default to "", and mask 7 in the no-argument constructor selects them.
         this((mask & 1) != 0 ? "" : qq,
            (mask & 2) != 0 ? "" : qQun,
            (mask & 4) != 0 ? "" : qQunKey);
      }

      public Support() {
         this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
      }
   }

   /**
    * Three nullable lists of Advertisement entries read from "center", "left" and "right".
    */
   public static final class VideoAds {
      private @Nullable ArrayList<SettingsEntity.Advertisement> center;
      private @Nullable ArrayList<SettingsEntity.Advertisement> left;
      private @Nullable ArrayList<SettingsEntity.Advertisement> right;

      public VideoAds(@Nullable ArrayList<SettingsEntity.Advertisement> center, @Nullable ArrayList<SettingsEntity.Advertisement> left, @Nullable ArrayList<SettingsEntity.Advertisement> right) {
         super();
         this.center = center;
         this.left = left;
         this.right = right;
      }

      public final @Nullable ArrayList<SettingsEntity.Advertisement> getCenter() {
         return this.center;
      }

      public final @Nullable ArrayList<SettingsEntity.Advertisement> getLeft() {
         return this.left;
      }

      public final @Nullable ArrayList<SettingsEntity.Advertisement> getRight() {
         return this.right;
      }

      public final void setCenter(@Nullable ArrayList<SettingsEntity.Advertisement> center) {
         this.center = center;
      }

      public final void setLeft(@Nullable ArrayList<SettingsEntity.Advertisement> left) {
         this.left = left;
      }

      public final void setRight(@Nullable ArrayList<SettingsEntity.Advertisement> right) {
         this.right = right;
      }

      // Default-argument constructor: every bit set in mask selects that parameter's default.
      public VideoAds(ArrayList center, ArrayList left, ArrayList right, int mask, DefaultConstructorMarker marker) {
         // All three defaults are null, so a default-built VideoAds holds no lists at all and
         // callers must check each one for null.
         this((mask & 1) != 0 ? null : center,
            (mask & 2) != 0 ? null : left,
            (mask & 4) != 0 ? null : right);
      }

      public VideoAds() {
         this((ArrayList)null, (ArrayList)null, (ArrayList)null, 7, (DefaultConstructorMarker)null);
      }
   }
}
