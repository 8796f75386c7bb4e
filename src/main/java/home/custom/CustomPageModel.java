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

public final class CustomPageModel {

    /** A link with these fields set and the other fields at LinkEntity's defaults. */
    static LinkEntity linkOf(String name, String link, String type, String text, CommunityEntity community, Display display) {
        LinkEntity linkEntity = new LinkEntity();
        linkEntity.setName(name);
        linkEntity.setLink(link);
        linkEntity.setType(type);
        linkEntity.setText(text);
        linkEntity.setCommunity(community);
        linkEntity.setDisplay(display);
        return linkEntity;
    }
    @SerializedName("_id")
    @Nullable
    private String id;
    @SerializedName("title")
    @Nullable
    private final String title;
    @SerializedName("page_switch")
    @Nullable
    private final PageSwitch pageSwitch;
    @SerializedName("link_suspended_window")
    @Nullable
    private final FloatingWindowEntity floatingWindow;
    @SerializedName("link_pull_down_push")
    @Nullable
    private final PullDownPush pullDownPush;
    @SerializedName("link_custom_page")
    @Nullable
    private final List<CustomsComponent> customPages;

    public CustomPageModel(@Nullable String str, @Nullable PageSwitch pageSwitch, @Nullable FloatingWindowEntity floatingWindowEntity, @Nullable PullDownPush pullDownPush, @Nullable List<CustomsComponent> list) {
        this.title = str;
        this.pageSwitch = pageSwitch;
        this.floatingWindow = floatingWindowEntity;
        this.pullDownPush = pullDownPush;
        this.customPages = list;
    }

    @NotNull
    public final List<CustomsComponent> getCustomPages() {
        List<CustomsComponent> list = this.customPages;
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @Nullable
    public final PullDownPush getPullDownPush() {
        return this.pullDownPush;
    }

    @Nullable
    public final FloatingWindowEntity getFloatingWindow() {
        return this.floatingWindow;
    }

    @NotNull
    public final PageSwitch getPageSwitch() {
        PageSwitch pageSwitch = this.pageSwitch;
        return pageSwitch == null ? new PageSwitch(null, null, null, 7, null) : pageSwitch;
    }

    /** The page's id ("" when the response has none). */
    @NotNull
    public final String getId() {
        String str = this.id;
        return str == null ? "" : str;
    }

    @NotNull
    public final String getTitle() {
        String str = this.title;
        return str == null ? "" : str;
    }

    public CustomPageModel(String str, PageSwitch pageSwitch, FloatingWindowEntity floatingWindowEntity, PullDownPush pullDownPush, List list, int i7, DefaultConstructorMarker defaultConstructorMarker) {
        this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : pageSwitch, (i7 & 4) != 0 ? null : floatingWindowEntity, (i7 & 8) != 0 ? null : pullDownPush, (i7 & 16) != 0 ? null : list);
    }

    public CustomPageModel() {
        this(null, null, null, null, null, 31, null);
    }

    public static final class Announcement {
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("image")
        @Nullable
        private final String image;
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
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;
        @Nullable
        public ExposureEvent exposureEvent;

        public Announcement(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable LinkEntity linkEntity) {
            this.id = str;
            this.image = str2;
            this.linkType = str3;
            this.linkId = str4;
            this.linkText = str5;
            this.linkCommunity = communityEntity;
            this.display = display2;
            this.link = linkEntity;
        }

        @Nullable
        public final ExposureEvent getExposureEvent() {
            return this.exposureEvent;
        }

        @NotNull
        public final String getId() {
            String str = this.id;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getImage() {
            String str = this.image;
            return str == null ? "" : str;
        }

        // Builds a link from the flat link fields when no link object was sent
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity linkEntity = this.link;
            if (linkEntity == null) {
                return linkOf("", getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
            }
            return linkEntity;
        }

        @NotNull
        public final String getLinkId() {
            String str = this.linkId;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getLinkText() {
            String str = this.linkText;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getLinkType() {
            String str = this.linkType;
            return str == null ? "" : str;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent2) {
            this.exposureEvent = exposureEvent2;
        }

        public Announcement(String str, String str2, String str3, String str4, String str5, CommunityEntity communityEntity, Display display2, LinkEntity linkEntity, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : str4, (i7 & 16) != 0 ? null : str5, (i7 & 32) != 0 ? null : communityEntity, (i7 & 64) != 0 ? null : display2, (i7 & 128) != 0 ? null : linkEntity);
        }

        public Announcement() {
            this(null, null, null, null, null, null, null, null, 255, null);
        }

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

        @NotNull
        public final Announcement copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable LinkEntity linkEntity) {
            return new Announcement(str, str2, str3, str4, str5, communityEntity, display2, linkEntity);
        }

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

        @Override
        public int hashCode() {
            String str = this.id;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.image;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.linkType;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.linkId;
            result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
            String str5 = this.linkText;
            result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
            CommunityEntity communityEntity = this.linkCommunity;
            result = (result + (communityEntity == null ? 0 : communityEntity.hashCode())) * 31;
            Display display2 = this.display;
            result = (result + (display2 == null ? 0 : display2.hashCode())) * 31;
            LinkEntity linkEntity = this.link;
            return result + (linkEntity != null ? linkEntity.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Announcement(_id=" + this.id + ", _image=" + this.image + ", _linkType=" + this.linkType + ", _linkId=" + this.linkId + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _link=" + this.link + ")";
        }

        public static Announcement copy$default(Announcement announcement, String str, String str2, String str3, String str4, String str5, CommunityEntity communityEntity, Display display2, LinkEntity linkEntity, int i7, Object obj) {
            String str6;
            String str7;
            String str8;
            CommunityEntity communityEntity2;
            Display display3;
            LinkEntity linkEntity2;
            if ((i7 & 1) != 0) {
                str6 = announcement.id;
            } else {
                str6 = str;
            }
            if ((i7 & 2) != 0) {
                str7 = announcement.image;
            } else {
                str7 = str2;
            }
            if ((i7 & 4) != 0) {
                str8 = announcement.linkType;
            } else {
                str8 = str3;
            }
            String str9 = (i7 & 8) != 0 ? announcement.linkId : str4;
            String str10 = (i7 & 16) != 0 ? announcement.linkText : str5;
            if ((i7 & 32) != 0) {
                communityEntity2 = announcement.linkCommunity;
            } else {
                communityEntity2 = communityEntity;
            }
            if ((i7 & 64) != 0) {
                display3 = announcement.display;
            } else {
                display3 = display2;
            }
            if ((i7 & 128) != 0) {
                linkEntity2 = announcement.link;
            } else {
                linkEntity2 = linkEntity;
            }
            return announcement.copy(str6, str7, str8, str9, str10, communityEntity2, display3, linkEntity2);
        }
    }

    public static final class CollectionData {
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("name")
        @Nullable
        private String name;
        @SerializedName("subtitle")
        @Nullable
        private final String subtitle;
        @SerializedName("detail_style")
        @Nullable
        private final String detailStyle;
        @SerializedName("layout")
        @Nullable
        private final Integer layout;
        @SerializedName("primary_topic_count")
        @Nullable
        private final Integer primaryTopicCount;
        @SerializedName("top_right_text")
        @Nullable
        private final String topRightText;
        @SerializedName("vertical_line")
        @Nullable
        private final String verticalLine;
        @SerializedName("slides")
        @Nullable
        private final Slides slides;
        @SerializedName("data")
        @Nullable
        private final List<SolvaTiaContentEntity> data;
        @SerializedName("navigations")
        @Nullable
        private final List<GameNavigationEntity> navigations;
        @SerializedName("recommends")
        @Nullable
        private final List<HomeRecommend> recommends;
        @SerializedName("content_tags")
        @Nullable
        private final List<ContentTag> contentTags;
        @SerializedName("notifies")
        @Nullable
        private List<Notify> notifies;
        @SerializedName("announcements")
        @Nullable
        private List<CustomPageModel.Announcement> announcements;
        @SerializedName("recommend_cards")
        @Nullable
        private List<RecommendCard> recommendCards;

        public CollectionData(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Integer num, @Nullable Integer num2, @Nullable String str5, @Nullable String str6, @Nullable Slides slides, @Nullable List<SolvaTiaContentEntity> list, @Nullable List<GameNavigationEntity> list2, @Nullable List<HomeRecommend> list3, @Nullable List<ContentTag> list4, @Nullable List<Notify> list5, @Nullable List<CustomPageModel.Announcement> list6, @Nullable List<RecommendCard> list7) {
            this.id = str;
            this.name = str2;
            this.subtitle = str3;
            this.detailStyle = str4;
            this.layout = num;
            this.primaryTopicCount = num2;
            this.topRightText = str5;
            this.verticalLine = str6;
            this.slides = slides;
            this.data = list;
            this.navigations = list2;
            this.recommends = list3;
            this.contentTags = list4;
            this.notifies = list5;
            this.announcements = list6;
            this.recommendCards = list7;
        }

        @NotNull
        public final List<GameNavigationEntity> getNavigations() {
            List<GameNavigationEntity> list = this.navigations;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        @NotNull
        public final List<Notify> getNotifies() {
            List<Notify> list = this.notifies;
            return list == null ? new ArrayList<>() : list;
        }

        public final int getPrimaryTopicCount() {
            Integer num = this.primaryTopicCount;
            return num != null ? num.intValue() : 0;
        }

        @NotNull
        public final List<RecommendCard> getRecommendCards() {
            List<RecommendCard> list = this.recommendCards;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        @NotNull
        public final List<HomeRecommend> getRecommends() {
            List<HomeRecommend> list = this.recommends;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        @NotNull
        public final Slides getSlides() {
            Slides slides = this.slides;
            return slides == null ? new Slides(null, null, 3, null) : slides;
        }

        @NotNull
        public final String getSubtitle() {
            String str = this.subtitle;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getTopRightText() {
            String str = this.topRightText;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getVerticalLine() {
            String str = this.verticalLine;
            return str == null ? "" : str;
        }

        public final void setName(@NotNull String value) {
            this.name = value;
        }

        public final void setNotifies(@NotNull List<Notify> value) {
            this.notifies = value;
        }

        @NotNull
        public final List<CustomPageModel.Announcement> getAnnouncements() {
            List<CustomPageModel.Announcement> list = this.announcements;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        @NotNull
        public final List<ContentTag> getContentTags() {
            List<ContentTag> list = this.contentTags;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        // The followed collection's extra, copied onto its data before the follow page lists it
        // (client data).
        @Nullable
        private transient String extra;

        @Nullable
        public final String getExtra() {
            return this.extra;
        }

        public final void setExtra(@Nullable String extra) {
            this.extra = extra;
        }

        @NotNull
        public final List<SolvaTiaContentEntity> getData() {
            List<SolvaTiaContentEntity> list = this.data;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        @NotNull
        public final String getDetailStyle() {
            String str = this.detailStyle;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getId() {
            String str = this.id;
            return str == null ? "" : str;
        }

        public final int getLayout() {
            Integer num = this.layout;
            return num != null ? num.intValue() : 0;
        }

        // Display name of the layout type
        @NotNull
        public final String getLayoutName() {
            String str;
            switch (getLayout()) {
                case 0:
                    str = "\u8f6e\u64adbanner";
                    break;
                case 1:
                    str = "\u5bfc\u822a\u680f";
                    break;
                case 2:
                    str = "\u91d1\u521a\u533a";
                    break;
                case 3:
                    str = "\u6a2a\u5411\u6ed1\u52a8banner";
                    break;
                case 4:
                    str = "\u53cc\u5217banner";
                    break;
                case 5:
                    str = "\u6a2a\u6392\u7ad6\u5f0f\u5361\u7247";
                    break;
                case 6:
                    str = "\u53cc\u5217\u7ad6\u5f0f\u5361\u7247";
                    break;
                case 7:
                    str = "\u7ad6\u5f0f\u56fe\u6587\u5217\u8868";
                    break;
                case 8:
                    str = "\u6a2a\u6392\u56fe\u6587\u5217\u8868";
                    break;
                case 9:
                    str = "\u5185\u5bb9\u6807\u7b7e\u6cf3\u9053";
                    break;
                case 10:
                    str = "\u901a\u77e5\u680f\u76ee";
                    break;
                case 11:
                    str = "\u516c\u544a\u6a2a\u5e45";
                    break;
                case 12:
                    str = "\u63a8\u8350\u5361\u7247";
                    break;
                default:
                    str = "";
                    break;
            }
            return str;
        }

        @NotNull
        public final String getName() {
            String str = this.name;
            return str == null ? "" : str;
        }

        public CollectionData(String str, String str2, String str3, String str4, Integer num, Integer num2, String str5, String str6, Slides slides, List list, List list2, List list3, List list4, List list5, List list6, List list7, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : str4, (i7 & 16) != 0 ? null : num, (i7 & 32) != 0 ? null : num2, (i7 & 64) != 0 ? null : str5, (i7 & 128) != 0 ? null : str6, (i7 & 256) != 0 ? null : slides, (i7 & 512) != 0 ? null : list, (i7 & 1024) != 0 ? null : list2, (i7 & 2048) != 0 ? null : list3, (i7 & 4096) != 0 ? null : list4, (i7 & 8192) != 0 ? null : list5, (i7 & 16384) != 0 ? null : list6, (i7 & 32768) != 0 ? null : list7);
        }

        public CollectionData() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
        }

        public static CollectionData copy$default(CollectionData collectionData, String str, String str2, String str3, String str4, Integer num, Integer num2, String str5, String str6, Slides slides, List list, List list2, List list3, List list4, List list5, List list6, List list7, int i7, Object obj) {
            return collectionData.copy((i7 & 1) != 0 ? collectionData.id : str, (i7 & 2) != 0 ? collectionData.name : str2, (i7 & 4) != 0 ? collectionData.subtitle : str3, (i7 & 8) != 0 ? collectionData.detailStyle : str4, (i7 & 16) != 0 ? collectionData.layout : num, (i7 & 32) != 0 ? collectionData.primaryTopicCount : num2, (i7 & 64) != 0 ? collectionData.topRightText : str5, (i7 & 128) != 0 ? collectionData.verticalLine : str6, (i7 & 256) != 0 ? collectionData.slides : slides, (i7 & 512) != 0 ? collectionData.data : list, (i7 & 1024) != 0 ? collectionData.navigations : list2, (i7 & 2048) != 0 ? collectionData.recommends : list3, (i7 & 4096) != 0 ? collectionData.contentTags : list4, (i7 & 8192) != 0 ? collectionData.notifies : list5, (i7 & 16384) != 0 ? collectionData.announcements : list6, (i7 & 32768) != 0 ? collectionData.recommendCards : list7);
        }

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

        @Override
        public int hashCode() {
            String str = this.id;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.name;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.subtitle;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.detailStyle;
            result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
            Integer num = this.layout;
            result = (result + (num == null ? 0 : num.hashCode())) * 31;
            Integer num2 = this.primaryTopicCount;
            result = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
            String str5 = this.topRightText;
            result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.verticalLine;
            result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
            Slides slides = this.slides;
            result = (result + (slides == null ? 0 : slides.hashCode())) * 31;
            List<SolvaTiaContentEntity> list = this.data;
            result = (result + (list == null ? 0 : list.hashCode())) * 31;
            List<GameNavigationEntity> list2 = this.navigations;
            result = (result + (list2 == null ? 0 : list2.hashCode())) * 31;
            List<HomeRecommend> list3 = this.recommends;
            result = (result + (list3 == null ? 0 : list3.hashCode())) * 31;
            List<ContentTag> list4 = this.contentTags;
            result = (result + (list4 == null ? 0 : list4.hashCode())) * 31;
            List<Notify> list5 = this.notifies;
            result = (result + (list5 == null ? 0 : list5.hashCode())) * 31;
            List<CustomPageModel.Announcement> list6 = this.announcements;
            result = (result + (list6 == null ? 0 : list6.hashCode())) * 31;
            List<RecommendCard> list7 = this.recommendCards;
            return result + (list7 != null ? list7.hashCode() : 0);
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

        @NotNull
        public final CollectionData copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Integer num, @Nullable Integer num2, @Nullable String str5, @Nullable String str6, @Nullable Slides slides, @Nullable List<SolvaTiaContentEntity> list, @Nullable List<GameNavigationEntity> list2, @Nullable List<HomeRecommend> list3, @Nullable List<ContentTag> list4, @Nullable List<Notify> list5, @Nullable List<CustomPageModel.Announcement> list6, @Nullable List<RecommendCard> list7) {
            return new CollectionData(str, str2, str3, str4, num, num2, str5, str6, slides, list, list2, list3, list4, list5, list6, list7);
        }

        @Override
        @NotNull
        public String toString() {
            return "CommonContentCollection(_id=" + this.id + ", _name=" + this.name + ", _subtitle=" + this.subtitle + ", _detailStyle=" + this.detailStyle + ", _layout=" + this.layout + ", _primaryTopicCount=" + this.primaryTopicCount + ", _topRightText=" + this.topRightText + ", _verticalLine=" + this.verticalLine + ", _slides=" + this.slides + ", _data=" + this.data + ", _navigations=" + this.navigations + ", _recommends=" + this.recommends + ", _contentTags=" + this.contentTags + ", _notifies=" + this.notifies + ", _announcements=" + this.announcements + ", _recommendCards=" + this.recommendCards + ")";
        }

        public static final class ContentTag {
            @Nullable
            public GameEntity game;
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
            @SerializedName("link")
            @Nullable
            private final LinkEntity link;
            @SerializedName("dsp_game_package")
            @Nullable
            private final String dspGamePackage;

            public ContentTag(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Guide guide, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable LinkEntity linkEntity, @Nullable String str8) {
                this.id = str;
                this.title = str2;
                this.image = str3;
                this.addedContent = str4;
                this.guide = guide;
                this.linkId = str5;
                this.linkType = str6;
                this.linkText = str7;
                this.linkCommunity = communityEntity;
                this.display = display2;
                this.link = linkEntity;
                this.dspGamePackage = str8;
            }

            public final boolean isDspGame() {
                return Intrinsics.areEqual(getLinkType(), "dsp_game");
            }

            public final boolean hasGuide() {
                return !StringsKt.isBlank(getGuide().getText());
            }

            public final void setGame(@Nullable GameEntity gameEntity) {
                this.game = gameEntity;
            }

            public final void setExposureEvent(@Nullable ExposureEvent exposureEvent2) {
                this.exposureEvent = exposureEvent2;
            }

            @NotNull
            public final String getAddedContent() {
                String str = this.addedContent;
                return str == null ? "" : str;
            }

            @Nullable
            public final GameEntity getGame() {
                return this.game;
            }

            @Nullable
            public final String getDspGamePackage() {
                return this.dspGamePackage;
            }

            @Nullable
            public final ExposureEvent getExposureEvent() {
                return this.exposureEvent;
            }

            @NotNull
            public final Guide getGuide() {
                Guide guide = this.guide;
                return guide == null ? new Guide(null, 1, null) : guide;
            }

            @NotNull
            public final String getId() {
                String str = this.id;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getImage() {
                String str = this.image;
                return str == null ? "" : str;
            }

            // Builds a link from the flat link fields when no link object was sent
            @NotNull
            public final LinkEntity getLink() {
                LinkEntity linkEntity = this.link;
                if (linkEntity == null) {
                    return linkOf(getTitle(), getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
                }
                return linkEntity;
            }

            @NotNull
            public final String getLinkId() {
                String str = this.linkId;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getLinkText() {
                String str = this.linkText;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getLinkType() {
                String str = this.linkType;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getTitle() {
                String str = this.title;
                return str == null ? "" : str;
            }

            public ContentTag(String str, String str2, String str3, String str4, Guide guide, String str5, String str6, String str7, CommunityEntity communityEntity, Display display2, LinkEntity linkEntity, String str8, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : str4, (i7 & 16) != 0 ? null : guide, (i7 & 32) != 0 ? null : str5, (i7 & 64) != 0 ? null : str6, (i7 & 128) != 0 ? null : str7, (i7 & 256) != 0 ? null : communityEntity, (i7 & 512) != 0 ? null : display2, (i7 & 1024) != 0 ? null : linkEntity, (i7 & 2048) != 0 ? null : str8);
            }

            public ContentTag() {
                this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
            }

            public static ContentTag copy$default(ContentTag contentTag, String str, String str2, String str3, String str4, Guide guide, String str5, String str6, String str7, CommunityEntity communityEntity, Display display2, LinkEntity linkEntity, String str8, int i7, Object obj) {
                return contentTag.copy((i7 & 1) != 0 ? contentTag.id : str, (i7 & 2) != 0 ? contentTag.title : str2, (i7 & 4) != 0 ? contentTag.image : str3, (i7 & 8) != 0 ? contentTag.addedContent : str4, (i7 & 16) != 0 ? contentTag.guide : guide, (i7 & 32) != 0 ? contentTag.linkId : str5, (i7 & 64) != 0 ? contentTag.linkType : str6, (i7 & 128) != 0 ? contentTag.linkText : str7, (i7 & 256) != 0 ? contentTag.linkCommunity : communityEntity, (i7 & 512) != 0 ? contentTag.display : display2, (i7 & 1024) != 0 ? contentTag.link : linkEntity, (i7 & 2048) != 0 ? contentTag.dspGamePackage : str8);
            }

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

            @Override
            public int hashCode() {
                String str = this.id;
                int result = (str == null ? 0 : str.hashCode()) * 31;
                String str2 = this.title;
                result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = this.image;
                result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
                String str4 = this.addedContent;
                result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
                Guide guide = this.guide;
                result = (result + (guide == null ? 0 : guide.hashCode())) * 31;
                String str5 = this.linkId;
                result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
                String str6 = this.linkType;
                result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
                String str7 = this.linkText;
                result = (result + (str7 == null ? 0 : str7.hashCode())) * 31;
                CommunityEntity communityEntity = this.linkCommunity;
                result = (result + (communityEntity == null ? 0 : communityEntity.hashCode())) * 31;
                Display display2 = this.display;
                result = (result + (display2 == null ? 0 : display2.hashCode())) * 31;
                LinkEntity linkEntity = this.link;
                result = (result + (linkEntity == null ? 0 : linkEntity.hashCode())) * 31;
                String str8 = this.dspGamePackage;
                return result + (str8 != null ? str8.hashCode() : 0);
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

            @NotNull
            public final ContentTag copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Guide guide, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable LinkEntity linkEntity, @Nullable String str8) {
                return new ContentTag(str, str2, str3, str4, guide, str5, str6, str7, communityEntity, display2, linkEntity, str8);
            }

            @Override
            @NotNull
            public String toString() {
                return "ContentTag(_id=" + this.id + ", _title=" + this.title + ", _image=" + this.image + ", _addedContent=" + this.addedContent + ", _guide=" + this.guide + ", _linkId=" + this.linkId + ", _linkType=" + this.linkType + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _link=" + this.link + ", dspGamePackage=" + this.dspGamePackage + ")";
            }

            public static final class Guide {
                @SerializedName("text")
                @Nullable
                private final String text;

                public Guide(@Nullable String str) {
                    this.text = str;
                }

                @NotNull
                public final String getText() {
                    String str = this.text;
                    return str == null ? "" : str;
                }

                public Guide(String str, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                    this((i7 & 1) != 0 ? null : str);
                }

                public Guide() {
                    this(null, 1, null);
                }

                public static Guide copy$default(Guide guide, String str, int i7, Object obj) {
                    return guide.copy((i7 & 1) != 0 ? guide.text : str);
                }

                public final String component1() {
                    return this.text;
                }

                @NotNull
                public final Guide copy(@Nullable String str) {
                    return new Guide(str);
                }

                @Override
                public boolean equals(@Nullable Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof Guide)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.text, ((Guide) obj).text);
                }

                @Override
                public int hashCode() {
                    String str = this.text;
                    if (str == null) {
                        return 0;
                    }
                    return str.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    return "Guide(_text=" + this.text + ")";
                }
            }
        }

        public static final class Slides {
            @SerializedName("slide")
            @Nullable
            private final List<HomeSlide> slide;
            @SerializedName("sub_slide")
            @Nullable
            private final List<HomeSubSlide> subSlide;

            public Slides(@Nullable List<HomeSlide> list, @Nullable List<HomeSubSlide> list2) {
                this.slide = list;
                this.subSlide = list2;
            }

            @NotNull
            public final List<HomeSlide> getSlide() {
                List<HomeSlide> list = this.slide;
                return list == null ? CollectionsKt.emptyList() : list;
            }

            @NotNull
            public final List<HomeSubSlide> getSubSlide() {
                List<HomeSubSlide> list = this.subSlide;
                return list == null ? CollectionsKt.emptyList() : list;
            }

            public Slides(List list, List list2, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                this((i7 & 1) != 0 ? null : list, (i7 & 2) != 0 ? null : list2);
            }

            public Slides() {
                this(null, null, 3, null);
            }

            public static Slides copy$default(Slides slides, List list, List list2, int i7, Object obj) {
                return slides.copy((i7 & 1) != 0 ? slides.slide : list, (i7 & 2) != 0 ? slides.subSlide : list2);
            }

            public final List<HomeSlide> component1() {
                return this.slide;
            }

            public final List<HomeSubSlide> component2() {
                return this.subSlide;
            }

            @NotNull
            public final Slides copy(@Nullable List<HomeSlide> list, @Nullable List<HomeSubSlide> list2) {
                return new Slides(list, list2);
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Slides)) {
                    return false;
                }
                Slides slides = (Slides) obj;
                return Intrinsics.areEqual(this.slide, slides.slide) && Intrinsics.areEqual(this.subSlide, slides.subSlide);
            }

            @Override
            public int hashCode() {
                int i7;
                List<HomeSlide> list = this.slide;
                int i11 = 0;
                if (list == null) {
                    i7 = 0;
                } else {
                    i7 = list.hashCode();
                }
                int i12 = i7 * 31;
                List<HomeSubSlide> list2 = this.subSlide;
                if (list2 != null) {
                    i11 = list2.hashCode();
                }
                return i12 + i11;
            }

            @Override
            @NotNull
            public String toString() {
                return "Slides(_slide=" + this.slide + ", _subSlide=" + this.subSlide + ")";
            }
        }
    }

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

        public ContentCard(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
            this.img = str;
            this.firstLineRecommend = str2;
            this.secondLineRecommend = str3;
            this.recommendTag = str4;
        }

        @NotNull
        public final String getFirstLineRecommend() {
            String str = this.firstLineRecommend;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getImg() {
            String str = this.img;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getRecommendTag() {
            String str = this.recommendTag;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getSecondLineRecommend() {
            String str = this.secondLineRecommend;
            return str == null ? "" : str;
        }

        public ContentCard(String str, String str2, String str3, String str4, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : str4);
        }

        public ContentCard() {
            this(null, null, null, null, 15, null);
        }

        public static ContentCard copy$default(ContentCard contentCard, String str, String str2, String str3, String str4, int i7, Object obj) {
            return contentCard.copy((i7 & 1) != 0 ? contentCard.img : str, (i7 & 2) != 0 ? contentCard.firstLineRecommend : str2, (i7 & 4) != 0 ? contentCard.secondLineRecommend : str3, (i7 & 8) != 0 ? contentCard.recommendTag : str4);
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
        public final ContentCard copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
            return new ContentCard(str, str2, str3, str4);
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
            return Intrinsics.areEqual(this.img, contentCard.img) && Intrinsics.areEqual(this.firstLineRecommend, contentCard.firstLineRecommend) && Intrinsics.areEqual(this.secondLineRecommend, contentCard.secondLineRecommend) && Intrinsics.areEqual(this.recommendTag, contentCard.recommendTag);
        }

        @Override
        public int hashCode() {
            String str = this.img;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.firstLineRecommend;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.secondLineRecommend;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.recommendTag;
            return result + (str4 != null ? str4.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "ContentCard(_img=" + this.img + ", _firstLineRecommend=" + this.firstLineRecommend + ", _secondLineRecommend=" + this.secondLineRecommend + ", _recommendTag=" + this.recommendTag + ")";
        }
    }

    public static final class CustomsComponent {
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;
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
        @SerializedName("link_top_game_comment")
        @Nullable
        private final List<BravimexCommentEntity> linkTopGameComments;
        @SerializedName("link_qq_mini_game_column_detail")
        @Nullable
        private final SubjectEntity qqMiniGameColumn;
        @SerializedName("link_wechat_game_column_detail")
        @Nullable
        private final SubjectEntity wechatMiniGameColumn;
        @SerializedName("link_wechat_game_cpm_column_detail")
        @Nullable
        private final SubjectEntity wechatMiniGameCPMColumn;
        @SerializedName("link_common_collection")
        @Nullable
        private final CollectionData linkSolvaTia;
        @SerializedName("link_qq_game_recently_played")
        @Nullable
        private final LinkRecentlyPlayed linkQqGameRecentlyPlayed;
        @SerializedName("link_accelerator_recently_played")
        @Nullable
        private final LinkRecentlyPlayed linkAcceleratorRecentlyPlayed;
        @SerializedName("link_dsp_game_column")
        @Nullable
        private final SubjectEntity linkDspGameColumn;
        @Nullable
        public PKEntity linkPK;

        public CustomsComponent(@Nullable LinkEntity linkEntity, @Nullable SubjectEntity subjectEntity, @Nullable GameEntity gameEntity, @Nullable CollectionModel linkColumnCollection, @Nullable CollectionModel linkColumnCollection2, @Nullable ContentCard contentCard, @Nullable HomeItemTestV2Entity homeItemTestV2Entity, @Nullable List<BravimexCommentEntity> list, @Nullable SubjectEntity subjectEntity2, @Nullable SubjectEntity subjectEntity3, @Nullable SubjectEntity subjectEntity4, @Nullable CollectionData collectionData, @Nullable LinkRecentlyPlayed linkRecentlyPlayed, @Nullable LinkRecentlyPlayed linkRecentlyPlayed2, @Nullable SubjectEntity subjectEntity5, @Nullable PKEntity pkEntity) {
            this.link = linkEntity;
            this.linkColumn = subjectEntity;
            this.game = gameEntity;
            this.linkColumnCollection = linkColumnCollection;
            this.linkGameListCollection = linkColumnCollection2;
            this.contentCard = contentCard;
            this.homeItemTestV2 = homeItemTestV2Entity;
            this.linkTopGameComments = list;
            this.qqMiniGameColumn = subjectEntity2;
            this.wechatMiniGameColumn = subjectEntity3;
            this.wechatMiniGameCPMColumn = subjectEntity4;
            this.linkSolvaTia = collectionData;
            this.linkQqGameRecentlyPlayed = linkRecentlyPlayed;
            this.linkAcceleratorRecentlyPlayed = linkRecentlyPlayed2;
            this.linkDspGameColumn = subjectEntity5;
            this.linkPK = pkEntity;
        }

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

        public final void setLinkPK(@Nullable PKEntity pkEntity) {
            this.linkPK = pkEntity;
        }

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
            String type = getLink().getType();
            if (type != null) {
                switch (type) {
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
            return this.linkColumn;
        }

        @Nullable
        public final HomeItemTestV2Entity getHomeItemTestV2() {
            return this.homeItemTestV2;
        }

        @NotNull
        public final LinkEntity getLink() {
            LinkEntity linkEntity = this.link;
            return linkEntity == null
                    ? new LinkEntity() : linkEntity;
        }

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

        public CustomsComponent(LinkEntity linkEntity, SubjectEntity subjectEntity, GameEntity gameEntity, CollectionModel linkColumnCollection, CollectionModel linkColumnCollection2, ContentCard contentCard, HomeItemTestV2Entity homeItemTestV2Entity, List list, SubjectEntity subjectEntity2, SubjectEntity subjectEntity3, SubjectEntity subjectEntity4, CollectionData collectionData, LinkRecentlyPlayed linkRecentlyPlayed, LinkRecentlyPlayed linkRecentlyPlayed2, SubjectEntity subjectEntity5, PKEntity pkEntity, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : linkEntity, (i7 & 2) != 0 ? null : subjectEntity, (i7 & 4) != 0 ? null : gameEntity, (i7 & 8) != 0 ? null : linkColumnCollection, (i7 & 16) != 0 ? null : linkColumnCollection2, (i7 & 32) != 0 ? null : contentCard, (i7 & 64) != 0 ? null : homeItemTestV2Entity, (i7 & 128) != 0 ? null : list, (i7 & 256) != 0 ? null : subjectEntity2, (i7 & 512) != 0 ? null : subjectEntity3, (i7 & 1024) != 0 ? null : subjectEntity4, (i7 & 2048) != 0 ? null : collectionData, (i7 & 4096) != 0 ? null : linkRecentlyPlayed, (i7 & 8192) != 0 ? null : linkRecentlyPlayed2, (i7 & 16384) != 0 ? null : subjectEntity5, (i7 & 32768) != 0 ? null : pkEntity);
        }

        public CustomsComponent() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
        }

        public static CustomsComponent copy$default(CustomsComponent component, LinkEntity linkEntity, SubjectEntity subjectEntity, GameEntity gameEntity, CollectionModel linkColumnCollection, CollectionModel linkColumnCollection2, ContentCard contentCard, HomeItemTestV2Entity homeItemTestV2Entity, List list, SubjectEntity subjectEntity2, SubjectEntity subjectEntity3, SubjectEntity subjectEntity4, CollectionData collectionData, LinkRecentlyPlayed linkRecentlyPlayed, LinkRecentlyPlayed linkRecentlyPlayed2, SubjectEntity subjectEntity5, PKEntity pkEntity, int i7, Object obj) {
            return component.copy((i7 & 1) != 0 ? component.link : linkEntity, (i7 & 2) != 0 ? component.linkColumn : subjectEntity, (i7 & 4) != 0 ? component.game : gameEntity, (i7 & 8) != 0 ? component.linkColumnCollection : linkColumnCollection, (i7 & 16) != 0 ? component.linkGameListCollection : linkColumnCollection2, (i7 & 32) != 0 ? component.contentCard : contentCard, (i7 & 64) != 0 ? component.homeItemTestV2 : homeItemTestV2Entity, (i7 & 128) != 0 ? component.linkTopGameComments : list, (i7 & 256) != 0 ? component.qqMiniGameColumn : subjectEntity2, (i7 & 512) != 0 ? component.wechatMiniGameColumn : subjectEntity3, (i7 & 1024) != 0 ? component.wechatMiniGameCPMColumn : subjectEntity4, (i7 & 2048) != 0 ? component.linkSolvaTia : collectionData, (i7 & 4096) != 0 ? component.linkQqGameRecentlyPlayed : linkRecentlyPlayed, (i7 & 8192) != 0 ? component.linkAcceleratorRecentlyPlayed : linkRecentlyPlayed2, (i7 & 16384) != 0 ? component.linkDspGameColumn : subjectEntity5, (i7 & 32768) != 0 ? component.linkPK : pkEntity);
        }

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

        @Override
        public int hashCode() {
            LinkEntity linkEntity = this.link;
            int result = (linkEntity == null ? 0 : linkEntity.hashCode()) * 31;
            SubjectEntity subjectEntity = this.linkColumn;
            result = (result + (subjectEntity == null ? 0 : subjectEntity.hashCode())) * 31;
            GameEntity gameEntity = this.game;
            result = (result + (gameEntity == null ? 0 : gameEntity.hashCode())) * 31;
            CollectionModel linkColumnCollection = this.linkColumnCollection;
            result = (result + (linkColumnCollection == null ? 0 : linkColumnCollection.hashCode())) * 31;
            CollectionModel linkColumnCollection2 = this.linkGameListCollection;
            result = (result + (linkColumnCollection2 == null ? 0 : linkColumnCollection2.hashCode())) * 31;
            ContentCard contentCard = this.contentCard;
            result = (result + (contentCard == null ? 0 : contentCard.hashCode())) * 31;
            HomeItemTestV2Entity homeItemTestV2Entity = this.homeItemTestV2;
            result = (result + (homeItemTestV2Entity == null ? 0 : homeItemTestV2Entity.hashCode())) * 31;
            List<BravimexCommentEntity> list = this.linkTopGameComments;
            result = (result + (list == null ? 0 : list.hashCode())) * 31;
            SubjectEntity subjectEntity2 = this.qqMiniGameColumn;
            result = (result + (subjectEntity2 == null ? 0 : subjectEntity2.hashCode())) * 31;
            SubjectEntity subjectEntity3 = this.wechatMiniGameColumn;
            result = (result + (subjectEntity3 == null ? 0 : subjectEntity3.hashCode())) * 31;
            SubjectEntity subjectEntity4 = this.wechatMiniGameCPMColumn;
            result = (result + (subjectEntity4 == null ? 0 : subjectEntity4.hashCode())) * 31;
            CollectionData collectionData = this.linkSolvaTia;
            result = (result + (collectionData == null ? 0 : collectionData.hashCode())) * 31;
            LinkRecentlyPlayed linkRecentlyPlayed = this.linkQqGameRecentlyPlayed;
            result = (result + (linkRecentlyPlayed == null ? 0 : linkRecentlyPlayed.hashCode())) * 31;
            LinkRecentlyPlayed linkRecentlyPlayed2 = this.linkAcceleratorRecentlyPlayed;
            result = (result + (linkRecentlyPlayed2 == null ? 0 : linkRecentlyPlayed2.hashCode())) * 31;
            SubjectEntity subjectEntity5 = this.linkDspGameColumn;
            result = (result + (subjectEntity5 == null ? 0 : subjectEntity5.hashCode())) * 31;
            PKEntity pkEntity = this.linkPK;
            return result + (pkEntity != null ? pkEntity.hashCode() : 0);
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

        @NotNull
        public final CustomsComponent copy(@Nullable LinkEntity linkEntity, @Nullable SubjectEntity subjectEntity, @Nullable GameEntity gameEntity, @Nullable CollectionModel linkColumnCollection, @Nullable CollectionModel linkColumnCollection2, @Nullable ContentCard contentCard, @Nullable HomeItemTestV2Entity homeItemTestV2Entity, @Nullable List<BravimexCommentEntity> list, @Nullable SubjectEntity subjectEntity2, @Nullable SubjectEntity subjectEntity3, @Nullable SubjectEntity subjectEntity4, @Nullable CollectionData collectionData, @Nullable LinkRecentlyPlayed linkRecentlyPlayed, @Nullable LinkRecentlyPlayed linkRecentlyPlayed2, @Nullable SubjectEntity subjectEntity5, @Nullable PKEntity pkEntity) {
            return new CustomsComponent(linkEntity, subjectEntity, gameEntity, linkColumnCollection, linkColumnCollection2, contentCard, homeItemTestV2Entity, list, subjectEntity2, subjectEntity3, subjectEntity4, collectionData, linkRecentlyPlayed, linkRecentlyPlayed2, subjectEntity5, pkEntity);
        }

        @Override
        @NotNull
        public String toString() {
            return "CustomsComponent(_link=" + this.link + ", linkColumn=" + this.linkColumn + ", game=" + this.game + ", linkColumnCollection=" + this.linkColumnCollection + ", linkGameListCollection=" + this.linkGameListCollection + ", contentCard=" + this.contentCard + ", homeItemTestV2=" + this.homeItemTestV2 + ", linkTopGameComments=" + this.linkTopGameComments + ", qqMiniGameColumn=" + this.qqMiniGameColumn + ", wechatMiniGameColumn=" + this.wechatMiniGameColumn + ", wechatMiniGameCPMColumn=" + this.wechatMiniGameCPMColumn + ", linkSolvaTia=" + this.linkSolvaTia + ", linkQqGameRecentlyPlayed=" + this.linkQqGameRecentlyPlayed + ", linkAcceleratorRecentlyPlayed=" + this.linkAcceleratorRecentlyPlayed + ", linkDspGameColumn=" + this.linkDspGameColumn + ", linkPK=" + this.linkPK + ")";
        }
    }

    public static final class LinkColumn {
        @SerializedName("_id")
        @Nullable
        private final String id;
        @SerializedName("name")
        @Nullable
        private final String name;
        @SerializedName("show_name")
        @Nullable
        private final Boolean showName;
        @SerializedName("show_star")
        @Nullable
        private final Boolean showStar;
        @SerializedName("show_download")
        @Nullable
        private final Boolean showDownload;
        @SerializedName("order")
        @Nullable
        private final Boolean order;
        @SerializedName("more")
        @Nullable
        private final Integer more;
        @SerializedName("list")
        @Nullable
        private final Integer list;

        public LinkColumn(@Nullable String str, @Nullable String str2, @Nullable Boolean bool, @Nullable Boolean bool2, @Nullable Boolean bool3, @Nullable Boolean bool4, @Nullable Integer num, @Nullable Integer num2) {
            this.id = str;
            this.name = str2;
            this.showName = bool;
            this.showStar = bool2;
            this.showDownload = bool3;
            this.order = bool4;
            this.more = num;
            this.list = num2;
        }

        public LinkColumn(String str, String str2, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Integer num, Integer num2, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : bool, (i7 & 8) != 0 ? null : bool2, (i7 & 16) != 0 ? null : bool3, (i7 & 32) != 0 ? null : bool4, (i7 & 64) != 0 ? null : num, (i7 & 128) != 0 ? null : num2);
        }

        public LinkColumn() {
            this(null, null, null, null, null, null, null, null, 255, null);
        }

        public static LinkColumn copy$default(LinkColumn linkColumn, String str, String str2, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Integer num, Integer num2, int i7, Object obj) {
            return linkColumn.copy((i7 & 1) != 0 ? linkColumn.id : str, (i7 & 2) != 0 ? linkColumn.name : str2, (i7 & 4) != 0 ? linkColumn.showName : bool, (i7 & 8) != 0 ? linkColumn.showStar : bool2, (i7 & 16) != 0 ? linkColumn.showDownload : bool3, (i7 & 32) != 0 ? linkColumn.order : bool4, (i7 & 64) != 0 ? linkColumn.more : num, (i7 & 128) != 0 ? linkColumn.list : num2);
        }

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

        @Override
        public int hashCode() {
            String str = this.id;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.name;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            Boolean bool = this.showName;
            result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
            Boolean bool2 = this.showStar;
            result = (result + (bool2 == null ? 0 : bool2.hashCode())) * 31;
            Boolean bool3 = this.showDownload;
            result = (result + (bool3 == null ? 0 : bool3.hashCode())) * 31;
            Boolean bool4 = this.order;
            result = (result + (bool4 == null ? 0 : bool4.hashCode())) * 31;
            Integer num = this.more;
            result = (result + (num == null ? 0 : num.hashCode())) * 31;
            Integer num2 = this.list;
            return result + (num2 != null ? num2.hashCode() : 0);
        }

        @NotNull
        public final LinkColumn copy(@Nullable String str, @Nullable String str2, @Nullable Boolean bool, @Nullable Boolean bool2, @Nullable Boolean bool3, @Nullable Boolean bool4, @Nullable Integer num, @Nullable Integer num2) {
            return new LinkColumn(str, str2, bool, bool2, bool3, bool4, num, num2);
        }

        @Override
        @NotNull
        public String toString() {
            return "LinkColumn(_id=" + this.id + ", _name=" + this.name + ", _showName=" + this.showName + ", _showStar=" + this.showStar + ", _showDownload=" + this.showDownload + ", _order=" + this.order + ", _more=" + this.more + ", _list=" + this.list + ")";
        }
    }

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
        @SerializedName("data")
        @Nullable
        private List<CollectionContent> data;
        @SerializedName("game_platform")
        @Nullable
        private final String gamePlatform;
        @SerializedName("explain")
        @Nullable
        private final String explain;

        public CollectionModel(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable StyleSetting styleSetting, @Nullable List<CollectionContent> list, @Nullable String str4, @Nullable String str5) {
            this.id = str;
            this.name = str2;
            this.style = str3;
            this.styleSetting = styleSetting;
            this.data = list;
            this.gamePlatform = str4;
            this.explain = str5;
        }

        @NotNull
        public final List<CollectionContent> getData() {
            List<CollectionContent> list = this.data;
            return list == null ? CollectionsKt.emptyList() : list;
        }

        @NotNull
        public final String getExplain() {
            String str = this.explain;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getGamePlatform() {
            String str = this.gamePlatform;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getId() {
            String str = this.id;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getName() {
            String str = this.name;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getStyle() {
            String str = this.style;
            return str == null ? "" : str;
        }

        @NotNull
        public final StyleSetting getStyleSetting() {
            StyleSetting styleSetting = this.styleSetting;
            return styleSetting == null ? new StyleSetting(null, null, null, null, null, 31, null) : styleSetting;
        }

        @NotNull
        public final SubjectData.SubjectType getSubjectType() {
            return isQqMiniGame() ? SubjectData.SubjectType.QQ_GAME
                    : isWechatMiniGame() ? SubjectData.SubjectType.WECHAT_GAME : SubjectData.SubjectType.NORMAL;
        }

        public final boolean isQqMiniGame() {
            return Intrinsics.areEqual(getGamePlatform(), "qq_mini");
        }

        public final boolean isWechatMiniGame() {
            return Intrinsics.areEqual(getGamePlatform(), "wechat_mini");
        }

        public final void setData(@NotNull List<CollectionContent> value) {
            this.data = value;
        }

        public CollectionModel(String str, String str2, String str3, StyleSetting styleSetting, List list, String str4, String str5, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : styleSetting, (i7 & 16) != 0 ? null : list, (i7 & 32) != 0 ? null : str4, (i7 & 64) != 0 ? null : str5);
        }

        public CollectionModel() {
            this(null, null, null, null, null, null, null, 127, null);
        }

        public static CollectionModel copy$default(CollectionModel collection, String str, String str2, String str3, StyleSetting styleSetting, List list, String str4, String str5, int i7, Object obj) {
            return collection.copy((i7 & 1) != 0 ? collection.id : str, (i7 & 2) != 0 ? collection.name : str2, (i7 & 4) != 0 ? collection.style : str3, (i7 & 8) != 0 ? collection.styleSetting : styleSetting, (i7 & 16) != 0 ? collection.data : list, (i7 & 32) != 0 ? collection.gamePlatform : str4, (i7 & 64) != 0 ? collection.explain : str5);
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
            return Intrinsics.areEqual(this.id, collection.id) && Intrinsics.areEqual(this.name, collection.name) && Intrinsics.areEqual(this.style, collection.style) && Intrinsics.areEqual(this.styleSetting, collection.styleSetting) && Intrinsics.areEqual(this.data, collection.data) && Intrinsics.areEqual(this.gamePlatform, collection.gamePlatform) && Intrinsics.areEqual(this.explain, collection.explain);
        }

        public final String component6() {
            return this.gamePlatform;
        }

        public final String component7() {
            return this.explain;
        }

        @NotNull
        public final CollectionModel copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable StyleSetting styleSetting, @Nullable List<CollectionContent> list, @Nullable String str4, @Nullable String str5) {
            return new CollectionModel(str, str2, str3, styleSetting, list, str4, str5);
        }

        @Override
        public int hashCode() {
            String str = this.id;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.name;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.style;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
            StyleSetting styleSetting = this.styleSetting;
            result = (result + (styleSetting == null ? 0 : styleSetting.hashCode())) * 31;
            List<CollectionContent> list = this.data;
            result = (result + (list == null ? 0 : list.hashCode())) * 31;
            String str4 = this.gamePlatform;
            result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
            String str5 = this.explain;
            return result + (str5 != null ? str5.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "CollectionModel(_id=" + this.id + ", _name=" + this.name + ", _style=" + this.style + ", _styleSetting=" + this.styleSetting + ", _data=" + this.data + ", _gamePlatform=" + this.gamePlatform + ", _explain=" + this.explain + ")";
        }

        public static final class CollectionContent {
            @Nullable
            public List<GameEntity> filteredGames;
            @SerializedName("_id")
            @Nullable
            private final String id;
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
            @SerializedName("games")
            @Nullable
            private List<GameEntity> games;
            @SerializedName("user")
            @Nullable
            private final User user;
            @SerializedName("count")
            @Nullable
            private final Count count;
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
            @SerializedName("type")
            @Nullable
            private String type;
            @SerializedName("extra_data")
            @Nullable
            private GameSubjectData extraData;

            public CollectionContent(@Nullable String str, @Nullable Integer num, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Boolean bool, @Nullable List<GameEntity> list, @Nullable User user, @Nullable Count count, @Nullable Long l11, @Nullable String str5, @Nullable String str6, @Nullable List<TagInfoEntity> list2) {
                this.id = str;
                this.seq = num;
                this.image = str2;
                this.title = str3;
                this.intro = str4;
                this.adIconActive = bool;
                this.games = list;
                this.user = user;
                this.count = count;
                this.time = l11;
                this.stamp = str5;
                this.style = str6;
                this.tags = list2;
            }

            @NotNull
            public final List<TagInfoEntity> getTags() {
                List<TagInfoEntity> list = this.tags;
                return list == null ? CollectionsKt.emptyList() : list;
            }

            public final long getTime() {
                Long l11 = this.time;
                return l11 != null ? l11.longValue() : 0L;
            }

            @NotNull
            public final String getTitle() {
                String str = this.title;
                return str == null ? "" : str;
            }

            @NotNull
            public final User getUser() {
                User user = this.user;
                return user == null ? new User(null, null, null, 7, null) : user;
            }

            // Stores the filtered list as both the raw and the cached games
            public final void setGames(@NotNull List<GameEntity> value) {
                this.games = this.filteredGames = RegionSettingHelper.filterGameEntities(value);
            }

            public final boolean getAdIconActive() {
                Boolean bool = this.adIconActive;
                return bool != null ? bool.booleanValue() : false;
            }

            @NotNull
            public final Count getCount() {
                Count count = this.count;
                return count == null ? new Count(null, null, null, null, null, null, null, null, null, null, 1023, null) : count;
            }

            // Filters the raw games on first access and caches the result
            @NotNull
            public final List<GameEntity> getGames() {
                List list = this.filteredGames;
                if (list == null) {
                    list = RegionSettingHelper.filterGameEntities(this.games);
                    this.filteredGames = list;
                }
                return list;
            }

            @NotNull
            public final String getId() {
                String str = this.id;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getImage() {
                String str = this.image;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getIntro() {
                String str = this.intro;
                return str == null ? "" : str;
            }

            public final int getSeq() {
                Integer num = this.seq;
                return num != null ? num.intValue() : 0;
            }

            @NotNull
            public final String getStamp() {
                String str = this.stamp;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getStyle() {
                String str = this.style;
                return str == null ? "" : str;
            }

            @NotNull
            public final String getType() {
                String str = this.type;
                return str == null ? "" : str;
            }

            @Nullable
            public final GameSubjectData getExtraData() {
                return this.extraData;
            }

            @NotNull
            public final String getStyleName() {
                String str = (String) CardItem.getStyleNameMap().get(getStyle());
                return str == null ? "" : str;
            }

            public CollectionContent(String str, Integer num, String str2, String str3, String str4, Boolean bool, List list, User user, Count count, Long l11, String str5, String str6, List list2, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : num, (i7 & 4) != 0 ? null : str2, (i7 & 8) != 0 ? null : str3, (i7 & 16) != 0 ? null : str4, (i7 & 32) != 0 ? null : bool, (i7 & 64) != 0 ? null : list, (i7 & 128) != 0 ? null : user, (i7 & 256) != 0 ? null : count, (i7 & 512) != 0 ? null : l11, (i7 & 1024) != 0 ? null : str5, (i7 & 2048) != 0 ? null : str6, (i7 & 4096) != 0 ? null : list2);
            }

            public CollectionContent() {
                this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
            }

            public static CollectionContent copy$default(CollectionContent entity, String str, Integer num, String str2, String str3, String str4, Boolean bool, List list, User user, Count count, Long l11, String str5, String str6, List list2, int i7, Object obj) {
                return entity.copy((i7 & 1) != 0 ? entity.id : str, (i7 & 2) != 0 ? entity.seq : num, (i7 & 4) != 0 ? entity.image : str2, (i7 & 8) != 0 ? entity.title : str3, (i7 & 16) != 0 ? entity.intro : str4, (i7 & 32) != 0 ? entity.adIconActive : bool, (i7 & 64) != 0 ? entity.games : list, (i7 & 128) != 0 ? entity.user : user, (i7 & 256) != 0 ? entity.count : count, (i7 & 512) != 0 ? entity.time : l11, (i7 & 1024) != 0 ? entity.stamp : str5, (i7 & 2048) != 0 ? entity.style : str6, (i7 & 4096) != 0 ? entity.tags : list2);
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

            @Override
            public int hashCode() {
                String str = this.id;
                int result = (str == null ? 0 : str.hashCode()) * 31;
                Integer num = this.seq;
                result = (result + (num == null ? 0 : num.hashCode())) * 31;
                String str2 = this.image;
                result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = this.title;
                result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
                String str4 = this.intro;
                result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
                Boolean bool = this.adIconActive;
                result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
                List<GameEntity> list = this.games;
                result = (result + (list == null ? 0 : list.hashCode())) * 31;
                User user = this.user;
                result = (result + (user == null ? 0 : user.hashCode())) * 31;
                Count count = this.count;
                result = (result + (count == null ? 0 : count.hashCode())) * 31;
                Long l11 = this.time;
                result = (result + (l11 == null ? 0 : l11.hashCode())) * 31;
                String str5 = this.stamp;
                result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
                String str6 = this.style;
                result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
                List<TagInfoEntity> list2 = this.tags;
                return result + (list2 != null ? list2.hashCode() : 0);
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
            public final CollectionContent copy(@Nullable String str, @Nullable Integer num, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable Boolean bool, @Nullable List<GameEntity> list, @Nullable User user, @Nullable Count count, @Nullable Long l11, @Nullable String str5, @Nullable String str6, @Nullable List<TagInfoEntity> list2) {
                return new CollectionContent(str, num, str2, str3, str4, bool, list, user, count, l11, str5, str6, list2);
            }

            @Override
            @NotNull
            public String toString() {
                return "CollectionContent(_id=" + this.id + ", _seq=" + this.seq + ", _image=" + this.image + ", _title=" + this.title + ", _intro=" + this.intro + ", _adIconActive=" + this.adIconActive + ", _games=" + this.games + ", _user=" + this.user + ", _count=" + this.count + ", _time=" + this.time + ", _stamp=" + this.stamp + ", _style=" + this.style + ", _tags=" + this.tags + ")";
            }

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

                public Count(@Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3, @Nullable Integer num4, @Nullable Integer num5, @Nullable Integer num6, @Nullable Integer num7, @Nullable Integer num8, @Nullable Integer num9, @Nullable Integer num10) {
                    this.vote = num;
                    this.hot = num2;
                    this.favorite = num3;
                    this.share = num4;
                    this.comment = num5;
                    this.voteComment = num6;
                    this.realHot = num7;
                    this.game = num8;
                    this.download = num9;
                    this.gamePlayed = num10;
                }

                public final int getComment() {
                    Integer num = this.comment;
                    return num != null ? num.intValue() : 0;
                }

                public final int getDownload() {
                    Integer num = this.download;
                    return num != null ? num.intValue() : 0;
                }

                public final int getFavorite() {
                    Integer num = this.favorite;
                    return num != null ? num.intValue() : 0;
                }

                public final int getGame() {
                    Integer num = this.game;
                    return num != null ? num.intValue() : 0;
                }

                public final int getGamePlayed() {
                    Integer num = this.gamePlayed;
                    return num != null ? num.intValue() : 0;
                }

                public final int getHot() {
                    Integer num = this.hot;
                    return num != null ? num.intValue() : 0;
                }

                public final int getRealHot() {
                    Integer num = this.realHot;
                    return num != null ? num.intValue() : 0;
                }

                public final int getShare() {
                    Integer num = this.share;
                    return num != null ? num.intValue() : 0;
                }

                public final int getVote() {
                    Integer num = this.vote;
                    return num != null ? num.intValue() : 0;
                }

                public final int getVoteComment() {
                    Integer num = this.voteComment;
                    return num != null ? num.intValue() : 0;
                }

                public Count(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8, Integer num9, Integer num10, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                    this((i7 & 1) != 0 ? null : num, (i7 & 2) != 0 ? null : num2, (i7 & 4) != 0 ? null : num3, (i7 & 8) != 0 ? null : num4, (i7 & 16) != 0 ? null : num5, (i7 & 32) != 0 ? null : num6, (i7 & 64) != 0 ? null : num7, (i7 & 128) != 0 ? null : num8, (i7 & 256) != 0 ? null : num9, (i7 & 512) != 0 ? null : num10);
                }

                public Count() {
                    this(null, null, null, null, null, null, null, null, null, null, 1023, null);
                }

                public static Count copy$default(Count count, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8, Integer num9, Integer num10, int i7, Object obj) {
                    return count.copy((i7 & 1) != 0 ? count.vote : num, (i7 & 2) != 0 ? count.hot : num2, (i7 & 4) != 0 ? count.favorite : num3, (i7 & 8) != 0 ? count.share : num4, (i7 & 16) != 0 ? count.comment : num5, (i7 & 32) != 0 ? count.voteComment : num6, (i7 & 64) != 0 ? count.realHot : num7, (i7 & 128) != 0 ? count.game : num8, (i7 & 256) != 0 ? count.download : num9, (i7 & 512) != 0 ? count.gamePlayed : num10);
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

                @Override
                public int hashCode() {
                    Integer num = this.vote;
                    int result = (num == null ? 0 : num.hashCode()) * 31;
                    Integer num2 = this.hot;
                    result = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
                    Integer num3 = this.favorite;
                    result = (result + (num3 == null ? 0 : num3.hashCode())) * 31;
                    Integer num4 = this.share;
                    result = (result + (num4 == null ? 0 : num4.hashCode())) * 31;
                    Integer num5 = this.comment;
                    result = (result + (num5 == null ? 0 : num5.hashCode())) * 31;
                    Integer num6 = this.voteComment;
                    result = (result + (num6 == null ? 0 : num6.hashCode())) * 31;
                    Integer num7 = this.realHot;
                    result = (result + (num7 == null ? 0 : num7.hashCode())) * 31;
                    Integer num8 = this.game;
                    result = (result + (num8 == null ? 0 : num8.hashCode())) * 31;
                    Integer num9 = this.download;
                    result = (result + (num9 == null ? 0 : num9.hashCode())) * 31;
                    Integer num10 = this.gamePlayed;
                    return result + (num10 != null ? num10.hashCode() : 0);
                }

                public final Integer component8() {
                    return this.game;
                }

                public final Integer component9() {
                    return this.download;
                }

                @NotNull
                public final Count copy(@Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3, @Nullable Integer num4, @Nullable Integer num5, @Nullable Integer num6, @Nullable Integer num7, @Nullable Integer num8, @Nullable Integer num9, @Nullable Integer num10) {
                    return new Count(num, num2, num3, num4, num5, num6, num7, num8, num9, num10);
                }

                @Override
                @NotNull
                public String toString() {
                    return "Count(_vote=" + this.vote + ", _hot=" + this.hot + ", _favorite=" + this.favorite + ", _share=" + this.share + ", _comment=" + this.comment + ", _voteComment=" + this.voteComment + ", _realHot=" + this.realHot + ", _game=" + this.game + ", _download=" + this.download + ", _gamePlayed=" + this.gamePlayed + ")";
                }
            }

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

                public User(@Nullable String str, @Nullable String str2, @Nullable String str3) {
                    this.id = str;
                    this.name = str2;
                    this.icon = str3;
                }

                @NotNull
                public final String getIcon() {
                    String str = this.icon;
                    return str == null ? "" : str;
                }

                @NotNull
                public final String getId() {
                    String str = this.id;
                    return str == null ? "" : str;
                }

                @NotNull
                public final String getName() {
                    String str = this.name;
                    return str == null ? "" : str;
                }

                public final boolean isValid() {
                    return !StringsKt.isBlank(getId());
                }

                public User(String str, String str2, String str3, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                    this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3);
                }

                public User() {
                    this(null, null, null, 7, null);
                }

                public static User copy$default(User user, String str, String str2, String str3, int i7, Object obj) {
                    return user.copy((i7 & 1) != 0 ? user.id : str, (i7 & 2) != 0 ? user.name : str2, (i7 & 4) != 0 ? user.icon : str3);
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
                public final User copy(@Nullable String str, @Nullable String str2, @Nullable String str3) {
                    return new User(str, str2, str3);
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
                    return Intrinsics.areEqual(this.id, user.id) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.icon, user.icon);
                }

                @Override
                public int hashCode() {
                    String str = this.id;
                    int result = (str == null ? 0 : str.hashCode()) * 31;
                    String str2 = this.name;
                    result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
                    String str3 = this.icon;
                    return result + (str3 != null ? str3.hashCode() : 0);
                }

                @Override
                @NotNull
                public String toString() {
                    return "User(_id=" + this.id + ", _name=" + this.name + ", _icon=" + this.icon + ")";
                }
            }
        }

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
            @SerializedName("right_top_link")
            @Nullable
            private final LinkEntity rightTopLink;
            @SerializedName("rows_num")
            @Nullable
            private final Integer rowsNum;

            public StyleSetting(@Nullable Integer num, @Nullable Boolean bool, @Nullable String str, @Nullable LinkEntity linkEntity, @Nullable Integer num2) {
                this.size = num;
                this.hideName = bool;
                this.rightTop = str;
                this.rightTopLink = linkEntity;
                this.rowsNum = num2;
            }

            public final boolean getHideName() {
                Boolean bool = this.hideName;
                return bool != null ? bool.booleanValue() : false;
            }

            @NotNull
            public final String getRightTop() {
                String str = this.rightTop;
                return str == null ? "" : str;
            }

            @NotNull
            public final LinkEntity getRightTopLink() {
                LinkEntity linkEntity = this.rightTopLink;
                return linkEntity == null
                        ? new LinkEntity() : linkEntity;
            }

            public final int getRowsNum() {
                Integer num = this.rowsNum;
                return num != null ? num.intValue() : 0;
            }

            public final int getSize() {
                Integer num = this.size;
                return num != null ? num.intValue() : 0;
            }

            public StyleSetting(Integer num, Boolean bool, String str, LinkEntity linkEntity, Integer num2, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                this((i7 & 1) != 0 ? null : num, (i7 & 2) != 0 ? null : bool, (i7 & 4) != 0 ? null : str, (i7 & 8) != 0 ? null : linkEntity, (i7 & 16) != 0 ? null : num2);
            }

            public StyleSetting() {
                this(null, null, null, null, null, 31, null);
            }

            public static StyleSetting copy$default(StyleSetting styleSetting, Integer num, Boolean bool, String str, LinkEntity linkEntity, Integer num2, int i7, Object obj) {
                return styleSetting.copy((i7 & 1) != 0 ? styleSetting.size : num, (i7 & 2) != 0 ? styleSetting.hideName : bool, (i7 & 4) != 0 ? styleSetting.rightTop : str, (i7 & 8) != 0 ? styleSetting.rightTopLink : linkEntity, (i7 & 16) != 0 ? styleSetting.rowsNum : num2);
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
                return Intrinsics.areEqual(this.size, styleSetting.size) && Intrinsics.areEqual(this.hideName, styleSetting.hideName) && Intrinsics.areEqual(this.rightTop, styleSetting.rightTop) && Intrinsics.areEqual(this.rightTopLink, styleSetting.rightTopLink) && Intrinsics.areEqual(this.rowsNum, styleSetting.rowsNum);
            }

            @NotNull
            public final StyleSetting copy(@Nullable Integer num, @Nullable Boolean bool, @Nullable String str, @Nullable LinkEntity linkEntity, @Nullable Integer num2) {
                return new StyleSetting(num, bool, str, linkEntity, num2);
            }

            @Override
            public int hashCode() {
                Integer num = this.size;
                int result = (num == null ? 0 : num.hashCode()) * 31;
                Boolean bool = this.hideName;
                result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
                String str = this.rightTop;
                result = (result + (str == null ? 0 : str.hashCode())) * 31;
                LinkEntity linkEntity = this.rightTopLink;
                result = (result + (linkEntity == null ? 0 : linkEntity.hashCode())) * 31;
                Integer num2 = this.rowsNum;
                return result + (num2 != null ? num2.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                return "StyleSetting(_size=" + this.size + ", _hideName=" + this.hideName + ", _rightTop=" + this.rightTop + ", _rightTopLink=" + this.rightTopLink + ", _rowsNum=" + this.rowsNum + ")";
            }
        }
    }

    public static final class LinkRecentlyPlayed {
        @SerializedName("home")
        @Nullable
        private final String home;
        @SerializedName("more_link")
        @Nullable
        private final LinkEntity moreLink;

        public LinkRecentlyPlayed(@Nullable String str, @Nullable LinkEntity linkEntity) {
            this.home = str;
            this.moreLink = linkEntity;
        }

        @NotNull
        public final String getHome() {
            String str = this.home;
            return str == null ? "" : str;
        }

        @Nullable
        public final LinkEntity getMoreLink() {
            return this.moreLink;
        }

        public LinkRecentlyPlayed(String str, LinkEntity linkEntity, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : linkEntity);
        }

        public LinkRecentlyPlayed() {
            this(null, null, 3, null);
        }

        public static LinkRecentlyPlayed copy$default(LinkRecentlyPlayed recentlyPlayed, String str, LinkEntity linkEntity, int i7, Object obj) {
            return recentlyPlayed.copy((i7 & 1) != 0 ? recentlyPlayed.home : str, (i7 & 2) != 0 ? recentlyPlayed.moreLink : linkEntity);
        }

        public final String component1() {
            return this.home;
        }

        @Nullable
        public final LinkEntity component2() {
            return this.moreLink;
        }

        @NotNull
        public final LinkRecentlyPlayed copy(@Nullable String str, @Nullable LinkEntity linkEntity) {
            return new LinkRecentlyPlayed(str, linkEntity);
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

        @Override
        public int hashCode() {
            String str = this.home;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            LinkEntity linkEntity = this.moreLink;
            return result + (linkEntity != null ? linkEntity.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "LinkRecentlyPlayed(_home=" + this.home + ", moreLink=" + this.moreLink + ")";
        }
    }

    public static final class Notify {
        @Nullable
        public GameEntity game;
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
        @SerializedName("display_status")
        @Nullable
        private final String displayStatus;
        @SerializedName("link")
        @Nullable
        private final LinkEntity link;
        @SerializedName("dsp_game_package")
        @Nullable
        private final String dspGamePackage;
        @SerializedName("close_icon")
        @Nullable
        private String closeIcon;

        public Notify(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable String str8, @Nullable LinkEntity linkEntity, @Nullable String str9) {
            this.id = str;
            this.title = str2;
            this.image = str3;
            this.addedContent = str4;
            this.linkType = str5;
            this.linkId = str6;
            this.linkText = str7;
            this.linkCommunity = communityEntity;
            this.display = display2;
            this.displayStatus = str8;
            this.link = linkEntity;
            this.dspGamePackage = str9;
        }

        public final boolean isDspGame() {
            return Intrinsics.areEqual(getLinkType(), "dsp_game");
        }

        @NotNull
        public final String getCloseIcon() {
            String str = this.closeIcon;
            return str == null ? "" : str;
        }

        public final void setGame(@Nullable GameEntity gameEntity) {
            this.game = gameEntity;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent2) {
            this.exposureEvent = exposureEvent2;
        }

        @NotNull
        public final String getAddedContent() {
            String str = this.addedContent;
            return str == null ? "" : str;
        }

        @Nullable
        public final GameEntity getGame() {
            return this.game;
        }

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
            String str = this.id;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getImage() {
            String str = this.image;
            return str == null ? "" : str;
        }

        // Builds a link from the flat link fields when no link object was sent
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity linkEntity = this.link;
            if (linkEntity == null) {
                return linkOf(getTitle(), getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
            }
            return linkEntity;
        }

        @NotNull
        public final String getLinkId() {
            String str = this.linkId;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getLinkText() {
            String str = this.linkText;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getLinkType() {
            String str = this.linkType;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getTitle() {
            String str = this.title;
            return str == null ? "" : str;
        }

        public final boolean isClosable() {
            return Intrinsics.areEqual(this.displayStatus, "closable");
        }

        public Notify(String str, String str2, String str3, String str4, String str5, String str6, String str7, CommunityEntity communityEntity, Display display2, String str8, LinkEntity linkEntity, String str9, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : str4, (i7 & 16) != 0 ? null : str5, (i7 & 32) != 0 ? null : str6, (i7 & 64) != 0 ? null : str7, (i7 & 128) != 0 ? null : communityEntity, (i7 & 256) != 0 ? null : display2, (i7 & 512) != 0 ? null : str8, (i7 & 1024) != 0 ? null : linkEntity, (i7 & 2048) != 0 ? null : str9);
        }

        public Notify() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        }

        public static Notify copy$default(Notify notify, String str, String str2, String str3, String str4, String str5, String str6, String str7, CommunityEntity communityEntity, Display display2, String str8, LinkEntity linkEntity, String str9, int i7, Object obj) {
            return notify.copy((i7 & 1) != 0 ? notify.id : str, (i7 & 2) != 0 ? notify.title : str2, (i7 & 4) != 0 ? notify.image : str3, (i7 & 8) != 0 ? notify.addedContent : str4, (i7 & 16) != 0 ? notify.linkType : str5, (i7 & 32) != 0 ? notify.linkId : str6, (i7 & 64) != 0 ? notify.linkText : str7, (i7 & 128) != 0 ? notify.linkCommunity : communityEntity, (i7 & 256) != 0 ? notify.display : display2, (i7 & 512) != 0 ? notify.displayStatus : str8, (i7 & 1024) != 0 ? notify.link : linkEntity, (i7 & 2048) != 0 ? notify.dspGamePackage : str9);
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

        @Override
        public int hashCode() {
            String str = this.id;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.image;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.addedContent;
            result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
            String str5 = this.linkType;
            result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.linkId;
            result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
            String str7 = this.linkText;
            result = (result + (str7 == null ? 0 : str7.hashCode())) * 31;
            CommunityEntity communityEntity = this.linkCommunity;
            result = (result + (communityEntity == null ? 0 : communityEntity.hashCode())) * 31;
            Display display2 = this.display;
            result = (result + (display2 == null ? 0 : display2.hashCode())) * 31;
            String str8 = this.displayStatus;
            result = (result + (str8 == null ? 0 : str8.hashCode())) * 31;
            LinkEntity linkEntity = this.link;
            result = (result + (linkEntity == null ? 0 : linkEntity.hashCode())) * 31;
            String str9 = this.dspGamePackage;
            return result + (str9 != null ? str9.hashCode() : 0);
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
        public final Notify copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable String str8, @Nullable LinkEntity linkEntity, @Nullable String str9) {
            return new Notify(str, str2, str3, str4, str5, str6, str7, communityEntity, display2, str8, linkEntity, str9);
        }

        @Override
        @NotNull
        public String toString() {
            return "Notify(_id=" + this.id + ", _title=" + this.title + ", _image=" + this.image + ", _addedContent=" + this.addedContent + ", _linkType=" + this.linkType + ", _linkId=" + this.linkId + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _displayStatus=" + this.displayStatus + ", _link=" + this.link + ", dspGamePackage=" + this.dspGamePackage + ")";
        }
    }

    public static final class PageSwitch {
        @SerializedName("top_search")
        @Nullable
        private final String topSearch;
        @SerializedName("pull_down_push")
        @Nullable
        private final String pullDownPush;
        @SerializedName("suspended_window")
        @Nullable
        private final String suspendedWindow;

        public PageSwitch(@Nullable String str, @Nullable String str2, @Nullable String str3) {
            this.topSearch = str;
            this.pullDownPush = str2;
            this.suspendedWindow = str3;
        }

        public final boolean isPullDownPushOn() {
            return Intrinsics.areEqual(this.pullDownPush, "on");
        }

        public final boolean isSuspendedWindowOn() {
            return Intrinsics.areEqual(this.suspendedWindow, "on");
        }

        @NotNull
        public final String getTopSearch() {
            String str = this.topSearch;
            return str == null ? "" : str;
        }

        public PageSwitch(String str, String str2, String str3, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3);
        }

        public PageSwitch() {
            this(null, null, null, 7, null);
        }

        public static PageSwitch copy$default(PageSwitch pageSwitch, String str, String str2, String str3, int i7, Object obj) {
            return pageSwitch.copy((i7 & 1) != 0 ? pageSwitch.topSearch : str, (i7 & 2) != 0 ? pageSwitch.pullDownPush : str2, (i7 & 4) != 0 ? pageSwitch.suspendedWindow : str3);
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
        public final PageSwitch copy(@Nullable String str, @Nullable String str2, @Nullable String str3) {
            return new PageSwitch(str, str2, str3);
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

        @Override
        public int hashCode() {
            String str = this.topSearch;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.pullDownPush;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.suspendedWindow;
            return result + (str3 != null ? str3.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "PageSwitch(_topSearch=" + this.topSearch + ", _pullDownPush=" + this.pullDownPush + ", _suspendedWindow=" + this.suspendedWindow + ")";
        }
    }

    public static final class RecommendCard {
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
        @SerializedName("highlight")
        @Nullable
        private final TextWithSymbol highlight;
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

        public RecommendCard(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable TextWithSymbol textWithSymbol, @Nullable TextWithSymbol textWithSymbol2, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable String str8, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable LinkEntity linkEntity) {
            this.id = str;
            this.title = str2;
            this.image = str3;
            this.tag = str4;
            this.highlight = textWithSymbol;
            this.deletion = textWithSymbol2;
            this.addedContent = str5;
            this.linkId = str6;
            this.linkType = str7;
            this.linkText = str8;
            this.linkCommunity = communityEntity;
            this.display = display2;
            this.link = linkEntity;
        }

        @NotNull
        public final String getTitle() {
            String str = this.title;
            return str == null ? "" : str;
        }

        public final void setExposureEvent(@Nullable ExposureEvent exposureEvent2) {
            this.exposureEvent = exposureEvent2;
        }

        @NotNull
        public final String getAddedContent() {
            String str = this.addedContent;
            return str == null ? "" : str;
        }

        @NotNull
        public final TextWithSymbol getDeletion() {
            TextWithSymbol textWithSymbol = this.deletion;
            return textWithSymbol == null ? new TextWithSymbol(null, null, 3, null) : textWithSymbol;
        }

        @Nullable
        public final ExposureEvent getExposureEvent() {
            return this.exposureEvent;
        }

        @NotNull
        public final TextWithSymbol getHighlight() {
            TextWithSymbol textWithSymbol = this.highlight;
            return textWithSymbol == null ? new TextWithSymbol(null, null, 3, null) : textWithSymbol;
        }

        @NotNull
        public final String getId() {
            String str = this.id;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getImage() {
            String str = this.image;
            return str == null ? "" : str;
        }

        // Builds a link from the flat link fields when no link object was sent
        @NotNull
        public final LinkEntity getLink() {
            LinkEntity linkEntity = this.link;
            if (linkEntity == null) {
                return linkOf(getTitle(), getLinkId(), getLinkType(), getLinkText(), this.linkCommunity, this.display);
            }
            return linkEntity;
        }

        @NotNull
        public final String getLinkId() {
            String str = this.linkId;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getLinkText() {
            String str = this.linkText;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getLinkType() {
            String str = this.linkType;
            return str == null ? "" : str;
        }

        @NotNull
        public final String getTag() {
            String str = this.tag;
            return str == null ? "" : str;
        }

        public RecommendCard(String str, String str2, String str3, String str4, TextWithSymbol textWithSymbol, TextWithSymbol textWithSymbol2, String str5, String str6, String str7, String str8, CommunityEntity communityEntity, Display display2, LinkEntity linkEntity, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : str2, (i7 & 4) != 0 ? null : str3, (i7 & 8) != 0 ? null : str4, (i7 & 16) != 0 ? null : textWithSymbol, (i7 & 32) != 0 ? null : textWithSymbol2, (i7 & 64) != 0 ? null : str5, (i7 & 128) != 0 ? null : str6, (i7 & 256) != 0 ? null : str7, (i7 & 512) != 0 ? null : str8, (i7 & 1024) != 0 ? null : communityEntity, (i7 & 2048) != 0 ? null : display2, (i7 & 4096) != 0 ? null : linkEntity);
        }

        public RecommendCard() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
        }

        public static RecommendCard copy$default(RecommendCard card, String str, String str2, String str3, String str4, TextWithSymbol textWithSymbol, TextWithSymbol textWithSymbol2, String str5, String str6, String str7, String str8, CommunityEntity communityEntity, Display display2, LinkEntity linkEntity, int i7, Object obj) {
            return card.copy((i7 & 1) != 0 ? card.id : str, (i7 & 2) != 0 ? card.title : str2, (i7 & 4) != 0 ? card.image : str3, (i7 & 8) != 0 ? card.tag : str4, (i7 & 16) != 0 ? card.highlight : textWithSymbol, (i7 & 32) != 0 ? card.deletion : textWithSymbol2, (i7 & 64) != 0 ? card.addedContent : str5, (i7 & 128) != 0 ? card.linkId : str6, (i7 & 256) != 0 ? card.linkType : str7, (i7 & 512) != 0 ? card.linkText : str8, (i7 & 1024) != 0 ? card.linkCommunity : communityEntity, (i7 & 2048) != 0 ? card.display : display2, (i7 & 4096) != 0 ? card.link : linkEntity);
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

        @Override
        public int hashCode() {
            String str = this.id;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.image;
            result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.tag;
            result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
            TextWithSymbol textWithSymbol = this.highlight;
            result = (result + (textWithSymbol == null ? 0 : textWithSymbol.hashCode())) * 31;
            TextWithSymbol textWithSymbol2 = this.deletion;
            result = (result + (textWithSymbol2 == null ? 0 : textWithSymbol2.hashCode())) * 31;
            String str5 = this.addedContent;
            result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.linkId;
            result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
            String str7 = this.linkType;
            result = (result + (str7 == null ? 0 : str7.hashCode())) * 31;
            String str8 = this.linkText;
            result = (result + (str8 == null ? 0 : str8.hashCode())) * 31;
            CommunityEntity communityEntity = this.linkCommunity;
            result = (result + (communityEntity == null ? 0 : communityEntity.hashCode())) * 31;
            Display display2 = this.display;
            result = (result + (display2 == null ? 0 : display2.hashCode())) * 31;
            LinkEntity linkEntity = this.link;
            return result + (linkEntity != null ? linkEntity.hashCode() : 0);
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
        public final RecommendCard copy(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable TextWithSymbol textWithSymbol, @Nullable TextWithSymbol textWithSymbol2, @Nullable String str5, @Nullable String str6, @Nullable String str7, @Nullable String str8, @Nullable CommunityEntity communityEntity, @Nullable Display display2, @Nullable LinkEntity linkEntity) {
            return new RecommendCard(str, str2, str3, str4, textWithSymbol, textWithSymbol2, str5, str6, str7, str8, communityEntity, display2, linkEntity);
        }

        @Override
        @NotNull
        public String toString() {
            return "RecommendCard(_id=" + this.id + ", _title=" + this.title + ", _image=" + this.image + ", _tag=" + this.tag + ", _highlight=" + this.highlight + ", _deletion=" + this.deletion + ", _addedContent=" + this.addedContent + ", _linkId=" + this.linkId + ", _linkType=" + this.linkType + ", _linkText=" + this.linkText + ", _linkCommunity=" + this.linkCommunity + ", _display=" + this.display + ", _link=" + this.link + ")";
        }

        public static final class TextWithSymbol {
            @SerializedName("text")
            @Nullable
            private final String text;
            @SerializedName("is_show_currency_symbol")
            @Nullable
            private final Boolean showCurrencySymbol;

            public TextWithSymbol(@Nullable String str, @Nullable Boolean bool) {
                this.text = str;
                this.showCurrencySymbol = bool;
            }

            @NotNull
            public final String getText() {
                String str = this.text;
                return str == null ? "" : str;
            }

            public final boolean isShowCurrencySymbol() {
                Boolean bool = this.showCurrencySymbol;
                return bool != null ? bool.booleanValue() : false;
            }

            public TextWithSymbol(String str, Boolean bool, int i7, DefaultConstructorMarker defaultConstructorMarker) {
                this((i7 & 1) != 0 ? null : str, (i7 & 2) != 0 ? null : bool);
            }

            public TextWithSymbol() {
                this(null, null, 3, null);
            }

            public static TextWithSymbol copy$default(TextWithSymbol textWithSymbol, String str, Boolean bool, int i7, Object obj) {
                return textWithSymbol.copy((i7 & 1) != 0 ? textWithSymbol.text : str, (i7 & 2) != 0 ? textWithSymbol.showCurrencySymbol : bool);
            }

            public final String component1() {
                return this.text;
            }

            public final Boolean component2() {
                return this.showCurrencySymbol;
            }

            @NotNull
            public final TextWithSymbol copy(@Nullable String str, @Nullable Boolean bool) {
                return new TextWithSymbol(str, bool);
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
                return Intrinsics.areEqual(this.text, textWithSymbol.text) && Intrinsics.areEqual(this.showCurrencySymbol, textWithSymbol.showCurrencySymbol);
            }

            @Override
            public int hashCode() {
                String str = this.text;
                int result = (str == null ? 0 : str.hashCode()) * 31;
                Boolean bool = this.showCurrencySymbol;
                return result + (bool != null ? bool.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                return "TextWithSymbol(_text=" + this.text + ", _isShowCurrencySymbol=" + this.showCurrencySymbol + ")";
            }
        }
    }
}
