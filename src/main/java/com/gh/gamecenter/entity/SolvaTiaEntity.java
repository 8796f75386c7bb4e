/*
 * Gson-mapped collection block holding identity and display strings, a numeric layout code and a
 * more value, a list of content items and an optional list of recommend cards. The mask
 * constructor fills defaults, so the no-argument constructor yields empty strings, more 0, layout
 * -1, home page style "horizontal_sliding", an empty mutable list and null cards. Several getter
 * pairs return the same field, getLayoutLabel maps the layout code to a display label, and equals,
 * hashCode, toString and copy cover all ten fields.
 */
package com.gh.gamecenter.entity;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import home.custom.CustomPageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SolvaTiaEntity {
    /**
     * Read from the JSON key _id; the constructors default it to "" rather than null.
     */
    @com.google.gson.annotations.SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String name;
    @NotNull
    private final String type;
    @NotNull
    private final String style;

    @com.google.gson.annotations.SerializedName("home_page_style")
    @NotNull
    private final String homePageStyle;

    @com.google.gson.annotations.SerializedName("vertical_line")
    @NotNull
    private final String verticalLine;

    /**
     * Content items of the block, read from common_collection_content; the no-argument path gives
     * a new ArrayList, so callers of that path get a mutable list.
     */
    @com.google.gson.annotations.SerializedName("common_collection_content")
    @NotNull
    private final List<SolvaTiaContentEntity> collectionList;

    /**
     * 0: 轮播banner
     * 1: 导航栏
     * 2: 金刚区
     * 3: 横向滑动banner
     * 4: 双列banner
     * 5: 横排竖式卡片
     * 6: 双列竖式卡片
     * 7: 竖式图文列表
     * 8: 横排图文列表
     * 9: 内容标签河道
     * 10: 通知栏目
     * 11: 公告横幅
     * 12: 推荐卡片
     */
    private final int layout;
    /**
     * Passed to the constructor before layout, though declared after it; the mask bits follow the
     * parameter order (16 more, 32 layout).
     */
    private final int more;

    /**
     * Null when absent; getRecommendCardsOrEmpty swaps that for an empty list while
     * getRecommendCards returns it as is.
     */
    @com.google.gson.annotations.SerializedName("common_collection_recommend_cards")
    @Nullable
    private final List<CustomPageModel.RecommendCard> _solvaTiaRecommendCards;

    /**
     * Parameters run id, name, type, style, more, layout, then the rest; all reference parameters
     * except the card list, seven in all, throw on null through the Kotlin checks.
     */
    public SolvaTiaEntity(
            @NotNull String id,
            @NotNull String name,
            @NotNull String type,
            @NotNull String style,
            int more,
            int layout,
            @NotNull String homePageStyle,
            @NotNull String verticalLine,
            @NotNull List<SolvaTiaContentEntity> collectionList,
            @Nullable List<CustomPageModel.RecommendCard> _solvaTiaRecommendCards) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(homePageStyle, "homePageStyle");
        Intrinsics.checkNotNullParameter(verticalLine, "verticalLine");
        Intrinsics.checkNotNullParameter(collectionList, "collectionList");
        this.id = id;
        this.name = name;
        this.type = type;
        this.style = style;
        this.more = more;
        this.layout = layout;
        this.homePageStyle = homePageStyle;
        this.verticalLine = verticalLine;
        this.collectionList = collectionList;
        this._solvaTiaRecommendCards = _solvaTiaRecommendCards;
    }

    @NotNull
    public final List<SolvaTiaContentEntity> getCollectionList() {
        return this.collectionList;
    }

    @NotNull
    public final List<CustomPageModel.RecommendCard> getRecommendCardsOrEmpty() {
        // Copied into a local before the null test, then returned as is or replaced by an empty
        // list, so callers can iterate without a null check.
        List<CustomPageModel.RecommendCard> _solvaTiaRecommendCards = this._solvaTiaRecommendCards;
        return _solvaTiaRecommendCards == null ? CollectionsKt.emptyList() : _solvaTiaRecommendCards;
    }

    @NotNull
    public final String getHomePageStyleText() {
        return this.homePageStyle;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Same field as getLayout; the raw code, -1 by default.
     */
    public final int getLayoutValue() {
        return this.layout;
    }

    @NotNull
    public final String getLayoutLabel() {
        // Codes 0 through 12 map to the labels listed on the layout field; any other value,
        // including the default -1, falls through to the empty string.
        switch (this.layout) {
            case 0: return "轮播banner";
            case 1: return "导航栏";
            case 2: return "金刚区";
            case 3: return "横向滑动banner";
            case 4: return "双列banner";
            case 5: return "横排竖式卡片";
            case 6: return "双列竖式卡片";
            case 7: return "竖式图文列表";
            case 8: return "横排图文列表";
            case 9: return "内容标签河道";
            case 10: return "通知栏目";
            case 11: return "公告横幅";
            case 12: return "推荐卡片";
            default:
                break;
        }
        return "";
    }

    public final int getMoreValue() {
        return this.more;
    }

    @NotNull
    public final String getNameText() {
        return this.name;
    }

    @NotNull
    public final String getStyleText() {
        return this.style;
    }

    @NotNull
    public final String getTypeText() {
        return this.type;
    }

    @NotNull
    public final String getVerticalLineText() {
        return this.verticalLine;
    }

    // Default-argument constructor: a set bit in the mask selects the parameter's default value
    public SolvaTiaEntity(String id, String name, String type, String style, int more, int layout, String homePageStyle, String verticalLine, List collectionList, List _solvaTiaRecommendCards, int mask, DefaultConstructorMarker marker) {
        // Bit 32 defaults layout to -1, not 0, so a default block matches no label case; bit 64
        // gives "horizontal_sliding". Bit 128 is tested with == 0 but has the same effect, a set
        // bit giving "". For example mask 96 (32 | 64) keeps all passed values except layout and
        // home page style.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? "" : style, (mask & 16) != 0 ? 0 : more, (mask & 32) != 0 ? -1 : layout, (mask & 64) != 0 ? "horizontal_sliding" : homePageStyle, (mask & 128) == 0 ? verticalLine : "", (mask & 256) != 0 ? new ArrayList() : collectionList, (mask & 512) != 0 ? null : _solvaTiaRecommendCards);
    }

    public SolvaTiaEntity() {
        // 1023 has all ten bits set (2^10 - 1), so every argument is ignored and defaulted; the 0
        // passed for more and layout never reaches the fields, which end up 0 and -1.
        this(null, null, null, null, 0, 0, null, null, null, null, 1023, null);
    }

    // Copy where a set bit in the mask keeps the current value of that field
    public static SolvaTiaEntity copyWithDefaults(SolvaTiaEntity solvaTiaEntity, String id, String name, String type, String style, int more, int layout, String homePageStyle, String verticalLine, List collectionList, List _solvaTiaRecommendCards, int mask, Object marker) {
        // A set bit keeps this instance's value for the parameter at that position, so mask 1023
        // yields an equal copy and mask 1022 replaces only id.
        return solvaTiaEntity.copy((mask & 1) != 0 ? solvaTiaEntity.id : id, (mask & 2) != 0 ? solvaTiaEntity.name : name, (mask & 4) != 0 ? solvaTiaEntity.type : type, (mask & 8) != 0 ? solvaTiaEntity.style : style, (mask & 16) != 0 ? solvaTiaEntity.more : more, (mask & 32) != 0 ? solvaTiaEntity.layout : layout, (mask & 64) != 0 ? solvaTiaEntity.homePageStyle : homePageStyle, (mask & 128) != 0 ? solvaTiaEntity.verticalLine : verticalLine, (mask & 256) != 0 ? solvaTiaEntity.collectionList : collectionList, (mask & 512) != 0 ? solvaTiaEntity._solvaTiaRecommendCards : _solvaTiaRecommendCards);
    }

    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    /**
     * Unlike getRecommendCardsOrEmpty, may return null.
     */
    public final List<CustomPageModel.RecommendCard> getRecommendCards() {
        return this._solvaTiaRecommendCards;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolvaTiaEntity)) {
            return false;
        }
        SolvaTiaEntity solvaTiaEntity = (SolvaTiaEntity) obj;
        if (!Intrinsics.areEqual(this.id, solvaTiaEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, solvaTiaEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, solvaTiaEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, solvaTiaEntity.style)) {
            return false;
        }
        // more and layout compare as ints; the rest use Intrinsics.areEqual, which treats two
        // nulls as equal, as the card list needs.
        if (this.more != solvaTiaEntity.more) {
            return false;
        }
        if (this.layout != solvaTiaEntity.layout) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homePageStyle, solvaTiaEntity.homePageStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verticalLine, solvaTiaEntity.verticalLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionList, solvaTiaEntity.collectionList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._solvaTiaRecommendCards, solvaTiaEntity._solvaTiaRecommendCards)) {
            return false;
        }
        return true;
    }

    public final int getMore() {
        return this.more;
    }

    public final int getLayout() {
        return this.layout;
    }

    @NotNull
    public final String getHomePageStyle() {
        return this.homePageStyle;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with factor 31, adding the ints directly; only the
        // card list can be null here, and it contributes 0 then.
        int hashCode = ((((((((((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.type.hashCode()) * 31) + this.style.hashCode()) * 31) + this.more) * 31) + this.layout) * 31) + this.homePageStyle.hashCode()) * 31) + this.verticalLine.hashCode()) * 31) + this.collectionList.hashCode()) * 31;
        List<CustomPageModel.RecommendCard> _solvaTiaRecommendCards = this._solvaTiaRecommendCards;
        return hashCode + (_solvaTiaRecommendCards == null ? 0 : _solvaTiaRecommendCards.hashCode());
    }

    @NotNull
    public final String getVerticalLine() {
        return this.verticalLine;
    }

    @NotNull
    public final List<SolvaTiaContentEntity> getCollectionContents() {
        // Returns the same list object as getCollectionList.
        return this.collectionList;
    }

    @NotNull
    public final SolvaTiaEntity copy(@NotNull String id,
                                             @NotNull String name,
                                             @NotNull String type,
                                             @NotNull String style,
                                             int more, int layout, @NotNull String homePageStyle,
                                             @NotNull String verticalLine,
                                             @NotNull List<SolvaTiaContentEntity> collectionList,
                                             @Nullable List<CustomPageModel.RecommendCard> _solvaTiaRecommendCards
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(homePageStyle, "homePageStyle");
        Intrinsics.checkNotNullParameter(verticalLine, "verticalLine");
        Intrinsics.checkNotNullParameter(collectionList, "collectionList");

        // The new instance holds the passed list references, so when copyWithDefaults keeps a
        // list, the original and the copy share it and changes to it show in both.
        return new SolvaTiaEntity(id, name, type, style, more, layout, homePageStyle, verticalLine, collectionList, _solvaTiaRecommendCards);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the card list as null when absent, unlike getRecommendCardsOrEmpty.
        return "SolvaTiaEntity(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", style=" + this.style + ", more=" + this.more + ", layout=" + this.layout + ", homePageStyle=" + this.homePageStyle + ", verticalLine=" + this.verticalLine + ", collectionList=" + this.collectionList + ", _solvaTiaRecommendCards=" + this._solvaTiaRecommendCards + ')';
    }
}
