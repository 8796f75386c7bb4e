/*
 * Holds one rating comment as Gson reads it from names such as _id, attached and rating_label, and
 * passes it between Android components as a Parcelable. The full constructor checks the six
 * non-null reference arguments and stores all nineteen values. The masked constructor and
 * copy$default first swap chosen arguments for defaults or for the current values, then reach that
 * constructor. A nested Reply type carries the attached reply and is written inline into the
 * comment's parcel. writeToParcel and Creator.createFromParcel must walk the fields in the same
 * order, or every later value is read from the wrong slot.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SourceEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parcelable rating comment. equals, hashCode, toString, copy and both parcel methods all cover
 * the same 19 fields in constructor order, with id first; the parcel methods also carry the rating
 * label after them. A new field has to be added to every one of them.
 */
@Parcelize
public final class RatingComment implements Parcelable {
    /**
     * Mutable through setContent, and never null after construction, since both the constructor
     * and the setter reject null.
     */
    @Expose
    @NotNull
    private String content;

    /**
     * Has no setter, so it is fixed once built; the masked constructor gives 0 when its bit is
     * set.
     */
    private final int order;

    /**
     * Viewer-side state for this comment; the masked constructor puts in a new MeEntity when its
     * bit is set, and the primary constructor rejects null.
     */
    @Expose
    @NotNull
    private final MeEntity me;

    /**
     * Kept untrimmed: equals, hashCode, toString, component5 and the parcel all use this raw
     * value, and only getDevice trims it.
     */
    @Expose
    @NotNull
    private String device;

    @Expose
    private long time;

    @Expose
    private int vote;

    @Expose
    private int star;

    @Expose
    private int reply;

    @NotNull
    private final UserEntity user;

    /**
     * Read through isService and component11, and written to the parcel as 1 or 0.
     */
    @SerializedName("is_service")
    private boolean isServiceComment;

    /**
     * Gson fills this from the attached object; when it is null the parcel holds a single 0 flag
     * in place of the reply's fields.
     */
    @SerializedName("attached")
    @Nullable
    private Reply replyData;

    /**
     * Three-state flag (null, true or false); the parcel tells null apart from false by writing a
     * presence flag before the value.
     */
    @Nullable
    @SerializedName("is_edit_content")
    @Expose
    private Boolean isEditContent;

    @NotNull
    @SerializedName("game_version")
    private final String gameVersion;

    @SerializedName("is_jingxuan")
    private final boolean isWonderful;

    /**
     * The only flag whose masked-constructor default is true, so RatingComment() starts active
     * even though it passes false.
     */
    private final boolean active;

    /*
    是否审核
     */
    @Expose
    private boolean audit;

    /*
    是否忽略
     */
    private boolean ignore;

    /**
     * Nullable and written with writeParcelable, which encodes null itself, so no separate
     * presence flag is written for it.
     */
    @Nullable
    @SerializedName("_source")
    private final SourceEntity source;

    /**
     * Primary constructor; the masked constructor, copy and createFromParcel all build through it,
     * so the checks below guard each of those paths.
     */
    public  RatingComment(@NotNull String id,
                          @NotNull String content,
                          int order,
                          @NotNull MeEntity me,
                          @NotNull String device,
                          long time,
                          int vote,
                          int star,
                          int reply,
                          @NotNull UserEntity user,
                          boolean isServiceComment,
                          @Nullable Reply replyData,
                          @Nullable Boolean isEditContent,
                          @NotNull String gameVersion,

                          boolean isWonderful,
                          boolean active,
                          boolean audit,
                          boolean ignore,
                          @Nullable SourceEntity source) {

        // Throws if any of these six references is null; replyData, isEditContent and source are
        // the only nullable references and are not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");

        this.id = id;
        this.content = content;
        this.order = order;
        this.me = me;
        this.device = device;
        this.time = time;
        this.vote = vote;
        this.star = star;
        this.reply = reply;
        this.user = user;
        this.isServiceComment = isServiceComment;
        this.replyData = replyData;
        this.isEditContent = isEditContent;
        this.gameVersion = gameVersion;

        this.isWonderful = isWonderful;
        this.active = active;
        this.audit = audit;
        this.ignore = ignore;
        this.source = source;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * Same value as component13; null when no flag was set.
     */
    @Nullable
    public final Boolean getEditContentFlag() {
        return isEditContent;
    }

    /**
     * Same field as component12; null when no reply is attached.
     */
    @Nullable
    public final Reply getAttachedReply() {
        return replyData;
    }

    public final void setAudit(boolean audit) {
        this.audit = audit;
    }

    /**
     * Stores the raw string; trimming happens only in getDevice.
     */
    public final void setDevice(@NotNull String device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setStar(int star) {
        this.star = star;
    }

    public final void setReply(int reply) {
        this.reply = reply;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    public final void setReplyData(@Nullable Reply replyData) {
        this.replyData = replyData;
    }

    public final void setServiceComment(boolean serviceComment) {
        isServiceComment = serviceComment;
    }

    /**
     * Accepts null, which returns the flag to its third, unset state.
     */
    public final void setEditContent(@Nullable Boolean editContent) {
        isEditContent = editContent;
    }

    public final void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public final boolean isService() {
        return isServiceComment;
    }

    public final boolean isWonderful() {
        return isWonderful;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isAudit() {
        return audit;
    }

    public final boolean isIgnore() {
        return ignore;
    }

    // The device text is handed out trimmed; the raw value stays in the field.
    @NotNull
    public final String getDevice() {
        // Strips leading and trailing whitespace, so " Pixel " comes back as "Pixel", while the
        // field keeps the spaces.
        return StringsKt.trim(device).toString();
    }

    public final long getTime() {
        return time;
    }

    public final int getVote() {
        return vote;
    }

    public final int getStar() {
        return star;
    }

    public final int getReply() {
        return reply;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final MeEntity getMe() {
        return me;
    }

    /** The viewer's state on this comment, under the name the comment wall reads. */
    @NotNull
    public final MeEntity getMeEntity() {
        return me;
    }

    /** The vote count, under the name the comment wall reads. */
    public final int getVoteCount() {
        // Goes through getVote rather than the field, so both names return the same count.
        return getVote();
    }

    @NotNull
    public final UserEntity getUser() {
        return user;
    }

    @Nullable
    public final SourceEntity getSource() {
        return source;
    }

    @NotNull
    public final String getGameVersion() {
        return gameVersion;
    }

    /**
     * Default-argument constructor: each set bit in mask swaps the matching argument for its
     * default, from bit 1 for id up to 0x40000 for source, in constructor order. For example, mask
     * 0x80 ignores the given star and passes 0 while keeping every other argument. The marker only
     * tells this signature apart from the primary one.
     */
    public RatingComment(String id, String content, int order, MeEntity me, String device, long time, int vote, int star, int reply, UserEntity user, boolean isServiceComment, Reply replyData, Boolean isEditContent, String gameVersion, boolean isWonderful, boolean active, boolean audit, boolean ignore, SourceEntity source, int mask, DefaultConstructorMarker marker) {
        // Defaults are empty strings, zeros, false, a new MeEntity and UserEntity, and null for
        // the nullable fields, except active, which defaults to true.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? 0 : order,
                (mask & 8) != 0
                ? new MeEntity() : me, (mask & 0x10) != 0 ? "" : device,
                (mask & 0x20) != 0 ? 0L : time, (mask & 0x40) != 0 ? 0 : vote, (mask & 0x80) != 0 ? 0 : star,
                (mask & 0x100) != 0 ? 0 : reply,
                (mask & 0x200) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null)
                : user, (mask & 0x400) != 0 ? false : isServiceComment, (mask & 0x800) != 0 ? null : replyData,
                (mask & 0x1000) != 0 ? null : isEditContent, (mask & 0x2000) != 0 ? "" : gameVersion,
                (mask & 0x4000) != 0 ? false : isWonderful, (mask & 0x8000) != 0 ? true : active,
                (mask & 0x10000) != 0 ? false : audit, (mask & 0x20000) != 0 ? false : ignore,
                (mask & 0x40000) == 0 ? source : null);
    }

    /**
     * Mask 524287 is 0x7FFFF, all nineteen bits set, so every null and zero passed here is
     * replaced by its default before the null checks run, and active ends up true.
     */
    public RatingComment() {
        this((String)null, (String)null, 0, (MeEntity)null, (String)null, 0L, 0, 0, 0, (UserEntity)null, false, (Reply)null, (Boolean)null, (String)null, false, false, false, false, (SourceEntity)null, 524287, (DefaultConstructorMarker)null);
    }

    /**
     * The componentN accessors return the fields in constructor order for Kotlin destructuring:
     * component1 is id and component19 is source.
     */
    @NotNull
    public final String component1() {
        return id;
    }

    @NotNull
    public final UserEntity component10() {
        return user;
    }

    public final boolean component11() {
        return isServiceComment;
    }

    @Nullable
    public final Reply component12() {
        return replyData;
    }

    @Nullable
    public final Boolean component13() {
        return isEditContent;
    }

    @NotNull
    public final String component14() {
        return gameVersion;
    }

    public final boolean component15() {
        return isWonderful;
    }

    public final boolean component16() {
        return active;
    }

    public final boolean component17() {
        return audit;
    }

    public final boolean component18() {
        return ignore;
    }

    @Nullable
    public final SourceEntity component19() {
        return source;
    }

    @NotNull
    public final String component2() {
        return content;
    }

    public final int component3() {
        return order;
    }

    @NotNull
    public final MeEntity component4() {
        return me;
    }

    /**
     * Unlike getDevice, returns the untrimmed device string.
     */
    public final String component5() {
        return device;
    }

    public final long component6() {
        return time;
    }

    public final int component7() {
        return vote;
    }

    public final int component8() {
        return star;
    }

    public final int component9() {
        return reply;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the raw device rather than the trimmed one, and null fields as the text null.
        return "RatingComment(id=" + this.id + ", content=" + this.content + ", order=" + this.order + ", me=" + this.me + ", device=" + this.device + ", time=" + this.time + ", vote=" + this.vote + ", star=" + this.star + ", reply=" + this.reply + ", user=" + this.user + ", isServiceComment=" + this.isServiceComment + ", replyData=" + this.replyData + ", isEditContent=" + this.isEditContent + ", gameVersion=" + this.gameVersion + ", isWonderful=" + this.isWonderful + ", active=" + this.active + ", audit=" + this.audit + ", ignore=" + this.ignore + ", source=" + this.source + ")";
    }

    /**
     * Folds the field hashes left to right with multiplier 31, and int overflow simply wraps. For
     * example, an id hash of 2 and a content hash of 3 give 2*31+3 = 65 before order is folded in.
     */
    @Override
    public int hashCode() {
        int idHash = this.id.hashCode();
        int contentHash = this.content.hashCode();
        int orderHash = Integer.hashCode(this.order);
        int meHash = this.me.hashCode();
        int deviceHash = this.device.hashCode();
        int timeHash = Long.hashCode(this.time);
        int voteHash = Integer.hashCode(this.vote);
        int starHash = Integer.hashCode(this.star);
        int replyHash = Integer.hashCode(this.reply);
        int userHash = this.user.hashCode();
        int serviceHash = Boolean.hashCode(this.isServiceComment);
        Reply replyData = this.replyData;
        // Starts at 0, so a null source adds nothing; null replyData and isEditContent likewise
        // add 0.
        int sourceHash = 0;
        int replyDataHash;
        if (replyData == null) {
            replyDataHash = 0;
        } else {
            replyDataHash = replyData.hashCode();
        }

        Boolean isEditContent = this.isEditContent;
        int editContentHash = isEditContent == null ? 0 : isEditContent.hashCode();
        int gameVersionHash = this.gameVersion.hashCode();
        int wonderfulHash = Boolean.hashCode(this.isWonderful);
        int activeHash = Boolean.hashCode(this.active);
        int auditHash = Boolean.hashCode(this.audit);
        int ignoreHash = Boolean.hashCode(this.ignore);
        SourceEntity source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }

        return (((((((((((((((((idHash * 31 + contentHash) * 31 + orderHash) * 31 + meHash) * 31 + deviceHash) * 31 + timeHash) * 31 + voteHash) * 31 + starHash) * 31 + replyHash) * 31 + userHash) * 31 + serviceHash) * 31 + replyDataHash) * 31 + editContentHash) * 31 + gameVersionHash) * 31 + wonderfulHash) * 31 + activeHash) * 31 + auditHash) * 31 + ignoreHash) * 31 + sourceHash;
    }

    /**
     * Compares fields in constructor order and stops at the first difference. Intrinsics.areEqual
     * treats two nulls as equal, so two comments with no attached reply can still match. Since the
     * rating label is not compared, two comments that differ only in label are equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RatingComment)) {
            return false;
        } else {
            RatingComment comment = (RatingComment)o;
            if (!Intrinsics.areEqual(this.id, comment.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, comment.content)) {
                return false;
            } else if (this.order != comment.order) {
                return false;
            } else if (!Intrinsics.areEqual(this.me, comment.me)) {
                return false;
            } else if (!Intrinsics.areEqual(this.device, comment.device)) {
                return false;
            } else if (this.time != comment.time) {
                return false;
            } else if (this.vote != comment.vote) {
                return false;
            } else if (this.star != comment.star) {
                return false;
            } else if (this.reply != comment.reply) {
                return false;
            } else if (!Intrinsics.areEqual(this.user, comment.user)) {
                return false;
            } else if (this.isServiceComment != comment.isServiceComment) {
                return false;
            } else if (!Intrinsics.areEqual(this.replyData, comment.replyData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isEditContent, comment.isEditContent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameVersion, comment.gameVersion)) {
                return false;
            } else if (this.isWonderful != comment.isWonderful) {
                return false;
            } else if (this.active != comment.active) {
                return false;
            } else if (this.audit != comment.audit) {
                return false;
            } else if (this.ignore != comment.ignore) {
                return false;
            } else {
                return Intrinsics.areEqual(this.source, comment.source);
            }
        }
    }

    /**
     * Default-argument form of copy: a set bit in mask keeps the comment's current value for that
     * parameter, with the same bit layout as the masked constructor. For example, mask 0x7FFFF &
     * ~0x40 takes only the passed vote and copies everything else. The marker is not read.
     */
    public static RatingComment copy$default(RatingComment comment, String id, String content, int order, MeEntity me, String device, long time, int vote, int star, int reply, UserEntity user, boolean isServiceComment, Reply replyData, Boolean isEditContent, String gameVersion, boolean isWonderful, boolean active, boolean audit, boolean ignore, SourceEntity source, int mask, Object marker) {
        return comment.copy((mask & 1) != 0 ? comment.id : id, (mask & 2) != 0 ? comment.content : content,
                (mask & 4) != 0 ? comment.order : order, (mask & 8) != 0 ? comment.me : me,
                (mask & 0x10) != 0 ? comment.device : device, (mask & 0x20) != 0 ? comment.time : time,
                (mask & 0x40) != 0 ? comment.vote : vote, (mask & 0x80) != 0 ? comment.star : star,
                (mask & 0x100) != 0 ? comment.reply : reply, (mask & 0x200) != 0 ? comment.user : user,
                (mask & 0x400) != 0 ? comment.isServiceComment : isServiceComment,
                (mask & 0x800) != 0 ? comment.replyData : replyData,
                (mask & 0x1000) != 0 ? comment.isEditContent : isEditContent,
                (mask & 0x2000) != 0 ? comment.gameVersion : gameVersion,
                (mask & 0x4000) != 0 ? comment.isWonderful : isWonderful, (mask & 0x8000) != 0 ? comment.active : active,
                (mask & 0x10000) != 0 ? comment.audit : audit, (mask & 0x20000) != 0 ? comment.ignore : ignore,
                (mask & 0x40000) != 0 ? comment.source : source);
    }

    /**
     * Builds a new instance from the given values. Reference arguments such as me or user are
     * stored as passed, so a copy made with the old MeEntity shares that object. The rating label
     * is not a parameter, so the copy starts with an empty label.
     */
    @NotNull
    public final RatingComment copy(@NotNull String id,
                                    @NotNull String content,
                                    int order,
                                    @NotNull MeEntity me,
                                    @NotNull String device,
                                    long time,
                                    int vote,
                                    int star,
                                    int reply,
                                    @NotNull UserEntity user,
                                    boolean isServiceComment,
                                    @Nullable Reply replyData,
                                    @Nullable Boolean isEditContent,
                                    @NotNull String gameVersion,
                                    boolean isWonderful,
                                    boolean active,
                                    boolean audit,
                                    boolean ignore,
                                    @Nullable SourceEntity source) {

        // Same six checks as the constructor, so a null fails here before any instance is built.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");

        return new RatingComment(id, content, order, me, device,
                time, vote, star, reply, user,
                isServiceComment, replyData, isEditContent, gameVersion,
                isWonderful, active, audit, ignore, source);
    }


    /**
     * Declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order createFromParcel reads them, with each boolean sent as
     * the int 1 or 0.
     */
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.content);
        out.writeInt(this.order);
        out.writeParcelable(this.me, flags);
        out.writeString(this.device);
        out.writeLong(this.time);
        out.writeInt(this.vote);
        out.writeInt(this.star);
        out.writeInt(this.reply);
        out.writeParcelable(this.user, flags);
        out.writeInt(this.isServiceComment ? 1 : 0);
        Reply replyData = this.replyData;
        // A lone 0 marks a missing reply. Otherwise a 1 is followed by the reply's own fields,
        // written inline with no class name, so the reader must call Reply.CREATOR directly.
        if (replyData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            replyData.writeToParcel(out, flags);
        }

        Boolean isEditContent = this.isEditContent;
        // Encodes the three states in at most two ints: null is 0, true is 1 then 1, and false is
        // 1 then 0.
        if (isEditContent == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isEditContent ? 1 : 0);
        }

        out.writeString(this.gameVersion);
        out.writeInt(this.isWonderful ? 1 : 0);
        out.writeInt(this.active ? 1 : 0);
        out.writeInt(this.audit ? 1 : 0);
        out.writeInt(this.ignore ? 1 : 0);
        // writeParcelable also records the class name, which is why the reader passes a class
        // loader to readParcelable.
        out.writeParcelable(this.source, flags);
        // Written after every constructor field because the reader can only assign it once the
        // comment is built.
        out.writeString(this.ratingLabel);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    @NotNull
    public static final Parcelable.Creator<RatingComment> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RatingComment> {
        @Override
        @NotNull
        public final RatingComment createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so each read takes the next slot in the
            // order writeToParcel wrote them. A null string for id, content, device or
            // gameVersion, or a null MeEntity or UserEntity, makes the constructor throw.
            RatingComment comment = new RatingComment(parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    (MeEntity) parcel.readParcelable(RatingComment.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    (UserEntity) parcel.readParcelable(RatingComment.class.getClassLoader()),
                    parcel.readInt() != 0,
                    (parcel.readInt() != 0) ? Reply.CREATOR.createFromParcel(parcel) : null,
                    (parcel.readInt() != 0) ? Boolean.valueOf(parcel.readInt() != 0) : null,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    (SourceEntity) parcel.readParcelable(RatingComment.class.getClassLoader()));
            // Read last to match writeToParcel; ratingLabel has no constructor parameter, so it is
            // assigned on the built object.
            comment.ratingLabel = parcel.readString();
            return comment;
        }

        @Override
        @NotNull
        public final RatingComment[] newArray(int size) {
            return new RatingComment[size];
        }
    }

    /**
     * Declared after the methods but assigned first in the constructor; Gson maps it from _id.
     */
    @SerializedName("_id")
    @NotNull
    private final String id;

    /**
     * Reply attached to a comment: its author, its text and a service flag. Inside a RatingComment
     * parcel it is written inline behind a presence flag, and on its own it goes through its
     * CREATOR like any Parcelable.
     */
    @Parcelize
    public static final class Reply implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Reply> CREATOR = new Reply.Creator();
        @NotNull
        private final UserEntity user;
        @NotNull
        private final String content;

        /**
         * The only mutable field of Reply, changed through setService.
         */
        @SerializedName("is_service")
        private boolean isService;

        /**
         * Rejects a null user or content; isService may take either value.
         */
        public Reply(@NotNull UserEntity user,
                     @NotNull String content,
                     boolean isService) {
            Intrinsics.checkNotNullParameter(user, "user");
            Intrinsics.checkNotNullParameter(content, "content");

            this.user = user;
            this.content = content;
            this.isService = isService;
        }

        @NotNull
        public final UserEntity getUser() {
            return user;
        }

        @NotNull
        public final String getContent() {
            return content;
        }

        public final boolean isService() {
            return isService;
        }

        public final void setService(boolean isService) {
            this.isService = isService;
        }

        /**
         * Default-argument constructor with bits 1, 2 and 4 for user, content and isService; a set
         * bit gives a new UserEntity, an empty string or false.
         */
        public Reply(UserEntity user, String content, boolean isService, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user,
                    (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? false : isService);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Reply() {
            // Mask 7 sets all three bits, so the nulls passed here never reach the null checks.
            this((UserEntity)null, (String)null, false, 7, (DefaultConstructorMarker)null);
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The order user, content, isService must match both createFromParcel below and the
            // inline read in RatingComment's Creator.
            out.writeParcelable(this.user, flags);
            out.writeString(this.content);
            out.writeInt(this.isService ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<Reply> {
            @Override
            @NotNull
            public final RatingComment.Reply createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null content string read from the parcel makes the constructor throw.
                return new RatingComment.Reply((UserEntity) parcel.readParcelable(Reply.class.getClassLoader()),
                        parcel.readString(), parcel.readInt() != 0);
            }

            @Override
            @NotNull
            public final RatingComment.Reply[] newArray(int size) {
                return new RatingComment.Reply[size];
            }
        }
    }

    // The label of the rating group the comment belongs to.
    @SerializedName("rating_label")
    @NotNull
    private String ratingLabel = "";

    /**
     * Starts as an empty string, and inside this class only createFromParcel assigns it again, so
     * instances from the constructors or copy keep the empty label.
     */
    @NotNull
    public final String getRatingLabel() {
        return this.ratingLabel;
    }
}
