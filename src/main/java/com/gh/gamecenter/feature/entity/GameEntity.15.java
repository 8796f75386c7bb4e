package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A game record mapped from JSON by Gson and passed between Android components as a Parcelable.
 * The nested types parcel their fields by hand in fixed orders.
 */
@Parcelize
public final class GameEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<GameEntity> CREATOR = new GameEntity.Creator();

    @Nullable
    private String text;

    /**
     * Gson accepts this field from either "link_community" or "community" in JSON and writes it as
     * "link_community".
     */
    @SerializedName(alternate = "community", value = "link_community")
    @Nullable
    private CommunityEntity community;

    @Nullable
    private Display display;

    /**
     * The JSON key is "package", which is a reserved word in Java.
     */
    @SerializedName("package")
    @Nullable
    private final String packageName;

    /**
     * Every field is non-null. The no-argument constructor fills each one with an empty or default
     * value.
     */
    @Parcelize
    public static final class Dialog implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Dialog> CREATOR = new Dialog.Creator();
        @NotNull
        private String title;
        @NotNull
        private String content;
        @NotNull
        private List<Site> sites;
        @SerializedName("close_button_text")
        @NotNull
        private String closeButtonText;
        @SerializedName("confirm_button")
        @NotNull
        private LinkEntity confirmButton;
        @NotNull
        private Rule rule;

        @NotNull
        private String alert;

        @Parcelize
        public static final class Site implements Parcelable {
            @NotNull
            public static final Parcelable.Creator<Site> CREATOR = new Site.Creator();
            @NotNull
            private String url;
            @NotNull
            private String text;

            public Site(@NotNull String url, @NotNull String text) {
                this.url = url;
                this.text = text;
            }

            public Site() {
                this("", "");
            }

            public final void setUrl(@NotNull String url) {
                Intrinsics.checkNotNullParameter(url, "<set-?>");
                this.url = url;
            }

            public final void setText(@NotNull String text) {
                Intrinsics.checkNotNullParameter(text, "<set-?>");
                this.text = text;
            }

            @NotNull
            public final String getUrl() {
                return url;
            }

            @NotNull
            public final String getText() {
                return text;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel out, int flags) {
                // url is written before text, and Site.Creator reads them back in that order.
                out.writeString(url);
                out.writeString(text);
            }

            public static final class Creator implements Parcelable.Creator<Site> {
                @Override
                @NotNull
                public final Site createFromParcel(@NotNull Parcel parcel) {
                    // The first readString is the url and the second is the text. Left-to-right
                    // argument evaluation keeps this matched to writeToParcel.
                    return new Site(parcel.readString(), parcel.readString());
                }

                @Override
                @NotNull
                public final Site[] newArray(int size) {
                    return new Site[size];
                }
            }
        }

        @Parcelize
        public static final class Rule implements Parcelable {
            @NotNull
            public static final Parcelable.Creator<Rule> CREATOR = new Rule.Creator();
            /**
             * Also mapped to the JSON key "package".
             */
            @NotNull
            @SerializedName("package")
            private String packageName;
            @NotNull
            private ArrayList<String> models;
            @SerializedName("system_versions")
            @NotNull
            private ArrayList<String> systemVersions;
            @SerializedName("notice_versions")
            @NotNull
            private ArrayList<String> noticeVersions;

            public Rule(@NotNull String packageName, @NotNull ArrayList<String> models, @NotNull ArrayList<String> systemVersions, @NotNull ArrayList<String> noticeVersions) {
                this.packageName = packageName;
                this.models = models;
                this.systemVersions = systemVersions;
                this.noticeVersions = noticeVersions;
            }

            public Rule() {
                // Each Rule gets three fresh empty lists, so adding to one Rule's list never
                // affects another Rule.
                this("", new ArrayList(), new ArrayList(), new ArrayList());
            }

            public final void setPackageName(@NotNull String packageName) {
                Intrinsics.checkNotNullParameter(packageName, "<set-?>");
                this.packageName = packageName;
            }

            /**
             * Stores the caller's list as it is, so later changes to that list show up in this
             * rule.
             */
            public final void setModels(@NotNull ArrayList<String> models) {
                Intrinsics.checkNotNullParameter(models, "<set-?>");
                this.models = models;
            }

            public final void setSystemVersions(@NotNull ArrayList<String> systemVersions) {
                Intrinsics.checkNotNullParameter(systemVersions, "<set-?>");
                this.systemVersions = systemVersions;
            }

            public final void setNoticeVersions(@NotNull ArrayList<String> noticeVersions) {
                Intrinsics.checkNotNullParameter(noticeVersions, "<set-?>");
                this.noticeVersions = noticeVersions;
            }

            @NotNull
            public final String getPackageName() {
                return packageName;
            }

            /**
             * Returns the stored list itself, so changes made through it change this rule and what
             * writeToParcel writes next.
             */
            @NotNull
            public final ArrayList<String> getModels() {
                return models;
            }

            @NotNull
            public final ArrayList<String> getSystemVersions() {
                return systemVersions;
            }

            @NotNull
            public final ArrayList<String> getNoticeVersions() {
                return noticeVersions;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel out, int flags) {
                // Order is package, models, system versions, notice versions, and Rule.Creator
                // reads them in that order.
                out.writeString(packageName);
                out.writeStringList(models);
                out.writeStringList(systemVersions);
                out.writeStringList(noticeVersions);
            }

            public static final class Creator implements Parcelable.Creator<Rule> {
                @Override
                @NotNull
                public final Rule createFromParcel(@NotNull Parcel parcel) {
                    return new Rule(parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(),
                            parcel.createStringArrayList());
                }

                @Override
                @NotNull
                public final Rule[] newArray(int size) {
                    return new Rule[size];
                }
            }
        }

        public Dialog(@NotNull String title, @NotNull String content, @NotNull List<Site> sites, @NotNull String closeButtonText, @NotNull LinkEntity confirmButton, @NotNull Rule rule, @NotNull String alert) {
            this.title = title;
            this.content = content;
            this.sites = sites;
            this.closeButtonText = closeButtonText;
            this.confirmButton = confirmButton;
            this.rule = rule;
            this.alert = alert;
        }

        public Dialog() {
            // Defaults are empty strings, a fresh Rule and Kotlin's empty list for sites. That
            // list rejects add, so replace it through setSites instead.
            this("", "", CollectionsKt.emptyList(), "", new LinkEntity(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, 134217727, null), new Rule(), "");
        }

        public final void setTitle(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.title = str;
        }

        public final void setContent(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.content = str;
        }

        public final void setSites(@NotNull List<Site> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.sites = list;
        }

        public final void setCloseButtonText(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.closeButtonText = str;
        }

        public final void setConfirmButton(@NotNull LinkEntity linkEntity) {
            Intrinsics.checkNotNullParameter(linkEntity, "<set-?>");
            this.confirmButton = linkEntity;
        }

        public final void setRule(@NotNull Rule rule) {
            Intrinsics.checkNotNullParameter(rule, "<set-?>");
            this.rule = rule;
        }

        public final void setAlert(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.alert = str;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final String getContent() {
            return content;
        }

        @NotNull
        public final List<Site> getSites() {
            return sites;
        }

        @NotNull
        public final String getCloseButtonText() {
            return closeButtonText;
        }

        @NotNull
        public final LinkEntity getConfirmButton() {
            return confirmButton;
        }

        @NotNull
        public final Rule getRule() {
            return rule;
        }

        @NotNull
        public final String getAlert() {
            return alert;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in a fixed order that Dialog.Creator.createFromParcel reads back
         * exactly. Adding, removing or reordering a write here shifts every later read.
         */
        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeString(title);
            out.writeString(content);
            List<Site> sites = this.sites;
            // site count first, then each site in order
            out.writeInt(sites.size());
            for (Site site : sites) {
                // Each site is written inline with no class name in front of it, so the reader has
                // to call Site.CREATOR directly instead of readParcelable.
                site.writeToParcel(out, flags);
            }
            out.writeString(closeButtonText);
            // Unlike sites and rule, confirmButton goes through writeParcelable, which records its
            // class name. A null value is written as null.
            out.writeParcelable(confirmButton, flags);
            // Rule is also written inline, so the reader calls Rule.CREATOR.createFromParcel at
            // this same position, right after confirmButton.
            rule.writeToParcel(out, flags);
            out.writeString(alert);
        }

        public static final class Creator implements Parcelable.Creator<Dialog> {
            @Override
            @NotNull
            public final Dialog createFromParcel(@NotNull Parcel parcel) {
                String title = parcel.readString();
                String content = parcel.readString();
                int siteCount = parcel.readInt();
                // The count written by writeToParcel sizes the list and bounds the loop. A count
                // of 0 gives an empty, mutable ArrayList.
                ArrayList<Site> sites = new ArrayList<>(siteCount);
                for (int i = 0; i != siteCount; i++) {
                    sites.add(Site.CREATOR.createFromParcel(parcel));
                }
                String closeButtonText = parcel.readString();
                // The class name stored by writeParcelable is resolved through Dialog's class
                // loader. A null written for confirmButton comes back as null.
                LinkEntity confirmButton = (LinkEntity) parcel.readParcelable(Dialog.class.getClassLoader());
                Rule rule = Rule.CREATOR.createFromParcel(parcel);
                String alert = parcel.readString();
                return new Dialog(title, content, sites, closeButtonText, confirmButton, rule, alert);
            }

            @Override
            @NotNull
            public final Dialog[] newArray(int size) {
                return new Dialog[size];
            }
        }

    }

    /**
     * Each constant carries the string used for it in data, for example "online_game".
     */
    public enum GameCategory {
        ONLINE_GAME("online_game"),
        LOCAL_GAME("local_game"),
        WELFARE_GAME("welfare_game"),
        INTERNATIONAL_LOCAL_GAME("gjlocal_game"),
        INTERNATIONAL_ONLINE_GAME("gjonline_game");

        @NotNull
        private final String value;

        GameCategory(String str) {
            this.value = str;
        }

        public final @NotNull String getValue() {
            return this.value;
        }

        /**
         * Returns the data value, so concatenation and formatting give "online_game" rather than
         * "ONLINE_GAME". Use name() to get the constant name.
         */
        @Override
        public @NotNull String toString() {
            return this.value;
        }
    }


    public enum GameLocation {
        INDEX,
        SEARCH
    }

    @Parcelize
    public static final class PluginLink implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<PluginLink> CREATOR = new PluginLink.Creator();
        @NotNull
        @SerializedName("link_id")
        private String linkId;
        @NotNull
        private String title;
        @NotNull
        @SerializedName("link_type")
        private String linkType;
        @NotNull
        @SerializedName("link_text")
        private String linkText;
        @NotNull
        private String content;
        @SerializedName("link_community")
        @Nullable
        private CommunityEntity community;
        @Nullable
        private Display display;

        /**
         * Any of the five strings being null throws NullPointerException, including when
         * createFromParcel reads a null string. community and display may be null.
         */
        public PluginLink(@NotNull String link_id, @NotNull String title, @NotNull String link_type, @NotNull String link_text, @NotNull String content, @Nullable CommunityEntity community, @Nullable Display display) {
            Intrinsics.checkNotNullParameter(link_id, "linkId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(link_type, "linkType");
            Intrinsics.checkNotNullParameter(link_text, "linkText");
            Intrinsics.checkNotNullParameter(content, "content");
            this.linkId = link_id;
            this.title = title;
            this.linkType = link_type;
            this.linkText = link_text;
            this.content = content;
            this.community = community;
            this.display = display;
        }

        public PluginLink() {
            // The no-argument form leaves every string empty and community non-null, while display
            // stays null.
            this("", "", "", "", "", new CommunityEntity(null, null, 3, null), null);
        }

        public final void setLinkId(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.linkId = str;
        }

        public final void setTitle(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.title = str;
        }

        public final void setLinkType(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.linkType = str;
        }

        public final void setLinkText(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.linkText = str;
        }

        public final void setContent(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.content = str;
        }

        public final void setCommunity(@Nullable CommunityEntity communityEntity) {
            this.community = communityEntity;
        }

        public final void setDisplay(@Nullable Display display) {
            this.display = display;
        }

        @NotNull
        public final String getLinkId() {
            return linkId;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final String getLinkType() {
            return linkType;
        }

        @NotNull
        public final String getLinkText() {
            return linkText;
        }

        @NotNull
        public final String getContent() {
            return content;
        }

        @Nullable
        public final CommunityEntity getCommunity() {
            return community;
        }

        @Nullable
        public final Display getDisplay() {
            return display;
        }

        /**
         * title becomes the second LinkEntity argument, linkId the fourth, linkType the fifth,
         * linkText the ninth, community the 13th and display the 14th. content is not carried
         * over, and every other argument stays null or false. The community and display objects
         * are passed as they are, so both entities refer to the same instances.
         */
        @NotNull
        public final LinkEntity toLinkEntity() {
            String stringKey = linkId;
            String label = title;
            String type = linkType;
            String url = linkText;
            CommunityEntity community = this.community;
            Display display = this.display;
            return new LinkEntity(null,
                    label,
                    null,
                    stringKey,
                    type,
                    null,
                    null,
                    null,
                    url,
                    null,
                    null,
                    null,
                    community,
                    display,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    134205157,
                    null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeString(linkId);
            out.writeString(title);
            out.writeString(linkType);
            out.writeString(linkText);
            out.writeString(content);
            out.writeParcelable(community, flags);
            out.writeParcelable(display, flags);
        }

        public static final class Creator implements Parcelable.Creator<PluginLink> {
            @Override
            @NotNull
            public final PluginLink createFromParcel(@NotNull Parcel parcel) {
                // Reads in the order writeToParcel writes: five strings, then community, then
                // display, both resolved through PluginLink's class loader.
                return new PluginLink(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        (CommunityEntity) parcel.readParcelable(PluginLink.class.getClassLoader()),
                        (Display) parcel.readParcelable(PluginLink.class.getClassLoader()));
            }

            @Override
            @NotNull
            public final PluginLink[] newArray(int size) {
                return new PluginLink[size];
            }
        }
    }

    @Parcelize
    public static final class SellingPoints implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<SellingPoints> CREATOR = new SellingPoints.Creator();
        @SerializedName("text")
        @Nullable
        private final String _text;
        @SerializedName("start")
        @Nullable
        private final Long _start;
        @SerializedName("end")
        @Nullable
        private final Long _end;

        public SellingPoints(@Nullable String _text, @Nullable Long _start, @Nullable Long _end) {
            this._text = _text;
            this._start = _start;
            this._end = _end;
        }

        public SellingPoints() {
            this(null, null, null);
        }

        /**
         * A missing start reads as 0, so callers cannot tell an absent value from an explicit 0.
         * Only the parcel keeps that difference.
         */
        public final long getStart() {
            return _start == null ? 0 : _start;
        }

        public final long getEnd() {
            return _end == null ? 0 : _end;
        }

        @NotNull
        public final String getText() {
            // A missing text reads as an empty string.
            return _text == null ? "" : _text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeString(_text);
            // each optional value is preceded by 0 when absent or 1 when present
            Long start = _start;
            if (start == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(start);
            }
            Long end = _end;
            if (end == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(end);
            }
        }

        public static final class Creator implements Parcelable.Creator<SellingPoints> {
            @Override
            @NotNull
            public final SellingPoints createFromParcel(@NotNull Parcel parcel) {
                // Java evaluates arguments left to right, so the start flag and value are read
                // before the end flag, matching the write order. A flag of 0 means no long
                // follows. For example, text "a", no start and end 5 is written as "a", 0, 1, 5
                // and read back as ("a", null, 5).
                return new SellingPoints(parcel.readString(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
            }

            @Override
            @NotNull
            public final SellingPoints[] newArray(int size) {
                return new SellingPoints[size];
            }
        }
    }

}
