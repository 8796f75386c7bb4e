/*
 * Holds one game's detail data as immutable values: a top-level record with nine properties and
 * two nested records, Ranking and RealName, that it may point to. Gson fills these from JSON, and
 * @SerializedName maps snake_case keys such as name_cn onto the camelCase fields. Each class has a
 * full constructor and a mask constructor that swaps in defaults: "" for strings, null for the two
 * nested references and -1 for the ranking number. Each also has a no-argument constructor that
 * sets every mask bit. copy and copyWithDefaults build new instances instead of changing existing
 * ones, and equals, hashCode and toString work field by field.
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * When built through the mask or no-argument constructor, every String field starts as an empty
 * string and both nested references start as null.
 */
public final class GameDetailDataInfo {
    @NotNull
    private final String name;
    @SerializedName("name_cn")
    @NotNull
    private final String nameCn;
    @NotNull
    private final String value;
    /**
     * Null when there is no ranking entry; equals treats two nulls as equal and hashCode counts
     * null as 0.
     */
    @Nullable
    private final Ranking ranking;
    @NotNull
    private final String size;
    @NotNull
    @SerializedName("recommend_age")
    private final String recommendAge;
    @NotNull
    private final String language;
    @NotNull
    @SerializedName("internet_app")
    private final String internetApp;
    @Nullable
    @SerializedName("real_name")
    private final RealName realName;

    /**
     * Stores each argument as given. The mask constructor, copy and copyWithDefaults all end up
     * here, so a new field must also be added to each of them.
     */
    public GameDetailDataInfo(@NotNull String name, @NotNull String nameCn, @NotNull String value, @Nullable Ranking ranking, @NotNull String size, @NotNull String recommendAge, @NotNull String language, @NotNull String internetApp, @Nullable RealName realName) {
        super();
        this.name = name;
        this.nameCn = nameCn;
        this.value = value;
        this.ranking = ranking;
        this.size = size;
        this.recommendAge = recommendAge;
        this.language = language;
        this.internetApp = internetApp;
        this.realName = realName;
    }

    @NotNull
    public final java.lang.String getInternetApp() {
        return internetApp;
    }

    @NotNull
    public final java.lang.String getLanguage() {
        return language;
    }

    @NotNull
    public final java.lang.String getName() {
        return name;
    }

    @NotNull
    public final java.lang.String getNameCn() {
        return nameCn;
    }

    @Nullable
    public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking getRanking() {
        return ranking;
    }

    @Nullable
    public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName getRealName() {
        return realName;
    }

    @NotNull
    public final java.lang.String getRecommendAge() {
        return recommendAge;
    }

    @NotNull
    public final java.lang.String getSize() {
        return size;
    }

    @NotNull
    public final java.lang.String getValue() {
        return value;
    }

    // A set bit in mask makes the matching parameter take its default value.
    public GameDetailDataInfo(String name, String nameCn, String value, Ranking ranking, String size, String recommendAge, String language, String internetApp, RealName realName, int mask, DefaultConstructorMarker marker) {
        // Each bit tests one parameter in declaration order, from bit 0 (1) for name up to bit 8
        // (256) for realName. With mask 8, only ranking is replaced with null and the other eight
        // arguments pass through. The marker argument is never read.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : nameCn, (mask & 4) != 0 ? "" : value, (mask & 8) != 0 ? null : ranking, (mask & 16) != 0 ? "" : size, (mask & 32) != 0 ? "" : recommendAge, (mask & 64) != 0 ? "" : language, (mask & 128) != 0 ? "" : internetApp, (mask & 256) != 0 ? null : realName);
    }

    public GameDetailDataInfo() {
        // 511 is 1+2+4+...+256, so all nine bits are set and every field takes its default, which
        // means the null arguments are never stored. Having a no-argument constructor lets Gson
        // start from these defaults, so keys missing from the JSON keep them.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * The componentN accessors return the fields in constructor order for destructuring. Their
     * numbering must stay in step with the constructor if fields are added or reordered.
     */
    @NotNull
    public final java.lang.String component1() {
        return name;
    }

    @NotNull
    public final java.lang.String component2() {
        return nameCn;
    }

    @NotNull
    public final java.lang.String component3() {
        return value;
    }

    @Nullable
    public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking component4() {
        return ranking;
    }

    @NotNull
    public final java.lang.String component5() {
        return size;
    }

    @NotNull
    public final java.lang.String component6() {
        return recommendAge;
    }

    @NotNull
    public final java.lang.String component7() {
        return language;
    }

    @NotNull
    public final java.lang.String component8() {
        return internetApp;
    }

    @Nullable
    public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName component9() {
        return realName;
    }

    /**
     * Builds a fresh instance from all nine arguments; the nested Ranking and RealName objects are
     * passed by reference, not duplicated.
     */
    @NotNull
    public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo copy(@NotNull String name, @NotNull String nameCn, @NotNull String value, @Nullable Ranking ranking, @NotNull String size, @NotNull String recommendAge, @NotNull String language, @NotNull String internetApp, @Nullable RealName realName) {
        return new GameDetailDataInfo(name, nameCn, value, ranking, size, recommendAge, language, internetApp, realName);
    }

    // A set bit in mask keeps the matching value of original.
    public static com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo copyWithDefaults(com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo original, java.lang.String name, java.lang.String nameCn, java.lang.String value, com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking ranking, java.lang.String size, java.lang.String recommendAge, java.lang.String language, java.lang.String internetApp, com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName realName, int mask, Object marker) {
        // Works the opposite way to the mask constructor: a set bit keeps the original's value and
        // a clear bit takes the argument. Mask 510 (every bit except bit 0) replaces only name and
        // keeps the other eight fields of original. The result is built through copy.
        return original.copy((mask & 1) != 0 ? original.name : name, (mask & 2) != 0 ? original.nameCn : nameCn, (mask & 4) != 0 ? original.value : value, (mask & 8) != 0 ? original.ranking : ranking, (mask & 16) != 0 ? original.size : size, (mask & 32) != 0 ? original.recommendAge : recommendAge, (mask & 64) != 0 ? original.language : language, (mask & 128) != 0 ? original.internetApp : internetApp, (mask & 256) != 0 ? original.realName : realName);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Checks identity first, then type (which also rejects null), then each field in
        // declaration order with Intrinsics.areEqual. areEqual is null-safe for ranking and
        // realName and otherwise uses their own equals.
        if (this == other) return true;
        if (!(other instanceof com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo)) return false;
        com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo o = (com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo) other;
        if (!Intrinsics.areEqual(name, o.name)) return false;
        if (!Intrinsics.areEqual(nameCn, o.nameCn)) return false;
        if (!Intrinsics.areEqual(value, o.value)) return false;
        if (!Intrinsics.areEqual(ranking, o.ranking)) return false;
        if (!Intrinsics.areEqual(size, o.size)) return false;
        if (!Intrinsics.areEqual(recommendAge, o.recommendAge)) return false;
        if (!Intrinsics.areEqual(language, o.language)) return false;
        if (!Intrinsics.areEqual(internetApp, o.internetApp)) return false;
        if (!Intrinsics.areEqual(realName, o.realName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over the same nine fields that equals compares, so equal objects
        // get equal hashes; a null nested object adds 0. For two fields with hashes a and b the
        // result is a*31 + b, and int overflow simply wraps around.
        int result = name.hashCode();
        result = result * 31 + nameCn.hashCode();
        result = result * 31 + value.hashCode();
        result = result * 31 + (ranking == null ? 0 : ranking.hashCode());
        result = result * 31 + size.hashCode();
        result = result * 31 + recommendAge.hashCode();
        result = result * 31 + language.hashCode();
        result = result * 31 + internetApp.hashCode();
        result = result * 31 + (realName == null ? 0 : realName.hashCode());
        return result;
    }

    @NotNull
    @Override
    public java.lang.String toString() {
        // Nested objects are printed through their own toString, so an absent ranking appears as
        // ranking=null.
        return ("GameDetailDataInfo(name=" + name + ", nameCn=" + nameCn + ", value=" + value + ", ranking=" + ranking + ", size=" + size + ", recommendAge=" + recommendAge + ", language=" + language + ", internetApp=" + internetApp + ", realName=" + realName + ')');
    }

    /**
     * A nested pair of strings, state and certificationScreenshot; both default to empty strings
     * in the mask and no-argument constructors.
     */
    public static final class RealName {
        @NotNull
        private final String state;
        @NotNull
        @SerializedName("certification_screenshot")
        private final String certificationScreenshot;

        public RealName(@NotNull String state, @NotNull String certificationScreenshot) {
            super();
            this.state = state;
            this.certificationScreenshot = certificationScreenshot;
        }

        @NotNull
        public final java.lang.String getCertificationScreenshot() {
            return certificationScreenshot;
        }

        @NotNull
        public final java.lang.String getState() {
            return state;
        }

        // A set bit in mask makes the matching parameter take its default value.
        public RealName(String state, String certificationScreenshot, int mask, DefaultConstructorMarker marker) {
            // Bit 0 defaults state and bit 1 defaults certificationScreenshot; the no-argument
            // constructor passes 3 to set both.
            this((mask & 1) != 0 ? "" : state, (mask & 2) != 0 ? "" : certificationScreenshot);
        }

        public RealName() {
            this(null, null, 3, null);
        }

        @NotNull
        public final java.lang.String component1() {
            return state;
        }

        @NotNull
        public final java.lang.String component2() {
            return certificationScreenshot;
        }

        @NotNull
        public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName copy(@NotNull String state, @NotNull String certificationScreenshot) {
            return new RealName(state, certificationScreenshot);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName)) return false;
            com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName o = (com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName) other;
            if (!Intrinsics.areEqual(state, o.state)) return false;
            if (!Intrinsics.areEqual(certificationScreenshot, o.certificationScreenshot)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Equals state.hashCode()*31 + certificationScreenshot.hashCode(), using the same two
            // fields that equals compares.
            int result = state.hashCode();
            result = result * 31 + certificationScreenshot.hashCode();
            return result;
        }

        // A set bit in mask keeps the matching value of original.
        public static com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName copyWithDefaults(com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.RealName original, java.lang.String state, java.lang.String certificationScreenshot, int mask, Object marker) {
            // Mask 1 keeps the original state and takes certificationScreenshot from the argument;
            // mask 2 does the reverse.
            return original.copy((mask & 1) != 0 ? original.state : state, (mask & 2) != 0 ? original.certificationScreenshot : certificationScreenshot);
        }

        @NotNull
        @Override
        public java.lang.String toString() {
            return ("RealName(state=" + state + ", certificationScreenshot=" + certificationScreenshot + ')');
        }
    }

    /**
     * A nested ranking entry with four strings, a number no and an optional link. Only the five
     * constructor values are used by equals, hashCode, toString and the componentN accessors. No
     * constructor sets link, and copy is the only method here that carries it over.
     */
    public static final class Ranking {
        @NotNull
        @SerializedName("collection_id")
        private final String collectionId;
        @NotNull
        @SerializedName("collection_name")
        private final String collectionName;
        @NotNull
        @SerializedName("column_id")
        private final String columnId;
        @NotNull
        @SerializedName("column_name")
        private final String columnName;
        /**
         * Defaults to -1 through the mask constructor, so a default Ranking reports -1 rather than
         * 0.
         */
        private final int no;
        /** The link the ranking entry opens; null when the server sends none. */
        @Nullable
        @SerializedName("link")
        private com.gh.gamecenter.common.entity.LinkEntity link;

        public Ranking(@NotNull String collectionId, @NotNull String collectionName, @NotNull String columnId, @NotNull String columnName, int no) {
            super();
            this.collectionId = collectionId;
            this.collectionName = collectionName;
            this.columnId = columnId;
            this.columnName = columnName;
            this.no = no;
        }

        @NotNull
        public final java.lang.String getCollectionId() {
            return collectionId;
        }

        @NotNull
        public final java.lang.String getCollectionName() {
            return collectionName;
        }

        @NotNull
        public final java.lang.String getColumnId() {
            return columnId;
        }

        @NotNull
        public final java.lang.String getColumnName() {
            return columnName;
        }

        public final int getNo() {
            return no;
        }

        @Nullable
        public final com.gh.gamecenter.common.entity.LinkEntity getLink() {
            return link;
        }

        // A set bit in mask makes the matching parameter take its default value.
        public Ranking(String collectionId, String collectionName, String columnId, String columnName, int no, int mask, DefaultConstructorMarker marker) {
            // Bits 0–3 default the four strings to "" and bit 4 sets no to -1. For example, mask
            // 16 keeps the four strings given and changes only no to -1.
            this((mask & 1) != 0 ? "" : collectionId, (mask & 2) != 0 ? "" : collectionName,
                    (mask & 4) != 0 ? "" : columnId, (mask & 8) != 0 ? "" : columnName,
                    (mask & 16) != 0 ? -1 : no);
        }

        public Ranking() {
            // 31 sets all five bits, so the 0 passed for no is ignored: the result has no == -1,
            // four empty strings and a null link.
            this(null, null, null, null, 0, 31, null);
        }

        @NotNull
        public final java.lang.String component1() {
            return collectionId;
        }

        @NotNull
        public final java.lang.String component2() {
            return collectionName;
        }

        @NotNull
        public final java.lang.String component3() {
            return columnId;
        }

        @NotNull
        public final java.lang.String component4() {
            return columnName;
        }

        public final int component5() {
            return no;
        }

        @NotNull
        public final com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking copy(@NotNull String collectionId, @NotNull String collectionName, @NotNull String columnId, @NotNull String columnName, int no) {
            // Copies this instance's link onto the new one because the constructor has no link
            // parameter. Without this line every copy, and so every copyWithDefaults result, would
            // lose its link.
            Ranking result = new Ranking(collectionId, collectionName, columnId, columnName, no);
            result.link = link;
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking)) return false;
            com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking o = (com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking) other;
            if (!Intrinsics.areEqual(collectionId, o.collectionId)) return false;
            if (!Intrinsics.areEqual(collectionName, o.collectionName)) return false;
            if (!Intrinsics.areEqual(columnId, o.columnId)) return false;
            if (!Intrinsics.areEqual(columnName, o.columnName)) return false;
            // link is not compared, so two rankings that differ only in link are equal; hashCode
            // also leaves link out, which keeps the two consistent.
            return no == o.no;
        }

        @Override
        public int hashCode() {
            int result = collectionId.hashCode();
            result = result * 31 + collectionName.hashCode();
            result = result * 31 + columnId.hashCode();
            result = result * 31 + columnName.hashCode();
            // no is added as its plain int value, with no further hashing.
            result = result * 31 + no;
            return result;
        }

        // A set bit in mask keeps the matching value of original.
        public static com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking copyWithDefaults(com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking original, java.lang.String collectionId, java.lang.String collectionName, java.lang.String columnId, java.lang.String columnName, int no, int mask, Object marker) {
            // Goes through copy, so the link of original is kept whatever the mask.
            return original.copy((mask & 1) != 0 ? original.collectionId : collectionId, (mask & 2) != 0 ? original.collectionName : collectionName, (mask & 4) != 0 ? original.columnId : columnId, (mask & 8) != 0 ? original.columnName : columnName, (mask & 16) != 0 ? original.no : no);
        }

        @NotNull
        @Override
        public java.lang.String toString() {
            return ("Ranking(collectionId=" + collectionId + ", collectionName=" + collectionName + ", columnId=" + columnId + ", columnName=" + columnName + ", no=" + no + ')');
        }
    }
}
