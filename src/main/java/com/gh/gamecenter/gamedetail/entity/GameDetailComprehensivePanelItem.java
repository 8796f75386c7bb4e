/*
 * Describes one panel item: a title, a type, a show_title flag, function_type and show_type
 * strings, a show_row_num count, a list of ContentData rows that may be null, and a declaration
 * string. Each ContentData pairs a text with a LinkEntity that may be null. Named string constants
 * sit on the class for the type, function type and show type values, but nothing here checks the
 * fields against them. The class follows the same value pattern as the other entities: null checks
 * on non-null parameters, mask-driven defaults, copy, and equals and hashCode over all eight
 * fields in order.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailComprehensivePanelItem {
    /**
     * The constants fall into groups by prefix: FUNCTION_TYPE_, SHOW_TYPE_ and TYPE_. They are
     * plain strings, so comparing one with a field is case-sensitive; for example, FAQ does not
     * equal faq.
     */
    @NotNull
    public static final String FUNCTION_TYPE_ONE_LINE_ONE_POINT = "one_line_one_point";
    @NotNull
    public static final String FUNCTION_TYPE_ONE_LINE_TWO_POINTS = "one_line_two_points";
    @NotNull
    public static final String SHOW_TYPE_ALL = "all";
    @NotNull
    public static final String SHOW_TYPE_PART = "part";
    @NotNull
    public static final String TYPE_DECLARATION = "declaration";
    @NotNull
    public static final String TYPE_FAQ = "FAQ";
    @NotNull
    public static final String TYPE_FUNCTION = "function";
    /**
     * Companion has no state or methods of its own; the constants are static fields on the outer
     * class.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String title;
    @NotNull
    private final String type;
    @SerializedName("show_title")
    private final boolean showTitle;
    @SerializedName("function_type")
    @NotNull
    private final String functionType;
    @SerializedName("show_type")
    @NotNull
    private final String showType;
    /**
     * Read from show_row_num. It defaults to 0 and is not range-checked here, so a negative value
     * is kept as is.
     */
    @SerializedName("show_row_num")
    private final int showRowNum;
    @Nullable
    private final List<ContentData> data;
    @NotNull
    private final String declaration;

    /**
     * Five strings are null-checked. showTitle and showRowNum are primitives and data may be null,
     * so those three are stored unchecked.
     */
    public GameDetailComprehensivePanelItem(@NotNull String title, @NotNull String type, boolean showTitle, @NotNull String functionType, @NotNull String showType, int showRowNum, @Nullable List<ContentData> data, @NotNull String declaration) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        Intrinsics.checkNotNullParameter(showType, "showType");
        Intrinsics.checkNotNullParameter(declaration, "declaration");
        this.title = title;
        this.type = type;
        this.showTitle = showTitle;
        this.functionType = functionType;
        this.showType = showType;
        this.showRowNum = showRowNum;
        this.data = data;
        this.declaration = declaration;
    }

    @Nullable
    public final List<ContentData> getData() {
        return this.data;
    }

    @NotNull
    public final String getDeclaration() {
        return this.declaration;
    }

    @NotNull
    public final String getFunctionType() {
        return this.functionType;
    }

    public final int getShowRowNum() {
        return this.showRowNum;
    }

    public final boolean isShowTitle() {
        return this.showTitle;
    }

    @NotNull
    public final String getShowType() {
        return this.showType;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GameDetailComprehensivePanelItem(String title, String type, boolean showTitle, String functionType, String showType, int showRowNum, List data, String declaration, int mask, DefaultConstructorMarker marker) {
        // Bits map in parameter order: 1 title, 2 type, 4 showTitle, 8 functionType, 16 showType,
        // 32 showRowNum, 64 data, 128 declaration. Bit 4 defaults showTitle to true. Strings
        // default to empty, showRowNum to 0 and data to null.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? true : showTitle, (mask & 8) != 0 ? "" : functionType, (mask & 16) != 0 ? "" : showType, (mask & 32) != 0 ? 0 : showRowNum, (mask & 64) != 0 ? null : data, (mask & 128) != 0 ? "" : declaration);
    }

    public GameDetailComprehensivePanelItem() {
        // Mask 255 sets all eight bits, so the false passed here becomes true and every other
        // field takes its default.
        this(null, null, false, null, null, 0, null, null, 255, null);
    }

    /**
     * For each set bit, this item's field replaces the argument. Example: mask 96 (32+64) keeps
     * showRowNum and data and takes the other six arguments, which copy then null-checks.
     */
    public static GameDetailComprehensivePanelItem copy$default(GameDetailComprehensivePanelItem gameDetailComprehensivePanelItem, String title, String type, boolean showTitle, String functionType, String showType, int showRowNum, List data, String declaration, int mask, Object unused) {
        return gameDetailComprehensivePanelItem.copy((mask & 1) != 0 ? gameDetailComprehensivePanelItem.title : title, (mask & 2) != 0 ? gameDetailComprehensivePanelItem.type : type, (mask & 4) != 0 ? gameDetailComprehensivePanelItem.showTitle : showTitle, (mask & 8) != 0 ? gameDetailComprehensivePanelItem.functionType : functionType, (mask & 16) != 0 ? gameDetailComprehensivePanelItem.showType : showType, (mask & 32) != 0 ? gameDetailComprehensivePanelItem.showRowNum : showRowNum, (mask & 64) != 0 ? gameDetailComprehensivePanelItem.data : data, (mask & 128) != 0 ? gameDetailComprehensivePanelItem.declaration : declaration);
    }

    /**
     * component1 to component8 return the fields in constructor order.
     */
    @NotNull
    public final String component1() {
        return this.title;
    }

    @NotNull
    public final String component2() {
        return this.type;
    }

    public final boolean component3() {
        return this.showTitle;
    }

    @NotNull
    public final String component4() {
        return this.functionType;
    }

    @NotNull
    public final String component5() {
        return this.showType;
    }

    public final int component6() {
        return this.showRowNum;
    }

    @Nullable
    public final List<ContentData> component7() {
        return this.data;
    }

    @NotNull
    public final String component8() {
        return this.declaration;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailComprehensivePanelItem)) {
            return false;
        }
        GameDetailComprehensivePanelItem gameDetailComprehensivePanelItem = (GameDetailComprehensivePanelItem) other;
        if (!Intrinsics.areEqual(this.title, gameDetailComprehensivePanelItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, gameDetailComprehensivePanelItem.type)) {
            return false;
        }
        if (this.showTitle != gameDetailComprehensivePanelItem.showTitle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.functionType, gameDetailComprehensivePanelItem.functionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showType, gameDetailComprehensivePanelItem.showType)) {
            return false;
        }
        if (this.showRowNum != gameDetailComprehensivePanelItem.showRowNum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, gameDetailComprehensivePanelItem.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.declaration, gameDetailComprehensivePanelItem.declaration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals, and a null data list contributes 0. Example:
        // for a default item, title and type give 0, then showTitle brings the running value to
        // (0*31+1231)*31 = 38161.
        int hashCode = ((((((((((this.title.hashCode() * 31) + this.type.hashCode()) * 31) + Boolean.hashCode(this.showTitle)) * 31) + this.functionType.hashCode()) * 31) + this.showType.hashCode()) * 31) + this.showRowNum) * 31;
        List<ContentData> list = this.data;
        return ((hashCode + (list == null ? 0 : list.hashCode())) * 31) + this.declaration.hashCode();
    }

    @NotNull
    public final GameDetailComprehensivePanelItem copy(@NotNull String title, @NotNull String type, boolean showTitle, @NotNull String functionType, @NotNull String showType, int showRowNum, @Nullable List<ContentData> data, @NotNull String declaration) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        Intrinsics.checkNotNullParameter(showType, "showType");
        Intrinsics.checkNotNullParameter(declaration, "declaration");
        return new GameDetailComprehensivePanelItem(title, type, showTitle, functionType, showType, showRowNum, data, declaration);
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailComprehensivePanelItem(title=" + this.title + ", type=" + this.type + ", showTitle=" + this.showTitle + ", functionType=" + this.functionType + ", showType=" + this.showType + ", showRowNum=" + this.showRowNum + ", data=" + this.data + ", declaration=" + this.declaration + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * A text row with an optional link. text must be non-null, while link may be null and is
     * stored as given.
     */
    public static final class ContentData {
        @NotNull
        private final String text;
        @Nullable
        private final LinkEntity link;

        public ContentData(@NotNull String text, @Nullable LinkEntity link) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.link = link;
        }

        @Nullable
        public final LinkEntity getLink() {
            return this.link;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public ContentData(String text, LinkEntity link, int mask, DefaultConstructorMarker marker) {
            // Bit 1 defaults text to an empty string and bit 2 defaults link to null. The
            // no-argument constructor passes 3, which sets both bits.
            this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? null : link);
        }

        public ContentData() {
            this(null, null, 3, null);
        }

        /**
         * Mask 1 keeps this row's text and takes the given link; mask 2 does the reverse.
         */
        public static ContentData copy$default(ContentData contentData, String text, LinkEntity link, int mask, Object unused) {
            if ((mask & 1) != 0) {
                text = contentData.text;
            }
            if ((mask & 2) != 0) {
                link = contentData.link;
            }
            return contentData.copy(text, link);
        }

        @NotNull
        public final String component1() {
            return this.text;
        }

        @Nullable
        public final LinkEntity component2() {
            return this.link;
        }

        @NotNull
        public final ContentData copy(@NotNull String text, @Nullable LinkEntity link) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ContentData(text, link);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContentData)) {
                return false;
            }
            ContentData contentData = (ContentData) other;
            if (!Intrinsics.areEqual(this.text, contentData.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.link, contentData.link)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null link adds 0, so a default row hashes to 0*31 + 0 = 0.
            int hashCode = this.text.hashCode() * 31;
            LinkEntity linkEntity = this.link;
            return hashCode + (linkEntity == null ? 0 : linkEntity.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            return "ContentData(text=" + this.text + ", link=" + this.link + ')';
        }
    }
}
