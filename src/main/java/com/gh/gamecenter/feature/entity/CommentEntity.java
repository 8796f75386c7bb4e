/*
 * Models a comment that Gson fills from JSON and Android parcels, with replies nested recursively
 * in subCommentList, read from the "attached" array. The full constructor requires user and type
 * to be non-null. The mask constructor and the no-arg constructor route through it and substitute
 * defaults where asked. copy() makes a shallow copy that keeps the same nested objects, while
 * clone() rebuilds everything, nested replies included, through writeToParcel and Creator. equals,
 * hashCode and toString cover the 21 constructor fields, including the view-state flags isExpand,
 * isHighlight and isForceExpand. The transient position and refreshToggle fields are left out of
 * them.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SourceEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import com.gh.common.syncpage.SyncField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentEntity implements Parcelable {
    /**
     * Tagged with the ARTICLE_COMMENT_VOTE_COUNT sync name; setVote changes it in place.
     */
    @SyncField(syncNames = {"ARTICLE_COMMENT_VOTE_COUNT"})
    private int vote;

    /**
     * Reply count, tagged with the ARTICLE_COMMENT_REPLY_COUNT sync name and changed in place by
     * setReply.
     */
    @SyncField(syncNames = {"ARTICLE_COMMENT_REPLY_COUNT"})
    private int reply;
    private long time;
    private int priority;
    private String type;
    private int floor;
    @SerializedName("is_top")
    private boolean isTop;
    @SerializedName("_id")
    private String id;
    private UserEntity user;
    private ArticleCommentParent parent;
    @SerializedName("parent_user")
    private CommentParentEntity parentUser;
    private boolean isHighlight;
    private String content;
    @SerializedName("me")
    private MeEntity me;
    private boolean accept;
    private boolean choiceness;
    private ArrayList<String> images;
    /**
     * Nested reply comments, each a full CommentEntity; the no-arg constructor leaves this null,
     * not empty.
     */
    @SerializedName("attached")
    private ArrayList<CommentEntity> subCommentList;
    /**
     * Final, so it is set only by a constructor; copy() passes on the same reference.
     */
    private final SourceEntity source;
    private boolean isExpand;
    private boolean isForceExpand;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Kotlin's checkNotNullParameter throws when user or type is null, so every instance has both,
     * and hashCode relies on that.
     */
    public CommentEntity(String id, UserEntity user, ArticleCommentParent parent, CommentParentEntity parentUser, String content, int vote, int reply, long time, int priority, MeEntity me, boolean isTop, String type, boolean accept, boolean choiceness, ArrayList<String> images, SourceEntity source, int floor, boolean isExpand, ArrayList<CommentEntity> subCommentList, boolean isHighlight, boolean isForceExpand) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.user = user;
        this.parent = parent;
        this.parentUser = parentUser;
        this.content = content;
        this.vote = vote;
        this.reply = reply;
        this.time = time;
        this.priority = priority;
        this.me = me;
        this.isTop = isTop;
        this.type = type;
        this.accept = accept;
        this.choiceness = choiceness;
        this.images = images;
        this.source = source;
        this.floor = floor;
        this.isExpand = isExpand;
        this.subCommentList = subCommentList;
        this.isHighlight = isHighlight;
        this.isForceExpand = isForceExpand;
    }

    // Each set bit in mask selects the default value for the matching parameter
    public CommentEntity(String id, UserEntity user, ArticleCommentParent parent, CommentParentEntity parentUser, String content, int vote, int reply, long time, int priority, MeEntity me, boolean isTop, String type, boolean accept, boolean choiceness, ArrayList images, SourceEntity source, int floor, boolean isExpand, ArrayList subCommentList, boolean isHighlight, boolean isForceExpand, int mask, DefaultConstructorMarker marker) {
        // Bit n (value 2^(n-1)) belongs to parameter n in order. Examples: 2 gives user a fresh
        // UserEntity, 2048 makes type "comment", and 16384 gives images a new empty ArrayList.
        // copy() passes 1572864 = 524288 + 1048576, which touches only isHighlight and
        // isForceExpand. 2097151 = 2^21 - 1 sets all 21 bits, so every argument is replaced.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? new UserEntity() : user, (mask & 4) != 0 ? null : parent, (mask & 8) != 0 ? null : parentUser, (mask & 16) != 0 ? null : content, (mask & 32) != 0 ? 0 : vote, (mask & 64) != 0 ? 0 : reply, (mask & 128) != 0 ? 0L : time, (mask & 256) != 0 ? 0 : priority, (mask & 512) != 0 ? null : me, (mask & 1024) != 0 ? false : isTop, (mask & 2048) != 0 ? "comment" : type, (mask & 4096) != 0 ? false : accept, (mask & 8192) != 0 ? false : choiceness, (mask & 16384) != 0 ? new ArrayList() : images, (32768 & mask) != 0 ? null : source, (mask & 65536) != 0 ? 0 : floor, (mask & 131072) != 0 ? false : isExpand, (262144 & mask) != 0 ? null : subCommentList, (mask & 524288) != 0 ? false : isHighlight, (mask & 1048576) != 0 ? false : isForceExpand);
    }

    public final CommentParentEntity getParentUser() {
        return this.parentUser;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getReply() {
        return this.reply;
    }

    public final SourceEntity getSource() {
        return this.source;
    }

    public final ArrayList<CommentEntity> getSubCommentList() {
        return this.subCommentList;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getType() {
        return this.type;
    }

    public final UserEntity getUser() {
        return this.user;
    }

    public final int getVote() {
        return this.vote;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final boolean isForceExpand() {
        return this.isForceExpand;
    }

    public final boolean isHighlight() {
        return this.isHighlight;
    }

    public final boolean isTop() {
        return this.isTop;
    }

    public final void setAccept(boolean accept) {
        this.accept = accept;
    }

    public final void setChoiceness(boolean choiceness) {
        this.choiceness = choiceness;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public final void setFloor(int floor) {
        this.floor = floor;
    }

    public final void setForceExpand(boolean isForceExpand) {
        this.isForceExpand = isForceExpand;
    }

    public final void setHighlight(boolean isHighlight) {
        this.isHighlight = isHighlight;
    }

    public final void setMe(MeEntity me) {
        this.me = me;
    }

    public final void setReply(int reply) {
        this.reply = reply;
    }

    public final void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public final void setVote(int vote) {
        this.vote = vote;
    }

    // Copy with highlight and force-expand flags reset to their defaults
    public final CommentEntity copy() {
        // Shallow: user, parent, me, source, images and subCommentList are the same objects as in
        // this comment. position and refreshToggle restart at -1 and false, because they are field
        // initializers of the new object.
        return new CommentEntity(this.id, this.user, this.parent, this.parentUser, this.content, this.vote, this.reply, this.time, this.priority, this.me, this.isTop, this.type, this.accept, this.choiceness, this.images, this.source, this.floor, this.isExpand, this.subCommentList, false, false, 1572864, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentEntity)) {
            return false;
        }
        CommentEntity commentEntity = (CommentEntity) obj;
        if (!Intrinsics.areEqual(this.id, commentEntity.id) || !Intrinsics.areEqual(this.user, commentEntity.user) || !Intrinsics.areEqual(this.parent, commentEntity.parent) || !Intrinsics.areEqual(this.parentUser, commentEntity.parentUser) || !Intrinsics.areEqual(this.content, commentEntity.content) || this.vote != commentEntity.vote || this.reply != commentEntity.reply || this.time != commentEntity.time || this.priority != commentEntity.priority || !Intrinsics.areEqual(this.me, commentEntity.me) || this.isTop != commentEntity.isTop || !Intrinsics.areEqual(this.type, commentEntity.type) || this.accept != commentEntity.accept || this.choiceness != commentEntity.choiceness || !Intrinsics.areEqual(this.images, commentEntity.images) || !Intrinsics.areEqual(this.source, commentEntity.source) || this.floor != commentEntity.floor || this.isExpand != commentEntity.isExpand || !Intrinsics.areEqual(this.subCommentList, commentEntity.subCommentList) || this.isHighlight != commentEntity.isHighlight || this.isForceExpand != commentEntity.isForceExpand) {
            return false;
        }
        return true;
    }

    public final boolean isAccept() {
        return this.accept;
    }

    public final boolean isChoiceness() {
        return this.choiceness;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getFloor() {
        return this.floor;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<String> getImages() {
        return this.images;
    }

    public final MeEntity getMe() {
        return this.me;
    }

    public final ArticleCommentParent getParent() {
        return this.parent;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // user is hashed without a null check, because the constructor rejects a null user.
        int result = ((((id == null ? 0 : id.hashCode()) * 31) + this.user.hashCode()) * 31) + (this.parent == null ? 0 : this.parent.hashCode());
        CommentParentEntity parentUser = this.parentUser;
        result = (result * 31) + (parentUser == null ? 0 : parentUser.hashCode());
        result = (result * 31) + (this.content == null ? 0 : this.content.hashCode());
        result = (result * 31) + this.vote;
        result = (result * 31) + this.reply;
        result = (result * 31) + Long.hashCode(this.time);
        result = (result * 31) + this.priority;
        result = (result * 31) + (this.me == null ? 0 : this.me.hashCode());
        result = (result * 31) + (this.isTop ? 1 : 0);
        // type needs no null check for the same reason as user.
        result = (result * 31) + this.type.hashCode();
        result = (result * 31) + (this.accept ? 1 : 0);
        result = (result * 31) + (this.choiceness ? 1 : 0);
        result = (result * 31) + (this.images == null ? 0 : this.images.hashCode());
        result = (result * 31) + (this.source == null ? 0 : this.source.hashCode());
        result = (result * 31) + this.floor;
        result = (result * 31) + (this.isExpand ? 1 : 0);
        ArrayList<CommentEntity> subCommentList = this.subCommentList;
        result = (result * 31) + (subCommentList != null ? subCommentList.hashCode() : 0);
        result = (result * 31) + (this.isHighlight ? 1 : 0);
        return (result * 31) + (this.isForceExpand ? 1 : 0);
    }

    @Override
    public String toString() {
        // Nested replies are printed through their own toString, so a deep thread gives a long
        // string.
        return "CommentEntity(id=" + this.id + ", user=" + this.user + ", parent=" + this.parent + ", parentUser=" + this.parentUser + ", content=" + this.content + ", vote=" + this.vote + ", reply=" + this.reply + ", time=" + this.time + ", priority=" + this.priority + ", me=" + this.me + ", isTop=" + this.isTop + ", type=" + this.type + ", accept=" + this.accept + ", choiceness=" + this.choiceness + ", images=" + this.images + ", source=" + this.source + ", floor=" + this.floor + ", isExpand=" + this.isExpand + ", subCommentList=" + this.subCommentList + ", isHighlight=" + this.isHighlight + ", isForceExpand=" + this.isForceExpand + ')';
    }

    // A copy through the entity's own parcel form, for callers that change it without touching
    // this comment.
    public final CommentEntity clone() {
        // Parcel.obtain takes a parcel from the platform pool, and the finally block returns it
        // through recycle even if reading fails.
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to 0
            // before the Creator reads, or the reads would start past the written fields.
            parcel.setDataPosition(0);
            // The result is a separate object graph: nested replies, parent and parentUser are
            // rebuilt, and the transient fields start at their initial values.
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeParcelable(this.user, flags);
        ArticleCommentParent parent = this.parent;
        // A leading int of 0 marks null and 1 marks an inline object, so the reader knows whether
        // to call ArticleCommentParent.CREATOR.
        if (parent == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parent.writeToParcel(parcel, flags);
        }
        CommentParentEntity parentUser = this.parentUser;
        if (parentUser == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parentUser.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.content);
        parcel.writeInt(this.vote);
        parcel.writeInt(this.reply);
        parcel.writeLong(this.time);
        parcel.writeInt(this.priority);
        parcel.writeParcelable(this.me, flags);
        parcel.writeInt(this.isTop ? 1 : 0);
        parcel.writeString(this.type);
        parcel.writeInt(this.accept ? 1 : 0);
        parcel.writeInt(this.choiceness ? 1 : 0);
        parcel.writeStringList(this.images);
        parcel.writeParcelable(this.source, flags);
        parcel.writeInt(this.floor);
        parcel.writeInt(this.isExpand ? 1 : 0);
        ArrayList<CommentEntity> subComments = this.subCommentList;
        // Layout is presence flag, count, then each reply written recursively. For example, two
        // replies give 1, 2 and then two complete comment blocks, while a null list gives just 0.
        if (subComments == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(subComments.size());
            for (CommentEntity subComment : subComments) {
                subComment.writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.isHighlight ? 1 : 0);
        parcel.writeInt(this.isForceExpand ? 1 : 0);
    }

    public static final Parcelable.Creator<CommentEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CommentEntity> {
        @Override
        public final CommentEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            // CommentEntity's class loader resolves the class name that writeParcelable stored for
            // user; me and source are read the same way.
            UserEntity user = (UserEntity) parcel.readParcelable(CommentEntity.class.getClassLoader());
            ArticleCommentParent parent = parcel.readInt() == 0 ? null : ArticleCommentParent.CREATOR.createFromParcel(parcel);
            CommentParentEntity parentUser = parcel.readInt() == 0 ? null : CommentParentEntity.CREATOR.createFromParcel(parcel);
            String content = parcel.readString();
            int vote = parcel.readInt();
            int reply = parcel.readInt();
            long time = parcel.readLong();
            int priority = parcel.readInt();
            MeEntity me = (MeEntity) parcel.readParcelable(CommentEntity.class.getClassLoader());
            // Booleans travel as ints, and any non-zero value reads as true.
            boolean isTop = parcel.readInt() != 0;
            String type = parcel.readString();
            boolean accept = parcel.readInt() != 0;
            boolean choiceness = parcel.readInt() != 0;
            ArrayList<String> images = parcel.createStringArrayList();
            SourceEntity source = (SourceEntity) parcel.readParcelable(CommentEntity.class.getClassLoader());
            int floor = parcel.readInt();
            boolean isExpand = parcel.readInt() != 0;
            ArrayList<CommentEntity> subCommentList;
            // Mirrors the writer: a 0 flag restores a null list, while an empty list comes back
            // empty and not null.
            if (parcel.readInt() == 0) {
                subCommentList = null;
            } else {
                int size = parcel.readInt();
                subCommentList = new ArrayList<>(size);
                // Reads exactly size replies, each rebuilt by this same method, so nesting of any
                // depth is restored.
                for (int i = 0; i != size; i++) {
                    subCommentList.add(CommentEntity.CREATOR.createFromParcel(parcel));
                }
            }
            boolean isHighlight = parcel.readInt() != 0;
            boolean isForceExpand = parcel.readInt() != 0;
            // Goes through the checking constructor, so a parcel that carried a null user or type
            // fails here.
            return new CommentEntity(id, user, parent, parentUser, content, vote, reply, time, priority, me, isTop, type, accept, choiceness, images, source, floor, isExpand, subCommentList, isHighlight, isForceExpand);
        }

        @Override
        public final CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    }

    public CommentEntity() {
        // With all 21 bits set, every argument is replaced. id, parent, parentUser, content, me,
        // source and subCommentList become null, and the numbers become 0 and the flags false.
        // user gets a new UserEntity, type gets "comment", and images gets an empty list. Gson
        // uses this constructor, so JSON without "user" or "type" still leaves them non-null.
        this(null, null, null, null, null, 0, 0, 0L, 0, null, false, null, false, false, null, null, 0, false, null, false, false, 2097151, null);
    }

    // Set on the client by the comment conversation page: the comment's index in the list it was
    // opened from (-1 when none), outside the JSON and the parcel.
    private transient int position = -1;

    public final void setPosition(int position) {
        this.position = position;
    }

    // Set on the client only: flipped on a copy of the head comment so that the conversation page
    // hands its rows a changed comment to bind again.
    private transient boolean refreshToggle;

    public final boolean getRefreshToggle() {
        return this.refreshToggle;
    }

    public final void setRefreshToggle(boolean refreshToggle) {
        this.refreshToggle = refreshToggle;
    }
}
