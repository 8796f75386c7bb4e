/*
 * Maps a page configuration response, read by Gson through the SerializedName keys, into nested
 * value classes. The top level holds a title, on/off switches, a floating window, a pull-down push
 * and a list of CustomsComponent entries. Each entry carries a link plus optional payloads such as
 * columns, collections, content cards and a common collection. Most getters turn missing values
 * into "", 0, false, empty lists or fresh default objects, so readers rarely null-check. equals,
 * hashCode, toString and the componentN accessors read the raw nullable fields instead. Collection
 * games are region-filtered lazily on the first getGames call, or at once in setGames.
 */
package home.custom;

import kotlin.collections.CollectionsKt;
import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.PKEntity;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.GameNavigationEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.HomeRecommend;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.entity.PullDownPush;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.FloatingWindowEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top-level page object. The main constructor covers title, page switches, floating window,
 * pull-down push and the component list. The id field is outside every constructor and is written
 * only by direct field assignment, as Gson does through reflection.
 */
public final class CustomPageModel {

    /** A link with these fields set and the other fields at LinkEntity's defaults. */
    static LinkEntity linkOf(String name, String link, String type, String text, CommunityEntity community, Display display) {
        // Each call builds a new LinkEntity. A getLink() that falls back to this helper therefore
        // returns a different object on every call, and edits made to that object are not kept
        // anywhere.
        LinkEntity linkEntity = new LinkEntity();
        linkEntity.setName(name);
        linkEntity.setLink(link);
        linkEntity.setType(type);
        linkEntity.setText(text);
        linkEntity.setCommunity(community);
        linkEntity.setDisplay(display);
        return linkEntity;
    }
    /**
     * Not final and not a constructor parameter, so all three constructors leave it null. getId
     * then reports "" until the field is filled from the "_id" key.
     */
    @SerializedName("_id")
    @Nullable
    private String id;
    /**
     * Raw title as parsed. JSON null and an absent key both leave it null, and getTitle turns
     * either case into "".
     */
    @SerializedName("title")
    @Nullable
    private final String title;
    /**
     * Raw switch block. Read it through getPageSwitch, which substitutes an all-null PageSwitch so
     * that both on/off checks report false instead of throwing.
     */
    @SerializedName("page_switch")
    @Nullable
    private final PageSwitch pageSwitch;
    /**
     * Unlike pageSwitch, this field has no default object: getFloatingWindow passes null straight
     * through when "link_suspended_window" is absent, so every caller must check for it.
     */
    @SerializedName("link_suspended_window")
    @Nullable
    private final FloatingWindowEntity floatingWindow;
    /**
     * Returned as is by getPullDownPush, null included. No empty PullDownPush is built when the
     * key is missing.
     */
    @SerializedName("link_pull_down_push")
    @Nullable
    private final PullDownPush pullDownPush;
    /**
     * Components in response order. getCustomPages returns this very list, not a copy, so changes
     * made through the returned list are seen by every later caller.
     */
    @SerializedName("link_custom_page")
    @Nullable
    private final List<CustomsComponent> customPages;

    /**
     * Takes the five JSON-backed values other than id. Any of them may be null, because nulls are
     * replaced only at read time by the getters and never stored back.
     */
    public CustomPageModel(@Nullable String title, @Nullable PageSwitch pageSwitch, @Nullable FloatingWindowEntity floatingWindow, @Nullable PullDownPush pullDownPush, @Nullable List<CustomsComponent> customPages) {
        this.title = title;
        this.pageSwitch = pageSwitch;
        this.floatingWindow = floatingWindow;
        this.pullDownPush = pullDownPush;
        this.customPages = customPages;
    }

    /**
     * A null list becomes Kotlin's read-only empty list. Code that needs to add components must
     * build its own list rather than add to this result, which rejects changes.
     */
    @NotNull
    public final List<CustomsComponent> getCustomPages() {
        List<CustomsComponent> customPages = this.customPages;
        return customPages == null ? CollectionsKt.emptyList() : customPages;
    }

    /**
     * No substitute value: a missing pull-down push block reads back as null.
     */
    @Nullable
    public final PullDownPush getPullDownPush() {
        return this.pullDownPush;
    }

    @Nullable
    public final FloatingWindowEntity getFloatingWindow() {
        return this.floatingWindow;
    }

    /**
     * A missing block yields a new PageSwitch(null, null, null), whose two on/off checks are false
     * and whose getTopSearch is "". The default is rebuilt on each call and not stored, so two
     * calls on the same model give equal but distinct objects.
     */
    @NotNull
    public final PageSwitch getPageSwitch() {
        PageSwitch pageSwitch = this.pageSwitch;
        return pageSwitch == null ? new PageSwitch(null, null, null, 7, null) : pageSwitch;
    }

    /** The page's id ("" when the response has none). */
    @NotNull
    public final String getId() {
        String id = this.id;
        return id == null ? "" : id;
    }

    /**
     * JSON null and a missing title both read as "", so the getter cannot tell an absent title
     * from an empty one.
     */
    @NotNull
    public final String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    /**
     * Each set bit in mask drops the matching argument and passes null instead: 1 title, 2
     * pageSwitch, 4 floatingWindow, 8 pullDownPush, 16 customPages. Example: mask 5 (bits 1 and 4)
     * nulls title and floatingWindow and keeps the other three arguments. The marker argument is
     * never read; it only keeps this signature apart from the public constructor.
     */
    public CustomPageModel(String title, PageSwitch pageSwitch, FloatingWindowEntity floatingWindow, PullDownPush pullDownPush, List customPages, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : pageSwitch, (mask & 4) != 0 ? null : floatingWindow, (mask & 8) != 0 ? null : pullDownPush, (mask & 16) != 0 ? null : customPages);
    }

    /**
     * Mask 31 sets all five bits, so every field starts null. Gson can use this no-argument
     * constructor and then overwrite the fields from the JSON.
     */
    public CustomPageModel() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * One item of a common collection's announcements list. Link data may arrive as a nested link
     * object or as the flat link_* fields, and getLink merges the two forms into a single
     * LinkEntity.
     */
    public static final class Announcement {
        @SerializedName("_id")
        @Nullable
        private final String id;
        /**
         * Image reference as sent. getImage turns null into "", and nothing here checks its
         * format.
         */
        @SerializedName("image")
        @Nullable
        private final String image;
        /**
         * Flat link type. It is consulted only when the nested link object is absent, as the link
         * type of the LinkEntity that getLink builds.
         */
        @SerializedName("link_type")
        @Nullable
        private final String linkType;
        @SerializedName("link_id")
        @Nullable
        private final String linkId;
        @SerializedName("link_text")
        @Nullable
        private final String linkText;
        /**
         * Passed on unchanged, null included, to the fallback link's community. It has no getter
         * of its own apart from component6.
         */
        @SerializedName("link_community")
        @Nullable
        private final CommunityEntity linkCommunity;
        /**
         * Used only in building the fallback link, and only when the nested link is missing.
         */
        @SerializedName("display")
        @Nullable
        private final Display display;
        /**
         * Preferred link source. When present, getLink returns it unchanged and ignores the flat
         * link_type, link_id, link_text, link_community and display values.
         */
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;
        /**
         * Public field with no SerializedName key and outside the constructor. It takes no part in
         * equals, hashCode, copy or toString, so a copy starts with no exposure event and two
         * announcements differing only here compare equal.
         */
        @Nullable
        public ExposureEvent exposureEvent;

        /**
         * Stores all eight values as given, null included. The getters apply the "" fallbacks
         * later, so toString and equals still see the raw nulls.
         */
        public Announcement(@Nullable String id, @Nullable String image, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable LinkEntity link) {
            this.id = id;
            this.image = image;
            this.linkType = linkType;
            this.linkId = linkId;
            this.linkText = linkText;
            this.linkCommunity = linkCommunity;
            this.display = display;
            this.link = link;
        }

        @Nullable
        public final ExposureEvent getExposureEvent() {
            return this.exposureEvent;
        }

        /**
         * Null maps to "", so an item without "_id" reads as an empty id rather than failing.
         */
        @NotNull
        public final String getId() {
            String id = this.id;
            return id == null ? "" : id;
        }

        @NotNull
        public final String getImage() {
            String image = this.image;
            return image == null ? "" : image;
        }

        // Builds a link from the flat link fields when no link object was sent
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity link = this.link;
            if (link == null) {
                // An announcement has no title field, so the fallback link gets "" as its name.
                // The other item classes here pass getTitle() in this position instead.
                return linkOf("", getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
            }
            return link;
        }

        /**
         * Null becomes "". The fallback link in getLink therefore never receives a null link id
         * from this getter.
         */
        @NotNull
        public final String getLinkId() {
            String linkId = this.linkId;
            return linkId == null ? "" : linkId;
        }

        @NotNull
        public final String getLinkText() {
            String linkText = this.linkText;
            return linkText == null ? "" : linkText;
        }

        @NotNull
        public final String getLinkType() {
            String linkType = this.linkType;
            return linkType == null ? "" : linkType;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
            this.exposureEvent = exposureEvent;
        }

        /**
         * Same bit scheme as the page constructor, over eight arguments: 1 id, 2 image, 4
         * linkType, 8 linkId, 16 linkText, 32 linkCommunity, 64 display, 128 link. Example: mask
         * 128 drops only link, so getLink will fall back to the flat fields.
         */
        public Announcement(String id, String image, String linkType, String linkId, String linkText, CommunityEntity linkCommunity, Display display, LinkEntity link, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : image, (mask & 4) != 0 ? null : linkType, (mask & 8) != 0 ? null : linkId, (mask & 16) != 0 ? null : linkText, (mask & 32) != 0 ? null : linkCommunity, (mask & 64) != 0 ? null : display, (mask & 128) != 0 ? null : link);
        }

        /**
         * Mask 255 sets all eight bits, giving an announcement whose getters all return "" and
         * whose getLink builds a link from empty values.
         */
        public Announcement() {
            this(null, null, null, null, null, null, null, null, 255, null);
        }

        /**
         * Positional accessors return the raw fields, null included, unlike the getters.
         * component1 to component8 follow the constructor order: id, image, linkType, linkId,
         * linkText, linkCommunity, display, link.
         */
        public final String component1() {
            return this.id;
        }

        public final String component2() {
            return this.image;
        }

        public final String component3() {
            return this.linkType;
        }

        public final String component4() {
            return this.linkId;
        }

        public final String component5() {
            return this.linkText;
        }

        public final CommunityEntity component6() {
            return this.linkCommunity;
        }

        public final Display component7() {
            return this.display;
        }

        public final LinkEntity component8() {
            return this.link;
        }

        /**
         * Builds a new Announcement from exactly these eight values. The exposureEvent of the
         * receiver is not carried over.
         */
        @NotNull
        public final Announcement copy(@Nullable String id, @Nullable String image, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable LinkEntity link) {
            return new Announcement(id, image, linkType, linkId, linkText, linkCommunity, display, link);
        }

        /**
         * Compares the eight raw fields with Intrinsics.areEqual, which treats two nulls as equal.
         * An id of null and an id of "" therefore differ, even though getId returns "" for both;
         * exposureEvent is not compared.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Announcement)) {
                return false;
            }
            Announcement announcement = (Announcement) other;
            return Intrinsics.areEqual(this.id, announcement.id) && Intrinsics.areEqual(this.image, announcement.image) && Intrinsics.areEqual(this.linkType, announcement.linkType) && Intrinsics.areEqual(this.linkId, announcement.linkId) && Intrinsics.areEqual(this.linkText, announcement.linkText) && Intrinsics.areEqual(this.linkCommunity, announcement.linkCommunity) && Intrinsics.areEqual(this.display, announcement.display) && Intrinsics.areEqual(this.link, announcement.link);
        }

        /**
         * Folds the raw fields as h = (h + fieldHash) * 31, with null counting as 0 and the last
         * field added without a further multiply. Example: with only link set, the result is
         * link.hashCode(). Values overflow and wrap in int arithmetic, which Java permits without
         * error.
         */
        @Override
        public int hashCode() {
            String id = this.id;
            int result = (id == null ? 0 : id.hashCode()) * 31;
            String image = this.image;
            result = (result + (image == null ? 0 : image.hashCode())) * 31;
            String linkType = this.linkType;
            result = (result + (linkType == null ? 0 : linkType.hashCode())) * 31;
            String linkId = this.linkId;
            result = (result + (linkId == null ? 0 : linkId.hashCode())) * 31;
            String linkText = this.linkText;
            result = (result + (linkText == null ? 0 : linkText.hashCode())) * 31;
            CommunityEntity linkCommunity = this.linkCommunity;
            result = (result + (linkCommunity == null ? 0 : linkCommunity.hashCode())) * 31;
            Display display = this.display;
            result = (result + (display == null ? 0 : display.hashCode())) * 31;
            LinkEntity link = this.link;
            return result + (link != null ? link.hashCode() : 0);
        }

        /**
         * Prints raw values, so a missing field shows as null rather than the "" its getter would
         * return.
         */
        @Override
        @NotNull
        public String toString() {
            return "Announcement(_id=" + this.id + ", _image=" + this.image + ", _linkType=" + this.linkType + ", _linkId=" + this.linkId + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _link=" + this.link + ")";
        }

        /**
         * Here a set mask bit keeps the receiver's current value and a clear bit takes the
         * argument. This is the reverse of the masked constructor, where a set bit forces null.
         * Example: mask 254 sets every bit except 1, so only id is replaced.
         */
        public static Announcement copy$default(Announcement announcement, String id, String image, String linkType, String linkId, String linkText, CommunityEntity linkCommunity, Display display, LinkEntity link, int mask, Object marker) {
            String newId;
            String newImage;
            String newLinkType;
            CommunityEntity newLinkCommunity;
            Display newDisplay;
            LinkEntity newLink;
            if ((mask & 1) != 0) {
                newId = announcement.id;
            } else {
                newId = id;
            }
            if ((mask & 2) != 0) {
                newImage = announcement.image;
            } else {
                newImage = image;
            }
            if ((mask & 4) != 0) {
                newLinkType = announcement.linkType;
            } else {
                newLinkType = linkType;
            }
            String newLinkId = (mask & 8) != 0 ? announcement.linkId : linkId;
            String newLinkText = (mask & 16) != 0 ? announcement.linkText : linkText;
            if ((mask & 32) != 0) {
                newLinkCommunity = announcement.linkCommunity;
            } else {
                newLinkCommunity = linkCommunity;
            }
            if ((mask & 64) != 0) {
                newDisplay = announcement.display;
            } else {
                newDisplay = display;
            }
            if ((mask & 128) != 0) {
                newLink = announcement.link;
            } else {
                newLink = link;
            }
            return announcement.copy(newId, newImage, newLinkType, newLinkId, newLinkText, newLinkCommunity, newDisplay, newLink);
        }
    }

    /**
     * One common collection block. It holds a numeric layout code, header texts and one nullable
     * field for each kind of content list; getLayoutName turns the layout code into a fixed label.
     */
    public static final class CollectionData {
        @SerializedName("_id")
        @Nullable
        private final String id;
        /**
         * Not final: setName can replace the parsed name after construction. getName still maps
         * null to "".
         */
        @SerializedName("name")
        @Nullable
        private String name;
        @SerializedName("subtitle")
        @Nullable
        private final String subtitle;
        @SerializedName("detail_style")
        @Nullable
        private final String detailStyle;
        /**
         * Nullable Integer. getLayout maps null to 0, which is also a real layout code, so through
         * the getter a missing layout cannot be told apart from an explicit 0.
         */
        @SerializedName("layout")
        @Nullable
        private final Integer layout;
        /**
         * A missing count reads as 0 through getPrimaryTopicCount, the same as an explicit 0.
         */
        @SerializedName("primary_topic_count")
        @Nullable
        private final Integer primaryTopicCount;
        @SerializedName("top_right_text")
        @Nullable
        private final String topRightText;
        @SerializedName("vertical_line")
        @Nullable
        private final String verticalLine;
        /**
         * Nested slide lists. getSlides replaces a missing object with an empty Slides whose two
         * lists are both empty.
         */
        @SerializedName("slides")
        @Nullable
        private final Slides slides;
        /**
         * Content items of this collection. getData gives a read-only empty list when the key is
         * absent.
         */
        @SerializedName("data")
        @Nullable
        private final List<SolvaTiaContentEntity> data;
        @SerializedName("navigations")
        @Nullable
        private final List<GameNavigationEntity> navigations;
        @SerializedName("recommends")
        @Nullable
        private final List<HomeRecommend> recommends;
        /**
         * Content tag items. Each one resolves its own link through ContentTag.getLink.
         */
        @SerializedName("content_tags")
        @Nullable
        private final List<ContentTag> contentTags;
        /**
         * Not final: setNotifies swaps the whole list. getNotifies treats null differently from
         * the other list getters.
         */
        @SerializedName("notifies")
        @Nullable
        private List<Notify> notifies;
        /**
         * Announcement items, each resolving its link the same way as the announcement class
         * above. A null list reads as empty through getAnnouncements.
         */
        @SerializedName("announcements")
        @Nullable
        private List<CustomPageModel.Announcement> announcements;
        /**
         * Recommend card items. A null list reads as a read-only empty list through
         * getRecommendCards.
         */
        @SerializedName("recommend_cards")
        @Nullable
        private List<RecommendCard> recommendCards;

        /**
         * Sixteen values in field order, any of them null. The transient extra is not among them
         * and starts null.
         */
        public CollectionData(@Nullable String id, @Nullable String name, @Nullable String subtitle, @Nullable String detailStyle, @Nullable Integer layout, @Nullable Integer primaryTopicCount, @Nullable String topRightText, @Nullable String verticalLine, @Nullable Slides slides, @Nullable List<SolvaTiaContentEntity> data, @Nullable List<GameNavigationEntity> navigations, @Nullable List<HomeRecommend> recommends, @Nullable List<ContentTag> contentTags, @Nullable List<Notify> notifies, @Nullable List<CustomPageModel.Announcement> announcements, @Nullable List<RecommendCard> recommendCards) {
            this.id = id;
            this.name = name;
            this.subtitle = subtitle;
            this.detailStyle = detailStyle;
            this.layout = layout;
            this.primaryTopicCount = primaryTopicCount;
            this.topRightText = topRightText;
            this.verticalLine = verticalLine;
            this.slides = slides;
            this.data = data;
            this.navigations = navigations;
            this.recommends = recommends;
            this.contentTags = contentTags;
            this.notifies = notifies;
            this.announcements = announcements;
            this.recommendCards = recommendCards;
        }

        /**
         * Null becomes Kotlin's read-only empty list, so callers may iterate without a check but
         * must not add.
         */
        @NotNull
        public final List<GameNavigationEntity> getNavigations() {
            List<GameNavigationEntity> navigations = this.navigations;
            return navigations == null ? CollectionsKt.emptyList() : navigations;
        }

        /**
         * Unlike the other list getters, a null field yields a new mutable ArrayList on each call.
         * That list is not stored, so items added to it are lost unless the list is passed back
         * through setNotifies.
         */
        @NotNull
        public final List<Notify> getNotifies() {
            List<Notify> notifies = this.notifies;
            return notifies == null ? new ArrayList<>() : notifies;
        }

        /**
         * Null maps to 0. A response without the key behaves like one that sends 0.
         */
        public final int getPrimaryTopicCount() {
            Integer primaryTopicCount = this.primaryTopicCount;
            return primaryTopicCount != null ? primaryTopicCount.intValue() : 0;
        }

        /**
         * Null maps to a read-only empty list. A non-null list is returned itself, not copied.
         */
        @NotNull
        public final List<RecommendCard> getRecommendCards() {
            List<RecommendCard> recommendCards = this.recommendCards;
            return recommendCards == null ? CollectionsKt.emptyList() : recommendCards;
        }

        @NotNull
        public final List<HomeRecommend> getRecommends() {
            List<HomeRecommend> recommends = this.recommends;
            return recommends == null ? CollectionsKt.emptyList() : recommends;
        }

        /**
         * Mask 3 on the Slides constructor nulls both lists, so the default's getSlide and
         * getSubSlide are both empty. A new default is built on each call when the field is null.
         */
        @NotNull
        public final Slides getSlides() {
            Slides slides = this.slides;
            return slides == null ? new Slides(null, null, 3, null) : slides;
        }

        @NotNull
        public final String getSubtitle() {
            String subtitle = this.subtitle;
            return subtitle == null ? "" : subtitle;
        }

        /**
         * Null maps to "". Whether the text is shown when empty is left to the caller.
         */
        @NotNull
        public final String getTopRightText() {
            String topRightText = this.topRightText;
            return topRightText == null ? "" : topRightText;
        }

        /**
         * Raw text from "vertical_line"; null maps to "". Nothing here gives it any further
         * meaning.
         */
        @NotNull
        public final String getVerticalLine() {
            String verticalLine = this.verticalLine;
            return verticalLine == null ? "" : verticalLine;
        }

        /**
         * Marked NotNull, so pass "" rather than null to clear. A stored null would still read
         * back as "" through getName. The name takes part in equals and hashCode, so changing it
         * changes both.
         */
        public final void setName(@NotNull String value) {
            this.name = value;
        }

        /**
         * Replaces the list reference. equals and hashCode read the field directly, so an instance
         * kept in a hash-based set or map changes its hash after this call.
         */
        public final void setNotifies(@NotNull List<Notify> value) {
            this.notifies = value;
        }

        /**
         * Null maps to a read-only empty list. The element type is the page-level Announcement
         * class.
         */
        @NotNull
        public final List<CustomPageModel.Announcement> getAnnouncements() {
            List<CustomPageModel.Announcement> announcements = this.announcements;
            return announcements == null ? CollectionsKt.emptyList() : announcements;
        }

        /**
         * Null maps to a read-only empty list, safe to iterate but not to add to.
         */
        @NotNull
        public final List<ContentTag> getContentTags() {
            List<ContentTag> contentTags = this.contentTags;
            return contentTags == null ? CollectionsKt.emptyList() : contentTags;
        }

        // The followed collection's extra, copied onto its data before the follow page lists it
        // (client data).
        @Nullable
        private transient String extra;

        /**
         * The field is transient, so Gson neither reads nor writes it, and equals, hashCode, copy
         * and toString all ignore it. It stays null until setExtra is called.
         */
        @Nullable
        public final String getExtra() {
            return this.extra;
        }

        /**
         * Null is accepted and clears the value. The change does not affect equality or hashing.
         */
        public final void setExtra(@Nullable String extra) {
            this.extra = extra;
        }

        /**
         * Null maps to a read-only empty list; a non-null list is returned itself.
         */
        @NotNull
        public final List<SolvaTiaContentEntity> getData() {
            List<SolvaTiaContentEntity> data = this.data;
            return data == null ? CollectionsKt.emptyList() : data;
        }

        /**
         * Null maps to "". No value is interpreted here.
         */
        @NotNull
        public final String getDetailStyle() {
            String detailStyle = this.detailStyle;
            return detailStyle == null ? "" : detailStyle;
        }

        @NotNull
        public final String getId() {
            String id = this.id;
            return id == null ? "" : id;
        }

        /**
         * Unboxes the layout, with null read as 0. getLayoutName relies on this, so a missing
         * layout is named with the code-0 label.
         */
        public final int getLayout() {
            Integer layout = this.layout;
            return layout != null ? layout.intValue() : 0;
        }

        // Display name of the layout type
        @NotNull
        public final String getLayoutName() {
            String layoutName;
            // Codes 0 to 12 each map to one fixed label. Any other code, for example 13 or -1,
            // gives "", and a null layout reaches here as 0.
            switch (getLayout()) {
                case 0:
                    layoutName = "\u8f6e\u64adbanner";
                    break;
                case 1:
                    layoutName = "\u5bfc\u822a\u680f";
                    break;
                case 2:
                    layoutName = "\u91d1\u521a\u533a";
                    break;
                case 3:
                    layoutName = "\u6a2a\u5411\u6ed1\u52a8banner";
                    break;
                case 4:
                    layoutName = "\u53cc\u5217banner";
                    break;
                case 5:
                    layoutName = "\u6a2a\u6392\u7ad6\u5f0f\u5361\u7247";
                    break;
                case 6:
                    layoutName = "\u53cc\u5217\u7ad6\u5f0f\u5361\u7247";
                    break;
                case 7:
                    layoutName = "\u7ad6\u5f0f\u56fe\u6587\u5217\u8868";
                    break;
                case 8:
                    layoutName = "\u6a2a\u6392\u56fe\u6587\u5217\u8868";
                    break;
                case 9:
                    layoutName = "\u5185\u5bb9\u6807\u7b7e\u6cf3\u9053";
                    break;
                case 10:
                    layoutName = "\u901a\u77e5\u680f\u76ee";
                    break;
                case 11:
                    layoutName = "\u516c\u544a\u6a2a\u5e45";
                    break;
                case 12:
                    layoutName = "\u63a8\u8350\u5361\u7247";
                    break;
                // Any code outside 0 to 12 lands here. Callers can test for "" to detect a layout
                // that has no label.
                default:
                    layoutName = "";
                    break;
            }
            return layoutName;
        }

        /**
         * Null maps to "". The value may come from the response or from a later setName.
         */
        @NotNull
        public final String getName() {
            String name = this.name;
            return name == null ? "" : name;
        }

        /**
         * Sixteen mask bits, 1 through 32768, one per field in constructor order. Example: mask
         * 512 drops only data, leaving getData to return an empty list.
         */
        public CollectionData(String id, String name, String subtitle, String detailStyle, Integer layout, Integer primaryTopicCount, String topRightText, String verticalLine, Slides slides, List data, List navigations, List recommends, List contentTags, List notifies, List announcements, List recommendCards, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : detailStyle, (mask & 16) != 0 ? null : layout, (mask & 32) != 0 ? null : primaryTopicCount, (mask & 64) != 0 ? null : topRightText, (mask & 128) != 0 ? null : verticalLine, (mask & 256) != 0 ? null : slides, (mask & 512) != 0 ? null : data, (mask & 1024) != 0 ? null : navigations, (mask & 2048) != 0 ? null : recommends, (mask & 4096) != 0 ? null : contentTags, (mask & 8192) != 0 ? null : notifies, (mask & 16384) != 0 ? null : announcements, (mask & 32768) != 0 ? null : recommendCards);
        }

        /**
         * 65535 is 2^16 - 1, so all sixteen bits are set and every field starts null.
         */
        public CollectionData() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
        }

        /**
         * A set bit keeps the receiver's value and a clear bit takes the argument, across all
         * sixteen fields in constructor order. The extra field has no slot and is not copied.
         */
        public static CollectionData copy$default(CollectionData collectionData, String id, String name, String subtitle, String detailStyle, Integer layout, Integer primaryTopicCount, String topRightText, String verticalLine, Slides slides, List data, List navigations, List recommends, List contentTags, List notifies, List announcements, List recommendCards, int mask, Object marker) {
            return collectionData.copy((mask & 1) != 0 ? collectionData.id : id, (mask & 2) != 0 ? collectionData.name : name, (mask & 4) != 0 ? collectionData.subtitle : subtitle, (mask & 8) != 0 ? collectionData.detailStyle : detailStyle, (mask & 16) != 0 ? collectionData.layout : layout, (mask & 32) != 0 ? collectionData.primaryTopicCount : primaryTopicCount, (mask & 64) != 0 ? collectionData.topRightText : topRightText, (mask & 128) != 0 ? collectionData.verticalLine : verticalLine, (mask & 256) != 0 ? collectionData.slides : slides, (mask & 512) != 0 ? collectionData.data : data, (mask & 1024) != 0 ? collectionData.navigations : navigations, (mask & 2048) != 0 ? collectionData.recommends : recommends, (mask & 4096) != 0 ? collectionData.contentTags : contentTags, (mask & 8192) != 0 ? collectionData.notifies : notifies, (mask & 16384) != 0 ? collectionData.announcements : announcements, (mask & 32768) != 0 ? collectionData.recommendCards : recommendCards);
        }

        /**
         * Positional raw accessors follow constructor order: component1 id through component16
         * recommendCards. They may return null where the getters would return defaults.
         */
        public final String component1() {
            return this.id;
        }

        public final List<SolvaTiaContentEntity> component10() {
            return this.data;
        }

        public final List<GameNavigationEntity> component11() {
            return this.navigations;
        }

        public final List<HomeRecommend> component12() {
            return this.recommends;
        }

        public final List<ContentTag> component13() {
            return this.contentTags;
        }

        /**
         * Compares all sixteen raw fields, including the settable name and notifies, but not
         * extra. A null list and an empty list are unequal here, though both read as empty through
         * the getters.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CollectionData)) {
                return false;
            }
            CollectionData collectionData = (CollectionData) other;
            return Intrinsics.areEqual(this.id, collectionData.id) && Intrinsics.areEqual(this.name, collectionData.name) && Intrinsics.areEqual(this.subtitle, collectionData.subtitle) && Intrinsics.areEqual(this.detailStyle, collectionData.detailStyle) && Intrinsics.areEqual(this.layout, collectionData.layout) && Intrinsics.areEqual(this.primaryTopicCount, collectionData.primaryTopicCount) && Intrinsics.areEqual(this.topRightText, collectionData.topRightText) && Intrinsics.areEqual(this.verticalLine, collectionData.verticalLine) && Intrinsics.areEqual(this.slides, collectionData.slides) && Intrinsics.areEqual(this.data, collectionData.data) && Intrinsics.areEqual(this.navigations, collectionData.navigations) && Intrinsics.areEqual(this.recommends, collectionData.recommends) && Intrinsics.areEqual(this.contentTags, collectionData.contentTags) && Intrinsics.areEqual(this.notifies, collectionData.notifies) && Intrinsics.areEqual(this.announcements, collectionData.announcements) && Intrinsics.areEqual(this.recommendCards, collectionData.recommendCards);
        }

        public final List<Notify> component14() {
            return this.notifies;
        }

        public final List<CustomPageModel.Announcement> component15() {
            return this.announcements;
        }

        public final List<RecommendCard> component16() {
            return this.recommendCards;
        }

        /**
         * Same 31-fold as the other classes, over sixteen fields in constructor order. With only
         * recommendCards set, the result is its list hash, because the last field is added without
         * a multiply.
         */
        @Override
        public int hashCode() {
            String id = this.id;
            int result = (id == null ? 0 : id.hashCode()) * 31;
            String name = this.name;
            result = (result + (name == null ? 0 : name.hashCode())) * 31;
            String subtitle = this.subtitle;
            result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            String detailStyle = this.detailStyle;
            result = (result + (detailStyle == null ? 0 : detailStyle.hashCode())) * 31;
            Integer layout = this.layout;
            result = (result + (layout == null ? 0 : layout.hashCode())) * 31;
            Integer primaryTopicCount = this.primaryTopicCount;
            result = (result + (primaryTopicCount == null ? 0 : primaryTopicCount.hashCode())) * 31;
            String topRightText = this.topRightText;
            result = (result + (topRightText == null ? 0 : topRightText.hashCode())) * 31;
            String verticalLine = this.verticalLine;
            result = (result + (verticalLine == null ? 0 : verticalLine.hashCode())) * 31;
            Slides slides = this.slides;
            result = (result + (slides == null ? 0 : slides.hashCode())) * 31;
            List<SolvaTiaContentEntity> data = this.data;
            result = (result + (data == null ? 0 : data.hashCode())) * 31;
            List<GameNavigationEntity> navigations = this.navigations;
            result = (result + (navigations == null ? 0 : navigations.hashCode())) * 31;
            List<HomeRecommend> recommends = this.recommends;
            result = (result + (recommends == null ? 0 : recommends.hashCode())) * 31;
            List<ContentTag> contentTags = this.contentTags;
            result = (result + (contentTags == null ? 0 : contentTags.hashCode())) * 31;
            List<Notify> notifies = this.notifies;
            result = (result + (notifies == null ? 0 : notifies.hashCode())) * 31;
            List<CustomPageModel.Announcement> announcements = this.announcements;
            result = (result + (announcements == null ? 0 : announcements.hashCode())) * 31;
            List<RecommendCard> recommendCards = this.recommendCards;
            return result + (recommendCards != null ? recommendCards.hashCode() : 0);
        }

        public final String component2() {
            return this.name;
        }

        public final String component3() {
            return this.subtitle;
        }

        public final String component4() {
            return this.detailStyle;
        }

        public final Integer component5() {
            return this.layout;
        }

        public final Integer component6() {
            return this.primaryTopicCount;
        }

        public final String component7() {
            return this.topRightText;
        }

        public final String component8() {
            return this.verticalLine;
        }

        public final Slides component9() {
            return this.slides;
        }

        /**
         * Builds a fresh CollectionData with extra left null, whatever the receiver held.
         */
        @NotNull
        public final CollectionData copy(@Nullable String id, @Nullable String name, @Nullable String subtitle, @Nullable String detailStyle, @Nullable Integer layout, @Nullable Integer primaryTopicCount, @Nullable String topRightText, @Nullable String verticalLine, @Nullable Slides slides, @Nullable List<SolvaTiaContentEntity> data, @Nullable List<GameNavigationEntity> navigations, @Nullable List<HomeRecommend> recommends, @Nullable List<ContentTag> contentTags, @Nullable List<Notify> notifies, @Nullable List<CustomPageModel.Announcement> announcements, @Nullable List<RecommendCard> recommendCards) {
            return new CollectionData(id, name, subtitle, detailStyle, layout, primaryTopicCount, topRightText, verticalLine, slides, data, navigations, recommends, contentTags, notifies, announcements, recommendCards);
        }

        @Override
        @NotNull
        public String toString() {
            // The text begins with "CommonContentCollection(" rather than the class name, so log
            // searches must use that prefix.
            return "CommonContentCollection(_id=" + this.id + ", _name=" + this.name + ", _subtitle=" + this.subtitle + ", _detailStyle=" + this.detailStyle + ", _layout=" + this.layout + ", _primaryTopicCount=" + this.primaryTopicCount + ", _topRightText=" + this.topRightText + ", _verticalLine=" + this.verticalLine + ", _slides=" + this.slides + ", _data=" + this.data + ", _navigations=" + this.navigations + ", _recommends=" + this.recommends + ", _contentTags=" + this.contentTags + ", _notifies=" + this.notifies + ", _announcements=" + this.announcements + ", _recommendCards=" + this.recommendCards + ")";
        }

        /**
         * One item of a collection's contentTags. It uses the same nested-or-flat link scheme as
         * Announcement, with the title passed as the link name, plus an optional Guide and a
         * dspGamePackage value.
         */
        public static final class ContentTag {
            /**
             * Public, with no SerializedName key, and outside the constructor. It is ignored by
             * equals, hashCode, copy and toString, so copying drops it.
             */
            @Nullable
            public GameEntity game;
            /**
             * Public like game and likewise excluded from equality, hashing, copy and toString.
             */
            @Nullable
            public ExposureEvent exposureEvent;
            @SerializedName("_id")
            @Nullable
            private final String id;
            @SerializedName("title")
            @Nullable
            private final String title;
            @SerializedName("image")
            @Nullable
            private final String image;
            /**
             * Extra text; getAddedContent maps null to "".
             */
            @SerializedName("added_content")
            @Nullable
            private final String addedContent;
            /**
             * Nested guide object. getGuide builds an empty Guide when it is missing, which
             * hasGuide then reports as absent.
             */
            @SerializedName("guide")
            @Nullable
            private final Guide guide;
            @SerializedName("link_id")
            @Nullable
            private final String linkId;
            @SerializedName("link_type")
            @Nullable
            private final String linkType;
            @SerializedName("link_text")
            @Nullable
            private final String linkText;
            @SerializedName("link_community")
            @Nullable
            private final CommunityEntity linkCommunity;
            @SerializedName("display")
            @Nullable
            private final Display display;
            /**
             * When present, getLink returns it as is and ignores the title and flat link fields.
             */
            @SerializedName("link")
            @Nullable
            private final LinkEntity link;
            /**
             * Raw package string, with no "" fallback: getDspGamePackage returns null when the key
             * is missing, so callers must check it.
             */
            @SerializedName("dsp_game_package")
            @Nullable
            private final String dspGamePackage;

            /**
             * Twelve values in field order. game and exposureEvent are not parameters and start
             * null.
             */
            public ContentTag(@Nullable String id, @Nullable String title, @Nullable String image, @Nullable String addedContent, @Nullable Guide guide, @Nullable String linkId, @Nullable String linkType, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable LinkEntity link, @Nullable String dspGamePackage) {
                this.id = id;
                this.title = title;
                this.image = image;
                this.addedContent = addedContent;
                this.guide = guide;
                this.linkId = linkId;
                this.linkType = linkType;
                this.linkText = linkText;
                this.linkCommunity = linkCommunity;
                this.display = display;
                this.link = link;
                this.dspGamePackage = dspGamePackage;
            }

            /**
             * An exact match on the link type only. A nested link object whose own type is
             * "dsp_game" does not count, and a null linkType reads as "" and gives false.
             */
            public final boolean isDspGame() {
                return Intrinsics.areEqual(getLinkType(), "dsp_game");
            }

            /**
             * isBlank treats whitespace-only text as empty. A missing guide becomes Guide(null),
             * whose text is "", so the result is false; a text of "  x " gives true.
             */
            public final boolean hasGuide() {
                return !StringsKt.isBlank(getGuide().getText());
            }

            /**
             * Not part of equality, so setting it never changes equals or hashCode.
             */
            public final void setGame(@Nullable GameEntity game) {
                this.game = game;
            }

            public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
                this.exposureEvent = exposureEvent;
            }

            @NotNull
            public final String getAddedContent() {
                String addedContent = this.addedContent;
                return addedContent == null ? "" : addedContent;
            }

            @Nullable
            public final GameEntity getGame() {
                return this.game;
            }

            /**
             * Returned without a default, null included.
             */
            @Nullable
            public final String getDspGamePackage() {
                return this.dspGamePackage;
            }

            @Nullable
            public final ExposureEvent getExposureEvent() {
                return this.exposureEvent;
            }

            /**
             * The default Guide is rebuilt on each call when the field is null and never stored.
             */
            @NotNull
            public final Guide getGuide() {
                Guide guide = this.guide;
                return guide == null ? new Guide(null, 1, null) : guide;
            }

            @NotNull
            public final String getId() {
                String id = this.id;
                return id == null ? "" : id;
            }

            /**
             * Null maps to "".
             */
            @NotNull
            public final String getImage() {
                String image = this.image;
                return image == null ? "" : image;
            }

            // Builds a link from the flat link fields when no link object was sent
            @NotNull
            public final LinkEntity getLink() {
                LinkEntity link = this.link;
                if (link == null) {
                    // Unlike Announcement, the fallback link here carries the tag's title as its
                    // name. A missing title gives "".
                    return linkOf(getTitle(), getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
                }
                return link;
            }

            /**
             * Null maps to "", and the fallback link in getLink takes this value.
             */
            @NotNull
            public final String getLinkId() {
                String linkId = this.linkId;
                return linkId == null ? "" : linkId;
            }

            @NotNull
            public final String getLinkText() {
                String linkText = this.linkText;
                return linkText == null ? "" : linkText;
            }

            /**
             * Also the value isDspGame compares with "dsp_game".
             */
            @NotNull
            public final String getLinkType() {
                String linkType = this.linkType;
                return linkType == null ? "" : linkType;
            }

            @NotNull
            public final String getTitle() {
                String title = this.title;
                return title == null ? "" : title;
            }

            /**
             * Twelve mask bits in constructor order, 1 id through 2048 dspGamePackage. Example:
             * mask 16 nulls only guide, so getGuide returns an empty Guide.
             */
            public ContentTag(String id, String title, String image, String addedContent, Guide guide, String linkId, String linkType, String linkText, CommunityEntity linkCommunity, Display display, LinkEntity link, String dspGamePackage, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : image, (mask & 8) != 0 ? null : addedContent, (mask & 16) != 0 ? null : guide, (mask & 32) != 0 ? null : linkId, (mask & 64) != 0 ? null : linkType, (mask & 128) != 0 ? null : linkText, (mask & 256) != 0 ? null : linkCommunity, (mask & 512) != 0 ? null : display, (mask & 1024) != 0 ? null : link, (mask & 2048) != 0 ? null : dspGamePackage);
            }

            /**
             * 4095 is 2^12 - 1, so all twelve fields start null.
             */
            public ContentTag() {
                this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
            }

            /**
             * A set bit keeps the receiver's value and a clear bit takes the argument. Example:
             * mask 4094 replaces only id. game and exposureEvent are not copied.
             */
            public static ContentTag copy$default(ContentTag contentTag, String id, String title, String image, String addedContent, Guide guide, String linkId, String linkType, String linkText, CommunityEntity linkCommunity, Display display, LinkEntity link, String dspGamePackage, int mask, Object marker) {
                return contentTag.copy((mask & 1) != 0 ? contentTag.id : id, (mask & 2) != 0 ? contentTag.title : title, (mask & 4) != 0 ? contentTag.image : image, (mask & 8) != 0 ? contentTag.addedContent : addedContent, (mask & 16) != 0 ? contentTag.guide : guide, (mask & 32) != 0 ? contentTag.linkId : linkId, (mask & 64) != 0 ? contentTag.linkType : linkType, (mask & 128) != 0 ? contentTag.linkText : linkText, (mask & 256) != 0 ? contentTag.linkCommunity : linkCommunity, (mask & 512) != 0 ? contentTag.display : display, (mask & 1024) != 0 ? contentTag.link : link, (mask & 2048) != 0 ? contentTag.dspGamePackage : dspGamePackage);
            }

            /**
             * Raw positional accessors in constructor order, component1 id through component12
             * dspGamePackage; any of them may return null.
             */
            public final String component1() {
                return this.id;
            }

            public final Display component10() {
                return this.display;
            }

            public final LinkEntity component11() {
                return this.link;
            }

            @Nullable
            public final String component12() {
                return this.dspGamePackage;
            }

            public final String component2() {
                return this.title;
            }

            /**
             * Compares the twelve raw fields but not game or exposureEvent. Two tags that differ
             * only in their attached game therefore compare equal.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ContentTag)) {
                    return false;
                }
                ContentTag contentTag = (ContentTag) other;
                return Intrinsics.areEqual(this.id, contentTag.id) && Intrinsics.areEqual(this.title, contentTag.title) && Intrinsics.areEqual(this.image, contentTag.image) && Intrinsics.areEqual(this.addedContent, contentTag.addedContent) && Intrinsics.areEqual(this.guide, contentTag.guide) && Intrinsics.areEqual(this.linkId, contentTag.linkId) && Intrinsics.areEqual(this.linkType, contentTag.linkType) && Intrinsics.areEqual(this.linkText, contentTag.linkText) && Intrinsics.areEqual(this.linkCommunity, contentTag.linkCommunity) && Intrinsics.areEqual(this.display, contentTag.display) && Intrinsics.areEqual(this.link, contentTag.link) && Intrinsics.areEqual(this.dspGamePackage, contentTag.dspGamePackage);
            }

            public final String component3() {
                return this.image;
            }

            public final String component4() {
                return this.addedContent;
            }

            public final Guide component5() {
                return this.guide;
            }

            /**
             * 31-fold over twelve raw fields with null as 0. With only dspGamePackage set, the
             * result is that string's hash alone.
             */
            @Override
            public int hashCode() {
                String id = this.id;
                int result = (id == null ? 0 : id.hashCode()) * 31;
                String title = this.title;
                result = (result + (title == null ? 0 : title.hashCode())) * 31;
                String image = this.image;
                result = (result + (image == null ? 0 : image.hashCode())) * 31;
                String addedContent = this.addedContent;
                result = (result + (addedContent == null ? 0 : addedContent.hashCode())) * 31;
                Guide guide = this.guide;
                result = (result + (guide == null ? 0 : guide.hashCode())) * 31;
                String linkId = this.linkId;
                result = (result + (linkId == null ? 0 : linkId.hashCode())) * 31;
                String linkType = this.linkType;
                result = (result + (linkType == null ? 0 : linkType.hashCode())) * 31;
                String linkText = this.linkText;
                result = (result + (linkText == null ? 0 : linkText.hashCode())) * 31;
                CommunityEntity linkCommunity = this.linkCommunity;
                result = (result + (linkCommunity == null ? 0 : linkCommunity.hashCode())) * 31;
                Display display = this.display;
                result = (result + (display == null ? 0 : display.hashCode())) * 31;
                LinkEntity link = this.link;
                result = (result + (link == null ? 0 : link.hashCode())) * 31;
                String dspGamePackage = this.dspGamePackage;
                return result + (dspGamePackage != null ? dspGamePackage.hashCode() : 0);
            }

            public final String component6() {
                return this.linkId;
            }

            public final String component7() {
                return this.linkType;
            }

            public final String component8() {
                return this.linkText;
            }

            public final CommunityEntity component9() {
                return this.linkCommunity;
            }

            /**
             * New ContentTag from the given twelve values, with game and exposureEvent starting
             * null.
             */
            @NotNull
            public final ContentTag copy(@Nullable String id, @Nullable String title, @Nullable String image, @Nullable String addedContent, @Nullable Guide guide, @Nullable String linkId, @Nullable String linkType, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable LinkEntity link, @Nullable String dspGamePackage) {
                return new ContentTag(id, title, image, addedContent, guide, linkId, linkType, linkText, linkCommunity, display, link, dspGamePackage);
            }

            @Override
            @NotNull
            public String toString() {
                // The last label has no leading underscore, unlike the other labels, which matters
                // only when parsing the text.
                return "ContentTag(_id=" + this.id + ", _title=" + this.title + ", _image=" + this.image + ", _addedContent=" + this.addedContent + ", _guide=" + this.guide + ", _linkId=" + this.linkId + ", _linkType=" + this.linkType + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _link=" + this.link + ", dspGamePackage=" + this.dspGamePackage + ")";
            }

            /**
             * Wrapper for a single optional guide text. getText maps null to "", which hasGuide
             * reads as no guide.
             */
            public static final class Guide {
                @SerializedName("text")
                @Nullable
                private final String text;

                /**
                 * Any text is accepted, null included.
                 */
                public Guide(@Nullable String text) {
                    this.text = text;
                }

                @NotNull
                public final String getText() {
                    String text = this.text;
                    return text == null ? "" : text;
                }

                /**
                 * Bit 1 nulls the text; the no-argument constructor passes mask 1.
                 */
                public Guide(String text, int mask, DefaultConstructorMarker marker) {
                    this((mask & 1) != 0 ? null : text);
                }

                public Guide() {
                    this(null, 1, null);
                }

                /**
                 * Mask bit 1 set keeps the receiver's text; clear takes the argument.
                 */
                public static Guide copy$default(Guide guide, String text, int mask, Object marker) {
                    return guide.copy((mask & 1) != 0 ? guide.text : text);
                }

                public final String component1() {
                    return this.text;
                }

                @NotNull
                public final Guide copy(@Nullable String text) {
                    return new Guide(text);
                }

                @Override
                public boolean equals(@Nullable Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Guide)) {
                        return false;
                    }
                    // Compares raw text, so Guide(null) and Guide("") differ although both getText
                    // calls return "".
                    return Intrinsics.areEqual(this.text, ((Guide) other).text);
                }

                @Override
                public int hashCode() {
                    String text = this.text;
                    // null hashes to 0, and "".hashCode() is also 0, so Guide(null) and Guide("")
                    // share a hash while remaining unequal.
                    if (text == null) {
                        return 0;
                    }
                    return text.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    // Prints the raw text, so a missing guide text appears as null.
                    return "Guide(_text=" + this.text + ")";
                }
            }
        }

        /**
         * Pairs the main slide list with the sub-slide list; each getter returns a read-only empty
         * list for null.
         */
        public static final class Slides {
            @SerializedName("slide")
            @Nullable
            private final List<HomeSlide> slide;
            @SerializedName("sub_slide")
            @Nullable
            private final List<HomeSubSlide> subSlide;

            /**
             * Either list may be null.
             */
            public Slides(@Nullable List<HomeSlide> slide, @Nullable List<HomeSubSlide> subSlide) {
                this.slide = slide;
                this.subSlide = subSlide;
            }

            /**
             * Null maps to Kotlin's read-only empty list. A non-null list is returned itself.
             */
            @NotNull
            public final List<HomeSlide> getSlide() {
                List<HomeSlide> slide = this.slide;
                return slide == null ? CollectionsKt.emptyList() : slide;
            }

            /**
             * Same null handling as getSlide, independent of it.
             */
            @NotNull
            public final List<HomeSubSlide> getSubSlide() {
                List<HomeSubSlide> subSlide = this.subSlide;
                return subSlide == null ? CollectionsKt.emptyList() : subSlide;
            }

            /**
             * Bit 1 nulls slide and bit 2 nulls subSlide; mask 3 nulls both.
             */
            public Slides(List slide, List subSlide, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : slide, (mask & 2) != 0 ? null : subSlide);
            }

            public Slides() {
                this(null, null, 3, null);
            }

            /**
             * A set bit keeps the receiver's list and a clear bit takes the argument.
             */
            public static Slides copy$default(Slides slides, List slide, List subSlide, int mask, Object marker) {
                return slides.copy((mask & 1) != 0 ? slides.slide : slide, (mask & 2) != 0 ? slides.subSlide : subSlide);
            }

            public final List<HomeSlide> component1() {
                return this.slide;
            }

            public final List<HomeSubSlide> component2() {
                return this.subSlide;
            }

            @NotNull
            public final Slides copy(@Nullable List<HomeSlide> slide, @Nullable List<HomeSubSlide> subSlide) {
                return new Slides(slide, subSlide);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Slides)) {
                    return false;
                }
                Slides slides = (Slides) other;
                // Compares the raw lists, so a null list and an empty list are unequal.
                return Intrinsics.areEqual(this.slide, slides.slide) && Intrinsics.areEqual(this.subSlide, slides.subSlide);
            }

            /**
             * Computes slideHash * 31 + subSlideHash with null as 0. Example: both lists null
             * gives 0, and only subSlide set gives subSlide.hashCode().
             */
            @Override
            public int hashCode() {
                int slideHash;
                List<HomeSlide> slide = this.slide;
                int subSlideHash = 0;
                if (slide == null) {
                    slideHash = 0;
                } else {
                    slideHash = slide.hashCode();
                }
                int result = slideHash * 31;
                List<HomeSubSlide> subSlide = this.subSlide;
                if (subSlide != null) {
                    subSlideHash = subSlide.hashCode();
                }
                return result + subSlideHash;
            }

            @Override
            @NotNull
            public String toString() {
                return "Slides(_slide=" + this.slide + ", _subSlide=" + this.subSlide + ")";
            }
        }
    }

    /**
     * Four texts for a content card. Each getter maps null to "", and nothing else is derived from
     * them.
     */
    public static final class ContentCard {
        @SerializedName("img")
        @Nullable
        private final String img;
        @SerializedName("first_line_recommend")
        @Nullable
        private final String firstLineRecommend;
        @SerializedName("second_line_recommend")
        @Nullable
        private final String secondLineRecommend;
        @SerializedName("recommend_tag")
        @Nullable
        private final String recommendTag;

        /**
         * All four values may be null.
         */
        public ContentCard(@Nullable String img, @Nullable String firstLineRecommend, @Nullable String secondLineRecommend, @Nullable String recommendTag) {
            this.img = img;
            this.firstLineRecommend = firstLineRecommend;
            this.secondLineRecommend = secondLineRecommend;
            this.recommendTag = recommendTag;
        }

        @NotNull
        public final String getFirstLineRecommend() {
            String firstLineRecommend = this.firstLineRecommend;
            return firstLineRecommend == null ? "" : firstLineRecommend;
        }

        @NotNull
        public final String getImg() {
            String img = this.img;
            return img == null ? "" : img;
        }

        @NotNull
        public final String getRecommendTag() {
            String recommendTag = this.recommendTag;
            return recommendTag == null ? "" : recommendTag;
        }

        @NotNull
        public final String getSecondLineRecommend() {
            String secondLineRecommend = this.secondLineRecommend;
            return secondLineRecommend == null ? "" : secondLineRecommend;
        }

        /**
         * Bits 1, 2, 4 and 8 null img, firstLineRecommend, secondLineRecommend and recommendTag in
         * that order; 15 nulls all four.
         */
        public ContentCard(String img, String firstLineRecommend, String secondLineRecommend, String recommendTag, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : img, (mask & 2) != 0 ? null : firstLineRecommend, (mask & 4) != 0 ? null : secondLineRecommend, (mask & 8) != 0 ? null : recommendTag);
        }

        public ContentCard() {
            this(null, null, null, null, 15, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument.
         */
        public static ContentCard copy$default(ContentCard contentCard, String img, String firstLineRecommend, String secondLineRecommend, String recommendTag, int mask, Object marker) {
            return contentCard.copy((mask & 1) != 0 ? contentCard.img : img, (mask & 2) != 0 ? contentCard.firstLineRecommend : firstLineRecommend, (mask & 4) != 0 ? contentCard.secondLineRecommend : secondLineRecommend, (mask & 8) != 0 ? contentCard.recommendTag : recommendTag);
        }

        public final String component1() {
            return this.img;
        }

        public final String component2() {
            return this.firstLineRecommend;
        }

        public final String component3() {
            return this.secondLineRecommend;
        }

        public final String component4() {
            return this.recommendTag;
        }

        @NotNull
        public final ContentCard copy(@Nullable String img, @Nullable String firstLineRecommend, @Nullable String secondLineRecommend, @Nullable String recommendTag) {
            return new ContentCard(img, firstLineRecommend, secondLineRecommend, recommendTag);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContentCard)) {
                return false;
            }
            ContentCard contentCard = (ContentCard) other;
            // Raw comparison, so null and "" in any field make two cards unequal.
            return Intrinsics.areEqual(this.img, contentCard.img) && Intrinsics.areEqual(this.firstLineRecommend, contentCard.firstLineRecommend) && Intrinsics.areEqual(this.secondLineRecommend, contentCard.secondLineRecommend) && Intrinsics.areEqual(this.recommendTag, contentCard.recommendTag);
        }

        /**
         * Example: img "a" with the rest null gives 97 * 31^3 = 2889727, since 'a' hashes to 97
         * and each later null adds 0 before the next multiply.
         */
        @Override
        public int hashCode() {
            String img = this.img;
            int result = (img == null ? 0 : img.hashCode()) * 31;
            String firstLineRecommend = this.firstLineRecommend;
            result = (result + (firstLineRecommend == null ? 0 : firstLineRecommend.hashCode())) * 31;
            String secondLineRecommend = this.secondLineRecommend;
            result = (result + (secondLineRecommend == null ? 0 : secondLineRecommend.hashCode())) * 31;
            String recommendTag = this.recommendTag;
            return result + (recommendTag != null ? recommendTag.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "ContentCard(_img=" + this.img + ", _firstLineRecommend=" + this.firstLineRecommend + ", _secondLineRecommend=" + this.secondLineRecommend + ", _recommendTag=" + this.recommendTag + ")";
        }
    }

    /**
     * One entry of the page's component list. The link's type decides which payload a caller
     * should read, as getColumn shows for the column variants, while every other payload has a
     * plain getter that returns null when absent.
     */
    public static final class CustomsComponent {
        /**
         * getLink replaces a missing link with a new empty LinkEntity.
         */
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;
        /**
         * Plain column, and the fallback that getColumn returns for any link type not matched
         * there.
         */
        @SerializedName("link_column")
        @Nullable
        private final SubjectEntity linkColumn;
        @SerializedName("link_game")
        @Nullable
        private final GameEntity game;
        @SerializedName("link_column_collection")
        @Nullable
        private final CollectionModel linkColumnCollection;
        @SerializedName("link_game_list_collection")
        @Nullable
        private final CollectionModel linkGameListCollection;
        @SerializedName("link_content_card")
        @Nullable
        private final ContentCard contentCard;
        @SerializedName("link_column_test_v2")
        @Nullable
        private final HomeItemTestV2Entity homeItemTestV2;
        /**
         * No default: getLinkTopGameComments returns null, not an empty list, when the key is
         * missing.
         */
        @SerializedName("link_top_game_comment")
        @Nullable
        private final List<BravimexCommentEntity> linkTopGameComments;
        /**
         * Returned by getColumn when the link type is "qq_mini_game_column_detail".
         */
        @SerializedName("link_qq_mini_game_column_detail")
        @Nullable
        private final SubjectEntity qqMiniGameColumn;
        /**
         * Returned by getColumn when the link type is "wechat_game_column_detail".
         */
        @SerializedName("link_wechat_game_column_detail")
        @Nullable
        private final SubjectEntity wechatMiniGameColumn;
        /**
         * Returned by getColumn when the link type is "wechat_game_cpm_column_detail".
         */
        @SerializedName("link_wechat_game_cpm_column_detail")
        @Nullable
        private final SubjectEntity wechatMiniGameCPMColumn;
        /**
         * Filled from "link_common_collection"; the field name stays as it is.
         */
        @SerializedName("link_common_collection")
        @Nullable
        private final CollectionData linkSolvaTia;
        @SerializedName("link_qq_game_recently_played")
        @Nullable
        private final LinkRecentlyPlayed linkQqGameRecentlyPlayed;
        @SerializedName("link_accelerator_recently_played")
        @Nullable
        private final LinkRecentlyPlayed linkAcceleratorRecentlyPlayed;
        /**
         * Not returned by getColumn; read it through getLinkDspGameColumn.
         */
        @SerializedName("link_dsp_game_column")
        @Nullable
        private final SubjectEntity linkDspGameColumn;
        /**
         * Public, with no SerializedName key. Unlike the other such fields in this file, it is a
         * constructor parameter and takes part in equals, hashCode, copy and toString.
         */
        @Nullable
        public PKEntity linkPK;

        /**
         * Sixteen values in field order, linkPK last. Any of them may be null.
         */
        public CustomsComponent(@Nullable LinkEntity link, @Nullable SubjectEntity linkColumn, @Nullable GameEntity game, @Nullable CollectionModel linkColumnCollection, @Nullable CollectionModel linkGameListCollection, @Nullable ContentCard contentCard, @Nullable HomeItemTestV2Entity homeItemTestV2, @Nullable List<BravimexCommentEntity> linkTopGameComments, @Nullable SubjectEntity qqMiniGameColumn, @Nullable SubjectEntity wechatMiniGameColumn, @Nullable SubjectEntity wechatMiniGameCPMColumn, @Nullable CollectionData linkSolvaTia, @Nullable LinkRecentlyPlayed linkQqGameRecentlyPlayed, @Nullable LinkRecentlyPlayed linkAcceleratorRecentlyPlayed, @Nullable SubjectEntity linkDspGameColumn, @Nullable PKEntity linkPK) {
            this.link = link;
            this.linkColumn = linkColumn;
            this.game = game;
            this.linkColumnCollection = linkColumnCollection;
            this.linkGameListCollection = linkGameListCollection;
            this.contentCard = contentCard;
            this.homeItemTestV2 = homeItemTestV2;
            this.linkTopGameComments = linkTopGameComments;
            this.qqMiniGameColumn = qqMiniGameColumn;
            this.wechatMiniGameColumn = wechatMiniGameColumn;
            this.wechatMiniGameCPMColumn = wechatMiniGameCPMColumn;
            this.linkSolvaTia = linkSolvaTia;
            this.linkQqGameRecentlyPlayed = linkQqGameRecentlyPlayed;
            this.linkAcceleratorRecentlyPlayed = linkAcceleratorRecentlyPlayed;
            this.linkDspGameColumn = linkDspGameColumn;
            this.linkPK = linkPK;
        }

        /**
         * Returned without a default, null included.
         */
        @Nullable
        public final CollectionData getLinkSolvaTia() {
            return this.linkSolvaTia;
        }

        @Nullable
        public final SubjectEntity getLinkDspGameColumn() {
            return this.linkDspGameColumn;
        }

        @Nullable
        public final CollectionModel getLinkGameListCollection() {
            return this.linkGameListCollection;
        }

        @Nullable
        public final PKEntity getLinkPK() {
            return this.linkPK;
        }

        @Nullable
        public final LinkRecentlyPlayed getLinkQqGameRecentlyPlayed() {
            return this.linkQqGameRecentlyPlayed;
        }

        /**
         * Null is passed through, so callers must check it before iterating.
         */
        @Nullable
        public final List<BravimexCommentEntity> getLinkTopGameComments() {
            return this.linkTopGameComments;
        }

        @Nullable
        public final SubjectEntity getQqMiniGameColumn() {
            return this.qqMiniGameColumn;
        }

        @Nullable
        public final SubjectEntity getWechatMiniGameCPMColumn() {
            return this.wechatMiniGameCPMColumn;
        }

        @Nullable
        public final SubjectEntity getWechatMiniGameColumn() {
            return this.wechatMiniGameColumn;
        }

        /**
         * Because linkPK is part of equals and hashCode, changing it changes both. A component
         * stored in a hash-based set or map becomes hard to find after this call.
         */
        public final void setLinkPK(@Nullable PKEntity linkPK) {
            this.linkPK = linkPK;
        }

        /**
         * No default object; a null content card stays null.
         */
        @Nullable
        public final ContentCard getContentCard() {
            return this.contentCard;
        }

        @Nullable
        public final GameEntity getGame() {
            return this.game;
        }

        // Picks the column matching the link type, falling back to the plain column
        @Nullable
        public final SubjectEntity getColumn() {
            // getLink() never returns null, but the shown code still allows the link type to be
            // null.
            String type = getLink().getType();
            // The check is needed because a switch on a null String throws NullPointerException.
            if (type != null) {
                switch (type) {
                    // Example: a type of "wechat_game_column_detail" returns wechatMiniGameColumn
                    // even if it is null, without trying linkColumn.
                    case "wechat_game_column_detail":
                        return this.wechatMiniGameColumn;
                    case "qq_mini_game_column_detail":
                        return this.qqMiniGameColumn;
                    case "wechat_game_cpm_column_detail":
                        return this.wechatMiniGameCPMColumn;
                    default:
                        break;
                }
            }
            // Any other type, including "" and "dsp_game_column", returns linkColumn.
            return this.linkColumn;
        }

        @Nullable
        public final HomeItemTestV2Entity getHomeItemTestV2() {
            return this.homeItemTestV2;
        }

        /**
         * Returns a new LinkEntity on each call when the field is null. That object is never
         * stored, so setting values on it has no lasting effect.
         */
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity link = this.link;
            return link == null
                    ? new LinkEntity() : link;
        }

        /**
         * Returned without a default, null included.
         */
        @Nullable
        public final LinkRecentlyPlayed getLinkAcceleratorRecentlyPlayed() {
            return this.linkAcceleratorRecentlyPlayed;
        }

        @Nullable
        public final SubjectEntity getLinkColumn() {
            return this.linkColumn;
        }

        @Nullable
        public final CollectionModel getLinkColumnCollection() {
            return this.linkColumnCollection;
        }

        /**
         * Sixteen mask bits in constructor order, 1 link through 32768 linkPK. Example: mask 1
         * nulls only link, making getLink return an empty LinkEntity.
         */
        public CustomsComponent(LinkEntity link, SubjectEntity linkColumn, GameEntity game, CollectionModel linkColumnCollection, CollectionModel linkGameListCollection, ContentCard contentCard, HomeItemTestV2Entity homeItemTestV2, List linkTopGameComments, SubjectEntity qqMiniGameColumn, SubjectEntity wechatMiniGameColumn, SubjectEntity wechatMiniGameCPMColumn, CollectionData linkSolvaTia, LinkRecentlyPlayed linkQqGameRecentlyPlayed, LinkRecentlyPlayed linkAcceleratorRecentlyPlayed, SubjectEntity linkDspGameColumn, PKEntity linkPK, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : link, (mask & 2) != 0 ? null : linkColumn, (mask & 4) != 0 ? null : game, (mask & 8) != 0 ? null : linkColumnCollection, (mask & 16) != 0 ? null : linkGameListCollection, (mask & 32) != 0 ? null : contentCard, (mask & 64) != 0 ? null : homeItemTestV2, (mask & 128) != 0 ? null : linkTopGameComments, (mask & 256) != 0 ? null : qqMiniGameColumn, (mask & 512) != 0 ? null : wechatMiniGameColumn, (mask & 1024) != 0 ? null : wechatMiniGameCPMColumn, (mask & 2048) != 0 ? null : linkSolvaTia, (mask & 4096) != 0 ? null : linkQqGameRecentlyPlayed, (mask & 8192) != 0 ? null : linkAcceleratorRecentlyPlayed, (mask & 16384) != 0 ? null : linkDspGameColumn, (mask & 32768) != 0 ? null : linkPK);
        }

        /**
         * 65535 sets all sixteen bits, so every field starts null.
         */
        public CustomsComponent() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument, including
         * linkPK in the top bit.
         */
        public static CustomsComponent copy$default(CustomsComponent component, LinkEntity link, SubjectEntity linkColumn, GameEntity game, CollectionModel linkColumnCollection, CollectionModel linkGameListCollection, ContentCard contentCard, HomeItemTestV2Entity homeItemTestV2, List linkTopGameComments, SubjectEntity qqMiniGameColumn, SubjectEntity wechatMiniGameColumn, SubjectEntity wechatMiniGameCPMColumn, CollectionData linkSolvaTia, LinkRecentlyPlayed linkQqGameRecentlyPlayed, LinkRecentlyPlayed linkAcceleratorRecentlyPlayed, SubjectEntity linkDspGameColumn, PKEntity linkPK, int mask, Object marker) {
            return component.copy((mask & 1) != 0 ? component.link : link, (mask & 2) != 0 ? component.linkColumn : linkColumn, (mask & 4) != 0 ? component.game : game, (mask & 8) != 0 ? component.linkColumnCollection : linkColumnCollection, (mask & 16) != 0 ? component.linkGameListCollection : linkGameListCollection, (mask & 32) != 0 ? component.contentCard : contentCard, (mask & 64) != 0 ? component.homeItemTestV2 : homeItemTestV2, (mask & 128) != 0 ? component.linkTopGameComments : linkTopGameComments, (mask & 256) != 0 ? component.qqMiniGameColumn : qqMiniGameColumn, (mask & 512) != 0 ? component.wechatMiniGameColumn : wechatMiniGameColumn, (mask & 1024) != 0 ? component.wechatMiniGameCPMColumn : wechatMiniGameCPMColumn, (mask & 2048) != 0 ? component.linkSolvaTia : linkSolvaTia, (mask & 4096) != 0 ? component.linkQqGameRecentlyPlayed : linkQqGameRecentlyPlayed, (mask & 8192) != 0 ? component.linkAcceleratorRecentlyPlayed : linkAcceleratorRecentlyPlayed, (mask & 16384) != 0 ? component.linkDspGameColumn : linkDspGameColumn, (mask & 32768) != 0 ? component.linkPK : linkPK);
        }

        /**
         * Raw link, possibly null, unlike getLink, which never returns null.
         */
        public final LinkEntity component1() {
            return this.link;
        }

        @Nullable
        public final SubjectEntity component10() {
            return this.wechatMiniGameColumn;
        }

        @Nullable
        public final SubjectEntity component11() {
            return this.wechatMiniGameCPMColumn;
        }

        @Nullable
        public final CollectionData component12() {
            return this.linkSolvaTia;
        }

        @Nullable
        public final LinkRecentlyPlayed component13() {
            return this.linkQqGameRecentlyPlayed;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CustomsComponent)) {
                return false;
            }
            CustomsComponent component = (CustomsComponent) other;
            // Compares all sixteen raw fields, linkPK included.
            return Intrinsics.areEqual(this.link, component.link) && Intrinsics.areEqual(this.linkColumn, component.linkColumn) && Intrinsics.areEqual(this.game, component.game) && Intrinsics.areEqual(this.linkColumnCollection, component.linkColumnCollection) && Intrinsics.areEqual(this.linkGameListCollection, component.linkGameListCollection) && Intrinsics.areEqual(this.contentCard, component.contentCard) && Intrinsics.areEqual(this.homeItemTestV2, component.homeItemTestV2) && Intrinsics.areEqual(this.linkTopGameComments, component.linkTopGameComments) && Intrinsics.areEqual(this.qqMiniGameColumn, component.qqMiniGameColumn) && Intrinsics.areEqual(this.wechatMiniGameColumn, component.wechatMiniGameColumn) && Intrinsics.areEqual(this.wechatMiniGameCPMColumn, component.wechatMiniGameCPMColumn) && Intrinsics.areEqual(this.linkSolvaTia, component.linkSolvaTia) && Intrinsics.areEqual(this.linkQqGameRecentlyPlayed, component.linkQqGameRecentlyPlayed) && Intrinsics.areEqual(this.linkAcceleratorRecentlyPlayed, component.linkAcceleratorRecentlyPlayed) && Intrinsics.areEqual(this.linkDspGameColumn, component.linkDspGameColumn) && Intrinsics.areEqual(this.linkPK, component.linkPK);
        }

        @Nullable
        public final LinkRecentlyPlayed component14() {
            return this.linkAcceleratorRecentlyPlayed;
        }

        @Nullable
        public final SubjectEntity component15() {
            return this.linkDspGameColumn;
        }

        @Nullable
        public final PKEntity component16() {
            return this.linkPK;
        }

        /**
         * 31-fold over sixteen fields with null as 0. Example: only linkPK set gives
         * linkPK.hashCode().
         */
        @Override
        public int hashCode() {
            LinkEntity link = this.link;
            int result = (link == null ? 0 : link.hashCode()) * 31;
            SubjectEntity linkColumn = this.linkColumn;
            result = (result + (linkColumn == null ? 0 : linkColumn.hashCode())) * 31;
            GameEntity game = this.game;
            result = (result + (game == null ? 0 : game.hashCode())) * 31;
            CollectionModel linkColumnCollection = this.linkColumnCollection;
            result = (result + (linkColumnCollection == null ? 0 : linkColumnCollection.hashCode())) * 31;
            CollectionModel linkGameListCollection = this.linkGameListCollection;
            result = (result + (linkGameListCollection == null ? 0 : linkGameListCollection.hashCode())) * 31;
            ContentCard contentCard = this.contentCard;
            result = (result + (contentCard == null ? 0 : contentCard.hashCode())) * 31;
            HomeItemTestV2Entity homeItemTestV2 = this.homeItemTestV2;
            result = (result + (homeItemTestV2 == null ? 0 : homeItemTestV2.hashCode())) * 31;
            List<BravimexCommentEntity> linkTopGameComments = this.linkTopGameComments;
            result = (result + (linkTopGameComments == null ? 0 : linkTopGameComments.hashCode())) * 31;
            SubjectEntity qqMiniGameColumn = this.qqMiniGameColumn;
            result = (result + (qqMiniGameColumn == null ? 0 : qqMiniGameColumn.hashCode())) * 31;
            SubjectEntity wechatMiniGameColumn = this.wechatMiniGameColumn;
            result = (result + (wechatMiniGameColumn == null ? 0 : wechatMiniGameColumn.hashCode())) * 31;
            SubjectEntity wechatMiniGameCPMColumn = this.wechatMiniGameCPMColumn;
            result = (result + (wechatMiniGameCPMColumn == null ? 0 : wechatMiniGameCPMColumn.hashCode())) * 31;
            CollectionData linkSolvaTia = this.linkSolvaTia;
            result = (result + (linkSolvaTia == null ? 0 : linkSolvaTia.hashCode())) * 31;
            LinkRecentlyPlayed linkQqGameRecentlyPlayed = this.linkQqGameRecentlyPlayed;
            result = (result + (linkQqGameRecentlyPlayed == null ? 0 : linkQqGameRecentlyPlayed.hashCode())) * 31;
            LinkRecentlyPlayed linkAcceleratorRecentlyPlayed = this.linkAcceleratorRecentlyPlayed;
            result = (result + (linkAcceleratorRecentlyPlayed == null ? 0 : linkAcceleratorRecentlyPlayed.hashCode())) * 31;
            SubjectEntity linkDspGameColumn = this.linkDspGameColumn;
            result = (result + (linkDspGameColumn == null ? 0 : linkDspGameColumn.hashCode())) * 31;
            PKEntity linkPK = this.linkPK;
            return result + (linkPK != null ? linkPK.hashCode() : 0);
        }

        @Nullable
        public final SubjectEntity component2() {
            return this.linkColumn;
        }

        @Nullable
        public final GameEntity component3() {
            return this.game;
        }

        @Nullable
        public final CollectionModel component4() {
            return this.linkColumnCollection;
        }

        @Nullable
        public final CollectionModel component5() {
            return this.linkGameListCollection;
        }

        @Nullable
        public final ContentCard component6() {
            return this.contentCard;
        }

        @Nullable
        public final HomeItemTestV2Entity component7() {
            return this.homeItemTestV2;
        }

        @Nullable
        public final List<BravimexCommentEntity> component8() {
            return this.linkTopGameComments;
        }

        @Nullable
        public final SubjectEntity component9() {
            return this.qqMiniGameColumn;
        }

        /**
         * Copies linkPK like any other field, unlike the client-side fields of the item classes,
         * which copy leaves behind.
         */
        @NotNull
        public final CustomsComponent copy(@Nullable LinkEntity link, @Nullable SubjectEntity linkColumn, @Nullable GameEntity game, @Nullable CollectionModel linkColumnCollection, @Nullable CollectionModel linkGameListCollection, @Nullable ContentCard contentCard, @Nullable HomeItemTestV2Entity homeItemTestV2, @Nullable List<BravimexCommentEntity> linkTopGameComments, @Nullable SubjectEntity qqMiniGameColumn, @Nullable SubjectEntity wechatMiniGameColumn, @Nullable SubjectEntity wechatMiniGameCPMColumn, @Nullable CollectionData linkSolvaTia, @Nullable LinkRecentlyPlayed linkQqGameRecentlyPlayed, @Nullable LinkRecentlyPlayed linkAcceleratorRecentlyPlayed, @Nullable SubjectEntity linkDspGameColumn, @Nullable PKEntity linkPK) {
            return new CustomsComponent(link, linkColumn, game, linkColumnCollection, linkGameListCollection, contentCard, homeItemTestV2, linkTopGameComments, qqMiniGameColumn, wechatMiniGameColumn, wechatMiniGameCPMColumn, linkSolvaTia, linkQqGameRecentlyPlayed, linkAcceleratorRecentlyPlayed, linkDspGameColumn, linkPK);
        }

        @Override
        @NotNull
        public String toString() {
            return "CustomsComponent(_link=" + this.link + ", linkColumn=" + this.linkColumn + ", game=" + this.game + ", linkColumnCollection=" + this.linkColumnCollection + ", linkGameListCollection=" + this.linkGameListCollection + ", contentCard=" + this.contentCard + ", homeItemTestV2=" + this.homeItemTestV2 + ", linkTopGameComments=" + this.linkTopGameComments + ", qqMiniGameColumn=" + this.qqMiniGameColumn + ", wechatMiniGameColumn=" + this.wechatMiniGameColumn + ", wechatMiniGameCPMColumn=" + this.wechatMiniGameCPMColumn + ", linkSolvaTia=" + this.linkSolvaTia + ", linkQqGameRecentlyPlayed=" + this.linkQqGameRecentlyPlayed + ", linkAcceleratorRecentlyPlayed=" + this.linkAcceleratorRecentlyPlayed + ", linkDspGameColumn=" + this.linkDspGameColumn + ", linkPK=" + this.linkPK + ")";
        }
    }

    /**
     * Column settings: display flags, an order flag and two Integer values. It has no getters, so
     * its values are reached through component1 to component8, and every Boolean or Integer may be
     * null.
     */
    public static final class LinkColumn {
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("name")
        @Nullable
        private final String name;
        /**
         * Boxed Boolean, so null means the key was absent. No false default is applied, because no
         * getter exists.
         */
        @SerializedName("show_name")
        @Nullable
        private final Boolean showName;
        @SerializedName("show_star")
        @Nullable
        private final Boolean showStar;
        @SerializedName("show_download")
        @Nullable
        private final Boolean showDownload;
        /**
         * A Boolean, not a sort key. Read it through component6, which may return null.
         */
        @SerializedName("order")
        @Nullable
        private final Boolean order;
        /**
         * Nullable Integer read through component7. No default is applied.
         */
        @SerializedName("more")
        @Nullable
        private final Integer more;
        @SerializedName("list")
        @Nullable
        private final Integer list;

        /**
         * Eight values in field order, null allowed.
         */
        public LinkColumn(@Nullable String id, @Nullable String name, @Nullable Boolean showName, @Nullable Boolean showStar, @Nullable Boolean showDownload, @Nullable Boolean order, @Nullable Integer more, @Nullable Integer list) {
            this.id = id;
            this.name = name;
            this.showName = showName;
            this.showStar = showStar;
            this.showDownload = showDownload;
            this.order = order;
            this.more = more;
            this.list = list;
        }

        /**
         * Bits 1 through 128 null the eight fields in order; 255 nulls all of them.
         */
        public LinkColumn(String id, String name, Boolean showName, Boolean showStar, Boolean showDownload, Boolean order, Integer more, Integer list, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : showName, (mask & 8) != 0 ? null : showStar, (mask & 16) != 0 ? null : showDownload, (mask & 32) != 0 ? null : order, (mask & 64) != 0 ? null : more, (mask & 128) != 0 ? null : list);
        }

        public LinkColumn() {
            this(null, null, null, null, null, null, null, null, 255, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument.
         */
        public static LinkColumn copy$default(LinkColumn linkColumn, String id, String name, Boolean showName, Boolean showStar, Boolean showDownload, Boolean order, Integer more, Integer list, int mask, Object marker) {
            return linkColumn.copy((mask & 1) != 0 ? linkColumn.id : id, (mask & 2) != 0 ? linkColumn.name : name, (mask & 4) != 0 ? linkColumn.showName : showName, (mask & 8) != 0 ? linkColumn.showStar : showStar, (mask & 16) != 0 ? linkColumn.showDownload : showDownload, (mask & 32) != 0 ? linkColumn.order : order, (mask & 64) != 0 ? linkColumn.more : more, (mask & 128) != 0 ? linkColumn.list : list);
        }

        /**
         * Raw positional accessors are the only readers: component1 id through component8 list.
         */
        public final String component1() {
            return this.id;
        }

        public final String component2() {
            return this.name;
        }

        public final Boolean component3() {
            return this.showName;
        }

        public final Boolean component4() {
            return this.showStar;
        }

        public final Boolean component5() {
            return this.showDownload;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkColumn)) {
                return false;
            }
            LinkColumn linkColumn = (LinkColumn) other;
            // Raw comparison: a null flag and a false flag are unequal.
            return Intrinsics.areEqual(this.id, linkColumn.id) && Intrinsics.areEqual(this.name, linkColumn.name) && Intrinsics.areEqual(this.showName, linkColumn.showName) && Intrinsics.areEqual(this.showStar, linkColumn.showStar) && Intrinsics.areEqual(this.showDownload, linkColumn.showDownload) && Intrinsics.areEqual(this.order, linkColumn.order) && Intrinsics.areEqual(this.more, linkColumn.more) && Intrinsics.areEqual(this.list, linkColumn.list);
        }

        public final Boolean component6() {
            return this.order;
        }

        public final Integer component7() {
            return this.more;
        }

        public final Integer component8() {
            return this.list;
        }

        /**
         * Boolean.hashCode is 1231 for true and 1237 for false. Example: showName true with all
         * else null gives 1231 * 31^5, wrapping in int arithmetic.
         */
        @Override
        public int hashCode() {
            String id = this.id;
            int result = (id == null ? 0 : id.hashCode()) * 31;
            String name = this.name;
            result = (result + (name == null ? 0 : name.hashCode())) * 31;
            Boolean showName = this.showName;
            result = (result + (showName == null ? 0 : showName.hashCode())) * 31;
            Boolean showStar = this.showStar;
            result = (result + (showStar == null ? 0 : showStar.hashCode())) * 31;
            Boolean showDownload = this.showDownload;
            result = (result + (showDownload == null ? 0 : showDownload.hashCode())) * 31;
            Boolean order = this.order;
            result = (result + (order == null ? 0 : order.hashCode())) * 31;
            Integer more = this.more;
            result = (result + (more == null ? 0 : more.hashCode())) * 31;
            Integer list = this.list;
            return result + (list != null ? list.hashCode() : 0);
        }

        @NotNull
        public final LinkColumn copy(@Nullable String id, @Nullable String name, @Nullable Boolean showName, @Nullable Boolean showStar, @Nullable Boolean showDownload, @Nullable Boolean order, @Nullable Integer more, @Nullable Integer list) {
            return new LinkColumn(id, name, showName, showStar, showDownload, order, more, list);
        }

        @Override
        @NotNull
        public String toString() {
            return "LinkColumn(_id=" + this.id + ", _name=" + this.name + ", _showName=" + this.showName + ", _showStar=" + this.showStar + ", _showDownload=" + this.showDownload + ", _order=" + this.order + ", _more=" + this.more + ", _list=" + this.list + ")";
        }
    }

    /**
     * A collection with a style, a StyleSetting, content items and a platform tag. getSubjectType
     * turns the platform into a SubjectData.SubjectType.
     */
    public static final class CollectionModel {
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("name")
        @Nullable
        private final String name;
        @SerializedName("style")
        @Nullable
        private final String style;
        @SerializedName("style_setting")
        @Nullable
        private final StyleSetting styleSetting;
        /**
         * Not final: setData replaces the content list after parsing.
         */
        @SerializedName("data")
        @Nullable
        private List<CollectionContent> data;
        /**
         * Raw platform tag. Exactly "qq_mini" and "wechat_mini" are recognized; any other value,
         * null included, counts as normal.
         */
        @SerializedName("game_platform")
        @Nullable
        private final String gamePlatform;
        @SerializedName("explain")
        @Nullable
        private final String explain;

        public CollectionModel(@Nullable String id, @Nullable String name, @Nullable String style, @Nullable StyleSetting styleSetting, @Nullable List<CollectionContent> data, @Nullable String gamePlatform, @Nullable String explain) {
            this.id = id;
            this.name = name;
            this.style = style;
            this.styleSetting = styleSetting;
            this.data = data;
            this.gamePlatform = gamePlatform;
            this.explain = explain;
        }

        /**
         * Null maps to a read-only empty list; a non-null list is returned itself.
         */
        @NotNull
        public final List<CollectionContent> getData() {
            List<CollectionContent> data = this.data;
            return data == null ? CollectionsKt.emptyList() : data;
        }

        @NotNull
        public final String getExplain() {
            String explain = this.explain;
            return explain == null ? "" : explain;
        }

        @NotNull
        public final String getGamePlatform() {
            String gamePlatform = this.gamePlatform;
            return gamePlatform == null ? "" : gamePlatform;
        }

        @NotNull
        public final String getId() {
            String id = this.id;
            return id == null ? "" : id;
        }

        @NotNull
        public final String getName() {
            String name = this.name;
            return name == null ? "" : name;
        }

        @NotNull
        public final String getStyle() {
            String style = this.style;
            return style == null ? "" : style;
        }

        /**
         * Mask 31 nulls all five settings, so the default reports size 0, rowsNum 0, hideName
         * false, rightTop "" and an empty rightTopLink. It is rebuilt on each call when the field
         * is null.
         */
        @NotNull
        public final StyleSetting getStyleSetting() {
            StyleSetting styleSetting = this.styleSetting;
            return styleSetting == null ? new StyleSetting(null, null, null, null, null, 31, null) : styleSetting;
        }

        /**
         * The QQ check runs first, then WeChat. Example: "wechat_mini" gives WECHAT_GAME, while
         * "", "qq" or a null platform gives NORMAL.
         */
        @NotNull
        public final SubjectData.SubjectType getSubjectType() {
            return isQqMiniGame() ? SubjectData.SubjectType.QQ_GAME
                    : isWechatMiniGame() ? SubjectData.SubjectType.WECHAT_GAME : SubjectData.SubjectType.NORMAL;
        }

        /**
         * Case-sensitive exact match, so "QQ_MINI" gives false.
         */
        public final boolean isQqMiniGame() {
            return Intrinsics.areEqual(getGamePlatform(), "qq_mini");
        }

        /**
         * Exact match on "wechat_mini"; a null platform reads as "" and gives false.
         */
        public final boolean isWechatMiniGame() {
            return Intrinsics.areEqual(getGamePlatform(), "wechat_mini");
        }

        /**
         * Replaces the list reference. Because data takes part in equals and hashCode, the hash
         * changes with it.
         */
        public final void setData(@NotNull List<CollectionContent> value) {
            this.data = value;
        }

        /**
         * Seven mask bits in constructor order, 1 id through 64 explain; 127 nulls all seven.
         */
        public CollectionModel(String id, String name, String style, StyleSetting styleSetting, List data, String gamePlatform, String explain, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : style, (mask & 8) != 0 ? null : styleSetting, (mask & 16) != 0 ? null : data, (mask & 32) != 0 ? null : gamePlatform, (mask & 64) != 0 ? null : explain);
        }

        public CollectionModel() {
            this(null, null, null, null, null, null, null, 127, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument.
         */
        public static CollectionModel copy$default(CollectionModel collection, String id, String name, String style, StyleSetting styleSetting, List data, String gamePlatform, String explain, int mask, Object marker) {
            return collection.copy((mask & 1) != 0 ? collection.id : id, (mask & 2) != 0 ? collection.name : name, (mask & 4) != 0 ? collection.style : style, (mask & 8) != 0 ? collection.styleSetting : styleSetting, (mask & 16) != 0 ? collection.data : data, (mask & 32) != 0 ? collection.gamePlatform : gamePlatform, (mask & 64) != 0 ? collection.explain : explain);
        }

        public final String component1() {
            return this.id;
        }

        public final String component2() {
            return this.name;
        }

        public final String component3() {
            return this.style;
        }

        public final StyleSetting component4() {
            return this.styleSetting;
        }

        public final List<CollectionContent> component5() {
            return this.data;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CollectionModel)) {
                return false;
            }
            CollectionModel collection = (CollectionModel) other;
            // Compares the raw content list, whose elements compare through
            // CollectionContent.equals.
            return Intrinsics.areEqual(this.id, collection.id) && Intrinsics.areEqual(this.name, collection.name) && Intrinsics.areEqual(this.style, collection.style) && Intrinsics.areEqual(this.styleSetting, collection.styleSetting) && Intrinsics.areEqual(this.data, collection.data) && Intrinsics.areEqual(this.gamePlatform, collection.gamePlatform) && Intrinsics.areEqual(this.explain, collection.explain);
        }

        public final String component6() {
            return this.gamePlatform;
        }

        public final String component7() {
            return this.explain;
        }

        @NotNull
        public final CollectionModel copy(@Nullable String id, @Nullable String name, @Nullable String style, @Nullable StyleSetting styleSetting, @Nullable List<CollectionContent> data, @Nullable String gamePlatform, @Nullable String explain) {
            return new CollectionModel(id, name, style, styleSetting, data, gamePlatform, explain);
        }

        /**
         * 31-fold over seven raw fields with null as 0. With only explain set, the result is
         * explain.hashCode().
         */
        @Override
        public int hashCode() {
            String id = this.id;
            int result = (id == null ? 0 : id.hashCode()) * 31;
            String name = this.name;
            result = (result + (name == null ? 0 : name.hashCode())) * 31;
            String style = this.style;
            result = (result + (style == null ? 0 : style.hashCode())) * 31;
            StyleSetting styleSetting = this.styleSetting;
            result = (result + (styleSetting == null ? 0 : styleSetting.hashCode())) * 31;
            List<CollectionContent> data = this.data;
            result = (result + (data == null ? 0 : data.hashCode())) * 31;
            String gamePlatform = this.gamePlatform;
            result = (result + (gamePlatform == null ? 0 : gamePlatform.hashCode())) * 31;
            String explain = this.explain;
            return result + (explain != null ? explain.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "CollectionModel(_id=" + this.id + ", _name=" + this.name + ", _style=" + this.style + ", _styleSetting=" + this.styleSetting + ", _data=" + this.data + ", _gamePlatform=" + this.gamePlatform + ", _explain=" + this.explain + ")";
        }

        /**
         * One content item of a collection. Its games are passed through
         * RegionSettingHelper.filterGameEntities before callers see them, and the filtered list is
         * cached in filteredGames.
         */
        public static final class CollectionContent {
            /**
             * Public cache for the filtered games. Assigning null makes the next getGames call
             * filter the raw games again, and any list assigned here is returned as is.
             */
            @Nullable
            public List<GameEntity> filteredGames;
            @SerializedName("_id")
            @Nullable
            private final String id;
            /**
             * Position value as sent; getSeq maps null to 0, so a missing seq sorts like 0.
             */
            @SerializedName("_seq")
            @Nullable
            private final Integer seq;
            @SerializedName("image")
            @Nullable
            private final String image;
            @SerializedName("title")
            @Nullable
            private final String title;
            @SerializedName("intro")
            @Nullable
            private final String intro;
            @SerializedName("ad_icon_active")
            @Nullable
            private final Boolean adIconActive;
            /**
             * Raw games as parsed, or the filtered list after setGames. Gson writes this field
             * directly, bypassing setGames, so a freshly parsed item holds unfiltered games here.
             */
            @SerializedName("games")
            @Nullable
            private List<GameEntity> games;
            @SerializedName("user")
            @Nullable
            private final User user;
            @SerializedName("count")
            @Nullable
            private final Count count;
            /**
             * Boxed Long; getTime returns 0L when it is missing.
             */
            @SerializedName("time")
            @Nullable
            private final Long time;
            @SerializedName("stamp")
            @Nullable
            private final String stamp;
            @SerializedName("style")
            @Nullable
            private final String style;
            @SerializedName("tags")
            @Nullable
            private final List<TagInfoEntity> tags;
            /**
             * Not final and outside the constructor, so only direct field assignment, such as
             * Gson's, sets it. It is left out of equals, hashCode, copy and toString.
             */
            @SerializedName("type")
            @Nullable
            private String type;
            /**
             * Like type, outside the constructor and ignored by equals, hashCode, copy and
             * toString. getExtraData returns null when absent.
             */
            @SerializedName("extra_data")
            @Nullable
            private GameSubjectData extraData;

            /**
             * Thirteen values in field order. filteredGames, type and extraData are not parameters
             * and start null.
             */
            public CollectionContent(@Nullable String id, @Nullable Integer seq, @Nullable String image, @Nullable String title, @Nullable String intro, @Nullable Boolean adIconActive, @Nullable List<GameEntity> games, @Nullable User user, @Nullable Count count, @Nullable Long time, @Nullable String stamp, @Nullable String style, @Nullable List<TagInfoEntity> tags) {
                this.id = id;
                this.seq = seq;
                this.image = image;
                this.title = title;
                this.intro = intro;
                this.adIconActive = adIconActive;
                this.games = games;
                this.user = user;
                this.count = count;
                this.time = time;
                this.stamp = stamp;
                this.style = style;
                this.tags = tags;
            }

            /**
             * Null maps to a read-only empty list.
             */
            @NotNull
            public final List<TagInfoEntity> getTags() {
                List<TagInfoEntity> tags = this.tags;
                return tags == null ? CollectionsKt.emptyList() : tags;
            }

            /**
             * Unboxes time, with null read as 0L. Nothing here gives the number a unit.
             */
            public final long getTime() {
                Long time = this.time;
                return time != null ? time.longValue() : 0L;
            }

            @NotNull
            public final String getTitle() {
                String title = this.title;
                return title == null ? "" : title;
            }

            /**
             * Mask 7 nulls id, name and icon, so the default user's isValid is false. It is
             * rebuilt on each call when the field is null.
             */
            @NotNull
            public final User getUser() {
                User user = this.user;
                return user == null ? new User(null, null, null, 7, null) : user;
            }

            // Stores the filtered list as both the raw and the cached games
            public final void setGames(@NotNull List<GameEntity> value) {
                // The chained assignment stores one filtered list object in both fields. equals
                // and hashCode, which read games, see filtered data after this call, and the
                // unfiltered input is not kept.
                this.games = this.filteredGames = RegionSettingHelper.filterGameEntities(value);
            }

            /**
             * Null reads as false.
             */
            public final boolean getAdIconActive() {
                Boolean adIconActive = this.adIconActive;
                return adIconActive != null ? adIconActive.booleanValue() : false;
            }

            /**
             * Mask 1023 nulls all ten counters, so every count getter on the default returns 0.
             */
            @NotNull
            public final Count getCount() {
                Count count = this.count;
                return count == null ? new Count(null, null, null, null, null, null, null, null, null, null, 1023, null) : count;
            }

            // Filters the raw games on first access and caches the result
            @NotNull
            public final List<GameEntity> getGames() {
                // The filter runs at most once per cache fill. Later calls return the same list
                // object until filteredGames is cleared or setGames replaces it.
                List filteredGames = this.filteredGames;
                if (filteredGames == null) {
                    filteredGames = RegionSettingHelper.filterGameEntities(this.games);
                    this.filteredGames = filteredGames;
                }
                return filteredGames;
            }

            @NotNull
            public final String getId() {
                String id = this.id;
                return id == null ? "" : id;
            }

            @NotNull
            public final String getImage() {
                String image = this.image;
                return image == null ? "" : image;
            }

            @NotNull
            public final String getIntro() {
                String intro = this.intro;
                return intro == null ? "" : intro;
            }

            /**
             * Unboxes seq, with null read as 0.
             */
            public final int getSeq() {
                Integer seq = this.seq;
                return seq != null ? seq.intValue() : 0;
            }

            @NotNull
            public final String getStamp() {
                String stamp = this.stamp;
                return stamp == null ? "" : stamp;
            }

            @NotNull
            public final String getStyle() {
                String style = this.style;
                return style == null ? "" : style;
            }

            /**
             * Null maps to "", which is also the value for any item built through the
             * constructors.
             */
            @NotNull
            public final String getType() {
                String type = this.type;
                return type == null ? "" : type;
            }

            @Nullable
            public final GameSubjectData getExtraData() {
                return this.extraData;
            }

            @NotNull
            public final String getStyleName() {
                // Looks up the raw style in CardItem's style-name map. Map.get returns null for a
                // style with no entry, and that becomes "".
                String styleName = CardItem.getStyleNameMap().get(getStyle());
                return styleName == null ? "" : styleName;
            }

            /**
             * Thirteen mask bits in constructor order, 1 id through 4096 tags. Example: mask 64
             * nulls only games.
             */
            public CollectionContent(String id, Integer seq, String image, String title, String intro, Boolean adIconActive, List games, User user, Count count, Long time, String stamp, String style, List tags, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : seq, (mask & 4) != 0 ? null : image, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : intro, (mask & 32) != 0 ? null : adIconActive, (mask & 64) != 0 ? null : games, (mask & 128) != 0 ? null : user, (mask & 256) != 0 ? null : count, (mask & 512) != 0 ? null : time, (mask & 1024) != 0 ? null : stamp, (mask & 2048) != 0 ? null : style, (mask & 4096) != 0 ? null : tags);
            }

            /**
             * 8191 is 2^13 - 1, so all thirteen constructor fields start null.
             */
            public CollectionContent() {
                this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
            }

            /**
             * A set bit keeps the receiver's field and a clear bit takes the argument. Because
             * copy goes through the constructor, type, extraData and filteredGames are not carried
             * over, and the copy's getGames filters its games again.
             */
            public static CollectionContent copy$default(CollectionContent entity, String id, Integer seq, String image, String title, String intro, Boolean adIconActive, List games, User user, Count count, Long time, String stamp, String style, List tags, int mask, Object marker) {
                return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.seq : seq, (mask & 4) != 0 ? entity.image : image, (mask & 8) != 0 ? entity.title : title, (mask & 16) != 0 ? entity.intro : intro, (mask & 32) != 0 ? entity.adIconActive : adIconActive, (mask & 64) != 0 ? entity.games : games, (mask & 128) != 0 ? entity.user : user, (mask & 256) != 0 ? entity.count : count, (mask & 512) != 0 ? entity.time : time, (mask & 1024) != 0 ? entity.stamp : stamp, (mask & 2048) != 0 ? entity.style : style, (mask & 4096) != 0 ? entity.tags : tags);
            }

            public final String component1() {
                return this.id;
            }

            public final Long component10() {
                return this.time;
            }

            public final String component11() {
                return this.stamp;
            }

            public final String component12() {
                return this.style;
            }

            public final List<TagInfoEntity> component13() {
                return this.tags;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CollectionContent)) {
                    return false;
                }
                CollectionContent entity = (CollectionContent) other;
                // Compares games as they are stored, which may be filtered or unfiltered depending
                // on whether setGames ran. The same data can therefore compare unequal before and
                // after setGames.
                return Intrinsics.areEqual(this.id, entity.id) && Intrinsics.areEqual(this.seq, entity.seq) && Intrinsics.areEqual(this.image, entity.image) && Intrinsics.areEqual(this.title, entity.title) && Intrinsics.areEqual(this.intro, entity.intro) && Intrinsics.areEqual(this.adIconActive, entity.adIconActive) && Intrinsics.areEqual(this.games, entity.games) && Intrinsics.areEqual(this.user, entity.user) && Intrinsics.areEqual(this.count, entity.count) && Intrinsics.areEqual(this.time, entity.time) && Intrinsics.areEqual(this.stamp, entity.stamp) && Intrinsics.areEqual(this.style, entity.style) && Intrinsics.areEqual(this.tags, entity.tags);
            }

            public final Integer component2() {
                return this.seq;
            }

            public final String component3() {
                return this.image;
            }

            public final String component4() {
                return this.title;
            }

            /**
             * 31-fold over the thirteen constructor fields with null as 0. Example: only tags set
             * gives tags.hashCode().
             */
            @Override
            public int hashCode() {
                String id = this.id;
                int result = (id == null ? 0 : id.hashCode()) * 31;
                Integer seq = this.seq;
                result = (result + (seq == null ? 0 : seq.hashCode())) * 31;
                String image = this.image;
                result = (result + (image == null ? 0 : image.hashCode())) * 31;
                String title = this.title;
                result = (result + (title == null ? 0 : title.hashCode())) * 31;
                String intro = this.intro;
                result = (result + (intro == null ? 0 : intro.hashCode())) * 31;
                Boolean adIconActive = this.adIconActive;
                result = (result + (adIconActive == null ? 0 : adIconActive.hashCode())) * 31;
                List<GameEntity> games = this.games;
                result = (result + (games == null ? 0 : games.hashCode())) * 31;
                User user = this.user;
                result = (result + (user == null ? 0 : user.hashCode())) * 31;
                Count count = this.count;
                result = (result + (count == null ? 0 : count.hashCode())) * 31;
                Long time = this.time;
                result = (result + (time == null ? 0 : time.hashCode())) * 31;
                String stamp = this.stamp;
                result = (result + (stamp == null ? 0 : stamp.hashCode())) * 31;
                String style = this.style;
                result = (result + (style == null ? 0 : style.hashCode())) * 31;
                List<TagInfoEntity> tags = this.tags;
                return result + (tags != null ? tags.hashCode() : 0);
            }

            public final String component5() {
                return this.intro;
            }

            public final Boolean component6() {
                return this.adIconActive;
            }

            public final List<GameEntity> component7() {
                return this.games;
            }

            public final User component8() {
                return this.user;
            }

            public final Count component9() {
                return this.count;
            }

            @NotNull
            public final CollectionContent copy(@Nullable String id, @Nullable Integer seq, @Nullable String image, @Nullable String title, @Nullable String intro, @Nullable Boolean adIconActive, @Nullable List<GameEntity> games, @Nullable User user, @Nullable Count count, @Nullable Long time, @Nullable String stamp, @Nullable String style, @Nullable List<TagInfoEntity> tags) {
                return new CollectionContent(id, seq, image, title, intro, adIconActive, games, user, count, time, stamp, style, tags);
            }

            @Override
            @NotNull
            public String toString() {
                // Prints the raw games field, not the cached filtered list.
                return "CollectionContent(_id=" + this.id + ", _seq=" + this.seq + ", _image=" + this.image + ", _title=" + this.title + ", _intro=" + this.intro + ", _adIconActive=" + this.adIconActive + ", _games=" + this.games + ", _user=" + this.user + ", _count=" + this.count + ", _time=" + this.time + ", _stamp=" + this.stamp + ", _style=" + this.style + ", _tags=" + this.tags + ")";
            }

            /**
             * Ten engagement counters, each a nullable Integer that its getter reads as 0 when
             * missing.
             */
            public static final class Count {
                @SerializedName("vote")
                @Nullable
                private final Integer vote;
                @SerializedName("hot")
                @Nullable
                private final Integer hot;
                @SerializedName("favorite")
                @Nullable
                private final Integer favorite;
                @SerializedName("share")
                @Nullable
                private final Integer share;
                @SerializedName("comment")
                @Nullable
                private final Integer comment;
                @SerializedName("vote_comment")
                @Nullable
                private final Integer voteComment;
                @SerializedName("real_hot")
                @Nullable
                private final Integer realHot;
                @SerializedName("game")
                @Nullable
                private final Integer game;
                @SerializedName("download")
                @Nullable
                private final Integer download;
                @SerializedName("game_played")
                @Nullable
                private final Integer gamePlayed;

                /**
                 * Ten values in field order, any of them null.
                 */
                public Count(@Nullable Integer vote, @Nullable Integer hot, @Nullable Integer favorite, @Nullable Integer share, @Nullable Integer comment, @Nullable Integer voteComment, @Nullable Integer realHot, @Nullable Integer game, @Nullable Integer download, @Nullable Integer gamePlayed) {
                    this.vote = vote;
                    this.hot = hot;
                    this.favorite = favorite;
                    this.share = share;
                    this.comment = comment;
                    this.voteComment = voteComment;
                    this.realHot = realHot;
                    this.game = game;
                    this.download = download;
                    this.gamePlayed = gamePlayed;
                }

                /**
                 * Null reads as 0, so a counter the response leaves out looks the same as an
                 * explicit 0.
                 */
                public final int getComment() {
                    Integer comment = this.comment;
                    return comment != null ? comment.intValue() : 0;
                }

                public final int getDownload() {
                    Integer download = this.download;
                    return download != null ? download.intValue() : 0;
                }

                public final int getFavorite() {
                    Integer favorite = this.favorite;
                    return favorite != null ? favorite.intValue() : 0;
                }

                public final int getGame() {
                    Integer game = this.game;
                    return game != null ? game.intValue() : 0;
                }

                public final int getGamePlayed() {
                    Integer gamePlayed = this.gamePlayed;
                    return gamePlayed != null ? gamePlayed.intValue() : 0;
                }

                public final int getHot() {
                    Integer hot = this.hot;
                    return hot != null ? hot.intValue() : 0;
                }

                /**
                 * Separate from hot and read from "real_hot"; null reads as 0.
                 */
                public final int getRealHot() {
                    Integer realHot = this.realHot;
                    return realHot != null ? realHot.intValue() : 0;
                }

                public final int getShare() {
                    Integer share = this.share;
                    return share != null ? share.intValue() : 0;
                }

                public final int getVote() {
                    Integer vote = this.vote;
                    return vote != null ? vote.intValue() : 0;
                }

                public final int getVoteComment() {
                    Integer voteComment = this.voteComment;
                    return voteComment != null ? voteComment.intValue() : 0;
                }

                /**
                 * Bits 1 through 512 null the ten counters in constructor order, vote first and
                 * gamePlayed last; 1023 nulls all of them.
                 */
                public Count(Integer vote, Integer hot, Integer favorite, Integer share, Integer comment, Integer voteComment, Integer realHot, Integer game, Integer download, Integer gamePlayed, int mask, DefaultConstructorMarker marker) {
                    this((mask & 1) != 0 ? null : vote, (mask & 2) != 0 ? null : hot, (mask & 4) != 0 ? null : favorite, (mask & 8) != 0 ? null : share, (mask & 16) != 0 ? null : comment, (mask & 32) != 0 ? null : voteComment, (mask & 64) != 0 ? null : realHot, (mask & 128) != 0 ? null : game, (mask & 256) != 0 ? null : download, (mask & 512) != 0 ? null : gamePlayed);
                }

                public Count() {
                    this(null, null, null, null, null, null, null, null, null, null, 1023, null);
                }

                /**
                 * Example: mask 1022 keeps every counter except vote, which is taken from the
                 * argument.
                 */
                public static Count copy$default(Count count, Integer vote, Integer hot, Integer favorite, Integer share, Integer comment, Integer voteComment, Integer realHot, Integer game, Integer download, Integer gamePlayed, int mask, Object marker) {
                    return count.copy((mask & 1) != 0 ? count.vote : vote, (mask & 2) != 0 ? count.hot : hot, (mask & 4) != 0 ? count.favorite : favorite, (mask & 8) != 0 ? count.share : share, (mask & 16) != 0 ? count.comment : comment, (mask & 32) != 0 ? count.voteComment : voteComment, (mask & 64) != 0 ? count.realHot : realHot, (mask & 128) != 0 ? count.game : game, (mask & 256) != 0 ? count.download : download, (mask & 512) != 0 ? count.gamePlayed : gamePlayed);
                }

                public final Integer component1() {
                    return this.vote;
                }

                public final Integer component10() {
                    return this.gamePlayed;
                }

                public final Integer component2() {
                    return this.hot;
                }

                public final Integer component3() {
                    return this.favorite;
                }

                public final Integer component4() {
                    return this.share;
                }

                @Override
                public boolean equals(@Nullable Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Count)) {
                        return false;
                    }
                    Count count = (Count) other;
                    // Raw comparison: a null counter and a 0 counter are unequal, though both
                    // getters return 0.
                    return Intrinsics.areEqual(this.vote, count.vote) && Intrinsics.areEqual(this.hot, count.hot) && Intrinsics.areEqual(this.favorite, count.favorite) && Intrinsics.areEqual(this.share, count.share) && Intrinsics.areEqual(this.comment, count.comment) && Intrinsics.areEqual(this.voteComment, count.voteComment) && Intrinsics.areEqual(this.realHot, count.realHot) && Intrinsics.areEqual(this.game, count.game) && Intrinsics.areEqual(this.download, count.download) && Intrinsics.areEqual(this.gamePlayed, count.gamePlayed);
                }

                public final Integer component5() {
                    return this.comment;
                }

                public final Integer component6() {
                    return this.voteComment;
                }

                public final Integer component7() {
                    return this.realHot;
                }

                /**
                 * With ten fields the multiplier reaches 31^9, so most non-zero values overflow
                 * and wrap in int arithmetic, which Java permits without error.
                 */
                @Override
                public int hashCode() {
                    Integer vote = this.vote;
                    int result = (vote == null ? 0 : vote.hashCode()) * 31;
                    Integer hot = this.hot;
                    result = (result + (hot == null ? 0 : hot.hashCode())) * 31;
                    Integer favorite = this.favorite;
                    result = (result + (favorite == null ? 0 : favorite.hashCode())) * 31;
                    Integer share = this.share;
                    result = (result + (share == null ? 0 : share.hashCode())) * 31;
                    Integer comment = this.comment;
                    result = (result + (comment == null ? 0 : comment.hashCode())) * 31;
                    Integer voteComment = this.voteComment;
                    result = (result + (voteComment == null ? 0 : voteComment.hashCode())) * 31;
                    Integer realHot = this.realHot;
                    result = (result + (realHot == null ? 0 : realHot.hashCode())) * 31;
                    Integer game = this.game;
                    result = (result + (game == null ? 0 : game.hashCode())) * 31;
                    Integer download = this.download;
                    result = (result + (download == null ? 0 : download.hashCode())) * 31;
                    Integer gamePlayed = this.gamePlayed;
                    return result + (gamePlayed != null ? gamePlayed.hashCode() : 0);
                }

                public final Integer component8() {
                    return this.game;
                }

                public final Integer component9() {
                    return this.download;
                }

                @NotNull
                public final Count copy(@Nullable Integer vote, @Nullable Integer hot, @Nullable Integer favorite, @Nullable Integer share, @Nullable Integer comment, @Nullable Integer voteComment, @Nullable Integer realHot, @Nullable Integer game, @Nullable Integer download, @Nullable Integer gamePlayed) {
                    return new Count(vote, hot, favorite, share, comment, voteComment, realHot, game, download, gamePlayed);
                }

                @Override
                @NotNull
                public String toString() {
                    return "Count(_vote=" + this.vote + ", _hot=" + this.hot + ", _favorite=" + this.favorite + ", _share=" + this.share + ", _comment=" + this.comment + ", _voteComment=" + this.voteComment + ", _realHot=" + this.realHot + ", _game=" + this.game + ", _download=" + this.download + ", _gamePlayed=" + this.gamePlayed + ")";
                }
            }

            /**
             * Author shown on a content item. Each getter maps null to "", and isValid tests only
             * the id.
             */
            public static final class User {
                @SerializedName("_id")
                @Nullable
                private final String id;
                @SerializedName("name")
                @Nullable
                private final String name;
                @SerializedName("icon")
                @Nullable
                private final String icon;

                /**
                 * Any of the three values may be null.
                 */
                public User(@Nullable String id, @Nullable String name, @Nullable String icon) {
                    this.id = id;
                    this.name = name;
                    this.icon = icon;
                }

                @NotNull
                public final String getIcon() {
                    String icon = this.icon;
                    return icon == null ? "" : icon;
                }

                @NotNull
                public final String getId() {
                    String id = this.id;
                    return id == null ? "" : id;
                }

                @NotNull
                public final String getName() {
                    String name = this.name;
                    return name == null ? "" : name;
                }

                /**
                 * A whitespace-only or missing id counts as invalid. Example: id "  " gives false
                 * and id "a" gives true; name and icon are not checked.
                 */
                public final boolean isValid() {
                    return !StringsKt.isBlank(getId());
                }

                /**
                 * Bits 1, 2 and 4 null id, name and icon; 7 nulls all three.
                 */
                public User(String id, String name, String icon, int mask, DefaultConstructorMarker marker) {
                    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : icon);
                }

                public User() {
                    this(null, null, null, 7, null);
                }

                /**
                 * A set bit keeps the receiver's field and a clear bit takes the argument.
                 */
                public static User copy$default(User user, String id, String name, String icon, int mask, Object marker) {
                    return user.copy((mask & 1) != 0 ? user.id : id, (mask & 2) != 0 ? user.name : name, (mask & 4) != 0 ? user.icon : icon);
                }

                public final String component1() {
                    return this.id;
                }

                public final String component2() {
                    return this.name;
                }

                public final String component3() {
                    return this.icon;
                }

                @NotNull
                public final User copy(@Nullable String id, @Nullable String name, @Nullable String icon) {
                    return new User(id, name, icon);
                }

                @Override
                public boolean equals(@Nullable Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof User)) {
                        return false;
                    }
                    User user = (User) other;
                    // Compares raw values, so id null and id "" are unequal though getId returns
                    // "" for both.
                    return Intrinsics.areEqual(this.id, user.id) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.icon, user.icon);
                }

                /**
                 * Example: id "a" with name and icon null gives 97 * 31 * 31 = 93217.
                 */
                @Override
                public int hashCode() {
                    String id = this.id;
                    int result = (id == null ? 0 : id.hashCode()) * 31;
                    String name = this.name;
                    result = (result + (name == null ? 0 : name.hashCode())) * 31;
                    String icon = this.icon;
                    return result + (icon != null ? icon.hashCode() : 0);
                }

                @Override
                @NotNull
                public String toString() {
                    return "User(_id=" + this.id + ", _name=" + this.name + ", _icon=" + this.icon + ")";
                }
            }
        }

        /**
         * Display settings for a collection. Each getter supplies 0, false, "" or an empty
         * LinkEntity when the value is missing.
         */
        public static final class StyleSetting {
            @SerializedName("size")
            @Nullable
            private final Integer size;
            @SerializedName("hide_name")
            @Nullable
            private final Boolean hideName;
            @SerializedName("right_top")
            @Nullable
            private final String rightTop;
            /**
             * getRightTopLink replaces null with a new empty LinkEntity on each call.
             */
            @SerializedName("right_top_link")
            @Nullable
            private final LinkEntity rightTopLink;
            @SerializedName("rows_num")
            @Nullable
            private final Integer rowsNum;

            /**
             * Five values in field order, null allowed.
             */
            public StyleSetting(@Nullable Integer size, @Nullable Boolean hideName, @Nullable String rightTop, @Nullable LinkEntity rightTopLink, @Nullable Integer rowsNum) {
                this.size = size;
                this.hideName = hideName;
                this.rightTop = rightTop;
                this.rightTopLink = rightTopLink;
                this.rowsNum = rowsNum;
            }

            /**
             * Null reads as false.
             */
            public final boolean getHideName() {
                Boolean hideName = this.hideName;
                return hideName != null ? hideName.booleanValue() : false;
            }

            @NotNull
            public final String getRightTop() {
                String rightTop = this.rightTop;
                return rightTop == null ? "" : rightTop;
            }

            /**
             * The default LinkEntity is not stored, so changes made to it are lost on the next
             * call.
             */
            @NotNull
            public final LinkEntity getRightTopLink() {
                LinkEntity rightTopLink = this.rightTopLink;
                return rightTopLink == null
                        ? new LinkEntity() : rightTopLink;
            }

            /**
             * Null reads as 0.
             */
            public final int getRowsNum() {
                Integer rowsNum = this.rowsNum;
                return rowsNum != null ? rowsNum.intValue() : 0;
            }

            /**
             * Null reads as 0; nothing here gives the number a unit or range.
             */
            public final int getSize() {
                Integer size = this.size;
                return size != null ? size.intValue() : 0;
            }

            /**
             * Bits 1 through 16 null size, hideName, rightTop, rightTopLink and rowsNum in order;
             * 31 nulls all five.
             */
            public StyleSetting(Integer size, Boolean hideName, String rightTop, LinkEntity rightTopLink, Integer rowsNum, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : size, (mask & 2) != 0 ? null : hideName, (mask & 4) != 0 ? null : rightTop, (mask & 8) != 0 ? null : rightTopLink, (mask & 16) != 0 ? null : rowsNum);
            }

            public StyleSetting() {
                this(null, null, null, null, null, 31, null);
            }

            /**
             * A set bit keeps the receiver's field and a clear bit takes the argument.
             */
            public static StyleSetting copy$default(StyleSetting styleSetting, Integer size, Boolean hideName, String rightTop, LinkEntity rightTopLink, Integer rowsNum, int mask, Object marker) {
                return styleSetting.copy((mask & 1) != 0 ? styleSetting.size : size, (mask & 2) != 0 ? styleSetting.hideName : hideName, (mask & 4) != 0 ? styleSetting.rightTop : rightTop, (mask & 8) != 0 ? styleSetting.rightTopLink : rightTopLink, (mask & 16) != 0 ? styleSetting.rowsNum : rowsNum);
            }

            public final Integer component1() {
                return this.size;
            }

            public final Boolean component2() {
                return this.hideName;
            }

            public final String component3() {
                return this.rightTop;
            }

            public final LinkEntity component4() {
                return this.rightTopLink;
            }

            public final Integer component5() {
                return this.rowsNum;
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof StyleSetting)) {
                    return false;
                }
                StyleSetting styleSetting = (StyleSetting) other;
                // Raw comparison: a missing size and a size of 0 are unequal.
                return Intrinsics.areEqual(this.size, styleSetting.size) && Intrinsics.areEqual(this.hideName, styleSetting.hideName) && Intrinsics.areEqual(this.rightTop, styleSetting.rightTop) && Intrinsics.areEqual(this.rightTopLink, styleSetting.rightTopLink) && Intrinsics.areEqual(this.rowsNum, styleSetting.rowsNum);
            }

            @NotNull
            public final StyleSetting copy(@Nullable Integer size, @Nullable Boolean hideName, @Nullable String rightTop, @Nullable LinkEntity rightTopLink, @Nullable Integer rowsNum) {
                return new StyleSetting(size, hideName, rightTop, rightTopLink, rowsNum);
            }

            /**
             * Example: size 1 with the rest null gives 1 * 31^4 = 923521, because each null adds 0
             * before the next multiply and the last field adds 0.
             */
            @Override
            public int hashCode() {
                Integer size = this.size;
                int result = (size == null ? 0 : size.hashCode()) * 31;
                Boolean hideName = this.hideName;
                result = (result + (hideName == null ? 0 : hideName.hashCode())) * 31;
                String rightTop = this.rightTop;
                result = (result + (rightTop == null ? 0 : rightTop.hashCode())) * 31;
                LinkEntity rightTopLink = this.rightTopLink;
                result = (result + (rightTopLink == null ? 0 : rightTopLink.hashCode())) * 31;
                Integer rowsNum = this.rowsNum;
                return result + (rowsNum != null ? rowsNum.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                return "StyleSetting(_size=" + this.size + ", _hideName=" + this.hideName + ", _rightTop=" + this.rightTop + ", _rightTopLink=" + this.rightTopLink + ", _rowsNum=" + this.rowsNum + ")";
            }
        }
    }

    /**
     * Recently-played settings pairing a raw home string with an optional more link.
     */
    public static final class LinkRecentlyPlayed {
        @SerializedName("home")
        @Nullable
        private final String home;
        @SerializedName("more_link")
        @Nullable
        private final LinkEntity moreLink;

        /**
         * Either value may be null.
         */
        public LinkRecentlyPlayed(@Nullable String home, @Nullable LinkEntity moreLink) {
            this.home = home;
            this.moreLink = moreLink;
        }

        /**
         * Null maps to ""; the value is not interpreted here.
         */
        @NotNull
        public final String getHome() {
            String home = this.home;
            return home == null ? "" : home;
        }

        /**
         * No default: a missing more link stays null, unlike getRightTopLink in StyleSetting.
         */
        @Nullable
        public final LinkEntity getMoreLink() {
            return this.moreLink;
        }

        /**
         * Bit 1 nulls home and bit 2 nulls moreLink; 3 nulls both.
         */
        public LinkRecentlyPlayed(String home, LinkEntity moreLink, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : home, (mask & 2) != 0 ? null : moreLink);
        }

        public LinkRecentlyPlayed() {
            this(null, null, 3, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument.
         */
        public static LinkRecentlyPlayed copy$default(LinkRecentlyPlayed recentlyPlayed, String home, LinkEntity moreLink, int mask, Object marker) {
            return recentlyPlayed.copy((mask & 1) != 0 ? recentlyPlayed.home : home, (mask & 2) != 0 ? recentlyPlayed.moreLink : moreLink);
        }

        public final String component1() {
            return this.home;
        }

        @Nullable
        public final LinkEntity component2() {
            return this.moreLink;
        }

        @NotNull
        public final LinkRecentlyPlayed copy(@Nullable String home, @Nullable LinkEntity moreLink) {
            return new LinkRecentlyPlayed(home, moreLink);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LinkRecentlyPlayed)) {
                return false;
            }
            LinkRecentlyPlayed recentlyPlayed = (LinkRecentlyPlayed) other;
            return Intrinsics.areEqual(this.home, recentlyPlayed.home) && Intrinsics.areEqual(this.moreLink, recentlyPlayed.moreLink);
        }

        /**
         * Example: both fields null gives 0; only moreLink set gives moreLink.hashCode().
         */
        @Override
        public int hashCode() {
            String home = this.home;
            int result = (home == null ? 0 : home.hashCode()) * 31;
            LinkEntity moreLink = this.moreLink;
            return result + (moreLink != null ? moreLink.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "LinkRecentlyPlayed(_home=" + this.home + ", moreLink=" + this.moreLink + ")";
        }
    }

    /**
     * Item of a collection's notifies list. It uses the same nested-or-flat link scheme as
     * ContentTag, adds a display status and a close icon, and carries game and exposureEvent
     * fields outside equality.
     */
    public static final class Notify {
        /**
         * Public, with no SerializedName key, and ignored by equals, hashCode, copy and toString.
         */
        @Nullable
        public GameEntity game;
        /**
         * Public like game; copying a Notify drops it.
         */
        @Nullable
        public ExposureEvent exposureEvent;
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("title")
        @Nullable
        private final String title;
        @SerializedName("image")
        @Nullable
        private final String image;
        @SerializedName("added_content")
        @Nullable
        private final String addedContent;
        @SerializedName("link_type")
        @Nullable
        private final String linkType;
        @SerializedName("link_id")
        @Nullable
        private final String linkId;
        @SerializedName("link_text")
        @Nullable
        private final String linkText;
        @SerializedName("link_community")
        @Nullable
        private final CommunityEntity linkCommunity;
        @SerializedName("display")
        @Nullable
        private final Display display;
        /**
         * Raw status string. Only the exact value "closable" makes isClosable true.
         */
        @SerializedName("display_status")
        @Nullable
        private final String displayStatus;
        /**
         * When present, getLink returns it unchanged and ignores the title and flat link fields.
         */
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;
        @SerializedName("dsp_game_package")
        @Nullable
        private final String dspGamePackage;
        /**
         * Not final and outside the constructor, so only direct field assignment, such as Gson's,
         * fills it. It is ignored by equals, hashCode, copy and toString.
         */
        @SerializedName("close_icon")
        @Nullable
        private String closeIcon;

        /**
         * Twelve values in field order. closeIcon, game and exposureEvent are not parameters and
         * start null.
         */
        public Notify(@Nullable String id, @Nullable String title, @Nullable String image, @Nullable String addedContent, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable String displayStatus, @Nullable LinkEntity link, @Nullable String dspGamePackage) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.addedContent = addedContent;
            this.linkType = linkType;
            this.linkId = linkId;
            this.linkText = linkText;
            this.linkCommunity = linkCommunity;
            this.display = display;
            this.displayStatus = displayStatus;
            this.link = link;
            this.dspGamePackage = dspGamePackage;
        }

        /**
         * An exact match on the flat linkType only; a null type reads as "" and gives false.
         */
        public final boolean isDspGame() {
            return Intrinsics.areEqual(getLinkType(), "dsp_game");
        }

        /**
         * Null maps to "", so a notify built through a constructor always reports an empty close
         * icon.
         */
        @NotNull
        public final String getCloseIcon() {
            String closeIcon = this.closeIcon;
            return closeIcon == null ? "" : closeIcon;
        }

        public final void setGame(@Nullable GameEntity game) {
            this.game = game;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
            this.exposureEvent = exposureEvent;
        }

        @NotNull
        public final String getAddedContent() {
            String addedContent = this.addedContent;
            return addedContent == null ? "" : addedContent;
        }

        @Nullable
        public final GameEntity getGame() {
            return this.game;
        }

        /**
         * Returned without a default, null included.
         */
        @Nullable
        public final String getDspGamePackage() {
            return this.dspGamePackage;
        }

        @Nullable
        public final ExposureEvent getExposureEvent() {
            return this.exposureEvent;
        }

        @NotNull
        public final String getId() {
            String id = this.id;
            return id == null ? "" : id;
        }

        @NotNull
        public final String getImage() {
            String image = this.image;
            return image == null ? "" : image;
        }

        // Builds a link from the flat link fields when no link object was sent
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity link = this.link;
            if (link == null) {
                // The fallback link takes the notify's title as its name, as ContentTag does.
                return linkOf(getTitle(), getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
            }
            return link;
        }

        @NotNull
        public final String getLinkId() {
            String linkId = this.linkId;
            return linkId == null ? "" : linkId;
        }

        @NotNull
        public final String getLinkText() {
            String linkText = this.linkText;
            return linkText == null ? "" : linkText;
        }

        @NotNull
        public final String getLinkType() {
            String linkType = this.linkType;
            return linkType == null ? "" : linkType;
        }

        @NotNull
        public final String getTitle() {
            String title = this.title;
            return title == null ? "" : title;
        }

        /**
         * Compares the raw field. Null, "Closable" and any other text give false; only "closable"
         * gives true.
         */
        public final boolean isClosable() {
            return Intrinsics.areEqual(this.displayStatus, "closable");
        }

        /**
         * Twelve mask bits in constructor order, 1 id through 2048 dspGamePackage; 4095 nulls all
         * of them.
         */
        public Notify(String id, String title, String image, String addedContent, String linkType, String linkId, String linkText, CommunityEntity linkCommunity, Display display, String displayStatus, LinkEntity link, String dspGamePackage, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : image, (mask & 8) != 0 ? null : addedContent, (mask & 16) != 0 ? null : linkType, (mask & 32) != 0 ? null : linkId, (mask & 64) != 0 ? null : linkText, (mask & 128) != 0 ? null : linkCommunity, (mask & 256) != 0 ? null : display, (mask & 512) != 0 ? null : displayStatus, (mask & 1024) != 0 ? null : link, (mask & 2048) != 0 ? null : dspGamePackage);
        }

        public Notify() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument. closeIcon has
         * no slot, so the copy's close icon reads as "".
         */
        public static Notify copy$default(Notify notify, String id, String title, String image, String addedContent, String linkType, String linkId, String linkText, CommunityEntity linkCommunity, Display display, String displayStatus, LinkEntity link, String dspGamePackage, int mask, Object marker) {
            return notify.copy((mask & 1) != 0 ? notify.id : id, (mask & 2) != 0 ? notify.title : title, (mask & 4) != 0 ? notify.image : image, (mask & 8) != 0 ? notify.addedContent : addedContent, (mask & 16) != 0 ? notify.linkType : linkType, (mask & 32) != 0 ? notify.linkId : linkId, (mask & 64) != 0 ? notify.linkText : linkText, (mask & 128) != 0 ? notify.linkCommunity : linkCommunity, (mask & 256) != 0 ? notify.display : display, (mask & 512) != 0 ? notify.displayStatus : displayStatus, (mask & 1024) != 0 ? notify.link : link, (mask & 2048) != 0 ? notify.dspGamePackage : dspGamePackage);
        }

        public final String component1() {
            return this.id;
        }

        public final String component10() {
            return this.displayStatus;
        }

        public final LinkEntity component11() {
            return this.link;
        }

        @Nullable
        public final String component12() {
            return this.dspGamePackage;
        }

        public final String component2() {
            return this.title;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Notify)) {
                return false;
            }
            Notify notify = (Notify) other;
            // Compares twelve raw fields. Two notifies that differ only in closeIcon, game or
            // exposureEvent compare equal.
            return Intrinsics.areEqual(this.id, notify.id) && Intrinsics.areEqual(this.title, notify.title) && Intrinsics.areEqual(this.image, notify.image) && Intrinsics.areEqual(this.addedContent, notify.addedContent) && Intrinsics.areEqual(this.linkType, notify.linkType) && Intrinsics.areEqual(this.linkId, notify.linkId) && Intrinsics.areEqual(this.linkText, notify.linkText) && Intrinsics.areEqual(this.linkCommunity, notify.linkCommunity) && Intrinsics.areEqual(this.display, notify.display) && Intrinsics.areEqual(this.displayStatus, notify.displayStatus) && Intrinsics.areEqual(this.link, notify.link) && Intrinsics.areEqual(this.dspGamePackage, notify.dspGamePackage);
        }

        public final String component3() {
            return this.image;
        }

        public final String component4() {
            return this.addedContent;
        }

        public final String component5() {
            return this.linkType;
        }

        /**
         * 31-fold over twelve raw fields with null as 0. Example: only dspGamePackage set gives
         * its string hash alone.
         */
        @Override
        public int hashCode() {
            String id = this.id;
            int result = (id == null ? 0 : id.hashCode()) * 31;
            String title = this.title;
            result = (result + (title == null ? 0 : title.hashCode())) * 31;
            String image = this.image;
            result = (result + (image == null ? 0 : image.hashCode())) * 31;
            String addedContent = this.addedContent;
            result = (result + (addedContent == null ? 0 : addedContent.hashCode())) * 31;
            String linkType = this.linkType;
            result = (result + (linkType == null ? 0 : linkType.hashCode())) * 31;
            String linkId = this.linkId;
            result = (result + (linkId == null ? 0 : linkId.hashCode())) * 31;
            String linkText = this.linkText;
            result = (result + (linkText == null ? 0 : linkText.hashCode())) * 31;
            CommunityEntity linkCommunity = this.linkCommunity;
            result = (result + (linkCommunity == null ? 0 : linkCommunity.hashCode())) * 31;
            Display display = this.display;
            result = (result + (display == null ? 0 : display.hashCode())) * 31;
            String displayStatus = this.displayStatus;
            result = (result + (displayStatus == null ? 0 : displayStatus.hashCode())) * 31;
            LinkEntity link = this.link;
            result = (result + (link == null ? 0 : link.hashCode())) * 31;
            String dspGamePackage = this.dspGamePackage;
            return result + (dspGamePackage != null ? dspGamePackage.hashCode() : 0);
        }

        public final String component6() {
            return this.linkId;
        }

        public final String component7() {
            return this.linkText;
        }

        public final CommunityEntity component8() {
            return this.linkCommunity;
        }

        public final Display component9() {
            return this.display;
        }

        @NotNull
        public final Notify copy(@Nullable String id, @Nullable String title, @Nullable String image, @Nullable String addedContent, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable String displayStatus, @Nullable LinkEntity link, @Nullable String dspGamePackage) {
            return new Notify(id, title, image, addedContent, linkType, linkId, linkText, linkCommunity, display, displayStatus, link, dspGamePackage);
        }

        @Override
        @NotNull
        public String toString() {
            // closeIcon, game and exposureEvent are not printed.
            return "Notify(_id=" + this.id + ", _title=" + this.title + ", _image=" + this.image + ", _addedContent=" + this.addedContent + ", _linkType=" + this.linkType + ", _linkId=" + this.linkId + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _displayStatus=" + this.displayStatus + ", _link=" + this.link + ", dspGamePackage=" + this.dspGamePackage + ")";
        }
    }

    /**
     * Three raw switch strings. Two have on/off checks; topSearch is returned as text.
     */
    public static final class PageSwitch {
        @SerializedName("top_search")
        @Nullable
        private final String topSearch;
        /**
         * Raw value; only the exact string "on" counts as on.
         */
        @SerializedName("pull_down_push")
        @Nullable
        private final String pullDownPush;
        @SerializedName("suspended_window")
        @Nullable
        private final String suspendedWindow;

        /**
         * All three strings may be null, which the on/off checks read as off.
         */
        public PageSwitch(@Nullable String topSearch, @Nullable String pullDownPush, @Nullable String suspendedWindow) {
            this.topSearch = topSearch;
            this.pullDownPush = pullDownPush;
            this.suspendedWindow = suspendedWindow;
        }

        /**
         * Case-sensitive: "on" gives true, while "ON", "off" and null give false.
         */
        public final boolean isPullDownPushOn() {
            return Intrinsics.areEqual(this.pullDownPush, "on");
        }

        /**
         * Same exact "on" rule as the pull-down switch, applied to the suspended window value.
         */
        public final boolean isSuspendedWindowOn() {
            return Intrinsics.areEqual(this.suspendedWindow, "on");
        }

        /**
         * Null maps to ""; no on/off reading is applied to this value.
         */
        @NotNull
        public final String getTopSearch() {
            String topSearch = this.topSearch;
            return topSearch == null ? "" : topSearch;
        }

        /**
         * Bits 1, 2 and 4 null topSearch, pullDownPush and suspendedWindow; 7 nulls all three,
         * giving both checks false.
         */
        public PageSwitch(String topSearch, String pullDownPush, String suspendedWindow, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : topSearch, (mask & 2) != 0 ? null : pullDownPush, (mask & 4) != 0 ? null : suspendedWindow);
        }

        public PageSwitch() {
            this(null, null, null, 7, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument.
         */
        public static PageSwitch copy$default(PageSwitch pageSwitch, String topSearch, String pullDownPush, String suspendedWindow, int mask, Object marker) {
            return pageSwitch.copy((mask & 1) != 0 ? pageSwitch.topSearch : topSearch, (mask & 2) != 0 ? pageSwitch.pullDownPush : pullDownPush, (mask & 4) != 0 ? pageSwitch.suspendedWindow : suspendedWindow);
        }

        public final String component1() {
            return this.topSearch;
        }

        public final String component2() {
            return this.pullDownPush;
        }

        public final String component3() {
            return this.suspendedWindow;
        }

        @NotNull
        public final PageSwitch copy(@Nullable String topSearch, @Nullable String pullDownPush, @Nullable String suspendedWindow) {
            return new PageSwitch(topSearch, pullDownPush, suspendedWindow);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PageSwitch)) {
                return false;
            }
            PageSwitch pageSwitch = (PageSwitch) other;
            return Intrinsics.areEqual(this.topSearch, pageSwitch.topSearch) && Intrinsics.areEqual(this.pullDownPush, pageSwitch.pullDownPush) && Intrinsics.areEqual(this.suspendedWindow, pageSwitch.suspendedWindow);
        }

        /**
         * Example: (null, "on", null) gives ("on".hashCode() = 111 * 31 + 110 = 3551) * 31 =
         * 110081, plus 0 for the last field.
         */
        @Override
        public int hashCode() {
            String topSearch = this.topSearch;
            int result = (topSearch == null ? 0 : topSearch.hashCode()) * 31;
            String pullDownPush = this.pullDownPush;
            result = (result + (pullDownPush == null ? 0 : pullDownPush.hashCode())) * 31;
            String suspendedWindow = this.suspendedWindow;
            return result + (suspendedWindow != null ? suspendedWindow.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "PageSwitch(_topSearch=" + this.topSearch + ", _pullDownPush=" + this.pullDownPush + ", _suspendedWindow=" + this.suspendedWindow + ")";
        }
    }

    /**
     * Recommend card item with a tag, two texts with currency-symbol flags and the same
     * nested-or-flat link scheme as the other item classes.
     */
    public static final class RecommendCard {
        /**
         * Public, outside the constructor, and ignored by equals, hashCode, copy and toString.
         */
        @Nullable
        public ExposureEvent exposureEvent;
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("title")
        @Nullable
        private final String title;
        @SerializedName("image")
        @Nullable
        private final String image;
        @SerializedName("tag")
        @Nullable
        private final String tag;
        /**
         * getHighlight replaces null with a TextWithSymbol whose text is "" and whose flag is
         * false.
         */
        @SerializedName("highlight")
        @Nullable
        private final TextWithSymbol highlight;
        /**
         * Same default as highlight, through getDeletion.
         */
        @SerializedName("deletion")
        @Nullable
        private final TextWithSymbol deletion;
        @SerializedName("added_content")
        @Nullable
        private final String addedContent;
        @SerializedName("link_id")
        @Nullable
        private final String linkId;
        @SerializedName("link_type")
        @Nullable
        private final String linkType;
        @SerializedName("link_text")
        @Nullable
        private final String linkText;
        @SerializedName("link_community")
        @Nullable
        private final CommunityEntity linkCommunity;
        @SerializedName("display")
        @Nullable
        private final Display display;
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;

        /**
         * Thirteen values in field order; exposureEvent starts null.
         */
        public RecommendCard(@Nullable String id, @Nullable String title, @Nullable String image, @Nullable String tag, @Nullable TextWithSymbol highlight, @Nullable TextWithSymbol deletion, @Nullable String addedContent, @Nullable String linkId, @Nullable String linkType, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable LinkEntity link) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.tag = tag;
            this.highlight = highlight;
            this.deletion = deletion;
            this.addedContent = addedContent;
            this.linkId = linkId;
            this.linkType = linkType;
            this.linkText = linkText;
            this.linkCommunity = linkCommunity;
            this.display = display;
            this.link = link;
        }

        @NotNull
        public final String getTitle() {
            String title = this.title;
            return title == null ? "" : title;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent) {
            this.exposureEvent = exposureEvent;
        }

        @NotNull
        public final String getAddedContent() {
            String addedContent = this.addedContent;
            return addedContent == null ? "" : addedContent;
        }

        /**
         * Rebuilt on each call when the field is null, with mask 3 nulling both parts.
         */
        @NotNull
        public final TextWithSymbol getDeletion() {
            TextWithSymbol deletion = this.deletion;
            return deletion == null ? new TextWithSymbol(null, null, 3, null) : deletion;
        }

        @Nullable
        public final ExposureEvent getExposureEvent() {
            return this.exposureEvent;
        }

        @NotNull
        public final TextWithSymbol getHighlight() {
            TextWithSymbol highlight = this.highlight;
            return highlight == null ? new TextWithSymbol(null, null, 3, null) : highlight;
        }

        @NotNull
        public final String getId() {
            String id = this.id;
            return id == null ? "" : id;
        }

        @NotNull
        public final String getImage() {
            String image = this.image;
            return image == null ? "" : image;
        }

        // Builds a link from the flat link fields when no link object was sent
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity link = this.link;
            if (link == null) {
                // The fallback link takes the card's title as its name.
                return linkOf(getTitle(), getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
            }
            return link;
        }

        @NotNull
        public final String getLinkId() {
            String linkId = this.linkId;
            return linkId == null ? "" : linkId;
        }

        @NotNull
        public final String getLinkText() {
            String linkText = this.linkText;
            return linkText == null ? "" : linkText;
        }

        @NotNull
        public final String getLinkType() {
            String linkType = this.linkType;
            return linkType == null ? "" : linkType;
        }

        @NotNull
        public final String getTag() {
            String tag = this.tag;
            return tag == null ? "" : tag;
        }

        /**
         * Thirteen mask bits in constructor order, 1 id through 4096 link; 8191 nulls all of them.
         */
        public RecommendCard(String id, String title, String image, String tag, TextWithSymbol highlight, TextWithSymbol deletion, String addedContent, String linkId, String linkType, String linkText, CommunityEntity linkCommunity, Display display, LinkEntity link, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : image, (mask & 8) != 0 ? null : tag, (mask & 16) != 0 ? null : highlight, (mask & 32) != 0 ? null : deletion, (mask & 64) != 0 ? null : addedContent, (mask & 128) != 0 ? null : linkId, (mask & 256) != 0 ? null : linkType, (mask & 512) != 0 ? null : linkText, (mask & 1024) != 0 ? null : linkCommunity, (mask & 2048) != 0 ? null : display, (mask & 4096) != 0 ? null : link);
        }

        public RecommendCard() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
        }

        /**
         * A set bit keeps the receiver's field and a clear bit takes the argument; exposureEvent
         * is not carried over.
         */
        public static RecommendCard copy$default(RecommendCard card, String id, String title, String image, String tag, TextWithSymbol highlight, TextWithSymbol deletion, String addedContent, String linkId, String linkType, String linkText, CommunityEntity linkCommunity, Display display, LinkEntity link, int mask, Object marker) {
            return card.copy((mask & 1) != 0 ? card.id : id, (mask & 2) != 0 ? card.title : title, (mask & 4) != 0 ? card.image : image, (mask & 8) != 0 ? card.tag : tag, (mask & 16) != 0 ? card.highlight : highlight, (mask & 32) != 0 ? card.deletion : deletion, (mask & 64) != 0 ? card.addedContent : addedContent, (mask & 128) != 0 ? card.linkId : linkId, (mask & 256) != 0 ? card.linkType : linkType, (mask & 512) != 0 ? card.linkText : linkText, (mask & 1024) != 0 ? card.linkCommunity : linkCommunity, (mask & 2048) != 0 ? card.display : display, (mask & 4096) != 0 ? card.link : link);
        }

        public final String component1() {
            return this.id;
        }

        public final String component10() {
            return this.linkText;
        }

        public final CommunityEntity component11() {
            return this.linkCommunity;
        }

        public final Display component12() {
            return this.display;
        }

        public final LinkEntity component13() {
            return this.link;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecommendCard)) {
                return false;
            }
            RecommendCard card = (RecommendCard) other;
            // Compares thirteen raw fields. A missing highlight and a highlight with empty text
            // are unequal, though both getters report "".
            return Intrinsics.areEqual(this.id, card.id) && Intrinsics.areEqual(this.title, card.title) && Intrinsics.areEqual(this.image, card.image) && Intrinsics.areEqual(this.tag, card.tag) && Intrinsics.areEqual(this.highlight, card.highlight) && Intrinsics.areEqual(this.deletion, card.deletion) && Intrinsics.areEqual(this.addedContent, card.addedContent) && Intrinsics.areEqual(this.linkId, card.linkId) && Intrinsics.areEqual(this.linkType, card.linkType) && Intrinsics.areEqual(this.linkText, card.linkText) && Intrinsics.areEqual(this.linkCommunity, card.linkCommunity) && Intrinsics.areEqual(this.display, card.display) && Intrinsics.areEqual(this.link, card.link);
        }

        public final String component2() {
            return this.title;
        }

        public final String component3() {
            return this.image;
        }

        public final String component4() {
            return this.tag;
        }

        /**
         * 31-fold over thirteen raw fields with null as 0. Example: only link set gives
         * link.hashCode().
         */
        @Override
        public int hashCode() {
            String id = this.id;
            int result = (id == null ? 0 : id.hashCode()) * 31;
            String title = this.title;
            result = (result + (title == null ? 0 : title.hashCode())) * 31;
            String image = this.image;
            result = (result + (image == null ? 0 : image.hashCode())) * 31;
            String tag = this.tag;
            result = (result + (tag == null ? 0 : tag.hashCode())) * 31;
            TextWithSymbol highlight = this.highlight;
            result = (result + (highlight == null ? 0 : highlight.hashCode())) * 31;
            TextWithSymbol deletion = this.deletion;
            result = (result + (deletion == null ? 0 : deletion.hashCode())) * 31;
            String addedContent = this.addedContent;
            result = (result + (addedContent == null ? 0 : addedContent.hashCode())) * 31;
            String linkId = this.linkId;
            result = (result + (linkId == null ? 0 : linkId.hashCode())) * 31;
            String linkType = this.linkType;
            result = (result + (linkType == null ? 0 : linkType.hashCode())) * 31;
            String linkText = this.linkText;
            result = (result + (linkText == null ? 0 : linkText.hashCode())) * 31;
            CommunityEntity linkCommunity = this.linkCommunity;
            result = (result + (linkCommunity == null ? 0 : linkCommunity.hashCode())) * 31;
            Display display = this.display;
            result = (result + (display == null ? 0 : display.hashCode())) * 31;
            LinkEntity link = this.link;
            return result + (link != null ? link.hashCode() : 0);
        }

        public final TextWithSymbol component5() {
            return this.highlight;
        }

        public final TextWithSymbol component6() {
            return this.deletion;
        }

        public final String component7() {
            return this.addedContent;
        }

        public final String component8() {
            return this.linkId;
        }

        public final String component9() {
            return this.linkType;
        }

        @NotNull
        public final RecommendCard copy(@Nullable String id, @Nullable String title, @Nullable String image, @Nullable String tag, @Nullable TextWithSymbol highlight, @Nullable TextWithSymbol deletion, @Nullable String addedContent, @Nullable String linkId, @Nullable String linkType, @Nullable String linkText, @Nullable CommunityEntity linkCommunity, @Nullable Display display, @Nullable LinkEntity link) {
            return new RecommendCard(id, title, image, tag, highlight, deletion, addedContent, linkId, linkType, linkText, linkCommunity, display, link);
        }

        @Override
        @NotNull
        public String toString() {
            return "RecommendCard(_id=" + this.id + ", _title=" + this.title + ", _image=" + this.image + ", _tag=" + this.tag + ", _highlight=" + this.highlight + ", _deletion=" + this.deletion + ", _addedContent=" + this.addedContent + ", _linkId=" + this.linkId + ", _linkType=" + this.linkType + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _link=" + this.link + ")";
        }

        /**
         * A text with a flag for showing a currency symbol. getText maps null to "", and a null
         * flag reads as false.
         */
        public static final class TextWithSymbol {
            @SerializedName("text")
            @Nullable
            private final String text;
            @SerializedName("is_show_currency_symbol")
            @Nullable
            private final Boolean showCurrencySymbol;

            /**
             * Both values may be null.
             */
            public TextWithSymbol(@Nullable String text, @Nullable Boolean showCurrencySymbol) {
                this.text = text;
                this.showCurrencySymbol = showCurrencySymbol;
            }

            @NotNull
            public final String getText() {
                String text = this.text;
                return text == null ? "" : text;
            }

            /**
             * Null reads as false, the same as an explicit false.
             */
            public final boolean isShowCurrencySymbol() {
                Boolean showCurrencySymbol = this.showCurrencySymbol;
                return showCurrencySymbol != null ? showCurrencySymbol.booleanValue() : false;
            }

            /**
             * Bit 1 nulls text and bit 2 nulls the flag; 3 nulls both.
             */
            public TextWithSymbol(String text, Boolean showCurrencySymbol, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : showCurrencySymbol);
            }

            public TextWithSymbol() {
                this(null, null, 3, null);
            }

            /**
             * A set bit keeps the receiver's field and a clear bit takes the argument.
             */
            public static TextWithSymbol copy$default(TextWithSymbol textWithSymbol, String text, Boolean showCurrencySymbol, int mask, Object marker) {
                return textWithSymbol.copy((mask & 1) != 0 ? textWithSymbol.text : text, (mask & 2) != 0 ? textWithSymbol.showCurrencySymbol : showCurrencySymbol);
            }

            public final String component1() {
                return this.text;
            }

            public final Boolean component2() {
                return this.showCurrencySymbol;
            }

            @NotNull
            public final TextWithSymbol copy(@Nullable String text, @Nullable Boolean showCurrencySymbol) {
                return new TextWithSymbol(text, showCurrencySymbol);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TextWithSymbol)) {
                    return false;
                }
                TextWithSymbol textWithSymbol = (TextWithSymbol) other;
                // Raw comparison: a null flag and false are unequal.
                return Intrinsics.areEqual(this.text, textWithSymbol.text) && Intrinsics.areEqual(this.showCurrencySymbol, textWithSymbol.showCurrencySymbol);
            }

            /**
             * Example: text null and flag true give 0 * 31 + Boolean.TRUE.hashCode() = 1231; a
             * false flag would give 1237.
             */
            @Override
            public int hashCode() {
                String text = this.text;
                int result = (text == null ? 0 : text.hashCode()) * 31;
                Boolean showCurrencySymbol = this.showCurrencySymbol;
                return result + (showCurrencySymbol != null ? showCurrencySymbol.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                return "TextWithSymbol(_text=" + this.text + ", _isShowCurrencySymbol=" + this.showCurrencySymbol + ")";
            }
        }
    }
}
