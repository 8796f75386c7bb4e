/*
 * Base type for items on a customizable home page. Each item holds a link, a mutable position, a
 * column index, a component id and an optional exposure event, and each subclass supplies a layout
 * code. Static tables turn style and type names into integer layout codes and display labels. The
 * label tables are built lazily by the *Names function objects on their first read through
 * Companion. The comparison helpers check layout codes before calling overridable checks, and
 * hasGameList and getDisplayGames show a subclass's games only for layouts listed in
 * multiLayoutCodes or slideLayoutCodes.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CardItem {
    /**
     * Sequential codes from 12 through 37. Each name carries its own value, so the name is the
     * only thing that tells these constants apart.
     */
    public static final int LAYOUT_CODE_12 = 12;
    public static final int LAYOUT_CODE_13 = 13;
    public static final int LAYOUT_CODE_14 = 14;
    public static final int LAYOUT_CODE_15 = 15;
    public static final int LAYOUT_CODE_16 = 16;
    public static final int LAYOUT_CODE_17 = 17;
    public static final int LAYOUT_CODE_18 = 18;
    public static final int LAYOUT_CODE_19 = 19;
    public static final int LAYOUT_CODE_20 = 20;
    public static final int LAYOUT_CODE_21 = 21;
    public static final int LAYOUT_CODE_22 = 22;
    public static final int LAYOUT_CODE_23 = 23;
    public static final int LAYOUT_CODE_24 = 24;
    public static final int LAYOUT_CODE_25 = 25;
    public static final int LAYOUT_CODE_26 = 26;
    public static final int LAYOUT_CODE_27 = 27;
    public static final int LAYOUT_CODE_28 = 28;
    public static final int LAYOUT_CODE_29 = 29;
    public static final int LAYOUT_CODE_30 = 30;
    public static final int LAYOUT_CODE_31 = 31;
    public static final int LAYOUT_CODE_32 = 32;
    public static final int LAYOUT_CODE_33 = 33;
    public static final int LAYOUT_CODE_34 = 34;
    public static final int LAYOUT_CODE_35 = 35;
    public static final int LAYOUT_CODE_36 = 36;
    public static final int LAYOUT_CODE_37 = 37;
    /**
     * Several of these values repeat: 1 appears as both _1_B and _1_P, and 2 through 12 are each
     * declared twice. Comparing by value therefore cannot tell which constant was meant.
     */
    public static final int ALT_LAYOUT_CODE_0_A = 0;
    public static final int ALT_LAYOUT_CODE_38_A = 38;
    public static final int ALT_LAYOUT_CODE_1_B = 1;
    public static final int ALT_LAYOUT_CODE_39_B = 39;
    public static final int ALT_LAYOUT_CODE_2_C = 2;
    public static final int ALT_LAYOUT_CODE_40_C = 40;
    public static final int ALT_LAYOUT_CODE_3_D = 3;
    public static final int ALT_LAYOUT_CODE_41_D = 41;
    public static final int ALT_LAYOUT_CODE_4_E = 4;
    public static final int ALT_LAYOUT_CODE_5_F = 5;
    public static final int ALT_LAYOUT_CODE_6_G = 6;
    public static final int ALT_LAYOUT_CODE_7_H = 7;
    public static final int ALT_LAYOUT_CODE_8_I = 8;
    public static final int ALT_LAYOUT_CODE_9_J = 9;
    public static final int ALT_LAYOUT_CODE_10_K = 10;
    public static final int ALT_LAYOUT_CODE_11_L = 11;
    public static final int ALT_LAYOUT_CODE_12_M = 12;
    public static final int ALT_LAYOUT_CODE_MINUS_2 = -2;
    public static final int ALT_LAYOUT_CODE_MINUS_1 = -1;
    public static final int ALT_LAYOUT_CODE_1_P = 1;
    public static final int ALT_LAYOUT_CODE_2_Q = 2;
    public static final int ALT_LAYOUT_CODE_3_R = 3;
    public static final int ALT_LAYOUT_CODE_4_S = 4;
    public static final int ALT_LAYOUT_CODE_5_T = 5;
    public static final int ALT_LAYOUT_CODE_6_U = 6;
    public static final int ALT_LAYOUT_CODE_7_V = 7;
    public static final int ALT_LAYOUT_CODE_8_W = 8;
    public static final int ALT_LAYOUT_CODE_9_X = 9;
    public static final int ALT_LAYOUT_CODE_10_Y = 10;
    public static final int ALT_LAYOUT_CODE_11_Z = 11;

    /**
     * Its type string is the key getLayoutLabel looks up in the column label table.
     */
    @NotNull
    public final LinkEntity link;
    /**
     * Mutable through setPosition, while columnIndex and componentId are fixed at construction.
     */
    public int position;
    @Nullable
    public ExposureEvent exposureEvent;
    public final int columnIndex;
    @NotNull
    public final String componentId;
    /**
     * Link type strings. Most are keys of ColumnTypeNames; article, community_article, video and
     * question are also keys of ContentTagNames. TYPE_ACCELERATOR_RECENTLY_PLAYED,
     * TYPE_RANKING_LIST and TYPE_PK have no column label, so getLayoutLabel returns "" for them.
     */
    public static final String TYPE_GAME_ITEM = "game";
    public static final String TYPE_COLUMN = "column";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_COMMUNITY_ARTICLE = "community_article";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_QUESTION = "question";
    public static final String TYPE_PLUGIN_AREA = "plugin_area";
    public static final String TYPE_CWZS_RECENTLY_PLAYED = "cwzs_recently_played";
    public static final String TYPE_QQ_GAME_RECENTLY_PLAYED = "qq_game_recently_played";
    public static final String TYPE_WECHAT_GAME_RECENTLY_PLAYED = "wechat_game_recently_played";
    public static final String TYPE_ACCELERATOR_RECENTLY_PLAYED = "accelerator_recently_played";
    public static final String TYPE_QQ_MINI_GAME_COLUMN_DETAIL = "qq_mini_game_column_detail";
    public static final String TYPE_WECHAT_GAME_COLUMN_DETAIL = "wechat_game_column_detail";
    public static final String TYPE_WECHAT_GAME_CPM_COLUMN_DETAIL = "wechat_game_cpm_column_detail";
    public static final String TYPE_HALO_RECOMMEND = "halo_recommend";
    public static final String TYPE_COLUMN_COLLECTION = "column_collection";
    public static final String TYPE_GAME_LIST_COLLECTION = "game_list_collection";
    public static final String TYPE_COLUMN_TEST_V2 = "column_test_v2";
    public static final String TYPE_COMMON_COLLECTION = "common_collection";
    public static final String TYPE_TOP_GAME_COMMENT = "top_game_comment";
    public static final String TYPE_RANKING_LIST = "ranking-list";
    public static final String TYPE_DSP_GAME_COLUMN = "dsp_game_column";
    public static final String TYPE_PK = "pk";
    /**
     * Style names that act as keys of typeCodeByName and of the game layout labels.
     * STYLE_GAME_EXPAND has a label but no entry in typeCodeByName, so a lookup of its code
     * returns null.
     */
    public static final String STYLE_GAME_DOUBLE_CARD = "game_double_card";
    public static final String STYLE_GAME_VIDEO_HORIZONTAL_SLIDE = "game_video_horizontal_slide";
    public static final String STYLE_GAME_VERTICAL = "game_vertical";
    public static final String STYLE_GAME_VERTICAL_SLIDE = "game_vertical_slide";
    public static final String STYLE_GAME_HORIZONTAL = "game_horizontal";
    public static final String STYLE_GAME_HORIZONTAL_SLIDE = "game_horizontal_slide";
    public static final String STYLE_GAME_TIMELINE_HORIZONTAL_SLIDE = "game_timeline_horizontal_slide";
    public static final String STYLE_GALLERY = "gallery";
    public static final String STYLE_GALLERY_SLIDE = "gallery_slide";
    public static final String STYLE_GAME_FOLD_SLIDE = "game_fold_slide";
    public static final String STYLE_GAME = "game";
    public static final String STYLE_GAME_EXPAND = "game_expand";
    public static final String STYLE_GAME_SINGLE_CARD = "game_single_card";
    public static final String STYLE_GAME_DOUBLE_WELFARE_CARD = "game_double_welfare_card";
    public static final String STYLE_GAME_VERTICAL_IMAGE_TEXT = "game_vertical_image_text";
    /**
     * Keys of refreshTypeCodes and of the RefreshTypeNames label table.
     */
    public static final String STYLE_X_SLIDE_CARD = "x-slide-card";
    public static final String STYLE_X_SLIDE_CARD_SMALL = "x-slide-card-small";
    public static final String STYLE_REFRESH_SLIDE_LIST = "refresh-slide-list";
    public static final String STYLE_REFRESH_SLIDE_ICON = "refresh-slide-icon";
    public static final String STYLE_REFRESH_ICONS_4X2 = "refresh-icons-4x2";
    public static final String STYLE_REFRESH_X = "refresh-x";
    public static final String STYLE_REFRESH_Y = "refresh-y";
    public static final String STYLE_CAROUSEL = "carousel";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Maps a game style name to its layout code. The codes are not in declaration order:
     * game_vertical is 4 while game_vertical_slide is 3, and game_horizontal_slide is 7 while the
     * timeline slide is 6.
     */
    @NotNull
    public static final HashMap<String, Integer> typeCodeByName;

    @NotNull
    public static final Lazy<HashMap<String, String>> gameLayoutLabels$delegate;

    /**
     * Two keys share each of codes 29 and 30 (refresh-slide-icon and refresh-x give 29;
     * refresh-slide-list and refresh-y give 30), so a code cannot be traced back to a single name.
     */
    @NotNull
    public static final HashMap<String, Integer> refreshTypeCodes;

    /**
     * Labels keyed by refresh style name, built by RefreshTypeNames on first read.
     */
    @NotNull
    public static final Lazy<HashMap<String, String>> rankingLabels$delegate;

    @NotNull
    public static final Lazy<HashMap<String, String>> contentTagLabels$delegate;

    /**
     * Maps banner types 1 through 12 to layout codes. Some codes are shared: types 3, 5 and 8 all
     * give 26, and types 4, 6 and 7 all give 27. Banner type 0 has no entry, so get(0) returns
     * null.
     */
    @NotNull
    public static final HashMap<Integer, Integer> layoutCodeByType;

    @NotNull
    public static final Lazy<HashMap<Integer, String>> bannerLabels$delegate;

    @NotNull
    public static final Lazy<HashMap<String, String>> columnLabels$delegate;

    /**
     * For layouts in this list, hasGameList exposes games only when isExpandable is true. Code 10
     * sits at the end, out of order, which has no effect because lookup uses List.contains.
     */
    @NotNull
    public static final List<Integer> multiLayoutCodes;

    /**
     * Code 3 appears here and in multiLayoutCodes. hasGameList checks this list first, so code 3
     * always shows its games whatever isExpandable returns.
     */
    @NotNull
    public static final List<Integer> slideLayoutCodes;

    static {
        // The code tables are built eagerly when the class loads. The label tables below are only
        // wrapped in Lazy and are not built until first read.
        typeCodeByName = MapsKt.hashMapOf(
                TuplesKt.to("game_double_card", 1),
                TuplesKt.to("game_video_horizontal_slide", 2),
                TuplesKt.to("game_vertical", 4),
                TuplesKt.to("game_vertical_slide", 3),
                TuplesKt.to("game_horizontal", 5),
                TuplesKt.to("game_horizontal_slide", 7),
                TuplesKt.to("game_timeline_horizontal_slide", 6),
                TuplesKt.to("gallery", 8),
                TuplesKt.to("gallery_slide", 9),
                TuplesKt.to("game_fold_slide", 10),
                TuplesKt.to("game", 11),
                TuplesKt.to("game_single_card", 36),
                TuplesKt.to("game_double_welfare_card", 37),
                TuplesKt.to("game_vertical_image_text", 40));
        // LazyKt.lazy uses synchronized mode by default, so GameLayoutNames.invoke runs at most
        // once, even when several threads read the table for the first time at once.
        gameLayoutLabels$delegate = LazyKt.lazy(GameLayoutNames.INSTANCE);
        refreshTypeCodes = MapsKt.hashMapOf(
                TuplesKt.to("ranking-list", 12),
                TuplesKt.to("x-slide-card", 13),
                TuplesKt.to("x-slide-card-small", 14),
                TuplesKt.to("refresh-slide-list", 30),
                TuplesKt.to("refresh-slide-icon", 29),
                TuplesKt.to("refresh-icons-4x2", 28),
                TuplesKt.to("refresh-x", 29),
                TuplesKt.to("refresh-y", 30),
                TuplesKt.to("carousel", 15));
        rankingLabels$delegate = LazyKt.lazy(RefreshTypeNames.INSTANCE);
        contentTagLabels$delegate = LazyKt.lazy(ContentTagNames.INSTANCE);
        layoutCodeByType = MapsKt.hashMapOf(
                TuplesKt.to(1, 24),
                TuplesKt.to(2, 25),
                TuplesKt.to(3, 26),
                TuplesKt.to(4, 27),
                TuplesKt.to(5, 26),
                TuplesKt.to(6, 27),
                TuplesKt.to(7, 27),
                TuplesKt.to(8, 26),
                TuplesKt.to(9, 31),
                TuplesKt.to(10, 32),
                TuplesKt.to(11, 33),
                TuplesKt.to(12, 34));
        bannerLabels$delegate = LazyKt.lazy(BannerTypeNames.INSTANCE);
        columnLabels$delegate = LazyKt.lazy(ColumnTypeNames.INSTANCE);
        multiLayoutCodes = CollectionsKt.listOf(2, 3, 5, 6, 7, 11, 12, 13, 17, 18, 19, 20, 28, 29, 30, 10);
        slideLayoutCodes = CollectionsKt.listOf(1, 4, 3, 17, 16, 36, 41);
    }

    /**
     * Each null check throws before any field is assigned, so a half-built item never exists.
     */
    public CardItem(@NotNull LinkEntity link, int position, int columnIndex, @NotNull String componentId) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        this.link = link;
        this.position = position;
        this.columnIndex = columnIndex;
        this.componentId = componentId;
    }

    /**
     * If the layout codes differ the result is false, and isSameItem is not called at all. Two
     * items of different layouts never match, even if their subclass checks would.
     */
    public final boolean isSameItemOfType(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return getLayoutCode() == other.getLayoutCode() && isSameItem(other);
    }

    /**
     * Because the base isSameContent returns true, any two items with the same layout code count
     * as the same content unless a subclass overrides it.
     */
    public final boolean isSameContentOfType(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return getLayoutCode() == other.getLayoutCode() && isSameContent(other);
    }

    /**
     * By default this falls back to equals, which means identity unless a subclass overrides
     * equals.
     */
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    @NotNull
    public final String getComponentId() {
        return this.componentId;
    }

    @NotNull
    public final String getLayoutLabel() {
        // Looks up the link's type in the column label table; the first call builds that table
        // through ColumnTypeNames. For example, type "video" gives the same label as "article",
        // and type "pk" has no entry, so "" is returned.
        String label = (String)Companion.getColumnLabels().get(this.link.getType());
        if (label == null) {
            label = "";
        }

        return label;
    }

    public final int getColumnIndex() {
        return this.columnIndex;
    }

    @Nullable
    public final ExposureEvent getExposureEvent() {
        return this.exposureEvent;
    }

    public final void setExposureEvent(@Nullable ExposureEvent event) {
        this.exposureEvent = event;
    }

    @NotNull
    public List<GameEntity> getGames() {
        // The base item has no games; subclasses with content override this.
        List<GameEntity> emptyList = CollectionsKt.emptyList();
        return emptyList;
    }

    @NotNull
    public final LinkEntity getLink() {
        return this.link;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    // Slide layouts always expose their games; multi layouts only when expandable.
    public final boolean hasGameList() {
        // Because && binds tighter than ||, this reads as slide || (multi && expandable). For
        // example, layout 1 gives true, while layout 2 gives true only if isExpandable does.
        return slideLayoutCodes.contains(this.getLayoutCode()) || multiLayoutCodes.contains(this.getLayoutCode()) && this.isExpandable();
    }

    @NotNull
    public final List<GameEntity> getDisplayGames() {
        // Returns the subclass's games only when the layout allows a game list, and an empty list
        // otherwise.
        return this.hasGameList() ? this.getGames() : CollectionsKt.emptyList();
    }

    /**
     * With this default, base items in multi layouts never show their games in getDisplayGames.
     */
    public boolean isExpandable() {
        return false;
    }

    public boolean isSameContent(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return true;
    }

    /**
     * Subclasses that have a title override this; the base value is an empty string.
     */
    @NotNull
    public String getDisplayTitle() {
        return "";
    }

    /**
     * hasGameList and both type comparisons read this value repeatedly, so it must return the same
     * code on every call for an item.
     */
    public abstract int getLayoutCode();

    public static final List getMultiLayoutCodes() {
        return multiLayoutCodes;
    }

    public static final HashMap getRefreshTypeCodes() {
        return refreshTypeCodes;
    }

    /**
     * The label getters here return the Lazy wrapper itself and do not build the table. The
     * Companion getters call getValue to build and unwrap it.
     */
    public static final Lazy getRankingLabels() {
        return rankingLabels$delegate;
    }

    public static final HashMap getLayoutCodeByType() {
        return layoutCodeByType;
    }

    public static final Lazy getBannerLabels() {
        return bannerLabels$delegate;
    }

    public static final Lazy getColumnLabels() {
        return columnLabels$delegate;
    }

    public static final Lazy getContentTagLabels() {
        return contentTagLabels$delegate;
    }

    public static final List getSlideLayoutCodes() {
        return slideLayoutCodes;
    }

    public static final HashMap getTypeCodeByName() {
        return typeCodeByName;
    }

    public static final Lazy getGameLayoutLabels() {
        return gameLayoutLabels$delegate;
    }

    /**
     * The display name of each game layout style (gameLayoutLabels), as a map Kotlin callers can
     * index.
     */
    @NotNull
    public static final HashMap<String, String> getStyleNameMap() {
        // Because this reads through Companion, the first call runs GameLayoutNames.invoke; later
        // calls return the same cached map.
        return Companion.getGameLayoutLabels();
    }

    /**
     * Kotlin-style accessors over the static tables. Getters for the eager tables return them
     * directly. Getters for the label tables call getValue, which builds the map on first use.
     * Their casts rely on each Lazy holding a HashMap.
     */
    public static final class Companion {
        public Companion() {}

        @NotNull
        public final List<Integer> getMultiLayoutCodes() {
            return CardItem.getMultiLayoutCodes();
        }

        @NotNull
        public final HashMap<String, Integer> getRefreshTypeCodes() {
            return CardItem.getRefreshTypeCodes();
        }

        @NotNull
        public final HashMap<String, String> getRankingLabels() {
            // Every call returns the same cached map instance.
            return (HashMap)CardItem.getRankingLabels().getValue();
        }

        @NotNull
        public final HashMap<Integer, Integer> getLayoutCodeByType() {
            return CardItem.getLayoutCodeByType();
        }

        @NotNull
        public final HashMap<Integer, String> getBannerLabels() {
            return (HashMap)CardItem.getBannerLabels().getValue();
        }

        @NotNull
        public final HashMap<String, String> getColumnLabels() {
            return (HashMap)CardItem.getColumnLabels().getValue();
        }

        @NotNull
        public final HashMap<String, String> getContentTagLabels() {
            return (HashMap)CardItem.getContentTagLabels().getValue();
        }

        @NotNull
        public final List<Integer> getSlideLayoutCodes() {
            return CardItem.getSlideLayoutCodes();
        }

        @NotNull
        public final HashMap<String, Integer> getTypeCodeByName() {
            return CardItem.getTypeCodeByName();
        }

        @NotNull
        public final HashMap<String, String> getGameLayoutLabels() {
            return (HashMap)CardItem.getGameLayoutLabels().getValue();
        }

        /**
         * The marker is ignored; this constructor only lets the static Companion field be created
         * with a null argument.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
