/*
 * Holds the strategy-guide block at the top of a game detail page as an immutable value filled
 * from JSON. @SerializedName maps snake_case keys such as right_top and article_top onto fields.
 * The outer object carries a name, a right-top string, article type labels, a list of NewsEntity
 * items and a list of StrategyData entries. Each StrategyData holds a type string, an optional
 * NewsEntity, an optional ArticleEntity and a fixed-top flag. Both classes share one pattern: a
 * null-checked primary constructor, a mask constructor that substitutes empty defaults, a
 * no-argument constructor that sets every mask bit, and copy, componentN, equals, hashCode and
 * toString over all fields.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
* 游戏详情，顶部游戏攻略数据
**/
public final class GameDetailStrategy {
    /**
     * Never null after construction, and "" when built through the no-argument constructor.
     */
    @NotNull
    private final String name;

    @SerializedName("right_top")
    @NotNull
    private final String rightTop;

    /**
     * Filled from the JSON key article_types; defaults to an empty list.
     */
    @SerializedName("article_types")
    @NotNull
    private final List<String> articleTypes;

    /**
     * Filled from the JSON key article_top; defaults to an empty list.
     */
    @SerializedName("article_top")
    @NotNull
    private final List<NewsEntity> articleTop;

    @NotNull
    private final List<StrategyData> data;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter, which throws with the parameter
     * name on null, so no field is ever null. The lists are stored as passed, not copied, so later
     * changes to a mutable list passed in show through the getters and change equals and hashCode.
     */
    public GameDetailStrategy(@NotNull String name, @NotNull String rightTop, @NotNull List<String> articleTypes, @NotNull List<NewsEntity> articleTop, @NotNull List<StrategyData> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(rightTop, "rightTop");
        Intrinsics.checkNotNullParameter(articleTypes, "articleTypes");
        Intrinsics.checkNotNullParameter(articleTop, "articleTop");
        Intrinsics.checkNotNullParameter(data, "data");
        this.name = name;
        this.rightTop = rightTop;
        this.articleTypes = articleTypes;
        this.articleTop = articleTop;
        this.data = data;
    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
    @NotNull
    public final List<NewsEntity> getArticleTop() {
        return articleTop;
    }

    @NotNull
    public final List<String> getArticleTypes() {
        return articleTypes;
    }

    @NotNull
    public final List<StrategyData> getData() {
        return data;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getRightTop() {
        return rightTop;
    }

    /**
     * Each set bit in mask swaps the matching argument for its default: 1 name, 2 rightTop, 4
     * articleTypes, 8 articleTop, 16 data. Strings become "" and lists CollectionsKt.emptyList().
     * For example, mask 6 keeps name, sets rightTop to "" and articleTypes to an empty list, and
     * keeps the other two. marker is ignored.
     */
    public GameDetailStrategy(String name, String rightTop, List articleTypes, List articleTop, List data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : rightTop, (mask & 4) != 0 ? CollectionsKt.emptyList() : articleTypes, (mask & 8) != 0 ? CollectionsKt.emptyList() : articleTop, (mask & 16) != 0 ? CollectionsKt.emptyList() : data);
    }

    /**
     * Mask 31 (binary 11111) replaces all five null arguments before they reach the null checks.
     * Gson uses a no-argument constructor when one exists, so keys absent from the JSON keep these
     * empty values.
     */
    public GameDetailStrategy() {
        this((String) null, (String) null, (List) null, (List) null, (List) null, 31, (DefaultConstructorMarker) null);
    }

    /**
     * Here a set bit means keep the receiver's own field, the reverse of the constructor mask.
     * Mask 30 (11110) keeps rightTop through data and takes only the passed name. The result then
     * goes through copy, so its null checks still run.
     */
    public static /* synthetic */ GameDetailStrategy copy$default(GameDetailStrategy gameDetailStrategy, String name, String rightTop, List articleTypes, List articleTop, List data, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = gameDetailStrategy.name;
        }
        if ((mask & 2) != 0) {
            rightTop = gameDetailStrategy.rightTop;
        }
        if ((mask & 4) != 0) {
            articleTypes = gameDetailStrategy.articleTypes;
        }
        if ((mask & 8) != 0) {
            articleTop = gameDetailStrategy.articleTop;
        }
        if ((mask & 16) != 0) {
            data = gameDetailStrategy.data;
        }
        return gameDetailStrategy.copy(name, rightTop, articleTypes, articleTop, data);
    }

    /**
     * component1 to component5 return the fields in declaration order, for destructuring.
     */
    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final String component2() {
        return this.rightTop;
    }

    @NotNull
    public final List<String> component3() {
        return this.articleTypes;
    }

    @NotNull
    public final List<NewsEntity> component4() {
        return this.articleTop;
    }

    @NotNull
    public final List<StrategyData> component5() {
        return this.data;
    }

    /**
     * Identity short-circuits first. Otherwise all five fields are compared with the null-safe
     * Intrinsics.areEqual. Lists compare element by element in order, so the same articles in a
     * different order are not equal.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GameDetailStrategy)) {
            return false;
        }
        GameDetailStrategy gameDetailStrategy = (GameDetailStrategy) object;
        if (Intrinsics.areEqual(this.name, gameDetailStrategy.name) && Intrinsics.areEqual(this.rightTop, gameDetailStrategy.rightTop) && Intrinsics.areEqual(this.articleTypes, gameDetailStrategy.articleTypes) && Intrinsics.areEqual(this.articleTop, gameDetailStrategy.articleTop) && Intrinsics.areEqual(this.data, gameDetailStrategy.data)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Builds a new instance that shares the same list references as its arguments.
     */
    @NotNull
    public final GameDetailStrategy copy(@NotNull String name, @NotNull String rightTop, @NotNull List<String> articleTypes, @NotNull List<NewsEntity> articleTop, @NotNull List<StrategyData> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(rightTop, "rightTop");
        Intrinsics.checkNotNullParameter(articleTypes, "articleTypes");
        Intrinsics.checkNotNullParameter(articleTop, "articleTop");
        Intrinsics.checkNotNullParameter(data, "data");
        return new GameDetailStrategy(name, rightTop, articleTypes, articleTop, data);
    }

    /**
     * A base-31 fold of the five field hashes in declaration order, wrapping on int overflow. If
     * every field hash were 1, the steps give 32, 993, 30784 and 954305. It reads the same fields
     * as equals, so equal instances hash equally.
     */
    @Override
    public int hashCode() {
        return (((((((this.name.hashCode() * 31) + this.rightTop.hashCode()) * 31) + this.articleTypes.hashCode()) * 31) + this.articleTop.hashCode()) * 31) + this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailStrategy(name=" + this.name + ", rightTop=" + this.rightTop + ", articleTypes=" + this.articleTypes + ", articleTop=" + this.articleTop + ", data=" + this.data + ')';
    }

    /**
     * 游戏攻略具体内容
     */
    public static final class StrategyData {
        /**
         * Non-null, and "" by default.
         */
        @NotNull
        private final String type;

        /**
         * Filled from link_article; null when absent.
         */
        @SerializedName("link_article")
        @Nullable
        private final NewsEntity linkArticle;

        /**
         * Filled from link_community_article; null when absent.
         */
        @SerializedName("link_community_article")
        @Nullable
        private final ArticleEntity linkCommunityArticle;

        /**
         * Plain boolean, false by default.
         */
        private final boolean isFixedTop;

        /**
         * Only type is null-checked. Both link fields may be null together or both be set, and
         * nothing here chooses between them.
         */
        public StrategyData(@NotNull String type, @Nullable NewsEntity linkArticle, @Nullable ArticleEntity linkCommunityArticle, boolean isFixedTop) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.linkArticle = linkArticle;
            this.linkCommunityArticle = linkCommunityArticle;
            this.isFixedTop = isFixedTop;
        }

        @Nullable
        public final NewsEntity getLinkArticle() {
            return this.linkArticle;
        }

        @Nullable
        public final ArticleEntity getLinkCommunityArticle() {
            return this.linkCommunityArticle;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        public final boolean isFixedTop() {
            return this.isFixedTop;
        }

        /**
         * Mask bits: 1 type to "", 2 linkArticle to null, 4 linkCommunityArticle to null, 8
         * isFixedTop to false. marker is ignored.
         */
        public StrategyData(String type, NewsEntity linkArticle, ArticleEntity linkCommunityArticle, boolean isFixedTop, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? null : linkArticle, (mask & 4) != 0 ? null : linkCommunityArticle, (mask & 8) != 0 ? false : isFixedTop);
        }

        /**
         * Mask 15 (binary 1111) applies all four defaults, giving type "", no links and isFixedTop
         * false.
         */
        public StrategyData() {
            this((String) null, (NewsEntity) null, (ArticleEntity) null, false, 15, (DefaultConstructorMarker) null);
        }

        /**
         * A set bit keeps the receiver's value for that field. For example, mask 14 with a new
         * type changes only type.
         */
        public static /* synthetic */ StrategyData copy$default(StrategyData strategyData, String type, NewsEntity linkArticle, ArticleEntity linkCommunityArticle, boolean isFixedTop, int mask, Object marker) {
            if ((mask & 1) != 0) {
                type = strategyData.type;
            }
            if ((mask & 2) != 0) {
                linkArticle = strategyData.linkArticle;
            }
            if ((mask & 4) != 0) {
                linkCommunityArticle = strategyData.linkCommunityArticle;
            }
            if ((mask & 8) != 0) {
                isFixedTop = strategyData.isFixedTop;
            }
            return strategyData.copy(type, linkArticle, linkCommunityArticle, isFixedTop);
        }

        @NotNull
        public final String component1() {
            return this.type;
        }

        @Nullable
        public final NewsEntity component2() {
            return this.linkArticle;
        }

        @Nullable
        public final ArticleEntity component3() {
            return this.linkCommunityArticle;
        }

        public final boolean component4() {
            return this.isFixedTop;
        }

        @NotNull
        public final StrategyData copy(@NotNull String type, @Nullable NewsEntity linkArticle, @Nullable ArticleEntity linkCommunityArticle, boolean isFixedTop) {
            Intrinsics.checkNotNullParameter(type, "type");
            return new StrategyData(type, linkArticle, linkCommunityArticle, isFixedTop);
        }

        /**
         * Object fields use the null-safe Intrinsics.areEqual; the boolean is compared with ==.
         */
        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof StrategyData)) {
                return false;
            }
            StrategyData strategyData = (StrategyData) object;
            if (Intrinsics.areEqual(this.type, strategyData.type) && Intrinsics.areEqual(this.linkArticle, strategyData.linkArticle) && Intrinsics.areEqual(this.linkCommunityArticle, strategyData.linkCommunityArticle) && this.isFixedTop == strategyData.isFixedTop) {
                return true;
            }
            else {
                return false;
            }
        }

        /**
         * A null link contributes 0. The boolean adds Boolean.hashCode, which is 1231 for true and
         * 1237 for false. A default instance ("", null, null, false) gives ((0*31+0)*31+0)*31+1237
         * = 1237.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            NewsEntity linkArticle = this.linkArticle;
            int i = 0;
            int hashCode = (result * 31) + (linkArticle == null ? 0 : linkArticle.hashCode());
            ArticleEntity linkCommunityArticle = this.linkCommunityArticle;
            if (linkCommunityArticle != null) {
                i = linkCommunityArticle.hashCode();
            }
            return (((hashCode * 31) + i) * 31) + Boolean.hashCode(this.isFixedTop);
        }

        @Override
        @NotNull
        public String toString() {
            return "StrategyData(type=" + this.type + ", linkArticle=" + this.linkArticle + ", linkCommunityArticle=" + this.linkCommunityArticle + ", isFixedTop=" + this.isFixedTop + ')';
        }
    }

}
