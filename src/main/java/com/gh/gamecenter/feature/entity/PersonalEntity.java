/*
 * Holds a person's profile data, filled from JSON through Gson's serialized names and passed
 * between Android components as a Parcelable. The outer object carries identity, display strings
 * and nested entities. The nested Count holds numeric statistics and is written inline into the
 * same parcel. writeToParcel and the Creator must handle fields in one fixed order, with an int
 * flag of 0 (null) or 1 (present) before each nullable nested entity. equals and hashCode cover
 * all seventeen fields, including those that setters can change, and copy and copyWithDefaults
 * build new instances from an existing one.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.gh.gamecenter.login.entity.MobileAuthEntity;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@Parcelize
public final class PersonalEntity implements Parcelable {

    /**
     * Rebuilds instances from a parcel in the order that writeToParcel writes them.
     */
    @NotNull
    public static final Parcelable.Creator<PersonalEntity> CREATOR = new PersonalEntity.Creator();

    /**
     * Gson fills this from the "_id" key; it is the value that getId and getEntityId return.
     */
    @SerializedName("_id")
    @NotNull
    private final String id;

    /**
     * Gson fills this from "_seq"; getShortUserIdText formats it for display.
     */
    @SerializedName("_seq")
    private final long shortUserId;

    @NotNull
    private String name;

    @NotNull
    private String icon;

    @Nullable
    private String introduce;

    @SerializedName("name_label")
    @Nullable
    private String nameLabel;

    /**
     * Never null, so the parcel writes it without a presence flag and the Creator reads it the
     * same way.
     */
    @NotNull
    private final Count count;

    @Nullable
    private final Auth auth;

    @Nullable
    private final Badge badge;

    /**
     * Like count, this is always present and is parcelled without a flag.
     */
    @NotNull
    private final MeEntity me;

    /**
     * The JSON key is "icon_border_url", which is separate from iconBorder, which comes from
     * "icon_border".
     */
    @SerializedName("icon_border_url")
    @NotNull
    private String border;

    @SerializedName("icon_border")
    @Nullable
    private AvatarBorderEntity iconBorder;

    @Nullable
    private BackgroundImageEntity background;

    @SerializedName("last_visitor")
    @Nullable
    private final LastVisitor lastVisitor;

    @SerializedName("etiquette_exam")
    @Nullable
    private final RegulationTest regulationTest;

    @Nullable
    private final SourceEntity source;

    @SerializedName("mobile_auth")
    @Nullable
    private MobileAuthEntity mobileAuth;


    /**
     * Only id, name, icon, count, me and border are checked for null. The other eleven references
     * may be null.
     */
    public PersonalEntity(@NotNull String id, long shortUserId, @NotNull String name, @NotNull String icon, @Nullable String introduce, @Nullable String nameLabel, @NotNull Count count, @Nullable Auth auth, @Nullable Badge badge, @NotNull MeEntity me, @NotNull String border, @Nullable AvatarBorderEntity iconBorder, @Nullable BackgroundImageEntity background, @Nullable LastVisitor lastVisitor, @Nullable RegulationTest regulationTest, @Nullable SourceEntity source, @Nullable MobileAuthEntity mobileAuth) {
        // Each check throws at once when a non-null argument is null, so a bad object is never
        // partly built.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(border, "border");
        this.id = id;
        this.shortUserId = shortUserId;
        this.name = name;
        this.icon = icon;
        this.introduce = introduce;
        this.nameLabel = nameLabel;
        this.count = count;
        this.auth = auth;
        this.badge = badge;
        this.me = me;
        this.border = border;
        this.iconBorder = iconBorder;
        this.background = background;
        this.lastVisitor = lastVisitor;
        this.regulationTest = regulationTest;
        this.source = source;
        this.mobileAuth = mobileAuth;
    }

    @Nullable
    public final AvatarBorderEntity getIconBorder() {
        return this.iconBorder;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getIntroduce() {
        return this.introduce;
    }

    @Nullable
    public final LastVisitor getLastVisitor() {
        return this.lastVisitor;
    }

    @NotNull
    public final MeEntity getMe() {
        return this.me;
    }

    @Nullable
    public final MobileAuthEntity getMobileAuth() {
        return this.mobileAuth;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getNameLabel() {
        return this.nameLabel;
    }

    @Nullable
    public final RegulationTest getRegulationTest() {
        return this.regulationTest;
    }

    // Short ids with fewer than 8 digits are zero-padded to 8 digits.
    @NotNull
    public final String getShortUserIdText() {
        // The length test counts digits in the decimal text. For example, 12345 has five digits
        // and gives "00012345", and 123456789 has nine and is returned as is. A negative value
        // such as -5 has length 2 and is formatted with its sign inside the width, giving
        // "-0000005".
        if (String.valueOf(this.shortUserId).length() < 8) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] shortUserId = new Object[]{this.shortUserId};
            // A single-element array is passed as the varargs of String.format.
            String padded = String.format("%08d", Arrays.copyOf(shortUserId, 1));
            Intrinsics.checkNotNullExpressionValue(padded, "format(...)");
            return padded;
        } else {
            return String.valueOf(this.shortUserId);
        }
    }

    @Nullable
    public final SourceEntity getSource() {
        return this.source;
    }

    /**
     * This and the other setters change fields that equals and hashCode read, so an instance that
     * changes while it is a key in a hash collection can no longer be found there.
     */
    public final void setBackground(@Nullable BackgroundImageEntity background) {
        this.background = background;
    }

    /**
     * Throws when given null, which keeps the non-null rule that the constructor set.
     */
    public final void setBorder(@NotNull String border) {
        Intrinsics.checkNotNullParameter(border, "<set-?>");
        this.border = border;
    }

    /**
     * Throws when given null, as setBorder does.
     */
    public final void setIcon(@NotNull String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setIconBorder(@Nullable AvatarBorderEntity iconBorder) {
        this.iconBorder = iconBorder;
    }

    public final void setIntroduce(@Nullable String introduce) {
        this.introduce = introduce;
    }

    public final void setMobileAuth(@Nullable MobileAuthEntity mobileAuth) {
        this.mobileAuth = mobileAuth;
    }

    /**
     * Throws when given null. The parcel writes name directly as a string.
     */
    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNameLabel(@Nullable String nameLabel) {
        this.nameLabel = nameLabel;
    }

    @Nullable
    public final Auth getAuth() {
        return this.auth;
    }

    @Nullable
    public final BackgroundImageEntity getBackground() {
        return this.background;
    }

    @Nullable
    public final Badge getBadge() {
        return this.badge;
    }

    @NotNull
    public final String getBorder() {
        return this.border;
    }

    @NotNull
    public final Count getCount() {
        return this.count;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PersonalEntity(String id, long shortUserId, String name, String icon, String introduce, String nameLabel, Count count, Auth auth, Badge badge, MeEntity me, String border, AvatarBorderEntity iconBorder, BackgroundImageEntity background, LastVisitor lastVisitor, RegulationTest regulationTest, SourceEntity source, MobileAuthEntity mobileAuth, int mask, DefaultConstructorMarker marker) {
        // Defaults differ by type. Strings, including the nullable introduce and nameLabel, become
        // "", shortUserId becomes 0, count and me become fresh empty objects, and the other
        // entities become null. For example, mask 4 | 16 = 20 replaces only name and introduce
        // with "".
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0L : shortUserId, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : icon, (mask & 16) != 0 ? "" : introduce, (mask & 32) != 0 ? "" : nameLabel, (mask & 64) != 0 ? new Count(null, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 4095, null) : count, (mask & 128) != 0 ? null : auth, (mask & 256) != 0 ? null : badge, (mask & 512) != 0 ? new MeEntity() : me, (mask & 1024) != 0 ? "" : border, (mask & 2048) != 0 ? null : iconBorder, (mask & 4096) != 0 ? null : background, (mask & 8192) != 0 ? null : lastVisitor, (mask & 16384) != 0 ? null : regulationTest, (mask & 32768) != 0 ? null : source, (mask & 65536) != 0 ? null : mobileAuth);
    }

    public PersonalEntity() {
        // 131071 is 2^17 - 1, which sets all seventeen bits, so every field takes its default: ""
        // strings, id 0, an all-default Count, a new MeEntity and null entities.
        this(null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null);
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static PersonalEntity copyWithDefaults(PersonalEntity personalEntity, String id, long shortUserId, String name, String icon, String introduce, String nameLabel, Count count, Auth auth, Badge badge, MeEntity me, String border, AvatarBorderEntity iconBorder, BackgroundImageEntity background, LastVisitor lastVisitor, RegulationTest regulationTest, SourceEntity source, MobileAuthEntity mobileAuth, int mask, Object marker) {
        // The result comes from copy, so it goes through the same null checks. For example, mask
        // 65535 sets the lower sixteen bits, which keeps every field except mobileAuth, and that
        // one is taken from the argument.
        return personalEntity.copy((mask & 1) != 0 ? personalEntity.id : id, (mask & 2) != 0 ? personalEntity.shortUserId : shortUserId, (mask & 4) != 0 ? personalEntity.name : name, (mask & 8) != 0 ? personalEntity.icon : icon, (mask & 16) != 0 ? personalEntity.introduce : introduce, (mask & 32) != 0 ? personalEntity.nameLabel : nameLabel, (mask & 64) != 0 ? personalEntity.count : count, (mask & 128) != 0 ? personalEntity.auth : auth, (mask & 256) != 0 ? personalEntity.badge : badge, (mask & 512) != 0 ? personalEntity.me : me, (mask & 1024) != 0 ? personalEntity.border : border, (mask & 2048) != 0 ? personalEntity.iconBorder : iconBorder, (mask & 4096) != 0 ? personalEntity.background : background, (mask & 8192) != 0 ? personalEntity.lastVisitor : lastVisitor, (mask & 16384) != 0 ? personalEntity.regulationTest : regulationTest, (mask & 32768) != 0 ? personalEntity.source : source, (mask & 65536) != 0 ? personalEntity.mobileAuth : mobileAuth);
    }

    /**
     * Returns the same field as getId.
     */
    @NotNull
    public final String getEntityId() {
        return this.id;
    }

    /**
     * Returns the same field as getMe.
     */
    @NotNull
    public final MeEntity getMeEntity() {
        return this.me;
    }

    /**
     * Returns the same field as getBorder.
     */
    @NotNull
    public final String getBorderValue() {
        return this.border;
    }

    /**
     * Returns the same field as getIconBorder.
     */
    @Nullable
    public final AvatarBorderEntity getAvatarBorder() {
        return this.iconBorder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same field as getBackground.
     */
    @Nullable
    public final BackgroundImageEntity getBackgroundImage() {
        return this.background;
    }

    /**
     * Compares all seventeen fields in declaration order and stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonalEntity)) {
            return false;
        }
        PersonalEntity other = (PersonalEntity) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.shortUserId != other.shortUserId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introduce, other.introduce)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameLabel, other.nameLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, other.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.auth, other.auth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badge, other.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.me, other.me)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.border, other.border)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconBorder, other.iconBorder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, other.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastVisitor, other.lastVisitor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regulationTest, other.regulationTest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileAuth, other.mobileAuth)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same field as getLastVisitor.
     */
    @Nullable
    public final LastVisitor getRecentVisitor() {
        return this.lastVisitor;
    }

    /**
     * Returns the same field as getRegulationTest.
     */
    @Nullable
    public final RegulationTest getRegulationTestResult() {
        return this.regulationTest;
    }

    /**
     * Returns the same field as getSource.
     */
    @Nullable
    public final SourceEntity getSourceEntity() {
        return this.source;
    }

    /**
     * Folds the fields in the same order equals uses, multiplying by 31 at each step, and a null
     * field adds 0. Overflow wraps silently, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = ((((((this.id.hashCode() * 31) + Long.hashCode(this.shortUserId)) * 31) + this.name.hashCode()) * 31) + this.icon.hashCode()) * 31;
        String introduce = this.introduce;
        int i = 0;
        int hashCode = (result + (introduce == null ? 0 : introduce.hashCode())) * 31;
        String nameLabel = this.nameLabel;
        int hashCode2 = (((hashCode + (nameLabel == null ? 0 : nameLabel.hashCode())) * 31) + this.count.hashCode()) * 31;
        Auth auth = this.auth;
        int hashCode3 = (hashCode2 + (auth == null ? 0 : auth.hashCode())) * 31;
        Badge badge = this.badge;
        int hashCode4 = (((((hashCode3 + (badge == null ? 0 : badge.hashCode())) * 31) + this.me.hashCode()) * 31) + this.border.hashCode()) * 31;
        AvatarBorderEntity iconBorder = this.iconBorder;
        int hashCode5 = (hashCode4 + (iconBorder == null ? 0 : iconBorder.hashCode())) * 31;
        BackgroundImageEntity background = this.background;
        int hashCode6 = (hashCode5 + (background == null ? 0 : background.hashCode())) * 31;
        LastVisitor lastVisitor = this.lastVisitor;
        int hashCode7 = (hashCode6 + (lastVisitor == null ? 0 : lastVisitor.hashCode())) * 31;
        RegulationTest regulationTest = this.regulationTest;
        int hashCode8 = (hashCode7 + (regulationTest == null ? 0 : regulationTest.hashCode())) * 31;
        SourceEntity source = this.source;
        int hashCode9 = (hashCode8 + (source == null ? 0 : source.hashCode())) * 31;
        MobileAuthEntity mobileAuth = this.mobileAuth;
        if (mobileAuth != null) {
            i = mobileAuth.hashCode();
        }
        return hashCode9 + i;
    }

    /**
     * Returns the same field as getMobileAuth.
     */
    @Nullable
    public final MobileAuthEntity getMobileAuthInfo() {
        return this.mobileAuth;
    }

    public final long getShortUserId() {
        return this.shortUserId;
    }

    /**
     * Returns the same field as getName.
     */
    @NotNull
    public final String getUserName() {
        return this.name;
    }

    /**
     * Returns the same field as getIcon.
     */
    @NotNull
    public final String getIconUrl() {
        return this.icon;
    }

    /**
     * Returns the same field as getIntroduce.
     */
    @Nullable
    public final String getIntroductionText() {
        return this.introduce;
    }

    /**
     * Returns the same field as getNameLabel.
     */
    @Nullable
    public final String getNameLabelText() {
        return this.nameLabel;
    }

    /**
     * Returns the same field as getCount.
     */
    @NotNull
    public final Count getCountStats() {
        return this.count;
    }

    /**
     * Returns the same field as getAuth.
     */
    @Nullable
    public final Auth getAuthInfo() {
        return this.auth;
    }

    /**
     * Returns the same field as getBadge.
     */
    @Nullable
    public final Badge getBadgeInfo() {
        return this.badge;
    }

    /**
     * Builds a new instance from the arguments alone. Nested objects are passed by reference, so
     * the copy and the source share count, me and the other entities.
     */
    @NotNull
    public final PersonalEntity copy(@NotNull String id, long shortUserId, @NotNull String name, @NotNull String icon, @Nullable String introduce, @Nullable String nameLabel, @NotNull Count count, @Nullable Auth auth, @Nullable Badge badge, @NotNull MeEntity me, @NotNull String border, @Nullable AvatarBorderEntity iconBorder, @Nullable BackgroundImageEntity background, @Nullable LastVisitor lastVisitor, @Nullable RegulationTest regulationTest, @Nullable SourceEntity source, @Nullable MobileAuthEntity mobileAuth) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(border, "border");
        return new PersonalEntity(id, shortUserId, name, icon, introduce, nameLabel, count, auth, badge, me, border, iconBorder, background, lastVisitor, regulationTest, source, mobileAuth);
    }

    @Override
    @NotNull
    public String toString() {
        return "PersonalEntity(id=" + this.id + ", shortUserId=" + this.shortUserId + ", name=" + this.name + ", icon=" + this.icon + ", introduce=" + this.introduce + ", nameLabel=" + this.nameLabel + ", count=" + this.count + ", auth=" + this.auth + ", badge=" + this.badge + ", me=" + this.me + ", border=" + this.border + ", iconBorder=" + this.iconBorder + ", background=" + this.background + ", lastVisitor=" + this.lastVisitor + ", regulationTest=" + this.regulationTest + ", source=" + this.source + ", mobileAuth=" + this.mobileAuth + ')';
    }

    /**
     * Gson fills the snake_case keys by their serialized names. vote and todayVisit are boxed so
     * that they can be null, and the other counters are primitives that start at 0.
     */
    @Parcelize
    public static final class Count implements Parcelable {
        @Nullable
        private final Integer vote;
        private int answer;
        private int question;
        private int fans;
        private final int follower;

        @SerializedName("community_article")
        private int communityArticle;

        @SerializedName("game_comment")
        private int gameComment;
        private int video;

        @SerializedName("game_list")
        private final int gameList;

        @SerializedName("today_visit")
        @Nullable
        private final Integer todayVisit;

        @SerializedName("played_game")
        private final int playedGame;

        @SerializedName("played_time")
        private final long playedTime;

        @NotNull
        public static final Parcelable.Creator<Count> CREATOR = new Count.Creator();

        /**
         * Reads values in the same order that Count.writeToParcel writes them.
         */
        public static final class Creator implements Parcelable.Creator<Count> {
            @Override
            @NotNull
            public final Count createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first readInt is the presence
                // flag for vote and the second is its value only when the flag is not 0.
                // todayVisit follows the same pattern.
                return new Count(
                        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null,
                        parcel.readInt(),
                        parcel.readLong()
                );
            }

            @Override
            @NotNull
            public final Count[] newArray(int size) {
                return new Count[size];
            }
        }

        public Count(@Nullable Integer vote, int answer, int question, int fans, int follower, int communityArticle, int gameComment, int video, int gameList, @Nullable Integer todayVisit, int playedGame, long playedTime) {
            this.vote = vote;
            this.answer = answer;
            this.question = question;
            this.fans = fans;
            this.follower = follower;
            this.communityArticle = communityArticle;
            this.gameComment = gameComment;
            this.video = video;
            this.gameList = gameList;
            this.todayVisit = todayVisit;
            this.playedGame = playedGame;
            this.playedTime = playedTime;
        }

        public final int getAnswer() {
            return this.answer;
        }

        public final int getCommunityArticle() {
            return this.communityArticle;
        }

        public final int getFans() {
            return this.fans;
        }

        public final int getFollower() {
            return this.follower;
        }

        public final int getGameComment() {
            return this.gameComment;
        }

        public final int getGameList() {
            return this.gameList;
        }

        public final int getPlayedGame() {
            return this.playedGame;
        }

        public final long getPlayedTime() {
            return this.playedTime;
        }

        public final int getQuestion() {
            return this.question;
        }

        @Nullable
        public final Integer getTodayVisit() {
            return this.todayVisit;
        }

        /**
         * Adds only video, answer, question and communityArticle. Fans, game comments and the rest
         * are left out. For example, 2 + 3 + 4 + 1 gives 10, and the int sum wraps on overflow.
         */
        public final int getTotalCount() {
            return this.video + this.answer + this.question + this.communityArticle;
        }

        public final int getVideo() {
            return this.video;
        }

        @Nullable
        public final Integer getVote() {
            return this.vote;
        }

        public final void setAnswer(int answer) {
            this.answer = answer;
        }

        public final void setCommunityArticle(int communityArticle) {
            this.communityArticle = communityArticle;
        }

        public final void setFans(int fans) {
            this.fans = fans;
        }

        public final void setGameComment(int gameComment) {
            this.gameComment = gameComment;
        }

        public final void setQuestion(int question) {
            this.question = question;
        }

        public final void setVideo(int video) {
            this.video = video;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public Count(Integer vote, int answer, int question, int fans, int follower, int communityArticle, int gameComment, int video, int gameList, Integer todayVisit, int playedGame, long playedTime, int mask, DefaultConstructorMarker marker) {
            // Unlike the primary constructor, these defaults give vote and todayVisit Integer 0
            // rather than null. Bits 512 and 1024 are tested as equal to zero with the branches
            // swapped, which has the same effect as the other tests.
            this((mask & 1) != 0 ? Integer.valueOf(0) : vote, (mask & 2) != 0 ? 0 : answer, (mask & 4) != 0 ? 0 : question, (mask & 8) != 0 ? 0 : fans, (mask & 16) != 0 ? 0 : follower, (mask & 32) != 0 ? 0 : communityArticle, (mask & 64) != 0 ? 0 : gameComment, (mask & 128) != 0 ? 0 : video, (mask & 256) != 0 ? 0 : gameList, (mask & 512) == 0 ? todayVisit : Integer.valueOf(0), (mask & 1024) == 0 ? playedGame : 0, (mask & 2048) != 0 ? 0L : playedTime);
        }

        public Count() {
            // 4095 sets all twelve bits, so Count() holds vote 0 and todayVisit 0, and it is not
            // equal to a Count built with null for those two.
            this(null, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0L, 4095, null);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Count)) {
                return false;
            }
            Count other = (Count) o;
            // Boxed counters are compared with areEqual, so null matches only null. Primitive
            // counters are compared with ==.
            return Intrinsics.areEqual(this.vote, other.vote) && this.answer == other.answer && this.question == other.question && this.fans == other.fans && this.follower == other.follower && this.communityArticle == other.communityArticle && this.gameComment == other.gameComment && this.video == other.video && this.gameList == other.gameList && Intrinsics.areEqual(this.todayVisit, other.todayVisit) && this.playedGame == other.playedGame && this.playedTime == other.playedTime;
        }

        @Override
        public int hashCode() {
            // A null vote or todayVisit adds 0, matching how equals treats null.
            int result = this.vote == null ? 0 : this.vote.hashCode();
            result = (((((((((((((result * 31) + this.answer) * 31) + this.question) * 31) + this.fans) * 31) + this.follower) * 31) + this.communityArticle) * 31) + this.gameComment) * 31) + this.video;
            result = (((result * 31) + this.gameList) * 31) + (this.todayVisit == null ? 0 : this.todayVisit.hashCode());
            return (((result * 31) + this.playedGame) * 31) + Long.hashCode(this.playedTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match Count.Creator.createFromParcel exactly, or every later field,
         * including the outer entity's remaining fields, is read from the wrong place.
         */
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes a 0 flag for null, or a 1 flag and then the value, so the reader knows
            // whether a value follows.
            if (this.vote == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(this.vote.intValue());
            }
            parcel.writeInt(this.answer);
            parcel.writeInt(this.question);
            parcel.writeInt(this.fans);
            parcel.writeInt(this.follower);
            parcel.writeInt(this.communityArticle);
            parcel.writeInt(this.gameComment);
            parcel.writeInt(this.video);
            parcel.writeInt(this.gameList);
            if (this.todayVisit == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(this.todayVisit.intValue());
            }
            parcel.writeInt(this.playedGame);
            parcel.writeLong(this.playedTime);
        }
    }

    /**
     * Reads values in writeToParcel order. count and me are read without a flag because they are
     * always written.
     */
    public static final class Creator implements Parcelable.Creator<PersonalEntity> {
        @Override
        @NotNull
        public final PersonalEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString may return null. Passing null for id, name, icon or border makes the
            // constructor's checks throw.
            return new PersonalEntity(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Count.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : Auth.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : Badge.CREATOR.createFromParcel(parcel),
                    MeEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : AvatarBorderEntity.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : BackgroundImageEntity.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : LastVisitor.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : RegulationTest.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : SourceEntity.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? MobileAuthEntity.CREATOR.createFromParcel(parcel) : null
            );
        }

        @Override
        @NotNull
        public final PersonalEntity[] newArray(int size) {
            return new PersonalEntity[size];
        }
    }

    /**
     * The order here must match Creator.createFromParcel. Adding or reordering a field means
     * changing both.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeLong(this.shortUserId);
        parcel.writeString(this.name);
        parcel.writeString(this.icon);
        // Nullable strings need no flag, because writeString records null itself.
        parcel.writeString(this.introduce);
        parcel.writeString(this.nameLabel);
        // Count writes into the same parcel and does not go through a separate Parcelable wrapper.
        this.count.writeToParcel(parcel, flags);
        // Each nullable entity gets a flag: 0 for null, or 1 followed by the entity's own fields.
        if (this.auth == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.auth.writeToParcel(parcel, flags);
        }
        if (this.badge == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.badge.writeToParcel(parcel, flags);
        }
        this.me.writeToParcel(parcel, flags);
        parcel.writeString(this.border);
        if (this.iconBorder == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.iconBorder.writeToParcel(parcel, flags);
        }
        if (this.background == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.background.writeToParcel(parcel, flags);
        }
        if (this.lastVisitor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.lastVisitor.writeToParcel(parcel, flags);
        }
        if (this.regulationTest == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.regulationTest.writeToParcel(parcel, flags);
        }
        if (this.source == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.source.writeToParcel(parcel, flags);
        }
        if (this.mobileAuth == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.mobileAuth.writeToParcel(parcel, flags);
        }
    }
}
