/*
 * Models an error response for Gson: an optional numeric code, detail and toast strings, and a
 * nested Data payload. Data holds game, question, nickname, count, content, link and community
 * values, and toLinkEntity hands its link-related values to a new LinkEntity. Its UserConflict
 * part is a Parcelable record of four optional strings. Each class here has a no-argument
 * constructor that goes through a mask constructor, so a field absent from the JSON keeps a
 * default such as "", 0 or FALSE rather than null. Some getters also smooth over missing values: a
 * follow count below 1 reads as 1, null conflict strings read as "", and a missing conflict reads
 * as an empty record.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All four top-level values are mutable and nullable, and nothing here checks them. Callers of
 * getCode, getDetail, getToast and getData must handle null whenever an instance was built with
 * the four-argument constructor or changed through a setter.
 */
public final class ErrorEntity {
    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    /**
     * Nested payload. Ten of its String fields are declared non-null and are checked against null
     * by the constructor and by the setters that exist for them.
     */
    public static final class Data {
        @SerializedName("answer_count")
        private int answerCount;
        @SerializedName("always_block")
        @Nullable
        private Boolean alwaysBlock;
        @SerializedName("game_id")
        @NotNull
        private String gameId;
        @SerializedName("game_name")
        @NotNull
        private String gameName;
        @NotNull
        private String nickname;
        @SerializedName("question_id")
        @NotNull
        private String questionId;
        @SerializedName("question_title")
        @NotNull
        private String questionTitle;
        @NotNull
        private final String title;
        @NotNull
        private final String type;
        @NotNull
        private final String link;
        @NotNull
        private final String text;
        /**
         * Gson reads this from either the link_community key or the community key, and writes it
         * under link_community.
         */
        @SerializedName(alternate = "community", value = "link_community")
        @Nullable
        private CommunityEntity community;
        @SerializedName("follow_count")
        private int followCount;
        @NotNull
        private final String content;
        @SerializedName("bind")
        @Nullable
        private final Boolean _bind;
        /**
         * Private and nullable. It is read only through getUserConflict, which never returns null.
         */
        @SerializedName("user_conflict")
        @Nullable
        private final Data.UserConflict _userConflict;

        /**
         * Holds four optional strings from the JSON keys _id, name, icon and _seq. The fields stay
         * nullable, while the named getters below return "" in place of null.
         */
        @Parcelize
        public static final class UserConflict implements Parcelable {
            @NotNull
            public static final Parcelable.Creator<UserConflict> CREATOR = new Data.UserConflict.Creator();
            @SerializedName("_id")
            @Nullable
            private final String _id;
            @SerializedName("name")
            @Nullable
            private final String _name;
            @SerializedName("icon")
            @Nullable
            private final String _icon;
            @SerializedName("_seq")
            @Nullable
            private final String _seq;

            /**
             * Builds a copy in which each set mask bit keeps the existing value instead of the
             * argument: bit 1 is _id, 2 is _name, 4 is _icon and 8 is _seq. Example: mask 6 keeps
             * the current name and icon and takes the passed id and seq.
             */
            public static /* synthetic */ Data.UserConflict copy$default(
                    Data.UserConflict userConflict, String id, String name, String icon, String seq, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    id = userConflict._id;
                }
                if ((mask & 2) != 0) {
                    name = userConflict._name;
                }
                if ((mask & 4) != 0) {
                    icon = userConflict._icon;
                }
                if ((mask & 8) != 0) {
                    seq = userConflict._seq;
                }
                return userConflict.copy(id, name, icon, seq);
            }

            /**
             * These four accessors return the stored values as they are, null included, unlike
             * getId, getName, getIcon and getSeq.
             */
            public final String component1OrNull() {
                return this._id;
            }

            public final String component2OrNull() {
                return this._name;
            }

            public final String component3OrNull() {
                return this._icon;
            }

            public final String component4OrNull() {
                return this._seq;
            }

            @NotNull
            public final Data.UserConflict copy(@Nullable String id, @Nullable String name, @Nullable String icon, @Nullable String seq) {
                return new Data.UserConflict(id, name, icon, seq);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Compares the four fields with null-aware equality, so two records with all fields
             * null are equal. hashCode uses the same four fields, which keeps the two consistent.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Data.UserConflict)) {
                    return false;
                }
                Data.UserConflict userConflict = (Data.UserConflict) obj;
                return Intrinsics.areEqual(this._id, userConflict._id) && Intrinsics
                        .areEqual(this._name, userConflict._name) && Intrinsics
                        .areEqual(this._icon, userConflict._icon) && Intrinsics
                        .areEqual(this._seq, userConflict._seq);
            }

            /**
             * Null reads as "", so an absent icon and an empty one look the same here;
             * component3OrNull tells them apart. getId, getName and getSeq follow the same rule.
             */
            @NotNull
            public final String getIcon() {
                String icon = this._icon;
                return icon == null ? "" : icon;
            }

            @NotNull
            public final String getId() {
                String id = this._id;
                return id == null ? "" : id;
            }

            @NotNull
            public final String getName() {
                String name = this._name;
                return name == null ? "" : name;
            }

            @NotNull
            public final String getSeq() {
                String seq = this._seq;
                return seq == null ? "" : seq;
            }

            /**
             * Folds the fields as ((id*31 + name)*31 + icon)*31 + seq, counting null as 0.
             * Example: with only _seq set to "a" the result is 97, and with all fields null it is
             * 0.
             */
            @Override
            public int hashCode() {
                String id = this._id;
                int seqHash = 0;
                int idPart = (id != null ? id.hashCode() : 0) * 31;
                String name = this._name;
                int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 31;
                String icon = this._icon;
                int iconPart = (namePart + (icon != null ? icon.hashCode() : 0)) * 31;
                String seq = this._seq;
                if (seq != null) {
                    seqHash = seq.hashCode();
                }
                return iconPart + seqHash;
            }

            @Override
            @NotNull
            public String toString() {
                StringBuilder builder = new StringBuilder("UserConflict(_id=");
                builder.append(this._id);
                builder.append(", _name=");
                builder.append(this._name);
                builder.append(", _icon=");
                builder.append(this._icon);
                builder.append(", _seq=");
                builder.append(this._seq);
                builder.append(")");
                return builder.toString();
            }

            /**
             * Writes the four strings in a fixed order, and Creator.createFromParcel reads them
             * back in that same order. Reordering one side without the other swaps fields.
             */
            @Override
            public void writeToParcel(@NotNull Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this._id);
                parcel.writeString(this._name);
                parcel.writeString(this._icon);
                parcel.writeString(this._seq);
            }

            /**
             * Mask 15 sets all four bits, so every field starts as null.
             */
            public UserConflict() {
                this(null, null, null, null, 15, null);
            }

            public UserConflict(@Nullable String _id, @Nullable String _name, @Nullable String _icon, @Nullable String _seq) {
                this._id = _id;
                this._name = _name;
                this._icon = _icon;
                this._seq = _seq;
            }

            /**
             * Held in CREATOR so that Android can rebuild records from a Parcel.
             */
            public static final class Creator implements Parcelable.Creator<Data.UserConflict> {
                @Override
                @NotNull
                public final Data.UserConflict createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Data.UserConflict(parcel.readString(), parcel.readString(), parcel
                            .readString(), parcel.readString());
                }

                @Override
                @NotNull
                public final Data.UserConflict[] newArray(int size) {
                    return new Data.UserConflict[size];
                }
            }

            /**
             * Each set mask bit replaces the matching argument with null: bits 1, 2, 4 and 8 stand
             * for _id, _name, _icon and _seq.
             */
            public /* synthetic */ UserConflict(
                    String _id, String _name, String _icon, String _seq, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? null : _name, (mask & 4) != 0 ? null : _icon, (mask & 8) != 0 ? null : _seq);
            }
        }

        @Nullable
        public final Boolean getAlwaysBlock() {
            return this.alwaysBlock;
        }

        public final int getAnswerCount() {
            return this.answerCount;
        }

        @Nullable
        public final CommunityEntity getCommunity() {
            return this.community;
        }

        @NotNull
        public final String getContent() {
            return this.content;
        }

        // Never less than 1
        public final int getFollowCount() {
            // Example: a stored 0 or -2 comes back as 1, while 7 is returned unchanged. The field
            // itself is never altered.
            int followCount = this.followCount;
            return followCount > 0 ? followCount : 1;
        }

        @NotNull
        public final String getGameId() {
            return this.gameId;
        }

        @NotNull
        public final String getGameName() {
            return this.gameName;
        }

        @NotNull
        public final String getLink() {
            return this.link;
        }

        @NotNull
        public final String getNickname() {
            return this.nickname;
        }

        @NotNull
        public final String getQuestionId() {
            return this.questionId;
        }

        @NotNull
        public final String getQuestionTitle() {
            return this.questionTitle;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        /**
         * Never returns null. When no conflict was read, each call builds a fresh record with all
         * four fields null, so two calls give equal but distinct objects.
         */
        @NotNull
        public final Data.UserConflict getUserConflict() {
            Data.UserConflict _userConflict = this._userConflict;
            return _userConflict != null ? _userConflict : new Data.UserConflict(null, null, null, null, 15, null);
        }

        public final void setAlwaysBlock(@Nullable Boolean alwaysBlock) {
            this.alwaysBlock = alwaysBlock;
        }

        public final void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public final void setCommunity(@Nullable CommunityEntity community) {
            this.community = community;
        }

        /**
         * This setter and the four String setters below throw on null, which keeps the non-null
         * rule of the fields they change.
         */
        public final void setGameId(@NotNull String gameId) {
            Intrinsics.checkNotNullParameter(gameId, "<set-?>");
            this.gameId = gameId;
        }

        public final void setGameName(@NotNull String gameName) {
            Intrinsics.checkNotNullParameter(gameName, "<set-?>");
            this.gameName = gameName;
        }

        public final void setNickname(@NotNull String nickname) {
            Intrinsics.checkNotNullParameter(nickname, "<set-?>");
            this.nickname = nickname;
        }

        public final void setQuestionId(@NotNull String questionId) {
            Intrinsics.checkNotNullParameter(questionId, "<set-?>");
            this.questionId = questionId;
        }

        public final void setQuestionTitle(@NotNull String questionTitle) {
            Intrinsics.checkNotNullParameter(questionTitle, "<set-?>");
            this.questionTitle = questionTitle;
        }

        @NotNull
        public final LinkEntity toLinkEntity() {
            // Only title, link, type, text and community carry over. Every other field keeps its
            // default.
            LinkEntity linkEntity = new LinkEntity();
            linkEntity.setTitle(this.title);
            linkEntity.setLink(this.link);
            linkEntity.setType(this.type);
            linkEntity.setText(this.text);
            linkEntity.setCommunity(this.community);
            return linkEntity;
        }

        /**
         * All ten String parameters are checked before any field is set, so a null one throws
         * before any assignment. alwaysBlock, community, _bind and _userConflict may be null.
         */
        public Data(@Nullable Boolean alwaysBlock, @NotNull String gameId, @NotNull String gameName, @NotNull String nickname, @NotNull String questionId, @NotNull String questionTitle, int answerCount, int followCount, @NotNull String content, @NotNull String title, @NotNull String type, @NotNull String link, @NotNull String text, @Nullable CommunityEntity community, @Nullable Boolean _bind, @Nullable Data.UserConflict _userConflict) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            Intrinsics.checkNotNullParameter(questionId, "questionId");
            Intrinsics.checkNotNullParameter(questionTitle, "questionTitle");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(text, "text");
            this.alwaysBlock = alwaysBlock;
            this.gameId = gameId;
            this.gameName = gameName;
            this.nickname = nickname;
            this.questionId = questionId;
            this.questionTitle = questionTitle;
            this.answerCount = answerCount;
            this.followCount = followCount;
            this.content = content;
            this.title = title;
            this.type = type;
            this.link = link;
            this.text = text;
            this.community = community;
            this._bind = _bind;
            this._userConflict = _userConflict;
        }

        /**
         * Each set mask bit swaps its argument for a default. Bit 1 gives alwaysBlock FALSE, bits
         * 2 to 4096 give "" for the Strings and 0 for the two counts, bit 8192 gives a new
         * CommunityEntity, and bits 16384 and 32768 give null. Example: mask 128 keeps every
         * argument but sets followCount to 0.
         */
        public /* synthetic */ Data(
                Boolean alwaysBlock, String gameId, String gameName, String nickname, String questionId, String questionTitle, int answerCount, int followCount, String content, String title, String type, String link, String text, CommunityEntity community, Boolean _bind, Data.UserConflict _userConflict, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? Boolean.FALSE : alwaysBlock, (mask & 2) != 0 ? "" : gameId, (mask & 4) != 0 ? "" : gameName, (mask & 8) != 0 ? "" : nickname, (mask & 16) != 0 ? "" : questionId, (mask & 32) != 0 ? "" : questionTitle, (mask & 64) != 0 ? 0 : answerCount, (mask & 128) != 0 ? 0 : followCount, (mask & 256) != 0 ? "" : content, (mask & 512) != 0 ? "" : title, (mask & 1024) != 0 ? "" : type, (mask & 2048) != 0 ? "" : link, (mask & 4096) != 0 ? "" : text, (mask & 8192) != 0 ? new CommunityEntity(null, null, 3, null) : community, (mask & 16384) != 0 ? null : _bind, (mask & 32768) != 0 ? null : _userConflict);
        }

        /**
         * Mask 65535 sets all sixteen bits, so every field takes its default. community starts as
         * a new CommunityEntity rather than null, and alwaysBlock starts as FALSE.
         */
        public Data() {
            this((Boolean) null, (String) null, (String) null, (String) null, (String) null, (String) null, 0, 0, (String) null, (String) null, (String) null, (String) null, (String) null, (CommunityEntity) null, (Boolean) null, (Data.UserConflict) null, 65535, (DefaultConstructorMarker) null);
        }
    }

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Nullable
    public final String getDetail() {
        return this.detail;
    }

    @Nullable
    public final String getToast() {
        return this.toast;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setDetail(@Nullable String detail) {
        this.detail = detail;
    }

    public final void setToast(@Nullable String toast) {
        this.toast = toast;
    }

    @Nullable
    private Integer code;
    @Nullable
    private String detail;
    @Nullable
    private String toast;
    @Nullable
    private Data data;

    /**
     * Stores the four values as given, with no null checks.
     */
    public ErrorEntity(@Nullable Integer code, @Nullable String detail, @Nullable String toast, @Nullable Data data) {
        this.code = code;
        this.detail = detail;
        this.toast = toast;
        this.data = data;
    }

    /**
     * Bits 1, 2, 4 and 8 replace code, detail, toast and data with 0, "", "" and null.
     */
    public /* synthetic */ ErrorEntity(Integer code, String detail, String toast, Data data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : code, (mask & 2) != 0 ? "" : detail, (mask & 4) != 0 ? "" : toast, (mask & 8) != 0 ? null : data);
    }

    /**
     * Mask 15 applies all four defaults, so code reads 0 and detail and toast read "" until they
     * are set.
     */
    public ErrorEntity() {
        this((Integer) null, (String) null, (String) null, (Data) null, 15, (DefaultConstructorMarker) null);
    }
}
