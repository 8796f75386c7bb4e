/*
 * Models one subject of a game list as a mutable record that Gson fills and Android can parcel:
 * its display settings, its games in mData, its nested child subjects in columns, and its ad and
 * DSP parameters. Many server values are kept raw and nullable in underscore fields. Getters such
 * as getSize, getAdType, getCodeId and getListCount replace absent values with fixed defaults.
 * Only the 61 constructor arguments are carried by equals, hashCode, toString, copy, the
 * componentN accessors and the parcel. Flags set later on the client, exposureSource and every
 * field declared after the Creator stay outside all of them. writeToParcel and
 * Creator.createFromParcel must handle the same values in the same order, and both recurse into
 * the child subjects.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.WelfareInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Setters change fields in place and no method synchronizes. Every holder of a shared instance
 * therefore sees each change, including changes to the lists that the list getters hand out.
 */
@Parcelize
public final class SubjectEntity implements Parcelable {
    @NotNull
    public static final String SUBJECT_TAG_SELLING_POINT = "selling_points&type";
    @NotNull
    public static final String SUBJECT_TAG_TEST = "test";
    @NotNull
    public static final String SUBJECT_TAG_TYPE = "type";
    @NotNull
    public static final String SUBJECT_TAG_UPDATE = "update";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Android's unparcelling looks up a public static field named CREATOR on the class, so this
     * field must keep that name. It builds instances through Creator.createFromParcel below.
     */
    @NotNull
    public static final Parcelable.Creator<SubjectEntity> CREATOR = new SubjectEntity.Creator();
    /**
     * adConfig, isDspSubject and scrolledOffset are set after construction. They are left out of
     * the constructor, copy, equals, hashCode, toString and the parcel. So are isDspLoaded and
     * isWechatCpmLoaded, which mark that the DSP or WeChat CPM games of the subject were loaded.
     */
    @Nullable
    private AdConfig adConfig;
    private boolean isDspSubject;
    private int scrolledOffset;
    private boolean isDspLoaded;
    private boolean isWechatCpmLoaded;
    /**
     * Gson fills id from either "_id" or "link_id" in the JSON, and writes it back under "_id".
     */
    @SerializedName(alternate = "link_id", value = "_id")
    @Nullable
    private String id;
    @Nullable
    private String name;
    /**
     * A nullable count. The parcel writes a presence flag before it, so null and 0 stay distinct
     * after a round trip.
     */
    @Nullable
    private Integer more;
    @SerializedName("order")
    private boolean isOrder;
    @Nullable
    private String home;
    @Nullable
    private String tag;
    private int sort;
    /**
     * The subject's games. getData and getGames both return this same list object, and
     * getListCount and hasGameList read its size on each call.
     */
    @SerializedName("data")
    @Nullable
    private List<GameEntity> mData;
    /**
     * Filled from "type" or "link_type"; getLinkType returns this same value.
     */
    @SerializedName(alternate = "link_type", value = "type")
    @Nullable
    private String type;
    @Nullable
    private String des;
    @SerializedName("relation_column_id")
    @Nullable
    private String relatedColumnId;
    @Nullable
    private String style;
    /**
     * Raw "list" count. It is final, and component13 is the only way to read it unchanged;
     * getListCount clamps it against the number of games.
     */
    @SerializedName("list")
    @Nullable
    private final Integer _list;
    @SerializedName("common_collection_content")
    @Nullable
    private List<SolvaTiaContentEntity> solvaTiaList;
    @SerializedName("home_page_style")
    @NotNull
    private String homePageStyle;
    @SerializedName("vertical_line")
    @NotNull
    private String verticalLine;
    @SerializedName("game_list_collection")
    @Nullable
    private List<HomeGameCollectionEntity> gameListCollection;
    @SerializedName("column_test_v2_data")
    @Nullable
    private final HomeItemTestV2Entity testV2Data;
    @SerializedName("show_name")
    private boolean showName;
    @SerializedName("type_style")
    @NotNull
    private String typeStyle;
    @SerializedName("brief_style")
    @NotNull
    private String briefStyle;
    @SerializedName("more_link")
    @Nullable
    private LinkEntity moreLink;
    @SerializedName("index_right_top")
    @Nullable
    private String indexRightTop;
    @SerializedName("index_right_top_link")
    @Nullable
    private LinkEntity indexRightTopLink;
    @Nullable
    private String remark;
    @NotNull
    private String image;
    @SerializedName("first_line_recommend")
    @NotNull
    private String firstLineRecommend;
    @SerializedName("second_line_recommend")
    @NotNull
    private String secondLineRecommend;
    @SerializedName("recommend_tag")
    @NotNull
    private String recommendTag;
    @SerializedName("column_name")
    @NotNull
    private String columnName;
    /**
     * Child subjects of this same type. The parcel writes them recursively with no presence flag,
     * so the list must be non-null and the column tree must not loop back on itself.
     */
    @NotNull
    private List<SubjectEntity> columns;
    @NotNull
    private String background;
    @SerializedName("show_download")
    private boolean showDownload;
    @SerializedName("ad_icon_active")
    private boolean adIconActive;
    @SerializedName("link_text")
    @NotNull
    private String linkText;
    @SerializedName("display_content")
    @NotNull
    private String displayContent;
    @SerializedName("recommend_text")
    @NotNull
    private String recommendText;
    @SerializedName("link_game")
    @Nullable
    private GameEntity linkGame;
    /**
     * position and outerSequence become -1 when the defaults constructor fills them. equals and
     * hashCode compare them like any server field.
     */
    private int position;
    private int outerSequence;
    @SerializedName("is_qq_column")
    private boolean isQQColumn;
    @SerializedName("is_wechat_column")
    private boolean isWechatColumn;
    private boolean isWechatColumnCPM;
    @NotNull
    private String explain;
    /**
     * Tri-state raw flag. getShowStar reads null as false, while equals, hashCode and the parcel
     * keep null apart from false.
     */
    @SerializedName("show_star")
    @Nullable
    private final Boolean _showStar;
    @SerializedName("home_text")
    @Nullable
    private final String homeText;
    @SerializedName("show_index_subtitle")
    private final boolean showIndexSubtitle;
    @SerializedName("show_index_icon_subscript")
    private final boolean showIndexIconSubscript;
    @SerializedName("welfare_info")
    @Nullable
    private final WelfareInfo welfareInfo;
    /**
     * adId and adTypeChinese are non-null and final, with no setter. The defaults constructor sets
     * each to "" when its bit is set.
     */
    @NotNull
    private final String adId;
    @NotNull
    private final String adTypeChinese;
    @SerializedName("column_type")
    @Nullable
    private final String _columnType;
    /**
     * Raw "size" object. getSize replaces null with a Size whose getters give index 0 and limit
     * -1.
     */
    @SerializedName("size")
    @Nullable
    private final Size _size;
    @SerializedName("onlyFee")
    @Nullable
    private final Boolean _onlyFee;
    /**
     * The raw DSP fields here are final. Their getters return "" or an empty list in place of
     * null, but the componentN accessors, equals and toString see the raw null.
     */
    @SerializedName("dsp_game_data")
    @Nullable
    private final List<DspGameConfig> _dspGameData;
    @SerializedName("code_id")
    @Nullable
    private final String _codeId;
    @SerializedName("ad_type")
    @Nullable
    private final String _adType;
    @SerializedName("dsp_game_package")
    @Nullable
    private final String _dspGamePackage;
    @SerializedName("dsp_game_packages")
    @Nullable
    private final List<String> _dspGamePackages;
    @SerializedName("ad_space_id")
    @Nullable
    private String adSpaceId;
    @SerializedName("ad_space_name")
    @Nullable
    private String adSpaceName;

    public SubjectEntity(@Nullable String id, @Nullable String name, @Nullable Integer more, boolean isOrder,
            @Nullable String home, @Nullable String tag, int sort, @Nullable List<GameEntity> mData,
            @Nullable String type, @Nullable String des, @Nullable String relatedColumnId, @Nullable String style,
            @Nullable Integer listCount, @Nullable List<SolvaTiaContentEntity> solvaTiaList,
            @NotNull String homePageStyle, @NotNull String verticalLine,
            @Nullable List<HomeGameCollectionEntity> gameListCollection, @Nullable HomeItemTestV2Entity testV2Data,
            boolean showName, @NotNull String typeStyle, @NotNull String briefStyle, @Nullable LinkEntity moreLink,
            @Nullable String indexRightTop, @Nullable LinkEntity indexRightTopLink, @Nullable String remark,
            @NotNull String image, @NotNull String firstLineRecommend, @NotNull String secondLineRecommend,
            @NotNull String recommendTag, @NotNull String columnName, @NotNull List<SubjectEntity> columns,
            @NotNull String background, boolean showDownload, boolean adIconActive, @NotNull String linkText,
            @NotNull String displayContent, @NotNull String recommendText, @Nullable GameEntity linkGame,
            int position, int outerSequence, boolean isQQColumn, boolean isWechatColumn, boolean isWechatColumnCPM,
            @NotNull String explain, @Nullable Boolean showStar, @Nullable String homeText,
            boolean showIndexSubtitle, boolean showIndexIconSubscript, @Nullable WelfareInfo welfareInfo,
            @NotNull String adId, @NotNull String adTypeChinese, @Nullable String columnType, @Nullable Size size,
            @Nullable Boolean onlyFee, @Nullable List<DspGameConfig> dspGameData, @Nullable String codeId,
            @Nullable String adType, @Nullable String dspGamePackage, @Nullable List<String> dspGamePackages,
            @Nullable String adSpaceId, @Nullable String adSpaceName) {
        this.id = id;
        this.name = name;
        this.more = more;
        this.isOrder = isOrder;
        this.home = home;
        this.tag = tag;
        this.sort = sort;
        this.mData = mData;
        this.type = type;
        this.des = des;
        this.relatedColumnId = relatedColumnId;
        this.style = style;
        // The raw arguments go into underscore fields: listCount into _list and, further down,
        // showStar, columnType, size and the DSP values into theirs. Their getters apply defaults;
        // the fields themselves keep null.
        _list = listCount;
        this.solvaTiaList = solvaTiaList;
        this.homePageStyle = homePageStyle;
        this.verticalLine = verticalLine;
        this.gameListCollection = gameListCollection;
        this.testV2Data = testV2Data;
        this.showName = showName;
        this.typeStyle = typeStyle;
        this.briefStyle = briefStyle;
        this.moreLink = moreLink;
        this.indexRightTop = indexRightTop;
        this.indexRightTopLink = indexRightTopLink;
        this.remark = remark;
        this.image = image;
        this.firstLineRecommend = firstLineRecommend;
        this.secondLineRecommend = secondLineRecommend;
        this.recommendTag = recommendTag;
        this.columnName = columnName;
        this.columns = columns;
        this.background = background;
        this.showDownload = showDownload;
        this.adIconActive = adIconActive;
        this.linkText = linkText;
        this.displayContent = displayContent;
        this.recommendText = recommendText;
        this.linkGame = linkGame;
        this.position = position;
        this.outerSequence = outerSequence;
        this.isQQColumn = isQQColumn;
        this.isWechatColumn = isWechatColumn;
        this.isWechatColumnCPM = isWechatColumnCPM;
        this.explain = explain;
        _showStar = showStar;
        this.homeText = homeText;
        this.showIndexSubtitle = showIndexSubtitle;
        this.showIndexIconSubscript = showIndexIconSubscript;
        this.welfareInfo = welfareInfo;
        this.adId = adId;
        this.adTypeChinese = adTypeChinese;
        _columnType = columnType;
        _size = size;
        _onlyFee = onlyFee;
        _dspGameData = dspGameData;
        _codeId = codeId;
        _adType = adType;
        _dspGamePackage = dspGamePackage;
        _dspGamePackages = dspGamePackages;
        this.adSpaceId = adSpaceId;
        this.adSpaceName = adSpaceName;
    }

    public final int getPosition() {
        return position;
    }

    public final void setLinkText(@NotNull String linkText) {
        this.linkText = linkText;
    }

    @NotNull
    public final String getRecommendTag() {
        return recommendTag;
    }

    public final void setMore(@Nullable Integer more) {
        this.more = more;
    }

    @NotNull
    public final String getRecommendText() {
        return recommendText;
    }

    public final void setMoreLink(@Nullable LinkEntity moreLink) {
        this.moreLink = moreLink;
    }

    @Nullable
    public final String getRelatedColumnId() {
        return relatedColumnId;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getRemark() {
        return remark;
    }

    public final void setOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    /**
     * A client-side value only. It starts at 0 and is 0 again on any copy or unparcelled instance,
     * so a caller that needs the scroll position after either of those has to set it again.
     */
    public final int getScrolledOffset() {
        return scrolledOffset;
    }

    public final void setOuterSequence(int outerSequence) {
        this.outerSequence = outerSequence;
    }

    @NotNull
    public final String getSecondLineRecommend() {
        return secondLineRecommend;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final boolean getShowDownload() {
        return showDownload;
    }

    public final void setQQColumn(boolean isQQColumn) {
        this.isQQColumn = isQQColumn;
    }

    public final boolean getShowIndexIconSubscript() {
        return showIndexIconSubscript;
    }

    public final void setRecommendTag(@NotNull String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public final boolean getShowIndexSubtitle() {
        return showIndexSubtitle;
    }

    public final void setRecommendText(@NotNull String recommendText) {
        this.recommendText = recommendText;
    }

    public final boolean getShowName() {
        return showName;
    }

    public final void setRelatedColumnId(@Nullable String relatedColumnId) {
        this.relatedColumnId = relatedColumnId;
    }

    public final boolean getShowStar() {
        Boolean showStar = _showStar;
        return showStar != null ? showStar.booleanValue() : false;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }

    @Nullable
    public final AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Never returns null. When the JSON had no "size", each call builds a new Size with both parts
     * null, so getIndex() gives 0 and getLimit() gives -1. That Size is not stored, so two calls
     * return distinct but equal objects.
     */
    @NotNull
    public final Size getSize() {
        Size size = _size;
        return size == null ? new Size(null, null, 3, null) : size;
    }

    public final void setScrolledOffset(int scrolledOffset) {
        this.scrolledOffset = scrolledOffset;
    }

    public final boolean getAdIconActive() {
        return adIconActive;
    }

    public final int getSort() {
        return sort;
    }

    public final void setSecondLineRecommend(@NotNull String secondLineRecommend) {
        this.secondLineRecommend = secondLineRecommend;
    }

    @NotNull
    public final String getAdId() {
        return adId;
    }

    @Nullable
    public final String getStyle() {
        return style;
    }

    public final void setShowDownload(boolean showDownload) {
        this.showDownload = showDownload;
    }

    @Nullable
    public final String getAdSpaceId() {
        return adSpaceId;
    }

    /**
     * Checks the flags in a fixed order and returns the first that is set: QQ, then WeChat CPM,
     * then WeChat, then DSP, else NORMAL. With isWechatColumn and isWechatColumnCPM both true it
     * returns WECHAT_GAME_CPM; with isQQColumn true it returns QQ_GAME whatever the others hold. A
     * copied or unparcelled subject reads isDspSubject as false until setDspSubject is called.
     */
    @NotNull
    public final SubjectData.SubjectType getSubjectType() {
        return isQQColumn ? SubjectData.SubjectType.QQ_GAME
                : isWechatColumnCPM ? SubjectData.SubjectType.WECHAT_GAME_CPM
                : isWechatColumn ? SubjectData.SubjectType.WECHAT_GAME
                : isDspSubject ? SubjectData.SubjectType.DSP_GAME : SubjectData.SubjectType.NORMAL;
    }

    // The subject as the GameSubjectData stamped on each game it shows (as SubjectData's
    // toGameSubjectData gives it for a subject link: id, name, tag, order flag and brief style).
    @NotNull
    public final com.gh.gamecenter.feature.entity.GameSubjectData getSubjectData() {
        return new com.gh.gamecenter.feature.entity.GameSubjectData(getId(), getName(), getTag(), 0, isOrder(), getBriefStyle());
    }

    public final void setShowName(boolean showName) {
        this.showName = showName;
    }

    @Nullable
    public final String getAdSpaceName() {
        return adSpaceName;
    }

    @Nullable
    public final String getTag() {
        return tag;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns "game" when the JSON gave no "ad_type". An empty string from the JSON is returned as
     * it is, not replaced.
     */
    @NotNull
    public final String getAdType() {
        String adType = _adType;
        return adType == null ? "game" : adType;
    }

    @Nullable
    public final HomeItemTestV2Entity getTestV2Data() {
        return testV2Data;
    }

    public final void setStyle(@Nullable String style) {
        this.style = style;
    }

    @NotNull
    public final String getAdTypeChinese() {
        return adTypeChinese;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    public final void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    @NotNull
    public final String getBackground() {
        return background;
    }

    @NotNull
    public final String getTypeStyle() {
        return typeStyle;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @NotNull
    public final String getBriefStyle() {
        return briefStyle;
    }

    @NotNull
    public final String getVerticalLine() {
        return verticalLine;
    }

    public final void setTypeStyle(@NotNull String typeStyle) {
        this.typeStyle = typeStyle;
    }

    /**
     * Null becomes "", so this getter cannot tell an absent "code_id" from an empty one;
     * component56 returns the raw value.
     */
    @NotNull
    public final String getCodeId() {
        String codeId = _codeId;
        return codeId == null ? "" : codeId;
    }

    @Nullable
    public final WelfareInfo getWelfareInfo() {
        return welfareInfo;
    }

    public final void setVerticalLine(@NotNull String verticalLine) {
        this.verticalLine = verticalLine;
    }

    @NotNull
    public final String getColumnName() {
        return columnName;
    }

    /**
     * Only getSubjectType reads this flag, and it checks it last, after the QQ and WeChat flags.
     */
    public final boolean isDspSubject() {
        return isDspSubject;
    }

    public final boolean isDspLoaded() {
        return isDspLoaded;
    }

    public final void setDspLoaded(boolean isDspLoaded) {
        this.isDspLoaded = isDspLoaded;
    }

    public final boolean isWechatCpmLoaded() {
        return isWechatCpmLoaded;
    }

    public final void setWechatCpmLoaded(boolean isWechatCpmLoaded) {
        this.isWechatCpmLoaded = isWechatCpmLoaded;
    }

    public final void setWechatColumn(boolean isWechatColumn) {
        this.isWechatColumn = isWechatColumn;
    }

    /**
     * Null becomes "", the same rule as getCodeId and getDspGamePackage.
     */
    @NotNull
    public final String getColumnType() {
        String columnType = _columnType;
        return columnType == null ? "" : columnType;
    }

    public final void setWechatColumnCPM(boolean isWechatColumnCPM) {
        this.isWechatColumnCPM = isWechatColumnCPM;
    }

    /**
     * Returns the live list, not a copy. Adding to it changes this subject's equals and hashCode,
     * and changes what writeToParcel writes.
     */
    @NotNull
    public final List<SubjectEntity> getColumns() {
        return columns;
    }

    /**
     * True when either the QQ flag or the plain WeChat flag is set. The WeChat CPM flag on its own
     * gives false here, while getSubjectType reports such a subject as WECHAT_GAME_CPM.
     */
    public final boolean isQQOrWechatColumn() {
        return isQQColumn || isWechatColumn;
    }

    @Nullable
    public final List<SolvaTiaContentEntity> getSolvaTiaList() {
        return solvaTiaList;
    }

    /**
     * Read from the JSON key "order". getSubjectData passes it on to the GameSubjectData it
     * builds.
     */
    public final boolean isOrder() {
        return isOrder;
    }

    // The exposure sources the home list tracks the subject's games under (set on the client).
    @Nullable
    private List<ExposureSource> exposureSource;

    /**
     * Null until setExposureSource is called. It is not part of equals, hashCode, the parcel or
     * copy, so every copy starts with null.
     */
    @Nullable
    public final List<ExposureSource> getExposureSource() {
        return exposureSource;
    }

    public final void setExposureSource(@Nullable List<ExposureSource> exposureSource) {
        this.exposureSource = exposureSource;
    }

    /**
     * May be null when the JSON had no "data". hasGameList treats null as no games, and
     * getListCount treats it as zero games.
     */
    @Nullable
    public final List<GameEntity> getData() {
        return mData;
    }

    /**
     * The same list as getData, under the name the subject's callers use.
     */
    @Nullable
    public final List<GameEntity> getGames() {
        return mData;
    }

    public final boolean isQQColumn() {
        return isQQColumn;
    }

    public final boolean isWechatColumn() {
        return isWechatColumn;
    }

    @Nullable
    public final String getDes() {
        return des;
    }

    public final boolean isWechatColumnCPM() {
        return isWechatColumnCPM;
    }

    @NotNull
    public final String getDisplayContent() {
        return displayContent;
    }

    /**
     * Stored on this instance only. A copy or an unparcelled instance has no AdConfig until this
     * is called again.
     */
    public final void setAdConfig(@Nullable AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * When "dsp_game_data" is absent, returns Kotlin's shared read-only empty list, so callers
     * must not add to the result. When the key is present, the stored list itself is returned.
     */
    @NotNull
    public final List<DspGameConfig> getDspGameData() {
        List<DspGameConfig> dspGameData = _dspGameData;
        return dspGameData == null ? CollectionsKt.emptyList() : dspGameData;
    }

    public final void setAdIconActive(boolean adIconActive) {
        this.adIconActive = adIconActive;
    }

    @NotNull
    public final String getDspGamePackage() {
        String dspGamePackage = _dspGamePackage;
        return dspGamePackage == null ? "" : dspGamePackage;
    }

    public final void setAdSpaceId(@Nullable String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    /**
     * Follows the same rule as getDspGameData: an absent value gives the read-only empty list, a
     * present one gives the stored list.
     */
    @NotNull
    public final List<String> getDspGamePackages() {
        List<String> dspGamePackages = _dspGamePackages;
        return dspGamePackages == null ? CollectionsKt.emptyList() : dspGamePackages;
    }

    public final void setAdSpaceName(@Nullable String adSpaceName) {
        this.adSpaceName = adSpaceName;
    }

    @NotNull
    public final String getExplain() {
        return explain;
    }

    public final void setBackground(@NotNull String background) {
        this.background = background;
    }

    /**
     * Unlike getName, this never returns null: an absent name reads as "".
     */
    @NotNull
    public final String getNameOrEmpty() {
        String name = this.name;
        if (name == null) {
            name = "";
        }
        return name;
    }

    public final void setBriefStyle(@NotNull String briefStyle) {
        this.briefStyle = briefStyle;
    }

    @NotNull
    public final String getFirstLineRecommend() {
        return firstLineRecommend;
    }

    public final void setColumnName(@NotNull String columnName) {
        this.columnName = columnName;
    }

    @Nullable
    public final List<HomeGameCollectionEntity> getGameListCollection() {
        return gameListCollection;
    }

    /**
     * The argument must be non-null, because hashCode and writeToParcel call methods on columns
     * without a check.
     */
    public final void setColumns(@NotNull List<SubjectEntity> columns) {
        this.columns = columns;
    }

    @Nullable
    public final String getHome() {
        return home;
    }

    public final void setSolvaTiaList(@Nullable List<SolvaTiaContentEntity> solvaTiaList) {
        this.solvaTiaList = solvaTiaList;
    }

    @NotNull
    public final String getHomePageStyle() {
        return homePageStyle;
    }

    /**
     * Replacing or clearing the games changes getListCount and hasGameList at once, since both
     * read the list on each call.
     */
    public final void setData(@Nullable List<GameEntity> mData) {
        this.mData = mData;
    }

    @Nullable
    public final String getHomeText() {
        return homeText;
    }

    public final void setDes(@Nullable String des) {
        this.des = des;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    public final void setDisplayContent(@NotNull String displayContent) {
        this.displayContent = displayContent;
    }

    @NotNull
    public final String getImage() {
        return image;
    }

    /**
     * Marks the subject as DSP for getSubjectType. The mark is lost on copy and on parcelling.
     */
    public final void setDspSubject(boolean isDspSubject) {
        this.isDspSubject = isDspSubject;
    }

    @Nullable
    public final String getIndexRightTop() {
        return indexRightTop;
    }

    public final void setExplain(@NotNull String explain) {
        this.explain = explain;
    }

    @Nullable
    public final LinkEntity getIndexRightTopLink() {
        return indexRightTopLink;
    }

    public final void setFirstLineRecommend(@NotNull String firstLineRecommend) {
        this.firstLineRecommend = firstLineRecommend;
    }

    @Nullable
    public final GameEntity getLinkGame() {
        return linkGame;
    }

    public final void setGameListCollection(@Nullable List<HomeGameCollectionEntity> gameListCollection) {
        this.gameListCollection = gameListCollection;
    }

    @NotNull
    public final String getLinkText() {
        return linkText;
    }

    public final void setHome(@Nullable String home) {
        this.home = home;
    }

    /**
     * Configured count capped by the number of games, never below one.
     */
    public final int getListCount() {
        Integer listCount = _list;
        int count = listCount != null ? listCount.intValue() : 0;
        List<GameEntity> data = getData();
        // With "list" 5 and 3 games, min(5, 3) gives 3; with "list" 2 and 8 games it gives 2. With
        // no "list", a "list" of 0 or no games, the minimum is 0 and max lifts it to 1, so a
        // subject with no games still reports 1. A negative "list" such as -4 also ends at 1.
        return Math.max(Math.min(count, data != null ? data.size() : 0), 1);
    }

    public final void setHomePageStyle(@NotNull String homePageStyle) {
        this.homePageStyle = homePageStyle;
    }

    @Nullable
    public final Integer getMore() {
        return more;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final LinkEntity getMoreLink() {
        return moreLink;
    }

    public final void setImage(@NotNull String image) {
        this.image = image;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setIndexRightTop(@Nullable String indexRightTop) {
        this.indexRightTop = indexRightTop;
    }

    /**
     * Null reads as false. The defaults constructor stores Boolean.FALSE here instead of null;
     * this getter cannot tell the two apart, but equals can.
     */
    public final boolean getOnlyFee() {
        Boolean onlyFee = _onlyFee;
        return onlyFee != null ? onlyFee.booleanValue() : false;
    }

    public final void setIndexRightTopLink(@Nullable LinkEntity indexRightTopLink) {
        this.indexRightTopLink = indexRightTopLink;
    }

    public final int getOuterSequence() {
        return outerSequence;
    }

    public final void setLinkGame(@Nullable GameEntity linkGame) {
        this.linkGame = linkGame;
    }

    /**
     * Fills every argument whose bit is set in the masks with its default value.
     */
    public SubjectEntity(String id, String name, Integer more, boolean isOrder, String home, String tag, int sort,
            List mData, String type, String des, String relatedColumnId, String style, Integer listCount,
            List solvaTiaList, String homePageStyle, String verticalLine, List gameListCollection,
            HomeItemTestV2Entity testV2Data, boolean showName, String typeStyle, String briefStyle,
            LinkEntity moreLink, String indexRightTop, LinkEntity indexRightTopLink, String remark, String image,
            String firstLineRecommend, String secondLineRecommend, String recommendTag, String columnName,
            List columns, String background, boolean showDownload, boolean adIconActive, String linkText,
            String displayContent, String recommendText, GameEntity linkGame, int position, int outerSequence,
            boolean isQQColumn, boolean isWechatColumn, boolean isWechatColumnCPM, String explain, Boolean showStar,
            String homeText, boolean showIndexSubtitle, boolean showIndexIconSubscript, WelfareInfo welfareInfo,
            String adId, String adTypeChinese, String columnType, Size size, Boolean onlyFee, List dspGameData,
            String codeId, String adType, String dspGamePackage, List dspGamePackages, String adSpaceId,
            String adSpaceName, int mask0, int mask1, DefaultConstructorMarker marker) {
        // Bits 0 to 31 of mask0 cover the first 32 arguments, id to background, and bits 0 to 28
        // of mask1 cover the other 29, showDownload to adSpaceName. A set bit swaps the passed
        // value for a default. Most nullable arguments get null. style and the @NotNull strings
        // get "". Primitives get false or 0, position and outerSequence get -1, showName gets
        // true, columns gets a new ArrayList and onlyFee gets Boolean.FALSE. For example, mask0 =
        // 0x40000 with mask1 = 0 keeps every argument except showName, which becomes true. The
        // marker is not read.
        this((mask0 & 1) != 0 ? null : id, (mask0 & 2) != 0 ? null : name, (mask0 & 4) != 0 ? null : more,
                (mask0 & 8) != 0 ? false : isOrder, (mask0 & 0x10) != 0 ? null : home,
                (mask0 & 0x20) != 0 ? null : tag, (mask0 & 0x40) != 0 ? 0 : sort,
                (mask0 & 0x80) != 0 ? null : mData, (mask0 & 0x100) != 0 ? null : type,
                (mask0 & 0x200) != 0 ? null : des, (mask0 & 0x400) != 0 ? null : relatedColumnId,
                (mask0 & 0x800) != 0 ? "" : style, (mask0 & 0x1000) != 0 ? null : listCount,
                (mask0 & 0x2000) != 0 ? null : solvaTiaList, (mask0 & 0x4000) != 0 ? "" : homePageStyle,
                (mask0 & 0x8000) != 0 ? "" : verticalLine, (mask0 & 0x10000) != 0 ? null : gameListCollection,
                (mask0 & 0x20000) != 0 ? null : testV2Data, (mask0 & 0x40000) != 0 ? true : showName,
                (mask0 & 0x80000) != 0 ? "" : typeStyle, (mask0 & 0x100000) != 0 ? "" : briefStyle,
                (mask0 & 0x200000) != 0 ? null : moreLink, (mask0 & 0x400000) != 0 ? null : indexRightTop,
                (mask0 & 0x800000) != 0 ? null : indexRightTopLink, (mask0 & 0x1000000) != 0 ? null : remark,
                (mask0 & 0x2000000) != 0 ? "" : image, (mask0 & 0x4000000) != 0 ? "" : firstLineRecommend,
                (mask0 & 0x8000000) != 0 ? "" : secondLineRecommend, (mask0 & 0x10000000) != 0 ? "" : recommendTag,
                (mask0 & 0x20000000) != 0 ? "" : columnName, (mask0 & 0x40000000) != 0 ? new ArrayList() : columns,
                (mask0 & 0x80000000) != 0 ? "" : background, (mask1 & 1) != 0 ? false : showDownload,
                (mask1 & 2) != 0 ? false : adIconActive, (mask1 & 4) != 0 ? "" : linkText,
                (mask1 & 8) != 0 ? "" : displayContent, (mask1 & 0x10) != 0 ? "" : recommendText,
                (mask1 & 0x20) != 0 ? null : linkGame, (mask1 & 0x40) != 0 ? -1 : position,
                (mask1 & 0x80) != 0 ? -1 : outerSequence, (mask1 & 0x100) != 0 ? false : isQQColumn,
                (mask1 & 0x200) != 0 ? false : isWechatColumn, (mask1 & 0x400) != 0 ? false : isWechatColumnCPM,
                (mask1 & 0x800) != 0 ? "" : explain, (mask1 & 0x1000) != 0 ? null : showStar,
                (mask1 & 0x2000) != 0 ? null : homeText, (mask1 & 0x4000) != 0 ? false : showIndexSubtitle,
                (mask1 & 0x8000) != 0 ? false : showIndexIconSubscript, (mask1 & 0x10000) != 0 ? null : welfareInfo,
                (mask1 & 0x20000) != 0 ? "" : adId, (mask1 & 0x40000) == 0 ? adTypeChinese : "",
                (mask1 & 0x80000) != 0 ? null : columnType, (mask1 & 0x100000) != 0 ? null : size,
                (mask1 & 0x200000) != 0 ? Boolean.FALSE : onlyFee, (mask1 & 0x400000) != 0 ? null : dspGameData,
                (mask1 & 0x800000) != 0 ? null : codeId, (mask1 & 0x1000000) != 0 ? null : adType,
                (mask1 & 0x2000000) != 0 ? null : dspGamePackage, (mask1 & 0x4000000) != 0 ? null : dspGamePackages,
                (mask1 & 0x8000000) != 0 ? null : adSpaceId, (mask1 & 0x10000000) != 0 ? null : adSpaceName);
    }

    public SubjectEntity() {
        this(null, null, null, false, null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null,
                null, null, null, 0, 0, false, false, false, null, null, null, false, false, null, null, null, null,
                null, null, null, null, null, null, null, null, null, -1, 536870911, null);
    }

    /**
     * Copies the entity, keeping the current value for every argument whose bit is set in the masks.
     */
    public static SubjectEntity copyWith(SubjectEntity entity, String id, String name, Integer more, boolean isOrder,
            String home, String tag, int sort, List mData, String type, String des, String relatedColumnId,
            String style, Integer listCount, List solvaTiaList, String homePageStyle, String verticalLine,
            List gameListCollection, HomeItemTestV2Entity testV2Data, boolean showName, String typeStyle,
            String briefStyle, LinkEntity moreLink, String indexRightTop, LinkEntity indexRightTopLink,
            String remark, String image, String firstLineRecommend, String secondLineRecommend, String recommendTag,
            String columnName, List columns, String background, boolean showDownload, boolean adIconActive,
            String linkText, String displayContent, String recommendText, GameEntity linkGame, int position,
            int outerSequence, boolean isQQColumn, boolean isWechatColumn, boolean isWechatColumnCPM,
            String explain, Boolean showStar, String homeText, boolean showIndexSubtitle,
            boolean showIndexIconSubscript, WelfareInfo welfareInfo, String adId, String adTypeChinese,
            String columnType, Size size, Boolean onlyFee, List dspGameData, String codeId, String adType,
            String dspGamePackage, List dspGamePackages, String adSpaceId, String adSpaceName, int mask0, int mask1,
            Object unused) {
        // Calls copy on entity, so the result is a new instance built from constructor arguments
        // alone. With mask0 = 2 and mask1 = 0, every passed value is used except name, which stays
        // entity's current name. With every bit of both masks set, the result equals entity. The
        // last argument is not read.
        return entity.copy((mask0 & 1) != 0 ? entity.id : id, (mask0 & 2) != 0 ? entity.name : name,
                (mask0 & 4) != 0 ? entity.more : more, (mask0 & 8) != 0 ? entity.isOrder : isOrder,
                (mask0 & 0x10) != 0 ? entity.home : home, (mask0 & 0x20) != 0 ? entity.tag : tag,
                (mask0 & 0x40) != 0 ? entity.sort : sort, (mask0 & 0x80) != 0 ? entity.mData : mData,
                (mask0 & 0x100) != 0 ? entity.type : type, (mask0 & 0x200) != 0 ? entity.des : des,
                (mask0 & 0x400) != 0 ? entity.relatedColumnId : relatedColumnId,
                (mask0 & 0x800) != 0 ? entity.style : style, (mask0 & 0x1000) != 0 ? entity._list : listCount,
                (mask0 & 0x2000) != 0 ? entity.solvaTiaList : solvaTiaList,
                (mask0 & 0x4000) != 0 ? entity.homePageStyle : homePageStyle,
                (mask0 & 0x8000) != 0 ? entity.verticalLine : verticalLine,
                (mask0 & 0x10000) != 0 ? entity.gameListCollection : gameListCollection,
                (mask0 & 0x20000) != 0 ? entity.testV2Data : testV2Data,
                (mask0 & 0x40000) != 0 ? entity.showName : showName,
                (mask0 & 0x80000) != 0 ? entity.typeStyle : typeStyle,
                (mask0 & 0x100000) != 0 ? entity.briefStyle : briefStyle,
                (mask0 & 0x200000) != 0 ? entity.moreLink : moreLink,
                (mask0 & 0x400000) != 0 ? entity.indexRightTop : indexRightTop,
                (mask0 & 0x800000) != 0 ? entity.indexRightTopLink : indexRightTopLink,
                (mask0 & 0x1000000) != 0 ? entity.remark : remark, (mask0 & 0x2000000) != 0 ? entity.image : image,
                (mask0 & 0x4000000) != 0 ? entity.firstLineRecommend : firstLineRecommend,
                (mask0 & 0x8000000) != 0 ? entity.secondLineRecommend : secondLineRecommend,
                (mask0 & 0x10000000) != 0 ? entity.recommendTag : recommendTag,
                (mask0 & 0x20000000) != 0 ? entity.columnName : columnName,
                (mask0 & 0x40000000) != 0 ? entity.columns : columns,
                (mask0 & 0x80000000) != 0 ? entity.background : background,
                (mask1 & 1) != 0 ? entity.showDownload : showDownload,
                (mask1 & 2) != 0 ? entity.adIconActive : adIconActive, (mask1 & 4) != 0 ? entity.linkText : linkText,
                (mask1 & 8) != 0 ? entity.displayContent : displayContent,
                (mask1 & 0x10) != 0 ? entity.recommendText : recommendText,
                (mask1 & 0x20) != 0 ? entity.linkGame : linkGame, (mask1 & 0x40) != 0 ? entity.position : position,
                (mask1 & 0x80) != 0 ? entity.outerSequence : outerSequence,
                (mask1 & 0x100) != 0 ? entity.isQQColumn : isQQColumn,
                (mask1 & 0x200) != 0 ? entity.isWechatColumn : isWechatColumn,
                (mask1 & 0x400) != 0 ? entity.isWechatColumnCPM : isWechatColumnCPM,
                (mask1 & 0x800) != 0 ? entity.explain : explain, (mask1 & 0x1000) != 0 ? entity._showStar : showStar,
                (mask1 & 0x2000) != 0 ? entity.homeText : homeText,
                (mask1 & 0x4000) != 0 ? entity.showIndexSubtitle : showIndexSubtitle,
                (mask1 & 0x8000) != 0 ? entity.showIndexIconSubscript : showIndexIconSubscript,
                (mask1 & 0x10000) != 0 ? entity.welfareInfo : welfareInfo, (mask1 & 0x20000) != 0 ? entity.adId : adId,
                (mask1 & 0x40000) != 0 ? entity.adTypeChinese : adTypeChinese,
                (mask1 & 0x80000) != 0 ? entity._columnType : columnType, (mask1 & 0x100000) != 0 ? entity._size : size,
                (mask1 & 0x200000) != 0 ? entity._onlyFee : onlyFee,
                (mask1 & 0x400000) != 0 ? entity._dspGameData : dspGameData,
                (mask1 & 0x800000) != 0 ? entity._codeId : codeId, (mask1 & 0x1000000) != 0 ? entity._adType : adType,
                (mask1 & 0x2000000) != 0 ? entity._dspGamePackage : dspGamePackage,
                (mask1 & 0x4000000) != 0 ? entity._dspGamePackages : dspGamePackages,
                (mask1 & 0x8000000) != 0 ? entity.adSpaceId : adSpaceId,
                (mask1 & 0x10000000) != 0 ? entity.adSpaceName : adSpaceName);
    }

    public static void isQQOrWechatColumnAnnotations() {}

    public static void getDataAnnotations() {}

    /**
     * component1 to component61 return the constructor arguments in their order, for Kotlin
     * destructuring. Those backed by underscore fields, component13, component45 and component52
     * to component59, return the raw nullable value rather than the defaulted one the matching
     * getter gives.
     */
    @NotNull
    public final String component32() {
        return background;
    }

    public final String component56() {
        return _codeId;
    }

    public final boolean component33() {
        return showDownload;
    }

    public final String component57() {
        return _adType;
    }

    public final boolean component34() {
        return adIconActive;
    }

    public final String component58() {
        return _dspGamePackage;
    }

    @NotNull
    public final String component35() {
        return linkText;
    }

    public final List<String> component59() {
        return _dspGamePackages;
    }

    @NotNull
    public final String component36() {
        return displayContent;
    }

    @Nullable
    public final String component6() {
        return tag;
    }

    @NotNull
    public final String component37() {
        return recommendText;
    }

    @Nullable
    public final String component60() {
        return adSpaceId;
    }

    @Nullable
    public final GameEntity component38() {
        return linkGame;
    }

    @Nullable
    public final String component61() {
        return adSpaceName;
    }

    public final int component7() {
        return sort;
    }

    public final List<GameEntity> component8() {
        return mData;
    }

    public final int component39() {
        return position;
    }

    @Nullable
    public final String component9() {
        return type;
    }

    /**
     * Builds a new instance from exactly the given arguments through the main constructor, sharing
     * any lists passed in. Nothing outside the argument list is carried over. adConfig,
     * isDspSubject, scrolledOffset, the loaded flags, exposureSource, adFlag and every field
     * declared after the Creator all start at null, false or 0 in the result.
     */
    @NotNull
    public final SubjectEntity copy(@Nullable String id, @Nullable String name, @Nullable Integer more,
            boolean isOrder, @Nullable String home, @Nullable String tag, int sort, @Nullable List<GameEntity> mData,
            @Nullable String type, @Nullable String des, @Nullable String relatedColumnId, @Nullable String style,
            @Nullable Integer listCount, @Nullable List<SolvaTiaContentEntity> solvaTiaList,
            @NotNull String homePageStyle, @NotNull String verticalLine,
            @Nullable List<HomeGameCollectionEntity> gameListCollection, @Nullable HomeItemTestV2Entity testV2Data,
            boolean showName, @NotNull String typeStyle, @NotNull String briefStyle, @Nullable LinkEntity moreLink,
            @Nullable String indexRightTop, @Nullable LinkEntity indexRightTopLink, @Nullable String remark,
            @NotNull String image, @NotNull String firstLineRecommend, @NotNull String secondLineRecommend,
            @NotNull String recommendTag, @NotNull String columnName, @NotNull List<SubjectEntity> columns,
            @NotNull String background, boolean showDownload, boolean adIconActive, @NotNull String linkText,
            @NotNull String displayContent, @NotNull String recommendText, @Nullable GameEntity linkGame,
            int position, int outerSequence, boolean isQQColumn, boolean isWechatColumn, boolean isWechatColumnCPM,
            @NotNull String explain, @Nullable Boolean showStar, @Nullable String homeText,
            boolean showIndexSubtitle, boolean showIndexIconSubscript, @Nullable WelfareInfo welfareInfo,
            @NotNull String adId, @NotNull String adTypeChinese, @Nullable String columnType, @Nullable Size size,
            @Nullable Boolean onlyFee, @Nullable List<DspGameConfig> dspGameData, @Nullable String codeId,
            @Nullable String adType, @Nullable String dspGamePackage, @Nullable List<String> dspGamePackages,
            @Nullable String adSpaceId, @Nullable String adSpaceName) {
        return new SubjectEntity(id, name, more, isOrder, home, tag, sort, mData, type, des, relatedColumnId, style,
                listCount, solvaTiaList, homePageStyle, verticalLine, gameListCollection, testV2Data,
                showName, typeStyle, briefStyle, moreLink, indexRightTop, indexRightTopLink, remark, image,
                firstLineRecommend, secondLineRecommend, recommendTag, columnName, columns, background,
                showDownload, adIconActive, linkText, displayContent, recommendText, linkGame, position,
                outerSequence, isQQColumn, isWechatColumn, isWechatColumnCPM, explain, showStar, homeText,
                showIndexSubtitle, showIndexIconSubscript, welfareInfo, adId, adTypeChinese, columnType, size,
                onlyFee, dspGameData, codeId, adType, dspGamePackage, dspGamePackages, adSpaceId, adSpaceName);
    }

    public final boolean component4() {
        return isOrder;
    }

    public final int component40() {
        return outerSequence;
    }

    public final boolean component41() {
        return isQQColumn;
    }

    public final boolean component42() {
        return isWechatColumn;
    }

    public final boolean component43() {
        return isWechatColumnCPM;
    }

    @Nullable
    public final String component1() {
        return id;
    }

    @Nullable
    public final String component10() {
        return des;
    }

    @Nullable
    public final String component11() {
        return relatedColumnId;
    }

    @Nullable
    public final String component12() {
        return style;
    }

    @NotNull
    public final String component44() {
        return explain;
    }

    /**
     * Returns 0 because no field here is written as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer component13() {
        return _list;
    }

    public final Boolean component45() {
        return _showStar;
    }

    /**
     * Compares the 61 constructor fields one after another and returns false at the first
     * difference. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Fields
     * outside the constructor are ignored, so two subjects that differ only in adConfig,
     * exposureSource, scrolledOffset or title are equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubjectEntity)) {
            return false;
        }
        SubjectEntity entity = (SubjectEntity) o;
        if (!Intrinsics.areEqual(id, entity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, entity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(more, entity.more)) {
            return false;
        }
        if (isOrder != entity.isOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(home, entity.home)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, entity.tag)) {
            return false;
        }
        if (sort != entity.sort) {
            return false;
        }
        // List equality goes element by element, so the result depends on GameEntity's equals and
        // on the order of the games.
        if (!Intrinsics.areEqual(mData, entity.mData)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, entity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(des, entity.des)) {
            return false;
        }
        if (!Intrinsics.areEqual(relatedColumnId, entity.relatedColumnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(style, entity.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(_list, entity._list)) {
            return false;
        }
        if (!Intrinsics.areEqual(solvaTiaList, entity.solvaTiaList)) {
            return false;
        }
        if (!Intrinsics.areEqual(homePageStyle, entity.homePageStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(verticalLine, entity.verticalLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameListCollection, entity.gameListCollection)) {
            return false;
        }
        if (!Intrinsics.areEqual(testV2Data, entity.testV2Data)) {
            return false;
        }
        if (showName != entity.showName) {
            return false;
        }
        if (!Intrinsics.areEqual(typeStyle, entity.typeStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(briefStyle, entity.briefStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(moreLink, entity.moreLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(indexRightTop, entity.indexRightTop)) {
            return false;
        }
        if (!Intrinsics.areEqual(indexRightTopLink, entity.indexRightTopLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(remark, entity.remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, entity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstLineRecommend, entity.firstLineRecommend)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondLineRecommend, entity.secondLineRecommend)) {
            return false;
        }
        if (!Intrinsics.areEqual(recommendTag, entity.recommendTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(columnName, entity.columnName)) {
            return false;
        }
        // Recurses into each child subject's equals through List equality, down the whole column
        // tree.
        if (!Intrinsics.areEqual(columns, entity.columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(background, entity.background)) {
            return false;
        }
        if (showDownload != entity.showDownload) {
            return false;
        }
        if (adIconActive != entity.adIconActive) {
            return false;
        }
        if (!Intrinsics.areEqual(linkText, entity.linkText)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayContent, entity.displayContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(recommendText, entity.recommendText)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkGame, entity.linkGame)) {
            return false;
        }
        if (position != entity.position) {
            return false;
        }
        if (outerSequence != entity.outerSequence) {
            return false;
        }
        if (isQQColumn != entity.isQQColumn) {
            return false;
        }
        if (isWechatColumn != entity.isWechatColumn) {
            return false;
        }
        if (isWechatColumnCPM != entity.isWechatColumnCPM) {
            return false;
        }
        if (!Intrinsics.areEqual(explain, entity.explain)) {
            return false;
        }
        if (!Intrinsics.areEqual(_showStar, entity._showStar)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeText, entity.homeText)) {
            return false;
        }
        if (showIndexSubtitle != entity.showIndexSubtitle) {
            return false;
        }
        if (showIndexIconSubscript != entity.showIndexIconSubscript) {
            return false;
        }
        if (!Intrinsics.areEqual(welfareInfo, entity.welfareInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(adId, entity.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(adTypeChinese, entity.adTypeChinese)) {
            return false;
        }
        if (!Intrinsics.areEqual(_columnType, entity._columnType)) {
            return false;
        }
        if (!Intrinsics.areEqual(_size, entity._size)) {
            return false;
        }
        // Boolean.FALSE and null differ here, even though getOnlyFee reads both as false; the same
        // holds for _showStar and getShowStar.
        if (!Intrinsics.areEqual(_onlyFee, entity._onlyFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(_dspGameData, entity._dspGameData)) {
            return false;
        }
        if (!Intrinsics.areEqual(_codeId, entity._codeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(_adType, entity._adType)) {
            return false;
        }
        if (!Intrinsics.areEqual(_dspGamePackage, entity._dspGamePackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(_dspGamePackages, entity._dspGamePackages)) {
            return false;
        }
        if (!Intrinsics.areEqual(adSpaceId, entity.adSpaceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(adSpaceName, entity.adSpaceName)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final List<SolvaTiaContentEntity> component14() {
        return solvaTiaList;
    }

    @NotNull
    public final String component15() {
        return homePageStyle;
    }

    @NotNull
    public final String component16() {
        return verticalLine;
    }

    /**
     * Combines the same fields as equals, in the same order, so equal subjects get equal hashes.
     * Each step multiplies the running result by 31 and adds the next field's hash, or 0 for null,
     * wrapping on int overflow. For example, id null and name "a" give 0 * 31 + 97 = 97, and then
     * more null gives 97 * 31 + 0 = 3007.
     */
    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (more == null ? 0 : more.hashCode());
        result = result * 31 + Boolean.hashCode(isOrder);
        result = result * 31 + (home == null ? 0 : home.hashCode());
        result = result * 31 + (tag == null ? 0 : tag.hashCode());
        result = result * 31 + sort;
        result = result * 31 + (mData == null ? 0 : mData.hashCode());
        result = result * 31 + (type == null ? 0 : type.hashCode());
        result = result * 31 + (des == null ? 0 : des.hashCode());
        result = result * 31 + (relatedColumnId == null ? 0 : relatedColumnId.hashCode());
        result = result * 31 + (style == null ? 0 : style.hashCode());
        result = result * 31 + (_list == null ? 0 : _list.hashCode());
        result = result * 31 + (solvaTiaList == null ? 0 : solvaTiaList.hashCode());
        // The @NotNull fields are hashed without a null check from here on, so a null in any of
        // them throws a NullPointerException.
        result = result * 31 + homePageStyle.hashCode();
        result = result * 31 + verticalLine.hashCode();
        result = result * 31 + (gameListCollection == null ? 0 : gameListCollection.hashCode());
        result = result * 31 + (testV2Data == null ? 0 : testV2Data.hashCode());
        result = result * 31 + Boolean.hashCode(showName);
        result = result * 31 + typeStyle.hashCode();
        result = result * 31 + briefStyle.hashCode();
        result = result * 31 + (moreLink == null ? 0 : moreLink.hashCode());
        result = result * 31 + (indexRightTop == null ? 0 : indexRightTop.hashCode());
        result = result * 31 + (indexRightTopLink == null ? 0 : indexRightTopLink.hashCode());
        result = result * 31 + (remark == null ? 0 : remark.hashCode());
        result = result * 31 + image.hashCode();
        result = result * 31 + firstLineRecommend.hashCode();
        result = result * 31 + secondLineRecommend.hashCode();
        result = result * 31 + recommendTag.hashCode();
        result = result * 31 + columnName.hashCode();
        // columns.hashCode() hashes every child subject in turn, so the cost grows with the whole
        // column tree.
        result = result * 31 + columns.hashCode();
        result = result * 31 + background.hashCode();
        result = result * 31 + Boolean.hashCode(showDownload);
        result = result * 31 + Boolean.hashCode(adIconActive);
        result = result * 31 + linkText.hashCode();
        result = result * 31 + displayContent.hashCode();
        result = result * 31 + recommendText.hashCode();
        result = result * 31 + (linkGame == null ? 0 : linkGame.hashCode());
        result = result * 31 + position;
        result = result * 31 + outerSequence;
        result = result * 31 + Boolean.hashCode(isQQColumn);
        result = result * 31 + Boolean.hashCode(isWechatColumn);
        result = result * 31 + Boolean.hashCode(isWechatColumnCPM);
        result = result * 31 + explain.hashCode();
        result = result * 31 + (_showStar == null ? 0 : _showStar.hashCode());
        result = result * 31 + (homeText == null ? 0 : homeText.hashCode());
        result = result * 31 + Boolean.hashCode(showIndexSubtitle);
        result = result * 31 + Boolean.hashCode(showIndexIconSubscript);
        result = result * 31 + (welfareInfo == null ? 0 : welfareInfo.hashCode());
        result = result * 31 + adId.hashCode();
        result = result * 31 + adTypeChinese.hashCode();
        result = result * 31 + (_columnType == null ? 0 : _columnType.hashCode());
        result = result * 31 + (_size == null ? 0 : _size.hashCode());
        result = result * 31 + (_onlyFee == null ? 0 : _onlyFee.hashCode());
        result = result * 31 + (_dspGameData == null ? 0 : _dspGameData.hashCode());
        result = result * 31 + (_codeId == null ? 0 : _codeId.hashCode());
        result = result * 31 + (_adType == null ? 0 : _adType.hashCode());
        result = result * 31 + (_dspGamePackage == null ? 0 : _dspGamePackage.hashCode());
        result = result * 31 + (_dspGamePackages == null ? 0 : _dspGamePackages.hashCode());
        result = result * 31 + (adSpaceId == null ? 0 : adSpaceId.hashCode());
        return result * 31 + (adSpaceName == null ? 0 : adSpaceName.hashCode());
    }

    @Nullable
    public final List<HomeGameCollectionEntity> component17() {
        return gameListCollection;
    }

    @Nullable
    public final HomeItemTestV2Entity component18() {
        return testV2Data;
    }

    public final boolean component19() {
        return showName;
    }

    @Nullable
    public final String component2() {
        return name;
    }

    @Nullable
    public final String component46() {
        return homeText;
    }

    @NotNull
    public final String component20() {
        return typeStyle;
    }

    @NotNull
    public final String component21() {
        return briefStyle;
    }

    public final boolean component47() {
        return showIndexSubtitle;
    }

    @Nullable
    public final LinkEntity component22() {
        return moreLink;
    }

    @Nullable
    public final String component23() {
        return indexRightTop;
    }

    public final boolean component48() {
        return showIndexIconSubscript;
    }

    @Nullable
    public final LinkEntity component24() {
        return indexRightTopLink;
    }

    @Nullable
    public final String component25() {
        return remark;
    }

    @Nullable
    public final WelfareInfo component49() {
        return welfareInfo;
    }

    @NotNull
    public final String component26() {
        return image;
    }

    @Nullable
    public final String component5() {
        return home;
    }

    /**
     * Prints the constructor fields with their raw values and underscore names. Each child subject
     * is printed through its own toString, so a large column tree gives a long string.
     */
    @Override
    @NotNull
    public String toString() {
        return "SubjectEntity(id=" + id + ", name=" + name + ", more=" + more + ", isOrder=" + isOrder + ", home="
                + home + ", tag=" + tag + ", sort=" + sort + ", mData=" + mData + ", type=" + type + ", des=" + des
                + ", relatedColumnId=" + relatedColumnId + ", style=" + style + ", _list=" + _list
                + ", solvaTiaList=" + solvaTiaList + ", homePageStyle=" + homePageStyle
                + ", verticalLine=" + verticalLine + ", gameListCollection=" + gameListCollection + ", testV2Data="
                + testV2Data + ", showName=" + showName + ", typeStyle=" + typeStyle + ", briefStyle=" + briefStyle
                + ", moreLink=" + moreLink + ", indexRightTop=" + indexRightTop + ", indexRightTopLink="
                + indexRightTopLink + ", remark=" + remark + ", image=" + image + ", firstLineRecommend="
                + firstLineRecommend + ", secondLineRecommend=" + secondLineRecommend + ", recommendTag=" + recommendTag
                + ", columnName=" + columnName + ", columns=" + columns + ", background=" + background
                + ", showDownload=" + showDownload + ", adIconActive=" + adIconActive + ", linkText=" + linkText
                + ", displayContent=" + displayContent + ", recommendText=" + recommendText + ", linkGame=" + linkGame
                + ", position=" + position + ", outerSequence=" + outerSequence + ", isQQColumn=" + isQQColumn
                + ", isWechatColumn=" + isWechatColumn + ", isWechatColumnCPM=" + isWechatColumnCPM + ", explain="
                + explain + ", _showStar=" + _showStar + ", homeText=" + homeText + ", showIndexSubtitle="
                + showIndexSubtitle + ", showIndexIconSubscript=" + showIndexIconSubscript + ", welfareInfo="
                + welfareInfo + ", adId=" + adId + ", adTypeChinese=" + adTypeChinese + ", _columnType=" + _columnType
                + ", _size=" + _size + ", _onlyFee=" + _onlyFee + ", _dspGameData=" + _dspGameData + ", _codeId="
                + _codeId + ", _adType=" + _adType + ", _dspGamePackage=" + _dspGamePackage + ", _dspGamePackages="
                + _dspGamePackages + ", adSpaceId=" + adSpaceId + ", adSpaceName=" + adSpaceName + ")";
    }

    @NotNull
    public final String component27() {
        return firstLineRecommend;
    }

    @NotNull
    public final String component50() {
        return adId;
    }

    @NotNull
    public final String component28() {
        return secondLineRecommend;
    }

    @NotNull
    public final String component51() {
        return adTypeChinese;
    }

    @NotNull
    public final String component29() {
        return recommendTag;
    }

    public final String component52() {
        return _columnType;
    }

    /**
     * Writes the 61 constructor fields in constructor order, and Creator.createFromParcel must
     * read them in that same order. A field added to one must be added at the same place in the
     * other. Nullable boxed values and most lists are preceded by an int flag, 0 for null and 1
     * for present. Strings rely on writeString, which carries null itself. Fields outside the
     * constructor are not written.
     */
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        // For example, more = 7 writes 1 and then 7, while more = null writes a single 0.
        Integer more = this.more;
        if (more == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(more);
        }
        out.writeInt(isOrder ? 1 : 0);
        out.writeString(home);
        out.writeString(tag);
        out.writeInt(sort);
        // Writes the flag, the size, and then each game through writeParcelable, which also
        // records the element's class name. Null elements are therefore allowed, and the reader
        // needs a class loader that can find the element's class.
        List<GameEntity> mData = this.mData;
        if (mData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mData.size());
            for (Parcelable parcelable : mData) {
                out.writeParcelable(parcelable, flags);
            }
        }
        out.writeString(type);
        out.writeString(des);
        out.writeString(relatedColumnId);
        out.writeString(style);
        Integer listCount = _list;
        if (listCount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(listCount);
        }
        List<SolvaTiaContentEntity> solvaTiaList = this.solvaTiaList;
        if (solvaTiaList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(solvaTiaList.size());
            // Elements are written inline through writeToParcel, with no class name and no null
            // flag. The list must therefore hold no null elements, and the reader must use
            // SolvaTiaContentEntity.CREATOR.
            for (SolvaTiaContentEntity entity : solvaTiaList) {
                entity.writeToParcel(out, flags);
            }
        }
        out.writeString(homePageStyle);
        out.writeString(verticalLine);
        // Written inline in the same way as solvaTiaList; the reader uses
        // HomeGameCollectionEntity.CREATOR for each element.
        List<HomeGameCollectionEntity> gameListCollection = this.gameListCollection;
        if (gameListCollection == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(gameListCollection.size());
            for (HomeGameCollectionEntity entity : gameListCollection) {
                entity.writeToParcel(out, flags);
            }
        }
        // A flag of 1 is followed by the test data written inline. The reader checks the flag
        // before calling HomeItemTestV2Entity.CREATOR.
        HomeItemTestV2Entity testV2Data = this.testV2Data;
        if (testV2Data == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            testV2Data.writeToParcel(out, flags);
        }
        out.writeInt(showName ? 1 : 0);
        out.writeString(typeStyle);
        out.writeString(briefStyle);
        // writeParcelable records the class name or a null marker, so moreLink, indexRightTopLink,
        // linkGame and welfareInfo may each be null.
        out.writeParcelable(moreLink, flags);
        out.writeString(indexRightTop);
        out.writeParcelable(indexRightTopLink, flags);
        out.writeString(remark);
        out.writeString(image);
        out.writeString(firstLineRecommend);
        out.writeString(secondLineRecommend);
        out.writeString(recommendTag);
        out.writeString(columnName);
        // No presence flag here: only the count is written, then each child's own writeToParcel,
        // which writes that child's columns in turn. For example, two children without columns of
        // their own write 2, then the first child's full record, which contains its own count of
        // 0, then the second child's.
        List<SubjectEntity> columns = this.columns;
        out.writeInt(columns.size());
        for (SubjectEntity entity : columns) {
            entity.writeToParcel(out, flags);
        }
        out.writeString(background);
        out.writeInt(showDownload ? 1 : 0);
        out.writeInt(adIconActive ? 1 : 0);
        out.writeString(linkText);
        out.writeString(displayContent);
        out.writeString(recommendText);
        out.writeParcelable(linkGame, flags);
        out.writeInt(position);
        out.writeInt(outerSequence);
        out.writeInt(isQQColumn ? 1 : 0);
        out.writeInt(isWechatColumn ? 1 : 0);
        out.writeInt(isWechatColumnCPM ? 1 : 0);
        out.writeString(explain);
        // A Boolean tri-state written as ints: null writes 0, TRUE writes 1 then 1, and FALSE
        // writes 1 then 0.
        Boolean showStar = _showStar;
        if (showStar == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(showStar.booleanValue() ? 1 : 0);
        }
        out.writeString(homeText);
        out.writeInt(showIndexSubtitle ? 1 : 0);
        out.writeInt(showIndexIconSubscript ? 1 : 0);
        out.writeParcelable(welfareInfo, flags);
        out.writeString(adId);
        out.writeString(adTypeChinese);
        out.writeString(_columnType);
        // Size is written inline after a flag and read back with Size.CREATOR.
        Size size = _size;
        if (size == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            size.writeToParcel(out, flags);
        }
        Boolean onlyFee = _onlyFee;
        if (onlyFee == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(onlyFee.booleanValue() ? 1 : 0);
        }
        // Uses the same encoding as mData: a flag, the size, then each DspGameConfig through
        // writeParcelable.
        List<DspGameConfig> dspGameData = _dspGameData;
        if (dspGameData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(dspGameData.size());
            for (Parcelable parcelable : dspGameData) {
                out.writeParcelable(parcelable, flags);
            }
        }
        out.writeString(_codeId);
        out.writeString(_adType);
        out.writeString(_dspGamePackage);
        // writeStringList writes -1 for a null list, and createStringArrayList turns -1 back into
        // null, so this list needs no separate flag.
        out.writeStringList(_dspGamePackages);
        out.writeString(adSpaceId);
        out.writeString(adSpaceName);
    }

    @Nullable
    public final Integer component3() {
        return more;
    }

    public final Size component53() {
        return _size;
    }

    @NotNull
    public final String component30() {
        return columnName;
    }

    public final Boolean component54() {
        return _onlyFee;
    }

    @NotNull
    public final List<SubjectEntity> component31() {
        return columns;
    }

    public final List<DspGameConfig> component55() {
        return _dspGameData;
    }

    /**
     * Holds no state; the marker constructor only calls the plain one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The "size" object of a subject: two optional integers read raw from "index" and "limit". Its
     * getters turn absent values into 0 and -1, while equals, hashCode and the parcel use the raw
     * values.
     */
    @Parcelize
    public static final class Size implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Size> CREATOR = new Size.Creator();
        @SerializedName("index")
        @Nullable
        private final Integer _index;
        @SerializedName("limit")
        @Nullable
        private final Integer _limit;

        public Size(@Nullable Integer index, @Nullable Integer limit) {
            _index = index;
            _limit = limit;
        }

        /**
         * Returns 0 when "index" is absent, the same as an explicit 0.
         */
        public final int getIndex() {
            Integer index = _index;
            return index != null ? index.intValue() : 0;
        }

        /**
         * Returns -1 when "limit" is absent, which differs from an explicit 0; an explicit -1
         * reads the same as an absent limit.
         */
        public final int getLimit() {
            Integer limit = _limit;
            return limit != null ? limit.intValue() : -1;
        }

        /**
         * Bit 0 of mask replaces index with null and bit 1 replaces limit. Size() passes 3, which
         * sets both bits, so both parts are null.
         */
        public Size(Integer index, Integer limit, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : index, (mask & 2) != 0 ? null : limit);
        }

        public Size() {
            this(null, null, 3, null);
        }

        /**
         * A set bit keeps size's current raw value. For example, mask 1 keeps the old index and
         * takes the new limit.
         */
        public static Size copyWith(Size size, Integer index, Integer limit, int mask, Object unused) {
            return size.copy((mask & 1) != 0 ? size._index : index, (mask & 2) != 0 ? size._limit : limit);
        }

        public final Integer component1() {
            return _index;
        }

        public final Integer component2() {
            return _limit;
        }

        /**
         * Builds a new Size from the raw arguments; a null argument leaves that part absent.
         */
        @NotNull
        public final Size copy(@Nullable Integer index, @Nullable Integer limit) {
            return new Size(index, limit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Compares the raw fields, so Size(null, null) is not equal to Size(0, -1), even though
         * their getters return the same numbers.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Size)) {
                return false;
            }
            Size size = (Size) o;
            if (!Intrinsics.areEqual(_index, size._index)) {
                return false;
            }
            if (!Intrinsics.areEqual(_limit, size._limit)) {
                return false;
            }
            return true;
        }

        /**
         * For example, index 2 and limit 5 give 2 * 31 + 5 = 67, while both null give 0.
         */
        @Override
        public int hashCode() {
            Integer index = _index;
            int result = (index == null ? 0 : index.hashCode()) * 31;
            Integer limit = _limit;
            return result + (limit != null ? limit.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Size(_index=" + _index + ", _limit=" + _limit + ")";
        }

        /**
         * Each part is written as a flag, then the value when present. Index 3 with no limit
         * writes 1, 3, 0.
         */
        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Integer index = _index;
            if (index == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(index);
            }
            Integer limit = _limit;
            if (limit == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(limit);
            }
        }

        public static final class Creator implements Parcelable.Creator<Size> {
            @Override
            @NotNull
            public final Size createFromParcel(@NotNull Parcel parcel) {
                // Java evaluates the arguments left to right, so the index's flag and value are
                // read before the limit's, matching writeToParcel. Reading 1, 3, 0 gives Size(3,
                // null).
                return new Size(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            }

            @Override
            @NotNull
            public final Size[] newArray(int size) {
                return new Size[size];
            }
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them and passes them to the main
     * constructor. A mismatch in order or in a flag shifts every later read.
     */
    public static final class Creator implements Parcelable.Creator<SubjectEntity> {
        @Override
        @NotNull
        public final SubjectEntity createFromParcel(@NotNull Parcel parcel) {
            String id = parcel.readString();
            String name = parcel.readString();
            // The flag is read first, and a value is read only after a nonzero flag.
            Integer more = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            boolean isOrder = parcel.readInt() != 0;
            String home = parcel.readString();
            String tag = parcel.readString();
            int sort = parcel.readInt();
            ArrayList mData;
            // A 0 flag means the writer had no list at all. An empty list comes back as flag 1
            // with count 0, so null and empty stay distinct across the round trip.
            if (parcel.readInt() == 0) {
                mData = null;
            } else {
                int count = parcel.readInt();
                mData = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    // readParcelable with this class's loader rebuilds each game, or gives null
                    // where the writer recorded a null element.
                    mData.add(parcel.readParcelable(SubjectEntity.class.getClassLoader()));
                }
            }
            String type = parcel.readString();
            String des = parcel.readString();
            String relatedColumnId = parcel.readString();
            String style = parcel.readString();
            Integer listCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList solvaTiaList;
            if (parcel.readInt() == 0) {
                solvaTiaList = null;
            } else {
                int count = parcel.readInt();
                solvaTiaList = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    solvaTiaList.add(SolvaTiaContentEntity.CREATOR.createFromParcel(parcel));
                }
            }
            String homePageStyle = parcel.readString();
            String verticalLine = parcel.readString();
            ArrayList gameListCollection;
            if (parcel.readInt() == 0) {
                gameListCollection = null;
            } else {
                int count = parcel.readInt();
                gameListCollection = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    gameListCollection.add(HomeGameCollectionEntity.CREATOR.createFromParcel(parcel));
                }
            }
            HomeItemTestV2Entity testV2Data = (HomeItemTestV2Entity) (parcel.readInt() == 0 ? null
                    : HomeItemTestV2Entity.CREATOR.createFromParcel(parcel));
            boolean showName = parcel.readInt() != 0;
            String typeStyle = parcel.readString();
            String briefStyle = parcel.readString();
            LinkEntity moreLink = (LinkEntity) parcel.readParcelable(SubjectEntity.class.getClassLoader());
            String indexRightTop = parcel.readString();
            LinkEntity indexRightTopLink = (LinkEntity) parcel.readParcelable(SubjectEntity.class.getClassLoader());
            String remark = parcel.readString();
            String image = parcel.readString();
            String firstLineRecommend = parcel.readString();
            String secondLineRecommend = parcel.readString();
            String recommendTag = parcel.readString();
            String columnName = parcel.readString();
            // No flag precedes the count, matching writeToParcel, so columns here is always a new
            // non-null list, possibly empty.
            int columnCount = parcel.readInt();
            ArrayList columns = new ArrayList<>(columnCount);
            for (int index = 0; index != columnCount; index++) {
                // Each child is read through this same Creator, which reads that child's own
                // children before it returns.
                columns.add(SubjectEntity.CREATOR.createFromParcel(parcel));
            }
            String background = parcel.readString();
            boolean showDownload = parcel.readInt() != 0;
            boolean adIconActive = parcel.readInt() != 0;
            String linkText = parcel.readString();
            String displayContent = parcel.readString();
            String recommendText = parcel.readString();
            GameEntity linkGame = (GameEntity) parcel.readParcelable(SubjectEntity.class.getClassLoader());
            int position = parcel.readInt();
            int outerSequence = parcel.readInt();
            boolean isQQColumn = parcel.readInt() != 0;
            boolean isWechatColumn = parcel.readInt() != 0;
            boolean isWechatColumnCPM = parcel.readInt() != 0;
            String explain = parcel.readString();
            // Reverses the two-int encoding: 0 gives null, 1 then 0 gives FALSE, and 1 then 1
            // gives TRUE.
            Boolean showStar = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String homeText = parcel.readString();
            boolean showIndexSubtitle = parcel.readInt() != 0;
            boolean showIndexIconSubscript = parcel.readInt() != 0;
            WelfareInfo welfareInfo = (WelfareInfo) parcel.readParcelable(SubjectEntity.class.getClassLoader());
            String adId = parcel.readString();
            String adTypeChinese = parcel.readString();
            String columnType = parcel.readString();
            Size size = (Size) (parcel.readInt() == 0 ? null : Size.CREATOR.createFromParcel(parcel));
            Boolean onlyFee = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            ArrayList dspGameData;
            if (parcel.readInt() == 0) {
                dspGameData = null;
            } else {
                int count = parcel.readInt();
                dspGameData = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    dspGameData.add(parcel.readParcelable(SubjectEntity.class.getClassLoader()));
                }
            }
            String codeId = parcel.readString();
            String adType = parcel.readString();
            String dspGamePackage = parcel.readString();
            ArrayList<String> dspGamePackages = parcel.createStringArrayList();
            String adSpaceId = parcel.readString();
            String adSpaceName = parcel.readString();
            // Only the constructor arguments are restored. adConfig, exposureSource, the DSP and
            // loaded flags, adFlag and the later server fields come back as null, false or 0.
            return new SubjectEntity(id, name, more, isOrder, home, tag, sort, mData, type, des, relatedColumnId,
                    style, listCount, solvaTiaList, homePageStyle, verticalLine, gameListCollection,
                    testV2Data, showName, typeStyle, briefStyle, moreLink, indexRightTop, indexRightTopLink, remark,
                    image, firstLineRecommend, secondLineRecommend, recommendTag, columnName, columns, background,
                    showDownload, adIconActive, linkText, displayContent, recommendText, linkGame, position,
                    outerSequence, isQQColumn, isWechatColumn, isWechatColumnCPM, explain, showStar, homeText,
                    showIndexSubtitle, showIndexIconSubscript, welfareInfo, adId, adTypeChinese, columnType, size,
                    onlyFee, dspGameData, codeId, adType, dspGamePackage, dspGamePackages, adSpaceId, adSpaceName);
        }

        /**
         * Android uses this when it reads arrays of subjects; every slot starts as null.
         */
        @Override
        @NotNull
        public final SubjectEntity[] newArray(int size) {
            return new SubjectEntity[size];
        }
    }

    // Server fields of the subject that the home and list screens read (plain data, outside the
    // constructor and the parcel like the flags above).
    @SerializedName("action")
    @Nullable
    private String action;

    @SerializedName("display")
    @Nullable
    private String display;

    @SerializedName("list_type")
    @Nullable
    private String listType;

    @SerializedName("model")
    @Nullable
    private String model;

    @SerializedName("more_type")
    @Nullable
    private String moreType;

    @SerializedName("subject_tag")
    @Nullable
    private String subjectTag;

    @SerializedName("link")
    @Nullable
    private LinkEntity link;

    /**
     * columnNum and the primitive booleans below read 0 or false when the JSON leaves them out.
     */
    @SerializedName("column_num")
    private int columnNum;

    @SerializedName("is_compact")
    private boolean isCompact;

    @SerializedName("is_auto_play")
    private boolean isAutoPlay;

    @SerializedName("is_mute")
    private boolean isMute;

    @SerializedName("is_pagination")
    private boolean isPagination;

    @SerializedName("is_secondary_style")
    private boolean isSecondaryStyle;

    @SerializedName("show_ad_label")
    private boolean showAdLabel;

    @SerializedName("show_icon_badge")
    private boolean showIconBadge;

    @SerializedName("show_tag")
    private boolean showTag;

    @Nullable
    public final String getAction() {
        return this.action;
    }

    @Nullable
    public final String getDisplay() {
        return this.display;
    }

    @Nullable
    public final String getListType() {
        return this.listType;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Nullable
    public final String getMoreType() {
        return this.moreType;
    }

    @Nullable
    public final String getSubjectTag() {
        return this.subjectTag;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    public final int getColumnNum() {
        return this.columnNum;
    }

    public final boolean isCompact() {
        return this.isCompact;
    }

    public final boolean isAutoPlay() {
        return this.isAutoPlay;
    }

    public final boolean isMute() {
        return this.isMute;
    }

    public final boolean isPagination() {
        return this.isPagination;
    }

    public final boolean isSecondaryStyle() {
        return this.isSecondaryStyle;
    }

    public final boolean getShowAdLabel() {
        return this.showAdLabel;
    }

    public final boolean getShowIconBadge() {
        return this.showIconBadge;
    }

    public final boolean getShowTag() {
        return this.showTag;
    }

    /**
     * setLink and setShowTag are the only setters in this group; the other fields here have none.
     */
    public final void setLink(@Nullable LinkEntity link) {
        this.link = link;
    }

    public final void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    // Title row fields of the subject card (plain server data, outside the constructor and the parcel).
    @SerializedName("is_hide_title")
    private boolean isHideTitle;

    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("right_title")
    @Nullable
    private String rightTitle;

    @SerializedName("title_link")
    @Nullable
    private LinkEntity titleLink;

    @SerializedName("is_third_party_ad")
    private boolean isThirdPartyAd;

    @SerializedName("tag_name")
    @Nullable
    private String tagName;

    public final boolean isHideTitle() {
        return this.isHideTitle;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getRightTitle() {
        return this.rightTitle;
    }

    @Nullable
    public final LinkEntity getTitleLink() {
        return this.titleLink;
    }

    public final boolean isThirdPartyAd() {
        return this.isThirdPartyAd;
    }

    @Nullable
    public final String getTagName() {
        return this.tagName;
    }

    // Icon-matrix row style and the paged batch switch's source (plain server data, outside the parcel).
    @SerializedName("is_single_line")
    private boolean isSingleLine;

    @SerializedName("data_source")
    private DataSource dataSource;

    @SerializedName("source_param")
    @Nullable
    private String sourceParam;

    public final boolean isSingleLine() {
        return this.isSingleLine;
    }

    /**
     * False for both a null and an empty game list, whereas getListCount still reports 1 in those
     * cases.
     */
    public final boolean hasGameList() {
        List<GameEntity> games = getGames();
        return games != null && !games.isEmpty();
    }

    /**
     * May return null, so callers must check it before calling getId on the result.
     */
    public final DataSource getDataSource() {
        return this.dataSource;
    }

    @Nullable
    public final String getSourceParam() {
        return this.sourceParam;
    }

    // The block page's subject fields (plain server data, outside the parcel): the seen-games
    // filter, whether each game is stamped on its own, and the header's subtitle and more text.
    @SerializedName("filter")
    @Nullable
    private String filter;

    @SerializedName("index_each_game")
    private boolean indexEachGame;

    @SerializedName("subtitle")
    @Nullable
    private String subtitle;

    @SerializedName("more_text")
    @Nullable
    private String moreText;

    @Nullable
    public final String getFilter() {
        return this.filter;
    }

    public final boolean getIndexEachGame() {
        return this.indexEachGame;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * subtitle and moreText have setters, so a caller can replace the header texts the JSON gave.
     * Neither value survives copy or parcelling.
     */
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public final String getMoreText() {
        return this.moreText;
    }

    public final void setMoreText(@Nullable String moreText) {
        this.moreText = moreText;
    }

    /** The collection a paged subject loads its further batches from. */
    public static final class DataSource {
        /**
         * Only the "_id" key fills this id; unlike the outer id, it has no "link_id" alternate and
         * no setter.
         */
        @SerializedName("_id")
        @Nullable
        private String id;

        @Nullable
        public final String getId() {
            return this.id;
        }
    }

    // Server fields the DSP, home and custom-page code reads; no file gives their keys, so they are
    // guessed in the style of the others (README lists them).
    @SerializedName("dsp_scene")
    @Nullable
    private String dspScene;

    @SerializedName("layout")
    @Nullable
    private String layout;

    @SerializedName("dsp_source_id")
    @Nullable
    private String dspSourceId;

    @SerializedName("dsp_source_name")
    @Nullable
    private String dspSourceName;

    @SerializedName("icon_style")
    @Nullable
    private String iconStyle;

    /**
     * Reads 0 when the JSON omits "row_count"; the booleans below read false in the same case.
     */
    @SerializedName("row_count")
    private int rowCount;

    @SerializedName("is_detailed_exposure")
    private boolean isDetailedExposure;

    @SerializedName("is_new_style")
    private boolean isNewStyle;

    @SerializedName("is_special_style")
    private boolean isSpecialStyle;

    @SerializedName("is_expandable")
    private boolean isExpandable;

    @SerializedName("is_game_clickable")
    private boolean isGameClickable;

    // Set on the client: the subject is an ad column.
    private transient boolean adFlag;

    @Nullable
    public final String getDspScene() {
        return this.dspScene;
    }

    @Nullable
    public final String getLayout() {
        return this.layout;
    }

    @Nullable
    public final String getDspSourceId() {
        return this.dspSourceId;
    }

    @Nullable
    public final String getDspSourceName() {
        return this.dspSourceName;
    }

    // The subject's own name and tag, as the DSP games of the subject carry them.
    public final String getDspSubjectName() {
        // May be null, because it returns getName rather than getNameOrEmpty.
        return getName();
    }

    /**
     * Reads subjectTag, the "subject_tag" value, not the tag field that getTag returns, so the two
     * can differ.
     */
    public final String getDspSubjectTag() {
        return getSubjectTag();
    }

    // The link type is the subject's type (JSON type / link_type).
    public final String getLinkType() {
        return getType();
    }

    @Nullable
    public final String getIconStyle() {
        return this.iconStyle;
    }

    public final int getRowCount() {
        return this.rowCount;
    }

    public final boolean isDetailedExposure() {
        return this.isDetailedExposure;
    }

    public final boolean isNewStyle() {
        return this.isNewStyle;
    }

    public final boolean isSpecialStyle() {
        return this.isSpecialStyle;
    }

    public final boolean isExpandable() {
        return this.isExpandable;
    }

    public final boolean isGameClickable() {
        return this.isGameClickable;
    }

    /**
     * Gson skips transient fields by default, so JSON does not fill this flag; setAdFlag sets it.
     * The parcel, copy, equals and hashCode leave it out.
     */
    public final boolean isAdFlag() {
        return this.adFlag;
    }

    public final void setAdFlag(boolean adFlag) {
        this.adFlag = adFlag;
    }
}
